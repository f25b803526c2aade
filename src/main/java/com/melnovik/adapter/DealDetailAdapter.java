/*
 * Shows a list of DealModel items as rows inflated from row_deal_detail and opens a detail screen
 * when a row is tapped. onCreateViewHolder inflates a row whose ViewHolder binds it through data
 * binding. onBindViewHolder then fills the title, discount text and image from the item at that
 * position, and attaches a click listener that picks the target screen from the item's event type.
 * The adapter keeps the list reference it was given, so the row count follows that list. The
 * context must be an Activity, because the click handler casts it to set the slide transition.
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

import com.melnovik.R;
import com.melnovik.activity.BarDetailActivity;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.databinding.RowDealDetailBinding;
import com.melnovik.retrofitwebservice.DealModel;
import com.melnovik.util.CommonUtils;

import java.util.List;

public class DealDetailAdapter extends RecyclerView.Adapter<DealDetailAdapter.ViewHolder> {

    /**
     * Used to inflate rows, load images and start activities; the click handler casts it to
     * Activity, so passing any other kind of Context would fail on tap.
     */
    private Context mContext;
    /**
     * Read by position on every bind and on every tap; getItemCount returns its size, so an empty
     * list shows no rows.
     */
    private List<DealModel> arlDeal;

    public DealDetailAdapter(Context mContext, List<DealModel> arlDeal) {
        this.mContext = mContext;
        this.arlDeal = arlDeal;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params from XML are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_deal_detail, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Null fields clear the view, so a reused row shows no content from an earlier deal.
        if (arlDeal.get(position).getProductName() != null) {
            holder.binding.tvTitle.setText(arlDeal.get(position).getProductName());
        } else {
            holder.binding.tvTitle.setText("");
        }

        if (arlDeal.get(position).getDiscount() != null) {
            // Example: a discount of "30" gives "Discount", then the system line.separator, then "
            // Upto 30%", so the label and the value sit on separate lines.
            holder.binding.tvDiscount.setText("Discount" + System.getProperty("line.separator") + " Upto " + arlDeal.get(position).getDiscount() + "%");
        } else {
            holder.binding.tvDiscount.setText("");
        }

        if (arlDeal.get(position).getImage() != null) {
            CommonUtils.roundCornerImage(mContext, arlDeal.get(position).getImage(), 15, holder.binding.ivDeal);
        } else {
            holder.binding.ivDeal.setImageDrawable(null);
        }

        // The listener keeps the position from bind time and looks the item up again in the list
        // when the row is tapped.
        holder.binding.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Night life deals open the bar screen, the other known types open the event screen
                if (arlDeal.get(position).getEventType() == null) {
                    // A deal with no event type ignores the tap, because switching on a null
                    // String would throw.
                    return;
                }
                // Matching is exact and case-sensitive; any event type not listed below falls
                // through the switch and nothing opens.
                switch (arlDeal.get(position).getEventType()) {

                    case "night-life":
                        // Both screens receive the deal id and name under the same product_id and
                        // product_name keys.
                        mContext.startActivity(new Intent(mContext, BarDetailActivity.class)
                                .putExtra("product_id", arlDeal.get(position).getId())
                                .putExtra("product_name", arlDeal.get(position).getProductName()));
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        break;
                    case "events":
                        // events, adventures and amusement-park build identical intents, so all
                        // three open EventDetailActivity the same way.
                        mContext.startActivity(new Intent(mContext, EventDetailActivity.class)
                                .putExtra("product_id", arlDeal.get(position).getId())
                                .putExtra("product_name", arlDeal.get(position).getProductName()));
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        break;
                    case "adventures":
                        mContext.startActivity(new Intent(mContext, EventDetailActivity.class)
                                .putExtra("product_id", arlDeal.get(position).getId())
                                .putExtra("product_name", arlDeal.get(position).getProductName()));
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        break;
                    case "amusement-park":
                        mContext.startActivity(new Intent(mContext, EventDetailActivity.class)
                                .putExtra("product_id", arlDeal.get(position).getId())
                                .putExtra("product_name", arlDeal.get(position).getProductName()));
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlDeal.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowDealDetailBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the binding generated for row_deal_detail, giving
            // onBindViewHolder typed access to the row's views.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
