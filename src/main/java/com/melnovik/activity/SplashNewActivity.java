/*
 * Decides the first screen after a two-second splash, from either an incoming deep link or the
 * saved login state. onCreate saves the device's Android ID and starts the occasion request. If
 * the launch intent carries a hierarchical URI, it also starts the deep link request, whose
 * decoded key sets the routing flags in moveToPage. The delayed runnable reads those flags, so a
 * deep link reply that arrives after the timer fires is ignored and the login route is taken. The
 * login route goes through checkLogin and checkLoginApi, which navigate from the network callback
 * and offer a retry dialog on any failure.
 */
package com.melnovik.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.melnovik.R;
import com.melnovik.interfaces.CallOkInterface;
import com.melnovik.retrofitwebservice.APIExecutor;
import com.melnovik.retrofitwebservice.ApiRequest;
import com.melnovik.retrofitwebservice.ApiResponse;
import com.melnovik.retrofitwebservice.DeepLinkResponse;
import com.melnovik.util.AppConstant;
import com.melnovik.util.CommonUtils;
import com.melnovik.util.LogUtils;
import com.melnovik.util.PreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashNewActivity extends AppCompatActivity {
    private Context mContext;
    /**
     * Routing flags set only by moveToPage from the deep link reply and read by the delayed
     * runnable; for each routing key exactly one of isEvent, isHome, isInfo or isTransaction is
     * set, together with isUri.
     */
    private boolean isEvent, isUri, isHome, isInfo, isTransaction;
    /**
     * Decoded deep link fields passed as extras to the target screen; uri stays empty unless the
     * intent carried a hierarchical data URI, and it is also the URI reported to Firebase.
     */
    private String id, name, value, headerText, uri = "", username;
    /**
     * Holds the pending splash runnable so onDestroy can remove it.
     */
    private final Handler mSplashHandler = new Handler();
    /**
     * Set just before checkLogin so that checkLoginApi still navigates even when isUri has since
     * become true.
     */
    private boolean isLoginRouted;
    /**
     * Static, so a title copied from a deep-linked launch stays in place for later instances in
     * the same process.
     */
    private static String TITLE = "Melnovik";

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);

        mContext = this;

        //set device id in preference
        String androidId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Must be saved before checkLoginApi, which reads device_id back from preferences to build
        // its request.
        PreferenceManager.saveStringPreferences(mContext, "device_id", androidId);

        //call occasion api
        callOccasionCheckApi();

        /*set all attributes of activity*/
        fetchFromUri();
        // Both requests above are asynchronous, so the flags they set are only honoured if their
        // replies land within the two-second delay.
        delaySplash();

    }

    private void fetchFromUri() {

        // Set dataPath as the data from the intent
        Uri dataPath = getIntent().getData();

        // isHierarchical filters out opaque URIs such as mailto:, which have no path to look up.
        if (dataPath != null && dataPath.isHierarchical()) {
            uri = getIntent().getDataString();
            TITLE = String.valueOf(getTitle());
            LogUtils.errorLog("MyApp", "Deep link clicked " + uri);
            //call deep link api to get data from url
            callDeepLinkApi();
        }
    }

    private void delaySplash() {
        // splash screen time out of 2 seconds
        mSplashHandler.postDelayed(new Runnable() {

            @Override
            public void run() {


                // isUri is still false if there was no deep link, the reply was late or failed, or
                // the key was unknown or "city".
                if (!isUri) {
                    // check if user is logged in
                    if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                        //get username from preference
                        username = PreferenceManager.getStringPreferences(mContext, "user_id");

                        //check login if user is loggedin
                        isLoginRouted = true;
                        // Navigation for a logged-in user happens later, inside the checkLoginApi
                        // callback, not here.
                        checkLogin();

                    } else {

                        //check if user skip the login process
                        if (PreferenceManager.getBooleanPreferences(mContext, "is_skip")) {
                            // A user who skipped login goes straight to Home; anyone else gets
                            // MainActivity.
                            startActivity(new Intent(mContext, HomeActivity.class).setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();

                        } else {
                            startActivity(new Intent(mContext, MainActivity.class).setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        }

                    }
                } else {
                    //Check what is value of deep link
                    if (isInfo) {
                        navigateToInfo();
                    } else if (isHome) {
                        navigateToHome();
                    } else if (isTransaction) {
                        // Home is started first and Transaction on top of it, so Back from the
                        // transaction screen lands on Home.
                        startActivity(new Intent(mContext, HomeActivity.class).setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        startActivity(new Intent(mContext, TransactionHistoryActivity.class));

                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                        finish();
                    } else if (isEvent) {
                        startActivity(new Intent(mContext, HomeActivity.class).
                                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // id and name stay null when the deep link reply had no id or name.
                        startActivity(new Intent(mContext, EventDetailActivity.class).
                                putExtra("product_id", id).
                                putExtra("event_name", name));
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                        finish();
                    }
                }
            }

        }, 2000);
    }

    private void checkLogin() {
        // A stored user_id of "unauthorized_user" skips the server check, so no screen is opened
        // from this path.
        if (!username.equalsIgnoreCase("unauthorized_user")) {
            if (CommonUtils.isOnline(mContext)) {
                //call login api to check user is logged in or not
                checkLoginApi();
            } else {
                // The dialog's OK retries the request whatever the boolean says, and it does not
                // test connectivity again first.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean status) {
                        checkLoginApi();
                    }
                });
            }
        }
    }

    //Call login api to check user is logged in or not
    private void checkLoginApi() {
        ApiRequest request = new ApiRequest();
        // The stored Android ID is trimmed and encoded with encodeBaseString before being sent as
        // the device token.
        request.setDeviceToken(CommonUtils.encodeBaseString(PreferenceManager
                .getStringPreferences(mContext, "device_id").trim()));
        Call<ApiResponse> call = APIExecutor.getApiService(getApplicationContext()).calledCheckLogin(request);

        // The request runs asynchronously; exactly one of onResponse or onFailure runs later, and
        // all routing decisions are made there.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, final Response<ApiResponse> response) {

                //Check response is not null
                if (response != null) {
                    //check status and msg is not null and greater than 0
                    if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                        //Decode the string which is encoded
                        String status = CommonUtils.decodeBaseString(response.body().getStatus());
                        //check status is 1
                        if (status.equalsIgnoreCase("1")) {
                            // A decoded msg of "YES" means the session is valid and "NO" sends the
                            // user to login; any other msg leaves the user on the splash.
                            if (CommonUtils.decodeBaseString(response.body().getMsg()).equalsIgnoreCase("YES")) {
                                //check if user is came from deep link
                                if (!isUri || isLoginRouted) {
                                    //check app is started or not if first time started than open main activity
                                    if (!PreferenceManager.getBooleanPreferences(mContext, "firstStart")) {
                                        // On the first launch where firstStart is unset,
                                        // MainActivity opens once; the flag saved below makes
                                        // later launches fall through to the Home or Main checks.
                                        final Intent mainIntent = new Intent(mContext, MainActivity.class);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                startActivity(mainIntent);

                                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                                                finish();
                                            }
                                        });
                                        // The flag is saved right after posting the runnable,
                                        // possibly before MainActivity has actually started.
                                        PreferenceManager.saveBooleanPreferences(mContext, "firstStart", true);
                                    } else if (PreferenceManager.getBooleanPreferences(mContext, "IsUserLoggedIn")) {
                                        // CLEAR_TOP drops any existing activities above an
                                        // existing Home instance in the task.
                                        startActivity(new Intent(mContext, HomeActivity.class).setFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        finish();
                                    } else if (PreferenceManager.getBooleanPreferences(mContext, "is_skip")) {

                                        startActivity(new Intent(mContext, HomeActivity.class).setFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        finish();
                                    } else {

                                        startActivity(new Intent(mContext, MainActivity.class).setFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        finish();
                                    }
                                }
                            } else if (CommonUtils.decodeBaseString(response.body().getMsg()).equalsIgnoreCase("NO")) {
                                //if user not found than navigate to login
                                CommonUtils.navigateToLogin(mContext);
                            }

                        } else if (status.equalsIgnoreCase("0")) {
                            //if status 0 than failure
                            CommonUtils.showDialog("Something went wrong", mContext);
                        }
                    } else {
                        //empty body or status, offer a retry
                        CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                            @Override
                            public void onSuccess(boolean status) {
                                checkLoginApi();
                            }
                        });
                    }
                } else {
                    //no response, offer a retry
                    CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                        @Override
                        public void onSuccess(boolean status) {
                            checkLoginApi();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Each OK press queues a fresh request, so the user can retry as often as the
                // dialog is shown.
                CommonUtils.showNoInternetDialog(mContext, new CallOkInterface() {
                    @Override
                    public void onSuccess(boolean status) {
                        checkLoginApi();
                    }
                });
            }
        });
    }

    /*
     * Deep Links Methods
     *
     * */

    @Override
    protected void onStart() {
        super.onStart();
        // The app's base URL is indexed under TITLE, while the view action below uses the deep
        // link URI, which is empty for normal launches.
        FirebaseAppIndex.getInstance().update(getIndexable());
        FirebaseUserActions.getInstance().start(getAction());
    }

    /**
     * @return Action
     */

    private Action getAction() {
        // Built fresh from the current TITLE and uri on each call; onStop's end call matches
        // onStart's only if those fields have not changed in between.
        return Actions.newView(TITLE, uri);
    }

    /**
     * @return Indexable
     */

    private Indexable getIndexable() {
        return new Indexable.Builder()
                .setName(TITLE)
                .setUrl(AppConstant.BASE_URL.toString())
                .build();
    }

    @Override
    protected void onStop() {
        FirebaseUserActions.getInstance().end(getAction());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message, including the splash runnable, so no
        // activity is started after this one is gone.
        mSplashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void callDeepLinkApi() {
        ApiRequest request = new ApiRequest();
        // The full deep link string is encoded and sent to the server, which resolves it to a key,
        // id and name.
        request.setLink(CommonUtils.encodeBaseString(uri));
        Call<DeepLinkResponse> call = APIExecutor.getApiService(getApplicationContext()).
                calledDeepLinkApi(request);
        call.enqueue(new Callback<DeepLinkResponse>() {
            @Override
            public void onResponse(Call<DeepLinkResponse> call, Response<DeepLinkResponse> response) {
                if (response != null && response.body() != null && response.body().getStatus() != null && response.body().getStatus().length() > 0) {
                    String status = CommonUtils.decodeBaseString(response.body().getStatus());
                    // Only status "1" sets routing flags; status "0", any other status or a
                    // failure leaves isUri false, so the runnable takes the login route.
                    if (status.equalsIgnoreCase("1")) {
                        moveToPage(response.body());
                    } else if (status.equalsIgnoreCase("0")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<DeepLinkResponse> call, Throwable t) {
                // Failures are only logged and never retried, unlike the login check.
                LogUtils.errorLog("Error", t.getMessage());
            }
        });

    }

    /**
     * Decodes the reply and turns its key into routing state. For example, a key that decodes to
     * "wallet" sets value="wallet", isHome and isUri, so the runnable calls navigateToHome with
     * value "wallet". Keys that match no case leave every flag unchanged.
     */
    private void moveToPage(DeepLinkResponse response) {
        if (response.getId() != null) {
            id = CommonUtils.decodeBaseString(response.getId());
        }
        if (response.getName() != null) {
            name = CommonUtils.decodeBaseString(response.getName());
        }
        if (response.getKey() != null) {

            // String switch matching is case-sensitive, so "Category" matches only with a capital
            // C.
            switch (CommonUtils.decodeBaseString(response.getKey())) {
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
                case "city":
                    // "city" only stores the decoded name as city_name and does not set isUri, so
                    // routing still follows the login state; the stored name is null if the reply
                    // had none.
                    PreferenceManager.saveStringPreferences(mContext, "city_name", name);
                    break;
            }
        }
    }

    private void navigateToHome() {
        // The deep link's name, not headerText, is passed as header_text, together with value and
        // id for Home to choose its section.
        startActivity(new Intent(mContext, HomeActivity.class).
                putExtra("value", value).putExtra("header_text", name).
                putExtra("id", id).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        finish();
    }

    private void navigateToInfo() {
        // Home goes under InfoActivity so that Back from the info page returns to Home.
        startActivity(new Intent(mContext, HomeActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP));
        startActivity(new Intent(mContext, InfoActivity.class).putExtra("header_text", headerText)
                .putExtra("value", value));
        // isUri is already true whenever this runs, since only the isUri branch of the runnable
        // calls it.
        isUri = true;

        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        finish();
    }

    private void callOccasionCheckApi() {
        Call<ApiResponse> call = APIExecutor.getApiService(getApplicationContext()).calledOccasionCheckApi();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // An empty or missing status leaves the stored occasion values untouched.
                if (response != null && response.body() != null && response.body().getStatus() != null &&
                        response.body().getStatus().length() > 0) {

                    String status = CommonUtils.decodeBaseString(response.body().getStatus());

                    // The three occasion keys are cleared before saving, so a field missing from
                    // this reply does not keep an older value; when status is not "1", the
                    // previous values stay.
                    if (status.equalsIgnoreCase("1")) {
                        //Store occasion detail in preference

                        PreferenceManager.clearPreference(mContext, "occasion_name");
                        PreferenceManager.clearPreference(mContext, "occasion_logo");
                        PreferenceManager.clearPreference(mContext, "occasion_id");

                        // Each field is saved only when present, decoded with decodeBaseString
                        // like the status.
                        if (response.body().getOccasionName() != null) {
                            PreferenceManager.saveStringPreferences(mContext,
                                    "occasion_name", CommonUtils
                                            .decodeBaseString(response.body().getOccasionName()));
                        }
                        if (response.body().getOccasionLogo() != null) {
                            PreferenceManager.saveStringPreferences(mContext,
                                    "occasion_logo", CommonUtils
                                            .decodeBaseString(response.body().getOccasionLogo()));
                        }
                        if (response.body().getOccasionId() != null) {
                            PreferenceManager.saveStringPreferences(mContext,
                                    "occasion_id", CommonUtils
                                            .decodeBaseString(response.body().getOccasionId()));
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Failure is only logged, and the previously stored occasion values remain.
                LogUtils.errorLog("Error", t.getMessage());
            }
        });
    }

}
