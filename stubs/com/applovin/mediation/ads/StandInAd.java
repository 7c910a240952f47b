// Stand-in for AppLovin MAX: the ad record the stand-in ad formats hand to their listeners.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;

class StandInAd implements MaxAd {
    static final double REVENUE_PER_IMPRESSION = 0.001;

    private final String adUnitId;
    private final String placement;

    StandInAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        return REVENUE_PER_IMPRESSION;
    }

    public String getNetworkPlacement() {
        return placement;
    }
}
