/*
 * Collects attendee details for a ticket booking, with one form page for each purchased ticket
 * unit. onCreate reads from the launching Intent the ticket list, the booking identifiers and a
 * set of field flags. setTicket then expands the ticket list into one entry per unit and has
 * MyLayoutOperation add a page for each, and setListeners shows page 1. The count field tracks the
 * page on screen: Next and Previous move it and switch which of Next and Submit is visible. Submit
 * validates the current page, gathers every page's data into the static arlAttendeeDetail and, for
 * a "multiple" ticket type, opens BookingDetailsActivity.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityFormBinding;
import com.melnovik.interfaces.GetFormDataInterface;
import com.melnovik.model.AttendeeDetailModel;
import com.melnovik.model.TicketsDetails;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.LogUtils;
import com.melnovik.util.MyLayoutOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * This shows the Form Activity which contains the TextViews and EditText
 * for filling the user information.
 * */

public class FormActivity extends BaseActivity {

    private ActivityFormBinding binding;
    private Context mContext;
    /**
     * 1-based number of the attendee page on screen; setListeners sets it to 1, Next raises it
     * after validation and Previous lowers it, never below 1.
     */
    private int count;
    /**
     * Receives the data gathered from all pages once Submit succeeds; being static, it can be
     * reached from other classes after this screen moves on.
     */
    public static List<AttendeeDetailModel> arlAttendeeDetail = new ArrayList<>();
    /**
     * for filling the users form data.
     * */
    private List<TicketsDetails> arlAttendee = new ArrayList<>();
    /**
     * Ticket lines as received in the Intent; each line's detail text starts with a quantity
     * followed by " x ". The list is passed on unchanged to BookingDetailsActivity on submit.
     */
    private ArrayList<TicketsDetails> ticketsDetails = new ArrayList<>();
    /**
     * Running page number given to each expanded attendee entry in setTicket, then reset to 1 once
     * all entries are numbered.
     */
    private int currentPage = 1;
    int i = 1;
    /**
     * The field flags are static, so they outlive this instance; mGetIntent only ever sets them to
     * true and onDestroy sets all of them back to false.
     */
    public static boolean isFormName = false;
    public static boolean isFormEmail = false;
    public static boolean isFormMobile = false;
    public static boolean isFormGender = false;
    public static boolean isFormDob = false;
    public static boolean isFormEmergencyMobile = false;
    public static boolean isFormEmergencyName = false;
    public static boolean isFormTShirtSize = false;
    public static boolean isFormCoachName = false;
    public static boolean isFormOrganizationName = false;
    public static boolean isFormTeamName = false;
    /**
     * Booking identifiers start as empty strings and stay so when an extra is missing, so
     * ticketType.equalsIgnoreCase in the submit callback never runs on null.
     */
    private String ticketId = "",
            productId = "", ticketType = "", date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_form);
        // mContext is used wherever an Activity or Context is needed, including inside the
        // anonymous form-data callback on submit.
        mContext = this;

        /**
         * for getting intent .
         * */
        mGetIntent();
        /**
         * for setting tickets .
         * */
        setTicket();
        /**
         * for setting up the custom toolbar.
         * */
        setToolbar();
        /**
         * for setting up the navigation buttons.
         * */
        initView();
        /**
         * for setting listeners.
         * */
        setListeners();
    }

    /**
     * for setting up the navigation buttons.
     * */
    private void initView() {
        /**
         * for checking the attendee count
         * */
        if (arlAttendee.size() > 1) {
            // Several attendees means several pages, so the form opens with Next; with one
            // attendee, or none, Submit is shown at once.
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.btnSubmit.setVisibility(View.GONE);
        } else {
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the static flags here means a later FormActivity starts with only the flags its
        // own Intent turns on.
        super.onDestroy();
        /**
         * for resetting the values.
         * */
        isFormName = false;
        isFormEmail = false;
        isFormMobile = false;
        isFormGender = false;
        isFormDob = false;
        isFormEmergencyMobile = false;
        isFormEmergencyName = false;
        isFormTShirtSize = false;
        isFormCoachName = false;
        isFormOrganizationName = false;
        isFormTeamName = false;
    }

    /**
     * for getting intent data.
     */
    private void mGetIntent() {
        // Without extras every field keeps its default: an empty ticket list, empty strings, and
        // whatever the static flags already hold.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.getSerializable("tickets_details") != null) {
                // Unchecked cast: the extra is expected to be an ArrayList of TicketsDetails; any
                // other Serializable under this key fails at runtime.
                this.ticketsDetails = (ArrayList<TicketsDetails>)
                        data.getSerializable("tickets_details");
            }
            if (getIntent().getStringExtra("ticket_id") != null) {
                this.ticketId = getIntent().getStringExtra("ticket_id");
            }
            if (getIntent().getStringExtra("product_id") != null) {
                this.productId = getIntent().getStringExtra("product_id");
            }
            if (getIntent().getStringExtra("date") != null) {
                this.date = getIntent().getStringExtra("date");
            }
            if (getIntent().getStringExtra("ticket_type") != null) {
                this.ticketType = getIntent().getStringExtra("ticket_type");
            }
            // A flag is copied only when its extra is true, so an absent or false extra leaves the
            // static value as it was, which is false after onDestroy has run.
            if (getIntent().getBooleanExtra("form_name", false)) {
                isFormName = getIntent().getBooleanExtra("form_name", false);
            }
            if (getIntent().getBooleanExtra("form_email", false)) {
                isFormEmail = getIntent().getBooleanExtra("form_email", false);
            }
            if (getIntent().getBooleanExtra("form_mobile", false)) {
                isFormMobile = getIntent().getBooleanExtra("form_mobile", false);
            }
            if (getIntent().getBooleanExtra("form_gender", false)) {
                isFormGender = getIntent().getBooleanExtra("form_gender", false);
            }
            if (getIntent().getBooleanExtra("form_dob", false)) {
                isFormDob = getIntent().getBooleanExtra("form_dob", false);
            }
            if (getIntent().getBooleanExtra("form_emergency_mobile", false)) {
                isFormEmergencyMobile = getIntent().getBooleanExtra
                        ("form_emergency_mobile", false);
            }
            if (getIntent().getBooleanExtra("form_emergency_name", false)) {
                isFormEmergencyName = getIntent().getBooleanExtra
                        ("form_emergency_name", false);
            }
            if (getIntent().getBooleanExtra("form_shirt_size", false)) {
                isFormTShirtSize = getIntent().getBooleanExtra("form_shirt_size", false);
            }
            if (getIntent().getBooleanExtra("form_coach_name", false)) {
                isFormCoachName = getIntent().getBooleanExtra("form_coach_name", false);
            }
            if (getIntent().getBooleanExtra("form_org_name", false)) {
                isFormOrganizationName = getIntent().getBooleanExtra("form_org_name", false);
            }
            if (getIntent().getBooleanExtra("form_team_name", false)) {
                isFormTeamName = getIntent().getBooleanExtra("form_team_name", false);
            }
        }
    }

    /**
     * for setting tickets detail.
     */
    private void setTicket() {
        // Cleared first so that a repeated call does not stack duplicate entries.
        arlAttendee.clear();
        /**
         * for creating one attendee entry per ticket quantity ("N x ...") and storing it
         * into the array list specified below.
         * */
        for (int k = 0; k < ticketsDetails.size(); k++) {
            // The part before " x " must be a whole number: "2 x ..." yields 2 entries, while text
            // without a leading integer makes Integer.parseInt throw NumberFormatException.
            String[] tickets = ticketsDetails.get(k).getTvTicketAccountDeatil().split(" x ");
            String ticketName = ticketsDetails.get(k).getTvTicketAccountName();
            String ticketId = ticketsDetails.get(k).getId();
            for (int j = 0; j < Integer.parseInt(tickets[0]); j++) {
                // This local shadows the field of the same name, which is why the total amount is
                // read through this.ticketsDetails.
                TicketsDetails ticketsDetails = new TicketsDetails();
                ticketsDetails.setId(ticketId);
                // Each copy stores its index within its own line (0, 1, ...) in place of the
                // quantity text, while currentPage numbers copies across all lines: lines "2 x
                // ..." and "1 x ..." give pages 1, 2 and 3.
                ticketsDetails.setTvTicketAccountDeatil(String.valueOf(j));
                ticketsDetails.setTvTicketAccountName(ticketName);
                ticketsDetails.setCurrentPage(currentPage++);
                ticketsDetails.setTvTicketAccountTotalAmount(this.ticketsDetails.get(k)
                        .getTvTicketAccountTotalAmount());
                arlAttendee.add(ticketsDetails);
            }
        }

        /**
         * for resetting the current page.
         * */
        currentPage = 1;

        /**
         * for printing the details into the layout dynamically.
         * */
        for (int i = 0; i < arlAttendee.size(); i++) {
            // Entries are added in list order; entry i carries page number i + 1.
            MyLayoutOperation.add((Activity) mContext, arlAttendee, i);
        }
    }

    /**
     * for setting up the toolbar.
     */
    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.add_attendee_detail);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The closing slide runs opposite to the forward slide that is used when Submit opens the
        // booking details screen.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void findIds() {

    }

    /**
     * for setting listeners.
     */
    @Override
    public void setListeners() {
        // Page 1 is shown before any click, matching count = 1 on the next line.
        MyLayoutOperation.show(this, 1);
        count = 1;
        /**
         * for setting setOnClickListeners.
         * */
        binding.toolbar.ivMenu.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.btnPrevious.setOnClickListener(this);
    }

    /**
     * for setting onClick actions.
     * @param v is a view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.btn_next:
                LogUtils.errorLog("count", String.valueOf(count));
                // Only the page on screen is validated before moving forward. With 3 attendees,
                // Next takes count from 1 to 2 with Next still shown, then from 2 to 3, where Next
                // is swapped for Submit.
                if (MyLayoutOperation.isValid(v, (Activity) mContext, count)) {
                    count++;
                    if (count <= arlAttendee.size()) {
                        binding.btnPrevious.setVisibility(View.VISIBLE);
                        MyLayoutOperation.show((Activity) mContext, count);

                        if (count == arlAttendee.size()) {
                            binding.btnSubmit.setVisibility(View.VISIBLE);
                            binding.btnNext.setVisibility(View.GONE);
                        } else {
                            binding.btnSubmit.setVisibility(View.GONE);
                            binding.btnNext.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case R.id.btn_submit:
                /**
                 * for checking the validation when the submit button clicked.
                 * */
                if (MyLayoutOperation.isValid(v, (Activity) mContext, count)) {
                    /**
                     * for collecting the form data.
                     * */
                    MyLayoutOperation.display((Activity) mContext, binding.btnSubmit,
                            arlAttendee, new GetFormDataInterface() {
                                @Override
                                public void formData(List<AttendeeDetailModel> attendeeDetails) {
                                    // Called by MyLayoutOperation.display with the data gathered
                                    // from all pages, after the current page passed validation.
                                    arlAttendeeDetail = attendeeDetails;

                                    // Only the "multiple" type, in any letter case, moves on from
                                    // here; for any other type the data is stored and the screen
                                    // stays open.
                                    if (ticketType.equalsIgnoreCase("multiple")) {
                                        Intent intent = new Intent(mContext, BookingDetailsActivity
                                                .class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(
                                                "tickets_details",
                                                ticketsDetails);
                                        // ticketId here is the field read from the Intent, not the
                                        // local variable of the same name in setTicket.
                                        bundle.putString("ticket_id", ticketId);
                                        bundle.putString("product_id", productId);
                                        bundle.putString("date", date);
                                        bundle.putString("ticket_type", "multiple");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_from_right,
                                                R.anim.slide_to_left);
                                    }
                                }
                            });
                }
                break;

            case R.id.btn_previous:
                // Previous skips validation. Stepping back to page 1 hides Previous, and the clamp
                // keeps a press at count 1 on page 1. Next is shown and Submit hidden in both
                // branches, because stepping back always leaves a later page to reach.
                count--;
                if (count > 1) {
                    binding.btnPrevious.setVisibility(View.VISIBLE);
                    binding.btnSubmit.setVisibility(View.GONE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                } else {
                    count = 1;
                    binding.btnPrevious.setVisibility(View.GONE);
                    binding.btnSubmit.setVisibility(View.GONE);
                    binding.btnNext.setVisibility(View.VISIBLE);
                }

                if (count > 0) {
                    MyLayoutOperation.show((Activity) mContext, count);
                }
                break;
        }
    }
}
