// Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdResponse (the bidding SDK is not
// served): the bid, one entry for each size and slot requested.
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> ads;

    DTBAdResponse(List<DTBAdSize> ads) {
        this.ads = new ArrayList<>(ads);
    }

    public List<DTBAdSize> getDTBAds() {
        return new ArrayList<>(ads);
    }

    @Override
    public String toString() {
        return "DTBAdResponse" + ads;
    }
}
