/*
 * Shows the wallet balance and the promo balance passed in the starting Intent; the promo balance
 * appears after a 1.5-second spinner. Taps open transaction history, add-money or the terms
 * screen. When AddMoneyActivity returns RESULT_OK for request code 2, the returned wallet balance
 * replaces the one on screen. The sum of that balance and the promo balance is stored in the
 * static fields isAmountAdded and mAmount, which outlive this instance.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityWalletBinding;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.TypefaceUtil;

public class WalletActivity extends BaseActivity {

    private ActivityWalletBinding binding;
    private Context mContext;
    /**
     * "0" is used when an extra is absent. promoBalance must stay an integer string because
     * onActivityResult parses it.
     */
    private String walletBalance = "0", promoBalance = "0";
    private int total;
    /**
     * Set to true after a successful add and never cleared in this class.
     */
    public static boolean isAmountAdded;
    public static String mAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setToolbar();
        // mGetIntent must run before setData so the displayed text uses the Intent extras instead
        // of the "0" defaults.
        mGetIntent();
        setData();
        setListeners();
    }

    @Override
    public void findIds() {
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        binding.tvBalance.setText(getString(R.string.rupees) + " " + walletBalance);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The Runnable runs 1500 ms later on the main thread, even if the activity has finished by
        // then. The try block catches anything that fails while it touches the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.tvPromoBalance.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvPromoBalance.setText(getString(R.string.rupees) + " " + promoBalance);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 1500);
    }

    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("wallet_balance") != null) {
                walletBalance = getIntent().getStringExtra("wallet_balance");
            }
            if (getIntent().getStringExtra("promo_balance") != null) {
                promoBalance = getIntent().getStringExtra("promo_balance");
            }
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.my_wallet);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        binding.tvTransactionHistory.setOnClickListener(this);
        binding.btnAddMoney.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_transaction_history:
                startActivity(new Intent(mContext, TransactionHistoryActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.btn_add_money:
                // Request code 2 is the value onActivityResult checks before it reads the new
                // balance.
                startActivityForResult(new Intent(mContext, AddMoneyActivity.class), 2);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.tv_terms:
                // InfoActivity receives the screen title as "header_text" and the key
                // "wallet_terms" as "value".
                startActivity(new Intent(mContext, InfoActivity.class)
                        .putExtra("header_text", getString(R.string.action_terms))
                        .putExtra("value", "wallet_terms"));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            isAmountAdded = true;
            // total is recomputed only when a non-empty balance comes back; otherwise it keeps its
            // earlier value, which starts at 0. For example, "500" returned with promo "50" gives
            // 550, so mAmount becomes "550". A non-numeric string throws NumberFormatException.
            if (data.getStringExtra("wallet_balance") != null && !data.getStringExtra("wallet_balance").equalsIgnoreCase("")) {
                total = Integer.parseInt(data.getStringExtra("wallet_balance")) + Integer.parseInt(promoBalance);
            }
            mAmount = String.valueOf(total);
            // The screen shows the returned wallet balance string alone, not total, which also
            // includes the promo balance.
            binding.tvBalance.setText(getString(R.string.rupees) + " " + data.getStringExtra("wallet_balance"));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() after the default back handling lets the reverse slide animation run as this
        // screen closes.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
