package com.qq.tools;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.qq.tools.internal.Util_DeviceInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.TimeZone;
import java.util.UUID;

/**
 * SDK-wide helpers: the host Application, ids and session, time, JSON text and device facts
 * (most of these read through Util_DeviceInfo).
 */
public class ToolsUtil {

    /** Test mode of the SDK, from the manifest meta-data DEBUG_MODEL (set by QQSDKInit). */
    public static boolean debug = false;

    private static String sDistinctId = "";
    private static String sSessionId = "";

    /** The running Application, as the process's ActivityThread knows it. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            Util_Loggers.LogE("getApplication", e);
            return null;
        }
    }

    public static String getChannelName() {
        return Util_DeviceInfo.getChannelName("CHANNEL");
    }

    public static String getPackageName() {
        return Util_DeviceInfo.getPackageName();
    }

    public static String getVersionName() {
        return Util_DeviceInfo.getVersionName();
    }

    public static String getInstallSource(Context context) {
        return Util_DeviceInfo.getInstallSource(context);
    }

    public static String getWebViewUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            return System.getProperty("http.agent", "");
        }
    }

    /** True when the manifest meta-data key holds true. */
    public static boolean readValueFromManifestForDebugModel(String key) {
        try {
            Application app = getApplication();
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && "true".equals(String.valueOf(metaData.get(key)));
        } catch (Exception e) {
            return false;
        }
    }

    public static String generateUid() {
        return UUID.randomUUID().toString();
    }

    public static void setDistinctId(String distinctId) {
        sDistinctId = distinctId == null ? "" : distinctId;
    }

    public static String getDistinctid() {
        return sDistinctId;
    }

    /** Starts a new session id. */
    public static void setSessionId() {
        sSessionId = generateUid();
    }

    public static String getSessionId() {
        if (sSessionId.isEmpty()) {
            setSessionId();
        }
        return sSessionId;
    }

    public static String getDeviceId() {
        return Util_DeviceInfo.getDeviceId();
    }

    public static String getIMEI() {
        return Util_DeviceInfo.getIMEI();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /** Seconds from start to end (both in milliseconds). */
    public static long getTimeExpend(long start, long end) {
        return (end - start) / 1000;
    }

    /** Offset of the default time zone from UTC now, in hours. */
    public static double getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    /**
     * Strings the SDK keeps encoded (such as its test server address) stay encoded: this returns
     * the text as it is given and decodes nothing.
     */
    public static String decodeString(String text) {
        return text;
    }

    /** The JSON array in text, or null when the text is not one. */
    public static JSONArray stringToJsonArray(String text) {
        try {
            return new JSONArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The JSON object in text, or null when the text is not one. */
    public static JSONObject stringToJsonObject(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAPNType() {
        return Util_DeviceInfo.getAPNType();
    }

    public static String getAvailMemory() {
        return Util_DeviceInfo.getAvailMemory();
    }

    public static String getAvailSpace() {
        return Util_DeviceInfo.getAvailSpace();
    }

    public static String getAvailTotalSpace() {
        return Util_DeviceInfo.getAvailTotalSpace();
    }

    public static String getBatteryLevel() {
        return Util_DeviceInfo.getBatteryLevel();
    }

    public static String getCpuType() {
        return Util_DeviceInfo.getCpuType();
    }

    public static String getNetworkOperatorName() {
        return Util_DeviceInfo.getNetworkOperatorName();
    }

    public static int getNumberOfCPUCores() {
        return Util_DeviceInfo.getNumberOfCPUCores();
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static String getSystemCountry() {
        return Util_DeviceInfo.getSystemCountry();
    }

    public static String getSystemLanguage() {
        return Util_DeviceInfo.getSystemLanguage();
    }

    public static String getSystemLanguageCode() {
        return Util_DeviceInfo.getSystemLanguageCode();
    }

    public static String getTotalMemory() {
        return Util_DeviceInfo.getTotalMemory();
    }

    public static boolean is64bit() {
        return Util_DeviceInfo.is64bit();
    }

    public static boolean isPowerSave() {
        return Util_DeviceInfo.isPowerSave();
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
