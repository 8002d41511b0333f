/*
 * Declares a single-network rewarded video adapter: init with an app key and a test flag, then
 * load and show by Activity, with events routed to the RvManagerListener set through
 * setRvManagerListener. Queries cover availability, state, country, eCPM bounds, load time, group,
 * load id and LtvBean ad records.
 */
package com.qq.control.Interface;

import android.app.Activity;

import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.util.List;

public interface IRvAd {
    void init(String appkey,boolean Testmode);

    void loadRv(Activity activity);

    void showRV(Activity activity,String placementId);
    void setRvManagerListener(RvManagerListener callback);

    void setIsFlowAd(boolean isFlow);


    void clearRv();

    boolean hasRv();

    boolean isOKState();

    String countryCode();

    double ecpm();

    List<LtvBean> getAdInfoList();

    void updateExpiredAdList();

    void setFlag(String flagCode);

    String getAdLoadId();

    int group();

    void setAdsGroup(int AdsGroup);

    double getLoadTime();

    void setRewardPlatformCode(String strPlatformCode);

    void setRewardPlatformList(String strPlatformCode, List<String> rewardPlatformNames);

    double getAdRvMinECpm();



    double getMaxAdECpm();

}
