/*
 * Exposes the single tvDesc text view of activity_notification_detail and provides static
 * factories that inflate the layout or bind to a root that already exists. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component to the overloads that take one.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Abstract binding for activity_notification_detail: the notification text.
 */
public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes nothing.
   */
  protected ActivityNotificationDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the notification detail layout; the cast holds because DataBindingUtil creates the
    // binding class registered for that layout id.
    return (ActivityNotificationDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_notification_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back detached for the caller to
    // place.
    return (ActivityNotificationDetailBinding)DataBindingUtil.<ActivityNotificationDetailBinding>inflate(inflater, R.layout.activity_notification_detail, null, false, bindingComponent);
  }

  public static ActivityNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_notification_detail layout.
   */
  public static ActivityNotificationDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding's bind with this layout's id, which selects the binding class
    // to return.
    return (ActivityNotificationDetailBinding)bind(bindingComponent, view, R.layout.activity_notification_detail);
  }
}
