/*
 * Wraps an interstitial ad object, built by reflection, so that it is reported and called back as
 * a rewarded ad. The constructor stores the two reward listeners and, for a non-empty id, creates
 * and initialises the instance and attaches the private listener. loadInterstitial and
 * showInterstitial hand off to that instance. Its callbacks update the shared status fields,
 * timestamps and price, forward events to the reward listeners, send string callbacks through
 * AdsCallbackCenter, and report through AdsManager. When no ad is ready, showInterstitial turns
 * the last status into a numeric failure code. Two helpers build the one-element JSON array
 * strings used as report parameters.
 */
package com.qq.control.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.qq.control.Interface.IInAd;
import com.qq.control.Interface.InterManagerListener;
import com.qq.control.Interface.RewardAdLoadListener;
import com.qq.control.Interface.RewardVideoStateListener;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聚合插屏，按激励广告类型上报
 */
public class MixIsWrapper extends AdParams {
    /**
     * Class.forName loads this class in init. If it cannot be found or instantiated, the wrapper
     * stays uninitialised: load only logs and show returns a failure code.
     */
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.interstitialad.InterImpl";//反射调用类
    private IInAd iInAd; //插屏
    /**
     * Becomes true only after the reflective instance exists and init has been called on it. Both
     * load and show check it.
     */
    private boolean mInitAdStates;//广告初始化状态
    private Class classzz = null;
    private String mInAdId = "";// 广告id

    /**
     * Status written by the listener: 1 before any request, 2 request in flight, 3 loaded, 4 load
     * failed, 5 showing, 6 closed. showInterstitial reads it to choose its failure code.
     */
    private int mCurrentRvStatus = 1;//激励广告当前状态
    /**
     * Lets a status-2 show separate the first request (still LAST_DEFAULT) from later ones.
     */
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;//上次激励广告请求的结果
    /**
     * Set from the loaded bean's price and reset to 0 on show or play failure, so a non-zero value
     * belongs to a loaded ad that has not yet been used.
     */
    private double adInMaxECpm = 0;

    private RewardVideoStateListener mRewardVideoStateListener;
    private RewardAdLoadListener mRewardAdLoadListener;

    /**
     * Sent as the tech value in the "ready" report when a show starts.
     */
    private int group = 100;
    /**
     * Elapsed-realtime milliseconds. requestTime times load results and play failures; openTime
     * times how long the ad stayed open.
     */
    private long requestTime = 0, openTime = 0;
    ;

    public MixIsWrapper(String mInAdId, RewardAdLoadListener rewardAdLoadListener,
                        RewardVideoStateListener rewardVideoStateListener) {
        this.mInAdId = mInAdId;
        this.mRewardAdLoadListener = rewardAdLoadListener;
        this.mRewardVideoStateListener = rewardVideoStateListener;

        // With an empty id the listeners are still stored but init is skipped, so mInitAdStates
        // stays false.
        if (TextUtils.isEmpty(mInAdId)) {
            log("插屏广告ID不能为空");
            return;
        }

        log("companion reading对象初始化");

        init(mInAdId);
    }

    /**
     * 获取插屏广告最高价格
     */
    public double getAdInMaxECpm() {
        return adInMaxECpm;
    }


    private void init(String mInAdId) {

        try {
            //反射实例对象
            classzz = Class.forName(INVOKE_CLASS_NAME);
            // newInstance needs an accessible no-argument constructor. Any failure is caught below
            // and leaves iInAd null.
            iInAd = (IInAd) classzz.newInstance();
        } catch (Exception e) {
            log(" InterImpl反射异常 Exception = " + e.toString());
            return;
        }

        if (iInAd != null) {
            // Sets the inherited AdType that both JSON helpers and onAdUserLtv write into reports.
            setAdType("reward");
            mInitAdStates = true;
            iInAd.init(mInAdId, false, 1);
            iInAd.setIsManagerListener(listener);
            log("companion reading对象初始化成功");
        } else {
            log("InterImpl is null");
        }
    }


    /**
     * 加载插屏广告
     *
     * @param activity
     */
    public void loadInterstitial(Activity activity) {
        log("加载插屏广告...");
        // When uninitialised this only logs, so the load listener gets no callback for this call.
        if (mInitAdStates){
            if (iInAd != null){
                iInAd.loadIs(activity);
            }
        }else {
            log("广告未初始化...");
        }
    }

    /**
     * 播放插屏广告
     */
    public int showInterstitial(Activity activity, String scene) {
        // Returns 1 when the ad is shown, otherwise a code chosen from mCurrentRvStatus. For
        // example, right after a failed load the status is 4 and the result is 3150.
        int finalStatus;
        // The "ready" report is sent before showIs, with group (100) as its tech value.
        if (mInitAdStates && iInAd != null && iInAd.hasIs()) {
            AdsManager.instance().baseReport("task", "ready", true,
                    thinkingTaskParams("", defaultCode, String.valueOf(group), scene));
            //播放插屏广告
            iInAd.showIs(activity, scene);
            return 1;
        }
        //根据status说明播放失败
        switch (mCurrentRvStatus) {
            case 5:
                log("激励广告正在播放中");
                finalStatus = 3120;
                break;

            case 1:
                // Status 1 means no request callback has arrived yet. The code is 3102 if
                // SingleRvManager reports it is initialised, else 3103.
                if (SingleRvManager.getInstance().ismInitAdStates()) {
                    log("非自动模式下，激励没有调用手动请求");
                    finalStatus = 3102;
                } else {
                    log("非自动模式下，聚合尚未初始化完成");
                    finalStatus = 3103;
                }
                break;

            case 3:
                log("聚合广告加载成功，实际isReady是false");
                finalStatus = 3140;
                break;

            case 2:
                // During a request, the first one ever gives 3110 and any later one gives 3113.
                if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT) {
                    log("首次激励广告请求中");
                    finalStatus = 3110;
                } else {
                    finalStatus = 3113;
                }
                break;

            case 4:
                log("聚合广告刚加载失败，广告没有填充");
                finalStatus = 3150;
                break;


            case 6:
                log("非自动请求广告模式下，激励没有请求下一个广告");
                finalStatus = 3131;
                break;

            // Any status outside the listed cases gives 3190.
            default:
                finalStatus = 3190;
                break;
        }

        return finalStatus;
    }

    /**
     * 激励广告请求状态监听
     */
    InterManagerListener listener = new InterManagerListener() {
        @Override
        public void onInterstitialRequest(String placementId, LtvBean ltvBean, int technologyCode) {
            // Reset on every request, so each load result measures from the latest request.
            requestTime = ToolsUtil.getElapsedRealtime();
            log("companion reading对象onInterstitialRequest");
            mCurrentRvStatus = 2;

            AdsManager.instance().baseReport("task", "request", true,
                    thinkingTaskParams("", defaultCode, String.valueOf(technologyCode), placementId));
        }

        @Override
        public void onInterstitialLoaded(String placementId, LtvBean ltvBean, String scene, int technologyCode) {
            // Milliseconds since the last request. thinkingTaskArray reports it in seconds, so
            // 2500 becomes 2.5.
            long consTime = ToolsUtil.getElapsedRealtime() - requestTime;

            log("companion reading对象onInterstitialLoaded");
            // The price is kept until the ad is shown, and read through getAdInMaxECpm.
            adInMaxECpm = ltvBean.getDkECpm();
            mCurrentRvStatus = 3;
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;

            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoaded(ltvBean);
            }

            // String callbacks go to AdsCallbackCenter in parallel with the Java listeners.
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_LOADED");

            AdsManager.instance().baseReport("task", "result", true,
                    thinkingTaskArray(ltvBean, "", "", scene, technologyCode, consTime));
        }

        @Override
        public void onInterstitialLoadedFailed(String placementId, LtvBean ltvBean, int code, String message, String scene, int technologyCode) {
            long consTime = ToolsUtil.getElapsedRealtime() - requestTime;

            log("companion reading对象onInterstitialLoadedFailed " + code + message);
            // Status 4 plus LAST_NO_FILL makes a later show return 3150, and a later request in
            // flight return 3113.
            mCurrentRvStatus = 4;
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;

            String errorMessage = "code = " + code + "msg = " + message;
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoadFailed(errorMessage);
            }

            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_FAILED");

            AdsManager.instance().baseReport("task", "result", false,
                    thinkingTaskArray(ltvBean, String.valueOf(code), message, scene, technologyCode, consTime));
        }

        @Override
        public void onInterstitialShow(String placementId, LtvBean ltvBean, String scene, int technologyCode) {
            log("companion reading对象onInterstitialShow");
            openTime = ToolsUtil.getElapsedRealtime();
            // Status 5 makes any show attempt that finds no ready ad return 3120 while this one is
            // on screen.
            mCurrentRvStatus = 5;

            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onOpen();
            }

            // The loaded ad is used up, so its price no longer applies.
            adInMaxECpm = 0;

            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_OPEN");

            AdsManager.instance().baseReport("show", "impression", true,
                    thinkingTaskArray(ltvBean, "", "", scene, technologyCode, 0));

        }

        @Override
        public void onInterstitialPlayFailed(String placementId, LtvBean ltvBean, int code, String message, String scene, int technologyCode) {
            // Measured from the last request, not from openTime.
            long consTime = ToolsUtil.getElapsedRealtime() - requestTime;
            String errorMessage = " code = " + code + " msg = " + message;
            log("companion reading对象onInterstitialPlayFailed" + errorMessage);

            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onPlayFailed(errorMessage);
            }

            adInMaxECpm = 0;

            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_PLAY_ERROR");

            AdsManager.instance().baseReport("task", "error", false,
                    thinkingTaskArray(ltvBean, String.valueOf(code), message, scene, technologyCode, consTime));
        }

        @Override
        public void onInterstitialClick(String placementId, String scene, int technologyCode) {
            log("companion reading对象onInterstitialClick");

            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClick();
            }

            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLICK");

            AdsManager.instance().baseReport("click", "adclick", true,
                    thinkingTaskParams("", defaultCode, String.valueOf(technologyCode), scene));

        }

        @Override
        public void onInterstitialClose(String placementId, LtvBean ltvBean, String scene, int technologyCode) {
            log("companion reading对象onInterstitialClose");
            long openTimeConsumingRv = ToolsUtil.getElapsedRealtime() - openTime;
            // After close, a show without a new request returns 3131.
            mCurrentRvStatus = 6;

            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClose();
                // Every close also grants the reward with an empty argument, whatever happened
                // during playback.
                mRewardVideoStateListener.onUserRewarded("");
            }

            //有奖励
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "USER_REWARD");
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLOSE");

            // Both reports carry the same open duration, measured from openTime.
            AdsManager.instance().baseReport("task", "rewardcplete", true,
                    thinkingTaskArray(ltvBean, "", "", scene, technologyCode, openTimeConsumingRv));

            AdsManager.instance().baseReport("task", "adclose", true,
                    thinkingTaskArray(ltvBean, "", "", scene, technologyCode, openTimeConsumingRv));

        }

        @Override
        public void onAdUserLtv(LtvBean ltvBean, int technologyCode) {
            log("companion reading对象onAdUserLtv");

            // Stamps the ad type and tech on the bean before AdsManager receives it.
            ltvBean.setAdType(AdType);
            ltvBean.setTech(String.valueOf(technologyCode));
            AdsManager.instance().onUserLtvEvent(ltvBean);
        }
    };

    /**
     * Builds a one-object JSON array string. Empty strings are left out and duration is given in
     * seconds. If any put throws, the object is never added and "[]" is returned.
     */
    private String thinkingTaskArray(LtvBean ltvBean, String errorCode, String msg, String scenes, int technologyCode, long consTime) {

        JSONArray jsonArray = new JSONArray();
        JSONObject errJsobObj = new JSONObject();
        try {
            errJsobObj.put("ad_type", AdType);
            errJsobObj.put("tech", String.valueOf(technologyCode));

            if (!TextUtils.isEmpty(errorCode)) {
                errJsobObj.put("errorcode", errorCode);
            }

            if (!TextUtils.isEmpty(msg)) {
                errJsobObj.put("msg", msg);
            }

            if (!TextUtils.isEmpty(ltvBean.getNetworkName())) {
                errJsobObj.put("ad_network_name", ltvBean.getNetworkName());
            }

            if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) {
                errJsobObj.put("instance_id", ltvBean.getAdUnitId());
            }

            if (!TextUtils.isEmpty(ltvBean.getIsBid())) {
                errJsobObj.put("is_bid", ltvBean.getIsBid());
            }

            // Float division turns milliseconds into seconds: 1500 becomes 1.5.
            errJsobObj.put("duration", consTime / 1000.0f);

            if (!TextUtils.isEmpty(scenes)) {
                errJsobObj.put("scenes", scenes);
            }

            if (ltvBean != null) {
                // For mediation type "max", ad_duration is added and the network and instance
                // fields are written again.
                if (ltvBean.getMediationType().equals("max")) {
                    errJsobObj.put("ad_duration", ltvBean.getAdDuration());

                    if (!TextUtils.isEmpty(ltvBean.getNetworkName())) {
                        errJsobObj.put("ad_network_name", ltvBean.getNetworkName());
                    }

                    if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) {
                        errJsobObj.put("instance_id", ltvBean.getAdUnitId());
                    }
                }
            }

            jsonArray.put(errJsobObj);

        } catch (Exception ignore) {
        }
        return jsonArray.toString();
    }

    /**
     * Unlike thinkingTaskArray, the object is added after the catch, so the array always holds one
     * object even if a put fails.
     */
    private String thinkingTaskParams(String errorCode, int code, String technologyCode, String scene) {
        JSONArray jsonArray = new JSONArray();
        JSONObject errJsobObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorCode)) {
                errJsobObj.put("errorcode", errorCode);
            }

            // defaultCode acts as a "no code" marker. Both calls in this class pass it, so their
            // reports carry no code fields.
            if (code != defaultCode) {
                errJsobObj.put("code", code);
                errJsobObj.put("code_sdk", String.valueOf(code));
            }

            if (!TextUtils.isEmpty(technologyCode)) {
                errJsobObj.put("tech", technologyCode);
            }

            if (!TextUtils.isEmpty(scene)) {
                errJsobObj.put("scenes", scene);
            }

            errJsobObj.put("ad_type", AdType);

        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }

        jsonArray.put(errJsobObj);

        return jsonArray.toString();
    }

}
