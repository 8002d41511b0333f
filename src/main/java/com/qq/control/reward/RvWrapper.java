package com.qq.control.reward;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.qq.control.Interface.INativeRv;
import com.qq.control.Interface.IRvAd;
import com.qq.control.Interface.RewardAdLoadListener;
import com.qq.control.Interface.RewardVideoStateListener;
import com.qq.control.Interface.RvManagerListener;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.QQSDKInit;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.control.splash.SplashManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RvWrapper extends AdParams implements INativeRv {
    private final static String INVOKE_CLASS_NAME = "com.qq.ads.rewardad.RewardImpl";
    public static final String SDK_CFG_ADN_DOMAIN_SWITCH = "sdk_cfg_adn_domain_switch";

    private boolean mAdAutoLoaded = true;
    public boolean mInitAdStates;
    private String mFlag = "";
    private IRvAd iRvAd;
    private int mCurrentRvStatus = 1;
    private boolean mIsFlows;
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;
    private Class rewardImplClass = null;
    private RewardAdLoadListener mRewardAdLoadListener;
    private RewardVideoStateListener mRewardVideoStateListener;
    private long mSystemOneLoadedTime;
    private long requestTime = 0;
    private long openTime = 0;
    private boolean isAdnRewardSwitch = true;
    private boolean isCompleteAdLoad = true;

    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    public int getCurrentRvStatus() {
        return mCurrentRvStatus;
    }


    public RvWrapper(String adId, boolean isFlows, boolean isAutoload) {
        this.mAdAutoLoaded = isAutoload;
        init(adId, isFlows, isAutoload);
    }

    private void init(String adId, boolean isFlows, boolean isAutoload) {
        if (TextUtils.isEmpty(adId)) {
            log("激励广告ID不能为空");
            return;
        }
        try {
            rewardImplClass = Class.forName(INVOKE_CLASS_NAME);
            iRvAd = (IRvAd) rewardImplClass.newInstance();
        } catch (Exception e) {
            log("RawardImpl反射异常 Exception = " + e.toString());
            return;
        }
        if (iRvAd != null) {
            setAdType("reward");
            mInitAdStates = true;
            iRvAd.init(adId, isAutoload);
            iRvAd.setRvManagerListener(listener);
            mIsFlows = isFlows;
            iRvAd.setIsFlowAd(isFlows);
        } else {
            log("RawardImpl is null");
        }
        String auth_value = QQSDKInit.instance().getRemoteValue(SDK_CFG_ADN_DOMAIN_SWITCH);
        if (QQSDKInit.instance().checkReady(auth_value)) {
            isAdnRewardSwitch = TextUtils.equals(auth_value, "1");
        }
    }


    @Override
    public void setFlag(String flag) {
        mFlag = flag;
        iRvAd.setFlag(flag);
    }

    @Override
    public String getFlag() {
        return this.mFlag;
    }


    @Override
    public double getLoadTime() {
        if (mInitAdStates) {
            return iRvAd.getLoadTime();
        }
        return 0;
    }

    public double getLoadSuccessTime() {
        return mSystemOneLoadedTime;
    }


    @Override
    public String countryCode() {
        if (mInitAdStates) {
            return iRvAd.countryCode();
        }
        return "";
    }


    @Override
    public double ecpm() {
        if (mInitAdStates) {
            return iRvAd.ecpm();
        }
        return 0;
    }


    @Override
    public int status() {
        return mCurrentRvStatus;
    }


    @Override
    public int group() {
        if (mInitAdStates) {
            return iRvAd.group();
        }
        return -1;
    }


    @Override
    public boolean isOKState() {
        if (mInitAdStates) {
            return iRvAd.isOKState();
        }
        return false;
    }

    @Override
    public boolean isCompleteAdLoad() {
        return isCompleteAdLoad;
    }

    @Override
    public void setAdsGroup(int newGroup) {
        if (mInitAdStates) {
            iRvAd.setAdsGroup(newGroup);
        }
    }


    @Override
    public double getMaxAdECpm() {
        return iRvAd.getMaxAdECpm();
    }

    @Override
    public double getAdRvMinECpm() {
        return iRvAd.getAdRvMinECpm();
    }

    @Override
    public List<LtvBean> getAdInfoList() {
        return iRvAd.getAdInfoList();
    }

    @Override
    public void updateExpiredAdList() {

    }

    @Override
    public void loadRewardVideo(Activity mActivity) {
        log("加载激励广告..." + mFlag);
        if (mInitAdStates) {
            iRvAd.loadRv(mActivity);
        } else {
            log("广告接入异常..");
        }
    }

    @Override
    public int showRewardVideo(Activity mActivity, String scenes) {
        int cResult;
        if (mInitAdStates && isOKState()) {
            cResult = 1;
            mSystemOneLoadedTime = 0;
            AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("", 1, String.valueOf(iRvAd.group()), scenes));
            iRvAd.showRV(mActivity, scenes);
            playAdsIdList.add(iRvAd.getAdLoadId());
            return cResult;
        } else {
            // Status codes describe why the ad could not be shown
            if (!mIsFlows) {
                switch (mCurrentRvStatus) {
                    case 1:
                        if (ismAdAutoLoaded()) {
                            cResult = 3101;
                            log("自动模式下，聚合尚未初始化完成");
                        } else {
                            if (SingleRvManager.getInstance().ismInitAdStates()) {
                                cResult = 3102;
                                log("非自动模式下，激励没有调用手动请求");
                            } else {
                                cResult = 3103;
                                log("非自动模式下，聚合尚未初始化完成");
                            }
                        }
                        break;
                    case 2:
                        if (AdLastStatus.LAST_DEFAULT == mAdLastRvStatus) {
                            cResult = 3110;
                            log("首次激励广告请求中");
                        } else {
                            cResult = 3113;
                        }
                        break;
                    case 3:
                        cResult = 3140;
                        log("聚合广告加载成功，实际isReady是false");
                        break;
                    case 4:
                        cResult = 3150;
                        log("聚合广告刚加载失败，广告没有填充");
                        break;
                    case 5:
                        cResult = 3120;
                        log("激励广告正在播放中");
                        break;
                    case 6:
                        if (ismAdAutoLoaded()) {
                            cResult = 3130;
                            log("请求过于频繁，激励广告还没有发起新的请求");
                        } else {
                            cResult = 3131;
                            log("非自动请求广告模式下，激励没有请求下一个广告");
                        }
                        break;
                    case 8:
                        cResult = 3160;
                        log("上次状态为播放失败");
                        break;
                    default:
                        cResult = 3190;
                }
            } else {
                cResult = 0;
            }

        }
        if (ismAdAutoLoaded()) {
            loadRewardVideo(mActivity);
        }
        return cResult;
    }

    @Override
    public void loadRewardVideo(Activity mActivity, RewardAdLoadListener mRewardAdLoadListener) {
        if (mRewardAdLoadListener != null) {
            this.mRewardAdLoadListener = mRewardAdLoadListener;
        }
        isCompleteAdLoad = false;
        loadRewardVideo(mActivity);
    }


    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener mRewardAdLoadListener) {
        if (mRewardAdLoadListener != null) {
            this.mRewardAdLoadListener = mRewardAdLoadListener;
        }
    }


    @Override
    public int showRewardVideo(Activity mActivity, String scenes, RewardVideoStateListener mRewardVideoStateListener) {
        isCompleteAdLoad = false;
        if (mRewardVideoStateListener != null) {
            this.mRewardVideoStateListener = mRewardVideoStateListener;
        }
        return showRewardVideo(mActivity, scenes);
    }


    @Override
    public void clearRv() {
        iRvAd.clearRv();
    }


    @Override
    public void setRewardPlatformCode(String platformCode) {
        iRvAd.setRewardPlatformCode(platformCode);
    }


    @Override
    public void setRewardPlatformList(String adPlatformType, List<String> adPlatformCodes) {
        iRvAd.setRewardPlatformList(adPlatformType, adPlatformCodes);
    }

    private final RvManagerListener listener = new RvManagerListener() {

        @Override
        public void onRewardVideoRequest(String adUnitId, LtvBean mLtvBean, int tech) {
            requestTime = ToolsUtil.getElapsedRealtime();
            log("onRewardVideoRequest==是否自动加载广告:" + mAdAutoLoaded);
            mCurrentRvStatus = 2;
            AdsManager.instance().baseReport("task", "request", true, thinkingTaskArray(mLtvBean, "", "", adUnitId, tech, 0));

        }

        @Override
        public void onRewardVideoLoaded(String adUnitId, LtvBean mLtvBean, String scenes, int tech) {
            isCompleteAdLoad = true;
            long loadTime = ToolsUtil.getElapsedRealtime() - requestTime;
            log(adUnitId + "onRewardVideoLoaded分组===" + tech + "ecpm======" + mLtvBean.toString());
            mCurrentRvStatus = 3;
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_LOADED");
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoaded(mLtvBean);
            }
            AdsManager.instance().baseReport("task", "result", true, thinkingTaskArray(mLtvBean, "", "", scenes, tech, loadTime));

        }

        @Override
        public void onRewardVideoLoadedFailed(String adUnitId, LtvBean mLtvBean, int errorCode, String msg, String scenes, int tech) {
            long loadTime = ToolsUtil.getElapsedRealtime() - requestTime;
            isCompleteAdLoad = true;
            log(adUnitId + "onRewardVideoLoadedFailed");
            mCurrentRvStatus = 4;
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            String errorStr = "code:" + errorCode + "msg:" + msg;
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoadFailed(errorStr);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_FAILED");
            AdsManager.instance().baseReport("task", "result", false, thinkingTaskArray(mLtvBean, String.valueOf(errorCode), msg, scenes, tech, loadTime));

        }

        @Override
        public void onUserRewarded(String adUnitId, LtvBean mLtvBean, String scenes, int tech) {
            log(adUnitId + "激励广告下发奖励 onUserRewarded");
            Map<String, Object> map = new HashMap<>();
            boolean isUserRewarded = false;
            String transId = "";
            if (mLtvBean != null) {
                map = mLtvBean.getOtherArgs();
                if (map.containsKey("isReward")) {
                    isUserRewarded = (boolean) map.get("isReward");
                }
                if (map.containsKey("TransIdInfo")) {
                    transId = (String) map.get("TransIdInfo");
                }
            }
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onUserRewarded(transId);
            }
            long playTime = ToolsUtil.getElapsedRealtime() - openTime;
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "USER_REWARD");
            AdsManager.instance().baseReport("task", "rewardcplete", isUserRewarded, thinkingTaskArray(mLtvBean, "", "", scenes, tech, playTime));
            onDomainVerify();
        }

        @Override
        public void onRewardVideoInterrupt(String adUnitId, LtvBean mLtvBean, String scenes, int tech) {
            log(adUnitId + "onRewardVideoInterrupt");
            long playTime = ToolsUtil.getElapsedRealtime() - openTime;
            AdsManager.instance().baseReport("task", "adinterrupt", true, thinkingTaskArray(mLtvBean, scenes, tech, playTime));
        }

        @Override
        public void onRewardVideoShow(String adUnitId, LtvBean mLtvBean, String scenes, int tech) {
            log("onRewardVideoShow");
            openTime = ToolsUtil.getElapsedRealtime();
            mCurrentRvStatus = 5;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onOpen();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_OPEN");
            AdsManager.instance().baseReport("show", "impression", true, thinkingTaskArray(mLtvBean, "", "", scenes, tech, 0));
        }

        @Override
        public void onRewardVideoPlayFailed(String adUnitId, LtvBean mLtvBean, int errorCode, String msg, String scenes, int tech) {
            isCompleteAdLoad = true;
            long playTime = ToolsUtil.getElapsedRealtime() - requestTime;
            String strDesc = " code = " + errorCode + " msg = " + msg;
            log("onRewardVideoPlayFailed" + strDesc);
            mCurrentRvStatus = 8;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onPlayFailed(strDesc);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_PLAY_ERROR");
            AdsManager.instance().baseReport("task", "error", false, thinkingTaskArray(mLtvBean, String.valueOf(errorCode), msg, scenes, tech, playTime));
        }

        @Override
        public void onRewardVideoClick(String adUnitId, LtvBean mLtvBean, String scenes, int tech) {
            log("激励广告点击");
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClick();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLICK");
            AdsManager.instance().baseReport("click", "adclick", true, thinkingTaskArray(mLtvBean, "", "", scenes, tech, 0));

        }

        @Override
        public void onRewardVideoClose(String adUnitId, LtvBean mLtvBean, String scenes, int tech) {
            log("onRewardVideoClose");
            isCompleteAdLoad = true;
            long playTime = ToolsUtil.getElapsedRealtime() - openTime;
            mCurrentRvStatus = 6;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClose();
            }
            SplashManager.getInstance().resetLastAdTime();
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLOSE");
            AdsManager.instance().baseReport("task", "adclose", true, thinkingTaskArray(mLtvBean, scenes, tech, playTime));
        }

        @Override
        public void onAdUserLtv(LtvBean ltvBean, int tech) {
            log("onAdUserLtv ");
            ltvBean.setTech(String.valueOf(tech));
            AdsManager.instance().onUserLtvEvent(ltvBean);
        }
    };

    private String thinkingTaskArray(LtvBean ltvBean, String scenes, int tech, long playTime) {
        JSONArray array = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type", AdType);
            jsonObject.put("tech", String.valueOf(tech));
            if (!TextUtils.isEmpty(ltvBean.getNetworkName())) {
                jsonObject.put("ad_network_name", ltvBean.getNetworkName());
            }
            if (!TextUtils.isEmpty(ltvBean.getPolymericNetwork())) {
                jsonObject.put("polymeric_network", ltvBean.getPolymericNetwork());
            }
            if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) {
                jsonObject.put("instance_id", ltvBean.getAdUnitId());
            }
            if (!TextUtils.isEmpty(scenes)) {
                jsonObject.put("scenes", scenes);
            }
            jsonObject.put("back_num", ltvBean.getBackNum());
            if (playTime > 0) {
                jsonObject.put("duration", (float) (playTime / 1000.0f));
            }
            array.put(jsonObject);
        } catch (Exception e) {

        }
        return array.toString();
    }

    private String thinkingTaskArray(LtvBean ltvBean, String errorCode, String msg, String scenes, int tech, long playTime) {
        JSONArray array = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type", AdType);
            jsonObject.put("tech", String.valueOf(tech));
            if (!TextUtils.isEmpty(errorCode)) {
                jsonObject.put("errorcode", errorCode);
            }
            if (!TextUtils.isEmpty(msg)) {
                jsonObject.put("msg", msg);
            }

            if (!TextUtils.isEmpty(ltvBean.getAdNetworkType())) {
                jsonObject.put("mix_inser_type", ltvBean.getAdNetworkType());
            }
            if (!TextUtils.isEmpty(ltvBean.getNetworkName())) {
                jsonObject.put("ad_network_name", ltvBean.getNetworkName());
            }
            if (!TextUtils.isEmpty(ltvBean.getPolymericNetwork())) {
                jsonObject.put("polymeric_network", ltvBean.getPolymericNetwork());
            }
            if (!TextUtils.isEmpty(ltvBean.getAdUnitId())) {
                jsonObject.put("instance_id", ltvBean.getAdUnitId());
            }
            if (!TextUtils.isEmpty(ltvBean.getIsBid())) {
                jsonObject.put("is_bid", ltvBean.getIsBid());
            }
            if (!TextUtils.isEmpty(ltvBean.getUserId())) {
                jsonObject.put("user_id", ltvBean.getUserId());
            }

            if (!TextUtils.isEmpty(ltvBean.getLoadId())) {
                jsonObject.put("load_id", ltvBean.getLoadId());
            }
            if (ltvBean.getEcpm() > 0) {
                jsonObject.put("ecpm", ltvBean.getEcpm());
            }
            if (!TextUtils.isEmpty(ltvBean.getNetworkCode())) {
                jsonObject.put("network_code", ltvBean.getNetworkCode());
            }

            if (!TextUtils.isEmpty(ltvBean.getNetworkMsg())) {
                jsonObject.put("network_msg", ltvBean.getNetworkMsg());
            }
            if (ltvBean.getMediationType().equals("sigmob")) {
                Map<String, Object> map = ltvBean.getOtherArgs();
                if (map != null && map.containsKey("TransIdInfo")) {
                    jsonObject.put("transid_info", (String) map.get("TransIdInfo"));
                }
            }

            if (playTime > 0) {
                jsonObject.put("duration", (float) (playTime / 1000.0f));
            }
            if (!TextUtils.isEmpty(scenes)) {
                jsonObject.put("scenes", scenes);
            }
            if (ltvBean.getMediationType().equals("max")) {
                if (!mIsFlows) {
                    jsonObject.put("ad_duration", ltvBean.getAdDuration());
                } else {
                    jsonObject.put("ad_duration", 0L);
                }
            }
            array.put(jsonObject);
        } catch (Exception e) {

        }
        return array.toString();
    }

    private String thinkingTaskParams(String errors, int code, String tech, String scenes) {
        JSONArray array = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errors)) {
                jsonObject.put("errorcode", errors);
            }
            if (code != defaultCode) {
                jsonObject.put("code", code);
                jsonObject.put("code_sdk", String.valueOf(code));
            }
            if (!TextUtils.isEmpty(tech)) {
                jsonObject.put("tech", tech);
            }
            if (!TextUtils.isEmpty(scenes)) {
                jsonObject.put("scenes", scenes);
            }
            jsonObject.put("ad_type", AdType);
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        array.put(jsonObject);
        return array.toString();
    }

    List<String> playAdsIdList = new ArrayList<>();

    // Resolves the ad network hosts in the background and reports their addresses
    private void onDomainVerify() {
        if (isAdnRewardSwitch) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    JSONArray array = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cjs_dk", getDM(""));
                        jsonObject.put("cjs_bid_dk", getDM(""));
                        jsonObject.put("ks_dk", getDM(""));
                        jsonObject.put("bd_dk", getDM(""));
                        jsonObject.put("gdt_dk", getDM(""));
                    } catch (Exception e) {

                    }
                    array.put(jsonObject);
                    QQSDKAnalytics.instance().logTaskEvent("adn_network", array.toString());
                }
            };
            thread.start();
        }
    }

    private String getDM(String key) {
        try {
            String host = onDecryptStr(key);
            if (TextUtils.isEmpty(host)) return "";
            InetAddress[] addresses = InetAddress.getAllByName(host);
            for (InetAddress addr : addresses) {
                if (addr instanceof Inet4Address) {
                    return addr.getHostAddress();
                }
            }
            if (addresses.length > 0) {
                return addresses[0].getHostAddress();
            }
            return "0";
        } catch (Exception e) {
            return "";
        }
    }

    // Base64-decodes the given string; empty below API 26 or on failure
    private String onDecryptStr(String key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String str = "";
            Base64.Decoder decoder = Base64.getDecoder();
            try {
                byte[] bytes = decoder.decode(key);
                str = new String(bytes);
            } catch (Exception e) {
            }
            return str;
        }
        return "";
    }

}
