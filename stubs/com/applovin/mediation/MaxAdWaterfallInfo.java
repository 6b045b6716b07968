// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdWaterfallInfo (the ad SDK is not served): the
// mediation waterfall a load went through. The MaxAdView stand-in mediates nothing, so it gives none.
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    String getName();

    String getTestName();

    long getLatencyMillis();

    List<MaxNetworkResponseInfo> getNetworkResponses();
}
