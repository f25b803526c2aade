/*
 * Lets the user enter a wallet top-up amount and asks the server to create a transaction for it.
 * It then hands the returned details to PaymentMethodActivity and reports the payment outcome back
 * to the server. A text watcher enables the add button only for amounts of at least 100.
 * addAmountApi stores decoded transaction details in fields that pay and addAmountStatusApi read
 * later, so the status call depends on an earlier successful create call. onActivityResult sets
 * txnStatus and triggers the status call, and on success the new wallet balance is returned to the
 * caller.
 */
package com.melnovik.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnovik.R;
import com.melnovik.databinding.ActivityAddMoneyBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.TypefaceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for adding Wallet Money Online
 */

public class AddMoneyActivity extends BaseActivity {
    public static final String TAG = "PayUMoneySDK";
    private Context mContext;
    private ActivityAddMoneyBinding binding;
    /**
     * Holds the payment outcome text sent to the status API. onActivityResult sets it before each
     * call to addAmountStatusApi.
     */
    private String txnStatus = "";

    /**
     * Holds transaction details decoded from the create response. They stay empty until
     * addAmountApi succeeds and are read by pay and addAmountStatusApi.
     */
    private String mName = "", mEmail = "", mMobile = "", mTxnId = "", mAmount = "", mProductName = "";
    /**
     * Holds the text length captured in beforeTextChanged, so onTextChanged can compare it with
     * the new length.
     */
    private int length = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_money);
        mContext = this;
        TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
        setToolbar();
        setListeners();
        // The button starts disabled, and only the text watcher enables it.
        CommonUtils.setDisableState(binding.btnAddMoney);
    }

    @Override
    public void findIds() {

    }

    @Override
    public void setToolbar() {
        binding.toolbar.tvToolbarTitle.setText(R.string.add_money);
        // The menu icon is shown here, and onClick treats a tap on it as back navigation.
        binding.toolbar.ivMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListeners() {
        binding.tvRs100.setOnClickListener(this);
        binding.tvRs500.setOnClickListener(this);
        binding.tvRs1000.setOnClickListener(this);
        binding.btnAddMoney.setOnClickListener(this);
        binding.toolbar.ivMenu.setOnClickListener(this);
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                length = charSequence.length();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Whether the text grew or shrank, the same rule applies. At 100 or more the
                // button is enabled; otherwise it is disabled and the minimum-amount toast
                // appears. Typing 1, 0, 0 gives 1 and 10 disabled with a toast each, then 100
                // enabled.
                if (length < charSequence.length()) {
                    if (!charSequence.toString().equalsIgnoreCase("")) {
                        // Integer.parseInt throws NumberFormatException for text that is not a
                        // plain int, such as a value above 2147483647.
                        if (Integer.parseInt(charSequence.toString()) >= 100) {
                            CommonUtils.setEnableState(binding.btnAddMoney);
                        } else {
                            CommonUtils.setDisableState(binding.btnAddMoney);
                            CommonUtils.showToast(mContext, getString(R.string.min_100_rs_allowed));
                        }
                    } else {
                        CommonUtils.setDisableState(binding.btnAddMoney);
                        CommonUtils.showToast(mContext, getString(R.string.min_100_rs_allowed));
                    }
                } else if (!charSequence.toString().equalsIgnoreCase("")) {
                    if (Integer.parseInt(charSequence.toString()) >= 100) {
                        CommonUtils.setEnableState(binding.btnAddMoney);
                    } else {
                        CommonUtils.setDisableState(binding.btnAddMoney);
                        CommonUtils.showToast(mContext, getString(R.string.min_100_rs_allowed));
                    }
                } else {
                    CommonUtils.setDisableState(binding.btnAddMoney);
                    CommonUtils.showToast(mContext, getString(R.string.min_100_rs_allowed));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rs_100:
                // Fills in a preset amount and moves the cursor to the end. setText also fires the
                // text watcher, which applies the minimum-amount rule to the new value.
                binding.etAmount.setText(R.string._100);
                binding.etAmount.setSelection(binding.etAmount.getText().length());
                break;
            case R.id.tv_rs_500:
                binding.etAmount.setText(R.string._500);
                binding.etAmount.setSelection(binding.etAmount.getText().length());
                break;
            case R.id.tv_rs_1000:
                binding.etAmount.setText(R.string._1000);
                binding.etAmount.setSelection(binding.etAmount.getText().length());
                break;
            case R.id.btn_add_money:
                // Validation runs first, then the connectivity check. The server is asked to
                // create a transaction only when both pass.
                if (isValid(view)) {
                    if (CommonUtils.isOnline(mContext)) {
                        addAmountApi();
                    } else {
                        CommonUtils.showDialog("Internet not available.", mContext);
                    }
                }
                break;
            case R.id.iv_menu:
                onBackPressed();
                break;
        }
    }

    /**
     * Checks the field in order: empty, then not all digits, then negative. The first failure
     * focuses the field, shows a snackbar and returns false.
     */
    private boolean isValid(View view) {
        if (TextUtils.isEmpty(binding.etAmount.getText().toString())) {
            binding.etAmount.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.blank_amount));
            return false;
        } else if (!binding.etAmount.getText().toString().matches("[0-9]+")) {
            binding.etAmount.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_amount));
            return false;
        } else if (Integer.parseInt(binding.etAmount.getText().toString()) < 0) {
            binding.etAmount.requestFocus();
            CommonUtils.showSnackbar(view, getString(R.string.valid_amount));
            return false;
        } else
            return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Closes this screen with a slide-out animation. A successful status call also uses it, so the
     * result set there reaches the caller.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Requests a new add-money transaction from the server and starts the payment.
     */
    private void addAmountApi() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest apiRequest = new ApiRequest();
        // The trimmed amount is encoded with encodeBaseString before sending, and each response
        // string read below is decoded with decodeBaseString.
        apiRequest.setAmount(CommonUtils.encodeBaseString(binding.etAmount.getText().toString().trim()));
        // The request is asynchronous, and its outcome arrives later in onResponse or onFailure.
        Call<ApiResponse> mCall = APIExecutor.getApiService(mContext).calledAddMoneyApi(apiRequest);
        mCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The progress dialog is hidden first on every path.
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        // A status of "1" means success and "0" means a refusal with a message.
                        // Any other value shows the message if present, and otherwise a
                        // weak-connection dialog.
                        String result = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", result);
                        if (result.equalsIgnoreCase("1")) {
                            // Each detail is copied only when present, so a missing one keeps its
                            // previous value, which is empty on the first transaction.
                            if (response.body().getName() != null)
                                mName = CommonUtils.decodeBaseString(response.body().getName());
                            if (response.body().getEmail() != null)
                                mEmail = CommonUtils.decodeBaseString(response.body().getEmail());
                            if (response.body().getMobile() != null)
                                mMobile = CommonUtils.decodeBaseString(response.body().getMobile());
                            if (response.body().getTxnId() != null)
                                mTxnId = CommonUtils.decodeBaseString(response.body().getTxnId());
                            if (response.body().getAmount() != null)
                                mAmount = CommonUtils.decodeBaseString(response.body().getAmount());
                            if (response.body().getProductName() != null)
                                mProductName = CommonUtils.decodeBaseString(response.body().getProductName());
                            // pay reads the fields set just above, so it must run after them.
                            pay();
                        } else if (result.equalsIgnoreCase("0")) {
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
                // A failed create call only shows a dialog, whereas a failed status call offers a
                // retry.
                CommonUtils.showDialog("Internet is very weak.", mContext);
            }
        });
    }

    private void pay() {
        // Keeps only the first whitespace-separated word of the name, lowercased, so "First Last"
        // becomes "first". An empty mName or leading whitespace yields an empty string.
        String name = mName.split("\\s+")[0].toLowerCase();
        // getAmount parses mAmount as a double and throws NumberFormatException if it is empty or
        // not numeric. It is then sent as text, so "100" becomes "100.0".
        double amount = getAmount();

        // Request code 121 brings the result back to onActivityResult, which reads txn_status from
        // it.
        startActivityForResult(new Intent(mContext, PaymentMethodActivity.class)
                .putExtra("name", name)
                .putExtra("email", mEmail)
                .putExtra("product_name", mProductName)
                .putExtra("mobile", mMobile)
                .putExtra("txn_id", mTxnId)
                .putExtra("amount", String.valueOf(amount))
                .putExtra("from", "add_money")
                , 121);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Reports the payment result of the current transaction to the server.
     */
    private void addAmountStatusApi() {
        CommonUtils.showProgressDialog(mContext);
        ApiRequest apiRequest = new ApiRequest();
        // txnStatus must already be set by onActivityResult, and mTxnId by a successful
        // addAmountApi.
        apiRequest.setStatus(CommonUtils.encodeBaseString(txnStatus));
        apiRequest.setTxnId(CommonUtils.encodeBaseString(mTxnId));
        Call<ApiResponse> mCall = APIExecutor.getApiService(mContext).calledAddMoneyStatusApi(apiRequest);
        mCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String result = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", result);
                        if (result.equalsIgnoreCase("1")) {
                            // The balance defaults to "0" when the response omits it.
                            String walletBalance = "0";
                            if (response.body().getWalletAmount() != null)
                                walletBalance = CommonUtils.decodeBaseString(response.body().getWalletAmount());

                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("wallet_balance", walletBalance);
                            // The result is set before onBackPressed finishes the activity, so the
                            // caller receives wallet_balance with RESULT_OK.
                            setResult(RESULT_OK, returnIntent);
                            onBackPressed();
                        } else if (result.equalsIgnoreCase("0")) {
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
                // On a failed call the user is offered a retry. Confirming calls this method again
                // with the same txnStatus and mTxnId, and the callback ignores its boolean
                // argument.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        addAmountStatusApi();
                    }
                });
            }
        });
    }

    private double getAmount() {
        return Double.parseDouble(mAmount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 121 with RESULT_OK, data must be an Intent carrying txn_status, which is
        // forwarded unchanged to the status call.
        if (resultCode == RESULT_OK && requestCode == 121) {
            txnStatus = data.getStringExtra("txn_status");
            addAmountStatusApi();
        }

        // 1001: payment request; 90: payment failed; 8: user returned without login
        if (requestCode == 1001) {
            // Every outcome except code 8 sets txnStatus and reports it through
            // addAmountStatusApi, while code 8 only logs.
            if (resultCode == RESULT_OK) {
                txnStatus = "success";
                addAmountStatusApi();
                // These logs run right after the status call is queued, not after it completes,
                // because addAmountStatusApi returns once the request is enqueued.
                LogUtils.infoLog(TAG, "Success - Payment ID : " + data.getStringExtra("paymentId"));
                LogUtils.infoLog(TAG, "Success - transaction ID : " + data.getStringExtra("txnid"));

            } else if (resultCode == RESULT_CANCELED) {
                txnStatus = "cancelled";
                addAmountStatusApi();
                LogUtils.infoLog(TAG, "failure");
            } else if (resultCode == 90) {
                txnStatus = "failure";
                addAmountStatusApi();
                LogUtils.infoLog("app_activity", "failure");
            } else if (resultCode == 8) {
                LogUtils.infoLog(TAG, "User returned without login");
            }
        }
    }
}
