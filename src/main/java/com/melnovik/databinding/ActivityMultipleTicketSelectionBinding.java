/*
 * Exposes the views of the activity_multiple_ticket_selection layout as final fields and offers
 * static factories that inflate that layout or attach to a root that is already inflated. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to its sibling that takes one, so the overloads with a component do the work. The concrete
 * subclass maps the view tree and hands the views to the protected constructor, which also links
 * the included toolbar binding to this one.
 */
package com.melnovik.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melnovik.R;

/**
 * Abstract binding for activity_multiple_ticket_selection: the ticket list, the card of
 * chosen tickets, the proceed button and the included toolbar.
 */
public abstract class ActivityMultipleTicketSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CardView cvTicketDetail;

  @NonNull
  public final RecyclerView recyclerMultipleTicket;

  @NonNull
  public final RecyclerView recyclerMultipleTicketAccount;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityMultipleTicketSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnProceed, CardView cvTicketDetail,
      RecyclerView recyclerMultipleTicket, RecyclerView recyclerMultipleTicketAccount,
      CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.cvTicketDetail = cvTicketDetail;
    this.recyclerMultipleTicket = recyclerMultipleTicket;
    this.recyclerMultipleTicketAccount = recyclerMultipleTicketAccount;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container; the subclass relies on this
    // pairing when it forwards invalidation, lifecycle and execution to the toolbar.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityMultipleTicketSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultipleTicketSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the fixed activity_multiple_ticket_selection layout id; the cast holds because
    // DataBindingUtil builds the binding class registered for that layout.
    return (ActivityMultipleTicketSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_multiple_ticket_selection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMultipleTicketSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMultipleTicketSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, so its root layout
    // params are not resolved against any parent.
    return (ActivityMultipleTicketSelectionBinding)DataBindingUtil.<ActivityMultipleTicketSelectionBinding>inflate(inflater, R.layout.activity_multiple_ticket_selection, null, false, bindingComponent);
  }

  public static ActivityMultipleTicketSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_multiple_ticket_selection layout.
   */
  public static ActivityMultipleTicketSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks the binding up by layout id through ViewDataBinding's bind and inflates nothing.
    return (ActivityMultipleTicketSelectionBinding)bind(bindingComponent, view, R.layout.activity_multiple_ticket_selection);
  }
}
