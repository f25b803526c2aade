/*
 * Supplies row_categories rows to a RecyclerView, each shown exactly as inflated since binding
 * sets nothing per position.
 */
package com.melnovik.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.databinding.RowCategoriesBinding;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private List<String> arlCategory;
    private Context mContext;

    public CategoriesAdapter(Context context, List<String> arlList) {
        this.mContext = context;
        this.arlCategory = arlList;
    }

    @NonNull
    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_categories, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 5 whatever the size of the list given to the constructor.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowCategoriesBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // Resolved once per inflated row and kept on the holder.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
