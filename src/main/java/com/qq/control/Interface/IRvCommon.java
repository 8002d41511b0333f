/*
 * Declares the rewarded video layer: init, load with a RewardAdLoadListener, and show with a
 * RewardVideoStateListener, where show returns an int. It also reports the top eCPM and load
 * state, toggles and queries automatic loading, and accepts platform code and list setters.
 */
package com.qq.control.Interface;

import android.app.Activity;

import java.util.List;

public interface IRvCommon {

    void init();
    void loadReward(Activity activity , RewardAdLoadListener callback);
    int showRv(Activity activity, String direction, RewardVideoStateListener callback);
    double getAdRvMaxECpm();
    void setAdAutoLoaded(boolean state);
    boolean ismAdAutoLoaded();
    boolean ismRvLoadStates();
    void setRewardPlatformCode(String strPlatformCode);
    void setRewardPlatformList(String strPlatformCode, List<String> rewardPlatformNames);

    void setRewardAdLoadListener(RewardAdLoadListener callback);

}
