/*
 * Static helpers that read device and app facts: a secure-settings value, manufacturer and model,
 * network state, screen size in pixels, stored preference values, ad and device identifiers, the
 * app signing certificate digest, and a root check. Most string constants come from
 * StringCodec.decode, so setting names, service names, paths, commands and algorithm names are
 * chosen there, not here. Methods without a Context parameter take one from
 * SdkContext.getContext(). Hashing flows from hashString through hashBytes and digest to toHex.
 * getStoredSuffix builds on that chain and on getSecureSettingValueNoContext, and caches its
 * one-character result through PreferenceUtils.
 */
package sydanix;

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

import com.appsflyer.SdkContext;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class of applications information
 *
 */
public class DeviceUtils {

    /**
     * Sixteen-entry lookup table indexed by a nibble value from 0 to 15; toHex maps each half byte
     * through it, and isValidHex accepts only characters that appear in it.
     */
    protected static final char[] HEX_DIGITS = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66};


    /**
     * Reads one Settings.Secure entry through the given context. A null or empty value, or any
     * exception such as one from a null context, yields the decoded fallback string instead.
     */
    public static String getSecureSettingValue(Context context) {
        try {
            String value = Settings.Secure.getString(
                context.getContentResolver(), codec_cakemerge.StringCodec.decode(new byte[]{}, ""));
            return TextUtils.isEmpty(value) ? codec_cakemerge.StringCodec.decode(new byte[]{}, "") : value;
        } catch (Exception e) {
            return codec_cakemerge.StringCodec.decode(new byte[]{}, "");
        }
    }

    /**
     * Returns Build.MANUFACTURER after PreferenceUtils.normalize; getModel does the same for
     * Build.MODEL.
     */
    public static String getManufacturer() {
        return PreferenceUtils.normalize(android.os.Build.MANUFACTURER);
    }

    public static String getModel() {
        return PreferenceUtils.normalize(android.os.Build.MODEL);
    }

    public static String getContextValue(Context context) {
        return PreferenceUtils.readContextValue(context);
    }

    /**
     * Returns the active network type.
     *
     * @param context used to get system service
     *
     * @return Returns the active network type, or -1 if there is no active network.
     */
    public static int getActiveNetworkType(Context context) {
        // The decoded name selects the system service and the result is cast to
        // ConnectivityManager, so a service of another type throws a ClassCastException that this
        // method does not catch.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(codec_cakemerge.StringCodec.decode(new byte[]{}, ""));
        if (null == cm) {
            return -1;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (null == networkInfo) {
            return -1;
        }
        return networkInfo.getType();
    }

    /**
     * Checks the build tags, a list of file paths and the output of a command.
     */
    public static boolean isDeviceRooted() {

        // The checks run in order and the first hit returns true. A null TAGS value skips the
        // first check instead of failing.
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains(codec_cakemerge.StringCodec.decode(new byte[]{}, ""))) {
            return true;
        }

        String[] paths = {codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, ""),
            codec_cakemerge.StringCodec.decode(new byte[]{}, "")};

        // A failure while probing a path, such as a SecurityException from File.exists, ends the
        // path loop and falls through to the command check rather than returning.
        try {
            for (String path : paths) {
                if ((new File(path)).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // runCommand returns null when the process cannot start. So only a started command that
        // writes at least one line to stdout counts as rooted; an empty list means false.
        java.util.ArrayList<String> results = runCommand(new String[]{codec_cakemerge.StringCodec.decode(new byte[]{}, ""), codec_cakemerge.StringCodec.decode(new byte[]{}, "")});
        return (results != null && results.size() > 0);
    }

    /**
     * Starts the command and collects each stdout line until end of stream. Returns null if exec
     * throws, and a possibly partial list if reading fails midway.
     */
    private static java.util.ArrayList<String> runCommand(String[] command) {
        java.util.ArrayList<String> results = new java.util.ArrayList<String>();
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
        BufferedReader rd = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String s = "";
        try {
            while ((s = rd.readLine()) != null) {
                results.add(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Destroy is reached on both the normal and the failed-read path, so the child process is
        // ended either way.
        p.destroy();
        return results;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        // Returns false early when the service or the active network is missing, or when the
        // active network is not available; only after that does it scan every network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(codec_cakemerge.StringCodec.decode(new byte[]{}, ""));
        if (connectivityManager == null) {
            return false;
        }
        //get active network info
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        if (!activeNetwork.isAvailable()) {
            return false;
        }
        // On API 21 and above, any network that is not a VPN and is in CONNECTED state is enough,
        // so a connected VPN alone does not count. Example: an active network that is available
        // but not connected, plus a connected VPN, returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //work on API 21 and above
            Network[] networks = connectivityManager.getAllNetworks();

            for (Network network : networks) {
                NetworkInfo netInfo = connectivityManager.getNetworkInfo(network);
                if (netInfo != null &&
                    // If net is not VPN and it's connected
                    netInfo.getType() != ConnectivityManager.TYPE_VPN &&
                    netInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            //work below API 21
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if (networks == null) {
                return false;
            }
            for (NetworkInfo network : networks) {
                if (network.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses real display metrics, which include system decorations, and returns the width, the
     * decoded string and the height joined in that order. The service is cast to WindowManager
     * with no null check, so a null service throws.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(codec_cakemerge.StringCodec.decode(new byte[]{}, ""));
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        return screenWidth + codec_cakemerge.StringCodec.decode(new byte[]{}, "") + screenHeight;
    }

    /**
     * Same lookup as getSecureSettingValue, but the context comes from SdkContext; a null context
     * is absorbed by the catch and gives the fallback.
     */
    public static String getSecureSettingValueNoContext() {
        try {
            String value = Settings.Secure.getString(
                SdkContext.getContext().getContentResolver(), codec_cakemerge.StringCodec.decode(new byte[]{}, ""));
            return TextUtils.isEmpty(value) ? codec_cakemerge.StringCodec.decode(new byte[]{}, "") : value;
        } catch (Exception e) {
            return codec_cakemerge.StringCodec.decode(new byte[]{}, "");
        }
    }

    /**
     * Reads the preference stored under the decoded key through SdkContext's context, with an
     * empty-string default.
     */
    public static String getStoredKey() {
        return PreferenceUtils.getByKey(SdkContext.getContext(), codec_cakemerge.StringCodec.decode(new byte[]{}, ""), "");
    }

    /**
     * Maps decoded keys to the Adjust ad id and to the secure-settings value. Any exception, for
     * instance from the Adjust call, yields null instead of a map.
     */
    public static Map<String, String> getAdjustParams() {
        try {
            String adid = com.adjust.sdk.Adjust.getAdid();

            String id = getSecureSettingValueNoContext();
            Map<String, String> result = new HashMap<>();
            result.put(codec_cakemerge.StringCodec.decode(new byte[]{}, ""), adid);
            result.put(codec_cakemerge.StringCodec.decode(new byte[]{}, ""), id);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(SdkContext.getContext());
    }

    /**
     * @return may return an empty string,caller should do a null check for the returned string
     */
    public static String getSignatureHash() {
        // Debug builds return an empty string before any package lookup.
        if (AppUtils.isDebug(SdkContext.getContext())) {
            return "";
        }
        try {
            Context context = SdkContext.getContext();
            if (context == null) {
                return "";
            }
            PackageManager manager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = manager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only the first signature is hashed. A null packageInfo or an empty signatures array
            // throws here, and the outer catch returns an empty string.
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            ByteArrayInputStream input = new ByteArrayInputStream(cert);
            CertificateFactory certFactory = null;
            try {
                // The certificate type name is decoded; the cast to X509Certificate below depends
                // on the factory producing X.509 certificates.
                certFactory = CertificateFactory.getInstance(codec_cakemerge.StringCodec.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate x509 = null;
            try {
                x509 = (X509Certificate) certFactory.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }
            String res = null;
            try {
                // Digests the encoded form of the parsed certificate with the decoded algorithm
                // and Base64-encodes it without line breaks. If the algorithm is unavailable, res
                // stays null, so callers can get null as well as an empty string.
                res = Base64.encodeToString(MessageDigest.getInstance(codec_cakemerge.StringCodec.decode(new byte[]{}, "")).digest(
                    x509.getEncoded()), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }
            return res;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String.getBytes uses the platform default charset, so non-ASCII input hashes according to
     * that charset. A null message throws NullPointerException.
     */
    public static String hashString(String message) {
        return hashBytes(message.getBytes());
    }

    /**
     * Produces two hex characters for each digest byte.
     */
    public static String hashBytes(byte[] bytes) {
        byte[] digest = digest(bytes);
        return toHex(digest);
    }

    private static byte[] digestString(String string) {
        return digest(string.getBytes());
    }

    /**
     * Creates a new MessageDigest for the decoded algorithm on every call, so no digest state is
     * shared between calls. If the algorithm is missing, the input bytes come back unchanged, and
     * hashBytes then hex-encodes the raw input.
     */
    private static byte[] digest(byte[] toBytes) {
        try {
            MessageDigest mdi = MessageDigest.getInstance(codec_cakemerge.StringCodec.decode(new byte[]{}, ""));
            mdi.update(toBytes);
            return mdi.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return toBytes;
        }

    }

    /**
     * Each byte becomes two table characters, high nibble first. Masking before the unsigned shift
     * keeps negative bytes in range: byte 0xA7 (-89) gives indexes 10 and then 7. i advances twice
     * per byte and j once, so the output is exactly twice the input length, and an empty array
     * gives an empty string.
     */
    private static String toHex(byte[] bytes) {
        final char[] chars = HEX_DIGITS;
        final int length = bytes.length;
        final char[] out = new char[length << 1];
        for (int i = 0, j = 0; j < length; i++) {
            out[i++] = chars[(0xF0 & bytes[j]) >>> 4];
            out[i] = chars[0x0F & bytes[j++]];
        }
        return new String(out);
    }

    /**
     * Stored value, or else the last hex digit of the hashed secure setting, which is then stored.
     *
     * @return may return an empty string,caller should do a null check for the returned string
     */
    public static String getStoredSuffix() {
        // A non-empty stored value is returned as is, so hashing happens only until a suffix has
        // been stored.
        String key = PreferenceUtils.getByKey(SdkContext.getContext(), codec_cakemerge.StringCodec.decode(new byte[]{}, ""), "");
        if (TextUtils.isEmpty(key)) {
            // Digest output has a fixed length, so hex is empty only when the input was empty and
            // the digest fell back to returning its input.
            String hex = DeviceUtils.hashString(DeviceUtils.getSecureSettingValueNoContext());
            if (TextUtils.isEmpty(hex)) {
                return "";
            } else {
                // Keeps only the final hex character, lowercased, so the stored suffix is always
                // one character long.
                key = hex.substring(hex.length() - 1).toLowerCase();
                // Committing the value makes later calls return the same suffix without hashing
                // again.
                PreferenceUtils.putAndCommitKey(SdkContext.getContext(), codec_cakemerge.StringCodec.decode(new byte[]{}, ""), key);

            }
        }

        return key;
    }


    /**
     * Accepts null or empty input, rejects anything longer than two characters, and otherwise
     * requires each character to appear in HEX_DIGITS. The comparison is case-sensitive against
     * that table.
     */
    public static boolean isValidHex(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return true;
        }
        if (hex.length() > 2) {
            return false;
        } else {
            String temp = String.valueOf(HEX_DIGITS);
            for (int i = 0; i < hex.length(); i++) {
                if (!temp.contains(String.valueOf(hex.charAt(i)))) {
                    return false;
                }
            }
            return true;
        }
    }
}
