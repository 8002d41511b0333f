/*
 * Declares a rewarded video backed by native ads, with load and show offered with or without
 * listeners; the show calls return an int. Beyond state, country, eCPM, flag and group, it exposes
 * a list of LtvBean ad records and a call to update expired entries. It also reports minimum and
 * maximum eCPM, load time, a load-completion flag and an int status.
 */
package com.qq.control.Interface;

import android.app.Activity;

import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.util.List;

public interface INativeRv {

    void loadRewardVideo(Activity activity, RewardAdLoadListener callback);

    int showRewardVideo(Activity activity, String placementId, RewardVideoStateListener callback);


    void clearRv();

    boolean isOKState();

    String countryCode();

    double ecpm();

    List<LtvBean> getAdInfoList();

    void updateExpiredAdList();

    void setFlag(String flagCode);

    String getFlag();

    int group();

    void setAdsGroup(int AdsGroup);

    void setRewardAdLoadListener(RewardAdLoadListener callback);

    double getLoadTime();

    void setRewardPlatformCode(String strPlatformCode);

    void setRewardPlatformList(String strPlatformCode, List<String> rewardPlatformNames);

    /**
     * Gives the minimum eCPM here, while getMaxAdECpm gives the maximum.
     */
    double getAdRvMinECpm();

    boolean isCompleteAdLoad();

    int status();

    void loadRewardVideo(Activity context);

    int showRewardVideo(Activity context, String placement);

    double getMaxAdECpm();

}
