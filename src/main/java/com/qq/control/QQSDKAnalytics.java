package com.qq.control;

import com.qq.analytics.ThinkingManager;

import org.json.JSONObject;

/**
 * Analytics entry of the QQ SDK: hands events and user properties to ThinkingManager. Getting it
 * starts the SDK (QQSDKInit) if nothing has yet.
 */
public class QQSDKAnalytics {

    private static QQSDKAnalytics sInstance;

    public static synchronized QQSDKAnalytics instance() {
        if (sInstance == null) {
            sInstance = new QQSDKAnalytics();
            QQSDKInit.instance();
        }
        return sInstance;
    }

    public void logClickEvent(String action, String params) {
        ThinkingManager.instance().logClickEvent(action, params);
    }

    public void logShowEvent(String action, String params) {
        ThinkingManager.instance().logShowEvent(action, params);
    }

    public void logPageViewBeginEvent(String action, String params) {
        ThinkingManager.instance().logPageViewBeginEvent(action, params);
    }

    public void logPageViewEndEvent(String action, String params) {
        ThinkingManager.instance().logPageViewEndEvent(action, params);
    }

    public void logSplashLocation(String scenes) {
        ThinkingManager.instance().logSplashLocation(scenes);
    }

    public void logInterLocation(String scenes) {
        ThinkingManager.instance().logInterLocation(scenes);
    }

    public void logRewardLocation(String scenes) {
        ThinkingManager.instance().logRewardLocation(scenes);
    }

    public void logErrorLocation(String scenes, int errorCode, String adType) {
        ThinkingManager.instance().logErrorLocation(scenes, errorCode, adType);
    }

    public void logTaskEvent(String action, String params) {
        ThinkingManager.instance().logTaskEvent(action, params);
    }

    public void logTaskEventWithPage(String page, String name, String value, boolean isOK, String params) {
        ThinkingManager.instance().logTaskEventWithPage(page, name, value, isOK, params);
    }

    public void logShowEventWithPage(String page, String name, String value, String params) {
        ThinkingManager.instance().logShowEventWithPage(page, name, value, params);
    }

    public void logClickEventWithPage(String page, String name, String value, String params) {
        ThinkingManager.instance().logClickEventWithPage(page, name, value, params);
    }

    public void setUserProperty(JSONObject jsonObject, boolean once) {
        ThinkingManager.instance().setUserProperty(jsonObject, once);
    }

    public void logPvBeginHomeEvent() {
        ThinkingManager.instance().logPvBeginHomeEvent();
    }
}
