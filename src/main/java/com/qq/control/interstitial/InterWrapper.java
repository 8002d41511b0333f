/*
 * Wraps an interstitial ad implementation that is loaded by reflection and exposes it through
 * INativeInter, adding status tracking, callbacks and analytics reports. The constructor creates
 * the implementation and registers an internal listener. That listener's callbacks then move
 * mCurrentInterStatus through the requested, loaded, failed, shown, closed and play-failed states,
 * forward events to the caller's load and state listeners and to AdsCallbackCenter, and send JSON
 * reports through AdsManager. Most delegating methods check mInitAdStates first, so a wrapper
 * whose setup failed returns defaults instead of calling the implementation. showInterstitial uses
 * the recorded status to pick a numeric error code when no ad is ready, and in auto-load mode it
 * starts another load after a failed show.
 */
package com.qq.control.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.control.Interface.IInterAd;
import com.qq.control.Interface.INativeInter;
import com.qq.control.Interface.InterAdLoadListener;
import com.qq.control.Interface.InterAdStateListener;
import com.qq.control.Interface.InterManagerListener;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.control.reward.SingleRvManager;
import com.qq.control.splash.SplashManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.obtainconfig.configBean.AdsList;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterWrapper extends AdParams implements INativeInter {

    /**
     * Implementation created by reflection in init; it stays null when the class cannot be loaded
     * or instantiated.
     */
    private IInterAd iInterAd;
    /**
     * Besides being passed to the implementation, this decides whether a failed show starts a new
     * load and which error code statuses 1 and 6 produce.
     */
    private boolean mAdAutoLoaded = true;
    private String mFlag = "";
    /**
     * Set to true only after the reflective instance exists and has been initialized; it guards
     * calls to iInterAd.
     */
    public boolean mInitAdStates;
    private InterAdStateListener mInterAdStateListener;
    private InterAdLoadListener mInterAdLoadListener;
    /**
     * Status values as set by the listener: 1 initial, 2 requested, 3 loaded, 4 load failed, 5
     * shown, 6 closed, 8 play failed.
     */
    private int mCurrentInterStatus = 1;
    /**
     * Result of the last load, used to tell the very first request (still LAST_DEFAULT) from later
     * ones while the status is 2.
     */
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;
    private long mSystemOneLoadedTime;
    private Class interImplClass = null;

    /**
     * Elapsed-realtime stamps of the last request and the last show, subtracted in later callbacks
     * to get load and show durations.
     */
    private long requestTime = 0;
    private long openTime = 0;

    private static final String INVOKE_CLASS_NAME = "com.qq.ads.interstitialad.InterImpl";
    private boolean mIsFlows;

    /**
     * Each callback updates the status before notifying listeners, so code run from a listener
     * already sees the new state.
     */
    private final InterManagerListener listener = new InterManagerListener() {
        @Override
        public void onInterstitialRequest(String event, LtvBean bean, int group) {
            requestTime = ToolsUtil.getElapsedRealtime();
            log("onInterstitialRequest ==" + "是否自动加载广告:" + mAdAutoLoaded);
            mCurrentInterStatus = 2;
            // Request reports pass empty error fields and a zero duration, and thinkingTaskArray
            // leaves both out.
            AdsManager.instance().baseReport("task", "request", true, thinkingTaskArray(bean, "", "", event, group, 0));
        }

        @Override
        public void onInterstitialLoaded(String event, LtvBean bean, String scenes, int group) {
            // Measured from the last onInterstitialRequest; if no request was seen, requestTime is
            // still 0 and the raw elapsed time is reported.
            long loadDuration = ToolsUtil.getElapsedRealtime() - requestTime;
            log(event + "onInterstitialLoaded 分组" + "===" + group + "ecpm======" + bean.toString());
            mCurrentInterStatus = 3;
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_LOADED");
            if (null != mInterAdLoadListener) {
                mInterAdLoadListener.onLoaded(bean);
            }
            AdsManager.instance().baseReport("task", "result", true, thinkingTaskArray(bean, "", "", scenes, group, loadDuration));
        }

        @Override
        public void onInterstitialLoadedFailed(String event, LtvBean bean, int code, String msg, String scenes, int group) {
            long loadDuration = ToolsUtil.getElapsedRealtime() - requestTime;
            log(event + "onInterstitialLoadedFailed");
            mCurrentInterStatus = 4;
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            String failMessage = "code:" + code + "msg:" + msg;
            if (null != mInterAdLoadListener) {
                mInterAdLoadListener.onLoadFailed(failMessage);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_FAILED");
            AdsManager.instance().baseReport("task", "result", false, thinkingTaskArray(bean, String.valueOf(code), msg, scenes, group, loadDuration));
        }

        @Override
        public void onInterstitialShow(String event, LtvBean bean, String scenes, int group) {
            log("onInterstitialShow");
            openTime = ToolsUtil.getElapsedRealtime();
            mCurrentInterStatus = 5;
            if (mInterAdStateListener != null) {
                mInterAdStateListener.onOpen();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_OPEN");
            AdsManager.instance().baseReport("show", "impression", true, thinkingTaskArray(bean, "", "", scenes, group, 0));
        }

        @Override
        public void onInterstitialPlayFailed(String event, LtvBean bean, int code, String msg, String scenes, int group) {
            // Uses requestTime rather than openTime, so the reported duration spans from the last
            // request to the play failure.
            long loadDuration = ToolsUtil.getElapsedRealtime() - requestTime;
            String failMessage = " code = " + code + " msg = " + msg;
            log("onInterstitialPlayFailed" + failMessage);
            mCurrentInterStatus = 8;
            if (mInterAdStateListener != null) {
                mInterAdStateListener.onPlayFailed(failMessage);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_PLAY_ERROR");
            AdsManager.instance().baseReport("task", "error", false, thinkingTaskArray(bean, String.valueOf(code), msg, scenes, group, loadDuration));
        }

        @Override
        public void onInterstitialClick(String event, String scenes, int group) {
            log("onInterstitialClick");
            if (mInterAdStateListener != null) {
                mInterAdStateListener.onClick();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_CLICK");
            // Passing defaultCode as the code keeps thinkingTaskParams from writing the code
            // fields for clicks.
            AdsManager.instance().baseReport("click", "adclick", true, thinkingTaskParams("", defaultCode, String.valueOf(group), scenes));
        }

        @Override
        public void onInterstitialClose(String event, LtvBean bean, String scenes, int group) {
            log("onInterstitialClose");
            // Time from onInterstitialShow to close; for example, an open at 10000 and a close at
            // 13500 give 3500, which is reported as 3.5.
            long showDuration = ToolsUtil.getElapsedRealtime() - openTime;
            mCurrentInterStatus = 6;
            if (mInterAdStateListener != null) {
                mInterAdStateListener.onClose();
            }
            SplashManager.getInstance().resetLastAdTime();
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INTERSTITIAL_CLOSE");
            AdsManager.instance().baseReport("task", "adclose", true, thinkingTaskArray(bean, scenes, group, showDuration));
        }

        @Override
        public void onAdUserLtv(LtvBean bean, int group) {
            AdsManager.instance().onUserLtvEvent(bean);
        }

    };

    /**
     * Load ids of ads already shown, appended on each successful show and never cleared in this
     * class; isOKState checks it under the domestic configuration.
     */
    List<String> playAdsIdList = new ArrayList<>();

    public boolean isAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    public int getCurrentInterStatus() {
        return mCurrentInterStatus;
    }

    // 构造函数
    public InterWrapper(String eventID, boolean isFlow, boolean isAutoLoad, int group) {
        mAdAutoLoaded = isAutoLoad;
        init(eventID, isFlow, isAutoLoad, group);
    }

    /**
     * An empty id or a reflection failure leaves mInitAdStates false, which turns every guarded
     * method into a no-op or a default value.
     */
    private void init(String eventID, boolean isFlow, boolean isAutoLoad, int group) {
        if (TextUtils.isEmpty(eventID)) {
            log("插屏广告ID不能为空");
            return;
        }
        try {
            // The implementation class is looked up by name at run time, so the wrapper works only
            // when that class is present in the app.
            interImplClass = Class.forName(INVOKE_CLASS_NAME);
            iInterAd = (IInterAd) (interImplClass.newInstance());
        } catch (Exception e) {
            log("InterImpl反射异常 Exception = " + e.toString());
            return;
        }

        if (null != iInterAd) {
            setAdType("inter");
            mInitAdStates = true;
            // The flow flag is also kept locally because showInterstitial and the reports read it.
            iInterAd.init(eventID, isAutoLoad, group);
            iInterAd.setInterManagerListener(listener);
            mIsFlows = isFlow;
            iInterAd.setIsFlowAd(isFlow);
        } else {
            log("InterImpl is null");
        }
    }

    @Override
    public void setFlag(String eventID) {
        mFlag = eventID;
        // The flag is stored even when initialization failed, so getFlag returns it either way.
        if (this.mInitAdStates)
            iInterAd.setFlag(eventID);
    }

    @Override
    public String getFlag() {
        return mFlag;
    }

    @Override
    public double getLoadTime() {
        if (this.mInitAdStates)
            return iInterAd.getLoadTime();
        return 0;
    }

    public double getLoadSuccessTime() {
        return mSystemOneLoadedTime;
    }

    @Override
    public String countryCode() {
        if (this.mInitAdStates)
            return iInterAd.countryCode();
        return "";
    }

    @Override
    public double ecpm() {
        if (this.mInitAdStates)
            return iInterAd.ecpm();
        return 0.0;
    }

    @Override
    public int status() {
        return mCurrentInterStatus;
    }

    @Override
    public int group() {
        if (this.mInitAdStates)
            return iInterAd.group();
        return -1;
    }

    @Override
    public boolean isOKState() {
        if (this.mInitAdStates) {
            // 国内版本同一条已播放的广告不再展示（taku 聚合除外）
            if (ConfigurationList.getJsonRootBean().isCn() && playAdsIdList.contains(iInterAd.getAdLoadId())) {
                // Only the first entry of the configured ads list decides the exemption; for any
                // other type a repeated load id returns false before the implementation is asked.
                if (!((AdsList) ConfigurationList.getJsonRootBean().getAds().getList().get(0)).getType().equals("taku")) {
                    return false;
                }
            }
            return iInterAd.isOKState();
        }
        return false;
    }

    @Override
    public void setAdsGroup(int group) {
        if (this.mInitAdStates)
            iInterAd.setAdsGroup(group);
    }

    @Override
    public void loadInterstitial(Activity activity) {
        log("加载插屏广告..." + mFlag);
        if (this.mInitAdStates) {
            iInterAd.loadInter(activity);
        } else {
            log("广告接入异常..");
        }
    }

    @Override
    public int showInterstitial(Activity activity, String scene) {
        // On success this clears mSystemOneLoadedTime, reports "ready" with code 1, shows the ad
        // and records its load id so a domestic build refuses that same ad later; it returns 1.
        if (this.mInitAdStates && isOKState()) {
            mSystemOneLoadedTime = 0;
            AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("", 1, String.valueOf(iInterAd.group()), scene));
            iInterAd.showInter(activity, scene);
            playAdsIdList.add(iInterAd.getAdLoadId());
            return 1;
        }
        // With no ready ad the code stays 0 for flow ads; otherwise it comes from the last status,
        // for example status 2 with no earlier load result gives 3210, and 3213 once a load has
        // finished.
        int errorCode = 0;
        if (!mIsFlows) {
            switch (mCurrentInterStatus) {
                case 5:
                    errorCode = 3220;
                    log("插屏广告正在播放中");
                    break;
                case 2:
                    if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT) {
                        log("首次插屏广告请求中");
                        errorCode = 3210;
                    } else {
                        errorCode = 3213;
                    }
                    break;
                case 8:
                    errorCode = 3260;
                    log("上次状态为播放失败");
                    break;
                case 3:
                    // Loaded but not ready: the cached ad is cleared before the error code is
                    // returned.
                    if (iInterAd != null && !mIsFlows) {
                        iInterAd.clearInter();
                    }
                    errorCode = 3240;
                    log("聚合广告加载成功，实际isReady是false");
                    break;
                case 4:
                    errorCode = 3250;
                    log("聚合广告刚加载失败，广告没有填充");
                    break;
                case 6:
                    if (isAdAutoLoaded()) {
                        log("请求过于频繁，插屏广告还没有发起新的请求");
                        errorCode = 3230;
                    } else {
                        errorCode = 3231;
                        log("非自动请求广告模式下，插屏没有请求下一个广告");
                    }
                    break;
                // Status 1 gives 3201 in auto mode, 3202 when the reward manager reports it has
                // initialized, and 3203 otherwise.
                case 1:
                    if (isAdAutoLoaded()) {
                        log("自动模式下，聚合尚未初始化完成");
                        errorCode = 3201;
                    } else if (SingleRvManager.getInstance().ismInitAdStates()) {
                        log("非自动模式下，激励没有调用手动请求");
                        errorCode = 3202;
                    } else {
                        log("非自动模式下，聚合尚未初始化完成");
                        errorCode = 3203;
                    }
                    break;
                default:
                    errorCode = 3290;
                    break;
            }
        }
        // Reached only when nothing was shown; in auto-load mode a new load starts after the error
        // code was chosen from the old status.
        if (isAdAutoLoaded()) {
            loadInterstitial(activity);
        }
        return errorCode;
    }

    @Override
    public void loadInterstitial(Activity activity, InterAdLoadListener loadListener) {
        // A null listener keeps the previous one instead of clearing it; the same rule holds for
        // the setters below.
        if (null != loadListener) mInterAdLoadListener = loadListener;
        loadInterstitial(activity);
    }

    @Override
    public void setInterAdLoadListener(InterAdLoadListener loadListener) {
        if (null != loadListener) mInterAdLoadListener = loadListener;
    }

    @Override
    public int showInterstitial(Activity activity, String scene, InterAdStateListener stateListener) {
        if (null != stateListener) mInterAdStateListener = stateListener;
        return showInterstitial(activity, scene);
    }

    @Override
    public void clearInter() {
        if (this.mInitAdStates)
            iInterAd.clearInter();

    }

    @Override
    public void setInterPlatformCode(String platform) {
        iInterAd.setInterPlatformCode(platform);
    }

    @Override
    public void setInterPlatformList(String scene, List<String> platformList) {
        iInterAd.setInterPlatformList(scene, platformList);
    }

    /**
     * Builds the one-element report array for close events with the ad type, group as "tech", the
     * non-empty network fields, the auto-close type and a positive duration.
     */
    private String thinkingTaskArray(LtvBean bean, String scenes, int group, long duration) {
        JSONArray taskArray = new JSONArray();
        JSONObject taskObject = new JSONObject();
        try {
            taskObject.put("ad_type", AdType);
            taskObject.put("tech", String.valueOf(group));
            if (!TextUtils.isEmpty(bean.getNetworkName())) {
                taskObject.put("ad_network_name", bean.getNetworkName());
            }

            if (!TextUtils.isEmpty(bean.getPolymericNetwork())) {
                taskObject.put("polymeric_network", bean.getPolymericNetwork());
            }
            if (!TextUtils.isEmpty(bean.getAdUnitId())) {
                taskObject.put("instance_id", bean.getAdUnitId());
            }
            taskObject.put("is_auto_close", bean.getAutoCloseType());
            // A duration of 0 or less is left out; a positive one is divided by 1000, so 2500 is
            // written as 2.5.
            if (duration > 0) {
                taskObject.put("duration", duration / 1000F);
            }
            taskArray.put(taskObject);
        } catch (Exception e) {
        }
        return taskArray.toString();
    }

    /**
     * Fuller report used for request, load, impression and error events; string fields are added
     * only when non-empty, and ecpm only when above 0.
     */
    private String thinkingTaskArray(LtvBean bean, String errorCode, String msg, String scenes, int group, long duration) {
        JSONArray taskArray = new JSONArray();
        JSONObject taskObject = new JSONObject();
        try {
            taskObject.put("ad_type", AdType);
            taskObject.put("tech", String.valueOf(group));
            // The success paths pass empty strings here, so their reports carry no error fields.
            if (!TextUtils.isEmpty(errorCode)) {
                taskObject.put("errorcode", errorCode);
            }
            if (!TextUtils.isEmpty(msg)) {
                taskObject.put("msg", msg);
            }
            if (!TextUtils.isEmpty(bean.getNetworkName())) {
                taskObject.put("ad_network_name", bean.getNetworkName());
            }
            if (!TextUtils.isEmpty(bean.getPolymericNetwork())) {
                taskObject.put("polymeric_network", bean.getPolymericNetwork());
            }
            if (!TextUtils.isEmpty(bean.getAdUnitId())) {
                taskObject.put("instance_id", bean.getAdUnitId());
            }
            if (!TextUtils.isEmpty(bean.getIsBid())) {
                taskObject.put("is_bid", bean.getIsBid());
            }
            if (!TextUtils.isEmpty(bean.getUserId())) {
                taskObject.put("user_id", bean.getUserId());
            }
            if (!TextUtils.isEmpty(bean.getLoadId())) {
                taskObject.put("load_id", bean.getLoadId());
            }
            if (bean.getEcpm() > 0.0) {
                taskObject.put("ecpm", bean.getEcpm());
            }
            if (!TextUtils.isEmpty(bean.getNetworkCode())) {
                taskObject.put("network_code", bean.getNetworkCode());
            }
            if (!TextUtils.isEmpty(bean.getNetworkMsg())) {
                taskObject.put("network_msg", bean.getNetworkMsg());
            }

            // For this mediation type the transaction info is copied from otherArgs when the key
            // is present.
            if (bean.getMediationType().equals("sigmob")) {
                Map<String, Object> otherArgs = bean.getOtherArgs();
                if (otherArgs != null && otherArgs.containsKey("TransIdInfo")) {
                    taskObject.put("transid_info", (String) (otherArgs.get("TransIdInfo")));
                }
            }

            if (duration > 0) {
                taskObject.put("duration", duration / 1000F);

            }
            if (!TextUtils.isEmpty(scenes)) {
                taskObject.put("scenes", scenes);
            }

            // For this mediation type, flow ads report an ad_duration of 0 and other ads report
            // the bean's duration.
            if (bean.getMediationType().equals("max")) {
                if (mIsFlows) taskObject.put("ad_duration", 0L);
                else taskObject.put("ad_duration", bean.getAdDuration());
            }
            // Reached only when every put succeeded; on any exception the object is never added
            // and the method returns an empty array "[]".
            taskArray.put(taskObject);
        } catch (Exception e) {
        }
        return taskArray.toString();
    }

    /**
     * Builds click and ready reports from explicit values instead of an LtvBean; code fields
     * appear only when code differs from defaultCode, and ad_type is always added.
     */
    private String thinkingTaskParams(String errorCode, int code, String tech, String scenes) {
        JSONArray taskArray = new JSONArray();
        JSONObject taskObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorCode)) {
                taskObject.put("errorcode", errorCode);
            }
            if (code != defaultCode) {
                taskObject.put("code", code);
                taskObject.put("code_sdk", String.valueOf(code));
            }
            if (!TextUtils.isEmpty(tech)) {
                taskObject.put("tech", tech);
            }
            if (!TextUtils.isEmpty(scenes)) {
                taskObject.put("scenes", scenes);
            }
            taskObject.put("ad_type", AdType);
        } catch (Exception ex) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        // Added outside the try, so after an exception the fields put so far are still returned,
        // unlike in the two thinkingTaskArray variants.
        taskArray.put(taskObject);
        return taskArray.toString();
    }

}
