/*
 * Runs the explore home screen: an auto-advancing banner pager, two horizontal category lists and
 * a vertical list of home sections. Content comes from two asynchronous calls, getBannerApi and
 * callHomeApi, whose callbacks refill static lists that the adapters wrap and then notify them. A
 * successful home response is also saved as JSON in preferences, so the next onCreateView can show
 * it at once before the network answers. Static fields for the context, binding, lists and
 * adapters let the static API methods reach the views; onAttach must run before onCreateView, and
 * the binding and adapters must exist before any callback fills a list. Banner taps open a product
 * screen or swap in a category or occasion fragment, and the refer tiles route by the stored user
 * id.
 */
package com.melnovik.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.melnovik.R;
import com.melnovik.activity.EventDetailActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.EventListAdapter;
import com.melnovik.adapter.HomeEventAdapter;
import com.melnovik.databinding.FragmentExploreBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.GetImageBitmapInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.BannerImgModel;
import com.melnovik.retrofitwebservice.CatListModel;
import com.melnovik.retrofitwebservice.HomeResponse;
import com.melnovik.retrofitwebservice.HomeSectionModel;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment screen whose click handling comes through BaseFragment; setListeners passes this
 * fragment as the click listener, so onClick below receives the refer tile taps.
 */
public class ExploreFragment extends BaseFragment {


    /**
     * Attached context, used for adapters, the banner inflater and casts to Activity,
     * FragmentActivity and HomeActivity.
     */
    private Context mContext;
    /**
     * Index of the banner the auto-advance timer last showed; onPageSelected also writes it, so a
     * manual swipe changes where the next tick continues.
     */
    private int currentPage = 0;
    /**
     * Created in setUpViewPager on each onCreateView and cancelled in onDestroyView.
     */
    private Timer swipeTimer;
    @SuppressLint("StaticFieldLeak")
    private static Context ctx = null;
    /**
     * Single list instance shared with CustomPagerAdapter; getBannerApi clears and refills it in
     * place, so the adapter sees new banners without being rebuilt.
     */
    private static List<BannerImgModel> bannerImage = new ArrayList<>();
    private static CustomPagerAdapter adapter;
    @SuppressLint("StaticFieldLeak")
    private static FragmentExploreBinding binding;

    /**
     * Target fields are filled from the tapped banner and decide which screen the tap opens.
     */
    private String mTargetId;
    private String mTarget;
    private String mTargetName = "";
    /**
     * Created in onCreateView and reused for every banner fragment launch, so keys put by an
     * earlier tap stay in it beside the new ones.
     */
    private Bundle bundle;
    private Fragment fragment;
    /**
     * Set true only after a banner response whose decoded status is "1"; while false,
     * setUserVisibleHint and the offline dialog fetch banners again.
     */
    private static boolean hasBannerLoadedOnce = false;
    @SuppressLint("StaticFieldLeak")
    private static EventListAdapter eventListAdapter;

    /**
     * Backing lists for the first and second horizontal category lists, refilled in place by
     * setData.
     */
    private static List<CatListModel> arlEventList = new ArrayList<>();
    private static List<CatListModel> arlEventList2 = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    private static HomeEventAdapter homeEventAdapter;

    private static List<HomeSectionModel> arlEvents = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    private static NestedScrollView nsv_home;
    /**
     * Set true after a home response with decoded status "1"; while false, the visibility and
     * offline paths call callHomeApi again.
     */
    private static boolean hasLoadedOnce = false;
    /**
     * Serializes HomeResponse into the "home_response" preference and parses it back.
     */
    private static Gson gson = new Gson();

    /**
     * Stores the context both per instance and statically before onCreateView, so the API calls
     * started from onCreateView already have a context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        ctx = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        // The binding must exist before setAdapter, setListeners and setUpViewPager, which all
        // reach views through it.
        binding = DataBindingUtil.bind(view);

        /*find IDs*/
        findIds(view);

        /*Setting adapter*/
        setAdapter();
        // Fresh bundle per view; banner taps put fragment arguments into it.
        bundle = new Bundle();
        // When an earlier successful home call left a cached JSON response, it is shown at once;
        // the progress dialog covers one second before the views are revealed and the dialog is
        // hidden.
        if (!TextUtils.isEmpty(PreferenceManager.getStringPreferences(ctx, "home_response"))) {
            setData(gson.fromJson(PreferenceManager.getStringPreferences(ctx, "home_response"), HomeResponse.class));
            CommonUtils.showProgressDialog(ctx);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nsv_home.setVisibility(View.VISIBLE);
                    binding.llRefer.llParent.setVisibility(View.VISIBLE);
                    binding.llRefer1.llParent.setVisibility(View.VISIBLE);
                    binding.rvEvents.setVisibility(View.VISIBLE);
                    CommonUtils.hideProgressDialog();
                }
            }, 1000);
        }
        // Online, both calls start; offline, the dialog's OK callback fetches only the parts whose
        // loaded flag is still false.
        if (CommonUtils.isOnline(mContext)) {
            callHomeApi();
            getBannerApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean yesClicked) {
                    if (!hasBannerLoadedOnce) {
                        getBannerApi();
                    }
                    if (!hasLoadedOnce) {
                        callHomeApi();
                    }
                }
            });
        }

        /*Setting Listeners*/
        setListeners();

        // Starts the banner timer; it runs last because setUpViewPager builds the pager adapter
        // over the static banner list.
        setUpViewPager();
        return view;
    }

    /**
     * Called when the hosting pager changes which page is shown. It clears
     * PopularEventFragment.isVisible and hides any progress dialog; only while this fragment is
     * visible does it fetch whatever has not loaded yet. Banners are requested without a
     * connectivity check, while the home call shows the no-internet dialog when offline and
     * retries from its callback.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PopularEventFragment.isVisible = false;
        CommonUtils.hideProgressDialog();
        if (isVisible()) {
            if (isVisibleToUser && !hasBannerLoadedOnce) { //* hasBannerLoadedOnce is false means if banners are not loaded
                getBannerApi();
            }
            if (isVisibleToUser && !hasLoadedOnce) {//* hasLoadedOnce is false means if home data is not loaded
                if (CommonUtils.isOnline(mContext)) {
                    callHomeApi();
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean yesClicked) {
                            callHomeApi();
                        }
                    });
                }
            }
        }

    }

    /**
     * Builds three recycler views over the static lists, so data kept from an earlier view appears
     * at once. Nested scrolling is turned off on all three, leaving scrolling to the outer
     * NestedScrollView; the first two lists scroll horizontally.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvEventList1.setLayoutManager(linearLayoutManager1);
        eventListAdapter = new EventListAdapter(mContext, arlEventList);
        binding.rvEventList1.setNestedScrollingEnabled(false);
        binding.rvEventList1.setAdapter(eventListAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvEventList2.setLayoutManager(linearLayoutManager2);
        // The field now points to the second list's adapter; the first list's adapter is reached
        // only through rvEventList1.getAdapter().
        eventListAdapter=new EventListAdapter(mContext,arlEventList2);
        binding.rvEventList2.setNestedScrollingEnabled(false);
        binding.rvEventList2.setAdapter(eventListAdapter);

        binding.rvEvents.setLayoutManager(new LinearLayoutManager(mContext));
        homeEventAdapter = new HomeEventAdapter(mContext, arlEvents);
        binding.rvEvents.setNestedScrollingEnabled(false);
        // Keeps the vertical list from taking focus inside the scroll view.
        binding.rvEvents.setFocusable(false);
        binding.rvEvents.setAdapter(homeEventAdapter);
    }

    /**
     * Sets up the banner pager. Side padding of 45 px with clipping off lets neighbouring banners
     * show at the edges, with 25 px between pages. A timer advances the page every three seconds
     * and a page listener keeps currentPage in step with swipes.
     */
    private void setUpViewPager() {
        adapter = new CustomPagerAdapter(bannerImage);
        binding.pager.setAdapter(adapter);
        binding.pager.setPageMargin(25);
        binding.pager.setPadding(45, 0, 45, 0);
        binding.pager.setClipChildren(false);
        binding.pager.setClipToPadding(false);

        // Created on the main thread in onCreateView, so work posted to it from the timer thread
        // runs where the pager may be changed.
        final Handler handler = new Handler();

        // Moves the pager one page on; with an empty banner list the wrap check sets currentPage
        // to -1, so it asks for page 0.
        final Runnable update = new Runnable() {
            public void run() {
                try {
                    // Wraps the auto-advance back to the first banner after the last one. With 3
                    // banners the timer shows pages 1 and 2, then page 0 again.
                    if (currentPage + 1 >= bannerImage.size()) {
                        currentPage = -1;
                    }
                    CommonUtils.setViewPagerScrollSpeed(binding.pager);
                    // The counter is advanced first, so each tick moves to the next page.
                    binding.pager.setCurrentItem(++currentPage, true);
                } catch (Exception ignored) {
                    ignored.printStackTrace();

                }
            }
        };

        swipeTimer = new Timer();
        // First tick after 3000 ms, then one every 3000 ms; each tick posts update to the
        // main-thread handler instead of touching the pager from the timer thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 3000, 3000);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // After a swipe to page 2 the next tick moves to page 3, or wraps to 0 when page 2
                // is the last.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void findIds(View view) {
        // Only the scroll container is looked up by id; the other views are reached through the
        // binding.
        nsv_home = view.findViewById(R.id.nsv_home);
    }

    @Override
    public void setListeners() {
        binding.llRefer.llParent.setOnClickListener(this);
        binding.llRefer1.llParent.setOnClickListener(this);
        binding.llRefer1.tvKnowMore.setOnClickListener(this);
        binding.llRefer1.tvKnowMore.setOnClickListener(this);
    }

    /**
     * Each of the three ids has the same branch: a stored "user_id" equal to "unauthorized_user",
     * ignoring case, opens MainActivity with extra "auth" set to "NO" and FLAG_ACTIVITY_NEW_TASK;
     * any other id opens ReferActivity. Both paths slide the new screen in from the right, which
     * needs mContext to be an Activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_know_more:
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("auth", "NO");
                    intent.putExtras(mBundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.ll_refer:
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("auth", "NO");
                    intent.putExtras(mBundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
            case R.id.ll_refer1:
                if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase("unauthorized_user")) {
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("auth", "NO");
                    intent.putExtras(mBundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                } else {
                    startActivity(new Intent(mContext, ReferActivity.class));
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
                break;
        }
    }


    /**
     * Adapter class for banner
     */

    private class CustomPagerAdapter extends PagerAdapter {
        /**
         * Same list object as the outer static bannerImage, so refills by getBannerApi are seen
         * here.
         */
        private List<BannerImgModel> bannerImage;
        private LayoutInflater mLayoutInflater;
        private int pos = 0;

        CustomPagerAdapter(List<BannerImgModel> bannerImage) {
            this.bannerImage = bannerImage;
            // Inflater taken from the attached context; mContext must already be set when the
            // adapter is created.
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Inflates one banner page, decodes the image string with CommonUtils.decodeBaseString and
         * gets a bitmap rounded with 15 and 15 back through a callback, so the image appears once
         * that callback runs. The position is captured for the click listener.
         */
        @Override
        @NonNull
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.row_image_pager, container, false);

            final ImageView imageView = itemView.findViewById(R.id.iv_banner);

            if (bannerImage != null) {
                if (bannerImage.size() > 0) {
                    CommonUtils.roundImage(mContext, CommonUtils.decodeBaseString(bannerImage.get(position).getImage()),
                            15, 15, new GetImageBitmapInterface() {
                                @Override
                                public void getImage(Bitmap bitmap) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                }
            }


            // The banner is read from the list at tap time, so a refill between creation and tap
            // changes what opens.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTargetId = null;
                    mTarget = null;
                    mTargetName = null;
                    if (bannerImage.get(position).getTargetId() != null) {
                        mTargetId = bannerImage.get(position).getTargetId();
                    }

                    if (bannerImage.get(position).getTarget() != null) {
                        mTarget = bannerImage.get(position).getTarget();
                    }

                    if (bannerImage.get(position).getTargetName() != null) {
                        mTargetName = bannerImage.get(position).getTargetName();
                    }

                    // The target fields are cleared first, so a null value leaves that field
                    // null instead of keeping an earlier tap's value.
                    if (mTarget != null && mTargetId != null) {
                        // Target names match ignoring case, so "category" and "CATEGORY" both
                        // reach the Category branch. A product tap reports the view through
                        // viewApi and opens EventDetailActivity with "product_id" and
                        // "event_name".
                        if (mTarget.equalsIgnoreCase("product")) {
                            viewApi(mTargetId);
                            startActivity(new Intent(mContext, EventDetailActivity.class)
                                    .putExtra("product_id", mTargetId)
                                    .putExtra("event_name", mTargetName));
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else if (mTarget.equalsIgnoreCase("Category")) {


                            // Category taps show EventsFragment in home_container under tag
                            // "banner_category", passing the banner name as "header_text" and the
                            // target id as "id".
                            fragment = new EventsFragment();
                            bundle.putString("header_text", mTargetName);
                            bundle.putString("id", mTargetId);
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "banner_category", true);

                        }else if (mTarget.equalsIgnoreCase("occasion")) {


                            // Occasion taps show OccasionFragment in home_container under tag
                            // "occasion", passing the target id as "event_id" instead of "id".
                            fragment = new OccasionFragment();
                            bundle.putString("header_text", mTargetName);
                            bundle.putString("event_id", mTargetId);
                            fragment.setArguments(bundle);
                            CommonUtils.setFragment(fragment, true, (FragmentActivity) mContext, R.id.home_container, "occasion", true);

                        }

                    }

                }

            });

            if (pos >= bannerImage.size() - 1) {
                pos = 0;
            } else {
                pos++;
            }

            // The page must be added to the container here; isViewFromObject then matches it
            // because the returned key is the view itself.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes it possible to reload the PagerAdapter
            return POSITION_NONE;
        }

        /**
         * Casts the page to LinearLayout, so the root of row_image_pager must be a LinearLayout or
         * this throws ClassCastException.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            if (bannerImage != null) {
                return bannerImage.size();
            }
            return 0;
        }
    }

    //*
    //* Banner api called
    //**/
    public static void getBannerApi() {
        // Fetches banners asynchronously. Only a non-empty status that decodes to "1" marks
        // banners loaded; a failure or another status leaves the flag false, so later visibility
        // changes or the offline dialog try again.
        Call<ApiResponse> call = APIExecutor.getApiService(ctx).calledBanner();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull final Response<ApiResponse> response) {

                if (response != null) {
                    if (response.body() != null) {
                        if ((response.body().getStatus() != null
                                && response.body().getStatus().length() > 0)) {

                            if (CommonUtils.decodeBaseString(response.body().getStatus()).equalsIgnoreCase("1")) {
                                //**banner loaded Once
                                hasBannerLoadedOnce = true;

                                if ((response.body().getBannerImgName() != null
                                        && response.body().getBannerImgName().size() > 0)) {
                                    // Priorities are decoded and compared as strings, so "10"
                                    // sorts before "2" and a three-banner set with priorities "1",
                                    // "10", "2" shows in that order.
                                    Collections.sort(response.body().getBannerImgName(), new Comparator<BannerImgModel>() {
                                        @Override
                                        public int compare(BannerImgModel b1, BannerImgModel b2) {
                                            return CommonUtils.decodeBaseString(b1.getPriority()).compareTo(CommonUtils.decodeBaseString(b2.getPriority()));
                                        }
                                    });

                                    if (response.body().getBannerImgName() != null
                                            && response.body().getBannerImgName().size() > 0) {
                                        // Contents are replaced in place because the pager adapter
                                        // holds this same list reference.
                                        bannerImage.clear();
                                        bannerImage.addAll(response.body().getBannerImgName());
                                        binding.pager.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.pager.setVisibility(View.GONE);
                                    }

                                    // Because getItemPosition returns POSITION_NONE, this rebuilds
                                    // every page with the new banners.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
            }
        });
    }


    //*
    //* Home api called
    //**/
    public static void callHomeApi() {

        // The progress dialog is shown only without a cached response, since cached data is
        // already on screen.
        if (TextUtils.isEmpty(PreferenceManager.getStringPreferences(ctx, "home_response"))) {
            CommonUtils.showProgressDialog(ctx);
        }
        Call<HomeResponse> call = APIExecutor.getApiService(ctx).calledHomeApi();
        call.enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(@NonNull Call<HomeResponse> call, @NonNull Response<HomeResponse> response) {
                // Any response hides the dialog before the body is checked.
                CommonUtils.hideProgressDialog();
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                            // A status that decodes to anything other than "1" does nothing more;
                            // a null response, null body or empty status shows the no-internet
                            // dialog, whose OK callback calls callHomeApi again, repeating until a
                            // call gets through.
                            if (CommonUtils.decodeBaseString(response.body().getStatus()).equalsIgnoreCase("1")) {

                                // Saves "is_home_loaded" as true once a home response succeeds,
                                // then renders the data and shows the hidden sections.
                                PreferenceManager.saveBooleanPreferences(ctx, "is_home_loaded", true);
                                //* Home loaded Once
                                hasLoadedOnce = true;

                                setData(response.body());
                                nsv_home.setVisibility(View.VISIBLE);
                                binding.llRefer.llParent.setVisibility(View.VISIBLE);
                                binding.llRefer1.llParent.setVisibility(View.VISIBLE);
                                binding.rvEvents.setVisibility(View.VISIBLE);
                            }
                        } else {
                            CommonUtils.showNoInternetDialog(ctx, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean yesClicked) {
                                    /*call again api*/
                                    callHomeApi();
                                }
                            });
                        }
                    } else {
                        CommonUtils.showNoInternetDialog(ctx, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean yesClicked) {
                                /*call again api*/
                                callHomeApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(ctx, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean yesClicked) {
                            /*call again api*/
                            callHomeApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeResponse> call, @NonNull Throwable t) {
                // A network failure also offers a retry through the no-internet dialog;
                // hasLoadedOnce stays false.
                CommonUtils.showNoInternetDialog(ctx, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean yesClicked) {
                        /*call again api*/
                        callHomeApi();
                    }
                });
            }
        });

    }

    //***** setting data to the adapters***//
    private static void setData(HomeResponse response) {
        // The whole response is cached first, so the next onCreateView can replay it. Each list is
        // replaced only when its new section is non-empty, so a missing or empty section keeps the
        // previous items; llEventList becomes visible when either category list has items. The
        // cached path calls this too and saves the same JSON again.
        PreferenceManager.saveStringPreferences(ctx, "home_response", gson.toJson(response));
        if (response.getHomeSections() != null && response.getHomeSections().size() > 0) {
            arlEvents.clear();
            arlEvents.addAll(response.getHomeSections());
            homeEventAdapter.notifyDataSetChanged();
        }
        if (response.getCatListFirst() != null && response.getCatListFirst().size() > 0) {
            binding.llEventList.setVisibility(View.VISIBLE);
            arlEventList.clear();
            arlEventList.addAll(response.getCatListFirst());
            // eventListAdapter holds the second list's adapter, so notify the first list's own adapter
            if (binding.rvEventList1.getAdapter() != null) {
                binding.rvEventList1.getAdapter().notifyDataSetChanged();
            }
        }
        if (response.getCatListSecond() != null && response.getCatListSecond().size() > 0) {
            binding.llEventList.setVisibility(View.VISIBLE);
            arlEventList2.clear();
            arlEventList2.addAll(response.getCatListSecond());
            eventListAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Casts the context to HomeActivity, so this fragment must be attached to that activity or
     * onResume throws.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) mContext).showFooter();

    }

    /**
     * Stops the timer before the view goes, so no more page changes are posted to a destroyed
     * pager; onCreateView starts a new one.
     */
    @Override
    public void onDestroyView() {
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }




    /**
     * Reports a view of the tapped product: the id is encoded with CommonUtils.encodeBaseString,
     * wrapped in an ApiRequest and sent asynchronously, and EventDetailActivity opens without
     * waiting for the reply.
     */
    private void viewApi(String productId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setProductId(CommonUtils.encodeBaseString(String.valueOf(productId)));

        Call<ApiResponse> call = APIExecutor.getApiService(mContext).calledViewEvents(apiRequest);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response != null) {
                    if (response.body() != null) {
                        if (response.body().getStatus() != null) {
                            if (response.body().getStatus().length() > 0) {
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
            }
        });
    }

}
