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

public class RvPlusWrapper extends AdParams implements INativeRv {
    //用于反射实现类类名
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.rewardad.RewardPlusImpl";

    public boolean mInitAdStates;
    // 是否自动加载
    private boolean mAdAutoLoaded = true;
    // 当前广告位标识
    private String mFlag = "";
    // 记录当前广告状态
    private int mCurrentRvStatus = 1;
    // 广告最后一次返回状态
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;
    /*反射得到的实现类*/
    private Class adClass = null;

    private long requestTime = 0, openTime = 0;
    private long mSystemOneLoadedTime;

    private boolean mIsFlows;



    private IRvAd iRvAd;

    private RewardAdLoadListener mRewardAdLoadListener;
    private RewardVideoStateListener mRewardVideoStateListener;

    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    public int getCurrentRvStatus() {
        return mCurrentRvStatus;
    }


    public RvPlusWrapper(String prefAdId, boolean isFlows, boolean autoLoaded) {
        this.mAdAutoLoaded = autoLoaded;
        init(prefAdId, isFlows, autoLoaded);
    }

    // 通过反射创建实现类
    private void init(String adId, boolean isFlows, boolean autoLoaded) {
        if (TextUtils.isEmpty(adId)) {
            log("激励广告ID不能为空");
            return;
        }
        try {
            adClass = Class.forName(INVOKE_CLASS_NAME);
            iRvAd = (IRvAd) adClass.newInstance();
        } catch (Exception e) {
            log("RawardImpl反射异常" + " Exception = " + e.toString());
            return;
        }
        if (iRvAd != null) {
            setAdType("reward");
            mInitAdStates = true;
            iRvAd.init(adId, autoLoaded);
            iRvAd.setRvManagerListener(listener);
            mIsFlows = isFlows;
            iRvAd.setIsFlowAd(mIsFlows);
        } else {
            log("RawardImpl is null");
        }
        String adnRewardSwitchInfo = QQSDKInit.instance().getRemoteValue(SDK_CFG_ADN_DOMAIN_SWITCH);
        if (QQSDKInit.instance().checkReady(adnRewardSwitchInfo)) {
            isAdnRewardSwitch = TextUtils.equals(adnRewardSwitchInfo, "1");
        }
    }

    /**
     * 动态更改实现类FLag值
     *
     * @param flag
     */
    @Override
    public void setFlag(String flag) {
        this.mFlag = flag;
        if (mInitAdStates) {
            iRvAd.setFlag(flag);
        }
    }

    @Override
    public String getFlag() {
        return mFlag;
    }


    @Override
    public double getLoadTime() {
        if (mInitAdStates) {
            return iRvAd.getLoadTime();
        }
        return 0;
    }

    /**
     * 获取系统一次加载成功点
     *
     * @return 系统一次加载成功时间点
     */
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

    /**
     * 广告是否储备成功
     *
     * @return true OK , false Error
     */
    @Override
    public boolean isOKState() {
        if (mInitAdStates) {
            return iRvAd.isOKState();
        }
        return false;
    }

    /**
     * 设置广告分组
     *
     * @param groupId 分组id
     */
    @Override
    public void setAdsGroup(int groupId) {
        if (mInitAdStates) {
            iRvAd.setAdsGroup(groupId);
        }
    }

    /**
     * 获取不同平台eCPM最高的ECPM（激励广告）
     *
     * @return Max eCPM
     */
    @Override
    public double getMaxAdECpm() {
        if (mInitAdStates) {
            return iRvAd.getMaxAdECpm();
        }
        return 0;
    }

    /**
     * 获取不同平台eCPM 最低的ECPM（激励广告）
     *
     * @return min eCPM
     */
    @Override
    public double getAdRvMinECpm() {
        if (mInitAdStates) {
            return iRvAd.getAdRvMinECpm();
        }
        return 0;
    }

    /**
     * 获取到当前广告缓存列表
     *
     * @return list
     */
    @Override
    public List<LtvBean> getAdInfoList() {
        return iRvAd.getAdInfoList();
    }

    @Override
    public void loadRewardVideo(Activity activity) {
        log("加载激励广告..." + mFlag);
        if (mInitAdStates) {
            iRvAd.loadRv(activity);
        } else {
            log("广告接入异常..");
        }
    }

    @Override
    public int showRewardVideo(Activity activity, String scene) {
        if (mInitAdStates && isOKState()) {
            mSystemOneLoadedTime = 0;
            AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("",1,String.valueOf(iRvAd.group()),scene));
            iRvAd.showRV(activity, scene);
            playAdsIdList.add(iRvAd.getAdLoadId());
            return 1;
        }
        if (ismAdAutoLoaded()) {
            loadRewardVideo(activity);
        }
        return 0;
    }

    @Override
    public void loadRewardVideo(Activity activity, RewardAdLoadListener mRewardAdLoadListener) {
        if (mRewardAdLoadListener != null) {
            this.mRewardAdLoadListener = mRewardAdLoadListener;
        }
        loadRewardVideo(activity);
    }

    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener mRewardAdLoadListener) {
        if (mRewardAdLoadListener != null) {
            this.mRewardAdLoadListener = mRewardAdLoadListener;
        }
    }

    @Override
    public int showRewardVideo(Activity activity, String scene, RewardVideoStateListener mRewardVideoStateListener) {
        if (mRewardVideoStateListener != null) {
            this.mRewardVideoStateListener = mRewardVideoStateListener;
        }
        return showRewardVideo(activity, scene);
    }




    private final RvManagerListener listener = new RvManagerListener() {
        @Override
        public void onRewardVideoRequest(String adPlatformName, LtvBean ltvBean, int tech) {
            requestTime = ToolsUtil.getElapsedRealtime();
            mCurrentRvStatus = 2;
            AdsManager.instance().baseReport("task", "request", true, thinkingTaskArray(ltvBean, "","", adPlatformName, tech, 0L));
        }

        @Override
        public void onRewardVideoLoaded(String vendor, LtvBean ltvBean, String scene, int tech) {
            long task_ecpm = ToolsUtil.getElapsedRealtime() - requestTime;
            mCurrentRvStatus = 3;
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_LOADED");
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoaded(ltvBean);
            }
            AdsManager.instance().baseReport("task", "result", true, thinkingTaskArray(ltvBean, "","", scene, tech, task_ecpm));
        }

        @Override
        public void onUserRewarded(String vendor, LtvBean ltvBean, String scene, int tech) {
            boolean isReward = false;
            HashMap<String, Object> map = new HashMap<>();
            String transId="";
            if (ltvBean != null){
                Map<String, Object> otherArgs = ltvBean.getOtherArgs();
                if (otherArgs.containsKey("isReward")){
                    isReward = (boolean) otherArgs.get("isReward");
                }
                if (otherArgs.containsKey("TransIdInfo")){
                    transId = (String) otherArgs.get("TransIdInfo");
                }
            }
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onUserRewarded(transId);
            }
            long completeTime = ToolsUtil.getElapsedRealtime() - openTime;
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "USER_REWARD");
            AdsManager.instance().baseReport("task", "rewardcplete", isReward, thinkingTaskArray(ltvBean, "","", scene, tech, completeTime));
            onDomainVerify();
        }

        @Override
        public void onRewardVideoInterrupt(String vendor, LtvBean ltvBean, String scene, int tech) {
            log(vendor + "onRewardVideoInterrupt");
            long completeTime = ToolsUtil.getElapsedRealtime() - openTime;
            AdsManager.instance().baseReport("task", "adinterrupt", true, thinkingTaskArray(ltvBean, scene, tech, completeTime));
        }

        @Override
        public void onRewardVideoLoadedFailed(String vendor, LtvBean ltvBean, int code, String msg, String scene, int tech) {
            long task_ecpm = ToolsUtil.getElapsedRealtime() - requestTime;
            mCurrentRvStatus = 4;
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            String codeMsg = "code:" + code + "msg:" + msg;
            if (mRewardAdLoadListener != null) {
                mRewardAdLoadListener.onLoadFailed(codeMsg);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_FAILED");
            AdsManager.instance().baseReport("task", "result", false, thinkingTaskArray(ltvBean, String.valueOf(code), msg, scene, tech, task_ecpm));
        }

        @Override
        public void onRewardVideoShow(String vendor, LtvBean ltvBean, String scene, int tech) {
            openTime = ToolsUtil.getElapsedRealtime();
            mCurrentRvStatus = 5;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onOpen();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_OPEN");
            AdsManager.instance().baseReport("show","impression", true, thinkingTaskArray(ltvBean, "","", scene, tech, 0L));
        }

        @Override
        public void onRewardVideoPlayFailed(String vendor, LtvBean ltvBean, int code, String msg, String scene, int tech) {
            long completeTime = ToolsUtil.getElapsedRealtime() - requestTime;
            String codeMsg = " code = " + code + " msg = " + msg;
            mCurrentRvStatus = 8;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onPlayFailed(codeMsg);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_PLAY_ERROR");
            AdsManager.instance().baseReport("task", "error", false, thinkingTaskArray(ltvBean, String.valueOf(code), msg, scene, tech, completeTime));
        }

        @Override
        public void onRewardVideoClick(String vendor, LtvBean ltvBean, String scene, int tech) {
            log("激励广告点击");
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClick();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLICK");
            AdsManager.instance().baseReport("click","adclick", true, thinkingTaskArray(ltvBean, "","", scene, tech, 0L));
        }

        @Override
        public void onRewardVideoClose(String vendor, LtvBean ltvBean, String scene, int tech) {
            long completeTime = ToolsUtil.getElapsedRealtime() - openTime;
            mCurrentRvStatus = 6;
            if (mRewardVideoStateListener != null) {
                mRewardVideoStateListener.onClose();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "REWARD_CLOSE");
            AdsManager.instance().baseReport("task","adclose", true, thinkingTaskArray(ltvBean, scene, tech, completeTime));
        }

        @Override
        public void onAdUserLtv(LtvBean ltvBean, int tech) {
            ltvBean.setTech(String.valueOf(tech));
            AdsManager.instance().onUserLtvEvent(ltvBean);
        }
    };

    /**
     * 清除激励广告
     */
    @Override
    public void clearRv() {
        if (mInitAdStates) {
            iRvAd.clearRv();
        }
    }

    /**
     * 设置平台对应的激励广告id
     *
     * @param rewardPlatformId 激励广告id
     */
    @Override
    public void setRewardPlatformCode(String rewardPlatformId) {
        iRvAd.setRewardPlatformCode(rewardPlatformId);
    }

    /**
     * 设置平台对应存在的激励广告集合
     *
     * @param rewardPlatformList 激励id列表
     */
    @Override
    public void setRewardPlatformList(String platformName, List<String> rewardPlatformList) {
        iRvAd.setRewardPlatformList(platformName, rewardPlatformList);
    }

    /**
     * 更新过期的广告列表
     */
    @Override
    public void updateExpiredAdList() {
        iRvAd.updateExpiredAdList();
    }

    private String thinkingTaskArray(LtvBean bean, String errorCode, int tech, long completeTime) {
        JSONArray mThinkingTaskArray = new JSONArray();
        JSONObject mThinkingTaskArgs = new JSONObject();
        try {
            mThinkingTaskArgs.put("ad_type", AdType);
            mThinkingTaskArgs.put("tech", String.valueOf(tech));
            if (!TextUtils.isEmpty(bean.getNetworkName())) {
                mThinkingTaskArgs.put("ad_network_name", bean.getNetworkName());
            }
            if (!TextUtils.isEmpty(bean.getPolymericNetwork())) {
                mThinkingTaskArgs.put("polymeric_network", bean.getPolymericNetwork());
            }
            if (!TextUtils.isEmpty(bean.getAdUnitId())) {
                mThinkingTaskArgs.put("instance_id", bean.getAdUnitId());
            }
            if (completeTime > 0) {
                mThinkingTaskArgs.put("duration", (float) (completeTime) / 1000);
            }
            mThinkingTaskArray.put(mThinkingTaskArgs);
        } catch (Exception e) {
        }
        return mThinkingTaskArray.toString();
    }

    private String thinkingTaskArray(LtvBean bean, String errorCode, String errorMsg, String scene, int tech, long completeTime) {
        JSONArray mThinkingTaskArray = new JSONArray();
        JSONObject mThinkingTaskArgs = new JSONObject();
        try {
            mThinkingTaskArgs.put("ad_type", AdType);
            mThinkingTaskArgs.put("tech", String.valueOf(tech));
            if (!TextUtils.isEmpty(errorCode)) {
                mThinkingTaskArgs.put("errorcode", errorCode);
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                mThinkingTaskArgs.put("msg", errorMsg);
            }
            if (!TextUtils.isEmpty(bean.getNetworkName())) {
                mThinkingTaskArgs.put("ad_network_name", bean.getNetworkName());
            }
            if (!TextUtils.isEmpty(bean.getPolymericNetwork())) {
                mThinkingTaskArgs.put("polymeric_network", bean.getPolymericNetwork());
            }
            if (!TextUtils.isEmpty(bean.getAdUnitId())) {
                mThinkingTaskArgs.put("instance_id", bean.getAdUnitId());
            }
            if (!TextUtils.isEmpty(bean.getIsBid())) {
                mThinkingTaskArgs.put("is_bid", bean.getIsBid());
            }
            if (!TextUtils.isEmpty(bean.getUserId())) {
                mThinkingTaskArgs.put("user_id", bean.getUserId());
            }
            if (!TextUtils.isEmpty(bean.getLoadId())) {
                mThinkingTaskArgs.put("load_id", bean.getLoadId());
            }
            if (bean.getEcpm() > 0) {
                mThinkingTaskArgs.put("ecpm", bean.getEcpm());
            }
            if (!TextUtils.isEmpty(bean.getNetworkCode())) {
                mThinkingTaskArgs.put("network_code", bean.getNetworkCode());
            }
            if (!TextUtils.isEmpty(bean.getNetworkMsg())) {
                mThinkingTaskArgs.put("network_msg", bean.getNetworkMsg());
            }
            if (bean.getMediationType().equals("sigmob")){
                Map<String, Object> otherArgs = bean.getOtherArgs();
                if (otherArgs != null && otherArgs.containsKey("TransIdInfo")){
                    mThinkingTaskArgs.put("transid_info", (String) otherArgs.get("TransIdInfo"));
                }
            }
            if (completeTime > 0) {
                mThinkingTaskArgs.put("duration", (float) (completeTime) / 1000);
            }
            if (!TextUtils.isEmpty(scene)) {
                mThinkingTaskArgs.put("scenes", scene);
            }
            if (bean.getMediationType().equals("max")) {
                if (!mIsFlows) {
                    mThinkingTaskArgs.put("ad_duration", bean.getAdDuration());
                } else {
                    mThinkingTaskArgs.put("ad_duration", 0L);
                }
            }
            mThinkingTaskArray.put(mThinkingTaskArgs);
        } catch (Exception e) {
        }
        return mThinkingTaskArray.toString();
    }

    private String thinkingTaskParams(String msg, int code, String tech, String scene) {
        JSONArray mThinkingTaskArray = new JSONArray();
        JSONObject mThinkingTaskArgs = new JSONObject();
        try {
            if (!TextUtils.isEmpty(msg))
                mThinkingTaskArgs.put("errorcode", msg);
            if (code != defaultCode) {
                mThinkingTaskArgs.put("code", code);
                mThinkingTaskArgs.put("code_sdk", String.valueOf(code));
            }
            if (!TextUtils.isEmpty(tech)) {
                mThinkingTaskArgs.put("tech", tech);
            }
            if (!TextUtils.isEmpty(scene)) {
                mThinkingTaskArgs.put("scenes", scene);
            }
            mThinkingTaskArgs.put("ad_type", AdType);
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        mThinkingTaskArray.put(mThinkingTaskArgs);
        return mThinkingTaskArray.toString();
    }

    /* 广告平台域名解析上报开关 */
    public static final String SDK_CFG_ADN_DOMAIN_SWITCH = "sdk_cfg_adn_domain_switch";
    private boolean isAdnRewardSwitch = true;

    private void onDomainVerify() {

        if (isAdnRewardSwitch) {
            new Thread() {
                @Override
                public void run() {
                    JSONArray array = new JSONArray();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("cjs_dk", getDM(""));
                        object.put("cjs_bid_dk", getDM(""));
                        object.put("ks_dk", getDM(""));
                        object.put("bd_dk", getDM(""));
                        object.put("gdt_dk", getDM(""));
                    } catch (Exception ignored) {
                    }
                    array.put(object);
                    QQSDKAnalytics.instance().logTaskEvent("adn_network", array.toString());
                }
            }.start();
        }
    }

    private String getDM(String domain) {
        try {
            domain = onDecryptStr(domain);
            if (TextUtils.isEmpty(domain)) {
                return "";
            }
            InetAddress[] addresses = InetAddress.getAllByName(domain);
            for (InetAddress ipV4Address : addresses) {
                if (ipV4Address instanceof Inet4Address) {
                    return ipV4Address.getHostAddress();
                }
            }
            if (addresses.length > 0) {
                return addresses[0].getHostAddress();
            } else {
                return "0";
            }
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * @param str Base64 字符串
     * @return 解码结果
     */
    private String onDecryptStr(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.Decoder decoder = Base64.getDecoder();
            try {
                byte[] textByte = decoder.decode(str);
                return new String(textByte);
            } catch (Exception ignored) {
                return "";
            }
        }
        return "";
    }

    List<String> playAdsIdList = new ArrayList<>();


    @Override
    public boolean isCompleteAdLoad() {
        return false;
    }
}
