/*
 * Form screen for submitting an event request. It loads event categories from the server into one
 * spinner, fills a role spinner from a string array, lets the user pick a date no earlier than
 * today, validates the fields, and sends each one through CommonUtils.encodeBaseString to the
 * server. Network calls start directly only when CommonUtils.isOnline reports a connection.
 * Otherwise, and after a failed call or a reply missing its status (and, for a submission, also on
 * status "0"), a no-internet dialog appears whose confirmation repeats the same call.
 * arlCategories is shared by the category spinner's adapter, the loader that fills it, and
 * getCatId, which maps the selected name back to an id.
 */
package com.melnovik.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import com.melnovik.R;
import com.melnovik.databinding.ActivityCreateEventsBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.CategoryModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.TypefaceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class CreateEventsActivity extends BaseActivity {
    /**
     * Holds the last picked date; it starts at the current moment and seeds the picker each time
     * it opens.
     */
    private Calendar mMyCalendar = Calendar.getInstance();
    /**
     * Kept so the category loader can notify the spinner after arlCategories grows.
     */
    private ArrayAdapter<?> adapter;
    private Context mContext;
    private ActivityCreateEventsBinding binding;
    /**
     * Backs the category spinner. It is empty until categoryListApi succeeds, and then starts with
     * a "Category" placeholder whose id is "0".
     */
    private List<CategoryModel> arlCategories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_events);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setToolbar();
        findIds();
        setListeners();
        setSpinnerAdapter();

        // Without a connection the list is not requested yet; the dialog's confirm callback
        // requests it without checking the connection again.
        if (CommonUtils.isOnline(mContext)) {
            categoryListApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean clicked) {
                    categoryListApi();
                }
            });
        }
    }

    @Override
    public void findIds() {

    }

    private void setSpinnerAdapter() {
        // The role adapter is not kept because its entries never change.
        CommonUtils.setSpinnerAdapter(mContext, binding.spRole, R.array.role);
        adapter = CommonUtils.setSpinnerAdapter(mContext, binding.spCategory, arlCategories);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up navigation takes the same back path as the menu icon.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The exit slides left, the reverse of the entry slide used for the FAQ screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.create_events);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        binding.btnSubmit.setOnClickListener(this);
        binding.etEventDate.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
        binding.tvFaq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submission needs validate to pass, then makes the same online check as the
                // category load.
                if (validate(v)) {
                    if (CommonUtils.isOnline(mContext)) {
                        saveCreateEventsApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean clicked) {
                                saveCreateEventsApi();
                            }
                        });
                    }
                }
                break;

            case R.id.et_event_date:
                setDatePicker();
                break;

            case R.id.iv_menu:
                onBackPressed();
                break;

            case R.id.tv_faq:
                // Opens InfoActivity with the FAQ header text and the "faq" value.
                startActivity(new Intent(mContext, InfoActivity.class).putExtra("header_text", getString(R.string.faq)).putExtra("value", "faq"));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    /**
     * Copies the picked values into mMyCalendar, then rewrites the date field. monthOfYear is
     * zero-based, as Calendar.MONTH is, so it needs no adjustment.
     */
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mMyCalendar.set(Calendar.YEAR, year);
            mMyCalendar.set(Calendar.MONTH, monthOfYear);
            mMyCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    private void setDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.DatePickerTheme, date,
                mMyCalendar.get(Calendar.YEAR), mMyCalendar.get(Calendar.MONTH),
                mMyCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current time, so days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        datePickerDialog.show();
    }

    private void updateLabel() {
        // Locale.US keeps the digits and the pattern fixed whatever the device locale; this text
        // is later trimmed and sent as the date.
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.etEventDate.setText(String.valueOf(sdf.format(mMyCalendar.getTime())));
    }

    private void saveCreateEventsApi() {
        // The progress dialog is shown before the call and hidden in every callback; in onFailure
        // it is hidden after the retry dialog is shown.
        CommonUtils.showProgressDialog(mContext);
        ApiRequest request = new ApiRequest();
        request.setName(CommonUtils.encodeBaseString(binding.etName.getText().toString().trim()));
        request.setEmail(CommonUtils.encodeBaseString(binding.etEmail.getText().toString().trim()));
        request.setMobile(CommonUtils.encodeBaseString(binding.etMobile.getText().toString().trim()));
        request.setDescription(CommonUtils.encodeBaseString(binding.etMessage.getText().toString().trim()));
        request.setDate(CommonUtils.encodeBaseString(binding.etEventDate.getText().toString().trim()));
        // Role is sent as the visible spinner text, while category is sent as an id looked up by
        // getCatId.
        request.setRole(CommonUtils.encodeBaseString(binding.spRole.getSelectedItem().toString()));
        request.setCatId(CommonUtils.encodeBaseString(getCatId()));

        APIExecutor.getApiService(mContext).calledSaveCreateEvents(request).enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());

                        // Only status "1" counts as success: the server's decoded msg is shown as
                        // a toast and the screen closes. Status "0", a reply without a status, a
                        // null response and onFailure all show the no-internet dialog, whose
                        // confirm resubmits by reading the fields again. Any other status only
                        // hides the progress dialog.
                        if (status.equalsIgnoreCase("1")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                            finish();
                        } else if (status.equalsIgnoreCase("0")) {
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean clicked) {
                                    saveCreateEventsApi();
                                }
                            });
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean clicked) {
                                saveCreateEventsApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean clicked) {
                            saveCreateEventsApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean clicked) {
                        saveCreateEventsApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Scans every category and compares names case-insensitively. When several categories share a
     * name the last one wins, and "" is returned when none matches. Example: a selected "wedding"
     * with a category named "Wedding" of id 7 returns "7".
     */
    private String getCatId() {
        String catID = "";
        for (int i = 0; i < arlCategories.size(); i++) {
            if (binding.spCategory.getSelectedItem().toString().equalsIgnoreCase(arlCategories.get(i).getCatName())) {
                catID = String.valueOf(arlCategories.get(i).getId());
            }
        }
        return catID;
    }

    private void categoryListApi() {
        CommonUtils.showProgressDialog(mContext);
        APIExecutor.getApiService(mContext).calledCategoryList().enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null &&
                            response.body().getStatus().length() > 0) {
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        if (status.equalsIgnoreCase("1")) {
                            // The placeholder is prepended so the spinner's first entry reads
                            // "Category"; validate rejects that text, so the user must choose a
                            // real category.
                            CategoryModel category = new CategoryModel();
                            category.setCatName("Category");
                            category.setId("0");
                            arlCategories.add(category);
                            // The llParent container is made visible only here, once the reply
                            // carries a category list.
                            if (response.body().getCategories() != null) {
                                binding.llParent.setVisibility(View.VISIBLE);
                                arlCategories.addAll(response.body().getCategories());
                                adapter.notifyDataSetChanged();
                            }
                        } else if (status.equalsIgnoreCase("0")) {
                            // Status "0" only shows a toast; no retry is offered on this path.
                            CommonUtils.showToast(mContext, getString(R.string.no_data_found));
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean clicked) {
                                categoryListApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean clicked) {
                            categoryListApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean clicked) {
                        categoryListApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its message and returns. Emptiness is tested
     * on untrimmed text while submission trims, except the message, which is tested trimmed.
     */
    private boolean validate(View view) {
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            binding.etName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_fullname));
            return false;
        } else if (!CommonUtils.isValidName(binding.etName.getText().toString())) {
            binding.etName.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_fullname));
            return false;
        } else if (TextUtils.isEmpty(binding.etEmail.getText().toString())) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_email));
            return false;
        } else if (!CommonUtils.isValidEmail(binding.etEmail.getText().toString())) {
            binding.etEmail.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_email));
            return false;
        } else if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
            binding.etMobile.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_phone));
            return false;
        } else if (binding.etMobile.getText().toString().length() < 10) {
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            binding.etMobile.requestFocus();
            return false;
        } else if (!CommonUtils.isValidMobileNumber(binding.etMobile.getText().toString())) {
            CommonUtils.showSnackbar(view, getString(R.string.valid_phone));
            binding.etMobile.requestFocus();
            return false;
        } else if (binding.spRole.getSelectedItem().toString().equalsIgnoreCase("Role")) {
            CommonUtils.showSnackbar(view, getString(R.string.select_role));
            return false;
        } else if (binding.spCategory.getSelectedItem().toString().equalsIgnoreCase("Category")) {
            CommonUtils.showSnackbar(view, getString(R.string.select_event_type));
            return false;
        } else if (TextUtils.isEmpty(binding.etEventDate.getText().toString())) {
            binding.etEventDate.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.select_event_date));
            return false;
        } else if (TextUtils.isEmpty(binding.etMessage.getText().toString().trim())) {
            binding.etMessage.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_desc));
            return false;
        }
        return true;
    }
}
