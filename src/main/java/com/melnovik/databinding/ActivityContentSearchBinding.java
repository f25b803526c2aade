/*
 * Declares the typed view holder for the activity_content_search layout: a results RecyclerView, a
 * no-result text view and a nested binding for its action bar. The protected constructor stores
 * the views a subclass maps and registers the action bar binding as contained. The static inflate
 * and bind methods delegate to the data binding library and cast to this type.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovik.R;

public abstract class ActivityContentSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerContentSearch;

  /**
   * Typed as ContentSearchActionbarBinding, not the CustomToolbarBinding the other screens use, so
   * the views reachable through it differ from theirs.
   */
  @NonNull
  public final ContentSearchActionbarBinding toolbar;

  @NonNull
  public final TextView tvNoResult;

  protected ActivityContentSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerContentSearch, ContentSearchActionbarBinding toolbar,
      TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerContentSearch = recyclerContentSearch;
    this.toolbar = toolbar;
    // Must come after the toolbar field is assigned. The order relative to the plain view
    // assignments does not matter.
    setContainedBinding(this.toolbar);
    this.tvNoResult = tvNoResult;
  }

  @NonNull
  public static ActivityContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_content_search under an optional parent, attaching to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityContentSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_content_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityContentSearchBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_content_search, null, false, component);
  }

  public static ActivityContentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_content_search, because the result is cast to this type.
   */
  public static ActivityContentSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityContentSearchBinding)bind(component, view, R.layout.activity_content_search);
  }
}
