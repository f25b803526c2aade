/*
 * Exposes the search input and search button of the content_search_actionbar layout as final
 * fields. It also provides factories that inflate that layout or bind a root already inflated from
 * it. The short overloads supply DataBindingUtil's default component and call the full ones. Those
 * pass R.layout.content_search_actionbar on, and the concrete subclass fills the fields through
 * the protected constructor.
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
import android.widget.Button;
import android.widget.EditText;

import com.melnovik.R;

/**
 * Binding for content_search_actionbar: the search box and search button of the content search
 * screen.
 */
public abstract class ContentSearchActionbarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearchContent;

  @NonNull
  public final EditText etSearchContent;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
   */
  protected ContentSearchActionbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSearchContent, EditText etSearchContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchContent = btnSearchContent;
    this.etSearchContent = etSearchContent;
  }

  @NonNull
  public static ContentSearchActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentSearchActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params; with attachToRoot true, the inflated tree is also added to
    // root.
    return DataBindingUtil.<ContentSearchActionbarBinding>inflate(inflater, R.layout.content_search_actionbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentSearchActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentSearchActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the returned root has no layout params until it is added to a
    // container.
    return DataBindingUtil.<ContentSearchActionbarBinding>inflate(inflater, R.layout.content_search_actionbar, null, false, bindingComponent);
  }

  public static ContentSearchActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContentSearchActionbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding by R.layout.content_search_actionbar; the cast assumes the view is the
    // root of that layout.
    return (ContentSearchActionbarBinding)bind(bindingComponent, view, R.layout.content_search_actionbar);
  }
}
