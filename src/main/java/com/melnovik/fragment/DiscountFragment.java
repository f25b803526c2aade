/*
 * Shows a paged list of deals in a RecyclerView, loading pages from the deals API when the
 * fragment becomes visible and as the user scrolls. The fields pagination, isPagination,
 * hasLoadedOnce, maxPageNumber and arlDiscountCard are shared between the visibility hook, the
 * scroll listener and the API callback. A visibility-triggered load restarts at page 1 with a
 * full-screen progress dialog and clears the list when the response arrives, while a
 * scroll-triggered load appends and shows the bottom spinner. Two referral views open
 * ReferActivity, or MainActivity for a user stored as unauthorized.
 */
package com.melnovik.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnovik.R;
import com.melnovik.activity.MainActivity;
import com.melnovik.activity.ReferActivity;
import com.melnovik.adapter.DiscountCardAdapter;
import com.melnovik.databinding.FragmentDiscountBinding;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.DealModel;
import com.melnovik.util.BaseFragment;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;
import com.melnovik.util.RecyclerViewScrollListener;
import com.melnovik.util.TypefaceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Discount Fragment
 */
public class DiscountFragment extends BaseFragment {
	/**
	 * Set in onAttach, before onCreateView, and used for dialogs, preferences, API calls and the
	 * Activity casts in onClick.
	 */
	private Context mContext;
	private FragmentDiscountBinding binding;
	private DiscountCardAdapter adapter;

	/**
	 * Becomes true after a response with status "1" and is cleared on every other outcome, so the
	 * next time the fragment becomes visible the first page is requested again.
	 */
	private boolean hasLoadedOnce = false;
	/**
	 * Next page number to request, incremented only after a response with status "1".
	 */
	private int pagination = 1;
	/**
	 * Stays 0 until a response carries pages, so a scroll before then fails the 0 >= 1 check in
	 * onLoadMore and loads nothing.
	 */
	private int maxPageNumber;
	private RecyclerViewScrollListener scrollListener;
	private LinearLayoutManager mLayoutManager;
	/**
	 * The same list instance is handed to the adapter and is changed in place, so
	 * notifyDataSetChanged sees the changes; replacing it would detach it from the adapter.
	 */
	private List<DealModel> arlDiscountCard = new ArrayList<>();
	/**
	 * Decides which progress indicator is used and whether the response clears the list before
	 * adding to it.
	 */
	private boolean isPagination;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_discount, container, false);
		// The binding must exist before the three setup calls, and setAdapter must run before
		// setPagination because the scroll listener is built on mLayoutManager.
		binding = DataBindingUtil.bind(view);
		TypefaceUtil.overrideFont(mContext, "sans-serif", "proximanova-regular-webfont.ttf");
		setAdapter();
		setPagination();
		setListeners();
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Make sure that we are currently visible
		if (this.isVisible()) {
			// Load the listing only when the fragment becomes visible to the user and nothing has been loaded yet
			if (isVisibleToUser && !hasLoadedOnce) {
				if (CommonUtils.isOnline(mContext)) {
					// Restarting at page 1 in non-paged mode makes the response clear the list, so
					// the listing is replaced rather than appended to.
					pagination = 1;
					isPagination = false;
					discountCardApi();
				} else {
					CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
						@Override
						public void onSuccess(boolean isSuccess) {
							pagination = 1;
							isPagination = false;
							discountCardApi();
						}
					});
					hasLoadedOnce = false;

				}
			}
		}
	}

	@Override
	public void findIds(View view) {

	}

	/**
	 * Setting Adapter
	 */
	private void setAdapter() {
		mLayoutManager = new LinearLayoutManager(mContext);
		binding.rvDiscountCard.setLayoutManager(mLayoutManager);
		binding.rvDiscountCard.setHasFixedSize(true);
		adapter = new DiscountCardAdapter(mContext, arlDiscountCard);
		binding.rvDiscountCard.setAdapter(adapter);
	}

	/**
	 * Setting Pagination
	 */
	private void setPagination() {
		scrollListener = new RecyclerViewScrollListener(mLayoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount) {
				// With pages "25", maxPageNumber is 3; pages 1 to 3 load, then pagination is 4 and
				// the else branch runs instead of a request.
				if (maxPageNumber >= pagination) {
					if (CommonUtils.isOnline(mContext)) {
						isPagination = true;
						discountCardApi();
					} else {
						CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
							@Override
							public void onSuccess(boolean isSuccess) {
								isPagination = true;
								discountCardApi();
							}
						});
					}
				} else {
					scrollListener.reset(0,true);
				}
			}
		};

		binding.rvDiscountCard.addOnScrollListener(scrollListener);
	}

	@Override
	public void setListeners() {
		binding.llRefer.llParent.setOnClickListener(this);
		binding.llRefer.tvKnowMore.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_refer:
				// Both referral views share this routing: a user id of "unauthorized_user" goes to
				// MainActivity with an "auth" extra of "NO", anyone else goes to ReferActivity.
				if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase(
						"unauthorized_user")) {
					Intent intent = new Intent(mContext, MainActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("auth", "NO");
					intent.putExtras(bundle);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
				} else {
					startActivity(new Intent(mContext, ReferActivity.class));
					((Activity) mContext).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
				}
				break;

			case R.id.tv_know_more:
				if (PreferenceManager.getStringPreferences(mContext, "user_id").equalsIgnoreCase(
						"unauthorized_user")) {
					Intent intent = new Intent(mContext, MainActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("auth", "NO");
					intent.putExtras(bundle);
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
	 * Hit Discount Card Api
	 */
	private void discountCardApi() {

		try {
			// Dismisses any progress dialog left from an earlier request before a new one may be
			// shown; exceptions are printed and ignored.
			CommonUtils.hideProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}

		ApiRequest apiRequest = new ApiRequest();
		// The page number is sent as a string passed through encodeBaseString.
		apiRequest.setPagination(CommonUtils.encodeBaseString(String.valueOf(pagination)));
		if (!isPagination) {
			CommonUtils.showProgressDialog(mContext);
		} else {
			binding.progressBarBottom.setVisibility(View.VISIBLE);
			binding.progressBarBottom.setIndeterminate(true);
		}

		APIExecutor.getApiService(mContext).calledDealsApi(apiRequest).enqueue(new Callback<ApiResponse>() {
			@Override
			public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
				// A first-page response clears the old deals here, before the status is checked,
				// so even a failed reload leaves the list empty.
				if (!isPagination) {
					CommonUtils.hideProgressDialog();
					arlDiscountCard.clear();
				} else if (isPagination) {
					binding.progressBarBottom.setVisibility(View.GONE);
					binding.progressBarBottom.setIndeterminate(false);
				}
				if (response != null) {
					if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
						// Status "1" is success, "0" shows the server message, and any other value
						// shows the message or, without one, a retry dialog.
						String response_code = CommonUtils.decodeBaseString(response.body().getStatus());
						LogUtils.errorLog("response_code", response_code);

						if (response_code.equalsIgnoreCase("1")) {
							// The page counter advances only when the page loaded.
							pagination++;
							hasLoadedOnce = true;
							if (response.body().getDeals() != null && response.body().getDeals().size() > 0) {
								binding.llRefer.llParent.setVisibility(View.VISIBLE);
								binding.llNoListing.setVisibility(View.GONE);
								arlDiscountCard.addAll(response.body().getDeals());
								adapter.notifyDataSetChanged();
							} else if (arlDiscountCard.isEmpty()) {
								// An empty deal list shows the no-listing view only when no deals
								// are already shown.
								binding.llNoListing.setVisibility(View.VISIBLE);
							}
							if (response.body().getPages() != null) {
								// For pages "25": 25 / 10.0 = 2.5, and ceil gives a maxPageNumber
								// of 3.
								int maxPage = Integer.parseInt(CommonUtils.decodeBaseString(response.body().getPages()));
								double pageDoc = maxPage;
								maxPageNumber = (int) Math.ceil(pageDoc / 10);
							}
						} else if (response_code.equalsIgnoreCase("0")) {
							// On status "0" hasLoadedOnce is left as it was.
							CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
						} else {
							if (response.body() != null && response.body().getMsg() != null) {
								CommonUtils.showToast(mContext, CommonUtils.decodeBaseString(response.body().getMsg()));
							} else {
								CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
									@Override
									public void onSuccess(boolean isSuccess) {
										// The retry reuses the current pagination and
										// isPagination, so the same page is asked for again in the
										// same mode.
										discountCardApi();
									}
								});

							}
							hasLoadedOnce = false;
						}
					} else {
						hasLoadedOnce = false;
						// Reached when the body or its status is missing or empty; the user can
						// retry the same request.
						CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
							@Override
							public void onSuccess(boolean isSuccess) {
								discountCardApi();

							}
						});
					}
				} else {
					hasLoadedOnce = false;
					CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
						@Override
						public void onSuccess(boolean isSuccess) {
							discountCardApi();
						}
					});
				}
			}

			@Override
			public void onFailure(Call<ApiResponse> call, Throwable t) {
				// A network failure offers a retry of the same page and, like a bad response,
				// allows the first page to be loaded again on the next visibility change.
				CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
					@Override
					public void onSuccess(boolean isSuccess) {
						discountCardApi();
					}
				});
				hasLoadedOnce = false;
				// Hides whichever indicator this request showed, matching the choice made before
				// the call was queued.
				if (!isPagination) {
					CommonUtils.hideProgressDialog();
				} else if (isPagination) {
					binding.progressBarBottom.setVisibility(View.GONE);
					binding.progressBarBottom.setIndeterminate(false);
				}
			}
		});
	}


}
