/*
 * Reports ad events from the wrapper to several analytics sinks and turns mediation network names
 * into reporting names. reportAdEvent is the entry point: it maps the ad's network name once, logs
 * a detailed record to StatsAgent, then passes the ad type, event name and mapped network to
 * sendEvent. sendEvent builds one combined event name and hands it to two more sinks, a direct
 * tracker call and a static method found by reflection. Each sink is isolated by its own exception
 * handling, so a failure in one never stops the others or reaches the ad callback that started the
 * report.
 */
package SolveDor;

import RenbeMex.StringDecoder;
import ixlevia.StatsAgent;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import java.lang.reflect.InvocationTargetException;

public class AdEventReporter {
    /**
     * Log tag used only by mapNetworkName when it meets a name it has no mapping for.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    // Hash codes pick the candidate, equals confirms it; unknown names are logged and returned as is.
    public static String mapNetworkName(String mediationPartner) {
        // A null partner name throws a NullPointerException here, before any mapping or logging.
        // Two names can share a hash code, so a case label only picks a candidate and the equals
        // check inside decides.
        switch (mediationPartner.hashCode()) {
            case -2118473762:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -2101398755:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -2101048242:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1911674237:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1815097323:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1797095055:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1721428911:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1654014959:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -1164953351:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -885611305:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -795510179:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -792031545:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case -513187163:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2336756:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2390490:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2424269:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2581482:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 149942051:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 561774310:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 822154038:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 1214795319:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 1536087374:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 1553154373:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            case 2015979731:
                if (mediationPartner.equals(StringDecoder.decode(new byte[]{}, ""))) {
                    return StringDecoder.decode(new byte[]{}, "");
                }
                break;
            default:
                break;
        }
        // Reached on a hash miss and also on a hash hit whose equals check fails, because each
        // case breaks out of the switch instead of returning.
        Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + mediationPartner);
        return mediationPartner;
    }

    public static void reportAdEvent(String eventName, String adType, MaxAd ad) {
        // The name is mapped once and reused, so the StatsAgent record and sendEvent always carry
        // the same network name.
        String networkName = mapNetworkName(ad.getNetworkName());
        // Besides the mapped network, the record takes the ad type, the ad unit id (passed in two
        // positions), the event name, the ad's revenue and the network placement, plus three fixed
        // decoded strings.
        StatsAgent.logEvent(StringDecoder.decode(new byte[]{}, ""), adType, ad.getAdUnitId(), StringDecoder.decode(new byte[]{}, ""), eventName, ad.getRevenue(), StringDecoder.decode(new byte[]{}, ""), ad.getAdUnitId(), networkName, ad.getNetworkPlacement());
        // The ad type becomes sendEvent's prefix and the event name its key, so the combined name
        // reads ad type first.
        sendEvent(adType, eventName, networkName);
    }

    private static void sendEvent(String prefix, String key, String networkName) {
        // Runs before either sink is called, taking the key and prefix in the reverse of
        // sendEvent's order.
        trackEvent(key, prefix);
        // For ad type A and event name B the combined name is A, then the decoded separator, then
        // B, and both sinks below receive this same string.
        String event = prefix + StringDecoder.decode(new byte[]{}, "") + key;

        // Kept in its own try so a failure in this tracker does not skip the reflective call that
        // follows.
        try {
            com.appsflyer.AdjustTracker.trackEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The class and method names are resolved at run time; the method must be static (it
            // is invoked with a null receiver) and take a Context and two Strings, which get the
            // application context, the combined event name and the mapped network name.
            Class.forName(StringDecoder.decode(new byte[]{}, "")).getMethod(StringDecoder.decode(new byte[]{}, ""), new Class[]{Context.class, String.class, String.class}).invoke(null, new Object[]{solsaVo.AppContext.getContext(), event, networkName});
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no body, so the call in sendEvent currently adds nothing to the report.
     */
    private static void trackEvent(String key, String prefix) {
    }
}
