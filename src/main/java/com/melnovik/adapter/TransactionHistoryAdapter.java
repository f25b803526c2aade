/*
 * Shows booked-event transactions in a RecyclerView, one row per BookedEventModel, and opens the
 * booking details screen for a tapped row. onCreateViewHolder inflates the row layout, and the
 * ViewHolder binds it with data binding. onBindViewHolder then fills that binding from the list
 * item at the same position and attaches the click listener. The adapter keeps the list reference
 * it was given, and getItemCount reads its size.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnovik.R;
import com.melnovik.activity.BookedEventDetailsActivity;
import com.melnovik.databinding.RowTransactionHistoryBinding;
import com.melnovik.retrofitwebservice.BookedEventModel;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed access to the row's views, taken from the inflated row so onBindViewHolder can set
         * them without lookups.
         */
        private RowTransactionHistoryBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Inflates rows, loads images and starts the details screen; the click handler casts it to
     * Activity, so an Activity must be passed.
     */
    private Context mContext;
    private List<BookedEventModel> arlTransaction;

    public TransactionHistoryAdapter(Context mContext, List<BookedEventModel> arlTransaction) {
        this.mContext = mContext;
        this.arlTransaction = arlTransaction;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies the layout params from the row XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_transaction_history, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {

        // Each field is written only when it is non-null; a null value clears the view's text.
        if (arlTransaction.get(i).getProductName() != null) {
            viewHolder.binding.tvTicketName.setText(arlTransaction.get(i).getProductName());
        } else {
            viewHolder.binding.tvTicketName.setText("");
        }

        if (arlTransaction.get(i).getAmount() != null) {
            // For an amount of "500", the text is the rupees string, a space, then "500".
            viewHolder.binding.tvAmount.setText(mContext.getString(R.string.rupees) + " " + arlTransaction.get(i).getAmount());
        } else {
            viewHolder.binding.tvAmount.setText("");
        }

        if (arlTransaction.get(i).getTxnId() != null) {
            viewHolder.binding.tvTxnId.setText(arlTransaction.get(i).getTxnId());
        } else {
            viewHolder.binding.tvTxnId.setText("");
        }

        if (arlTransaction.get(i).getTime() != null) {
            viewHolder.binding.tvDate.setText(arlTransaction.get(i).getTime());
        } else {
            viewHolder.binding.tvDate.setText("");
        }

        if (arlTransaction.get(i).getImage() != null) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.thumbnail);
            Glide.with(mContext)
                    .load(arlTransaction.get(i).getImage())
                    .apply(options)
                    .into(viewHolder.binding.ivProduct);
        } else {
            // Clearing Glide first cancels an earlier load on a recycled row, so it cannot finish
            // later and replace the placeholder.
            Glide.with(mContext).clear(viewHolder.binding.ivProduct);
            viewHolder.binding.ivProduct.setImageResource(R.mipmap.thumbnail);
        }

        // An empty status is treated like a null one and shows the pending string.
        if (arlTransaction.get(i).getStatus() != null && !arlTransaction.get(i).getStatus().equalsIgnoreCase("")) {
            viewHolder.binding.tvStatus.setText(arlTransaction.get(i).getStatus());

        } else {
            viewHolder.binding.tvStatus.setText(R.string.pending);

        }

        // The listener is replaced on every bind and captures this bind's position, so a recycled
        // row opens its current item.
        viewHolder.binding.llBookedEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BookedEventDetailsActivity.class);
                // The transaction id is what the details screen receives under "booking_id"; a
                // null id is put as a null extra.
                intent.putExtra("booking_id", arlTransaction.get(i).getTxnId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return arlTransaction.size();
    }
}
