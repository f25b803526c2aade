/*
 * Shows the signed-in user's profile inside HomeActivity. When the view is created it fetches
 * profile details from the server and fills the card with name, email, mobile, photo and a
 * combined balance. Taps lead to the wallet, history, favourites, offers, referral, edit and
 * logout screens. Fetch results land in shared fields (userDetails, the two balance strings and
 * userImage), which later taps pass to other screens or reuse in the photo dialog. Returning from
 * the edit screen with RESULT_OK runs the same fetch again. When offline, a fetch waits behind a
 * retry dialog whose OK button starts it.
 */
package com.melnovik.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.transition.ArcMotion;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.melnovik.R;
import com.melnovik.activity.EditProfileActivity;
import com.melnovik.activity.HomeActivity;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.OffersActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.activity.TestActivity;
import com.melnovik.activity.WalletActivity;
import com.melnovik.databinding.CustomImageDialogBinding;
import com.melnovik.databinding.FragmentProfileBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.interfaces.CallbackOkCancelInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CircleTransformation;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.MorphDialogToFab;
import com.melnovik.util.MorphFabToDialog;
import com.melnovik.util.PreferenceManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {

    private FragmentProfileBinding binding;

    private Context mContext;

    /**
     * Starts as an empty response so the edit screen gets an object even if opened before the
     * first successful fetch. It is replaced by the full response body once the server reports
     * status "1".
     */
    private ApiResponse userDetails = new ApiResponse();
    private String userName;
    private String userImage;
    /**
     * Both balances default to "0", so the wallet screen has a value before loading and setData
     * can always parse them. Each is replaced only when the server sends that field.
     */
    private String promoBalance = "0";
    private String walletBalance = "0";

    /**
     * Set false whenever a fetch starts. The first photo dialog after a fetch bypasses Picasso's
     * memory and network caches and sets it true, so later dialogs load the image through the
     * normal caches.
     */
    private boolean isDataLoaded;

    public ProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every later use casts this context to Activity or HomeActivity, so the fragment must be
        // attached to a HomeActivity.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate view
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Binds the view that was already inflated, so the returned view and the binding share one
        // tree.
        binding = DataBindingUtil.bind(view);

        // userName must be non-null, since it is compared with equalsIgnoreCase here and in
        // onClick.
        userName = PreferenceManager.getStringPreferences(mContext, "user_id");
        setToolbar();
        findIds(view);
        setListeners();

        // Online, the fetch starts at once. Offline, it waits until the user presses OK in the
        // no-internet dialog, and connectivity is not checked again at that point.
        if (CommonUtils.isOnline(mContext)) {
            profileApi();
        } else {
            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                @Override
                public void onSuccess(boolean isOk) {
                    profileApi();
                }
            });
        }

        // The SHA-1 test button stays hidden unless the stored user id matches this one exact
        // value, ignoring case.
        if (userName.equalsIgnoreCase("qa.tester@mail.example")) {
            binding.btnGetSha1.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Set Toolbar
     */
    private void setToolbar() {
        ((HomeActivity) mContext).setActionBarTitle(getString(R.string.profile));
        ((HomeActivity) mContext).getTitlebar().setClickable(true);
        ((HomeActivity) mContext).setProfileActive();
        ((HomeActivity) mContext).resetToolbar(false);
    }


    @Override
    public void findIds(View view) {

    }

    @Override
    public void setListeners() {
        // The fragment is passed as the View.OnClickListener, so every tap registered here is
        // handled in onClick below.
        binding.ivEdit.setOnClickListener(this);
        binding.ivUserImg.setOnClickListener(this);
        binding.tvHistory.setOnClickListener(this);
        binding.tvMyWallet.setOnClickListener(this);
        binding.tvCreditPoints.setOnClickListener(this);
        binding.tvFavorite.setOnClickListener(this);
        binding.btnGetSha1.setOnClickListener(this);
        binding.llMyWallet.setOnClickListener(this);
        binding.tvMyWallet.setOnClickListener(this);
        binding.tvOffers.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.tvRefer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            // The wallet row and its label open the same screen and pass the balance strings held
            // now, which are still "0" if no fetch has succeeded.
            case R.id.ll_my_wallet:
            case R.id.tv_my_wallet:

                intent = new Intent(mContext, WalletActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("promo_balance", promoBalance);
                bundle.putString("wallet_balance", walletBalance);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                break;
            case R.id.btn_get_sha1:

                startActivity(new Intent(mContext, TestActivity.class));

                break;
            case R.id.iv_user_img:

                showDialog();

                break;

            case R.id.iv_edit:

                // Request code 121 is what onActivityResult matches to reload the profile after an
                // edit. Passing userDetails as an extra requires ApiResponse to be Serializable or
                // Parcelable.
                startActivityForResult(new Intent(mContext, EditProfileActivity.class)
                        .putExtra("user_details", userDetails), 121);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                break;

            case R.id.tv_history:
                CommonUtils.setFragment(new BookedTicketsFragment(), true, getActivity(), R.id.home_container, "booked_ticket", true);
                break;

            case R.id.tv_favorite:

                // The id "unauthorized_user" marks a guest. Guests go to MainActivity with auth
                // set to "NO" instead of opening favourites.
                if (userName.equalsIgnoreCase("unauthorized_user")) {
                    intent = new Intent(mContext, MainActivity.class);
                    Bundle bundles = new Bundle();
                    bundles.putString("auth", "NO");
                    intent.putExtras(bundles);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    CommonUtils.setFragment(new FavoriteFragment(), true, getActivity(), R.id.home_container, "favorite", true);
                }
                break;

            case R.id.tv_offers:
                startActivity(new Intent(mContext, OffersActivity.class));
                ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.tv_refer:
                startActivity(new Intent(getActivity(), ReferActivity.class));
                ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;

            case R.id.tv_logout:

                // Only the OK branch acts; cancelling leaves the user on this screen.
                CommonUtils.showOkCancelDialog(mContext, mContext.getString(R.string.logout),
                        mContext.getString(R.string.sure_logout), new CallbackOkCancelInterface() {
                            @Override
                            public void onSuccess(boolean isValue) {
                                CommonUtils.navigateToLogin(mContext);
                            }

                            @Override
                            public void onFailure(boolean isValue) {

                            }
                        });

                break;
        }
    }

    /**
     * Show animated Dialog
     */
    private void showDialog() {
        // Shows the full-size photo in a dialog. The layout grows from zero scale and opacity to
        // full over 500 ms. On dismissal a mirrored 500 ms shrink-and-fade plays before dismiss()
        // is called.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        final View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.custom_image_dialog, null);

        final CustomImageDialogBinding mBinding = DataBindingUtil.bind(dialogLayout);

        builder.setView(dialogLayout);
        builder.setCancelable(true);

        final ObjectAnimator animation;
        PropertyValuesHolder expandX = PropertyValuesHolder.ofFloat(
                "scaleX", 0f, 1f);
        PropertyValuesHolder expandY = PropertyValuesHolder.ofFloat(
                "scaleY", 0f, 1f);
        PropertyValuesHolder fade = PropertyValuesHolder.ofFloat(
                "alpha", 0f, 1f);
        // The animator targets the inflated layout itself, and it starts before the dialog is
        // shown at the end of this method.
        animation = ObjectAnimator.ofPropertyValuesHolder(dialogLayout, expandX,
                expandY, fade);
        animation.setDuration(500);
        animation.start();

        // Shared element transitions need API 21, matching the RequiresApi on the helper.
        if (Build.VERSION.SDK_INT >= 21) {
            setupSharedElementTransitions(mBinding);
        }

        // With no stored image the dialog shows only its layout and the placeholder is never
        // loaded.
        if (userImage != null && !userImage.equalsIgnoreCase("")) {

            // After a fetch, the first tap loads with no caching and sets the flag. A second tap
            // then loads through Picasso's normal caches.
            if (isDataLoaded) {
                Picasso.with(mContext).load(CommonUtils.decodeBaseString(userImage))
                        .placeholder(R.mipmap.thumbnail)
                        .into(mBinding.ivFullImage);
            } else {
                Picasso.with(mContext).load(CommonUtils.decodeBaseString(userImage))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .placeholder(R.mipmap.thumbnail)
                        .into(mBinding.ivFullImage);
                isDataLoaded = true;
            }
        }

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                final ObjectAnimator animation;
                PropertyValuesHolder xAnim = PropertyValuesHolder.ofFloat(
                        "scaleX", 1f, 0f);
                PropertyValuesHolder yAnim = PropertyValuesHolder.ofFloat(
                        "scaleY", 1f, 0f);
                PropertyValuesHolder fade = PropertyValuesHolder.ofFloat(
                        "alpha", 1f, 0f);
                animation = ObjectAnimator.ofPropertyValuesHolder(dialogLayout,
                        xAnim, yAnim, fade);

                // Only onAnimationEnd acts, dismissing the dialog once the shrink finishes; the
                // other three callbacks are required by the interface.
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                animation.setDuration(500);
                animation.start();
            }
        });

        // show() builds and displays the dialog. Its window background is then made transparent so
        // only the animated layout is visible, and tapping outside cancels it.
        Dialog alertDialog = builder.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Shared Element Transition
     *
     * @param mBinding
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setupSharedElementTransitions(CustomImageDialogBinding mBinding) {

        // Enter and return share one arc path and the fast-out-slow-in interpolator, so both
        // follow the same curve.
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);

        Interpolator easeInOut = AnimationUtils.loadInterpolator(mContext, android.R.interpolator
                .fast_out_slow_in);
        MorphFabToDialog sharedEnter = new MorphFabToDialog();
        sharedEnter.setPathMotion(arcMotion);
        sharedEnter.setInterpolator(easeInOut);
        MorphDialogToFab sharedReturn = new MorphDialogToFab();
        sharedReturn.setPathMotion(arcMotion);
        sharedReturn.setInterpolator(easeInOut);

        // Shared element transitions for container.
        if (mBinding.container != null) {
            // Only the container is targeted. Both transitions are then set on the host Activity's
            // window, not on the dialog's.
            sharedEnter.addTarget(mBinding.container);
            sharedReturn.addTarget(mBinding.container);
        }

        ((Activity) mContext).getWindow().setSharedElementEnterTransition(sharedEnter);
        ((Activity) mContext).getWindow().setSharedElementReturnTransition(sharedReturn);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled edit leaves the shown profile
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches the request code used when EditProfileActivity is launched in onClick.
                case 121:

                    if (CommonUtils.isOnline(mContext)) {
                        profileApi();
                    } else {
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                profileApi();
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * API to get Profile details
     */
    private void profileApi() {
        // Resets the photo flag so that the next dialog after this fetch reloads the image without
        // caches.
        isDataLoaded = false;
        CommonUtils.showProgressDialog(mContext);
        // The call runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread, so views are updated directly.
        APIExecutor.getApiService(mContext).calledProfile().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                CommonUtils.hideProgressDialog();
                if (response != null) {

                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {

                        // The status arrives encoded and is decoded before comparison. Decoded "1"
                        // shows the card and fills it, and "0" shows the server message as a
                        // toast. Any other code shows the message if there is one, and otherwise
                        // offers a retry.
                        String responseCode = CommonUtils.decodeBaseString(response.body().getStatus());
                        LogUtils.errorLog("response_code", responseCode);

                        if (responseCode.equalsIgnoreCase("1")) {
                            binding.llParent.setVisibility(View.VISIBLE);
                            setData(response.body());
                            // Assigned after setData, so the edit screen receives the latest
                            // response.
                            userDetails = response.body();
                        } else if (responseCode.equalsIgnoreCase("0")) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else if (response.body() != null && response.body().getMsg() != null) {
                            CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
                        } else {
                            // Each retry calls profileApi afresh, which resets the photo flag and
                            // shows a new progress dialog.
                            CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                                @Override
                                public void onSuccess(boolean isOk) {
                                    profileApi();
                                }
                            });
                        }
                    } else {
                        // A null body or an empty status is treated like a connection problem and
                        // offers a retry.
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean isOk) {
                                profileApi();
                            }
                        });
                    }
                } else {
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean isOk) {
                            profileApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A failed network call also offers a retry; the progress dialog is hidden right
                // after the retry dialog is requested.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean isOk) {
                        profileApi();
                    }
                });
                CommonUtils.hideProgressDialog();
            }
        });
    }

    /**
     * set Data
     *
     * @param details
     */
    @SuppressLint("SetTextI18n")
    private void setData(ApiResponse details) {

        // Each field is applied only when present, so an absent balance keeps its earlier value.
        if (details.getWallet() != null) {
            walletBalance = CommonUtils.decodeBaseString(details.getWallet().trim());
        }

        if (details.getPromotionalBalance() != null) {
            promoBalance = CommonUtils.decodeBaseString(details.getPromotionalBalance().trim());
        }

        // Both strings must parse as doubles. Wallet "150.5" and promo "20" give 170.5, shown
        // after the rupee label. Whole sums keep a trailing ".0", so "100" and "0" show as 100.0.
        double balance = Double.parseDouble(walletBalance) + Double.parseDouble(promoBalance);

        binding.tvBalance.setText(mContext.getString(R.string.rupees) + " " + balance);

        if (details.getName() != null) {
            binding.tvName.setText(CommonUtils.decodeBaseString(details.getName()).trim());
        }

        if (details.getEmail() != null) {
            binding.tvEmail.setText(CommonUtils.decodeBaseString(details.getEmail()).trim());
        }

        // An empty or absent mobile hides the vMobile view; otherwise the view is shown with the
        // number.
        if (details.getMobile() != null && !details.getMobile().equalsIgnoreCase("")) {
            binding.tvMobile.setText(CommonUtils.decodeBaseString(details.getMobile()).trim());
            binding.vMobile.setVisibility(View.VISIBLE);
        } else {
            binding.vMobile.setVisibility(View.GONE);
        }

        // Loads with no caching, resized to 200 by 200 and cropped round by CircleTransformation,
        // so a changed photo at the same URL is fetched again.
        if (details.getImage() != null && !details.getImage().equalsIgnoreCase("")) {
            Picasso.with(mContext).load(CommonUtils.decodeBaseString(details.getImage()))
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .resize(200, 200)
                    .placeholder(R.mipmap.thumbnail)
                    .transform(new CircleTransformation())
                    .into(binding.ivUserImg);

            // The value is stored before decoding; showDialog decodes it each time it loads the
            // image.
            userImage = details.getImage();
            LogUtils.errorLog("image", CommonUtils.decodeBaseString(details.getImage()));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the HomeActivity title and toolbar state on every return to this screen, not
        // only when the view is created.
        setToolbar();

        // When WalletActivity's static flag is set, its static mAmount replaces the shown combined
        // balance. The promoBalance and walletBalance fields are left as they were.
        if (WalletActivity.isAmountAdded) {
            binding.tvBalance.setText(getString(R.string.rupees) + " " + WalletActivity.mAmount);
        }
    }
}
