package com.xiaomi.ad.mediation.rewardvideoad;

/** Stand-in for the reward a watched Xiaomi reward video grants. */
public class MMAdReward {
    public final String adId;
    public final int rewardCount;

    MMAdReward(String adId, int rewardCount) {
        this.adId = adId;
        this.rewardCount = rewardCount;
    }

    @Override
    public String toString() {
        return "MMAdReward{" + adId + ", " + rewardCount + "}";
    }
}
