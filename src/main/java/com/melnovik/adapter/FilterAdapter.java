/*
 * Shows each FilterModel as a checkbox and keeps arlFilterList, a list of copies of the checked
 * filters matched by name ignoring case. Bind seeds that list from models that are already
 * checked. A user check or uncheck also sets the source model's flag and passes arlFilterList to
 * NightLifeFilterActivity.setList. Seeding during bind never calls setList, so the activity first
 * receives the list after a user change.
 */
package com.melnovik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.melnovik.R;
import com.melnovik.activity.NightLifeFilterActivity;
import com.melnovik.databinding.RowFilterBinding;
import com.melnovik.model.FilterModel;
import com.melnovik.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Source models, read on bind and updated in place by the checkbox listener.
     */
    private List<FilterModel> arlFilter;
    private NightLifeFilterActivity activity;
    /**
     * Copies of the checked filters; the same list object is passed to the activity on each
     * change.
     */
    private List<FilterModel> arlFilterList = new ArrayList<>();

    public FilterAdapter(Context mContext, List<FilterModel> arlFilter, NightLifeFilterActivity activity) {
        this.mContext = mContext;
        this.activity = activity;
        this.arlFilter = arlFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_filter, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.binding.cbFilter.setText(arlFilter.get(position).getFilterName());
        // The old listener is removed before setChecked, because a reused holder's listener still
        // holds the previous position and setChecked would fire it, changing that item and the
        // list.
        holder.binding.cbFilter.setOnCheckedChangeListener(null);
        holder.binding.cbFilter.setChecked(arlFilter.get(position).isChecked());

        // containsFilter keeps an item that is checked in the data from being added again each
        // time it is rebound while scrolling.
        if (arlFilter.get(position).isChecked() && !containsFilter(arlFilter.get(position).getFilterName())) {
            LogUtils.errorLog("arlfilter value", String.valueOf(arlFilter.get(position).isChecked()));
            LogUtils.errorLog("arlfilter value", String.valueOf(arlFilter.get(position).getFilterName()));

            FilterModel model = new FilterModel();
            model.setChecked(arlFilter.get(position).isChecked());
            model.setFilterName(arlFilter.get(position).getFilterName());
            model.setFilterId(arlFilter.get(position).getFilterId());
            arlFilterList.add(model);

            LogUtils.errorLog("arlFilterList add", String.valueOf(arlFilterList.size()));
        }

        holder.binding.cbFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking a box adds a copy marked as checked and sets isChecked on the
                // source model. Unchecking clears the source model's flag and removes the entries
                // whose name matches, ignoring case; ids are not compared.
                if (isChecked) {
                    arlFilter.get(position).setChecked(true);
                    FilterModel model = new FilterModel();
                    model.setChecked(true);
                    model.setFilterName(arlFilter.get(position).getFilterName());
                    model.setFilterId(arlFilter.get(position).getFilterId());
                    arlFilterList.add(model);
                    activity.setList(arlFilterList);

                    LogUtils.errorLog("arlFilterList checked", String.valueOf(arlFilterList.size()));

                } else {
                    arlFilter.get(position).setChecked(false);
                    // Walks backwards so that removing an entry does not shift the ones still to
                    // be checked. For example with entries A, B, a, unchecking "A" removes index
                    // 2, keeps B at index 1 and removes index 0, leaving just B.
                    for (int i = arlFilterList.size() - 1; i >= 0; i--) {
                        if (arlFilterList.get(i).getFilterName().equalsIgnoreCase(
                                arlFilter.get(position).getFilterName())) {
                            arlFilterList.remove(i);
                        }
                    }
                    activity.setList(arlFilterList);

                    LogUtils.errorLog("arlFilterList unchecked", String.valueOf(arlFilterList.size()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arlFilter.size();
    }

    /**
     * Linear scan by name ignoring case; an empty list gives false.
     */
    private boolean containsFilter(String name) {
        for (FilterModel item : arlFilterList) {
            if (item.getFilterName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowFilterBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
