// Stand-in for AppLovin MAX's com.applovin.mediation.MaxNetworkResponseInfo (the ad SDK is not served): one
// mediated network's answer within a waterfall.
package com.applovin.mediation;

import android.os.Bundle;

public interface MaxNetworkResponseInfo {
    String getMediatedNetwork();

    long getLatencyMillis();

    Bundle getCredentials();

    MaxError getError();
}
