// Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdCallback (the bidding SDK is not
// served): the answer to a DTBAdRequest.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
