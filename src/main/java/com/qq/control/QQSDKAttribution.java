package com.qq.control;

import android.app.Activity;

import com.qq.tools.Util_Loggers;

/**
 * Install attribution and ad revenue hand-off (AppsFlyer, Firebase, Facebook). None of those SDKs
 * ships with this app, so there is no attribution id or type, and revenue is only logged.
 */
public class QQSDKAttribution {

    private static QQSDKAttribution sInstance;

    public static synchronized QQSDKAttribution instance() {
        if (sInstance == null) {
            sInstance = new QQSDKAttribution();
        }
        return sInstance;
    }

    public void startAttribution(Activity activity) {
        Util_Loggers.LogE("startAttribution: no attribution SDK in this app");
    }

    public String getAfId() {
        return "";
    }

    public String getAttributionType() {
        return "";
    }

    public void logAdsAfRevenue(double revenue) {
        Util_Loggers.LogE("af revenue " + revenue);
    }

    public void logAdsFireBaseRevenue(double revenue, String mediation, String unitName, String adType, String adUnitId) {
        Util_Loggers.LogE("firebase revenue " + revenue + " " + mediation + " " + unitName + " " + adType + " " + adUnitId);
    }

    public void logAdsFaceBookRevenue(double revenue, String adType) {
        Util_Loggers.LogE("facebook revenue " + revenue + " " + adType);
    }
}
