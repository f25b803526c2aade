/*
 * Lists the device's contacts so the user can pick some and send them invitations through the
 * server. onCreate sets up the list before starting FetchContacts, whose result is appended to
 * arlContacts, the same list the adapter was built with. The adapter reports selection changes
 * back through contact(), which stores them and relabels the invite button, and the toolbar search
 * field filters the list on each keystroke. The invite button posts the selected contacts, with
 * the no-internet dialog offering retries.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melnovik.R;
import com.melnovik.adapter.ContactsAdapter;
import com.melnovik.async.FetchContacts;
import com.melnovik.databinding.ActivityContactsBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.ContactInterface;
import com.melnovik.model.ContactModel;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactsActivity extends BaseActivity implements ContactInterface, TextWatcher {


    private Context mContext;
    private ActivityContactsBinding binding;
    private ContactsAdapter adapter;
    /**
     * Full contact list. The adapter is built on this same instance, and filtered lists are built
     * fresh from it.
     */
    private List<ContactModel> arlContacts = new ArrayList<>();
    /**
     * Replaced wholesale by contact() each time the adapter reports a selection; this is the list
     * that the invite request sends.
     */
    private List<ContactModel> arlSelectedContacts = new ArrayList<>();
    /**
     * True while the search field is shown; onBackPressed uses it to close the search before
     * leaving the screen.
     */
    private boolean isSearchOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setToolbar();
        initView();
        setListeners();
        CommonUtils.showProgressDialog(mContext);
        // The adapter must exist before FetchContacts is started, because the fetch callback calls
        // notifyDataSetChanged on it.
        setAdapter();
        // This anonymous ContactInterface receives the fetched contacts, while the activity
        // itself, passed to the adapter, receives the selected ones. Both arrive through the same
        // contact method.
        new FetchContacts(mContext, new ContactInterface() {
            @Override
            public void contact(List<ContactModel> contacts) {
                CommonUtils.hideProgressDialog();
                arlContacts.addAll(contacts);
                adapter.notifyDataSetChanged();
            }
        }).execute();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // With a selection, the button reads, for example, "Invite 3 contacts" for three picks and
        // is enabled in the primary colour. With none, it shows the default label in the disabled
        // state and in gray.
        if (arlSelectedContacts != null && arlSelectedContacts.size() > 0) {
            binding.btnInvite.setText("Invite " + arlSelectedContacts.size() + " contacts");
            CommonUtils.setEnableState(binding.btnInvite);
            binding.btnInvite.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            binding.btnInvite.setText(R.string.invite_contacts);
            CommonUtils.setDisableState(binding.btnInvite);
            binding.btnInvite.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorGray1));

        }
    }

    @Override
    public void findIds() {

    }

    private void setAdapter() {
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvContacts.setHasFixedSize(true);
        adapter = new ContactsAdapter(mContext, arlContacts, this);
        binding.rvContacts.setAdapter(adapter);
    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.invite_contacts);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
        binding.toolbar.ivSearch.setVisibility(View.VISIBLE);

    }

    @Override
    public void setListeners() {
        binding.btnInvite.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
        binding.toolbar.ivSearch.setOnClickListener(this);
        binding.toolbar.etSearch.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.iv_search:
                isSearchOpen = true;
                binding.toolbar.etSearch.setVisibility(View.VISIBLE);
                binding.toolbar.etSearch.requestFocus();
                binding.toolbar.tvToolbarTitle.setVisibility(View.GONE);
                // The cast holds because mContext is this activity.
                CommonUtils.showSoftKeyboard((Activity) mContext, binding.toolbar.etSearch);
                break;
            case R.id.btn_invite:
                if (CommonUtils.isOnline(mContext))
                    callInviteContactApi();
                else
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            callInviteContactApi();
                        }
                    });
                break;
        }
    }

    @Override
    public void contact(List<ContactModel> arlSelectedContacts) {
        // The list is kept as given, not copied, and the button is relabeled at once; the log line
        // only records the list's size.
        this.arlSelectedContacts = arlSelectedContacts;
        initView();
        LogUtils.errorLog("contact", String.valueOf(arlSelectedContacts.size()));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isSearchOpen) {
            binding.toolbar.etSearch.setVisibility(View.GONE);
            binding.toolbar.tvToolbarTitle.setVisibility(View.VISIBLE);
            // Closing search restores the full list. Clearing the text then fires onTextChanged
            // with an empty query, which matches every contact because every string contains the
            // empty string.
            adapter.updateList(arlContacts);
            binding.toolbar.etSearch.setText("");
            CommonUtils.hideSoftKeyboard((Activity) mContext);
            isSearchOpen = false;
        } else {

            super.onBackPressed();
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }


    private void callInviteContactApi() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest apiRequest = new ApiRequest();
        // Sends the selection last reported through contact(). initView gives the button its
        // enabled state only when that list is non-empty.
        apiRequest.setList(arlSelectedContacts);
        APIExecutor.getApiService(mContext).calledInviteContactApi(apiRequest).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String statusCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", statusCode);
                        // Status 1 shows the server's message, 0 shows a local try-again message,
                        // and any other value only hides the progress dialog.
                        if (statusCode.equalsIgnoreCase("1")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else if (statusCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, getString(R.string.send_sms_try_agin));
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isSuccess) {
                                callInviteContactApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isSuccess) {
                            callInviteContactApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Here the retry dialog opens before the progress dialog is hidden, the reverse of
                // the order in the response path.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        callInviteContactApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A new list is built on each change from the full arlContacts, so deleting characters
        // widens the results again. Matching is a case-insensitive substring test on mobile number
        // or name; for example, the query "98" keeps every contact whose number contains 98. Each
        // contact must have a non-null name and mobile here.
        List<ContactModel> arList = new ArrayList<>();
        for (ContactModel item : arlContacts) {
            if (item.getMobile().toLowerCase().contains(charSequence.toString().toLowerCase())
                    || item.getName().toLowerCase().contains(charSequence.toString().toLowerCase())
                    ) {
                arList.add(item);
            }
        }
        adapter.updateList(arList);

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
