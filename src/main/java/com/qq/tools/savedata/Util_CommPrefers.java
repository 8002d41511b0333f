package com.qq.tools.savedata;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.tools.ToolsUtil;
import com.qq.tools.constant.CommonConstants;

/**
 * The SDK's own SharedPreferences: ad unit ids, first-install state, ids, user properties and the
 * last A/B config text.
 */
public class Util_CommPrefers {

    private static final String PREFS_NAME = "qq_sdk_prefs";
    private static final String KEY_AB_NETWORK_DATA = "AB_NETWORK_DATA";
    private static final String KEY_GPS_AD_ID = "GPS_AD_ID";
    private static final String KEY_THINK_USER_ID = "THINK_USER_ID";
    private static final String KEY_USER_PROPERTY = "USER_PROPERTY_";

    private static SharedPreferences prefs() {
        return ToolsUtil.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getStringByKey(String key) {
        return getString(key, "");
    }

    public static String getAdBannerId() {
        return getStringByKey("ADS_BANNER_ID");
    }

    public static String getAdInterstitialId() {
        return getStringByKey("ADS_INTERSTITIAL_ID");
    }

    public static String getAdInterstitialId1() {
        return getStringByKey("ADS_INTERSTITIAL_ID1");
    }

    public static String getAdNativeId() {
        return getStringByKey("ADS_NATIVE_ID");
    }

    public static String getAdRewardId() {
        return getStringByKey("ADS_REWARD_ID");
    }

    public static String getAdRewardId1() {
        return getStringByKey("ADS_REWARD_ID1");
    }

    public static String getAdRewardId2() {
        return getStringByKey("ADS_REWARD_ID2");
    }

    /** Several reward ids joined with '#'. */
    public static String getAdRewardId3() {
        return getStringByKey("ADS_REWARD_ID3");
    }

    public static String getAdSplashId() {
        return getStringByKey("ADS_SPLASH_ID");
    }

    /** True until saveFirstInstall() has run once. */
    public static boolean getFirstInstall() {
        return prefs().getBoolean(CommonConstants.THINK_EVENT_INSTALL_APP, true);
    }

    public static void saveFirstInstall() {
        prefs().edit().putBoolean(CommonConstants.THINK_EVENT_INSTALL_APP, false).apply();
    }

    public static void setFirstInstallDate(String key, long time) {
        prefs().edit().putLong(key, time).apply();
    }

    public static long getFirstInstallDate(String key) {
        return prefs().getLong(key, 0);
    }

    public static String getGpsAdId() {
        return getStringByKey(KEY_GPS_AD_ID);
    }

    public static void setGpsAdId(String adId) {
        putString(KEY_GPS_AD_ID, adId);
    }

    public static String getThinkUserId() {
        return getStringByKey(KEY_THINK_USER_ID);
    }

    public static void setThinkUserId(String userId) {
        putString(KEY_THINK_USER_ID, userId);
    }

    public static String getUserProperty(String key) {
        return getStringByKey(KEY_USER_PROPERTY + key);
    }

    public static void saveUserProperty(String key, String value) {
        putString(KEY_USER_PROPERTY + key, value);
    }

    /** The last A/B config JSON received; it is read back when the server can't be reached. */
    public static void saveAbNetworkData(String json) {
        putString(KEY_AB_NETWORK_DATA, json);
    }

    public static String getAbNetworkData() {
        return getStringByKey(KEY_AB_NETWORK_DATA);
    }
}
