/*
 * Exposes four views of the custom_toolbar layout, two icons, a title and a search field, as typed
 * fields. The inflate overloads reach DataBindingUtil.inflate with R.layout.custom_toolbar, and
 * the bind overloads build a binding for a view that already exists. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The concrete binding fills the
 * fields through the protected constructor.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Binding for custom_toolbar, the toolbar included by the activity screens: back icon, title,
 * search box and search icon.
 */
public abstract class CustomToolbarBinding extends ViewDataBinding {
  /**
   * The search text field; any text handling is set by the caller.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Despite its name, this is the back icon described above.
   */
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Parameters are in alphabetical order by field name; the concrete binding must pass slot
   * contents in this order.
   */
  protected CustomToolbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivMenu, ImageView ivSearch,
      TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root provides layout params whether or not the view is attached.
    return DataBindingUtil.<CustomToolbarBinding>inflate(inflater, R.layout.custom_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a toolbar view with no parent.
    return DataBindingUtil.<CustomToolbarBinding>inflate(inflater, R.layout.custom_toolbar, null, false, bindingComponent);
  }

  public static CustomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomToolbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Lets the framework build the binding for custom_toolbar, then casts it.
    return (CustomToolbarBinding)bind(bindingComponent, view, R.layout.custom_toolbar);
  }
}
