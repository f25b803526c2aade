/*
 * Shows the outcome of a payment from values passed in the launching intent, then returns to
 * HomeActivity by itself. onCreate reads the extras into fields, fills the views from them, and
 * starts a background thread that waits five seconds before opening the home screen. onDestroy and
 * that thread share the homeCancelled flag, so leaving this screen early stops the automatic jump.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityBookingConfirmBinding;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.TypefaceUtil;

public class BookingConfirmActivity extends BaseActivity {
    private ActivityBookingConfirmBinding binding;
    private String name, txnStatus;
    private String txnId;
    private String paidAmount;
    private Thread homeThread;
    /**
     * Volatile because it is written on the main thread in onDestroy and read on the timer thread;
     * without it the timer thread might not see the change and could still start HomeActivity.
     */
    private volatile boolean homeCancelled;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_confirm);
        TypefaceUtil.overrideFont(getApplicationContext(), "sans-serif", "proximanova-regular-webfont.ttf");
        mGetIntent();
        setToolbar();
        findIds();
        setFont();
        setValue();
        // Return to the home screen after a short delay
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    // 5000 ms; when onDestroy interrupts this sleep, control goes to the catch
                    // block and then to the check in finally.
                    sleep(5000);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This is in finally, so an interrupted sleep still opens the home screen,
                    // just sooner, unless this screen has been destroyed.
                    if (!homeCancelled) {
                    Intent intent = new Intent(BookingConfirmActivity.this.getApplicationContext(), HomeActivity.class);
                    // With CLEAR_TOP, if a HomeActivity is already in the task, the activities
                    // above it are closed instead of a second home screen being stacked on this
                    // one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    BookingConfirmActivity.this.startActivity(intent);
                    BookingConfirmActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }
                }
            }
        };
        homeThread = t;
        t.start();
    }
    private void setFont() {

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "stay_wildy.ttf");
        binding.tvThanks.setTypeface(myTypeface);
    }
    private void mGetIntent() {
        // Each field is set only when its extra is present, so a missing extra or a missing bundle
        // leaves that field null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("show_name") != null)
                name = bundle.getString("show_name");
            if (bundle.getString("txn_id") != null)
                txnId = bundle.getString("txn_id");
            if (bundle.getString("paid_amount") != null)
                paidAmount = bundle.getString("paid_amount");
            if (bundle.getString("txn_status") != null)
                txnStatus = bundle.getString("txn_status");
        }

    }
    @Override
    public void findIds() {

    }
    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.app_name);
        binding.toolbar.ivMenu.setVisibility(View.GONE);
    }
    @Override
    public void setListeners() {

    }
    @Override
    public void onClick(View v) {

    }

    @SuppressLint("SetTextI18n")
    private void setValue() {
       binding.tvName.setText(name);
       binding.tvTxnId.setText(txnId);

        // The three status checks are separate ifs on fixed strings. Calling equalsIgnoreCase on
        // the literal also copes with a null status. A status matching none of them leaves the
        // image, texts and amount as the layout defines them, while name and transaction id are
        // still shown.
        if ("success".equalsIgnoreCase(txnStatus)) {
            binding.ivTxnImage.setImageResource(R.mipmap.success_icon);
            binding.tvConfirmation.setText(R.string.order_confirmation_text);
            binding.tvThanks.setText(R.string.thank_you);
            binding.tvPaidAmount.setText(getString(R.string.rupees)+paidAmount);

        }
        // Failure and pending get identical treatment: the failed icon, the failure text and an
        // amount of 0 rather than the passed amount.
        if ("failure".equalsIgnoreCase(txnStatus)) {
            binding.ivTxnImage.setImageResource(R.mipmap.failed_icon);
            binding.tvConfirmation.setText(R.string.order_failure_text);
            binding.tvThanks.setText(R.string.sorry);
            binding.tvPaidAmount.setText(getString(R.string.rupees)+"0");
        }
        if ("pending".equalsIgnoreCase(txnStatus)) {
            binding.ivTxnImage.setImageResource(R.mipmap.failed_icon);
            binding.tvConfirmation.setText(R.string.order_failure_text);
            binding.tvThanks.setText(R.string.sorry);
            binding.tvPaidAmount.setText(getString(R.string.rupees)+"0");
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is raised before the interrupt, so the woken thread already sees the
        // cancellation when it reaches its finally block.
        homeCancelled = true;
        if (homeThread != null) homeThread.interrupt();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
