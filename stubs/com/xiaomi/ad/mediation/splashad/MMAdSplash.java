package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for the Xiaomi splash ad: a load answers on the main thread, either with an error or by
 * placing a view in the splash container (shown), which it removes again when dismissed.
 */
public class MMAdSplash {
    private final Activity activity;

    public MMAdSplash(Activity activity, String adId) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MiMoNewSdk.post(() -> {
            MMAdError error = MiMoNewSdk.loadError();
            ViewGroup container = config.splashContainer;
            if (error != null || container == null) {
                listener.onError(error != null ? error : new MMAdError(-1, "no splash container"));
                return;
            }
            View ad = new View(activity);
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdShow();
            MiMoNewSdk.post(() -> {
                container.removeView(ad);
                listener.onAdDismissed();
            });
        });
    }

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdShow();

        void onAdSkip();

        void onAdClicked();

        void onAdDismissed();
    }
}
