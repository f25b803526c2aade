/*
 * Drives FormActivity's attendee pages: add inflates one page per attendee and wires its date,
 * gender and size pickers, show makes a single page visible, isValid checks the visible page's
 * shown fields in a fixed order, and display reads every page back into encoded
 * AttendeeDetailModel objects. Pages are found again only by child position through getPage, so
 * add must be called once per attendee, in list order, before show, isValid or display. The static
 * FormActivity.isForm* flags are read both when pages are built and when they are checked or
 * collected, so they must not change in between.
 */
package com.melnovik.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnovik.R;
import com.melnovik.activity.FormActivity;
import com.melnovik.databinding.RowFormBinding;
import com.melnovik.interfaces.GetCheckedItemInterface;
import com.melnovik.interfaces.GetFormDataInterface;
import com.melnovik.model.AttendeeDetailModel;
import com.melnovik.model.TicketsDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Builds, pages and checks the attendee forms of FormActivity. Each attendee gets one row_form page
 * in the activity's linearLayoutForm, in order, so page n (1-based) is the container's child n - 1.
 * A page shows only the fields whose FormActivity.isForm* flag is set.
 */
public class MyLayoutOperation {

    /**
     * Pattern of the stored birth date, e.g. 5 March 1990 becomes 1990-03-05; Locale.ENGLISH keeps
     * the digits ASCII whatever the device locale.
     */
    private static final String DOB_FORMAT = "yyyy-MM-dd";

    /**
     * Adds the form page of attendee {@code index} to the activity's form container.
     */
    public static void add(final Activity activity, List<TicketsDetails> attendees, int index) {
        LinearLayout container = activity.findViewById(R.id.linearLayoutForm);
        // Inflated with attachToParent false, so the page joins the container only at the end of
        // add, after all its fields are set up.
        final RowFormBinding rowBinding = RowFormBinding.inflate(LayoutInflater.from(activity), container, false);
        TicketsDetails attendee = attendees.get(index);

        // The detail of a page entry holds the attendee's zero-based index within its ticket.
        int number = Integer.parseInt(attendee.getTvTicketAccountDeatil()) + 1;
        // A detail of "0" gives "... - Attendee 1"; a detail that is not an integer makes parseInt
        // throw NumberFormatException.
        rowBinding.tvTicketName.setText(attendee.getTvTicketAccountName() + " - Attendee " + number);

        // Hidden fields use GONE, so they take no space; isValid and value skip them by the same
        // flags.
        setVisible(rowBinding.etName, FormActivity.isFormName);
        setVisible(rowBinding.etDob, FormActivity.isFormDob);
        setVisible(rowBinding.etEmail, FormActivity.isFormEmail);
        setVisible(rowBinding.etMobile, FormActivity.isFormMobile);
        setVisible(rowBinding.tvGender, FormActivity.isFormGender);
        setVisible(rowBinding.etEmergencyName, FormActivity.isFormEmergencyName);
        setVisible(rowBinding.etEmergencyMobile, FormActivity.isFormEmergencyMobile);
        setVisible(rowBinding.tvTShirtSize, FormActivity.isFormTShirtSize);
        setVisible(rowBinding.etCoachName, FormActivity.isFormCoachName);
        setVisible(rowBinding.etOrganizationName, FormActivity.isFormOrganizationName);
        setVisible(rowBinding.etTeamName, FormActivity.isFormTeamName);

        // Date of birth is picked, not typed; only past days can be chosen.
        rowBinding.etDob.setFocusable(false);
        // The dialog opens on today's date each time, not on the date already in the field.
        rowBinding.etDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // getInstance carries today's time of day, but only the date part is
                        // formatted; month is zero-based in both DatePicker and Calendar, so it
                        // passes through unchanged.
                        Calendar picked = Calendar.getInstance();
                        picked.set(year, month, dayOfMonth);
                        rowBinding.etDob.setText(new SimpleDateFormat(DOB_FORMAT, Locale.ENGLISH).format(picked.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Limits the picker to today and earlier, so a future birth date can't be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });
        rowBinding.tvGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's current trimmed text goes to the dialog, and the callback writes the
                // chosen item straight back into the field.
                CommonUtils.showGenderDialog(activity, text(rowBinding.tvGender), new GetCheckedItemInterface() {
                    @Override
                    public void getCheckItem(String res) {
                        rowBinding.tvGender.setText(res);
                    }
                });
            }
        });
        rowBinding.tvTShirtSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showSizeDialog(activity, text(rowBinding.tvTShirtSize), new GetCheckedItemInterface() {
                    @Override
                    public void getCheckItem(String res) {
                        rowBinding.tvTShirtSize.setText(res);
                    }
                });
            }
        });

        // Appending fixes the page number: the n-th call to add becomes page n, whatever index it
        // was given.
        container.addView(rowBinding.getRoot());
    }

    /**
     * Shows form page {@code page} (1-based) alone and scrolls it to the top.
     */
    public static void show(Activity activity, int page) {
        LinearLayout container = activity.findViewById(R.id.linearLayoutForm);
        for (int i = 0; i < container.getChildCount(); i++) {
            // A page outside 1..childCount hides every page, since no child matches.
            container.getChildAt(i).setVisibility(i == page - 1 ? View.VISIBLE : View.GONE);
        }
        ScrollView scrollView = activity.findViewById(R.id.scrollView);
        // findViewById returns null when the layout has no such view; then only the visibility
        // changes.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Checks the shown fields of page {@code page}, top to bottom. The first failing field gets
     * the focus and its message is shown in a snackbar on {@code v}.
     *
     * @return true when every shown field is filled in correctly
     */
    public static boolean isValid(View v, Activity activity, int page) {
        RowFormBinding rowBinding = getPage(activity, page);
        // A page number outside the built pages counts as valid, so it never blocks the caller.
        if (rowBinding == null) {
            return true;
        }
        String message = null;
        View field = null;
        // The chain stops at the first failing check, so only one message shows. For name, email
        // and mobile the empty test comes before the format test, so a blank field gets the blank
        // message.
        if (FormActivity.isFormName && text(rowBinding.etName).isEmpty()) {
            message = activity.getString(R.string.empty_name);
            field = rowBinding.etName;
        } else if (FormActivity.isFormName && !CommonUtils.isValidName(text(rowBinding.etName))) {
            message = "Please enter a valid name.";
            field = rowBinding.etName;
        } else if (FormActivity.isFormDob && text(rowBinding.etDob).isEmpty()) {
            message = "Please select the date of birth.";
            field = rowBinding.etDob;
        } else if (FormActivity.isFormEmail && text(rowBinding.etEmail).isEmpty()) {
            message = activity.getString(R.string.blank_email);
            field = rowBinding.etEmail;
        } else if (FormActivity.isFormEmail && !CommonUtils.isValidEmail(text(rowBinding.etEmail))) {
            message = activity.getString(R.string.valid_email);
            field = rowBinding.etEmail;
        } else if (FormActivity.isFormMobile && text(rowBinding.etMobile).isEmpty()) {
            message = activity.getString(R.string.blank_phone);
            field = rowBinding.etMobile;
        } else if (FormActivity.isFormMobile && !isValidMobile(text(rowBinding.etMobile))) {
            message = activity.getString(R.string.valid_phone);
            field = rowBinding.etMobile;
        } else if (FormActivity.isFormGender && text(rowBinding.tvGender).isEmpty()) {
            message = "Please select the gender.";
            field = rowBinding.tvGender;
        } else if (FormActivity.isFormEmergencyName && text(rowBinding.etEmergencyName).isEmpty()) {
            message = "Please enter the emergency contact name.";
            field = rowBinding.etEmergencyName;
        } else if (FormActivity.isFormEmergencyMobile && !isValidMobile(text(rowBinding.etEmergencyMobile))) {
            message = "Please enter a valid 10-digit emergency contact number.";
            field = rowBinding.etEmergencyMobile;
        } else if (FormActivity.isFormTShirtSize && text(rowBinding.tvTShirtSize).isEmpty()) {
            message = "Please select the T-shirt size.";
            field = rowBinding.tvTShirtSize;
        } else if (FormActivity.isFormCoachName && text(rowBinding.etCoachName).isEmpty()) {
            message = "Please enter the coach name.";
            field = rowBinding.etCoachName;
        } else if (FormActivity.isFormOrganizationName && text(rowBinding.etOrganizationName).isEmpty()) {
            message = "Please enter the organization name.";
            field = rowBinding.etOrganizationName;
        } else if (FormActivity.isFormTeamName && text(rowBinding.etTeamName).isEmpty()) {
            message = "Please enter the team name.";
            field = rowBinding.etTeamName;
        }
        if (message == null) {
            return true;
        }
        // Fields that are not EditText get only the snackbar; a view made non-focusable, like the
        // date field in add, does not take the focus either.
        if (field instanceof EditText) {
            field.requestFocus();
        }
        CommonUtils.showSnackbar(v, message);
        return false;
    }

    /**
     * Collects every page into one AttendeeDetailModel per attendee, in page order, and hands the
     * list to {@code getFormDataInterface}. The ticket id is passed on as received; every shown
     * field is Base64-encoded for the book request, hidden fields stay null.
     */
    public static void display(Activity activity, View btnSubmit, List<TicketsDetails> attendees,
                               GetFormDataInterface getFormDataInterface) {
        // Hides the soft keyboard before the data is handed on; the window token of btnSubmit
        // identifies the window to hide it from.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(btnSubmit.getWindowToken(), 0);
        }
        List<AttendeeDetailModel> attendeeDetails = new ArrayList<>();
        // Pages are matched to attendees by position: attendee i is read from page i + 1.
        for (int i = 0; i < attendees.size(); i++) {
            RowFormBinding rowBinding = getPage(activity, i + 1);
            if (rowBinding == null) {
                // An attendee without a built page is skipped, so the list can be shorter than
                // attendees and later entries no longer line up with their index.
                continue;
            }
            AttendeeDetailModel model = new AttendeeDetailModel();
            model.setTicketId(attendees.get(i).getId());
            // Each value call reads the trimmed text and encodes it only when its flag is set; a
            // shown field left empty is still encoded rather than turned into null.
            model.setName(value(FormActivity.isFormName, rowBinding.etName));
            model.setDob(value(FormActivity.isFormDob, rowBinding.etDob));
            model.setEmail(value(FormActivity.isFormEmail, rowBinding.etEmail));
            model.setMobile(value(FormActivity.isFormMobile, rowBinding.etMobile));
            model.setGender(value(FormActivity.isFormGender, rowBinding.tvGender));
            model.setEmergencyName(value(FormActivity.isFormEmergencyName, rowBinding.etEmergencyName));
            model.setEmergencyMobile(value(FormActivity.isFormEmergencyMobile, rowBinding.etEmergencyMobile));
            model.setTShirtSize(value(FormActivity.isFormTShirtSize, rowBinding.tvTShirtSize));
            model.setCoachName(value(FormActivity.isFormCoachName, rowBinding.etCoachName));
            model.setOrganizationName(value(FormActivity.isFormOrganizationName, rowBinding.etOrganizationName));
            model.setTeamName(value(FormActivity.isFormTeamName, rowBinding.etTeamName));
            attendeeDetails.add(model);
        }
        // The callback runs synchronously on the calling thread with the finished list.
        getFormDataInterface.formData(attendeeDetails);
    }

    private static RowFormBinding getPage(Activity activity, int page) {
        LinearLayout container = activity.findViewById(R.id.linearLayoutForm);
        // Bounds check against the built pages; getChildAt alone would return null past the end.
        if (page < 1 || page > container.getChildCount()) {
            return null;
        }
        // getBinding returns the RowFormBinding attached when the page was inflated in add.
        return DataBindingUtil.getBinding(container.getChildAt(page - 1));
    }

    private static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static String text(TextView view) {
        // Trimmed, so a field of only spaces counts as empty in isValid.
        return view.getText().toString().trim();
    }

    private static String value(boolean shown, TextView view) {
        return shown ? CommonUtils.encodeBaseString(text(view)) : null;
    }

    private static boolean isValidMobile(String mobile) {
        // matches needs the whole string to fit: "9876543210" passes, while "987654321" (nine
        // digits) or a leading "+" fails.
        return mobile.matches("[0-9]{10}");
    }
}
