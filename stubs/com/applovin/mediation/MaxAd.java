// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (the ad SDK is not served): a loaded ad, as the
// MaxAdView stand-in makes it from the view's unit id, format and placement.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getPlacement();

    String getNetworkName();

    double getRevenue();

    MaxAdWaterfallInfo getWaterfall();
}
