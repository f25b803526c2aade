package com.melnovik.retrofitwebservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melnovik.util.CommonUtils;
import com.melnovik.util.PreferenceManager;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of ApiService.
 * <p>
 * The system property "melnovik.base.url" replaces WebRequest.BASE_URL when set, and
 * "melnovik.paytm.url" replaces WebRequest.BASE_URL_PAYTM; without the latter, a set base URL
 * property is used with "paytm/" appended. Both must end with a slash.
 * <p>
 * getApiService(Context) adds the caller's context to every request as headers, read from the
 * preferences at the time of the request, each value Base64-encoded like the request body strings:
 * X-User-Id (user_id), X-City-Id (city_id, else user_city_id) and X-Device-Id (device_id). A header
 * whose preference is empty is left out. getApiServiceLogin() and getApiServicePaytm() send none.
 */
public class APIExecutor {

    public static final String HEADER_USER_ID = "X-User-Id";
    public static final String HEADER_CITY_ID = "X-City-Id";
    public static final String HEADER_DEVICE_ID = "X-Device-Id";

    /**
     * One client whose connection pool and dispatcher every service shares.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Runs the callers' callbacks on the main thread, where they touch views.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * ApiService with the user, city and device headers.
     */
    public static ApiService getApiService(Context context) {
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        OkHttpClient client = CLIENT.newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        addHeader(builder, HEADER_USER_ID,
                                PreferenceManager.getStringPreferences(appContext, "user_id"));
                        String cityId = PreferenceManager.getStringPreferences(appContext, "city_id");
                        if (cityId.isEmpty()) {
                            cityId = PreferenceManager.getStringPreferences(appContext, "user_city_id");
                        }
                        addHeader(builder, HEADER_CITY_ID, cityId);
                        addHeader(builder, HEADER_DEVICE_ID,
                                PreferenceManager.getStringPreferences(appContext, "device_id"));
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        return create(getBaseUrl(), client);
    }

    /**
     * ApiService without context headers, for login, OTP and the existence checks.
     */
    public static ApiService getApiServiceLogin() {
        return create(getBaseUrl(), CLIENT);
    }

    /**
     * ApiService on the Paytm status host, without context headers.
     */
    public static ApiService getApiServicePaytm() {
        return create(getPaytmUrl(), CLIENT);
    }

    private static ApiService create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private static void addHeader(Request.Builder builder, String name, String value) {
        if (value != null && !value.trim().isEmpty()) {
            builder.header(name, CommonUtils.encodeBaseString(value.trim()));
        }
    }

    private static String getBaseUrl() {
        String url = System.getProperty("melnovik.base.url");
        return url != null && !url.isEmpty() ? url : WebRequest.BASE_URL;
    }

    private static String getPaytmUrl() {
        String url = System.getProperty("melnovik.paytm.url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        String baseUrl = System.getProperty("melnovik.base.url");
        return baseUrl != null && !baseUrl.isEmpty() ? baseUrl + "paytm/" : WebRequest.BASE_URL_PAYTM;
    }
}
