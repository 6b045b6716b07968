// Stand-in for Amazon Publisher Services' com.amazon.device.ads.AdError (the bidding SDK is not served): why a
// request got no bid.
package com.amazon.device.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{" + message + "}";
    }
}
