/*
 * Shows a title and a description passed in the fragment arguments as "header_text" and "desc",
 * under a toolbar whose menu icon becomes a back button that pops the back stack. onCreateView
 * binds the layout before mGetIntent and setToolbar because both write into the binding, and
 * mGetIntent runs first so mTitle is set when the toolbar title is shown.
 */
package com.melnovik.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.databinding.FragmentDetailsBinding;
import com.melnovik.util.BaseFragment;

public class DetailsFragment extends BaseFragment {

    private Context mContext;
    private String mTitle;
    private FragmentDetailsBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        // Binds the view already inflated above instead of inflating through DataBindingUtil.
        binding = DataBindingUtil.bind(view);
        mGetIntent();
        setToolbar();
        setListeners();
        return view;
    }

    private void mGetIntent(){
        if(getArguments() != null){

            // Without "header_text", mTitle stays null and the toolbar title is left empty.
            if(getArguments().getString("header_text") != null){
                mTitle = getArguments().getString("header_text");
            }

            if(getArguments().getString("desc") != null){
                String message = getArguments().getString("desc");
                if(message != null){
                    binding.tvDesc.setText(message);
                }
            }
        }
    }

    private void setToolbar(){
        binding.toolbar.tvToolbarTitle.setText(mTitle);
        binding.toolbar.ivMenu.setImageResource(R.mipmap.back);
        binding.toolbar.etSearch.setVisibility(View.GONE);
        binding.toolbar.ivSearch.setVisibility(View.GONE);
    }

    /**
     * Left empty because every view is reached through the binding.
     */
    @Override
    public void findIds(View view) {

    }

    @Override
    public void setListeners() {
        binding.toolbar.ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The menu icon, now showing a back arrow, is the only view given this listener.
        if(v.getId() == R.id.iv_menu){
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
