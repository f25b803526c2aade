/*
 * Exposes the five id-tagged views of fragment_wallet as final fields and offers inflate and bind
 * factories for that layout. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default and forward to the overload that names R.layout.fragment_wallet, so every path inflates
 * or binds the same layout id. A concrete subclass finds the views and hands them to the
 * constructor.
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
 * Binding for fragment_wallet: wallet and promo balances, add money and transaction history.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPromoBalance;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Fields are assigned from the parameters in order. The subclass must pass each view in its
   * matching position, since the types alone do not tell tvBalance, tvPromoBalance and
   * tvTransactionHistory apart.
   */
  protected FragmentWalletBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAddMoney, ProgressBar progressBar, TextView tvBalance,
      TextView tvPromoBalance, TextView tvTransactionHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMoney = btnAddMoney;
    this.progressBar = progressBar;
    this.tvBalance = tvBalance;
    this.tvPromoBalance = tvPromoBalance;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentWalletBinding>inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Has no parent and does not attach, so the caller adds the returned root view itself.
    return DataBindingUtil.<FragmentWalletBinding>inflate(inflater, R.layout.fragment_wallet, null, false, bindingComponent);
  }

  public static FragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWalletBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from fragment_wallet.
    return (FragmentWalletBinding)bind(bindingComponent, view, R.layout.fragment_wallet);
  }
}
