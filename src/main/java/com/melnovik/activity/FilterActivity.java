/*
 * Lets the user filter events by a day chip (all, today, tomorrow, this week, this month) or by a
 * from/to date range, and pick a price or sort chip (low to high, high to low, popular, free).
 * onCreate reads the current filter from the launching intent and lights the matching buttons,
 * then clickView wires the listeners. Apply checks the input and returns from_date, to_date, day
 * and price as RESULT_OK extras, while the slide-down button returns RESULT_CANCELED. Day chips
 * and dates exclude each other: picking a date sets day to "NO", and tapping a chip resets both
 * dates to the select label. mGetIntent must run before clickView, because clickView reads
 * fromDate1, toDate1, day and the filter buttons that mGetIntent sets.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.transition.ArcMotion;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.DatePicker;

import com.melnovik.R;
import com.melnovik.databinding.ActivityFilterBinding;
import com.melnovik.fragment.EventsFragment;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.MorphDialogToFab;
import com.melnovik.util.MorphFabToDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FilterActivity extends BaseActivity {
    /**
     * Generated binding for activity_filter; every view in this activity is reached through it.
     */
    private ActivityFilterBinding binding;

    private Context mContext;
    /**
     * The day chip value sent back as the "day" extra, or "NO" once activeDays is called without a
     * day, as happens after a date pick.
     */
    private String day = "";
    /**
     * Dates sent back to the caller: yyyy-MM-dd after a pick, the incoming extra, an empty string,
     * or the select label after a chip tap.
     */
    private String fromDate = "";
    private String toDate = "";
    /**
     * Price value sent back as the "price" extra; activePrice and the end of clickView write it.
     */
    private String price = "";
    /**
     * Non-null only while the incoming from_date is in use; the pickers then parse fromDate/toDate
     * as yyyy-MM-dd instead of reading the calendars.
     */
    private String from;

    /**
     * Buttons that clickView lights when it first runs.
     */
    private Button priceFilter, dayFilter;
    /**
     * Stays 0 until clickView's first pass fills in the default buttons.
     */
    private int flag;
    /**
     * Day value from the last chip tap or the intent; clickView switches on it.
     */
    private String dayFilterString;
    /**
     * Display text for the date buttons: dd MMM yyyy after a pick, the incoming extra, or the
     * select label.
     */
    private String fromDate1;
    private String toDate1;
    /**
     * Price value chosen through a chip or the intent; empty means none was recognised.
     */
    private String priceFilterString = "";

    private int mValue = 0;

    /**
     * mMyCalendar holds the last picked from date and sets the start date of both pickers;
     * mMyCalendarTo holds the last picked to date.
     */
    private Calendar mMyCalendar = Calendar.getInstance();
    private Calendar mMyCalendarTo = Calendar.getInstance();

    /**
     * sdf_from formats text for the buttons and sdf_from1 the yyyy-MM-dd values sent back;
     * Locale.US keeps month abbreviations and digits the same on every device.
     */
    private SimpleDateFormat sdf_from, sdf_from1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and creates the binding, so it must come before any call below that
        // touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        mContext = this;

        sdf_from = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        sdf_from1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        setToolbar();
        // Fills the fields that clickView later reads, so it must run first.
        mGetIntent();
        initAnimation();
        setListeners();
        clickView();

    }

    private void mGetIntent() {
        if (getIntent() != null) {

            // The incoming from_date is kept for display in fromDate1 and also in from, which
            // tells the pickers to parse the stored dates as yyyy-MM-dd. fromDate and toDate keep
            // the incoming values until a date is picked or a day chip resets them.
            if (getIntent().getStringExtra("from_date") != null && !getIntent().getStringExtra("from_date").equalsIgnoreCase("")) {
                from = getIntent().getStringExtra("from_date");
                binding.btnFromDate.setText(getIntent().getStringExtra("from_date"));
                fromDate1 = getIntent().getStringExtra("from_date");
                fromDate = getIntent().getStringExtra("from_date");
            } else {
                fromDate1 = getString(R.string.select);
                binding.btnFromDate.setText(R.string.select);
            }
            if (getIntent().getStringExtra("to_date") != null && !getIntent().getStringExtra("to_date").equalsIgnoreCase("")) {
                toDate1 = getIntent().getStringExtra("to_date");
                toDate = getIntent().getStringExtra("to_date");
                binding.btnToDate.setText(getIntent().getStringExtra("to_date"));
            } else {
                toDate1 = getString(R.string.select);
                binding.btnToDate.setText(R.string.select);
            }

            // A price value that matches no case leaves priceFilter null and priceFilterString
            // empty, so clickView lights Popular and sets price to "popular".
            if (getIntent().getStringExtra("price") != null) {
                price = getIntent().getStringExtra("price");

                switch (price) {

                    case "low_to_high":
                        priceFilter = binding.btnLowToHigh;
                        priceFilterString = "low_to_high";
                        activePrice(binding.btnLowToHigh, price);
                        break;
                    case "high_to_low":
                        priceFilterString = "high_to_low";
                        priceFilter = binding.btnHighToLow;
                        activePrice(binding.btnHighToLow, price);
                        break;
                    case "popular":
                        priceFilterString = "popular";
                        priceFilter = binding.btnPopular;
                        activePrice(binding.btnPopular, price);
                        break;
                    case "free":
                        priceFilterString = "free";
                        priceFilter = binding.btnFree;
                        activePrice(binding.btnFree, price);
                        break;
                    // "NO" lights Popular; activePrice briefly stores "NO" in price, but clickView
                    // replaces it with priceFilterString, "popular".
                    case "NO":
                        priceFilterString = "popular";
                        priceFilter = binding.btnPopular;
                        activePrice(binding.btnPopular, price);
                        break;

                }
            }
            // Each recognised chip value goes through activeDay, which resets any dates read above
            // to the select label, so an incoming day chip overrides incoming dates.
            if (getIntent().getStringExtra("day") != null) {
                day = getIntent().getStringExtra("day");

                switch (day) {
                    case "today":
                        dayFilter = binding.btnToday;
                        activeDay(binding.btnToday, day);
                        break;
                    case "all":
                        dayFilter = binding.btnAll;
                        activeDay(binding.btnAll, day);
                        break;
                    case "tomorrow":
                        dayFilter = binding.btnTomorrow;
                        activeDay(binding.btnTomorrow, day);
                        break;
                    case "this_week":
                        dayFilter = binding.btnThisWeek;
                        activeDay(binding.btnThisWeek, day);
                        break;
                    case "this_month":
                        dayFilter = binding.btnThisMonth;
                        activeDay(binding.btnThisMonth, day);
                        break;
                    // "NO" means a date range was in use, so day falls back to "all" with the All
                    // button as dayFilter. activeDay is called only when fromDate1 is null, which
                    // keeps the dates read above.
                    case "NO":
                        dayFilter = binding.btnAll;
                        day = "all";
                        if (fromDate1 == null) {
                            activeDay(binding.btnAll, day);
                        }
                        break;

                }
            }

        }
    }

    @Override
    public void findIds() {

    }

    @Override
    public void setToolbar() {

    }

    /**
     * The shared element transition APIs exist from Lollipop on, so older devices open without the
     * morph.
     */
    private void initAnimation() {
        // Shared Element Transitions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Set up shared element transitions
            setupSharedElementTransitions();
        }
    }


    @Override
    public void setListeners() {
        // Only the slide-down button goes to this activity's onClick; clickView gives every other
        // button its own listener.
        binding.btnSlideDown.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_slide_down) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Shows the floating button on the events screen again once this screen closes.
        EventsFragment.showFab();
    }

    /**
     * The enter morph (button to dialog) and the return morph (dialog to button) share one arc
     * path and one fast-out-slow-in interpolator. The 50 degree minimum angles make the path curve
     * rather than run straight. Both target the container when the binding has one.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransitions() {

        Interpolator mInterPolator;
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);
        mInterPolator = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);
        MorphFabToDialog sharedEnter = new MorphFabToDialog();
        sharedEnter.setPathMotion(arcMotion);
        sharedEnter.setInterpolator(mInterPolator);

        MorphDialogToFab sharedExit = new MorphDialogToFab();
        sharedExit.setPathMotion(arcMotion);
        sharedExit.setInterpolator(mInterPolator);
        if (binding.container != null) {
            sharedEnter.addTarget(binding.container);
            sharedExit.addTarget(binding.container);
        }

        getWindow().setSharedElementEnterTransition(sharedEnter);
        getWindow().setSharedElementReturnTransition(sharedExit);
    }

    /**
     * Closes without a filter result. From Lollipop on, finishAfterTransition plays the return
     * morph. Older devices have no morph, so the floating button is shown here directly.
     */
    private void dismiss() {

        setResult(Activity.RESULT_CANCELED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.finishAfterTransition(((Activity) mContext));
        } else {
            // Pre Lollipop
            EventsFragment.showFab();
            this.finish();
        }
    }

    private void clickView() {
        // First pass only: if the intent chose no day or price button, All and Popular become the
        // defaults, and the day from the intent seeds dayFilterString.
        if (flag == 0) {
            if (dayFilter == null)
                dayFilter = binding.btnAll;

            if (priceFilter == null)
                priceFilter = binding.btnPopular;
            dayFilterString = day;
            flag = 1;
        }
        // dayFilters stores the chip for dayFilterString as dayFilter and pairs priceFilter with
        // priceFilterString. An empty day, with no matching case, leaves both as they are.
        switch (dayFilterString) {
            case "today":
                dayFilters(binding.btnToday);
                break;
            case "all":
                dayFilters(binding.btnAll);
                break;
            case "tomorrow":
                dayFilters(binding.btnTomorrow);
                break;
            case "this_week":
                dayFilters(binding.btnThisWeek);
                break;
            case "this_month":
                dayFilters(binding.btnThisMonth);
                break;
        }

        // When both date buttons hold dates, each block calls activeDays(null, null), so no chip
        // is lit and day becomes "NO". When neither holds a date, dayFilter is lit with the
        // current day.
        if (!fromDate1.equalsIgnoreCase(getString(R.string.select))) {
            binding.btnFromDate.setText(fromDate1);
            activeDays(null, null);
        } else {
            activeDays(dayFilter, day);
        }

        if (!toDate1.equalsIgnoreCase(getString(R.string.select))) {
            binding.btnToDate.setText(toDate1);
            activeDays(null, null);
        } else {
            activeDays(dayFilter, day);
        }
        // priceFilter is non-null here because the first pass above defaulted it to Popular.
        activePrice(priceFilter, price);
        binding.btnFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the from picker; setDatePicker caps it by the to date when one is shown.
                mValue = 0;
                setDatePicker();
            }
        });

        binding.btnToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the to picker; setDatePickerTo sets its earliest date from the from date
                // when one is shown.
                mValue = 1;
                setDatePickerTo();
            }
        });

        // Each chip goes through activeDay, which also clears the date range, so the two kinds of
        // filter never both apply.
        binding.btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activeDay(binding.btnAll, "all");
            }
        });

        binding.btnToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeDay(binding.btnToday, "today");
            }
        });
        binding.btnTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeDay(binding.btnTomorrow, "tomorrow");
            }
        });
        binding.btnThisWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeDay(binding.btnThisWeek, "this_week");
            }
        });
        binding.btnThisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeDay(binding.btnThisMonth, "this_month");
            }
        });
        // Each price chip sets price through activePrice and also records priceFilterString, which
        // dayFilters reads.
        binding.btnLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activePrice(binding.btnLowToHigh, "low_to_high");
                priceFilterString = "low_to_high";
            }
        });
        binding.btnHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activePrice(binding.btnHighToLow, "high_to_low");
                priceFilterString = "high_to_low";
            }
        });
        binding.btnPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activePrice(binding.btnPopular, "popular");
                priceFilterString = "popular";

            }
        });
        binding.btnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activePrice(binding.btnFree, "free");
                priceFilterString = "free";
            }
        });
        // Runs once at setup. An empty priceFilterString means no recognised incoming price, so
        // price falls back to "popular"; later taps change price through activePrice.
        if (priceFilterString.equalsIgnoreCase("")) {
            price = "popular";

        } else {
            price = priceFilterString;

        }
        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extras are sent as they stand: after a chip tap, fromDate and toDate hold
                // the select label, and after a date pick, day holds "NO".
                if (isAllValid()) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("from_date", fromDate);
                    returnIntent.putExtra("to_date", toDate);
                    returnIntent.putExtra("day", day);
                    returnIntent.putExtra("price", price);
                    setResult(RESULT_OK, returnIntent);
                    // Same closing path as dismiss, but with RESULT_OK and the filter extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityCompat.finishAfterTransition(((Activity) mContext));
                    } else {
                        // Pre Lollipop
                        EventsFragment.showFab();
                        finish();
                    }
                }
            }
        });
    }


    private void setDatePicker() {
        // Opens on mMyCalendar, today until a from date is picked.
        DatePickerDialog datePicker = new DatePickerDialog(mContext, R.style.DatePickerTheme, date, mMyCalendar.get(Calendar.YEAR), mMyCalendar.get(Calendar.MONTH), mMyCalendar.get(Calendar.DAY_OF_MONTH));
        // The earliest date is now minus one second, so today can be picked but past days cannot.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        if (!binding.btnToDate.getText().toString().equalsIgnoreCase(getString(R.string.select))) {
            // While from still holds the incoming from_date, the cap comes from toDate parsed as
            // yyyy-MM-dd. A parse failure is only logged and leaves no cap. A successful parse
            // clears from, so later openings cap at mMyCalendarTo.
            if (from != null) {
                try {
                    Date date = sdf_from1.parse(toDate);
                    datePicker.getDatePicker().setMaxDate(date.getTime());
                    from = null;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                // Caps the from date at the last picked to date.
                datePicker.getDatePicker().setMaxDate(mMyCalendarTo.getTimeInMillis());
            }
        }
        datePicker.show();
    }

    /**
     * Also opens on mMyCalendar, so the to picker starts at the chosen from date.
     */
    private void setDatePickerTo() {
        DatePickerDialog datePicker = new DatePickerDialog(mContext, R.style.DatePickerTheme, dateTo, mMyCalendar.get(Calendar.YEAR), mMyCalendar.get(Calendar.MONTH), mMyCalendar.get(Calendar.DAY_OF_MONTH));

        // The earliest date is set only while the from button shows a date; with no from date, any
        // earlier day can be picked.
        if (!binding.btnFromDate.getText().toString().equalsIgnoreCase(getString(R.string.select)))
            if (from != null) {
                try {
                    // Unlike setDatePicker, this branch leaves from set, so every opening
                    // re-parses the stored fromDate.
                    Date date = sdf_from1.parse(fromDate);
                    datePicker.getDatePicker().setMinDate(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                // The to date can be no earlier than the last picked from date.
                datePicker.getDatePicker().setMinDate(mMyCalendar.getTimeInMillis());
            }
        datePicker.show();
    }

    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // DatePicker gives a month from 0 to 11, as Calendar.MONTH uses, so the month is set
            // without adjustment.
            mMyCalendar.set(Calendar.YEAR, year);
            mMyCalendar.set(Calendar.MONTH, monthOfYear);
            mMyCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Picking a date clears all day chips and sets day to "NO", so the filter sent back is
            // the date range.
            activeDays(null, null);
            // One pick yields two strings: yyyy-MM-dd in fromDate for the caller and dd MMM yyyy
            // in fromDate1 and on the button.
            fromDate = String.valueOf(sdf_from1.format(mMyCalendar.getTime()));
            fromDate1 = String.valueOf(sdf_from.format(mMyCalendar.getTime()));
            binding.btnFromDate.setText(String.valueOf(sdf_from.format(mMyCalendar.getTime())));
        }
    };
    private DatePickerDialog.OnDateSetListener dateTo = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            // Same as the from listener, but writes mMyCalendarTo, which caps later from pickers.
            mMyCalendarTo.set(Calendar.YEAR, year);
            mMyCalendarTo.set(Calendar.MONTH, monthOfYear);
            mMyCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            activeDays(null, null);
            toDate = String.valueOf(sdf_from1.format(mMyCalendarTo.getTime()));
            toDate1 = String.valueOf(sdf_from.format(mMyCalendarTo.getTime()));
            binding.btnToDate.setText(String.valueOf(sdf_from.format(mMyCalendarTo.getTime())));
        }
    };

    /**
     * Clears any date range by setting both buttons and all four date strings to the select label,
     * then lights the chip. It stores the day in both day and dayFilterString. mMyCalendar is not
     * reset, so the pickers still open on the last picked date.
     */
    private void activeDay(Button button, String day) {
        binding.btnFromDate.setText(R.string.select);
        binding.btnToDate.setText(R.string.select);
        fromDate = getString(R.string.select);
        toDate = getString(R.string.select);
        toDate1 = getString(R.string.select);
        fromDate1 = getString(R.string.select);

        activeDays(button, day);
        dayFilterString = day;

    }

    /**
     * Sets this.dayFilter only when priceFilterString matches a price case, so with an empty
     * priceFilterString neither button changes.
     */
    private void dayFilters(Button dayFilter) {
        switch (priceFilterString) {
            case "low_to_high":
                this.dayFilter = dayFilter;
                priceFilter = binding.btnLowToHigh;
                break;
            case "high_to_low":
                this.dayFilter = dayFilter;
                priceFilter = binding.btnHighToLow;
                break;
            case "popular":
                this.dayFilter = dayFilter;
                priceFilter = binding.btnPopular;
                break;
            case "free":
                this.dayFilter = dayFilter;
                priceFilter = binding.btnFree;
                break;
        }
    }

    /**
     * Blocks a half-filled range: a to date without a from date, or a from date without a to date,
     * shows a toast and returns false. Both dates unset with day "NO" also fails. Any other state
     * returns true, Apply included.
     */
    private boolean isAllValid() {

        if (binding.btnFromDate.getText().toString().equalsIgnoreCase(getString(R.string.select)) && !binding.btnToDate.getText()
                .toString().equalsIgnoreCase("Select")) {
            CommonUtils.showToast(mContext, getResources().getString(R.string.validation_start_date));
            return false;
        } else if (binding.btnToDate.getText().toString().equalsIgnoreCase(getString(R.string.select)) && !binding.btnFromDate.getText()
                .toString().equalsIgnoreCase("Select")) {
            CommonUtils.showToast(mContext, getResources().getString(R.string.validation_end_date));
            return false;
        } else if (binding.btnToDate.getText().toString().equalsIgnoreCase(getString(R.string.select)) && binding.btnFromDate.getText()
                .toString().equalsIgnoreCase("Select") && day.equalsIgnoreCase("NO")) {
            CommonUtils.showToast(mContext, getString(R.string.select_days_for_filter));
            return false;
        }
        return true;
    }

    /**
     * Resets all five day chips to the grey bordered style, then lights the given button, if any.
     * A null day is stored as "NO", the marker for a date range in place of a chip.
     */
    private void activeDays(Button button, String day) {
        binding.btnAll.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnAll.setTextColor(getResources().getColor(R.color.colorGray4));
        binding.btnToday.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnToday.setTextColor(getResources().getColor(R.color.colorGray4));
        binding.btnTomorrow.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnTomorrow.setTextColor(getResources().getColor(R.color.colorGray4));
        binding.btnThisWeek.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnThisWeek.setTextColor(getResources().getColor(R.color.colorGray4));
        binding.btnThisMonth.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnThisMonth.setTextColor(getResources().getColor(R.color.colorGray4));
        if (day != null)
            this.day = day;
        else
            this.day = "NO";

        if (button != null) {
            button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            button.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Resets the four price chips, stores price, and lights the given button. The button must be
     * non-null because it is used without a check.
     */
    private void activePrice(Button button, String price) {
        binding.btnLowToHigh.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnLowToHigh.setTextColor(getResources().getColor(R.color.colorGray4));
        binding.btnHighToLow.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnHighToLow.setTextColor(getResources().getColor(R.color.colorGray4));
        binding.btnPopular.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnPopular.setTextColor(getResources().getColor(R.color.colorGray4));
        binding.btnFree.setBackground(getResources().getDrawable(R.drawable.white_border));
        binding.btnFree.setTextColor(getResources().getColor(R.color.colorGray4));
        this.price = price;
        button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        button.setTextColor(getResources().getColor(R.color.colorWhite));
    }
}
