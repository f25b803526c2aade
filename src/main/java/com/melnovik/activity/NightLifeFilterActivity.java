/*
 * Shows a two-column grid of night-life filter options and returns the chosen filters to the
 * calling screen. The caller passes every option under "filter" and its earlier selection under
 * "filter_list". On start, the earlier selection's checked flags are copied onto the matching
 * options. The adapter can replace the selection through setList. Apply returns that selection
 * with RESULT_OK, close returns RESULT_CANCELED, and on Lollipop and later the screen enters and
 * leaves with a morph between a floating button and a dialog.
 */
package com.melnovik.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.transition.ArcMotion;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.melnovik.R;
import com.melnovik.adapter.FilterAdapter;
import com.melnovik.databinding.ActivityNightLifeFilterBinding;
import com.melnovik.fragment.NightLifeFragment;
import com.melnovik.model.FilterModel;
import com.melnovik.util.BaseActivity;
import com.melnovik.util.LogUtils;
import com.melnovik.util.MorphDialogToFab;
import com.melnovik.util.MorphFabToDialog;

import java.util.ArrayList;
import java.util.List;

public class NightLifeFilterActivity extends BaseActivity {
    private ActivityNightLifeFilterBinding binding;
    private Context mContext;
    private FilterAdapter adapter;
    /**
     * Every option shown in the grid. The adapter keeps this same list object, so it must be
     * assigned before setAdapter runs.
     */
    private List<FilterModel> arlFilter = new ArrayList<>();
    /**
     * Current selection: seeded from "filter_list", replaced through setList, and returned on
     * apply. If neither sets it, apply returns this empty list.
     */
    private List<FilterModel> arlFil = new ArrayList<>();

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        binding = DataBindingUtil.setContentView (this, R.layout.activity_night_life_filter);
        mContext = NightLifeFilterActivity.this;

        setToolbar ();
        // Extras must be read before setAdapter: the adapter is bound to whatever list arlFilter
        // points to at that moment, so reading them later would leave it showing the empty
        // default.
        mGetIntent ();
        initAnimation ();
        setListeners ();
        setAdapter ();
        // Runs last because it calls notifyDataSetChanged on the adapter that setAdapter creates.
        initListItem ();
    }

    /**
     * Copies each selected item's checked flag onto every option with the same name, ignoring
     * case. Options with no match keep their own flag. For example, options "Bars" and "Clubs"
     * with a selection of "clubs" checked mark only "Clubs".
     */
    private void initListItem () {
        if (arlFil != null && arlFil.size () > 0) {
            for (int i = 0; i < arlFil.size (); i++) {
                for (int j = 0; j < arlFilter.size (); j++) {
                    if(arlFilter.get (j).getFilterName ().equalsIgnoreCase (arlFil.get (i).getFilterName ())) {
                        arlFilter.get (j).setChecked (arlFil.get (i).isChecked ());
                    }
                }
            }
        }

        adapter.notifyDataSetChanged ();
    }

    private void setAdapter () {
        binding.rvFilter.setLayoutManager (new GridLayoutManager (mContext, 2));
        // The activity itself is passed so the adapter can reach it, for example to call setList.
        adapter = new FilterAdapter (mContext, arlFilter, this);
        binding.rvFilter.setAdapter (adapter);
    }

    private void mGetIntent () {
        if (getIntent () != null) {
            if(getIntent ().getParcelableArrayListExtra ("filter") != null) {
                arlFilter = getIntent ().getParcelableArrayListExtra ("filter");
            }
            if(getIntent ().getParcelableArrayListExtra ("filter_list") != null) {
                arlFil = getIntent ().getParcelableArrayListExtra ("filter_list");
            }
        }
    }

    private void initAnimation () {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedElementTransitions ();
        }
    }

    @Override
    public void setToolbar () {

    }

    @Override
    public void findIds () {

    }

    @Override
    public void setListeners () {
        binding.ivClose.setOnClickListener (this);
        binding.btnApply.setOnClickListener (this);
    }

    @Override
    public void onClick (View v) {
        switch (v.getId ()) {
            case R.id.iv_close:
                dismiss ();
                break;

            case R.id.btn_apply:
                Intent intent = new Intent ();
                // The cast requires arlFil to be an ArrayList at runtime; a different List type
                // here would throw ClassCastException.
                intent.putParcelableArrayListExtra ("filter", ((ArrayList<? extends Parcelable>) arlFil));
                LogUtils.errorLog ("arlFil Filter", String.valueOf (arlFil.size ()));
                setResult (Activity.RESULT_OK, intent);

                // On Lollipop and later the return transition animates the dialog back into the
                // button, so showFab is called only on the older path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityCompat.finishAfterTransition (((Activity) mContext));
                } else {
                    NightLifeFragment.showFab ();
                    finish ();
                }
                break;
        }
    }

    @Override
    public void onBackPressed () {
        super.onBackPressed ();
        // Back always restores the fragment's button, whatever the API level.
        NightLifeFragment.showFab ();
    }

    @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransitions () {
        // Minimum angles of 50 degrees make the morph follow a curved path rather than a straight
        // line.
        final ArcMotion arcMotion = new ArcMotion ();
        arcMotion.setMinimumHorizontalAngle (50f);
        arcMotion.setMinimumVerticalAngle (50f);

        final Interpolator easeInOut = AnimationUtils.loadInterpolator (
                this, android.R.interpolator.fast_out_slow_in);

        final MorphFabToDialog sharedEnter = new MorphFabToDialog ();
        sharedEnter.setPathMotion (arcMotion);
        sharedEnter.setInterpolator (easeInOut);

        final MorphDialogToFab sharedReturn = new MorphDialogToFab ();
        sharedReturn.setPathMotion (arcMotion);
        sharedReturn.setInterpolator (easeInOut);

        // Targets are added only when the container exists, so the transitions are still installed
        // when it is absent.
        if (binding.container != null) {
            sharedEnter.addTarget (binding.container);
            sharedReturn.addTarget (binding.container);
        }

        getWindow ().setSharedElementEnterTransition (sharedEnter);
        getWindow ().setSharedElementReturnTransition (sharedReturn);
    }

    private void dismiss () {
        // A cancelled result tells the caller to keep its current filters.
        setResult (Activity.RESULT_CANCELED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition ();
        } else {
            NightLifeFragment.showFab ();
            finish ();
        }
    }

    public void setList (List<FilterModel> list) {
        // Replaces the selection reference and does not copy it, so later changes the caller makes
        // to this list also change what apply returns.
        arlFil = list;
        LogUtils.errorLog ("arlFilterList Filter", String.valueOf (arlFil.size ()));
    }
}
