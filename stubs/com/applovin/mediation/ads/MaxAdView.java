// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView (the ad SDK is not served; no network).
// A FrameLayout holding the unit id, format, placement, listeners and (local) extra parameters.
// loadAd() answers on the main looper: a blank unit id gets onAdLoadFailed (no fill, code 204); any other
// gets onAdLoaded with an ad made from the view's unit id, format and placement. A loaded ad that is on
// screen is paid for once (onAdRevenuePaid). While auto refresh runs, a shown view loads again every 30 s.
// destroy() ends all answers. getLocalExtraParameter lets a reader see what the view was handed.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    static final long REFRESH_MILLIS = 30_000;
    static final int NO_FILL = 204;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;
    private final Runnable impression = this::countImpression;
    private final String adUnitId;
    private final MaxAdFormat adFormat;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private String placement;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean paid;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.BANNER, context);
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        // Kept but never read in this stub, while MAX sends extra parameters with its ad requests.
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public Object getLocalExtraParameter(String key) {
        return localExtraParameters.get(key);
    }

    public void startAutoRefresh() {
        main.removeCallbacks(refresh);
        if (!destroyed) {
            main.postDelayed(refresh, REFRESH_MILLIS);
        }
    }

    public void stopAutoRefresh() {
        main.removeCallbacks(refresh);
    }

    public void loadAd() {
        if (!destroyed) {
            main.post(this::answerLoad);
        }
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (main != null) {
            main.post(impression);
        }
    }

    private void refresh() {
        if (isShown()) {
            answerLoad();
        }
        main.postDelayed(refresh, REFRESH_MILLIS);
    }

    private void answerLoad() {
        if (destroyed || listener == null) {
            return;
        }
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            listener.onAdLoadFailed(adUnitId, new NoFill());
            return;
        }
        ad = new LoadedAd(adUnitId, adFormat, placement);
        paid = false;
        // Only onAdLoaded and onAdLoadFailed are ever called in this stub, while MAX also reports
        // clicks, expansion and collapse.
        listener.onAdLoaded(ad);
        countImpression();
    }

    private void countImpression() {
        if (!destroyed && ad != null && !paid && isShown() && revenueListener != null) {
            paid = true;
            revenueListener.onAdRevenuePaid(ad);
        }
    }

    private static final class LoadedAd implements MaxAd {
        private final String adUnitId;
        private final MaxAdFormat format;
        private final String placement;

        LoadedAd(String adUnitId, MaxAdFormat format, String placement) {
            this.adUnitId = adUnitId;
            this.format = format;
            this.placement = placement;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public MaxAdFormat getFormat() {
            return format;
        }

        @Override
        public String getPlacement() {
            return placement;
        }

        @Override
        public String getNetworkName() {
            // Always null here, while a MAX ad names the network that served it.
            return null;
        }

        @Override
        public double getRevenue() {
            // Always 0 here, while a MAX ad reports its revenue.
            return 0.0;
        }

        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            return null;
        }
    }

    private static final class NoFill implements MaxError {
        @Override
        public int getCode() {
            return NO_FILL;
        }

        @Override
        public MaxAdWaterfallInfo getWaterfall() {
            return null;
        }

        @Override
        public String toString() {
            return "MaxError{code=" + NO_FILL + ", message=No Fill}";
        }
    }
}
