// Stand-in for AppLovin MAX (an SDK not served here): an ad that was loaded or shown.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getAdUnitId();

    double getRevenue();

    String getNetworkPlacement();
}
