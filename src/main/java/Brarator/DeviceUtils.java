/*
 * Gathers device and app facts: a Settings.Secure value, manufacturer and model strings, network
 * state, screen size, a root check and a digest of the app's signing certificate. Every setting
 * key, service name, path and literal used here comes from RenbeMex.StringDecoder.decode at the
 * point of use. The methods without a Context parameter read AppContext.getContext, so
 * AppContext.init must run before getAndroidIdFromApp or getSignatureHash can give a real result.
 * Several methods turn failures into a fallback value such as -1, false or a decoded default
 * instead of throwing.
 */
package Brarator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

class DeviceUtils {

    /**
     * Looks up a Settings.Secure entry through the given Context. A null or empty lookup and any
     * exception all yield the same decoded fallback string, so callers get that fallback rather
     * than an exception.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            return TextUtils.isEmpty(androidId) ? RenbeMex.StringDecoder
                    .decode(new byte[]{}, "") : androidId;
        } catch (Exception e) {
            return RenbeMex.StringDecoder.decode(new byte[]{}, "");
        }

    }

    /**
     * getManufacturer and getModel both pass the raw Build field through
     * sydanix.PreferenceUtils.normalize and add nothing of their own.
     */
    public static String getManufacturer() {
        return sydanix.PreferenceUtils.normalize(Build.MANUFACTURER);
    }

    public static String getModel() {
        return sydanix.PreferenceUtils.normalize(Build.MODEL);
    }

    public static String getDeviceInfo(Context context) {
        return sydanix.PreferenceUtils.readContextValue(context);
    }

    /**
     * Returns -1 when the service lookup gives no ConnectivityManager or when there is no active
     * network; otherwise it returns the type constant of the active NetworkInfo.
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (cm == null)
            return -1;
        NetworkInfo net = cm.getActiveNetworkInfo();
        if (net == null)
            return -1;
        return net.getType();
    }

    /**
     * Runs three checks and stops at the first hit: a decoded token in Build.TAGS, then whether
     * any of ten decoded file paths exists, then whether a decoded two-part command prints at
     * least one line.
     */
    public static boolean isDeviceRooted() {
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(RenbeMex.StringDecoder.decode(new byte[]{}, "")))
            return true;

        String[] paths = {RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, "")};
        // If probing the paths throws, the error is only logged and control falls through to the
        // command check instead of returning.
        try {

            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> acResult = runCommand(new String[]{RenbeMex.StringDecoder.decode(new byte[]{}, ""),
                RenbeMex.StringDecoder.decode(new byte[]{}, "")});
        // A null result means the command could not be started, and this counts as not rooted, the
        // same as empty output.
        return acResult != null && acResult.size() > 0;
    }

    /**
     * Starts the command and collects each stdout line until end of stream. It returns null only
     * when exec itself throws; a read failure returns whatever lines were gathered before it.
     */
    private static ArrayList<String> runCommand(String[] command) {
        ArrayList<String> acResult = new ArrayList<>();
        Process process;
        try {
            process = Runtime.getRuntime().exec(command);
        } catch (Exception err) {
            return null;
        }

        BufferedWriter osr = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                acResult.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The process is destroyed once its output ends, so it does not outlive the call.
        process.destroy();
        return acResult;
    }

    /**
     * True only when an active network exists and reports itself available, and some further
     * network is found connected by the version-specific check below.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        // get ConnectivityManager instance
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) return false;
        if (!activeNetwork.isAvailable()) {
            return false;
        }
        // From Lollipop on, each Network is checked and VPN entries are skipped, so a connected
        // VPN alone does not count. Older releases use getAllNetworkInfo, which has no VPN filter
        // and returns false if the array is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (Network network : cm.getAllNetworks()) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            NetworkInfo[] networks = cm.getAllNetworkInfo();
            if (networks == null) return false;
            for (NetworkInfo network : networks) {
                if (network.isConnected())
                    return true;
            }
        }
        return false;
    }

    /**
     * Reads the real display metrics, which are not reduced by system decoration areas, and joins
     * width and height with a decoded separator. For example, 1080 and 2340 become "1080", then
     * the separator, then "2340".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        wm.getDefaultDisplay().getRealMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;  // 屏幕高度（像素）
        return width + RenbeMex.StringDecoder.decode(new byte[]{}, "") + height;
    }

    /**
     * 获取当前App的androidid
     *
     * @return String
     */
    public static String getAndroidIdFromApp() {
        // Same lookup and fallback as getAndroidId, but through AppContext.getContext. If init has
        // not run, the resulting exception is caught and the fallback is returned.
        try {
            String androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(),
                    RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            return TextUtils.isEmpty(androidId) ? RenbeMex.StringDecoder
                    .decode(new byte[]{}, "") : androidId;
        } catch (Exception e) {
            return RenbeMex.StringDecoder.decode(new byte[]{}, "");
        }

    }

    /**
     * 获取应用的签名hash
     * 调试包或出现异常时返回""
     */
    public static String getSignatureHash() {
        // Builds reported as debug by sydanix.AppUtils.isDebug return an empty string before any
        // package lookup.
        if (sydanix.AppUtils.isDebug(AppContext.getContext())) {
            return "";
        }
        try {
            Context c = AppContext.getContext();
            if (c == null) {
                return "";
            }
            PackageManager packageManager = c.getPackageManager();
            String packageName = c.getPackageName();
            //获取签名信息的标记
            int flags = PackageManager.GET_SIGNATURES;

            PackageInfo packageInfo = null;
            try {
                // If the lookup fails, packageInfo stays null and the next line throws; the outer
                // catch then turns that into an empty string.
                packageInfo = packageManager.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed; any others are ignored.
            byte[] cert = signatures[0].toByteArray();

            //将签名转换为字节数组流
            InputStream input = new ByteArrayInputStream(cert);

            //证书工厂类
            CertificateFactory cf = null;
            try {
                // A factory failure leaves cf null, so generateCertificate throws and the outer
                // handler returns "".
                cf = CertificateFactory.getInstance(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            //X509 证书，X.509是一种非常通用的证书格式
            X509Certificate c1 = null;
            try {
                c1 = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            // This stays null if the digest algorithm is unavailable or the certificate cannot be
            // encoded, so those two cases return null rather than "".
            String hexString = null;
            try {
                //摘要算法的类
                MessageDigest md = MessageDigest.getInstance(RenbeMex.StringDecoder.decode(new byte[]{}, ""));

                //计算证书的摘要
                byte[] publicKey = md.digest(c1.getEncoded());
                //Base64 编码
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            // On success, this is the digest of the encoded certificate, Base64-encoded with
            // NO_WRAP so it has no line breaks.
            return hexString;
        } catch (Exception e) {
        }
        // Reached only when an exception escapes the inner handlers, such as a null context
        // dereference or an empty signature array.
        return "";
    }

}
