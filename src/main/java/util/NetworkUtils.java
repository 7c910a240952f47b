package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.URLUtil;

import com.appsflyer.ServerConfig;

public class NetworkUtils {

    /**
     * A null context or a missing ConnectivityManager yields null, which the public methods turn
     * into false or -1.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public static String getDefaultUrl() {
        return ServerConfig.urls[0];
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url) || (url != null && (url.startsWith("ws://") || url.startsWith("wss://")));
    }
}
