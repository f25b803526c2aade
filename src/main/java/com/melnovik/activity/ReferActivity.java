/*
 * Shows the user's referral code and reward text fetched from the server, and lets the user copy
 * the code or send a share message through three fixed apps, the system share sheet or a contacts
 * screen. onCreate sets up the toolbar and click listeners, then calls callReferApi directly when
 * online, or from the no-internet dialog's callback otherwise. callReferApi hides and disables the
 * referral views, and its callback re-enables them and builds message and messageSMS only when the
 * decoded status is "1". Every other outcome leaves them hidden or disabled, and three of those
 * outcomes offer a retry that calls callReferApi again. The contacts path may go through a runtime
 * permission request, whose answer arrives in onRequestPermissionsResult.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityReferBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CheckPermission;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferActivity extends BaseActivity
{
    /**
     * Holds this activity itself; it is passed to the CommonUtils helpers and cast back to
     * Activity for the permission request.
     */
    private Context mContext;
    private ActivityReferBinding binding;
    /**
     * message stays null until a success response builds it. mAmount starts at "0", so a success
     * response without an amount produces "get ₹0" in the share text.
     */
    private String message, mAmount = "0";
    /**
     * Being static, one value is shared by every instance in the process. This class assigns it
     * only in the success branch of callReferApi.
     */
    public static String messageSMS;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // binding must be assigned before setToolbar and setListeners, because both read views
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif",
                "proximanova-regular-webfont.ttf");
        setToolbar();
        setListeners();

        // When offline, the request starts only from the dialog callback; its boolean argument is
        // ignored.
        if (CommonUtils.isOnline(mContext))
        {
            callReferApi();
        } else
        {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
            {
                @Override
                public void onSuccess(boolean isCall)
                {
                    callReferApi();
                }
            });
        }
    }

    @Override
    public void findIds()
    {

    }

    @Override
    public void setToolbar()
    {
        binding.toolbar.tvToolbarTitle.setText(R.string.refer_earn);
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners()
    {
        // Each view gets this activity as its listener, so all eight clicks end up in onClick.
        binding.ivShare.setOnClickListener(this);
        binding.llFb.setOnClickListener(this);
        binding.llMessenger.setOnClickListener(this);
        binding.llWhatsapp.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);
        binding.llContacts.setOnClickListener(this);
        binding.tvReferCode.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Views are matched by id. ivShare has no case of its own and is caught by reference in
        // the default branch.
        switch (view.getId())
        {
            case R.id.iv_menu:
                onBackPressed();
                break;
            case R.id.ll_fb:
                // Each of the three app cases builds the same plain-text send intent and differs
                // only in its package. setPackage limits resolution to that one package, so if it
                // is not installed, startActivity throws ActivityNotFoundException and the toast
                // is shown instead.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.setPackage("com.facebook.katana");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                        message);

                try
                {
                    startActivity(sharingIntent);
                } catch (ActivityNotFoundException ex)
                {
                    CommonUtils.showToast(mContext, "Facebook have not been installed.");
                }
                break;

            case R.id.ll_contacts:
                askContactsPermission();
                break;

            case R.id.ll_messenger:
                Intent sharingIntentMessenger = new Intent(Intent.ACTION_SEND);
                sharingIntentMessenger.setType("text/plain");
                sharingIntentMessenger.setPackage("com.facebook.orca");
                sharingIntentMessenger.putExtra(Intent.EXTRA_TEXT,
                        message);

                try
                {
                    startActivity(sharingIntentMessenger);
                } catch (ActivityNotFoundException ex)
                {
                    CommonUtils.showToast(mContext, "Messenger have not been installed.");
                }

                break;

            case R.id.ll_whatsapp:
                Intent sharingIntentWhatsapp = new Intent(Intent.ACTION_SEND);
                sharingIntentWhatsapp.setType("text/plain");
                sharingIntentWhatsapp.setPackage("com.whatsapp");
                sharingIntentWhatsapp.putExtra(Intent.EXTRA_TEXT,
                        message);
                try
                {
                    startActivity(sharingIntentWhatsapp);
                } catch (ActivityNotFoundException ex)
                {
                    CommonUtils.showToast(mContext, "WhatsApp have not been installed.");
                }

                break;

            case R.id.ll_more:
                // Uses the same message text as the app-specific cases, passed to the CommonUtils
                // share helper.
                CommonUtils.actionShare(mContext, message);
                break;

            case R.id.tv_refer_code:
                // getSystemService can return null, which is why the clip is set only inside the
                // null check.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The first argument is only the clip's label. The copied text is the code as
                // currently shown, with surrounding whitespace trimmed.
                ClipData clip = ClipData.newPlainText("Referral code : ", binding.tvReferCode.getText().toString().trim());
                if (clipboard != null)
                {
                    clipboard.setPrimaryClip(clip);
                }
                CommonUtils.showToast(mContext, "Referral code copied to clipboard");
                break;

            default:
                if (view == binding.ivShare)
                {
                    CommonUtils.actionShare(mContext, message);
                }
                break;
        }
    }

    /**
     * Method use to Check and ask for Contacts Permission with Android M update
     */
    private void askContactsPermission()
    {
        // The request code REQUEST_CODE_READ_CONTACTS_PERMISSION must match the value checked in onRequestPermissionsResult.
        // Otherwise a grant never opens the contacts screen. When the version check is false, no
        // runtime request is made.
        if (CheckPermission.checkIsMarshMallowVersion())
        {
            if (!CheckPermission.checkContactsPermission(mContext))
            {
                CheckPermission.requestContactsPermission((Activity) mContext, CheckPermission.REQUEST_CODE_READ_CONTACTS_PERMISSION);
            } else
            {
                startActivity(new Intent(mContext, ContactsActivity.class));
                // overridePendingTransition must come right after startActivity so that it applies
                // to this transition. Both branches open ContactsActivity with the same slide-in
                // animation.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        } else
        {
            startActivity(new Intent(mContext, ContactsActivity.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Depends upon permission grant or denied, call required method
     *
     * @param requestCode  : Code of the permission request
     * @param permissions: Manifest permission for app
     * @param grantResults: Check granted or denied
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are passed only to the super call.
        if (requestCode == CheckPermission.REQUEST_CODE_READ_CONTACTS_PERMISSION)
        {
            // An empty grantResults array, which Android delivers when the request is cancelled,
            // is treated the same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // open contacts screen if required permission is granted
                startActivity(new Intent(mContext, ContactsActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else
            {
                CommonUtils.showToast(mContext, getString(R.string.contact_not_enable));
            }
        }
    }

    /**
     * Views are hidden and disabled before the request is enqueued, so nothing from an earlier
     * load can be used while it runs. Only the status "1" branch shows them again.
     */
    private void callReferApi()
    {
        CommonUtils.showProgressDialog(mContext);
        binding.tvReferCode.setVisibility(View.GONE);
        // llParent is made visible only in the success branch; no other path touches it, so it
        // stays hidden after any failure.
        binding.llParent.setVisibility(View.GONE);
        CommonUtils.setDisableState(binding.ivShare);
        CommonUtils.setDisableState(binding.flShare);
        APIExecutor.getApiService(mContext).calledReferApi().enqueue(new Callback<ApiResponse>()
        {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                // The progress dialog is dismissed first on every onResponse path.
                CommonUtils.hideProgressDialog();
                if (response != null)
                {
                    // A missing body, a null status or an empty status all lead to the retry
                    // dialog further down.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0)
                    {
                        // The status is compared only after decoding. "1" means success, "0" hides
                        // the views and shows a toast, and any other value hides the views with no
                        // message.
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());

                        LogUtils.errorLog("response_code", status);

                        if (status.equalsIgnoreCase("1"))
                        {
                            binding.llParent.setVisibility(View.VISIBLE);
                            CommonUtils.setEnableState(binding.ivShare);
                            CommonUtils.setEnableState(binding.flShare);
                            binding.tvReferCode.setVisibility(View.VISIBLE);

                            // The code and sender amount are written only when present. If the
                            // code is null, the label keeps its previous text, and that text is
                            // what the share messages read.
                            if (response.body().getCode() != null)
                                binding.tvReferCode.setText(CommonUtils.decodeBaseString(response.body().getCode()));

                            // The sender amount fills the reward label, while getAmount below
                            // feeds mAmount for the share text. A decoded sender amount of "50"
                            // shows "Get ₹50 for referring…".
                            if (response.body().getSenderAmount() != null)
                                binding.tvReferAmount.setText("Get ₹" + CommonUtils.decodeBaseString(response.body().getSenderAmount()) + " for referring to friend who signup with your refer code and install the app.");

                            if (response.body().getAmount() != null)
                                mAmount = CommonUtils.decodeBaseString(response.body().getAmount());

                            // Built after the label is set because it reads the code back from the
                            // label. With code ABC and amount 50, it reads: use this referral code
                            // "ABC" to register MELNOVIK and get ₹50.
                            message = "Hello friends, use this referral code \"" + binding.tvReferCode.getText().toString() + "\" to register MELNOVIK and get ₹" + mAmount + ". Enjoy with MELNOVIK. https://goo.gl/tPRHRV";

                            // Same text as message, read back from the label in the same way, but
                            // with "Rs." in place of the rupee sign.
                            messageSMS = "Hello friends, use this referral code \"" +
                                    binding.tvReferCode.getText().
                                            toString() + "\" to register MELNOVIK and get Rs. " +
                                    mAmount + ". Enjoy with MELNOVIK. https://goo.gl/tPRHRV";
                        } else if (status.equalsIgnoreCase("0"))
                        {
                            // Status "0": the code stays hidden, sharing stays disabled, and the
                            // user is told the code could not be fetched. No retry is offered.
                            binding.tvReferCode.setVisibility(View.GONE);
                            CommonUtils.setDisableState(binding.ivShare);
                            CommonUtils.setDisableState(binding.flShare);
                            CommonUtils.showToast(mContext, getString(R.string
                                    .unable_to_fetch_referral_code));
                        } else
                        {
                            // Any other decoded status gets the same hiding and disabling, but
                            // with no toast and no retry.
                            binding.tvReferCode.setVisibility(View.GONE);
                            CommonUtils.setDisableState(binding.ivShare);
                            CommonUtils.setDisableState(binding.flShare);
                        }
                    } else
                    {
                        binding.tvReferCode.setVisibility(View.GONE);
                        CommonUtils.setDisableState(binding.ivShare);
                        CommonUtils.setDisableState(binding.flShare);
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
                        {
                            @Override
                            public void onSuccess(boolean
                                                          isCallApi)
                            {
                                callReferApi();
                            }
                        });
                    }
                } else
                {
                    binding.tvReferCode.setVisibility(View.GONE);
                    CommonUtils.setDisableState(binding.ivShare);
                    CommonUtils.setDisableState(binding.flShare);
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
                    {
                        @Override
                        public void onSuccess(boolean isCallApi)
                        {
                            callReferApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                // On a transport failure the retry dialog is shown first; the progress dialog is
                // then dismissed and the views are hidden and disabled.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface()
                {
                    @Override
                    public void onSuccess(boolean isCallApi)
                    {
                        callReferApi();
                    }
                });
                CommonUtils.hideProgressDialog();

                binding.tvReferCode.setVisibility(View.GONE);
                CommonUtils.setDisableState(binding.ivShare);
                CommonUtils.setDisableState(binding.flShare);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up navigation goes through onBackPressed so that it gets the same finish and exit
        // animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // finish is called explicitly after the super call, and the slide-out transition is set
        // after both so that it replaces the default exit animation.
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

    }
}
