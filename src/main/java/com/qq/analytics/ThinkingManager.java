/*
 * Collects device, app, session and attribution details and forwards analytics events and user
 * properties to the ThinkingAnalyticsSDK, behind the IAnalytics interface. initThinkingData
 * creates the SDK instance and fills the cached fields through initArgs. It then records the
 * install or launch and replays every event and user property that was queued in three lists while
 * the SDK was still null. Each event method advances the shared sessionStep counter and builds a
 * JSON object with event_type and session_step. It sends that object through logThinkingDataEvent,
 * which merges the common fields from getArgs before calling track. Lifecycle callbacks on the
 * Unity player activity drive the end and resume events, and a main-looper handler refreshes disk,
 * memory, battery and network fields every two minutes.
 */
package com.qq.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.qq.control.Interface.IAnalytics;
import com.qq.control.QQSDKAttribution;
import com.qq.control.QQSDKOaid;
import com.qq.tools.ToolsUtil;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.qq.tools.Util_Loggers.LogE;

/**
 * One shared object is reached through instance(), which creates the public static field on its
 * first call.
 */
public class ThinkingManager implements IAnalytics {

    public static ThinkingManager instance;
    /**
     * Null until initThinkingData creates it. Event and property methods test it and either queue
     * the call or log an error while it is null.
     */
    private ThinkingAnalyticsSDK mThinkingAnalyticsSDK;
    private String mDeviceId;
    /**
     * Starts as "" rather than null so that the isEmpty check in initArgs loads the saved user id
     * from preferences on first init.
     */
    private String mUserId = "";
    /**
     * Holds the caller's app id with a "tb_" prefix, so "123" becomes "tb_123". It is used both as
     * the SDK app id and as the appid field of each event and property.
     */
    private String mAppId;
    private String mPackageName;
    /**
     * Session id taken from ToolsUtil. resetSession replaces it, and getArgs sends it as
     * session_id.
     */
    private String userSession;
    /**
     * The descriptor strings below are filled by initArgs, each only while still empty, and
     * getArgs copies them into each event. repeatTask later overwrites disk space, available
     * memory, battery and network type.
     */
    private String mScreenHeight;
    private String mScreenWidth;
    private String mScreenDensity;
    private String mCurrentBattery;
    private String mCarrier;
    private String mAvailTotalSpace;
    private String mTotalMemory;
    private String mAvailMemory;
    private String mLanguageCode;
    private String mLanguageName;
    private String mAppVersion;
    private String mCpu64bits;
    private String mCpuCount;
    private String mCpuType;
    private String mImei;
    private String mUuId;
    private String mNetworkType;
    private String mIsPowerSave;
    private String mUserAgent;
    private String mCountryCode;
    private String mInstallSource;
    private String mDiskSpace;
    private String mAppName;
    /**
     * Google advertising id. It is written from the background executor started in
     * initThinkingData, so it can still be null when the first events are sent.
     */
    String mGAdId;

    /**
     * Attribution values. initArgs loads them from preferences and updateTrackerNetwork replaces
     * them; getArgs adds them to events as attr_*.
     */
    private String mAttrNetwork;
    private String mAttrCampaign;
    private String mAttrAdgroup;
    private String mAttrCreative;
    private String mAttrTracker;

    /**
     * Install time in milliseconds. It is set on the first install, otherwise read back from
     * preferences in initArgs; 0 means it is not known yet.
     */
    private long mInstallTime;
    /**
     * Moment the app last went to the background; applicationDidBecomeActive compares it with the
     * resume time.
     */
    private long mStartAppTime;
    /**
     * Counter that each event method increments before building its payload. resetSession sets it
     * to 0, so the first event of a session carries session_step "1".
     */
    private int sessionStep;
    /**
     * Number of launch events logged in the current session. While it is 0, the next launch is
     * marked "new" and triggers a flush.
     */
    private int newSession;
    /**
     * Events tracked before the SDK existed, one event name mapped to its raw params per entry;
     * setThinkingDataCache replays and then clears them.
     */
    private List<Map<String, JSONObject>> mEventReportList = new LinkedList<>();
    /**
     * Queued user properties; the Boolean key is the once flag to use on replay.
     */
    private List<Map<Boolean, JSONObject>> mUserDataReportList = new LinkedList<>();
    /**
     * Queued user_add payloads, each under the single key "userAdd".
     */
    private List<Map<String, JSONObject>> mAddUserDataReportList = new LinkedList<>();

    /**
     * Sent as tbsdk_version on events and properties; setSdkVersion overrides this default.
     */
    private String mSdkVersion = "2.1.1.0";

    @Override
    public void setSdkVersion(String sdkVersion) {
        this.mSdkVersion = sdkVersion;
    }

    public int getReasonFlag() {
        return mReasonFlag;
    }

    /**
     * Only initThinkingData reads this flag, so it must be set before that call to change the
     * reported launch reason.
     */
    public void setReasonFlag(int reasonFlag) {
        this.mReasonFlag = reasonFlag;
    }

    /**
     * 1 is the default, which maps to the reason "user" in initThinkingData.
     */
    private int mReasonFlag = 1;/*启动标记*/

    /**
     * Falls back to the placeholder and stores it in mAppName, which keeps it until
     * initThinkingData overwrites mAppName. Event names built before init therefore contain the
     * placeholder, which setThinkingDataCache replaces.
     */
    public String getAppName() {
        if (TextUtils.isEmpty(mAppName)) {
            mAppName = defAppName;
        }
        return mAppName;
    }

    /**
     * setThinkingDataCache uses this as a regex pattern in replaceAll. It contains no regex
     * metacharacters, so it matches literally.
     */
    String defAppName = "#NONAME#";//默认 appName

    public void setGAdId(String GAdId) {
        this.mGAdId = GAdId;
    }

    @Override
    public String getGAdId() {
        return mGAdId;
    }

    /**
     * Lazily creates the shared instance on first use and returns the same object afterwards.
     */
    public static ThinkingManager instance() {
        if (instance == null) {
            instance = new ThinkingManager();
        }
        return instance;
    }

    /**
     * Tag of the repeating refresh message; handleMessage ignores any other what value.
     */
    private static final int HANDLER_MESSAGE_CODE = 111;
    private Handler mHandler;
    /**
     * True by default. closeRegisterLifeCycle has to run before initThinkingData to stop the
     * activity callbacks from being registered.
     */
    private boolean isEnableRegister = true;

    public void closeRegisterLifeCycle() {
        isEnableRegister = false;
    }

    @Override
    public void initThinkingData(final Context context, String appName, String appId, String address) {
        LogE("数仓开始初始化");
        if (isEnableRegister)
            registerLifeCycle();
        mAppName = appName;
        mAppId = "tb_" + appId;
        // Only a call that finds no SDK and has a non-empty appId builds the SDK. Any other call
        // falls to the error log but still starts repeatTask and the ad-id lookup below.
        if (mThinkingAnalyticsSDK == null && !TextUtils.isEmpty(appId)) {
            if (ToolsUtil.debug) {
                // Debug builds ignore the caller's address and use a fixed server address produced
                // by ToolsUtil.decodeString.
                mThinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(context, mAppId, ToolsUtil.decodeString("aHR0cDovL3Rlc3Qua2tzZGsudGFwcXVlLmNvbS8="));
            } else {
                mThinkingAnalyticsSDK = ThinkingAnalyticsSDK.sharedInstance(context, mAppId, address);
            }
            LogE("数仓初始化成功");
            // Hands the SDK's distinct id to ToolsUtil so other code can reach it.
            ToolsUtil.setDistinctId(mThinkingAnalyticsSDK.getDistinctId());
            setThinkingDataAutoTrack();
            // The install time is captured before initArgs runs. initArgs reads the stored value
            // only while mInstallTime is 0, so a fresh install keeps this new timestamp.
            if (Util_CommPrefers.getFirstInstall()) {
                mInstallTime = ToolsUtil.getCurrentTimeMillis();
            }
            initArgs(context);
            // 重置事件序号
            resetSession();
            // On a first install the time is stored under tb_installTime for later starts, then
            // the install event, the full profile and the zz_sku_id property are sent. Other
            // starts only refresh last_open_timestamp.
            if (Util_CommPrefers.getFirstInstall()) {
                Util_CommPrefers.setFirstInstallDate("tb_installTime", mInstallTime);
                Util_CommPrefers.saveFirstInstall();

                //log Install
                logInstallEvent();
                //set UserPropertyOnce
                setUserProperty(setUserPropertyOnce(), false);
                // 判断投放 Zw
                IsZW();
            } else {
                //set UserPropertyTimes
                setUserProperty(setUserPropertyTimes(), false);
            }

            // 启动原因：1 用户主动启动；2 服务器下发某节点启动；3 服务器下发在本地节点启动；4 url scheme 唤醒
            String reason;
            // Maps the flag to the launch reason: 1 is "user", 2 "remote", 3 "local" and 4 "url";
            // any other value also gives "user".
            switch (mReasonFlag) {
                case 1:
                    reason = "user";
                    break;
                case 2:
                    reason = "remote";
                    break;
                case 3:
                    reason = "local";
                    break;
                case 4:
                    reason = "url";
                    break;
                default:
                    reason = "user";
                    break;
            }

            //log 启动
            logLaunchEventWithType("launch", reason, null);
            // 上报初始化前缓存的事件和用户属性
            setThinkingDataCache();

        } else {
            // Reached when the SDK already exists or appId is empty. Nothing is tracked here, but
            // the refresh task and ad-id lookup below still run.
            LogE("请先初始化数数");
        }
        // 2分钟刷新一次状态 disk_space memory battery apn_type
        repeatTask();
        //google Ad Id
        if (ConfigurationList.getJsonRootBean().isGp()) {
            // The advertising-id lookup runs on its own single-thread executor, off the caller's
            // thread. An empty result falls back to the id saved in preferences, a non-empty one
            // is saved, and any exception is swallowed, which leaves mGAdId unchanged.
            ExecutorService es = Executors.newSingleThreadExecutor();
            es.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String adId = AdvertisingIdClient.getGoogleAdId(context);
                        if (TextUtils.isEmpty(adId)) {
                            adId = Util_CommPrefers.getGpsAdId();
                        } else {
                            Util_CommPrefers.setGpsAdId(adId);
                        }
                        setGAdId(adId);
                        JSONObject adIdJson = new JSONObject();
                        adIdJson.put("adid", adId);
                        // If the SDK is still null when this runs, setUserProperty queues the adid
                        // property instead of sending it.
                        setUserProperty(adIdJson, false);
                        LogE("adId ===== " + adId);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Replays the queues in a fixed order: events, then set/setOnce properties, then user_add
     * payloads. The SDK is non-null by now, so each replayed call goes straight to the SDK and
     * never re-enters a queue.
     */
    private void setThinkingDataCache() {
        for (Map<String, JSONObject> map : mEventReportList) {
            for (String key : map.keySet()) {
                // Event names built before init carry the placeholder. With mAppName "MyGame",
                // "#NONAME#_launch" becomes "MyGame_launch".
                String new_key = key.replaceAll(defAppName, mAppName);
                LogE("mEventReportList key = " + key + " _ " + map.get(key));
                // logThinkingDataEvent runs getArgs at replay time, so the common fields,
                // event_timestamp included, reflect the moment of replay rather than the moment of
                // the original call.
                logThinkingDataEvent(new_key, map.get(key));
            }
        }
        // Cleared after the loop so that no queued event is sent twice on a later replay.
        mEventReportList.clear();

        for (Map<Boolean, JSONObject> map : mUserDataReportList) {
            for (boolean key : map.keySet()) {
                LogE("mUserDataReportList key = " + key + " _ " + map.get(key));
                // The key restores whether the property was meant for user_setOnce or user_set.
                setUserProperty(map.get(key), key);
            }
        }
        mUserDataReportList.clear();

        for (Map<String, JSONObject> map : mAddUserDataReportList) {
            for (String key : map.keySet()) {
                LogE("mAddUserDataReportList key = " + key + " _ " + map.get(key));
                addUserProperty(map.get(key));
            }
        }
        mAddUserDataReportList.clear();
    }

    /**
     * 开启数数 自动上报埋点
     */
    private void setThinkingDataAutoTrack() {
        // Turns on SDK auto-tracking for install, start, end and crash events; before init it only
        // logs an error.
        if (mThinkingAnalyticsSDK != null) {
            List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
            eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
            mThinkingAnalyticsSDK.enableAutoTrack(eventTypeList);
        } else {
            LogE("请先初始化数数");
        }
    }


    /**
     * Registers callbacks on the application from ToolsUtil, or returns when there is none. Only
     * activities whose class name contains "UnityPlayerActivity" count: resume calls
     * applicationDidBecomeActive and stop calls applicationDidEnterBackground.
     */
    private void registerLifeCycle() {
        Application app = ToolsUtil.getApplication();
        if (app == null) {
            LogE("registerLifeCycle app Context 不能为空");
            return;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                String className = activity.getClass().getName();
                if (className.contains("UnityPlayerActivity")) {
                    LogE("registerLifeCycle " + "Resumed 事件...");
                    ThinkingManager.this.applicationDidBecomeActive();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                String className = activity.getClass().getName();
                if (className.contains("UnityPlayerActivity")) {
                    LogE("registerLifeCycle " + "Stopped 事件...");
                    ThinkingManager.this.applicationDidEnterBackground();
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }


    /**
     * 开启DebugLog
     */
    @Override
    public void setThinkingDataDebugLog() {
        // Turns on the SDK's log output only once the SDK exists; a call before init has no
        // effect.
        if (mThinkingAnalyticsSDK != null) {
            //开启log输出
            ThinkingAnalyticsSDK.enableTrackLog(true);
        }
    }


    /**
     * Each field is fetched only while it is still empty, so repeated calls keep the first values.
     * The fields inside the try stop at the first exception, and those after the failing one keep
     * their previous value.
     */
    private void initArgs(Context context) {
        if (TextUtils.isEmpty(userSession)) {
            userSession = ToolsUtil.getSessionId();
        }
        if (TextUtils.isEmpty(mPackageName)) {
            mPackageName = ToolsUtil.getPackageName();
        }
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = ToolsUtil.getDeviceId();
        }
        if (TextUtils.isEmpty(mCarrier)) {
            mCarrier = ToolsUtil.getNetworkOperatorName();
        }
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = Util_CommPrefers.getThinkUserId();
        }

        try {
            if (TextUtils.isEmpty(mUserAgent)) {
                mUserAgent = ToolsUtil.getWebViewUserAgent(context);
            }
            if (TextUtils.isEmpty(mInstallSource)) {
                mInstallSource = ToolsUtil.getInstallSource(context);
            }
            if (TextUtils.isEmpty(mScreenWidth)) {
                mScreenWidth = "" + ToolsUtil.getScreenWidth(context);
            }
            if (TextUtils.isEmpty(mScreenHeight)) {
                mScreenHeight = "" + ToolsUtil.getScreenHeight(context);
            }
            if (TextUtils.isEmpty(mScreenDensity)) {
                mScreenDensity = "" + ToolsUtil.getScreenDensity(context);
            }
            if (TextUtils.isEmpty(mCurrentBattery)) {
                mCurrentBattery = ToolsUtil.getBatteryLevel();
            }
            if (TextUtils.isEmpty(mImei)) {
                mImei = ToolsUtil.getIMEI();
            }
            if (TextUtils.isEmpty(mUuId)) {
                // A generated id that getArgs sends under the device_model key.
                mUuId = ToolsUtil.generateUid();
            }
            if (TextUtils.isEmpty(mNetworkType)) {
                mNetworkType = ToolsUtil.getAPNType();
            }
            if (TextUtils.isEmpty(mIsPowerSave)) {
                mIsPowerSave = ToolsUtil.isPowerSave() ? "1" : "0";
            }
            if (TextUtils.isEmpty(mAvailTotalSpace)) {
                mAvailTotalSpace = ToolsUtil.getAvailTotalSpace();
            }
            if (TextUtils.isEmpty(mDiskSpace)) {
                mDiskSpace = ToolsUtil.getAvailSpace();
            }
            if (TextUtils.isEmpty(mTotalMemory)) {
                mTotalMemory = ToolsUtil.getTotalMemory();
            }
            if (TextUtils.isEmpty(mAvailMemory)) {
                mAvailMemory = ToolsUtil.getAvailMemory();
            }
            if (TextUtils.isEmpty(mLanguageCode)) {
                mLanguageCode = ToolsUtil.getSystemLanguageCode();
            }
            if (TextUtils.isEmpty(mLanguageName)) {
                mLanguageName = ToolsUtil.getSystemLanguage();
            }
            if (TextUtils.isEmpty(mAppVersion)) {
                mAppVersion = ToolsUtil.getVersionName();
            }
            if (TextUtils.isEmpty(mCpu64bits)) {
                mCpu64bits = ToolsUtil.is64bit() ? "1" : "0";
            }
            if (TextUtils.isEmpty(mCpuCount)) {
                mCpuCount = "" + ToolsUtil.getNumberOfCPUCores();
            }
            if (TextUtils.isEmpty(mCpuType)) {
                mCpuType = ToolsUtil.getCpuType();
            }
            if (TextUtils.isEmpty(mCountryCode)) {
                mCountryCode = ToolsUtil.getSystemCountry();
            }
            if (mInstallTime == 0) {
                // Non-first starts read back the install time stored by initThinkingData under
                // tb_installTime.
                mInstallTime = Util_CommPrefers.getFirstInstallDate("tb_installTime");
            }
            //归因的本地取值
            if (TextUtils.isEmpty(mAttrNetwork)) {
                // These keys are the ones updateTrackerNetwork writes, so the attribution survives
                // restarts.
                mAttrNetwork = Util_CommPrefers.getUserProperty("tb_network");
            }
            if (TextUtils.isEmpty(mAttrCampaign)) {
                mAttrCampaign = Util_CommPrefers.getUserProperty("tb_campaign");
            }
            if (TextUtils.isEmpty(mAttrAdgroup)) {
                mAttrAdgroup = Util_CommPrefers.getUserProperty("tb_adgroup");
            }
            if (TextUtils.isEmpty(mAttrCreative)) {
                mAttrCreative = Util_CommPrefers.getUserProperty("tb_creative");
            }
            if (TextUtils.isEmpty(mAttrTracker)) {
                mAttrTracker = Util_CommPrefers.getUserProperty("tb_tracker");
            }

        } catch (Exception e) {
            LogE("initArgs 异常");
        }
    }


    /**
     * App 安装
     */
    private void logInstallEvent() {
        // Builds the install payload, which getArgs completes inside logThinkingDataEvent.
        JSONObject params = new JSONObject();
        try {
            params.put("event_type", "install");
        } catch (Exception e) {
            LogE("logInstallEvent puteventType异常");
        }
        // The event name is the app name plus "_install", for example "MyGame_install".
        logThinkingDataEvent(getAppName() + "_install", params);
    }

    /**
     * App 启动
     *
     * @param eType
     * @param reason
     * @param params
     */
    @Override
    public void logLaunchEventWithType(String eType, String reason, String params) {
        // The first launch after resetSession, while newSession is 0, is marked "new" and flushes
        // the SDK; later launches in the same session are "old". Example: init resets both
        // counters to 0, then launch gives step 1, "new" and newSession 1. A resume within the
        // session then gives step 2, "old".
        LogE("logLaunchEventWithType reason = " + reason);
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "launch");
            paramsObj.put("e_type", eType);
            paramsObj.put("reason", reason);
            if (newSession == 0) {
                paramsObj.put("is_newsession", "new");
                if (mThinkingAnalyticsSDK != null) {
                    mThinkingAnalyticsSDK.flush();//立即上报事件
                }
            } else {
                paramsObj.put("is_newsession", "old");
            }
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logLaunchEventWithType putparams异常");
        }

        logThinkingDataEvent(getAppName() + "_launch", paramsObj);
        // Starts the SDK timer for the app's "_end" event, so the next end event from
        // logEndEventWithArgs carries the foreground duration.
        logThinkingDataEventTime(getAppName() + "_end");
        // Incremented after the event is logged, so the "new" branch above is taken only once per
        // session.
        newSession += 1;
    }

    @Override
    public void onFlush() {
        if (mThinkingAnalyticsSDK != null) {
            mThinkingAnalyticsSDK.flush();
        }
    }

    /**
     * logThinkingDataEventTime 便于待会放在logEndEvent 事件计算出应用停留时长
     *
     * @param event
     */
    private void logThinkingDataEventTime(String event) {
        // Unlike events, timers are not queued when the SDK is null; the call is dropped after
        // logging.
        if (mThinkingAnalyticsSDK != null) {
            if (!TextUtils.isEmpty(event)) {
                mThinkingAnalyticsSDK.timeEvent(event);
            }
        } else {
            LogE("请先初始化数数");
        }
    }

    /**
     * 切入后台 应用停用
     *
     * @param params
     */
    private void logEndEventWithArgs(String params) {
        // Uses the same "<app>_end" name whose timer logLaunchEventWithType started, so the SDK
        // pairs the two.
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "end");
            paramsObj.put("e_type", "background");
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logEndEventWithArgs putparams异常");
        }
        logThinkingDataEvent(getAppName() + "_end", paramsObj);
    }

    @Override
    public void logPageViewBeginEvent(String action, String params) {
        // Records the params in mPageArgs. When params parse to a JSON array and an element has
        // access_type, that value is rewritten to "other" and the rewritten array is stored. The
        // method then returns at that point, so no pvbegin event or timer follows for that call.
        JSONArray jsonArray = ToolsUtil.stringToJsonArray(params);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("access_type")) {
                        jsonObject.put("access_type", "other");
                        mPageArgs = jsonArray.toString();
                        return;
                    }
                    // An element without access_type, a non-object element, or params that are not
                    // an array all leave mPageArgs as the raw params string.
                    mPageArgs = params;
                } catch (Exception e) {
                    mPageArgs = params;
                }
            }
        } else {
            mPageArgs = params;
        }
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "pvbegin");
            paramsObj.put("action", action.toLowerCase());
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logPageViewBeginEvent putparams异常");
        }
        // The event and timer names are not prefixed with the app name. "pvend_<action>" matches
        // the name logPageViewEndEvent tracks, so the SDK attaches the page duration.
        logThinkingDataEvent("pvbegin" + "_" + action.toLowerCase(), paramsObj);
        logThinkingDataEventTime("pvend" + "_" + action.toLowerCase());
    }

    /**
     * Page state: the begin methods set it and the end methods reset it to null.
     */
    String mPageName;
    String mPageArgs;

    @Override
    public void logPageViewBeginEventWithPage(String page, String params) {
        // The page name is stored before the params are parsed, so it is kept even when the
        // access_type branch returns early.
        mPageName = page;
        JSONArray jsonArray = ToolsUtil.stringToJsonArray(params);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("access_type")) {
                        jsonObject.put("access_type", "other");
                        mPageArgs = jsonArray.toString();
                        return;
                    }
                    mPageArgs = params;
                } catch (Exception e) {
                    mPageArgs = params;
                }
            }
        } else {
            mPageArgs = params;
        }

        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "pvbegin");
            paramsObj.put("page", page);
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logPageViewBeginEventWithPage putparams异常");
        }
        // The names carry the app prefix, for example "MyGame_pvbegin_shop" with a timer on
        // "MyGame_pvend_shop", which logPageViewEndEventWithPage later tracks.
        logThinkingDataEvent(getAppName() + "_pvbegin_" + page, paramsObj);
        logThinkingDataEventTime(getAppName() + "_pvend_" + page);
    }

    @Override
    public void logPageViewEndEvent(String action, String params) {
        // Clears the page arguments stored by the begin call before logging the end event.
        mPageArgs = null;
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "pvend");
            paramsObj.put("action", action.toLowerCase());
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logPageViewEndEvent putparams异常");
        }
        // The lowercased action matches the timer started in logPageViewBeginEvent.
        logThinkingDataEvent("pvend" + "_" + action.toLowerCase(), paramsObj);
    }

    @Override
    public void logPageViewEndEventWithPage(String page, String params) {
        // Clears both the page name and the arguments set by logPageViewBeginEventWithPage.
        mPageArgs = null;
        mPageName = null;
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "pvend");
            paramsObj.put("page", page);
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logPageViewEndEventWithPage putparams异常");
        }

        // Same name pattern as the timer started in logPageViewBeginEventWithPage, for example
        // "MyGame_pvend_shop".
        logThinkingDataEvent(getAppName() + "_" + "pvend" + "_" + page, paramsObj);
    }

    /**
     * Set when the app goes to the background. It lets applicationDidBecomeActive log a resume
     * only after a real background stop, not on the first resume after init.
     */
    boolean isBegin = false;

    @Override
    public void applicationDidEnterBackground() {
        isBegin = true;
        LogE("applicationDidEnterBackground isBegin = " + isBegin);
        logEndEventWithArgs(null);
        // Taken after the end event is logged; the resume handler measures the time spent away
        // from this moment.
        mStartAppTime = ToolsUtil.getCurrentTimeMillis();
    }

    @Override
    public void applicationDidBecomeActive() {
        LogE("applicationDidBecomeActive isBegin = " + isBegin);
        if (isBegin) {
            isBegin = false;
            long now = ToolsUtil.getCurrentTimeMillis();
            // When the gap reported by getTimeExpend exceeds 60, resetSession starts a new
            // session, so the resume launch is "new" with step 1. Otherwise the session continues
            // and the launch is "old".
            if (ToolsUtil.getTimeExpend(mStartAppTime, now) > 60) {
                resetSession();
            }
            logLaunchEventWithType("resume", "user", null);
        }
    }

    @Override
    public void logClickEvent(String action, String params) {
        // Event name is "click_" plus the lowercased action, with no app prefix.
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "click");
            paramsObj.put("action", action.toLowerCase());
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logClickEvent putparams异常");
        }
        logThinkingDataEvent("click" + "_" + action.toLowerCase(), paramsObj);
    }

    @Override
    public void logClickEventWithPage(String page, String name, String value, String params) {
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "click");
            paramsObj.put("page", page);
            // Action joins name and value with a double underscore. Name "btn" and value "ok" on
            // page "home" give action "btn__ok" and event "MyGame_click_home_btn__ok".
            paramsObj.put("action", name + "__" + value);
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logClickEventWithPage putparams异常");
        }
        logThinkingDataEvent(getAppName() + "_" + "click" + "_" + page + "_" + name + "__" + value, paramsObj);
    }

    @Override
    public void logShowEvent(String action, String params) {
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "show");
            paramsObj.put("action", action.toLowerCase());
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logShowEvent putparams异常");
        }
        logThinkingDataEvent("show" + "_" + action.toLowerCase(), paramsObj);
    }

    @Override
    public void logShowEventWithPage(String page, String name, String value, String params) {
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "show");
            // The page is lowercased in the property only; the event name below keeps the original
            // case.
            paramsObj.put("page", page.toLowerCase());
            paramsObj.put("action", name + "__" + value);
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logShowEventWithPage putparams异常");
        }
        logThinkingDataEvent(getAppName() + "_" + "show" + "_" + page + "_" + name + "__" + value, paramsObj);
    }

    @Override
    public void logTaskEvent(String action, String params) {
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "task");
            paramsObj.put("action", action.toLowerCase());
            paramsObj.put("session_step", String.valueOf(sessionStep));
            // An empty array string "[]" is treated like empty params and omitted.
            if (!TextUtils.isEmpty(params) && !params.equals("[]")) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logTaskEvent putparams异常");
        }
        logThinkingDataEvent("task" + "_" + action.toLowerCase(), paramsObj);
    }


    @Override
    public void logCustomEventSdk(String eventName, String params) {
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        // The action becomes "sdk_" plus the lowercased name, and the event is "task_sdk_<name>".
        // For example "Login" gives "task_sdk_login".
        String action = "sdk" + "_" + eventName.toLowerCase();
        try {
            paramsObj.put("event_type", "task");
            paramsObj.put("action", action);
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params) && !params.equals("[]")) {
                JSONArray jsonArray = new JSONArray();
                // params must be a JSON object string, which is wrapped in a one-element array. If
                // parsing fails, the exception is caught after the other fields were set, so the
                // event is still tracked without params.
                JSONObject jsonObject = new JSONObject(params);
                jsonArray.put(jsonObject);
                paramsObj.put("params", jsonArray.toString());
            }
        } catch (Exception e) {
            LogE("logCustomEvent put params异常");
        }
        logThinkingDataEvent("task" + "_" + action, paramsObj);
    }

    @Override
    public void logTaskEventWithPage(String page, String name, String value, boolean isOK, String params) {
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "task");
            paramsObj.put("page", page);
            paramsObj.put("action", name + "__" + value);
            // Success is reported as "1" and failure as "-1".
            paramsObj.put("status", isOK ? "1" : "-1");
            paramsObj.put("session_step", String.valueOf(sessionStep));
            if (!TextUtils.isEmpty(params)) {
                paramsObj.put("params", params);
            }
        } catch (Exception e) {
            LogE("logTaskEventWithPage私参put异常");
        }

        logThinkingDataEvent(getAppName() + "_" + "task" + "_" + page + "_" + name + "__" + value, paramsObj);
    }

    /**
     * set thinking data  property event
     *
     * @param eventName
     * @param params
     */
    private void logThinkingDataEvent(String eventName, JSONObject params) {
        // With no SDK the raw params are queued and the common fields are added only on replay.
        // Both event names and payloads from that period pass through setThinkingDataCache.
        if (mThinkingAnalyticsSDK != null) {
            if (params == null) {
                params = new JSONObject();
            }

            // getArgs writes into the same object it is given, so a caller's JSONObject is changed
            // as well.
            JSONObject eventProperty = getArgs(params);
            mThinkingAnalyticsSDK.track(eventName, eventProperty);
        } else {
            Map<String, JSONObject> map = new HashMap<>();
            map.put(eventName, params);
            mEventReportList.add(map);

            LogE("请先初始化数数");
        }
    }


    /**
     * Starts a new session id through ToolsUtil and zeroes both counters. The next launch is then
     * "new" and the next event reports step 1.
     */
    private void resetSession() {
        ToolsUtil.setSessionId();
        userSession = ToolsUtil.getSessionId();
        sessionStep = 0;
        newSession = 0;
    }

    @Override
    public void updateTrackerNetwork(String network, String campaign, String adGroup, String creative, String tracker, String inst_timestamp) {
        JSONObject propertyObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(network)) {
                propertyObj.put("network", network);
                Util_CommPrefers.saveUserProperty("tb_network", network);
                mAttrNetwork = network;
            }
            if (!TextUtils.isEmpty(campaign)) {
                propertyObj.put("campaign", campaign);
                Util_CommPrefers.saveUserProperty("tb_campaign", campaign);
                mAttrCampaign = campaign;
            }
            if (!TextUtils.isEmpty(adGroup)) {
                propertyObj.put("adGroup", adGroup);
                Util_CommPrefers.saveUserProperty("tb_adgroup", adGroup);
                mAttrAdgroup = adGroup;
            }
            if (!TextUtils.isEmpty(creative)) {
                propertyObj.put("creative", creative);
                Util_CommPrefers.saveUserProperty("tb_creative", creative);
                mAttrCreative = creative;
            }
            if (!TextUtils.isEmpty(tracker)) {
                propertyObj.put("tracker", tracker);
                Util_CommPrefers.saveUserProperty("tb_tracker", tracker);
                mAttrTracker = tracker;
            }
            if (!TextUtils.isEmpty(inst_timestamp)) {
                propertyObj.put("install_timestamp", inst_timestamp);
                Util_CommPrefers.saveUserProperty("tb_install_timestamp", inst_timestamp);
            }
            setUserProperty(propertyObj, false);
            // flush
            if (mThinkingAnalyticsSDK != null) {
                mThinkingAnalyticsSDK.flush();//立即上报事件
            }
        } catch (Exception e) {
            LogE("归因属性put异常");
        }
    }

    // 用户的username
    public void setUserId(String userId) {
        // The id is stored for the user_id field of events and profiles and persisted, so initArgs
        // restores it on the next start.
        mUserId = userId;
        Util_CommPrefers.setThinkUserId(userId);
    }

    /**
     * 事件属性
     *
     * @param params
     * @return
     */
    private JSONObject getArgs(JSONObject params) {
        // The common fields overwrite any key of the same name in params, so a caller's "user_id"
        // is replaced. org.json removes a key when put is given null, so unset fields are omitted.
        // caid is always empty, af_id is added only when non-empty, and sdk_source is always 0.
        try {
            params.put("user_id", mUserId);
            params.put("appid", mAppId);
            params.put("app_name", getAppName());
            params.put("package", mPackageName);
            params.put("session_id", userSession);
            params.put("event_timestamp", String.valueOf(ToolsUtil.getCurrentTimeMillis()));
            params.put("device_id", mDeviceId);
            params.put("imei", mImei);
            params.put("oaid", QQSDKOaid.instance().getOaId());
            params.put("caid", "");
            params.put("os", "android");
            params.put("os_version", "" + Build.VERSION.RELEASE);
            params.put("manufacturer", Build.BRAND);
            params.put("model", Build.MODEL);
            params.put("device_model", mUuId);
            params.put("carrier", mCarrier);
            params.put("network_type", mNetworkType);/*"WIFI"|"2G"|"3G"|"4G"|"5G*/
            params.put("screen_height", mScreenHeight);
            params.put("screen_width", mScreenWidth);
            params.put("screen_scale", mScreenDensity);
            params.put("battery", mCurrentBattery);
            params.put("is_powersave", mIsPowerSave);
            params.put("tdisk_space", mAvailTotalSpace);
            params.put("disk_space", mDiskSpace);
            params.put("t_memory", mTotalMemory);  /*总内存*/
            params.put("memory", mAvailMemory);
            params.put("cpu_64bits", mCpu64bits);//cpu 位数
            params.put("cpu_count", mCpuCount);
            params.put("cpu_type", mCpuType);
            params.put("language_code", mLanguageCode);
            params.put("language_name", mLanguageName);
            params.put("country_code", mCountryCode);
            params.put("tbsdk_version", mSdkVersion);
            if (!TextUtils.isEmpty(QQSDKAttribution.instance().getAfId())) {
                params.put("af_id", QQSDKAttribution.instance().getAfId());
            }
            params.put("attribution_type", QQSDKAttribution.instance().getAttributionType());
            params.put("adid", mGAdId);//google adid
            params.put("tb_install_time", mInstallTime);
            params.put("attr_network", mAttrNetwork);
            params.put("attr_campaign", mAttrCampaign);
            params.put("attr_adgroup", mAttrAdgroup);
            params.put("attr_creative", mAttrCreative);
            params.put("attr_tracker", mAttrTracker);
            params.put("sdk_source", 0);
        } catch (Exception e) {
            LogE("用户属性put异常");
        }
        return params;
    }

    /**
     * 只设置一次用户profile
     *
     * @return
     */
    private JSONObject setUserPropertyOnce() {
        // Full first-install profile. initThinkingData sends it through user_set with once false;
        // first_open_timestamp is the install time captured just before.
        JSONObject profile = new JSONObject();
        try {
            profile.put("first_open_timestamp", mInstallTime); // 首次打开 毫秒
            profile.put("last_open_timestamp", ToolsUtil.getCurrentTimeMillis()); // 最近一次打开时间戳 毫秒
            profile.put("zone_offset", ToolsUtil.getTimeZoneOffset()); // 时区
            profile.put("useragent", mUserAgent);  // userAgent
            profile.put("user_id", mUserId);
            profile.put("device_id", mDeviceId);
            profile.put("imei", mImei);
            profile.put("oaid", QQSDKOaid.instance().getOaId());
            profile.put("os", "android");
            profile.put("os_version", "" + Build.VERSION.RELEASE);
            profile.put("manufacturer", Build.BRAND);
            profile.put("model", Build.MODEL);
            profile.put("screen_height", mScreenHeight);
            profile.put("screen_width", mScreenWidth);
            profile.put("screen_scale", mScreenDensity);
            profile.put("tdisk_space", mAvailTotalSpace);
            profile.put("t_memory", mTotalMemory);
            profile.put("cpu_64bits", mCpu64bits);//cpu 位数
            profile.put("cpu_count", mCpuCount);
            profile.put("cpu_type", mCpuType);
            profile.put("attribution_type", QQSDKAttribution.instance().getAttributionType());
            profile.put("adid", mGAdId);
            profile.put("tb_install_time", mInstallTime);
            profile.put("channel", ToolsUtil.getChannelName());
            profile.put("install_source", mInstallSource);
        } catch (JSONException e) {
            LogE("用户属性put异常");
        }
        return profile;
    }


    /**
     * 多次设置用户profile
     */
    private JSONObject setUserPropertyTimes() {
        // Profile for later starts that only refreshes the last-open time.
        JSONObject profileTemp = new JSONObject();
        try {
            profileTemp.put("last_open_timestamp", ToolsUtil.getCurrentTimeMillis());
        } catch (JSONException e) {
            LogE("用户属性put异常");
        }
        return profileTemp;
    }


    /**
     * 设置用户属性
     *
     * @param jsonObject
     * @param once
     */
    @Override
    public void setUserProperty(String jsonObject, boolean once) {
        // An empty string returns without queuing; any other string is parsed and passed to the
        // JSONObject variant.
        LogE("jsonObject === " + jsonObject);
        if (TextUtils.isEmpty(jsonObject)) {
            return;
        }
        JSONObject json = ToolsUtil.stringToJsonObject(jsonObject);
        setUserProperty(json, once);
    }

    /**
     * 设置用户属性
     *
     * @param jsonObject
     * @param once
     */
    @Override
    public void setUserProperty(JSONObject jsonObject, boolean once) {
        // With the SDK present, the common fields are added and once selects user_setOnce or
        // user_set. Without it the raw object is queued together with its once flag.
        if (mThinkingAnalyticsSDK != null) {
            JSONObject jsonObject_ = addUserPropertyCommArgs(jsonObject);
            LogE("setUserProperty isOnce = " + once + " jsonObject_ " + jsonObject_.toString());
            if (once) {
                mThinkingAnalyticsSDK.user_setOnce(jsonObject_);
            } else {
                mThinkingAnalyticsSDK.user_set(jsonObject_);
            }
        } else {
            Map<Boolean, JSONObject> map = new HashMap<>();
            map.put(once, jsonObject);
            mUserDataReportList.add(map);
            LogE("请先初始化数数");
        }
    }


    /**
     * 更新数值
     *
     * @param jsonObject
     */
    @Override
    public void addUserProperty(JSONObject jsonObject) {
        // Adds the common fields and sends the values through user_add, or queues the raw object
        // under "userAdd" while the SDK is null.
        if (mThinkingAnalyticsSDK != null) {
            JSONObject jsonObject_ = addUserPropertyCommArgs(jsonObject);
            mThinkingAnalyticsSDK.user_add(jsonObject_);
        } else {
            Map<String, JSONObject> map = new HashMap<>();
            map.put("userAdd", jsonObject);
            mAddUserDataReportList.add(map);
            LogE("请先初始化数数");
        }

    }

    @Override
    public void addUserProperty(String jsonObject) {
        // Unlike the JSONObject variant, this one drops the call when the SDK is null instead of
        // queuing it.
        if (mThinkingAnalyticsSDK != null) {
            JSONObject json = ToolsUtil.stringToJsonObject(jsonObject);
            addUserProperty(json);
        } else {
            LogE("收仓请先初始化数数");
        }
    }

    @Override
    public String getDistinctId() {
        // Returns "" before the SDK exists.
        if (mThinkingAnalyticsSDK != null) {
            return mThinkingAnalyticsSDK.getDistinctId();
        }
        return "";
    }

    @Override
    public String getSdkVersion() {
        return mSdkVersion;
    }

    @Override
    public long getFirstInstallDate() {
        // Keeps the 0-means-unknown rule: a zero or negative install time is reported as 0.
        if (mInstallTime <= 0) {
            return 0;
        }
        return mInstallTime;
    }

    /**
     * Writes into the given object and dereferences the SDK, so callers invoke it only after
     * checking that the SDK is non-null. A null object is returned unchanged.
     */
    private JSONObject addUserPropertyCommArgs(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                jsonObject.put("distinct_id", mThinkingAnalyticsSDK.getDistinctId());
                jsonObject.put("appid", mAppId);
                jsonObject.put("app_name", getAppName());
                jsonObject.put("package", mPackageName);
                jsonObject.put("app_version", mAppVersion);
                jsonObject.put("tbsdk_version", mSdkVersion);
            } catch (JSONException e) {
                LogE("JSON转换异常");
            }
        }
        return jsonObject;
    }

    /**
     * 订阅上报
     *
     * @param saIapId
     * @param saSubTime
     * @param saSubPrice
     * @param saSubCurrency
     * @param pageSource
     */
    @Override
    public void subscribeAppContent(String saIapId, String saSubTime, double saSubPrice, String saSubCurrency, String pageSource) {

        // Wraps the subscription details in a one-element array. logTaskEventWithPage sends it as
        // "MyGame_task_store_content__subscribe" with status "1".
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();

        try {
            json.put("sub_iap_id", saIapId);
            json.put("sub_time", saSubTime);
            json.put("sub_price", saSubPrice);
            json.put("sub_currency", saSubCurrency);
            json.put("sub_page_source", pageSource);
            jsonArray.put(json);
            logTaskEventWithPage("store", "content", "subscribe", true, jsonArray.toString());
        } catch (Exception e) {
            LogE("数仓订阅上报异常 msg = " + e.getMessage());
        }
    }


    /**
     * 内购上报
     *
     * @param saIapId
     * @param saIapPrice
     * @param saIapCurrency
     * @param pageSource
     */

    @Override
    public void purchaseAppContent(String saIapId, double saIapPrice, String saIapCurrency, String pageSource) {

        // Same path as subscribeAppContent, with value "iap", giving the event
        // "MyGame_task_store_content__iap".
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();

        try {
            json.put("store_iap_id", saIapId);
            json.put("com_iap_price", saIapPrice);
            json.put("iap_currency", saIapCurrency);
            json.put("iap_page_source", pageSource);
            jsonArray.put(json);
            logTaskEventWithPage("store", "content", "iap", true, jsonArray.toString());
        } catch (Exception e) {
            LogE("数仓内购上报异常 msg = " + e.getMessage());
        }
    }

    // error_code 为 999 时不上报 errorcode
    private void logJsonToStringEvent(String action, String scenes, int error_code, String ad_type) {

        // 999 is the sentinel for no error code and ad_type is added only when non-null. The
        // one-element array string becomes the params of the task event "task_<action>".
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();

        try {
            json.put("scenes", scenes);
            if (error_code != 999) {
                json.put("errorcode", error_code);
            }
            if (ad_type != null) {
                json.put("ad_type", ad_type);
            }
            jsonArray.put(json);
        } catch (Exception e) {
            LogE("logJsonToStringEvent 异常 = " + e.getMessage());
        }
        logTaskEvent(action, jsonArray.toString());
    }

    /**
     * pvBegin home 事件
     */
    @Override
    public void logPvBeginHomeEvent() {
        // Sends "pvbegin_home" without starting a pvend timer, unlike logPageViewBeginEvent.
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.put("event_type", "pvbegin");
            paramsObj.put("action", "home");
            paramsObj.put("session_step", String.valueOf(sessionStep));
        } catch (Exception e) {
            LogE("logPvBeginHomeEvent 异常 = " + e.getMessage());
        }
        logThinkingDataEvent("pvbegin" + "_" + "home".toLowerCase(), paramsObj);
    }

    @Override
    public void logSplashLocation(String scenes) {
        // The splash, interstitial, reward and native location helpers all pass 999 and null, so
        // their payload holds only scenes.
        logJsonToStringEvent("splash_location", scenes, 999, null);
    }

    @Override
    public void logInterLocation(String scenes) {
        logJsonToStringEvent("interstitial_location", scenes, 999, null);
    }

    @Override
    public void logRewardLocation(String scenes) {
        logJsonToStringEvent("reward_location", scenes, 999, null);
    }

    @Override
    public void logNativeLocation(String scenes) {
        logJsonToStringEvent("native_location", scenes, 999, null);
    }

    @Override
    public void logErrorLocation(String scenes, int error_code, String ad_type) {
        // Passes the real error code, so errorcode is included unless it equals 999.
        logJsonToStringEvent("location_error", scenes, error_code, ad_type);
    }

    /**
     * pvBegin 订阅页
     */
    @Override
    public void logPvBeginSubscribe(String scenes, String iapType) {
        // Sends "pvbegin_subscribe" with scenes and iap_type wrapped in a one-element array; no
        // timer is started.
        sessionStep += 1;
        JSONObject paramsObj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            paramsObj.put("event_type", "pvbegin");
            paramsObj.put("action", "subscribe");
            paramsObj.put("session_step", String.valueOf(sessionStep));
            json.put("scenes", scenes);
            json.put("iap_type", iapType);   //流量主| 内购订阅
            jsonArray.put(json);
            paramsObj.put("params", jsonArray.toString());

        } catch (Exception e) {
            LogE("logPvBeginSubscribe 异常 = " + e.getMessage());
        }
        logThinkingDataEvent("pvbegin_subscribe", paramsObj);

    }

    @Override
    public void logClickSubscribe(String scenes, String dynamic_name, double price_s2s, String dk_currency, String iapType) {
        // The currency is uppercased; a null currency throws inside the try and leaves the array
        // with the fields put before it.
        sessionStep += 1;
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            json.put("scenes", scenes);
            json.put("name", dynamic_name);   //本地流量主 || 内购订阅 + 名字
            json.put("price_s2s", price_s2s);
            json.put("dk_currency", dk_currency.toUpperCase());
            json.put("iap_type", iapType);  //流量主 || 订阅
            jsonArray.put(json);

        } catch (Exception e) {
            LogE("logClickSubscribe 异常 = " + e.getMessage());
        }
        logClickEvent("subscribe", jsonArray.toString());

    }

    @Override
    public void logSubscribeSuccess(String scenes, String dynamic_name, double price_s2s, double revenue_s2s, String iapType, String internal_type, String sub_type, String suc_type, String dk_currency, String transaction_id, int zone_offset_s2s, double purchase_date_s2s) {

        // Reported as the task event "task_subscribe_success". The payload keeps the given price,
        // revenue, time-zone offset and purchase date as they are.
        JSONArray jsonArray = new JSONArray();
        JSONObject json = new JSONObject();

        try {
            json.put("scenes", scenes);
            json.put("name", dynamic_name);   //本地流量主 || 内购订阅 + 名字
            json.put("price_s2s", price_s2s);
            json.put("revenue_s2s", revenue_s2s);
            json.put("iap_type", iapType);  //流量主 || 订阅
            json.put("internal_type", internal_type);
            json.put("sub_type", sub_type);  //点击订阅 || 自动订阅
            json.put("suc_type", suc_type);  //失败上传 || 成功上传
            json.put("dk_currency", dk_currency.toUpperCase());//货币类型
            json.put("transaction_id", transaction_id);  //订单交易码
            json.put("zone_offset_s2s", zone_offset_s2s);  //UTC 时间差（小时
            json.put("purchase_date_s2s", purchase_date_s2s);  //订阅日期 毫秒
            jsonArray.put(json);
        } catch (Exception e) {
            LogE("logSubscribeSuccess 异常 = " + e.getMessage());
        }
        logTaskEvent("subscribe_success", jsonArray.toString());

    }

    /**
     * Sent only on first install. zz_sku_id is "a" when the config reports online earning and "b"
     * otherwise.
     */
    private void IsZW() {
        try {
            JSONObject jsResult = new JSONObject();
            jsResult.put("zz_sku_id", ConfigurationList.getJsonRootBean().getIsOnlineEarning() ? "a" : "b");
            setUserProperty(jsResult, false);
        } catch (Exception e) {
            LogE("IsZW 异常 = " + e.getMessage());
        }
    }


    /**
     * 重复任务
     * 每两分钟刷新一次 数据
     */
    private void repeatTask() {
        // The handler runs on the main looper. Each refresh message re-reads four volatile fields,
        // with exceptions ignored, and then posts the next message 120 * 1000 ms, two minutes,
        // later. The cycle therefore repeats for as long as the looper lives.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == HANDLER_MESSAGE_CODE) {
                    try {
                        mDiskSpace = ToolsUtil.getAvailSpace();
                        mAvailMemory = ToolsUtil.getAvailMemory();
                        mCurrentBattery = ToolsUtil.getBatteryLevel();
                        mNetworkType = ToolsUtil.getAPNType();
                    } catch (Exception e) {

                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads mHandler when the delayed runnable fires, so the message goes
                            // to whichever handler the field holds at that time.
                            Message message = mHandler.obtainMessage(HANDLER_MESSAGE_CODE);
                            mHandler.sendMessage(message);
                        }
                    }, 120 * 1000);
                }
            }
        };
        // The first refresh is sent at once rather than after the first two-minute delay.
        Message message = mHandler.obtainMessage(HANDLER_MESSAGE_CODE);
        mHandler.sendMessage(message);
    }

}
