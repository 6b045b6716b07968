// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdRevenueListener (the ad SDK is not served): told
// once for each loaded ad that comes on screen (its impression).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
