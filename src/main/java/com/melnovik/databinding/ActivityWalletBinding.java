/*
 * Exposes the views of the activity_wallet layout as final fields: balance and promo-balance
 * texts, a progress bar, the add-money button, history and terms links, and the included toolbar.
 * Static factories inflate the layout or attach to an existing view through DataBindingUtil, and
 * each returns a subclass instance whose constructor supplies every field. The toolbar is
 * registered as a contained binding right after it is assigned, so the two refresh together.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnovik.R;

/**
 * Abstract binding for activity_wallet: wallet and promo balances, add-money button, links to
 * the history and terms, with the included toolbar.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddMoney;

  /**
   * Filled once by the subclass from its mapped slot, like each view field here.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The included toolbar's binding rather than a view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPromoBalance;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the
   * included toolbar.
   */
  protected ActivityWalletBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAddMoney, ProgressBar progressBar,
      CustomToolbarBinding toolbar, TextView tvBalance, TextView tvPromoBalance, TextView tvTerms,
      TextView tvTransactionHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMoney = btnAddMoney;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    // Placed right after the toolbar assignment because it needs this.toolbar set; it makes this
    // binding the toolbar's container.
    setContainedBinding(this.toolbar);
    this.tvBalance = tvBalance;
    this.tvPromoBalance = tvPromoBalance;
    this.tvTerms = tvTerms;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on activity_wallet belonging to this binding type; attachToRoot decides
    // whether the view is added to root.
    return (ActivityWalletBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root view comes back detached, since there is no parent and attachToRoot is false.
    return (ActivityWalletBinding)DataBindingUtil.<ActivityWalletBinding>inflate(inflater, R.layout.activity_wallet, null, false, bindingComponent);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_wallet layout.
   */
  public static ActivityWalletBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the library's bind for this layout id and casts to this type.
    return (ActivityWalletBinding)bind(bindingComponent, view, R.layout.activity_wallet);
  }
}
