/*
 * Declares an interstitial backed by native ads, where load and show are each offered with and
 * without a listener and the show calls return an int. It shares the state, country, eCPM, flag,
 * group and platform setters of the other per-network ad interfaces, and adds getFlag and an int
 * status.
 */
package com.qq.control.Interface;

import android.app.Activity;

import java.util.List;

public interface INativeInter {
        void loadInterstitial(Activity context, InterAdLoadListener callback);

        int showInterstitial(Activity context, String placement, InterAdStateListener calllback);

        /**
         * Overload without a listener; the load listener can instead be registered with
         * setInterAdLoadListener.
         */
        void loadInterstitial(Activity context);

        int showInterstitial(Activity context, String placement);

        void clearInter();

        boolean isOKState();

        String countryCode();

        double ecpm();

        void setFlag(String flagCode);

        int group();

        void setAdsGroup(int AdsGroup);

        void setInterAdLoadListener(InterAdLoadListener callback);

        double getLoadTime();

        void setInterPlatformCode(String strPlatformCode);

        void setInterPlatformList(String strPlatformCode, List<String> interPlatformNames);

        String getFlag();

        int status();

}
