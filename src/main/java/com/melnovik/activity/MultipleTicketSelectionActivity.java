/*
 * Shows the tickets offered for a product, lets the user build a list of chosen ticket entries,
 * and passes that list on to the next booking screen. onCreate reads the ids from the intent,
 * binds two RecyclerViews to lists this activity owns, and calls getTicketsApi. Its response fills
 * the ticket list and, through setData, sets the flags that decide whether a form screen comes
 * before BookingDetailsActivity. The public addTicketDetail and removeTicketDetail keep
 * ticketsDetails and countTicket in step, and countTicket gates the Proceed button. A second path
 * starts from the permission result: it registers the user, sends a four-digit code and shows an
 * OTP dialog before booking.
 */
package com.melnovik.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melnovik.R;
import com.melnovik.adapter.MultipleTicketsAccountAdapter;
import com.melnovik.adapter.MultipleTicketsAdapter;
import com.melnovik.databinding.ActivityMultipleTicketSelectionBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkInterface;
import com.melnovik.model.TicketsDetails;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.EventDetailResponse;
import com.melnovik.retrofitwebservice.GetTicketModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.TypefaceUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MultipleTicketSelectionActivity extends BaseActivity {

    private ActivityMultipleTicketSelectionBinding binding;
    private MultipleTicketsAdapter adapterMultipleTickets;
    private MultipleTicketsAccountAdapter adapterMultipleTicketsAccount;
    /**
     * Each id keeps this default when the launching intent lacks that extra, and getTicketsApi
     * encodes and sends whatever value is here.
     */
    private String productId = "", ticketId = "";
    private Context mContext;
    /**
     * ticketsDetails is the list the account adapter displays and the list handed to the next
     * screen, with at most one entry per account name. ticketsDetailsAdd records every item ever
     * passed to addTicketDetail, and both update methods use it to find the entries to remove.
     */
    private ArrayList<TicketsDetails> ticketsDetails, ticketsDetailsAdd;
    private Bundle bundle;
    /**
     * Always set to ticketsDetails.size() by the two update methods; onClick refuses to proceed
     * while it is 0, and onResume re-enables the button when it is above 0.
     */
    private int countTicket;
    /**
     * The same list object is given to MultipleTicketsAdapter, so adding to it and calling
     * notifyDataSetChanged is how fetched tickets reach the screen.
     */
    private List<GetTicketModel> arlTickets = new ArrayList<>();
    /**
     * Holds the code made by sendOTP; the OTP dialog receives it, and a resend posts this same
     * value again rather than a new one.
     */
    private String otpValue;
    private String[] PERMISSIONS = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    /**
     * onRequestPermissionsResult handles request code 1, the same value as this field.
     */
    private int PERMISSION_ALL = 1;
    /**
     * These are what checkRegister and sendOTPApiExecute send; this class assigns them nowhere but
     * their declaration.
     */
    private String name = "", email = "", mobile = "";
    /**
     * Every flag starts false and is only changed by setData. isForm picks the screen Proceed
     * opens, and the others are passed to FormActivity as its form_* extras.
     */
    private boolean isForm = false, isFormName = false, isFormEmail = false, isFormMobile = false,
            isFormGender = false, isFormDob = false, isFormEmergencyMobile = false, isFormEmergencyName = false, isFormTShirtSize = false, isFormCoachName = false,
            isFormTeamName = false, isFormOrganizationName = false;
    private String cityId = "", date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the intent must be read before getTicketsApi builds its
        // request, and setAdapter must run first so the response callback has an adapter to
        // notify.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multiple_ticket_selection);
        mContext = MultipleTicketSelectionActivity.this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        ticketsDetails = new ArrayList<>();
        ticketsDetailsAdd = new ArrayList<>();
        setToolbar();
        findIds();
        mGetIntent();
        setAdapter();
        init();
        // When offline, no request is made yet; pressing OK in the no-internet dialog calls
        // getTicketsApi without checking the connection again.
        if (CommonUtils.isOnline(mContext)) {
            getTicketsApi();
        }else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOk) {
                    getTicketsApi();
                }
            });
        }
        setListeners();
    }

    /****
     * initialize component.
     *****/
    private void init() {
        // Proceed starts in the disabled look until a ticket entry exists; addTicketDetail,
        // removeTicketDetail, onClick and onResume change it after that.
        CommonUtils.setDisableStateColor(binding.btnProceed, mContext);
    }

    /***
     * Get Data through intent.
     ****/
    private void mGetIntent() {
        // Each extra is copied only when present, so a missing key leaves the field at its
        // default.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("ticket_id") != null) {
                ticketId = getIntent().getStringExtra("ticket_id");
            }
            if (getIntent().getStringExtra("product_id") != null) {
                productId = getIntent().getStringExtra("product_id");
            }
            if (getIntent().getStringExtra("city") != null) {
                cityId = getIntent().getStringExtra("city");
            }
            if (getIntent().getStringExtra("date") != null) {
                date = getIntent().getStringExtra("date");
            }
        }
    }

    /**
     * It is used to set Recyler view adapter.
     */
    private void setAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.recyclerMultipleTicket.setLayoutManager(mLayoutManager);
        // Nested scrolling is turned off for both lists, so they scroll with their parent.
        binding.recyclerMultipleTicket.setNestedScrollingEnabled(false);
        binding.recyclerMultipleTicket.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets arlTickets itself, so later addAll calls on that list change what it
        // shows.
        adapterMultipleTickets = new MultipleTicketsAdapter(mContext, arlTickets);
        binding.recyclerMultipleTicket.setAdapter(adapterMultipleTickets);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(mContext);
        binding.recyclerMultipleTicketAccount.setLayoutManager(mLayoutManager1);
        binding.recyclerMultipleTicketAccount.setNestedScrollingEnabled(false);
        // Like the ticket list, the account adapter is bound to ticketsDetails itself, so
        // addTicketDetail and removeTicketDetail only need to call notifyDataSetChanged after
        // changing it.
        adapterMultipleTicketsAccount = new MultipleTicketsAccountAdapter(mContext, ticketsDetails);
        binding.recyclerMultipleTicketAccount.setAdapter(adapterMultipleTicketsAccount);
        binding.recyclerMultipleTicketAccount.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void findIds() {

    }

    /**
     * Assign a listener to this activity's views.
     */
    @Override
    public void setListeners() {
        // The activity is the click listener for both views, and onClick tells them apart by view
        // id.
        binding.btnProceed.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    /**
     * Set the header title for this screen.
     */
    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.select_your_ticket);
        // The menu icon is made visible here and handled in onClick as a back action.
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    /****
     * Perform click operation
     *****/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_proceed:
                // Clicking Proceed with no entries only shows a snackbar. The button may look
                // disabled but still receives clicks, so this check is the real gate.
                if (countTicket != 0) {
                    // With isForm set, the user goes to FormActivity with every field flag from
                    // setData. Otherwise BookingDetailsActivity opens directly with the same base
                    // extras, including ticket_type "multiple".
                    if (isForm) {
                        Intent intent = new Intent(mContext, FormActivity.class);
                        bundle = new Bundle();
                        // ticketsDetails is an ArrayList, which is Serializable, so the whole
                        // entry list travels in the bundle.
                        bundle.putSerializable("tickets_details", ticketsDetails);
                        bundle.putString("ticket_id", ticketId);
                        bundle.putString("product_id", productId);
                        bundle.putString("date", date);
                        bundle.putString("ticket_type", "multiple");
                        bundle.putBoolean("form_name", isFormName);
                        bundle.putBoolean("form_dob", isFormDob);
                        bundle.putBoolean("form_email", isFormEmail);
                        bundle.putBoolean("form_mobile", isFormMobile);
                        bundle.putBoolean("form_gender", isFormGender);
                        bundle.putBoolean("form_emergency_mobile", isFormEmergencyMobile);
                        bundle.putBoolean("form_emergency_name", isFormEmergencyName);

                        bundle.putBoolean("form_org_name", isFormOrganizationName);
                        bundle.putBoolean("form_team_name", isFormTeamName);
                        bundle.putBoolean("form_coach_name", isFormCoachName);
                        bundle.putBoolean("form_shirt_size", isFormTShirtSize);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else {
                        Intent intent = new Intent(mContext, BookingDetailsActivity.class);
                        bundle = new Bundle();
                        bundle.putSerializable("tickets_details", ticketsDetails);
                        bundle.putString("ticket_id", ticketId);
                        bundle.putString("product_id", productId);
                        bundle.putString("date", date);
                        bundle.putString("ticket_type", "multiple");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }
                    // After leaving, the button is shown as disabled; onResume switches it back to
                    // enabled when the user returns with entries still selected.
                    CommonUtils.setDisableStateColor(binding.btnProceed, mContext);
                } else {
                    CommonUtils.showSnackbar(v, getString(R.string.select_ticket));
                }
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 1 is handled. A granted first result leads to checkRegister when
            // online, and any other outcome shows a toast.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CommonUtils.isOnline(mContext)) {
                        checkRegister();
                    } else {
                        CommonUtils.showDialog("Internet not available.", mContext);
                    }
                } else {
                    CommonUtils.showToast(mContext, getString(R.string.location_not_enable));
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This restores the enabled look that onClick removed before opening the next screen, as
        // long as entries remain.
        if (countTicket > 0) {
            CommonUtils.setEnableStateColor(binding.btnProceed, mContext);
        }
    }

    /**
     * Posts the stored name, email and mobile, each passed through CommonUtils.encodeBaseString,
     * with device type "2" and the saved device_id in both the device and FCM token fields. The
     * device token copy is trimmed and the FCM copy is not.
     */
    private void checkRegister() {

        CommonUtils.showProgressDialog(mContext);
        ApiRequest request = new ApiRequest();
        request.setName(CommonUtils.encodeBaseString(name));
        request.setEmail(CommonUtils.encodeBaseString(email));
        request.setMobile(CommonUtils.encodeBaseString(mobile));
        request.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id").trim()));
        request.setDeviceType(CommonUtils.encodeBaseString("2"));
        request.setFcmToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id")));
        APIExecutor.getApiService(mContext).calledCheckRegister(request).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    // A missing body or an empty status is treated like a bad connection.
                    // Otherwise the decoded status picks the branch: "1" is success, "0" shows the
                    // server message, and any other value shows the message if there is one.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", response_code);
                        if (response_code.equalsIgnoreCase("1")) {

                            // Each user value is decoded and saved to preferences only when the
                            // response includes it, so a missing field leaves any earlier saved
                            // value in place.
                            if (response.body().getUserId() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_id", CommonUtils.decodeBaseString(response.body().getUserId()));
                            }

                            if (response.body().getName() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_name", CommonUtils.decodeBaseString(response.body().getName()));
                            }

                            if (response.body().getImage() != null) {
                                PreferenceManager.saveStringPreferences(mContext, "user_image", CommonUtils.decodeBaseString(response.body().getImage()));
                            }
                            // sendOTP only starts an asynchronous request, so the dialog opens at
                            // once with the new code without waiting for the send to finish.
                            sendOTP();
                            CommonUtils.showOTPDialog(mContext, otpValue, new CallbackOkInterface() {
                                @Override
                                public void onSuccess(boolean isOK) {
                                    // Confirming the OTP always opens BookingDetailsActivity with
                                    // the base extras, without checking isForm the way onClick
                                    // does.
                                    Intent intent = new Intent(mContext, BookingDetailsActivity.class);
                                    bundle = new Bundle();
                                    bundle.putSerializable("tickets_details", ticketsDetails);
                                    bundle.putString("ticket_id", ticketId);
                                    bundle.putString("product_id", productId);
                                    bundle.putString("date", date);
                                    bundle.putString("ticket_type", "multiple");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                                }

                                @Override
                                public void onClick(boolean isClick) {
                                    // The dialog's click callback resends through
                                    // sendOTPApiExecute, which posts the existing otpValue and
                                    // makes no new code.
                                    sendOTPApiExecute();
                                }
                            });
                        } else if (response_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                            }
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.hideProgressDialog();
                // Any network failure offers a retry that runs the whole registration request
                // again.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        checkRegister();
                    }
                });
            }
        });
    }

    /**
     * Builds a four-character string, each character drawn uniformly from the ten digits by
     * SecureRandom, so the result runs from "0000" to "9999", for example "0417". It stores the
     * result in otpValue before sending.
     */
    private void sendOTP() {
        char[] chars = "0123456789".toCharArray();
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        otpValue = sb.toString();

        sendOTPApiExecute();
    }

    private void sendOTPApiExecute() {
        ApiRequest request = new ApiRequest();
        // The request carries the mobile number and the current code, each encoded with
        // CommonUtils.encodeBaseString. It uses getApiServiceLogin() instead of the context-based
        // service used by the other calls.
        request.setMobile(CommonUtils.encodeBaseString(mobile));
        request.setOtp(CommonUtils.encodeBaseString(otpValue));
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiServiceLogin().calledSendOTP(request).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());

                        if (response_code.equalsIgnoreCase("1")) {
                            // OTP sent; nothing else to do
                        } else if (response_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A failed send only hides the progress dialog, so the user gets no message and
                // the OTP dialog stays open.
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Overriding OnSupportNavigateUp() method for navigating between activity
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Overriding OnBackPressed() method for Navigating between activity
     */
    @Override
    public void onBackPressed() {
        // finish() follows super.onBackPressed(), and the reverse slide is set so leaving animates
        // the opposite way to arriving.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Sends the four ids, each encoded with CommonUtils.encodeBaseString. On status "1" with a
     * non-empty ticket list, it appends the tickets to arlTickets, refreshes the adapter and
     * applies the form flags. A missing body, empty status or network failure offers a dialog
     * whose OK calls this method again.
     */
    private void getTicketsApi() {

        CommonUtils.showProgressDialog(mContext);
        ApiRequest request = new ApiRequest();
        request.setTicketId(CommonUtils.encodeBaseString(ticketId));
        request.setProductId(CommonUtils.encodeBaseString(productId));
        request.setCityId(CommonUtils.encodeBaseString(cityId));
        request.setDate(CommonUtils.encodeBaseString(date));
        APIExecutor.getApiService(mContext).calledTickets(request).enqueue(new retrofit2.Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", response_code);
                        if (response_code.equalsIgnoreCase("1")) {
                            // setData runs only when at least one ticket comes back, so an empty
                            // or missing list leaves every form flag false and Proceed goes
                            // straight to booking.
                            if (response.body().getGetTickets() != null) {
                                if (response.body().getGetTickets().size() > 0) {
                                    // addAll appends and does not replace. The retry paths are
                                    // reached only when nothing was added, so retries do not add
                                    // the same tickets twice.
                                    arlTickets.addAll(response.body().getGetTickets());
                                    adapterMultipleTickets.notifyDataSetChanged();
                                    setData(response.body());
                                }
                            }
                        } else if (response_code.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean isOk) {
                                        getTicketsApi();
                                    }
                                });
                            }
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                getTicketsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            getTicketsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {
                // Here the retry dialog is shown before the progress dialog is hidden, which is
                // the reverse of the order in onResponse.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        getTicketsApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Each flag is changed only when its field is present. The field is decoded with
     * CommonUtils.decodeBaseString, and the flag is true only when the result equals "1" ignoring
     * case, so "0" or any other text gives false. A null field keeps the flag's current value.
     */
    private void setData(EventDetailResponse response) {
        if (response.getForm() != null) {
            if (CommonUtils.decodeBaseString(response.getForm()).equalsIgnoreCase("1")) {
                isForm = true;
            } else {
                isForm = false;
            }
        }

        if (response.getFormName() != null) {
            if (CommonUtils.decodeBaseString(response.getFormName()).equalsIgnoreCase("1")) {
                isFormName = true;
            } else {
                isFormName = false;
            }
        }

        if (response.getFormEmail() != null) {
            if (CommonUtils.decodeBaseString(response.getFormEmail()).equalsIgnoreCase("1")) {
                isFormEmail = true;
            } else {
                isFormEmail = false;
            }
        }

        if (response.getFormMobile() != null) {
            if (CommonUtils.decodeBaseString(response.getFormMobile()).equalsIgnoreCase("1")) {
                isFormMobile = true;
            } else {
                isFormMobile = false;
            }
        }

        if (response.getFormGender() != null) {
            if (CommonUtils.decodeBaseString(response.getFormGender()).equalsIgnoreCase("1")) {
                isFormGender = true;
            } else {
                isFormGender = false;
            }
        }

        if (response.getFormDob() != null) {
            if (CommonUtils.decodeBaseString(response.getFormDob()).equalsIgnoreCase("1")) {
                isFormDob = true;
            } else {
                isFormDob = false;
            }
        }

        if (response.getFormEmergencyMobile() != null) {
            if (CommonUtils.decodeBaseString(response.getFormEmergencyMobile()).equalsIgnoreCase("1")) {
                isFormEmergencyMobile = true;
            } else {
                isFormEmergencyMobile = false;
            }
        }

        if (response.getFormEmergencyName() != null) {
            if (CommonUtils.decodeBaseString(response.getFormEmergencyName()).equalsIgnoreCase("1")) {
                isFormEmergencyName = true;
            } else {
                isFormEmergencyName = false;
            }
        }
        if (response.getFormTShirtSize() != null) {
            if (CommonUtils.decodeBaseString(response.getFormTShirtSize()).equalsIgnoreCase("1")) {
                isFormTShirtSize = true;
            } else {
                isFormTShirtSize = false;
            }
        }
        if (response.getFormOrganizationName() != null) {
            if (CommonUtils.decodeBaseString(response.getFormOrganizationName()).equalsIgnoreCase("1")) {
                isFormOrganizationName = true;
            } else {
                isFormOrganizationName = false;
            }
        }
        if (response.getFormTeamName() != null) {
            if (CommonUtils.decodeBaseString(response.getFormTeamName()).equalsIgnoreCase("1")) {
                isFormTeamName = true;
            } else {
                isFormTeamName = false;
            }
        }
        if (response.getFormCoachName() != null) {
            if (CommonUtils.decodeBaseString(response.getFormCoachName()).equalsIgnoreCase("1")) {
                isFormCoachName = true;
            } else {
                isFormCoachName = false;
            }
        }
    }

    /**
     * Called with one ticket entry. It logs the item in ticketsDetailsAdd, drops from
     * ticketsDetails every logged entry whose account name matches ignoring case, then adds the
     * item. For example, passing "Adult x 2" and later "Adult x 3" for the same name leaves only
     * the second.
     */
    public void addTicketDetail(TicketsDetails item) {
        ticketsDetailsAdd.add(item);
        // The loop covers the full log, including the item just added, so earlier objects for that
        // name are removed too. ticketsDetailsAdd itself is never pruned and keeps growing.
        for (TicketsDetails ticketDetails : ticketsDetailsAdd) {
            if (ticketDetails.getTvTicketAccountName().equalsIgnoreCase(item.getTvTicketAccountName())) {
                ticketsDetails.remove(ticketDetails);
            }
        }
        ticketsDetails.add(item);
        // Sorts by the number after " x " in each detail text, smallest first. "VIP x 1" comes
        // before "Adult x 3". Every detail string must contain " x " followed by an integer, or
        // split and parseInt throw.
        Collections.sort(ticketsDetails, new Comparator<TicketsDetails>() {
            @Override
            public int compare(TicketsDetails o1, TicketsDetails o2) {
                String item1[] = o1.getTvTicketAccountDeatil().split(" x ");
                String item2[] = o2.getTvTicketAccountDeatil().split(" x ");
                return Integer.parseInt(item1[1]) - Integer.parseInt(item2[1]);
            }
        });

        // countTicket is always reset from the list size, so it counts distinct account entries
        // and not the quantities in their detail text.
        countTicket = ticketsDetails.size();
        if (ticketsDetails.size() >= 0) {
            // Adding an entry always shows the detail card and enables the Proceed look.
            binding.cvTicketDetail.setVisibility(View.VISIBLE);
            CommonUtils.setEnableStateColor(binding.btnProceed, mContext);
        } else {
            binding.cvTicketDetail.setVisibility(View.GONE);
            CommonUtils.setDisableStateColor(binding.btnProceed, mContext);

        }
        adapterMultipleTicketsAccount.notifyDataSetChanged();
    }

    /**
     * Removes from ticketsDetails every logged entry whose account name matches the given item,
     * ignoring case. It leaves ticketsDetailsAdd unchanged, so a name added again later can still
     * be matched.
     */
    public void removeTicketDetail(TicketsDetails item) {
        for (TicketsDetails ticketDetails : ticketsDetailsAdd) {
            if (ticketDetails.getTvTicketAccountName().equalsIgnoreCase(item.getTvTicketAccountName())) {
                ticketsDetails.remove(ticketDetails);
            }
        }
        // Applies the same ascending sort as addTicketDetail, which needs the same " x " format in
        // every remaining detail text.
        Collections.sort(ticketsDetails, new Comparator<TicketsDetails>() {
            @Override
            public int compare(TicketsDetails o1, TicketsDetails o2) {
                String item1[] = o1.getTvTicketAccountDeatil().split(" x ");
                String item2[] = o2.getTvTicketAccountDeatil().split(" x ");
                return Integer.parseInt(item1[1]) - Integer.parseInt(item2[1]);
            }
        });
        countTicket = ticketsDetails.size();
        // Once the last entry is removed, the detail card is hidden and Proceed is shown as
        // disabled, matching countTicket becoming 0.
        if (ticketsDetails.size() > 0) {
            binding.cvTicketDetail.setVisibility(View.VISIBLE);
            CommonUtils.setEnableStateColor(binding.btnProceed, mContext);
        } else {
            binding.cvTicketDetail.setVisibility(View.GONE);
            CommonUtils.setDisableStateColor(binding.btnProceed, mContext);
        }
        adapterMultipleTicketsAccount.notifyDataSetChanged();
    }
}
