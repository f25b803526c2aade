package com.melnovik.async;

import android.content.Context;
import android.os.AsyncTask;

import com.melnovik.interfaces.GetLatestVersionInterface;
import com.melnovik.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the latest version name from the store listing of this app and calls
 * GetLatestVersionInterface.update() when it is newer than the running version.
 * <p>
 * The listing URL is the system property "melnovik.store.url"; without it, a set
 * "melnovik.base.url" with "store" appended; otherwise the Play Store page of the package. The
 * version is the text of the first element with itemprop="softwareVersion", e.g.
 * {@code <div itemprop="softwareVersion"> 1.2.0 </div>}. No listing, no such element or a network
 * error means no update.
 */
public class GetLatestVersion extends AsyncTask<Void, Void, String> {

    private static final String TAG = "GetLatestVersion";
    private static final Pattern VERSION_PATTERN =
            Pattern.compile("itemprop=\"softwareVersion\"[^>]*>\\s*([^<]+?)\\s*<");

    private final String storeUrl;
    private final String currentVersion;
    private final GetLatestVersionInterface getLatestVersionInterface;

    public GetLatestVersion(Context mContext, String currentVersion,
                            GetLatestVersionInterface getLatestVersionInterface) {
        String url = System.getProperty("melnovik.store.url");
        String baseUrl = System.getProperty("melnovik.base.url");
        if (url == null || url.isEmpty()) {
            url = baseUrl != null && !baseUrl.isEmpty() ? baseUrl + "store"
                    : "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "&hl=en";
        }
        this.storeUrl = url;
        this.currentVersion = currentVersion;
        this.getLatestVersionInterface = getLatestVersionInterface;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(storeUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            StringBuilder page = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                page.append(line).append('\n');
            }
            reader.close();
            Matcher matcher = VERSION_PATTERN.matcher(page);
            return matcher.find() ? matcher.group(1) : null;
        } catch (Exception e) {
            LogUtils.errorLog(TAG, "Latest version not read: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String latestVersion) {
        LogUtils.errorLog(TAG, "current " + currentVersion + ", latest " + latestVersion);
        if (latestVersion != null && currentVersion != null
                && compareVersions(latestVersion, currentVersion) > 0) {
            getLatestVersionInterface.update();
        }
    }

    /**
     * Compares dotted version names number by number ("1.10" is newer than "1.9"); a missing or
     * non-numeric part counts as 0.
     */
    private static int compareVersions(String first, String second) {
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Integer.compare(part(a, i), part(b, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        String digits = parts[index].replaceAll("\\D.*", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
