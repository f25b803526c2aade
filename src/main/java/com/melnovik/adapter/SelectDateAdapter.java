/*
 * Shows the selectable show dates for one product and opens ticket selection for the tapped date.
 * A tap stores the row index in rowPos, sets isClick and rebinds all rows, so the tapped row is
 * drawn red with white text and the others grey. Before any tap, each row keeps the styling from
 * its layout. The product, ticket and city ids given to the constructor are passed unchanged,
 * together with the date, to MultipleTicketSelectionActivity.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnovik.R;
import com.melnovik.activity.MultipleTicketSelectionActivity;
import com.melnovik.databinding.RowTicketBinding;
import com.melnovik.model.DateModel;

import java.util.List;

public class SelectDateAdapter extends RecyclerView.Adapter<SelectDateAdapter.ViewHolder> {

    private Context mContext;
    private List<DateModel> arlDate;
    /**
     * Stays false until the first tap. While it is false, binding sets only the texts and leaves
     * the row colors alone.
     */
    private boolean isClick;
    /**
     * Index of the tapped date. It is read only once isClick is true.
     */
    private int rowPos;
    private String ticketId;
    private String productId;
    private String cityId;

    /**
     * id is stored as productId; all three ids are forwarded on each tap.
     */
    public SelectDateAdapter(Context mContext, List<DateModel> arlDate, String id, String ticketId, String cityId) {
        this.mContext = mContext;
        this.arlDate = arlDate;
        this.productId = id;
        this.ticketId = ticketId;
        this.cityId = cityId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.row_ticket, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The four texts are copied from the DateModel as they are, with no null checks.
        viewHolder.binding.tvDate.setText(arlDate.get(i).getDate());
        viewHolder.binding.tvDay.setText(arlDate.get(i).getDay());
        viewHolder.binding.tvTime.setText(arlDate.get(i).getTime());
        viewHolder.binding.tvPrice.setText(arlDate.get(i).getAmount());

        viewHolder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap records the selection, rebinds to mark it and starts the ticket screen
                // once.
                isClick = true;
                rowPos = i;
                notifyDataSetChanged();
                Intent intent = new Intent(mContext, MultipleTicketSelectionActivity.class);
                intent.putExtra("ticket_id", ticketId);
                intent.putExtra("product_id", productId);
                intent.putExtra("date", arlDate.get(i).getDate());
                intent.putExtra("city", cityId);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
            }
        });
        // Example: tapping row 2 sets rowPos to 2 and rebinds, so row 2 gets the red background
        // and white texts. Every other row gets the grey border, a red date and grey day, time and
        // price.
        if (isClick) {
            if (rowPos == i) {
                viewHolder.binding.llParent.setBackgroundResource(R.drawable.red_round);
                viewHolder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                viewHolder.binding.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                viewHolder.binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                viewHolder.binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            } else {
                viewHolder.binding.llParent.setBackgroundResource(R.drawable.border_grey_round1);
                viewHolder.binding.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                viewHolder.binding.tvDay.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
                viewHolder.binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
                viewHolder.binding.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorGray));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per DateModel.
        return arlDate.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowTicketBinding binding;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the generated row_ticket binding once, and the holder reuses it on every bind.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
