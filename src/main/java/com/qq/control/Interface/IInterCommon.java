/*
 * Declares the interstitial layer: init, load with an InterAdLoadListener, and show with an
 * InterAdStateListener, where show returns an int. It also reports the top eCPM and load state,
 * toggles and queries automatic loading, and accepts a platform code and a list of platform names.
 */
package com.qq.control.Interface;

import android.app.Activity;

import java.util.List;

public interface IInterCommon
{
    void init();
    void loadInterstitial(Activity activity , InterAdLoadListener callback);
    int showInterstitial(Activity activity,String direction,InterAdStateListener callback);
    double getAdInterMaxECpm();
    void setAdAutoLoaded(boolean state);
    boolean ismAdAutoLoaded();
    boolean isInterLoadStates();
    void setInterPlatformCode(String strPlatformCode);
    void setInterPlatformList(String str, List<String> splashPlatformNames);
    void setInterAdLoadListener(InterAdLoadListener callback);
}
