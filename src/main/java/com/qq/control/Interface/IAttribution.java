/*
 * Declares the attribution contract: initialising with a context, token and result callback, then
 * starting attribution from an Activity. It logs ad, purchase and subscription revenue and sends
 * named events with no value, a map value or a string value. Getters return the attribution id,
 * conversion data and attribution data as strings, and report the init status as a boolean.
 */
package com.qq.control.Interface;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface IAttribution
{
    void logAdsRevenue(double revenue);
    void logPurchaseRevenue(double revenue, String currency, String productName, String productId);
    void  logSubscribeRevenue(double revenue,String currency,String productName);
    public void setCustomerUserId(String id);
    public void initAttribution(Context context, String token, initAttributionResult callback);
    public void logAppFlyerEvent(String eventName);
    public void logAppFlyerEvent(String eventName, Map<String, Object> eventValue);
    public void logAppFlyerEvent(String eventName, String eventValue);
    public void startAttribution(Activity context);
    public String getAfId();
    public String getAfConversionData();
    void setAFActiveEvent(String event);
    String getAttributionData();
    boolean getAttDKInitStatus();
}
