/*
 * Shows a three-column grid of bookable dates for one ticket. The ticket, product and city ids
 * come from the launching intent. The ticket id is sent, base-encoded, to a date-details call.
 * setData decodes a successful reply into per-weekday open flags, opening times, amounts and a
 * count of days to skip. initView then walks from today plus the skipped days toward an end date
 * and adds one DateModel per open day to the list the adapter already holds, so setData must
 * finish before initView runs. Failed or empty replies show a dialog whose OK repeats the call.
 */
package com.melnovik.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.format.DateFormat;
import android.view.View;

import com.melnovik.R;
import com.melnovik.adapter.SelectDateAdapter;
import com.melnovik.databinding.ActivitySelectDateBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.model.DateModel;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.EventDetailResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectDateActivity extends BaseActivity {

    private ActivitySelectDateBinding binding;
    private Context mContext;

    /**
     * Backing list shared with the adapter built in setAdapter. initView appends to this same
     * instance and then notifies the adapter, so the field must keep pointing at the list the
     * adapter was given.
     */
    private List<DateModel> arlDate = new ArrayList<>();

    /**
     * Per-weekday open flags filled by setData, true only when the decoded field equals "1". A
     * weekday whose flag is false is left out of the grid, and since all start false every day
     * counts as closed until a reply sets them.
     */
    private boolean isSunday;
    private boolean isMonday;
    private boolean isTuesday;
    private boolean isWednesday;
    private boolean isThursday;
    private boolean isFriday;
    private boolean isSaturday;

    /**
     * Scratch values set for the current day inside the initView loop and copied into each
     * DateModel; between iterations they keep the last matched weekday's value.
     */
    private String amount;
    private String openingTime;

    /**
     * Decoded opening time per weekday; it stays null when the reply omits it, and that null is
     * then copied into the model for that day.
     */
    private String openingTimeSun;
    private String openingTimeMon;
    private String openingTimeTue;
    private String openingTimeWed;
    private String openingTimeThurs;
    private String openingTimeFri;
    private String openingTimeSat;

    /**
     * Decoded amount per weekday, kept as text; null when the reply never supplied it.
     */
    private String sunAmount;
    private String monAmount;
    private String tueAmount;
    private String wedAmount;
    private String thursAmount;
    private String friAmount;
    private String satAmount;

    private SelectDateAdapter adapter;

    private String ticketId;
    private String productId;
    private String cityId;

    /**
     * Days to skip before the first bookable date, as a decimal string, replaced from the reply's
     * ticket day skip when present. initView parses it with Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String dayToSkip = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_date);
        mContext = this;

        setToolbar();
        // Must run before setAdapter, which passes productId, ticketId and cityId into the adapter
        // when it is built; reading the extras later would leave the adapter with nulls.
        mGetIntent();

        setAdapter();
        setListeners();
        // When offline, the dialog's OK callback calls getDateApi without rechecking connectivity.
        if (CommonUtils.isOnline(mContext)) {
            getDateApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean result) {
                    getDateApi();
                }
            });
        }
    }

    @Override
    public void findIds() {

    }

    /**
     * Copies each extra only when it is present, so a missing extra leaves its field null.
     */
    private void mGetIntent() {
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
        }
    }

    private String format = "dd-MMM-yyyy";
    private Date currentDate;

    private void initView() {
        currentDate = CommonUtils.getCurrentDate(format);

        Date date;

        String today = CommonUtils.getCurrentDateString(format);

        // Overwrites the value from the line above. The first date walked is today plus dayToSkip
        // days; for example, "2" starts two days after today.
        currentDate = CommonUtils.addDays(today, Integer.parseInt(dayToSkip));

        // last date to display: 30 days after the skipped days
        date = CommonUtils.addDays(CommonUtils.skipDay(today, dayToSkip, format), 30);

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(currentDate);

        Calendar day = Calendar.getInstance();
        day.setTime(currentDate);

        Calendar endDay = Calendar.getInstance();
        endDay.setTime(date);

        // Walks one day at a time from the first bookable date. before() is strict, so the end
        // date itself is never added. Every branch below moves day forward one day, and that
        // is what ends the loop.
        while (day.before(endDay)) {
            // The weekday name is formatted in English so the English names compared below match
            // whatever the device locale; the displayed day keeps the device locale.
            String dateValue = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(day.getTime());

            // Picks this weekday's amount and opening time before deciding whether the day is
            // open. Exactly one of the seven English names matches, so amount and openingTime
            // always hold the current day's values here.
            if (dateValue.equalsIgnoreCase("monday")) {
                amount = monAmount;
                openingTime = openingTimeMon;
            }
            if (dateValue.equalsIgnoreCase("tuesday")) {
                amount = tueAmount;
                openingTime = openingTimeTue;
            }
            if (dateValue.equalsIgnoreCase("wednesday")) {
                amount = wedAmount;
                openingTime = openingTimeWed;
            }
            if (dateValue.equalsIgnoreCase("thursday")) {
                amount = thursAmount;
                openingTime = openingTimeThurs;
            }
            if (dateValue.equalsIgnoreCase("friday")) {
                amount = friAmount;
                openingTime = openingTimeFri;
            }
            if (dateValue.equalsIgnoreCase("saturday")) {
                amount = satAmount;
                openingTime = openingTimeSat;
            }
            if (dateValue.equalsIgnoreCase("sunday")) {
                amount = sunAmount;
                openingTime = openingTimeSun;
            }

            // A closed weekday only advances the day and adds nothing. Example: with isSunday
            // false and every other flag true, each Sunday in the range is passed over and the
            // grid holds the other six weekdays in date order.
            if (dateValue.equalsIgnoreCase("monday") && !isMonday) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else if (dateValue.equalsIgnoreCase("tuesday") && !isTuesday) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else if (dateValue.equalsIgnoreCase("wednesday") && !isWednesday) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else if (dateValue.equalsIgnoreCase("thursday") && !isThursday) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else if (dateValue.equalsIgnoreCase("friday") && !isFriday) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else if (dateValue.equalsIgnoreCase("saturday") && !isSaturday) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else if (dateValue.equalsIgnoreCase("sunday") && !isSunday) {
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                // Open day: the date text comes from CommonUtils.getDate, while the day name uses
                // Android's DateFormat with the device locale.
                String calenderDate = CommonUtils.getDate(day.getTime());

                DateModel model = new DateModel();
                model.setDay((String) DateFormat.format("EEEE", day));
                model.setDate(calenderDate);
                model.setTime(openingTime);
                model.setAmount(amount);

                arlDate.add(model);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(day.getTime());
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // One full refresh after the loop rather than one notification per added item.
        adapter.notifyDataSetChanged();
    }

    private void setAdapter() {
        // Three dates per row.
        binding.rvTicket.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new SelectDateAdapter(mContext, arlDate, productId, ticketId, cityId);
        binding.rvTicket.setAdapter(adapter);
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.select_date);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Finishes this screen and plays the slide-from-left exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void setListeners() {
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    /**
     * Only the toolbar menu icon is registered as a click source, and it acts as back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows a progress dialog, sends the ticket id base-encoded and handles the reply on
     * Retrofit's callback. Each error path shows the no-internet dialog whose OK reruns this
     * method, so every retry starts a fresh call with a new progress dialog.
     */
    private void getDateApi() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest request = new ApiRequest();
        request.setTicketId(CommonUtils.encodeBaseString(ticketId));

        Call<EventDetailResponse> call = APIExecutor.getApiService(mContext).calledAdventureDateDetails(request);
        call.enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    // The status is base-encoded and is decoded before comparison. "1" loads the
                    // data, "0" shows the server message, and any other value shows the message if
                    // there is one or else offers a retry.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", status);
                        if (status.equalsIgnoreCase("1")) {
                            setData(response.body());
                        } else if (status.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null) {
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            } else {
                                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                    @Override
                                    public void onSuccess(boolean result) {
                                        getDateApi();
                                    }
                                });
                            }

                        }
                    } else {
                        // A null body or a null or empty status is treated like a network problem
                        // and offers a retry.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean result) {
                                getDateApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean result) {
                            getDateApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {
                // Transport failure: the retry dialog is shown before the progress dialog is
                // hidden.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean result) {
                        getDateApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Decodes each field that is present. A null field leaves the previous value, which on the
     * first call is the default: false, null or "0". Weekday flags become true only for "1", so
     * "0" or any other text marks the day closed. All fields are set before initView reads them at
     * the end.
     */
    private void setData(EventDetailResponse body) {
        if (body.getTicketDaySkip() != null) {
            dayToSkip = CommonUtils.decodeBaseString(body.getTicketDaySkip());
        }

        if (body.getSunday() != null) {
            if (CommonUtils.decodeBaseString(body.getSunday()).equalsIgnoreCase("1")) {
                isSunday = true;
            } else {
                isSunday = false;
            }
        }

        if (body.getMonday() != null) {
            if (CommonUtils.decodeBaseString(body.getMonday()).equalsIgnoreCase("1")) {
                isMonday = true;
            } else {
                isMonday = false;
            }
        }

        if (body.getTuesday() != null) {
            if (CommonUtils.decodeBaseString(body.getTuesday()).equalsIgnoreCase("1")) {
                isTuesday = true;
            } else {
                isTuesday = false;
            }
        }

        if (body.getWednesday() != null) {
            if (CommonUtils.decodeBaseString(body.getWednesday()).equalsIgnoreCase("1")) {
                isWednesday = true;
            } else {
                isWednesday = false;
            }
        }

        if (body.getThursday() != null) {
            if (CommonUtils.decodeBaseString(body.getThursday()).equalsIgnoreCase("1")) {
                isThursday = true;
            } else {
                isThursday = false;
            }
        }

        if (body.getFriday() != null) {
            if (CommonUtils.decodeBaseString(body.getFriday()).equalsIgnoreCase("1")) {
                isFriday = true;
            } else {
                isFriday = false;
            }
        }

        if (body.getSaturday() != null) {
            if (CommonUtils.decodeBaseString(body.getSaturday()).equalsIgnoreCase("1")) {
                isSaturday = true;
            } else {
                isSaturday = false;
            }
        }

        // Times and amounts are stored as decoded strings without any format check.
        if (body.getSundayOpeningTime() != null) {
            openingTimeSun = CommonUtils.decodeBaseString(body.getSundayOpeningTime());
        }

        if (body.getMondayOpeningTime() != null) {
            openingTimeMon = CommonUtils.decodeBaseString(body.getMondayOpeningTime());
        }

        if (body.getTuesdayOpeningTime() != null) {
            openingTimeTue = CommonUtils.decodeBaseString(body.getTuesdayOpeningTime());
        }

        if (body.getWednesdayOpeningTime() != null) {
            openingTimeWed = CommonUtils.decodeBaseString(body.getWednesdayOpeningTime());
        }

        if (body.getThursdayOpeningTime() != null) {
            openingTimeThurs = CommonUtils.decodeBaseString(body.getThursdayOpeningTime());
        }

        if (body.getFridayOpeningTime() != null) {
            openingTimeFri = CommonUtils.decodeBaseString(body.getFridayOpeningTime());
        }

        if (body.getSaturdayOpeningTime() != null) {
            openingTimeSat = CommonUtils.decodeBaseString(body.getSaturdayOpeningTime());
        }

        if (body.getSundayAmount() != null) {
            sunAmount = CommonUtils.decodeBaseString(body.getSundayAmount());
        }

        if (body.getMondayAmount() != null) {
            monAmount = CommonUtils.decodeBaseString(body.getMondayAmount());
        }
        if (body.getTuesdayAmount() != null) {
            tueAmount = CommonUtils.decodeBaseString(body.getTuesdayAmount());
        }

        if (body.getWednesdayAmount() != null) {
            wedAmount = CommonUtils.decodeBaseString(body.getWednesdayAmount());
        }

        if (body.getThursdayAmount() != null) {
            thursAmount = CommonUtils.decodeBaseString(body.getThursdayAmount());
        }

        if (body.getFridayAmount() != null) {
            friAmount = CommonUtils.decodeBaseString(body.getFridayAmount());
        }

        if (body.getSaturdayAmount() != null) {
            satAmount = CommonUtils.decodeBaseString(body.getSaturdayAmount());
        }

        //after set data it's time to go for get date
        initView();
    }


}
