/*
 * Declares a single-network interstitial adapter: init with an app key, a test flag and a timeout,
 * then load and show by Activity. Queries cover availability, state, country, eCPM, group, load id
 * and load time. Events go to the InterManagerListener set through setInterManagerListener.
 */
package com.qq.control.Interface;

import android.app.Activity;

import java.util.List;

public interface IInterAd {

    void init(String appKey, boolean testMode, int timeout);

    void loadInter(Activity context);

    void showInter(Activity context, String placement);

    void clearInter();

    boolean hasInter();

    boolean isOKState();

    String countryCode();

    double ecpm();

    void setFlag(String flagCode);

    int group();

    void setAdsGroup(int AdsGroup);

    String getAdLoadId();

    void setIsFlowAd(boolean flag);

    void setInterManagerListener(InterManagerListener callback);

    double getLoadTime();

    void setInterPlatformCode(String strPlatformCode);

    /**
     * Pairs a platform code with a list of platform names.
     */
    void setInterPlatformList(String strPlatformCode, List<String> interPlatformNames);

}
