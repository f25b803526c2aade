/*
 * Shows one booked ticket that the server looks up by the booking id passed in the launching
 * Intent. onCreate reads the id and enqueues the detail request, and setData then fills the views,
 * the ticket list and the fields amount, walletBalance and productId. Book Now uses those fields:
 * calculateWalletDeduction sets walletDeduction and grandTotal, and pay either opens the payment
 * screen or marks the order paid. The payment result or the wallet-only path sets txnStatus, and
 * orderStatusApi sends it to the server. Cancel asks for confirmation and calls the cancel
 * endpoint, and the amount row toggles a slide-down panel.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.melnovik.R;
import com.melnovik.adapter.BookedEventAdapter;
import com.melnovik.databinding.ActivityBookedEventDetailsBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkCancelInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.BookedTicketDetailResponse;
import com.melnovik.retrofitwebservice.BookingDetailsResponse;
import com.melnovik.retrofitwebservice.BookingRequest;
import com.melnovik.retrofitwebservice.TicketModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookedEventDetailsActivity extends BaseActivity {

    private ActivityBookedEventDetailsBinding binding;

    private Context mContext;
    private BookedEventAdapter adapter;
    /**
     * The adapter keeps this same list instance, so setData clears and refills it in place and
     * then notifies the adapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<TicketModel> arlTickets = new ArrayList<>();
    /**
     * Panel state for the amount row: 0 while the slide panel is hidden, 1 while shown. It starts
     * at 0 to match the HIDDEN start state given to the SlideUp builder.
     */
    private int flag;
    /**
     * bookingId stays "" when the Intent has no extra. amount holds the decoded grand total and
     * stays null until a detail response carries one. walletBalance is decoded from the same
     * response, and txnStatus is set just before each orderStatusApi call.
     */
    private String bookingId = "",walletBalance,amount,txnStatus;
    /**
     * Part of the grand total taken from the wallet, set by calculateWalletDeduction and sent as
     * String.valueOf, so 200 goes out as "200.0".
     */
    private double walletDeduction = 0;
    /**
     * Nothing in this class changes these values; each order status request sends them as they are
     * set here.
     */
    private String promoDeduction = "0", mPromo = "", mCashBack = "0", mDiscountAmount = "", mDiscount = "", isPromoCodeApplied = "0";
    private SlideUp slideUp;
    private String productId;
    /**
     * What is left to pay after the wallet deduction; pay reads it through getAmount, so it is
     * only valid after calculateWalletDeduction has run.
     */
    private double grandTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booked_event_details);

        setToolbar();

        mContext = BookedEventDetailsActivity.this;
        TypefaceUtil.overrideFont(getApplicationContext(), "sans-serif", "proximanova-regular-webfont.ttf");
        // The booking id must be read before bookedTicketDetailApi below sends it.
        mGetIntent();
        // The RecyclerView and adapter must exist before the asynchronous detail response reaches
        // setData.
        setAdapter();
        findIds();
        setListeners();

        if(CommonUtils.isOnline(mContext)){
            bookedTicketDetailApi();
        }else{
            // If the device is offline, confirming the dialog starts the request without checking
            // the connection again.
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean status) {
                    bookedTicketDetailApi();
                }
            });
        }

        // The panel is built after the click listeners are set, but no click can be delivered
        // before onCreate returns, so slideUp is never null when the amount row is tapped.
        slideUp = new SlideUpBuilder(binding.llDetail)
                .withListeners(new SlideUp.Listener.Events() {
                    @Override
                    public void onSlide(float percent) {
                        // Scrolls the outer ScrollView to the bottom on every slide step, so the
                        // panel stays in view as it grows.
                        binding.scrollBookingEvent.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {

                    }
                })
                .withStartGravity(Gravity.TOP)
                .withLoggingEnabled(true)
                .withAutoSlideDuration(500)
                .withStartState(SlideUp.State.HIDDEN)
                .build();


    }

    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("booking_id") != null) {
                bookingId = getIntent().getStringExtra("booking_id");
            }

            if (getIntent().getStringExtra("title") != null) {
                // The title is only logged; nothing else reads it.
                LogUtils.errorLog("title", getIntent().getStringExtra("title"));
            }
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.booked_event);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    private void setAdapter() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvBookTicket.setLayoutManager(manager);
        adapter = new BookedEventAdapter(mContext,arlTickets);
        binding.rvBookTicket.setAdapter(adapter);
        // With nested scrolling off, the list moves together with the surrounding ScrollView
        // instead of scrolling on its own.
        binding.rvBookTicket.setNestedScrollingEnabled(false);
    }

    @Override
    public void findIds() {

    }

    @Override
    public void setListeners() {
        binding.llAmountDropdown.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnBookNow.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The activity is the click listener for the back icon, Book Now, Cancel and the amount
        // row, so one switch handles all four.
        switch (v.getId()) {

            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.btn_book_now:
                // amount stays null until a detail response with a grand total arrives, and
                // calculateWalletDeduction parses it, so the tap is refused until then.
                if (amount == null) {
                    CommonUtils.showDialog("Amount not available.", mContext);
                    break;
                }
                // Must run before pay, because pay decides between the gateway and the wallet-only
                // path from the grandTotal computed here.
                calculateWalletDeduction();
                pay();
                break;

            case R.id.btn_cancel:
                if (CommonUtils.isOnline(mContext)) {
                    // Only the OK button cancels; onFailure does nothing and leaves the booking as
                    // it is.
                    CommonUtils.showOkCancelDialog(mContext, getString(R.string.cancel_order), getString(R.string.sure_cancel_order), new CallbackOkCancelInterface() {
                        @Override
                        public void onSuccess(boolean flag) {
                            cancelTicketApi();
                        }

                        @Override
                        public void onFailure(boolean flag) {

                        }
                    });

                } else
                    CommonUtils.showDialog("Internet not available.", mContext);
                break;

            case R.id.ll_amount_dropdown:
                // Each tap flips the panel and the arrow icon and stores the new state in flag.
                if(flag == 0){
                    slideUp.show();
                    binding.ivDropdown.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_expand_less_grey1_24dp));
                    flag = 1;
                }else if(flag == 1){
                    slideUp.hide();
                    binding.ivDropdown.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_expand_more_grey1_24dp));
                    flag = 0;
                }
                break;
        }
    }

    private void pay() {
        // The first word of the displayed name is lower-cased, so "First Last" gives "first".
        // Empty text gives "", and text with leading whitespace also gives "" as its first token.
        String[] yourString = binding.tvName.getText().toString().split("\\s+");
        String name = yourString[0].toLowerCase();
        double amount = getAmount();
        String txnId = binding.tvBookingId.getText().toString().trim();

        // A positive remainder goes to the payment screen with request code 121, which
        // onActivityResult matches. Zero means the wallet covered the whole total.
        if(amount > 0) {
            Intent mPayment = new Intent(mContext, PaymentMethodActivity.class)
                    .putExtra("name", name)
                    .putExtra("email", binding.tvEmail.getText().toString().toLowerCase())
                    .putExtra("product_name", "SHOPROSKU"+productId)
                    .putExtra("product", binding.tvTicketName.getText().toString().trim())
                    .putExtra("mobile", binding.tvMobile.getText().toString())
                    .putExtra("txn_id", txnId)
                    .putExtra("amount",String.valueOf(amount))
                    .putExtra("from","booking");
            startActivityForResult(mPayment,121);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        }else{
            // The wallet covers it all: nothing to pay through a gateway.
            txnStatus = "success";
            orderStatusApi();
        }
        }

    /**
     * Returns the grandTotal from calculateWalletDeduction, not the raw amount string.
     */
    private double getAmount() {
        return grandTotal;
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
        // Runs the reverse of the forward slide used when this screen opens another.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


    private void bookedTicketDetailApi() {
        // Each callback path hides this dialog again.
        CommonUtils.showProgressDialog(mContext);

        ApiRequest request = new ApiRequest();
        // The request carries the booking id passed through CommonUtils.encodeBaseString, and the
        // status in the reply is read back through decodeBaseString.
        request.setBookingId(CommonUtils.encodeBaseString(bookingId));

        APIExecutor.getApiService(mContext).calledBookedTicketDetail(request).enqueue(new Callback<BookedTicketDetailResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookedTicketDetailResponse> call, @NonNull Response<BookedTicketDetailResponse> response) {

                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        // Only status "1" makes the details visible and fills them. Status "0"
                        // changes nothing on screen, and any other status, a missing body or an
                        // empty status offers a retry that calls this method again.
                        if (responseCode.equalsIgnoreCase("1")) {
                            binding.llParent.setVisibility(View.VISIBLE);
                            setData(response.body());

                        } else if (responseCode.equalsIgnoreCase("0")) {
                            // status 0: nothing is shown
                        } else {
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean status) {
                                    bookedTicketDetailApi();
                                }
                            });
                        }

                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean status) {
                                bookedTicketDetailApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean status) {
                            bookedTicketDetailApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<BookedTicketDetailResponse> call, @NonNull Throwable t) {

                // The retry dialog is shown first and the progress dialog is hidden after it.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean status) {
                        bookedTicketDetailApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    private void cancelTicketApi() {
        // Uses the same encoded booking id as the detail request, but it calls the cancel
        // endpoint.
        CommonUtils.showProgressDialog(mContext);
        ApiRequest request = new ApiRequest();
        request.setBookingId(CommonUtils.encodeBaseString(bookingId));

        APIExecutor.getApiService(mContext).calledCancel(request).enqueue(new Callback<BookedTicketDetailResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<BookedTicketDetailResponse> call, @NonNull Response<BookedTicketDetailResponse> response) {

                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {

                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {

                            // The server's message is decoded and shown as a toast.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                            // The screen is updated locally rather than by fetching the details
                            // again, and the Cancel button is hidden so the same booking cannot be
                            // cancelled twice from here. Book Now keeps its current visibility.
                            binding.tvStatus.setText("STATUS: cancelled");
                            binding.btnCancel.setVisibility(View.GONE);

                        } else if (responseCode.equalsIgnoreCase("0")) {

                            // Status "0" only shows the server message and leaves the screen
                            // unchanged.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));

                        } else {
                            // Any other status, like a missing body, offers a retry that repeats
                            // the whole cancel request.
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean status) {
                                    cancelTicketApi();
                                }
                            });
                        }

                    } else {

                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean status) {
                                cancelTicketApi();
                            }
                        });

                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean status) {
                            cancelTicketApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<BookedTicketDetailResponse> call, @NonNull Throwable t) {

                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean status) {
                        cancelTicketApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(BookedTicketDetailResponse response) {
        // A missing or empty status falls into the else branch below and is shown as pending, with
        // the QR image hidden and Book Now shown.
        if(response.getBookedStatus() != null && !response.getBookedStatus().equalsIgnoreCase("")){
            binding.tvStatus.setText("STATUS: " + CommonUtils.decodeBaseString(response.getBookedStatus()));
            // Pending (compared with the localized string), "failure" and "cancel" all count as
            // unpaid: the QR image is hidden and Book Now is offered.
            if(CommonUtils.decodeBaseString(response.getBookedStatus()).equalsIgnoreCase(getString(R.string.pending))
                    || CommonUtils.decodeBaseString(response.getBookedStatus()).equalsIgnoreCase("failure")
                    || CommonUtils.decodeBaseString(response.getBookedStatus()).equalsIgnoreCase("cancel")) {
                binding.ivQrCode.setVisibility(View.GONE);
                binding.btnBookNow.setVisibility(View.VISIBLE);

                // payNow "1" keeps Book Now active, and any other value disables it through
                // setDisableState. When payNow is absent, the button stays visible and enabled.
                if(response.getPayNow() != null) {
                    if (CommonUtils.decodeBaseString(response.getPayNow()).equalsIgnoreCase("1")) {
                        binding.btnBookNow.setVisibility(View.VISIBLE);
                    }else{
                        CommonUtils.setDisableState(binding.btnBookNow);
                    }
                }
            }else{
            // Any other status shows the QR image loaded by Glide from the decoded value, with a
            // placeholder while it loads. The image is hidden when there is no value.
            if(response.getQrCode() != null && !response.getQrCode().equalsIgnoreCase("")) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.thumbnail);
                Glide.with(mContext)
                        .load(CommonUtils.decodeBaseString(response.getQrCode())).apply(requestOptions)
                        .into(binding.ivQrCode);
                binding.ivQrCode.setVisibility(View.VISIBLE);
            }else{
                binding.ivQrCode.setVisibility(View.GONE);
            }
    }
        }else{
            binding.ivQrCode.setVisibility(View.GONE);
            binding.tvStatus.setText("STATUS: " + getString(R.string.pending));
            binding.btnBookNow.setVisibility(View.VISIBLE);
            if(response.getPayNow() != null) {
                if (CommonUtils.decodeBaseString(response.getPayNow()).equalsIgnoreCase("1")) {
                    binding.btnBookNow.setVisibility(View.VISIBLE);
                }else{
                    CommonUtils.setDisableState(binding.btnBookNow);
                }
            }
        }

        // Each field below is written only when present, so a missing field leaves the view or
        // member as it was.
        if(response.getProductName() != null){
            binding.tvTicketName.setText(CommonUtils.decodeBaseString(response.getProductName()));
        }

        // Kept for the product name that pay sends to the payment screen.
        if(response.getProductId() != null){
            productId = CommonUtils.decodeBaseString(response.getProductId());
        }

        // An empty or missing list leaves the previous rows in place.
        if(response.getTickets() != null && response.getTickets().size() > 0){
            arlTickets.clear();
            arlTickets.addAll(response.getTickets());
            adapter.notifyDataSetChanged();

        }

        if(response.getWallet() != null){
            // Stored for calculateWalletDeduction; it is not shown on screen.
            walletBalance = CommonUtils.decodeBaseString(response.getWallet());
        }

        if(response.getName() != null){
            binding.tvName.setText(CommonUtils.decodeBaseString(response.getName()));
        }

        if(response.getEmail() != null){
            binding.tvEmail.setText(CommonUtils.decodeBaseString(response.getEmail()));
        }

        if(response.getBookingId() != null){
            binding.tvBookingId.setText(CommonUtils.decodeBaseString(response.getBookingId()));
        }

        if(response.getMobile() != null){
            binding.tvMobile.setText(CommonUtils.decodeBaseString(response.getMobile()));
        }

        // Runs after the status block and can override it. For a cancellable booking whose status
        // is neither "cancelled" nor "pending", Cancel is shown and Book Now is hidden. For those
        // two statuses, both Cancel and the QR image are hidden.
        if(response.getCancellable() != null){
            if(CommonUtils.decodeBaseString(response.getCancellable()).equalsIgnoreCase("1")){
                if(CommonUtils.decodeBaseString(response.getBookedStatus()).equalsIgnoreCase("cancelled")
                        || CommonUtils.decodeBaseString(response.getBookedStatus()).equalsIgnoreCase("pending")){
                    binding.ivQrCode.setVisibility(View.GONE);
                    binding.btnCancel.setVisibility(View.GONE);
                }else {
                    binding.btnCancel.setVisibility(View.VISIBLE);
                    binding.btnBookNow.setVisibility(View.GONE);
                }
            } else {
                binding.btnCancel.setVisibility(View.GONE);
            }
        }

        if(response.getExpired() != null){
            // The expired image is shown when the decoded value is "0" and hidden for any other
            // value.
            if(CommonUtils.decodeBaseString(response.getExpired()).equalsIgnoreCase("0")){
                binding.ivExpired.setVisibility(View.VISIBLE);
            }else{
                binding.ivExpired.setVisibility(View.GONE);
            }
        }

        if(response.getGst() != null){
            // A decoded rate of "18" is shown as "GST @ 18%".
            binding.tvGstRate.setText("GST"+" @ "+CommonUtils.decodeBaseString(response.getGst())+"%");
        }

        if(response.getGstAmount() != null){
            binding.tvGst.setText(getResources().getString(R.string.rupees)+" "+CommonUtils.decodeBaseString(response.getGstAmount()));
        }

        if(response.getGrandTotal() != null){
            // The grand total is kept as a string; Book Now parses it later. The view gets the
            // same value with the rupee prefix.
            amount = CommonUtils.decodeBaseString(response.getGrandTotal());
            binding.tvGrandTotal.setText(getResources().getString(R.string.rupees)+" "+CommonUtils.decodeBaseString(response.getGrandTotal()));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);

                // Only RESULT_OK with request code 121 reaches the server. Any other result ends
                // with no order status request, and txnStatus keeps its previous value.
                if (resultCode == RESULT_OK) {
                    switch (requestCode) {

                        case 121:
                            // The payment screen reports the outcome in the "txn_status" extra,
                            // and that text is sent as the order status.
                            txnStatus = data.getStringExtra("txn_status");
                            orderStatusApi();
                            break;
                    }
                }
    }

    /**
     * Splits the grand total between the wallet and the remainder. With amount "500": wallet "800"
     * gives walletDeduction 500 and grandTotal 0; wallet "200" gives 200 and 300; wallet "500"
     * gives 500 and 0. A null, "" or "0" wallet leaves grandTotal at 500 and walletDeduction at
     * the value it already had, which is 0 unless an earlier call set it.
     */
    private void calculateWalletDeduction() {
        // Throws NumberFormatException if amount is not numeric; the Book Now handler already
        // rules out null.
        double subTotalAmount = Double.parseDouble(amount);
        grandTotal = subTotalAmount;
        if (!(walletBalance == null || walletBalance.equalsIgnoreCase("") || walletBalance.equalsIgnoreCase("0"))) {
            /*
            Pass walletDeductionAmount to server.
             */
            if (Double.parseDouble(walletBalance) > subTotalAmount) {
                double deductAmount = Double.parseDouble(walletBalance);
                walletDeduction = subTotalAmount;
                grandTotal = 0;

            } else if (Double.parseDouble(walletBalance) < subTotalAmount) {
                walletDeduction = Double.parseDouble(walletBalance);
                double deductAmount = Double.parseDouble(walletBalance);
                // BigDecimal.valueOf works from the decimal text of each double, so 0.3 minus 0.1
                // gives 0.2 here, where plain double subtraction gives 0.19999999999999998.
                grandTotal = BigDecimal.valueOf(subTotalAmount).subtract(BigDecimal.valueOf(deductAmount)).doubleValue();

            } else if (Double.parseDouble(walletBalance) == subTotalAmount) {
                walletDeduction = Double.parseDouble(walletBalance);
                grandTotal = 0;
            }
        }
    }

    private void orderStatusApi() {

        // Reached either from the wallet-only path in pay or after a payment result; in both cases
        // txnStatus has been set just before.
        CommonUtils.showProgressDialog(mContext);

        BookingRequest request = new BookingRequest();
        request.setStatus(CommonUtils.encodeBaseString(txnStatus));
        // The transaction id field carries the booking id from the Intent, not the id text that
        // pay sends to the payment screen.
        request.setTxnId(CommonUtils.encodeBaseString(bookingId));
        // Every value goes through encodeBaseString, the same way as the booking id in the other
        // requests.
        request.setWalletDeduction(CommonUtils.encodeBaseString(String.valueOf(walletDeduction)));
        request.setPromoDeduction(CommonUtils.encodeBaseString(promoDeduction));
        request.setPromoCode(CommonUtils.encodeBaseString(mPromo));
        request.setCashBack(CommonUtils.encodeBaseString(mCashBack));
        request.setDiscountAmount(CommonUtils.encodeBaseString(mDiscountAmount));
        request.setDiscount(CommonUtils.encodeBaseString(mDiscount));
        request.setIsPromo(CommonUtils.encodeBaseString(isPromoCodeApplied));
        request.setPlatform(CommonUtils.encodeBaseString("Android"));

        APIExecutor.getApiService(mContext).calledOrderStatus(request).enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(@NonNull Call<BookingDetailsResponse> call, @NonNull Response<BookingDetailsResponse> response) {

                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        // On status "1" a confirmation dialog reports txnStatus to the user
                        // together with the displayed email address.
                        if (responseCode.equalsIgnoreCase("1")) {
                            CommonUtils.showConfirmationDialog(mContext, txnStatus, binding.tvEmail.getText().toString().toLowerCase(), new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean flag) {

                                    // After a success, Home is opened with CLEAR_TOP. For any
                                    // other status, pay runs again with the grandTotal already
                                    // computed, without recalculating the wallet deduction.
                                    if (txnStatus.equalsIgnoreCase("success")) {
                                        Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    } else {
                                        pay();
                                    }
                                }

                                @Override
                                public void onClick(boolean flag) {
                                    // This dialog action always goes to Home, whatever the
                                    // transaction status.
                                    Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                }
                            });


                        } else if (responseCode.equalsIgnoreCase("0")) {
                            // Status "0" only shows the server message.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            // For other statuses the server message is shown when there is one,
                            // and otherwise a connection dialog. Unlike the failure path, no retry
                            // is offered.
                            if (response.body() != null && response.body().getMsg() != null)
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            else
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                        }

                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BookingDetailsResponse> call, @NonNull Throwable t) {

                // A failed call offers a retry that sends the same txnStatus and deduction values
                // again.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean status) {
                        orderStatusApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }
}
