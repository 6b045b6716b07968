// Stand-in for AppLovin MAX's com.applovin.mediation.MaxError (the ad SDK is not served): why a load or a
// display failed.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    MaxAdWaterfallInfo getWaterfall();
}
