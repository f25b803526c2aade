/*
 * Binds event tickets into expandable rows, each showing city, date, venue and a price label
 * picked from the ticket type, and sends the "get" tap to one of three activities depending on
 * EventDetailActivity.eventType and the ticket's multiple flag. The isClick and rowIndex fields
 * are shared by all rows: a tap on one row's collapsed area records it and rebinds the whole list,
 * after which only that row is shown expanded. The class also holds a registration request,
 * checkregister, that saves the returned user details and opens single-ticket booking. It also
 * holds an OTP pair, sendOTP then sendOTPApiExecute, that generates a code and posts it with the
 * mobile number. Request fields go out through CommonUtils.encodeBaseString and reply fields come
 * back through decodeBaseString.
 */
package com.melnovik.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.BookingDetailsActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.MultipleTicketSelectionActivity;
import com.melnovik.activity.SelectDateActivity;
import com.melnovik.databinding.TicketBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.TicketModel;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

import java.security.SecureRandom;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.MyViewHolder> {

    private Context mContext;
    private List<TicketModel> tickets;
    /**
     * Position of the row to show expanded; it is read only while isClick is true, so its default
     * of 0 has no effect before the first tap.
     */
    private int rowIndex;
    /**
     * Details sent by checkregister, each encoded before it goes into the request; mobile is also
     * sent by sendOTPApiExecute.
     */
    private String name, email, mobile;
    /**
     * Four-digit code written by sendOTP and then read by sendOTPApiExecute, so the generator must
     * run before the send.
     */
    private String otpValue;
    /**
     * False until the first row tap; until then onBindViewHolder leaves the expand and contract
     * layouts with whatever visibility the view already has.
     */
    private boolean isClick;
    /**
     * Passed as the "product_id" extra on every screen this adapter opens.
     */
    private String productId;
    /**
     * Receive-SMS and read-SMS permissions, in the shape hasPermissions takes as its varargs.
     */
    private String[] PERMISSIONS = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    private int PERMISSION_ALL = 1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TicketBinding binding;

        MyViewHolder(View view) {
            super(view);
            // bind returns the generated TicketBinding for the inflated row, through which every
            // child view is reached by field.
            binding = DataBindingUtil.bind(view);
        }
    }

    public TicketAdapter(Context mContext, List<TicketModel> tickets, String productId) {
        this.mContext = mContext;
        this.tickets = tickets;
        this.productId = productId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint({"RecyclerView", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // eventType is a static on EventDetailActivity, so this test gives the same answer for
        // every row; for "adventures" the date button, date text and amount block are hidden, and
        // that type's tap opens SelectDateActivity instead.
        if (EventDetailActivity.eventType.equalsIgnoreCase("adventures")) {
            holder.binding.btnDate.setVisibility(View.GONE);
            holder.binding.tvDate.setVisibility(View.GONE);
            holder.binding.llAmount.setVisibility(View.GONE);
        }

        // Each text field is set only when the model value is non-null; a null leaves the view's
        // existing text in place.
        if (tickets.get(position).getCityname() != null) {
            holder.binding.tvCityname.setText(tickets.get(position).getCityname());
            holder.binding.tvCityname1.setText(tickets.get(position).getCityname());
        }

        if (tickets.get(position).getDate() != null) {
            holder.binding.tvDate.setText(tickets.get(position).getDate());
            holder.binding.btnDate.setText(tickets.get(position).getDate());
        }

        if (tickets.get(position).getVenue() != null) {
            holder.binding.tvAddress.setText(tickets.get(position).getVenue());
        }

        // Price label by ticket type: "1" is paid, showing the rupees string, a space and the
        // amount, plus " Onwards" when multiple is "1" (amount 499 gives the rupees string then
        // "499 Onwards"); "2" shows the free string, "3" the RSVP string, and any other value
        // leaves tvGetIt unchanged.
        if (tickets.get(position).getTicketType() != null) {
            if (tickets.get(position).getTicketType().equalsIgnoreCase("1")) {
                if (tickets.get(position).getMultiple() != null && tickets.get(position).getMultiple().equalsIgnoreCase("1")) {
                    holder.binding.tvGetIt.setText(mContext.getResources().getString(R.string.rupees) + " " + tickets.get(position).getAmount() + " Onwards");
                } else {
                    holder.binding.tvGetIt.setText(mContext.getResources().getString(R.string.rupees) + " " + tickets.get(position).getAmount());
                }
            } else if (tickets.get(position).getTicketType().equalsIgnoreCase("2")) {
                holder.binding.tvGetIt.setText(R.string.free);
            } else if (tickets.get(position).getTicketType().equalsIgnoreCase("3")) {
                holder.binding.tvGetIt.setText(R.string.rsvp);
            }
        }

        // The listener captures this bind's position; tapping stores it in rowIndex and rebinds
        // every row, so the block below expands this row and collapses the one expanded before.
        holder.binding.llContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClick = true;
                rowIndex = position;
                notifyDataSetChanged();
            }
        });
        if (isClick) {
            if (rowIndex == position) {
                holder.binding.llContract.setVisibility(View.GONE);
                holder.binding.llExpand.setVisibility(View.VISIBLE);
            } else {
                holder.binding.llContract.setVisibility(View.VISIBLE);
                holder.binding.llExpand.setVisibility(View.GONE);
            }
        }

        // Toggles only this holder's two layouts without touching isClick or rowIndex, so the next
        // full rebind from a row tap puts every row back to the state rowIndex dictates.
        holder.binding.llTitleContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.binding.llExpand.getVisibility() == View.VISIBLE) {
                    holder.binding.llContract.setVisibility(View.VISIBLE);
                    holder.binding.llExpand.setVisibility(View.GONE);
                } else {
                    holder.binding.llContract.setVisibility(View.GONE);
                    holder.binding.llExpand.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.binding.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing: "events" with multiple "1" opens MultipleTicketSelectionActivity; other
                // "events" tickets open BookingDetailsActivity as "single"; "adventures" opens
                // SelectDateActivity; any other event type opens nothing.
                if (EventDetailActivity.eventType.equalsIgnoreCase("events")) {
                    if (tickets.get(position).getMultiple() != null && tickets.get(position).getMultiple().equalsIgnoreCase("1")) {
                        Intent intent = new Intent(mContext, MultipleTicketSelectionActivity.class);
                        intent.putExtra("ticket_id", tickets.get(position).getTicketId());
                        intent.putExtra("product_id", productId);
                        // NEW_TASK lets startActivity work when the context it runs from is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else {
                        Intent intent = new Intent(mContext, BookingDetailsActivity.class);
                        intent.putExtra("ticket_id", tickets.get(position).getTicketId());
                        intent.putExtra("product_id", productId);
                        intent.putExtra("ticket_type", "single");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    }
                } else if (EventDetailActivity.eventType.equalsIgnoreCase("adventures")) {
                    Intent intent = new Intent(mContext, SelectDateActivity.class);
                    intent.putExtra("ticket_id", tickets.get(position).getTicketId());
                    // Only this branch passes a city, taken from the ticket's city id.
                    intent.putExtra("city", tickets.get(position).getCity_id());
                    intent.putExtra("product_id", productId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                // Runs on every tap, including event types that opened nothing, but dismisses the
                // dialog only when the adapter's context is an EventDetailActivity.
                if (mContext instanceof EventDetailActivity) {
                    ((EventDetailActivity)mContext).dissmissDialog();
                }
            }
        });

    }

    /**
     * Returns false at the first permission not granted and true when all are granted; below API
     * 23, or with a null context or array, it returns true without checking, since runtime grants
     * start at that level.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void checkregister(final int position) {
        // The progress dialog opened here is hidden at the start of both onResponse and onFailure,
        // so every outcome closes it.
        CommonUtils.showProgressDialog(mContext);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setName(CommonUtils.encodeBaseString(name));
        apiRequest.setEmail(CommonUtils.encodeBaseString(email));
        apiRequest.setMobile(CommonUtils.encodeBaseString(mobile));
        // The stored "device_id" fills both the device token (trimmed) and the FCM token
        // (untrimmed); device type is the constant "2".
        apiRequest.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id").trim()));
        apiRequest.setDeviceType(CommonUtils.encodeBaseString("2"));
        apiRequest.setFcmToken(CommonUtils.encodeBaseString(PreferenceManager.getStringPreferences(mContext, "device_id")));
        Call<ApiResponse> apiResponse = APIExecutor.getApiService(mContext).calledCheckRegister(apiRequest);
        apiResponse.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    // A body with a non-empty status is required; a missing response, body or
                    // status shows the weak-internet dialog instead. The status is decoded and
                    // compared as text.
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);
                        if (responseCode.equalsIgnoreCase("1")) {
                            // Status "1": user id, name and image are decoded and saved to
                            // preferences, each only when present, before booking opens.
                            if (response.body().getUserId() != null)
                                PreferenceManager.saveStringPreferences(mContext, "user_id", CommonUtils.decodeBaseString(response.body().getUserId()));
                            if (response.body().getName() != null)
                                PreferenceManager.saveStringPreferences(mContext, "user_name", CommonUtils.decodeBaseString(response.body().getName()));
                            if (response.body().getImage() != null)
                                PreferenceManager.saveStringPreferences(mContext, "user_image", CommonUtils.decodeBaseString(response.body().getImage()));
                            // Opens single-ticket booking for the row that triggered this call,
                            // using the position handed down through any retries.
                            Intent intent = new Intent(mContext, BookingDetailsActivity.class);
                            intent.putExtra("ticket_id", tickets.get(position).getTicketId());
                            intent.putExtra("product_id", productId);
                            intent.putExtra("ticket_type", "single");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            // Status "0" shows the server's decoded message; any other status
                            // shows the message if present, else the weak-internet dialog.
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            if (response.body() != null && response.body().getMsg() != null)
                                CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                            else
                                CommonUtils.showDialog("Internet is very weak.", mContext);
                        }
                    } else {
                        CommonUtils.showDialog("Internet is very weak.", mContext);
                    }
                } else {
                    CommonUtils.showDialog("Internet is very weak.", mContext);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                CommonUtils.hideProgressDialog();
                // On a network failure the no-internet dialog's callback calls checkregister again
                // with the same position, so each failure can start another attempt with a new
                // progress dialog.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        checkregister(position);
                    }
                });
            }
        });
    }

    private void sendOTP() {
        String chars = "0123456789";
        // Digits 0 to 9 form the pool; each of the four draws picks one uniformly with
        // SecureRandom, and leading zeros stay because the code is kept as text, e.g. "0473".
        char[] otp = chars.toCharArray();

        SecureRandom rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            char c = otp[rnd.nextInt(otp.length)];
            sb.append(c);
        }
        otpValue = sb.toString();

        sendOTPApiExecute();
    }

    private void sendOTPApiExecute() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setMobile(CommonUtils.encodeBaseString(mobile));
        apiRequest.setOtp(CommonUtils.encodeBaseString(otpValue));
        // Uses getApiServiceLogin, which takes no context, unlike checkregister's
        // getApiService(mContext); the call is built before the progress dialog appears, and both
        // callbacks hide it.
        Call<ApiResponse> apiResponse = APIExecutor.getApiServiceLogin().calledSendOTP(apiRequest);
        CommonUtils.showProgressDialog(mContext);
        apiResponse.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        // Only "0" gives feedback, a toast of the decoded message; "1" and any
                        // other status show nothing.
                        if (responseCode.equalsIgnoreCase("1")) {
                            // Success shows no message
                        } else if (responseCode.equalsIgnoreCase("0")) {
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
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                // A network failure only hides the progress dialog, with no retry and no message,
                // unlike checkregister.
                CommonUtils.hideProgressDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per ticket in the list passed to the constructor.
        return tickets.size();
    }

}
