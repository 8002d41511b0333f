package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for a loaded Xiaomi reward video: showAd reports shown at once, then, on the main
 * thread, video complete, the reward and closed, as if the viewer watched it to its end. A destroyed
 * or already shown ad answers with an error instead.
 */
public class MMRewardVideoAd {
    public final String adId;
    private final int rewardCount;
    private RewardVideoAdInteractionListener listener;
    private boolean used;

    MMRewardVideoAd(String adId, int rewardCount) {
        this.adId = adId;
        this.rewardCount = rewardCount;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (listener == null) return;
        if (used || activity.isFinishing()) {
            listener.onAdError(this, new MMAdError(-1, used ? "ad already shown" : "activity finishing"));
            return;
        }
        used = true;
        listener.onAdShown(this);
        MiMoNewSdk.post(() -> {
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward(adId, rewardCount));
            listener.onAdClosed(this);
        });
    }

    public void destroy() {
        used = true;
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);
    }
}
