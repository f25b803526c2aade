/*
 * Shows the wallet balance and a promo balance, and opens the add-money and transaction-history
 * screens. Balances come from the fragment arguments and default to 0. Once an add-money result
 * has arrived, the static mAmount replaces the wallet balance in each later instance. The promo
 * balance appears 1500 ms after a progress bar is shown.
 */
package com.melnovik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.AddMoneyActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.TransactionHistoryActivity;
import com.melnovik.databinding.FragmentWalletBinding;
import com.melnovik.util.BaseFragment;

public class WalletFragment extends BaseFragment {

    private FragmentWalletBinding binding;

    private Context mContext;

    private String walletBalance = "0";
    private String promoBalance = "0";
    /**
     * These are static, so the last balance returned by AddMoneyActivity outlives this instance;
     * nothing here sets isAmountAdded back to false.
     */
    private static String mAmount;
    private static boolean isAmountAdded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        binding = DataBindingUtil.bind(view);

        setToolbar();
        mGetIntent();
        setData();
        setListeners();

        return view;
    }

    /*******
     * Set data
     ******/

    private void setData() {
        // The wallet balance shows at once, after the rupee string, while the promo text waits
        // behind the progress bar.
        binding.tvBalance.setText(getString(R.string.rupees) + " " + walletBalance);

        binding.progressBar.setVisibility(View.VISIBLE);
        // Reveals the promo balance 1500 ms later. If the fragment has been detached by then,
        // getString throws IllegalStateException, which the catch prints.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.tvPromoBalance.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvPromoBalance.setText(getString(R.string.rupees) + " " + promoBalance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /*******
     * Get intent
     ******/

    private void mGetIntent() {
        if (getArguments() != null) {
            if (getArguments().getString("wallet_balance") != null) {
                walletBalance = getArguments().getString("wallet_balance");
            }
            if (getArguments().getString("promo_balance") != null) {
                promoBalance = getArguments().getString("promo_balance");
            }
        }
        // A balance from an earlier add-money result takes priority over the argument value.
        if (isAmountAdded) {
            walletBalance = mAmount;
        }
    }

    /*******
     * Set tool bar
     ******/

    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(getString(R.string.my_wallet));
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).setProfileActive();
    }

    /*******
     * Set listeners
     ******/

    @Override
    public void setListeners() {
        binding.tvTransactionHistory.setOnClickListener(this);
        binding.btnAddMoney.setOnClickListener(this);
    }

    /*******
     * OnClick
     ******/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transaction_history:
                startActivity(new Intent(mContext, TransactionHistoryActivity.class));
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.btn_add_money:
                // Request code 2 matches the check in onActivityResult.
                startActivityForResult(new Intent(mContext, AddMoneyActivity.class), 2);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    /*******
     * Find ids
     ******/

    @Override
    public void findIds(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 2 updates the balance, and that reply must carry a
        // non-null Intent with wallet_balance. The value is also kept in the static fields, so a
        // new WalletFragment shows it even if its arguments hold an older balance.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                isAmountAdded = true;
                mAmount = data.getStringExtra("wallet_balance");
                walletBalance = mAmount;
                binding.tvBalance.setText(getString(R.string.rupees) + " " + data.getStringExtra("wallet_balance"));
            }
        }
    }
}
