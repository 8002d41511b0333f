/*
 * Declares the analytics contract: setting up the ThinkingData tracker with an app id, server URL
 * and channel, and setting or adding user properties. It logs purchase, subscription, ad-location,
 * ad-error, task, click, show, page-view and subscription-funnel events. Lifecycle hooks mark the
 * app becoming active and entering the background. Getters expose a distinct id, the first install
 * date as a long, and an advertising id.
 */
package com.qq.control.Interface;

import android.content.Context;

import org.json.JSONObject;

public interface IAnalytics {


    void initThinkingData(Context context, String appID, String AppServerURL, String channel);

    void setSdkVersion(String version);

    String getSdkVersion();

    /**
     * User properties come in JSONObject and String forms; only the setters take a boolean
     * first-time flag, which the add variants lack.
     */
    void setUserProperty(JSONObject jsonObject, boolean first);

    void setUserProperty(String user, boolean firstTime);

    void addUserProperty(JSONObject jsonObject);

    void addUserProperty(String user);

    /**
     * Price is a double paired with a separate currency string named valuta.
     */
    void purchaseAppContent(String contentType,double price, String valuta, String contentId);

    void subscribeAppContent(String productName, String productId, double price_dollar,String currency_code,String payment_provider);

  void updateTrackerNetwork(String partnerName, String appToken, String rewardToken, String networkName, String campaignName, String adgroupName);

    void applicationDidBecomeActive();

    void applicationDidEnterBackground();

    void onFlush();

    void setThinkingDataDebugLog();

    void logInterLocation(String name);

    void logNativeLocation(String name);

    void logRewardLocation(String name);

    void logSplashLocation(String name);

    /**
     * Ad error logging takes the ad type together with an int code and a message.
     */
    void logErrorLocation(String adType,int code,String message);

    void logTaskEvent(String eventName,String message);

    /**
     * Takes a boolean page flag beside the task and screen names, unlike logTaskEvent, which takes
     * only an event name and a message.
     */
    void logTaskEventWithPage(String eventName,String taskName,String screenName,boolean page,String Msg);

    void logClickEvent(String taskName, String screenName);

    void logClickEventWithPage(String taskName, String eventName,String taskName_id, String screenName);

    void logLaunchEventWithType(String type,String taskName, String screenName);

    void logShowEvent(String taskName, String screenName);

    void logShowEventWithPage(String taskName, String eventName,String taskName_id, String screenName);

    void logPageViewBeginEvent(String taskName,String screenName);

    void logPageViewBeginEventWithPage(String taskName,String screenName);

    void logPageViewEndEvent(String taskName,String screenName);

    void logPageViewEndEventWithPage(String taskName,String screenName);

    void logPvBeginHomeEvent();

    String getDistinctId();

    long getFirstInstallDate();

    String getGAdId();

    void logCustomEventSdk(String eventName,String md5Id);

    void logClickSubscribe(String event,String taskName,double price,String subscriptionPeriod,String userId);

    void logPvBeginSubscribe(String start_pt,String sceneType);

    /**
     * Subscription success carries price, value and localPrice as doubles, an int eventSource, and
     * string ids for both the order and the transaction.
     */
    void logSubscribeSuccess(
            String event, String taskName,double price,double value, String currency,
            String subscriptionPeriod, String paySuccessTime, String orderId,
            String sceneType, String transactionId, int eventSource, double localPrice);

}
