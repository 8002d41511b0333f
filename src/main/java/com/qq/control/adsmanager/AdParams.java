/*
 * Holds per-ad settings (type, group and eCPM) along with a logging helper, and groups the string
 * keys and values used for ad events, callbacks and reports as constants in nested interfaces.
 */
package com.qq.control.adsmanager;

import com.qq.tools.Util_Loggers;

public class AdParams {

    /**
     * AdType starts empty and is set through setAdType, mGroup starts at 0, and mECpm holds -1
     * until it is assigned.
     */
    public String AdType = "";
    public int mGroup = 0;
    public double mECpm = -1;
    public void setAdType(String adType) {
        AdType=adType;
    }

    public void log(Object content) {
        // Calls toString on content, so a null argument throws a NullPointerException before
        // anything is logged.
        Util_Loggers.LogE(content.toString());
    }

    public int defaultCode=-9999;

    /**
     * Fields declared in these interfaces are implicitly public static final, so each name is a
     * compile-time string constant.
     */
    public interface AdInfoParams{
        String transIdInfo = "transid_info";
        String adLoadType ="load_type";
    }

    public interface CallBackParams {
        String INSTANCEID = "instanceID";

        String NETWORKNAME = "networkName";
        String REVENUE = "ad_revenue";
        String ECPM = "ecpm";
        String SCENES = "scenes";
        /**
         * ADTYPE ("adtype") and AD_TYPE ("ad_type") are different keys, so picking the wrong one
         * produces a different entry name.
         */
        String ADTYPE = "adtype";

        String AD_TYPE = "ad_type";
        String ADDURATION = "ad_duration";
    }

    public interface ReportParams {
        String DURATION = "duration";
        String CODE_SDK = "code_sdk";
        String CODE = "code";
        String MSG = "msg";
        /**
         * These hold the same strings as CallBackParams.AD_TYPE and ADDURATION, so report and
         * callback entries share these key names.
         */
        String AD_TYPE = "ad_type";
        String CHANNEL = "channel";
        String LOAD_ID = "load_id";
        String ERRORCODE = "errorcode";
        String ADDURATION = "ad_duration";
    }

    public interface EventType {
        String AD_LOAD = "ad_load";
        String AD_REQUEST = "ad_request";
        String AD_EXCEPTION = "ad_exception";
        String SHOW = "show";
        String CLICK = "click";
        String TASK = "task";
    }

    public interface EventAction {

        String ERROR = "error";
        String RESULT = "result";
        String IMPRESSION = "impression";
        String TRIGGER = "trigger";
        String ADSTART = "adstart";
        String READY = "ready";
        String ADCLOSE = "adclose";
        String ADCLICK = "adclick";
        String REQUEST = "request";
        String REWARDCPLETE = "rewardcplete";
        String ADRESULT = "adresult";
        String IMUSERDATA = "imuserdata";
        String INTER_INTERCEPT = "inter_intercept";
        String ADINTERRUPT = "adinterrupt";
    }

    public interface EventContainer {
        String CONTENT = "content";
    }

    public interface EventPage {
        String AD = "ad";
    }
}
