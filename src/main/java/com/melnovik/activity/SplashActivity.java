/*
 * Shows a splash screen for a fixed ten-second wait, then routes the user to onboarding, home or a
 * deep-linked page. onCreate starts three background requests: a deep-link lookup, an occasion
 * check and, for a returning logged-in user, a session check. Each request records its outcome in
 * fields or preferences. A background thread sleeps, then routes if isLogin allows it; otherwise a
 * late session-check reply routes instead. isLogin, isVideoOver and the deep-link flags are shared
 * by the thread and the network callbacks, and whichever side runs last does the navigation.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.melnovik.R;
import com.melnovik.firebase.MyFirebaseInstanceIDService;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.DeepLinkResponse;
import com.melnovik.util.AppConstant;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also listens for surface and media-player events for a video view on the splash layout, and
 * feeds Firebase App Indexing a view action while the screen is visible.
 */
public class SplashActivity extends Activity implements SurfaceHolder.Callback,
		MediaPlayer.OnPreparedListener {
	private Context mContext;
	private String username;
	/**
	 * True once routing may proceed: set at once when no session check is needed, or by a "YES"
	 * reply from checkLoginApi. While false, the splash thread routes nowhere.
	 */
	private boolean isLogin;
	private String uri = "";
	/**
	 * Static, so a title set by one launch's fetchFromUri carries over to later instances in the
	 * same process.
	 */
	private static String TITLE = "Melnovik";
	/**
	 * Written only by the splash thread after its wait, and read by the checkLoginApi reply to
	 * decide whether it must route itself.
	 */
	private boolean isVideoOver = false;
	private Thread mSplashThread;

	private SurfaceHolder mSurfaceHolder;
	private MediaPlayer mMediaPlayer;
	/**
	 * Set by moveToPage when the deep-link key names a page. It takes effect only if set before
	 * the splash thread or a session reply reads it.
	 */
	private boolean isUri;
	private boolean isInfo;
	private boolean isHome;
	private boolean isTransaction;
	/**
	 * Page key passed to HomeActivity or InfoActivity as the "value" extra.
	 */
	private String value;
	private boolean isEvent;
	/**
	 * Decoded id and name from the deep-link reply, sent as extras to the event detail or home
	 * screen.
	 */
	private String id;
	private String name;
	private String headerText;

	/**
	 * The preference writes and request starts here happen before the wait thread exists, so their
	 * callbacks can update the routing fields before it reads them.
	 */
	@SuppressLint("HardwareIds")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		mContext = SplashActivity.this;
		@SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		PreferenceManager.saveStringPreferences(mContext,
				"device_id", android_id);
		mContext.startService(new Intent(mContext, MyFirebaseInstanceIDService.class));
		generateHash();

		// Must run before onStart so that getAction builds its action from the captured link.
		fetchFromUri();

		SurfaceView surface = (SurfaceView) findViewById(R.id.vv_splash_video);
		mSurfaceHolder = surface.getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		callOccasionCheckApi();
		// firstStart is false until the first route to MainActivity saves it as true. On a first
		// launch the session check is skipped and isLogin is true.
		if (PreferenceManager.getBooleanPreferences(mContext,
				"firstStart")) {
			if (Boolean.valueOf(PreferenceManager.getBooleanPreferences(
					mContext, "IsUserLoggedIn"))) {
				username = PreferenceManager.getStringPreferences(mContext,
						"user_id");
				// Only a returning user marked as logged in is checked against the server. isLogin
				// stays false until that check answers "YES".
				checkLogin();
			} else {
				isLogin = true;
			}
		} else {
			isLogin = true;
		}
		mSplashThread = new Thread() {

			@Override
			public void run() {
				try {
					try {
						// An interrupt from onDestroy ends the sleep early. The exception is
						// caught and the finally block still runs.
						sleep(10000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} finally {
					// Set before isLogin is read so a later checkLoginApi reply can tell the wait
					// is over and do the routing itself. When isLogin is false here, this thread
					// navigates nowhere. Once the screen is destroyed it stays false, so neither
					// this thread nor a late reply routes.
					isVideoOver = !isDestroyed();
					if (isLogin && isVideoOver) {
						// Deep-link routing takes priority over the normal start screens.
						if (isUri) {
							navigateToDeepLink();
						} else {
							// Non-deep-link routing: a first launch goes to MainActivity and
							// records firstStart. Otherwise, a logged-in or skipped user goes to
							// HomeActivity, and anyone else goes to MainActivity. All routes use
							// CLEAR_TOP and the slide animation.
							if (!PreferenceManager.getBooleanPreferences(mContext,
									"firstStart")) {
								final Intent mIntent = new Intent(SplashActivity.this, MainActivity.class);
								runOnUiThread(
										new Runnable() {
											public void run() {
												startActivity(mIntent);
												overridePendingTransition(
														R.anim.slide_from_right,
														R.anim.slide_to_left);
												finish();
											}
										});

								// This runs on the splash thread right after the Runnable is
								// posted, so it may be saved before MainActivity actually starts.
								PreferenceManager.saveBooleanPreferences(mContext,
										"firstStart", true);
							} else {
								if (PreferenceManager
										.getBooleanPreferences(
												mContext,
												"IsUserLoggedIn")) {
									startActivity(new Intent(SplashActivity.this,
											HomeActivity.class)
											.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
									overridePendingTransition(
											R.anim.slide_from_right,
											R.anim.slide_to_left);
									finish();
								} else {
									if (PreferenceManager
											.getBooleanPreferences(
													mContext,
													"is_skip")) {
										startActivity(new Intent(
												SplashActivity.this,
												HomeActivity.class)
												.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
										overridePendingTransition(
												R.anim.slide_from_right,
												R.anim.slide_to_left);
										finish();
									} else {
										startActivity(new Intent(
												SplashActivity.this,
												MainActivity.class)
												.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
										overridePendingTransition(
												R.anim.slide_from_right,
												R.anim.slide_to_left);
										finish();
									}
								}
							}
						}
					}
				}
			}
		};
		mSplashThread.start();
	}

	/**
	 * Builds a new view action on each call, from the current TITLE and uri. onStart and onStop
	 * therefore pass equal actions.
	 */
	private Action getAction() {
		return Actions.newView(TITLE, uri);
	}

	private void fetchFromUri() {

		Uri data = getIntent().getData();
		// Only hierarchical URIs, such as http or custom-scheme links with a path, are treated as
		// deep links. Any other intent data is ignored.
		if (data != null && data.isHierarchical()) {
			this.uri = getIntent().getDataString();
			TITLE = String.valueOf(getTitle());
			LogUtils.errorLog("MyApp", "Deep link clicked " + uri);
			callDeepLinkApi();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Re-registers the indexable on every start, then opens the view action that onStop ends.
		FirebaseAppIndex.getInstance().update(getIndexable());
		FirebaseUserActions.getInstance().start(getAction());
	}

	private Indexable getIndexable() {
		return new Indexable.Builder().setName(TITLE)
				.setUrl(AppConstant.BASE_URL.toString()).build();
	}

	@Override
	protected void onStop() {
		FirebaseUserActions.getInstance().end(getAction());
		super.onStop();
	}

	/**
	 * Sends the captured link, encoded with CommonUtils.encodeBaseString, and decodes the reply's
	 * status the same way. Only status "1" changes anything. Any other status is ignored, and a
	 * failure is only logged.
	 */
	private void callDeepLinkApi() {
		ApiRequest mApiRequest = new ApiRequest();
		mApiRequest.setLink(CommonUtils.encodeBaseString(uri));
		APIExecutor.getApiService(getApplicationContext())
				.calledDeepLinkApi(mApiRequest)
				.enqueue(new Callback<DeepLinkResponse>() {
					@Override
					public void onResponse(Call<DeepLinkResponse> call,
							Response<DeepLinkResponse> response) {
						if (response != null && response.body() != null
								&& response.body().getStatus() != null
								&& response.body().getStatus().length() > 0) {
							String status = CommonUtils
									.decodeBaseString(response.body().getStatus());
							if (status.equalsIgnoreCase("1")) {
								moveToPage(response.body());
							} else if (status.equalsIgnoreCase("0")) {
							}
						}
					}

					@Override
					public void onFailure(Call<DeepLinkResponse> call, Throwable t) {
						LogUtils.errorLog("Error",t.getMessage());
					}
				});
	}

	/**
	 * Maps the decoded key to routing fields. id and name are kept only when present, so a reply
	 * without them leaves earlier values untouched.
	 */
	private void moveToPage(DeepLinkResponse mResponse) {
		if (mResponse.getId() != null) {
			id = CommonUtils.decodeBaseString(mResponse.getId());
		}
		if (mResponse.getName() != null) {
			name = CommonUtils.decodeBaseString(mResponse.getName());
		}
		if (mResponse.getKey() != null) {
			// The key match is case-sensitive: "Category" matches here, but "category" falls
			// through to default and routes normally.
			switch (CommonUtils.decodeBaseString(mResponse.getKey())) {
			case "terms":
				headerText = getString(R.string.action_terms);
				value = "terms";
				isInfo = true;
				isUri = true;
				break;
			case "privacy":
				headerText = getString(R.string.action_privacy);
				value = "privacy";
				isInfo = true;
				isUri = true;
				break;
			case "about":
				headerText = getString(R.string.action_about);
				value = "about";
				isInfo = true;
				isUri = true;
				break;
			case "contact":
				headerText = getString(R.string.action_contact);
				value = "contact";
				isInfo = true;
				isUri = true;
				break;
			case "booking_history":
				value = "booking_history";
				isHome = true;
				isUri = true;
				break;
			case "favorite":
				value = "favorite";
				isHome = true;
				isUri = true;
				break;
			// Transaction and product keys leave value unset, since their targets take no page
			// key.
			case "transaction":
				isTransaction = true;
				isUri = true;
				break;
			case "wallet":
				value = "wallet";
				isHome = true;
				isUri = true;
				break;
			case "product":
				isEvent = true;
				isUri = true;
				break;
			case "Category":
				value = "Category";
				isUri = true;
				isHome = true;
				break;
			case "occasion":
				value = "occasion";
				isHome = true;
				isUri = true;
				break;
			// Stores the name as the chosen city but leaves isUri false, so the user gets the
			// normal start screen.
			case "city":
				PreferenceManager.saveStringPreferences(mContext,
						"city_name",name);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Routes to the deep link's target. Checked in order: info, home, transaction, event. Every key
	 * in moveToPage that sets isUri also sets one of these, so there is always a target.
	 */
	private void navigateToDeepLink() {
		if (isInfo) {
			navigateToInfo();
		} else {
			if (isHome) {
				navigateToHome();
			} else {
				// Opens HomeActivity first and the target on top of it, so leaving the target
				// returns to home.
				if (isTransaction) {
					startActivity(new Intent(mContext,
							HomeActivity.class)
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
					startActivity(new Intent(mContext,
							TransactionHistoryActivity.class));
					overridePendingTransition(
							R.anim.slide_from_right,
							R.anim.slide_to_left);
					finish();
				} else {
					if (isEvent) {
						startActivity(new Intent(mContext,
								HomeActivity.class)
								.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						startActivity(new Intent(mContext,
								EventDetailActivity.class)
								.putExtra("product_id", id)
								.putExtra("event_name", name));
						overridePendingTransition(
								R.anim.slide_from_right,
								R.anim.slide_to_left);
						finish();
					}
				}
			}
		}
	}

	/**
	 * Passes the decoded name as the header text and the page key as "value". HomeActivity is
	 * expected to open that section itself.
	 */
	private void navigateToHome() {
		startActivity(new Intent(mContext, HomeActivity.class)
				.putExtra("value", value).putExtra("header_text", name)
				.putExtra("id", id)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		overridePendingTransition(R.anim.slide_from_right,
				R.anim.slide_to_left);
		finish();
	}

	private void navigateToInfo() {
		startActivity(new Intent(mContext, HomeActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		// InfoActivity receives the header string resolved in moveToPage, such as the terms title,
		// together with its page key.
		startActivity(new Intent(mContext, InfoActivity.class)
				.putExtra("header_text", headerText).putExtra("value", value));
		isUri = true;
		overridePendingTransition(R.anim.slide_from_right,
				R.anim.slide_to_left);
		finish();
	}

	/**
	 * Refreshes the cached occasion shown elsewhere in the app. Status "0", an empty body or a
	 * failure leave the cached values as they were.
	 */
	private void callOccasionCheckApi() {
		APIExecutor.getApiService(getApplicationContext())
				.calledOccasionCheckApi()
				.enqueue(new Callback<ApiResponse>() {
					@Override
					public void onResponse(Call<ApiResponse> call,
							Response<ApiResponse> response) {
						if (response != null && response.body() != null
								&& response.body().getStatus() != null
								&& response.body().getStatus().length() > 0) {
							String status = CommonUtils
									.decodeBaseString(response.body().getStatus());
							if (status.equalsIgnoreCase("1")) {
								// The old values are cleared first, so a field missing from the
								// reply ends up absent rather than stale.
								PreferenceManager.clearPreference(
										mContext,
										"occasion_name");
								PreferenceManager.clearPreference(
										mContext,
										"occasion_logo");
								PreferenceManager.clearPreference(
										mContext,
										"occasion_id");
								if (response.body().getOccasionName() != null) {
									PreferenceManager.saveStringPreferences(
											mContext,
											"occasion_name",
											CommonUtils
													.decodeBaseString(response
															.body()
															.getOccasionName()));
								}
								if (response.body().getOccasionLogo() != null) {
									PreferenceManager.saveStringPreferences(
											mContext,
											"occasion_logo",
											CommonUtils
													.decodeBaseString(response
															.body()
															.getOccasionLogo()));
								}
								if (response.body().getOccasionId() != null) {
									PreferenceManager.saveStringPreferences(
											mContext,
											"occasion_id",
											CommonUtils
													.decodeBaseString(response
															.body()
															.getOccasionId()));
								}
							} else if (status.equalsIgnoreCase("0")) {
							}
						}
					}

					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t) {
					}
				});
	}

	/**
	 * Returns the first non-loopback address of the requested family, scanning interfaces and
	 * addresses in enumeration order. If there is no match, or any exception occurs, it returns
	 * the empty string.
	 */
	public static String getIPAddress(boolean useIPv4) {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface mNetworkInterface : interfaces) {
				List<InetAddress> addrs = Collections.list(mNetworkInterface
						.getInetAddresses());
				for (InetAddress mAddress : addrs) {
					if (!mAddress.isLoopbackAddress()) {
						String sAddr = mAddress.getHostAddress();
						// Any colon marks IPv6, since dotted IPv4 text never contains one.
						boolean isIPv4 = sAddr.indexOf(':') < 0;

						if (useIPv4) {
							if (isIPv4)
								return sAddr;
						} else {
							if (!isIPv4) {
								// strip the IPv6 zone suffix
								int delim = sAddr.indexOf('%');
								// For example, "fe80::1%wlan0" is cut at '%' and returned as
								// "FE80::1".
								return delim < 0 ? sAddr.toUpperCase() : sAddr
										.substring(0, delim).toUpperCase();
							}
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
		return "";
	}

	/**
	 * Computes a SHA digest of each signing certificate of the com.melnovik package and
	 * Base64-encodes it. Any exception, such as a missing package, is swallowed.
	 */
	@SuppressLint("PackageManagerGetSignatures")
	private void generateHash() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.melnovik",
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				@SuppressWarnings("unused")
				String keyHash = new String(Base64.encode(md.digest(), 0));
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * A reply of status "1" with msg "YES" confirms the session. msg "NO" sends the user to login.
	 * Status "0", an empty body or a failed request shows a dialog, and isLogin stays false.
	 */
	private void checkLoginApi() {
		// Sends the device_id stored in onCreate, trimmed and encoded, as the device token.
		ApiRequest mApiRequest = new ApiRequest();
		mApiRequest.setDeviceToken(CommonUtils.encodeBaseString(
				PreferenceManager.getStringPreferences(this, "device_id")
						.trim()));
		APIExecutor.getApiService(getApplicationContext())
				.calledCheckLogin(mApiRequest)
				.enqueue(new Callback<ApiResponse>() {
					@Override
					public void onResponse(Call<ApiResponse> call,
							Response<ApiResponse> response) {
						if (response != null) {
							if (response.body() != null
									&& response.body().getStatus() != null
									&& response.body().getStatus().length() > 0) {
								String status = CommonUtils
										.decodeBaseString(response.body().getStatus());
								if (status.equalsIgnoreCase("1")) {
									if (CommonUtils.decodeBaseString(
											response.body().getMsg())
											.equalsIgnoreCase("YES")) {
										isLogin = true;
										// If the wait is still running, setting isLogin is enough
										// and the splash thread routes. Otherwise the thread found
										// isLogin false and routed nowhere, so routing, to a deep
										// link's target too, must happen here.
										if (isVideoOver) {
											if (isUri) {
												navigateToDeepLink();
											} else {
												// Same routing table as the splash thread, except
												// that the last three routes finish without the
												// slide animation.
												if (!PreferenceManager.getBooleanPreferences(
														mContext,
														"firstStart")) {
													final Intent mIntent = new Intent(SplashActivity.this, MainActivity.class);
													runOnUiThread(
															new Runnable() {
																public void run() {
																	startActivity(mIntent);
																	overridePendingTransition(
																			R.anim.slide_from_right,
																			R.anim.slide_to_left);
																	finish();
																}
															});

													PreferenceManager.saveBooleanPreferences(
															mContext,
															"firstStart",
															true);
												} else {
													if (PreferenceManager
															.getBooleanPreferences(
																	mContext,
																	"IsUserLoggedIn")) {
														startActivity(new Intent(
																SplashActivity.this,
																HomeActivity.class)
																.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
														finish();
													} else {
														if (PreferenceManager
																.getBooleanPreferences(
																		mContext,
																		"is_skip")) {
															startActivity(new Intent(
																	SplashActivity.this,
																	HomeActivity.class)
																	.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
															finish();
														} else {
															startActivity(new Intent(
																	SplashActivity.this,
																	MainActivity.class)
																	.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
															finish();
														}
													}
												}
											}
										}
									} else if (CommonUtils.decodeBaseString(
											response.body().getMsg())
											.equalsIgnoreCase("NO")) {
										// Session rejected: isLogin stays false, so the splash
										// thread never routes and navigation is left to the login
										// helper.
										CommonUtils.navigateToLogin(mContext);
									}
								} else if (status.equalsIgnoreCase("0")) {
									CommonUtils.showDialog("Something went wrong",SplashActivity.this);
								}
							} else {
								CommonUtils.showDialog(
										"Internet is very weak.", SplashActivity.this);
							}

						} else {
							CommonUtils.showDialog("Internet is very weak.",SplashActivity.this);
						}
					}

					@Override
					public void onFailure(Call<ApiResponse> call, Throwable t) {
						CommonUtils.showDialog("Internet is very weak.", SplashActivity.this);
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The "unauthorized_user" id skips the server check and allows routing at once. Offline, a
	 * dialog is shown and isLogin stays false, so the splash thread routes nowhere.
	 */
	private void checkLogin() {
		if (!username.equalsIgnoreCase("unauthorized_user")) {
			if (CommonUtils.isOnline(SplashActivity.this)) {
				checkLoginApi();
			} else {
				CommonUtils.showDialog("Internet not available.",SplashActivity.this);
			}
		} else {
			isLogin = true;
		}
	}

	/**
	 * Starts playback once the player signals that it is ready.
	 */
	@Override
	public void onPrepared(MediaPlayer arg0) {
		mMediaPlayer.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
			int arg3) {
	}

	/**
	 * Creates the player only once the surface exists, because setDisplay needs a live holder.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setDisplay(mSurfaceHolder);
		mMediaPlayer.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
	}

	/**
	 * Frees the player whenever the screen leaves the foreground. surfaceCreated builds a new one
	 * if the surface is recreated.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		releaseMediaPlayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isDestroyed is already true here, so the interrupted thread sets isVideoOver false and
		// neither it nor a late reply navigates.
		mSplashThread.interrupt();
		releaseMediaPlayer();
	}

	/**
	 * Nulls the field after release, so repeated calls from onPause and onDestroy do nothing.
	 */
	private void releaseMediaPlayer() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}
}
