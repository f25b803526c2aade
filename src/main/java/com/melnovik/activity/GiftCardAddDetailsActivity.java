/*
 * Shows a gift card's details and collects the sender, receiver, mobile, email, delivery date,
 * message and quantity needed to buy it, then hands these to CheckoutActivity. onCreate sets up
 * the binding, adapter and listeners, reads the card id from the launching intent and then loads
 * the card from the server. A successful reply goes to setData, which fills the views, the static
 * discount fields and the amount grid. Tapping an amount in the grid calls getAmount, which sets
 * the per-unit price and amount id that the proceed button multiplies by the quantity counter. The
 * contact icon runs a permission check and the system contact picker, and onActivityResult fills
 * the receiver fields from the chosen contact.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import com.melnovik.R;
import com.melnovik.adapter.GiftCardValueAdapter;
import com.melnovik.databinding.ActivityGiftCardAddDetailsBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.GetAmountInterface;
import com.melnovik.model.DetailModel;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.AmountModel;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.AppConstant;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardAddDetailsActivity extends BaseActivity implements GetAmountInterface {
    private ActivityGiftCardAddDetailsBinding binding;
    private Context mContext;
    /**
     * Shared by initView, which pre-fills today's date, and setDate, which formats the picked
     * date, so both write the date field in the same day, short month and year layout.
     */
    private String dateFormat = "dd MMM yyyy";
    /**
     * Stays empty when the intent has no "gift_card_id" extra. Otherwise it is sent, encoded, to
     * the details API and passed on to checkout as "product_id".
     */
    private String mGiftCardId = "";
    private GiftCardValueAdapter adapter;
    /**
     * Backing list of the amount grid. The adapter gets this same list instance, so setData
     * appends to it and then calls notifyDataSetChanged rather than handing over a new list.
     */
    private List<AmountModel> arlGiftCardValue = new ArrayList<>();
    /**
     * Per-unit price and Melnovik share, kept as strings and parsed with Integer.parseInt when
     * used. mAmount is set either by the combo loop in setData or by the getAmount callback, and
     * the proceed button reads it.
     */
    private String mAmount = "0", mMelnovikAmount = "0";
    /**
     * Static fields, so they are shared by every instance and keep the last loaded card's discount
     * after this screen closes. They are cleared and set only in setData, and mDiscount is set only
     * when both discount fields are present.
     */
    public static String mDiscount, mDiscountType;
    private String email = "";
    /**
     * Amount id from the grid, sent to checkout as the amount id. It is set only in getAmount, so
     * it stays null until a grid amount is picked.
     */
    private String id;
    /**
     * count mirrors the quantity shown in tvCount and stays within 1 to 10; amount is the per-unit
     * price times count, computed on proceed.
     */
    private int count = 1, amount;
    /**
     * Rebuilt on each proceed so it holds exactly one DetailModel; it is created as an ArrayList,
     * which makes the cast in putParcelableArrayListExtra hold.
     */
    private List<DetailModel> arlTick = new ArrayList<>();
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the setup calls below, since they all reach views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_card_add_details);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");

        setToolbar();
        // The adapter has to be in place before the API reply arrives, because setData calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        setListeners();
        setTextChangeListeners();
        // Must run before giftCardDetailsApi, which sends mGiftCardId; otherwise the request would
        // go out with the empty default.
        mGetIntent();
        initView();

        // The quantity starts at 1, the lowest allowed, so minus is disabled until plus is
        // pressed.
        CommonUtils.setDisableState(binding.ivMinus);

        if (CommonUtils.isOnline(mContext))
            giftCardDetailsApi();
        else {
            // When offline, the OK callback calls the API without checking the connection again; a
            // failed call then lands in onFailure, which shows this same dialog.
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isSuccess) {
                    giftCardDetailsApi();
                }
            });
        }
    }

    /**
     * Left empty; views are reached through the data binding object.
     */
    @Override
    public void findIds() {
    }

    /**
     * Get Intent
     */
    private void mGetIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("gift_card_id") != null) {
                mGiftCardId = getIntent().getStringExtra("gift_card_id");
            }
        }
    }

    /**
     * Init View
     */
    private void initView() {
        String date = CommonUtils.getCurrentDateString(dateFormat);

        if (date != null) {
            binding.etDate.setText(date);
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.add_details);
        // The menu icon is shown here and acts as a back button in onClick.
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish and a left-to-right slide are applied so leaving
        // mirrors the entry transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Adapter
     */
    private void setAdapter() {
        // Four amount tiles per row. Nested scrolling is turned off below so the grid scrolls with
        // its parent instead of on its own.
        GridLayoutManager mGridPopular = new GridLayoutManager(mContext, 4);
        binding.rvGiftCardValue.setLayoutManager(mGridPopular);
        binding.rvGiftCardValue.setHasFixedSize(true);
        adapter = new GiftCardValueAdapter(mContext, arlGiftCardValue, this);
        binding.rvGiftCardValue.setAdapter(adapter);
        binding.rvGiftCardValue.setNestedScrollingEnabled(false);
    }

    @Override
    public void setListeners() {
        binding.etDate.setOnClickListener(this);
        binding.ivDate.setOnClickListener(this);
        binding.ivPickContact.setOnClickListener(this);
        binding.btnProceed.setOnClickListener(this);
        binding.ivPlus.setOnClickListener(this);
        binding.ivMinus.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    /**
     * Set Text Change Listener
     */
    private void setTextChangeListeners() {
        //Message
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Up to 250 characters the counter reads like "12/250"; past that it shows only
                // the length, such as "260". Clearing the text shows "0/250" and leaves visibility
                // as it was.
                if (s.length() > 0) {
                    binding.tvMsgCount.setVisibility(View.VISIBLE);
                    if (s.length() <= 250) {
                        binding.tvMsgCount.setText(s.length() + "/250");
                    } else {
                        binding.tvMsgCount.setText(String.valueOf(s.length()));
                    }
                } else {
                    binding.tvMsgCount.setText(s.length() + "/250");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.et_date:
                setDate();
                break;

            case R.id.iv_date:
                setDate();
                break;

            // tvCount is read back as the source of truth. Pressing minus at 2 gives 1 and
            // disables minus, while plus is re-enabled every time because a decrease always leaves
            // room below 10.
            case R.id.iv_minus:
                CommonUtils.setEnableState(binding.ivPlus);
                if (Integer.parseInt(binding.tvCount.getText().toString()) > 1) {
                    count = Integer.parseInt(binding.tvCount.getText().toString());
                    count = count - 1;
                    if (count == 1) {
                        CommonUtils.setDisableState(binding.ivMinus);
                    }
                    binding.tvCount.setText(String.valueOf(count));
                } else {
                    CommonUtils.setDisableState(binding.ivMinus);
                }
                break;
            case R.id.iv_plus:
                CommonUtils.setEnableState(binding.ivMinus);
                // Pressing plus at 9 gives 10 and disables plus; at 10 or above the count is left
                // unchanged and plus stays disabled.
                if (Integer.parseInt(binding.tvCount.getText().toString()) < 10) {
                    count = Integer.parseInt(binding.tvCount.getText().toString());
                    count = count + 1;
                    if (count == 10) {
                        CommonUtils.setDisableState(binding.ivPlus);
                    }
                    binding.tvCount.setText(String.valueOf(count));
                } else {
                    CommonUtils.setDisableState(binding.ivPlus);
                }
                break;

            case R.id.iv_pick_contact:
                askContactsPermission();
                break;

            case R.id.btn_proceed:
                // Validation stops at the first bad field, so nothing is built and no screen opens
                // unless every check passes.
                if (isValid(v)) {
                    arlTick.clear();
                    final DetailModel mData = new DetailModel();
                    mData.setProductName(binding.tvName.getText().toString().trim());
                    // Total price is the per-unit price times the quantity, for example "500"
                    // times 3 gives 1500. Integer.parseInt throws if mAmount is not a plain
                    // integer.
                    amount = Integer.parseInt(mAmount) * count;
                    mData.setAmount(String.valueOf(amount));
                    mData.setAmountId(id);
                    mData.setQuantity(String.valueOf(count));
                    arlTick.add(mData);
                    // Form values are passed untrimmed except the product name, which comes from
                    // tvName as filled by setData.
                    intent = new Intent(mContext, CheckoutActivity.class)
                            .putExtra("product_id", mGiftCardId)
                            .putExtra("sender_name", binding.etSenderName.getText().toString())
                            .putExtra("receiver_name", binding.etReceiverName.getText().toString())
                            .putExtra("mobile", binding.etMobile.getText().toString())
                            .putExtra("email", binding.etEmail.getText().toString())
                            .putExtra("delivery_date", binding.etDate.getText().toString())
                            .putExtra("message", binding.etMessage.getText().toString())
                            .putExtra("from", "Gift Card")
                            .putParcelableArrayListExtra("gift_card_details", (ArrayList<? extends Parcelable>) arlTick);
                    startActivity(intent);
                }
                break;

        }
    }

    //Is Valid
    private boolean isValid(View view) {
        // Checks run in order: sender, receiver, mobile, email, date, message. Each failure
        // focuses its field and shows a snackbar on the tapped view, then returns false.
        if (TextUtils.isEmpty(binding.etSenderName.getText().toString().trim())) {
            binding.etSenderName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.empty_senders_name));
            return false;
        } else if (binding.etSenderName.getText().toString().length() > 0) {
            // A name of exactly one character is rejected; longer names must consist only of
            // letters and spaces once trimmed.
            if (binding.etSenderName.getText().length() == 1) {
                binding.etSenderName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.mini_senders_name));
                return false;
            } else if (!binding.etSenderName.getText().toString().trim().matches("[a-zA-Z ]+")) {
                binding.etSenderName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.valid_senders_name));
                return false;
            }
        } else if (!binding.etSenderName.getText().toString().matches("[a-zA-Z]+")) {
            binding.etSenderName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_senders_name));
            return false;
        } else if (TextUtils.isEmpty(binding.etSenderName.getText().toString().trim())) {
            binding.etSenderName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.empty_senders_name));
            return false;
        }
        // The receiver name follows the same rules as the sender name: not blank, not a single
        // character, and only letters and spaces.
        if (TextUtils.isEmpty(binding.etReceiverName.getText().toString().trim())) {
            binding.etReceiverName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.empty_receivers_name));
            return false;
        } else if (binding.etReceiverName.getText().toString().length() > 0) {
            if (binding.etReceiverName.getText().length() == 1) {
                binding.etReceiverName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.mini_receivers_name));
                return false;
            } else if (!binding.etReceiverName.getText().toString().trim().matches("[a-zA-Z ]+")) {
                binding.etReceiverName.requestFocus();
                CommonUtils.showSnackbar(view, getString(R.string.valid_receivers_name));
                return false;
            }
        } else if (!binding.etReceiverName.getText().toString().matches("[a-zA-Z]+")) {
            binding.etReceiverName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_receivers_name));
            return false;
        }
        // The mobile number must be all digits and at least 10 long; "12345" fails the length
        // check and "98-76" fails the digit check.
        if (TextUtils.isEmpty(binding.etMobile.getText().toString().trim())) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_phone));
            return false;
        } else if (!binding.etMobile.getText().toString().matches("[0-9]+")) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            return false;
        } else if (binding.etMobile.getText().toString().matches("[0-9]+") && binding.etMobile.getText().toString().length() < 10) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            return false;
        } else if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_email));
            return false;
        } else if (!CommonUtils.isValidEmail(binding.etEmail.getText().toString().trim())) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_email));
            return false;
        } else if (TextUtils.isEmpty(binding.etDate.getText().toString().trim())) {
            binding.etDate.requestFocus();
            // The keyboard is hidden because the date field is filled through a picker rather than
            // typed in.
            CommonUtils.hideSoftKeyboard((Activity) mContext);
            CommonUtils.showSnackbar(view, getString(R.string.blank_date));
            return false;
        } else if (TextUtils.isEmpty(binding.etMessage.getText().toString().trim())) {
            binding.etMessage.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_message));
            return false;
        }
        return true;
    }

    /**
     * Pick Contact
     */
    //ask Contacts Permission
    private void askContactsPermission() {
        // From Marshmallow on, contacts need a runtime grant; older versions open the picker
        // directly. Request code REQUEST_CODE_READ_CONTACTS_PERMISSION is matched in onRequestPermissionsResult and PICK_CONTACT in
        // onActivityResult.
        if (CheckPermission.checkIsMarshMallowVersion()) {
            if (!CheckPermission.checkContactsPermission(mContext)) {
                CheckPermission.requestContactsPermission((Activity) mContext, CheckPermission.REQUEST_CODE_READ_CONTACTS_PERMISSION);
            } else {
                // Method to get contact from contact list
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), AppConstant.PICK_CONTACT);
            }
        }
        // Method to get contact from contact list
        else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), AppConstant.PICK_CONTACT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CheckPermission.REQUEST_CODE_READ_CONTACTS_PERMISSION) {
            // An empty grantResults array, which can come from a cancelled request, is handled the
            // same way as a denial and shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), AppConstant.PICK_CONTACT);
            } else {
                CommonUtils.showToast(mContext, getString(R.string.contact_not_enable));
            }
        }
    }

    /**
     * Set Date
     */
    private void setDate() {
        //date picker
        final Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, not on the date already shown in the field.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, dayOfMonth);

                // Set Date
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
                binding.etDate.setText(simpleDateFormat.format(calendar.getTime()));
            }
        }, year, month, day);

        // The minimum date is one second before now, so today stays selectable while every earlier
        // day is blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Gift Card Details Api
     */
    private void giftCardDetailsApi() {
        ApiRequest mModel = new ApiRequest();

        // The id is sent encoded through CommonUtils.encodeBaseString, and the fields of the reply
        // are decoded with decodeBaseString before use.
        mModel.setId(CommonUtils.encodeBaseString(String.valueOf(mGiftCardId)));

        CommonUtils.showProgressDialog(mContext);
        Call<ApiResponse> loginResponseCall = APIExecutor.getApiService(mContext)
                .calledGiftCardDetailApi(mModel);
        loginResponseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    // The decoded status "1" shows the content and fills it; "0" shows the server
                    // message. A reply with no body or no status, or an unknown status without a
                    // message, offers a retry dialog whose OK calls this method again.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", status);
                        if (status.equalsIgnoreCase("1")) {
                            binding.llParent.setVisibility(View.VISIBLE);
                            setData(response.body());

                        } else if (status.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isSuccess) {
                                        giftCardDetailsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                giftCardDetailsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            giftCardDetailsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        giftCardDetailsApi();
                    }
                });
                // The progress dialog is hidden after the retry dialog is shown, so a failure
                // never leaves the spinner up.
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(ApiResponse mData) {
        if (mData.getCombo() != null) {
            // Both combo values give the same visibility: combo section and grid shown, single
            // value text hidden.
            if (CommonUtils.decodeBaseString(mData.getCombo()).equalsIgnoreCase("1")) {
                binding.llCombo.setVisibility(View.VISIBLE);
                binding.tvGiftVal.setVisibility(View.GONE);
                binding.rvGiftCardValue.setVisibility(View.VISIBLE);
            } else {
                binding.llCombo.setVisibility(View.VISIBLE);
                binding.tvGiftVal.setVisibility(View.GONE);
                binding.rvGiftCardValue.setVisibility(View.VISIBLE);
            }


        }

        // Runs after the combo block, so when the gift card screen title is "Gift Card", ignoring
        // case, the combo section is hidden again even if it was just shown.
        if ("Gift Card".equalsIgnoreCase(GiftCardActivity.mTitle)) {
            binding.llGiftCard.setVisibility(View.VISIBLE);
            binding.llCombo.setVisibility(View.GONE);
        } else {
            binding.llGiftCard.setVisibility(View.GONE);
        }

        if (mData.getName() != null) {
            // tvName matters beyond display, because proceed reads it as the product name sent to
            // checkout.
            binding.tvName.setText(CommonUtils.decodeBaseString(mData.getName()));
            binding.tvGiftCardName.setText(CommonUtils.decodeBaseString(mData.getName()));
        }

        if (mData.getImage() != null) {
            Picasso.with(mContext).load(CommonUtils.decodeBaseString(mData.getImage())).placeholder(R.mipmap.thumbnail).into(binding.ivGiftCard);
        }
        if (mData.getPartnerGiftName() != null) {
            binding.tvPartnerName.setText(CommonUtils.decodeBaseString(mData.getPartnerGiftName()));
        }
        if (mData.getMelnovikGiftName() != null) {
            binding.tvMelnovikName.setText(CommonUtils.decodeBaseString(mData.getMelnovikGiftName()));
        }
        if (mData.getUserName() != null) {
            // The user's own name is pre-filled as sender and still goes through isValid on
            // proceed.
            binding.etSenderName.setText(CommonUtils.decodeBaseString(mData.getUserName()));
        }
        // Both fields are cleared first, so a card without discount data does not inherit the
        // previous card's values. mDiscount is set only when a discount type is also present.
        mDiscountType = null;
        mDiscount = null;
        if (mData.getDiscountType() != null) {
            mDiscountType = CommonUtils.decodeBaseString(mData.getDiscountType());
            if (mData.getDiscount() != null) {
                mDiscount = CommonUtils.decodeBaseString(mData.getDiscount());
                // A type of "fixed", ignoring case, shows a rupee amount such as "Discount @ ₹50";
                // any other type shows a percentage such as "Discount @ 10%".
                if (CommonUtils.decodeBaseString(mData.getDiscountType()).equalsIgnoreCase("fixed")) {
                    binding.tvDiscount.setText("Discount @ " + getString(R.string.rupees) + CommonUtils.decodeBaseString(mData.getDiscount()));
                } else {
                    binding.tvDiscount.setText("Discount @ " + CommonUtils.decodeBaseString(mData.getDiscount()) + "%");
                }

            }
        }

        if (mData.getAmounts() != null && mData.getAmounts().size() > 0) {
            if (mData.getCombo() != null) {
                // Each combo entry overwrites mAmount and mMelnovikAmount, so the last entry's
                // values are what stay on screen. A missing field keeps the previous value, which
                // starts as "0". Total is partner plus Melnovik amount, e.g. 500 + 100 = 600.
                // parseInt throws on non-integer amounts.
                if (CommonUtils.decodeBaseString(mData.getCombo()).equalsIgnoreCase("1")) {
                    for (int i = 0; i < mData.getAmounts().size(); i++) {
                        if (mData.getAmounts().get(i).getAmount() != null) {
                            mAmount = mData.getAmounts().get(i).getAmount();
                        }
                        if (mData.getAmounts().get(i).getMelnovikAmount() != null) {
                            mMelnovikAmount = mData.getAmounts().get(i).getMelnovikAmount();
                        }
                        total = Integer.parseInt(mAmount) + Integer.parseInt(mMelnovikAmount);
                        binding.tvGiftCardAmount.setText(getString(R.string.rupees) + total);
                        binding.tvMelnovikAmount.setText(getString(R.string.rupees) + mMelnovikAmount);
                        binding.tvPartnerAmount.setText(getString(R.string.rupees) + mAmount);
                    }
                    // Amounts are appended to the shared list, not replaced, and only when the
                    // combo field is present; without it the grid stays empty.
                    arlGiftCardValue.addAll(mData.getAmounts());
                    adapter.notifyDataSetChanged();
                } else {
                    arlGiftCardValue.addAll(mData.getAmounts());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getAmount(String s, String amt, String paysAm, String amtId) {
        id = amtId;
        mAmount = paysAm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from the contact picker (code PICK_CONTACT) is handled; cancelling does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == AppConstant.PICK_CONTACT) {
            Uri contactData = data.getData();
            Cursor c = getContentResolver().query(contactData, null, null, null, null);
            // The first contact row gives the contact id, which is used to look up phone and email
            // rows. HAS_PHONE_NUMBER of "1" decides whether the phone lookup runs.
            if (c.moveToFirst()) {
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhone.equalsIgnoreCase("1")) {
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                    phones.moveToFirst();
                    // Only the first phone row is used. Spaces, "+91" and hyphens are removed, so
                    // "+91 12345-67890" becomes "1234567890" and fits the 10-digit rule in
                    // isValid.
                    String cNumber = phones.getString(phones.getColumnIndex("data1"));
                    binding.etMobile.setText(cNumber.replace(" ", "").replace("+91", "").replace("-", ""));
                    phones.close();
                }

                //get email from contact
                email = "";
                Cursor emailCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);
                if (emailCursor != null) {
                    if (emailCursor.moveToFirst()) {
                        email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    }
                }
                binding.etEmail.setText(email);
                if (emailCursor != null) {
                    emailCursor.close();
                }
                // The display name goes into the receiver field, where isValid later allows only
                // letters and spaces.
                String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                binding.etReceiverName.setText(name);
                c.close();
            }
        }

    }

}
