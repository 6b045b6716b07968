// Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdRequest (the bidding SDK is not served;
// no network). loadAd(callback) answers on the main looper: onSuccess with a bid for each requested size and
// slot, or onFailure when no size was set or a test has called setNoBid(true) (every request then gets no bid).
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private static volatile boolean noBid;

    private final List<DTBAdSize> sizes = new ArrayList<>();

    /** Test hook: while set, every request answers no bid. */
    public static void setNoBid(boolean value) {
        noBid = value;
    }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void loadAd(DTBAdCallback callback) {
        List<DTBAdSize> requested = new ArrayList<>(sizes);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noBid || requested.isEmpty()) {
                callback.onFailure(new AdError("No bid for " + requested));
            } else {
                callback.onSuccess(new DTBAdResponse(requested));
            }
        });
    }
}
