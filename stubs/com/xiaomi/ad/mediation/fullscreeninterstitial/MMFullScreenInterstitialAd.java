package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for a loaded Xiaomi interstitial: showAd reports shown at once, then complete and closed
 * on the main thread, as if the viewer watched it and closed it. An ad shows only once.
 */
public class MMFullScreenInterstitialAd {
    public final String adId;
    private FullScreenInterstitialAdInteractionListener listener;
    private boolean shown;

    MMFullScreenInterstitialAd(String adId) {
        this.adId = adId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (listener == null) return;
        if (shown || activity.isFinishing()) {
            listener.onAdRenderFail(this, -1, shown ? "ad already shown" : "activity finishing");
            return;
        }
        shown = true;
        listener.onAdShown(this);
        MiMoNewSdk.post(() -> {
            listener.onAdVideoComplete(this);
            listener.onAdClosed(this);
        });
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
    }
}
