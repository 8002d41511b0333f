/*
 * Runs a single shared rewarded-video loader through a three-stage waterfall and handles showing
 * its ads. init picks the ad unit, the eCPM group bounds, the poll count and the poll interval
 * from A/B results and remote config, then creates the one RvPlusWrapper that every load, show and
 * query goes through. Each load asks ClcWhichGroup for a group number based on the stage in
 * iRunInWhere. The shared load listener then moves the stage on: a floor load, then a group
 * matched to the floor eCPM, then timed polls one group above the best cached eCPM, driven by a
 * main-looper Handler. init must run first; before it, loadReward only logs and showRv returns
 * 3100.
 */
package com.qq.control.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qq.control.Interface.IRvCommon;
import com.qq.control.Interface.RewardAdLoadListener;
import com.qq.control.Interface.RewardVideoStateListener;
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKInit;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 激励视频瀑布流加载类
 * 1，底价组：初始按底价组加载广告，记录其eCpm
 * 2，真实组：根据底价组eCpm所在的价值区间选组请求
 * 3，进阶轮询：按缓存里的最高eCpm，定时向更高一档的组请求
 */

public class WaterfallsFlowRvPlusManager extends AdParams implements IRvCommon {

    /**
     * A/B key read in init; result b switches to the second reward ad unit and lets remote config
     * replace the group bounds.
     */
    public static final String SDK_REWARD_PLACEMENT_ID = "sdk_reward_placement_id";
    /**
     * Remote config key for a JSON object whose S6 to S2 fields replace the group lower bounds
     * under A/B result b.
     */
    public static final String SDK_CFG_REWARD_GROUP_INFO = "sdk_cfg_reward_group_info";
    /**
     * A/B key for how many timed polls run per cycle: a gives 5, b 3, c 1, d 0.
     */
    public static final String SDK_WATERFALL_MAX_LOOP = "sdk_waterfall_loop_count";
    /**
     * A/B key for the seconds between polls: a gives 10, b 5, c 0 (which turns polling off); any
     * other result leaves loopInterval as it is.
     */
    public static final String SDK_REWARD_LOOP_INTERVAL = "sdk_reward_loop_interval";

    private RewardAdLoadListener mLoadCallBack;
    private RewardVideoStateListener mRewardVideoStateCallBack;

    /**
     * Stage values stored in iRunInWhere and read by the load listener and ClcWhichGroup; init
     * also reuses STOP, DIP, LOOP and LOOP_PRO as the plain poll counts 0, 1, 3 and 5.
     */
    static class RunInWhere {
        private static final int RunInWhere_STOP = 0;
        private static final int RunInWhere_DIP = 1;
        private static final int RunInWhere_DIP_REAL = 2;
        private static final int RunInWhere_LOOP = 3;
        private static final int RunInWhere_LOOP_REAL = 4;
        private static final int RunInWhere_LOOP_PRO = 5;
        private static final int RunInWhere_PLAYING = 100;
        private static final int RunInWhere_NO_ADS = 101;
    }

    /**
     * Group passed to the wrapper on each load: 0 for floor-type requests, 1 to 6 for the eCPM
     * ranges from getValueRange.
     */
    private int iRunWhichGroup = 0;   //当前正在请求的组
    /**
     * Current waterfall stage; 0 (STOP) means polling has ended.
     */
    private int iRunInWhere = 0;
    /**
     * Starts false, so TimerStart schedules nothing until setIsRvLoop(true) is called.
     */
    private boolean bLoop = false;
    private Handler mHandler;
    /**
     * Activity from the last loadReward, reused by loads that the Handler and the listeners start.
     */
    private WeakReference<Activity> mRefAct;
    private long lastShowTime = 0;
    /**
     * Set to the wrapper's ecpm() after every successful load, not just floor loads; a failed load
     * leaves it unchanged.
     */
    private double adDIPECpm = 0;         //底价组的接口价值
    /**
     * eCPM that a poll load is based on; ClcWhichGroup requests one range above it.
     */
    private double adLoopProECpm = 0;     //进阶组的接口价值
    private RvPlusWrapper nowLoadRV;
    /**
     * Polls per cycle; init overwrites it from the A/B result.
     */
    private int TIMER_MAX = 5;      //最大轮询次数
    /**
     * Polls left in the current cycle; TimerStart decrements it and TimerStop refills it to
     * TIMER_MAX.
     */
    private int iTimerRunWhere = -1;

    //价值区间下限
    private int group_S6 = 80;
    /**
     * The bounds must stay ascending, S6 < S5 < S4 < S3 < S2, for getValueRange to rank correctly;
     * remote config replaces them only under A/B result b.
     */
    private int group_S5 = 200;
    private int group_S4 = 400;
    private int group_S3 = 900;
    private int group_S2 = 1800;

    private boolean mInitAdStates;
    /**
     * True from each loadReward call until that load succeeds or fails, or until playback fails;
     * showRv reads it so it won't start a second request.
     */
    private boolean mAdIsLoading = false;
    /**
     * This class only ever sets it to LAST_NO_FILL, on a load failure, so showRv returns 3110 only
     * until the first failure.
     */
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;          //最近一次广告状态
    private boolean mAdAutoLoaded = true;               //是否自动加载广告

    private CommonConstants.ABNums mAdsMaxLoopAB;
    private CommonConstants.ABNums mAdsLoopIntervalAB;

    /**
     * Must be true for timed polling to run.
     */
    public void setIsRvLoop(boolean loop) { this.bLoop = loop; }

    /**
     * Class initialization creates the single instance on the first getInstance call.
     */
    private static final class OmHolder {
        private static final WaterfallsFlowRvPlusManager INSTANCE = new WaterfallsFlowRvPlusManager();
    }

    public static WaterfallsFlowRvPlusManager getInstance() {
        return OmHolder.INSTANCE;
    }

    @Override
    public void init() {

        setAdType("reward");

        //根据AB结果选择广告位
        String rewardAdCode = Util_CommPrefers.getAdRewardId();
        // The default a keeps the first ad unit from getAdRewardId.
        CommonConstants.ABNums AdsRangeAB = QQSDKAds.instance().getAdsAB(SDK_REWARD_PLACEMENT_ID, CommonConstants.ABNums.a);

        log("WaterfallsFlowRvPlusManager 激励广告价值区间 AdsRangeAB  = " + AdsRangeAB);

        if (AdsRangeAB == CommonConstants.ABNums.b) {
            rewardAdCode = Util_CommPrefers.getAdRewardId1();

            String show_reward_group = QQSDKInit.instance().getRemoteValue(SDK_CFG_REWARD_GROUP_INFO);
            // If the config isn't ready or the JSON fails to parse, the field defaults (80, 200,
            // 400, 900, 1800) stay; keys missing from valid JSON fall back to the smaller optInt
            // defaults.
            if (QQSDKInit.instance().checkReady(show_reward_group)) {
                try {
                    JSONObject jsonObject = new JSONObject(show_reward_group);
                    group_S6 = jsonObject.optInt("S6", 50);
                    group_S5 = jsonObject.optInt("S5", 100);
                    group_S4 = jsonObject.optInt("S4", 200);
                    group_S3 = jsonObject.optInt("S3", 500);
                    group_S2 = jsonObject.optInt("S2", 1000);

                    log("WaterfallsFlowRvPlusManager 激励广告config配置  group_S6 = " + group_S6 + " group_S5 = " + group_S5 + " group_S4 = " + group_S4 +
                            " group_S3 = " + group_S3 + " group_S2 = " + group_S2);
                } catch (Exception e) {
                }
            }
            log("WaterfallsFlowRvPlusManager 激励广告config配置  = " + show_reward_group);
        }

        //根据广告位，创建广告加载类
        nowLoadRV = new RvPlusWrapper(rewardAdCode, true, false);
        nowLoadRV.setFlag("1");

        // The first load after init is a floor load with eCPM 0, so ClcWhichGroup requests group
        // 0.
        iRunInWhere = RunInWhere.RunInWhere_DIP;                    //初始化就加载一个缓存广告
        adDIPECpm = 0;
        iTimerRunWhere = TIMER_MAX;

        if (mHandler == null) {
            // Message 0 is the poll tick; each tick starts a load at whatever stage is set,
            // normally LOOP_PRO.
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    loadReward(mRefAct.get(), null);
                    return false;
                }
            });
        }
        mInitAdStates = true;

        //将广告池 轮训次数 赋值
        mAdsMaxLoopAB = QQSDKAds.instance().getAdsAB(SDK_WATERFALL_MAX_LOOP, CommonConstants.ABNums.a);
        // Replaces the TIMER_MAX set above; an A/B value outside a to d leaves the default 5.
        switch (mAdsMaxLoopAB) {
            case a:
                iTimerRunWhere = RunInWhere.RunInWhere_LOOP_PRO;
                TIMER_MAX = RunInWhere.RunInWhere_LOOP_PRO;
                break;
            case b:
                iTimerRunWhere = RunInWhere.RunInWhere_LOOP;
                TIMER_MAX = RunInWhere.RunInWhere_LOOP;
                break;
            case c:
                iTimerRunWhere = RunInWhere.RunInWhere_DIP;
                TIMER_MAX = RunInWhere.RunInWhere_DIP;
                break;
            case d:
                iTimerRunWhere = RunInWhere.RunInWhere_STOP;
                TIMER_MAX = RunInWhere.RunInWhere_STOP;
                break;
        }

        //设置广告轮询的时间间隔
        log("激励sdk_waterfall_loop_count ...." + mAdsMaxLoopAB + " 轮询次数 = " + TIMER_MAX);
        mAdsLoopIntervalAB = QQSDKAds.instance().getAdsAB(SDK_REWARD_LOOP_INTERVAL, CommonConstants.ABNums.a);
        if (mAdsLoopIntervalAB == CommonConstants.ABNums.a) {
            loopInterval = 10;
        } else if (mAdsLoopIntervalAB == CommonConstants.ABNums.b) {
            loopInterval = 5;
        } else if (mAdsLoopIntervalAB == CommonConstants.ABNums.c) {
            loopInterval = 0;
        }
        log("sdk_reward_loop_interval ab结果 == " + mAdsLoopIntervalAB + " 间隔时间 = " + loopInterval + "秒");
    }

    @Override
    public void setAdAutoLoaded(boolean auto) {
        mAdAutoLoaded = auto;
        Util_Loggers.LogE("setAdAutoLoaded 激励Plus设置自动加载...status = " + mAdAutoLoaded);
    }

    @Override
    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    /**
     * Every load, whether started by a caller or internally, uses the internal listener so the
     * stage machine sees its result. The group comes from ClcWhichGroup, using the last loaded
     * eCPM. The loading flag is set even when init hasn't run.
     */
    @Override
    public void loadReward(Activity activity, RewardAdLoadListener loadListener) {
        mAdIsLoading = true;

        if (mInitAdStates) {

            mRefAct = new WeakReference<Activity>(activity);
            if (nowLoadRV != null) {
                iRunWhichGroup = ClcWhichGroup(adDIPECpm);
                nowLoadRV.setAdsGroup(iRunWhichGroup);
                nowLoadRV.loadRewardVideo(activity, rewardAdLoadListener);
            } else
                log("不应该进入这个判断..");
        } else
            log("不应该进入这个判断..mInitAdStates == false");
    }

    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener) {
        this.mLoadCallBack = rewardAdLoadListener;
    }

    /**
     * Returns 1 when the wrapper shows an ad, and in that case skips the ready report. Other
     * codes: 3100 before init, 3199 within 1000 ms of the last accepted show, 3110 or 3113 while a
     * load is pending, and 3140 or 3150 from getErrorCode, which also restarts the waterfall at
     * the floor stage.
     */
    @Override
    public int showRv(Activity activity, String placementId, RewardVideoStateListener listener) {
        Util_Loggers.LogE("激励广告触发...");
        this.mRewardVideoStateCallBack = listener;

        // The trigger report goes out on every call, including throttled calls and calls before
        // init.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("ad_type", AdType);
            object.put("scenes", placementId);
            array.put(object);
            AdsManager.instance().baseReport("task", "trigger", true, array.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg ===== " + e.getMessage());
        }

        int iCode = 0;

        if (mInitAdStates) {
            long curTime = ToolsUtil.getElapsedRealtime();
            long intervalTime = curTime - lastShowTime;
            // lastShowTime only moves when a show passes this check, so rapid repeats keep being
            // measured from the last accepted show.
            if (intervalTime < 1000) {
                log("请求频繁...3199");
                iCode = 3199;
            } else {                        //真正触发广告
                lastShowTime = curTime;

                iCode = nowLoadRV.showRewardVideo(activity, placementId, rewardVideoStateListener);
                if (iCode == 1) {
                    return iCode;
                } else {
                    // No new request while one is pending; its result will still reach the
                    // internal listener.
                    if (mAdIsLoading) {
                        log("激励 广告池无广告且广告正在请求中,不发起广告请求...");
                        if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT){
                            iCode = 3110;
                        }else{
                            iCode = 3113;
                        }

                    } else {                //加载失败了，重新进入底价逻辑
                        log("激励广告池无广告且广告加载失败了,发起广告请求...");
                        iCode = getErrorCode();
                        iRunInWhere = RunInWhere.RunInWhere_DIP;
                        loadReward(activity, null);
                    }
                }
            }

        } else {
            iCode = 3100;
        }

        // The ready report carries the final code for every path that doesn't return 1.
        JSONArray array2 = new JSONArray();
        JSONObject object2 = new JSONObject();
        try {
            object2.put("ad_type", AdType);
            object2.put("tech", "");
            object2.put("code", iCode);
            object2.put("scenes", placementId);
            object2.put("code_sdk", String.valueOf(iCode));
            array2.put(object2);
            AdsManager.instance().baseReport("task", "ready", false, array2.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
        }

        return iCode;
    }

    /**
     * Returns 3140 when the cache holds ads with a positive eCPM but the wrapper reports none
     * usable, and 3150 otherwise.
     */
    private int getErrorCode(){

        int iCode;
        double adMaxECpm = nowLoadRV.getMaxAdECpm();
        boolean OkState = nowLoadRV.isOKState();

        if (adMaxECpm > 0 && !OkState){
            iCode = 3140;
        }else{
            iCode = 3150;
        }
        return iCode;
    }

    /**
     * Removing message 0 cancels a pending poll, and the refilled counter gives the next cycle its
     * full TIMER_MAX polls.
     */
    private void TimerStop() {
        iTimerRunWhere = TIMER_MAX;
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
    }

    private long loopInterval = 5;//定时器时间秒
    /**
     * Schedules the next poll after loopInterval seconds and uses up one count. With TIMER_MAX 5
     * the counter is reset to 5 and then goes 4, 3, 2, 1, 0 across five scheduled polls; the sixth
     * call drops it to -1 and sets the stage to STOP. With TIMER_MAX 0, no poll is ever scheduled.
     */
    private void TimerStart() {
        if (bLoop && loopInterval != 0) {

            double ecpm = getAdRvMaxECpm();

            // With nothing cached there is no eCPM to climb from, so no poll is scheduled; the
            // zeroed counter makes the next call stop unless a reset comes first.
            if (ecpm <= 0) {
                iTimerRunWhere = 0;
                log("Flood washed away the Dragon King Temple come back come go TimerStop...");
                return;
            }

            if (--iTimerRunWhere < 0) {
                iRunInWhere = 0;
                log("Flood washed away the Dragon King Temple come back come go结束...");
                return;
            } else {
                log("Flood washed away the Dragon King Temple come back come go进阶逻辑次数  = " + iTimerRunWhere + " 当前缓存最大eCpm = " + adDIPECpm);
            }
            // Clearing first keeps at most one poll pending.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, loopInterval * 1000);
        }
    }

    /**
     * Load listener shared by all loads. It passes each result to the listener from
     * setRewardAdLoadListener, then moves the stage on.
     */
    RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
        @Override
        public void onLoaded(LtvBean ltvBean) {

            mAdIsLoading = false;
            if (mLoadCallBack != null)
                mLoadCallBack.onLoaded(ltvBean);

            // For example, with the default bounds a floor ad at 450 makes the next DIP_REAL load
            // request group 3 (at least 400, below 900).
            adDIPECpm = nowLoadRV.ecpm();
            switch (iRunInWhere) {
                case RunInWhere.RunInWhere_DIP:
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;          //底价完成，真实组尝试
                    loadReward(mRefAct.get(), null);
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    //真实组完成，进阶轮询
                    adLoopProECpm = adDIPECpm;
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();

                    break;

                case RunInWhere.RunInWhere_LOOP:                          //先不管
                    break;

                // Each poll result re-reads the best cached eCPM, so the next poll aims one group
                // above it.
                case RunInWhere.RunInWhere_LOOP_PRO:
                    adLoopProECpm = getAdRvMaxECpm();
                    TimerStart();
                    break;

                case RunInWhere.RunInWhere_LOOP_REAL:
                    break;
            }
        }

        @Override
        public void onLoadFailed(String msg) {
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            mAdIsLoading = false;
            if (mLoadCallBack != null)
                mLoadCallBack.onLoadFailed(msg);

            // A failed floor load still tries the real group, using the previous adDIPECpm; after
            // init that is 0, which gives group 6. Any stage not listed here leaves polling as it
            // is.
            switch (iRunInWhere) {
                case RunInWhere.RunInWhere_DIP:
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    loadReward(mRefAct.get(), null);
                    log("探底失败,去探底真实组  group =======" + iRunWhichGroup);
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    log("探底真实组失败,去进阶轮询  group =======" + iRunWhichGroup);
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_PRO:
                    log("进阶轮询失败,继续尝试进阶  group =======" + iRunWhichGroup);
                    TimerStart();
                    break;
            }
        }
    };

    RewardVideoStateListener rewardVideoStateListener = new RewardVideoStateListener() {
        @Override
        public void onOpen() {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onOpen();
        }

        @Override
        public void onPlayFailed(String error) {

            mAdIsLoading = false;
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onPlayFailed(error);

            // A failed show restarts the waterfall at the floor stage.
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadReward(mRefAct.get(), null);
        }

        @Override
        public void onClick() {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onClick();
        }

        @Override
        public void onComplete(String adInfo) {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onComplete(adInfo);
        }

        @Override
        public void onUserRewarded(String adInfo) {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onUserRewarded(adInfo);
        }

        // A close cancels any pending poll. With no usable ad, the waterfall restarts from the
        // floor. Otherwise nothing loads when at least 3 ads are cached and the cheapest is in
        // group 1 (default 1800 or more); any other case starts a poll cycle at once, one group
        // above the best cached eCPM.
        @Override
        public void onClose() {
            if (mRewardVideoStateCallBack != null)
                mRewardVideoStateCallBack.onClose();

            log("广告关闭");
            TimerStop();

            boolean bOkStates = ismRvLoadStates();
            if (!bOkStates) {
                log("激励无可用广告 正常按照探价组，真实组，进阶轮询逻辑进行请求");
                iRunInWhere = RunInWhere.RunInWhere_DIP;
                loadReward(mRefAct.get(), null);
            } else {

                int adsNum = getAdInfoList().size();
                int iLocalEcpmRange = getValueRange(getAdRvMinECpm());

                if (adsNum >= 3 && iLocalEcpmRange == 1) {
                    log("激励当广告池3个广告，最底价符合S1的价值区间，则不请求广告");
                } else {
                    log("激励缓存池有广告,据广告池里最高eCpm直接发起进阶轮询请求");
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    iTimerRunWhere = TIMER_MAX;
                    adLoopProECpm = getAdRvMaxECpm();
                    loadReward(mRefAct.get(), null);
                }
            }

        }
    };

    /**
     * Maps the stage to a group and also stores it in iRunWhichGroup. DIP, LOOP and NO_ADS use 0.
     * LOOP_PRO moves up one group from adLoopProECpm: with the defaults a best eCPM of 950 is
     * group 2, so it requests group 1, and group 1 stays 1. STOP and PLAYING keep the previous
     * group.
     */
    private int ClcWhichGroup(double ecpm) {
        switch (iRunInWhere) {
            case RunInWhere.RunInWhere_DIP:
            case RunInWhere.RunInWhere_LOOP:
            case RunInWhere.RunInWhere_NO_ADS:
                iRunWhichGroup = 0;
                break;

            case RunInWhere.RunInWhere_DIP_REAL:
                iRunWhichGroup = getValueRange(ecpm);
                break;

            case RunInWhere.RunInWhere_LOOP_PRO:
                iRunWhichGroup = getValueRange(adLoopProECpm);
                log("激励轮询");
                if (1 < iRunWhichGroup && iRunWhichGroup <= 6)
                    iRunWhichGroup -= 1;
                break;

            case RunInWhere.RunInWhere_LOOP_REAL:
                iRunWhichGroup = getValueRange(ecpm);
                break;
        }
        return iRunWhichGroup;
    }

    /**
     * Returns 1 for eCPM at or above S2, stepping down to 5 for at least S6, and 6 for 0 up to S6.
     * It returns 0 only for negative or NaN values. With the defaults, 250 gives 4 (at least 200,
     * below 400).
     */
    private int getValueRange(double eCpm){
        return (eCpm >= group_S2) ? 1: (group_S3 <= eCpm) ? 2:
                (group_S4 <= eCpm) ? 3: (group_S5 <= eCpm) ? 4:
                        (group_S6 <= eCpm) ? 5: (0 <= eCpm) ? 6: 0;
    }


    /**
     * Returns 0 before init has created the wrapper.
     */
    @Override
    public double getAdRvMaxECpm() {
        double dINum =0;
        if (nowLoadRV != null){
            dINum = nowLoadRV.getMaxAdECpm();
        }
        return dINum;
    }

    public double getAdRvMinECpm() {
        double dINum =0;
        if (nowLoadRV != null){
            dINum = nowLoadRV.getAdRvMinECpm();
        }

        return dINum;
    }

    /**
     * Returns an empty list before init.
     */
    public List<LtvBean> getAdInfoList() {
        List<LtvBean> list = new ArrayList<>();
        if (nowLoadRV != null) {
            return nowLoadRV.getAdInfoList();
        } else
            return list;
    }

    @Override
    public void setRewardPlatformCode(String platformCode) {
        if (nowLoadRV != null) {
            nowLoadRV.setRewardPlatformCode(platformCode);
        }
    }

    @Override
    public void setRewardPlatformList(String item, List<String> platformList) {
        if (nowLoadRV != null) {
            nowLoadRV.setRewardPlatformList(item, platformList);
        }
    }

    //获取激励视频状态
    @Override
    public boolean ismRvLoadStates() {

        // Returns false before init.
        boolean bStatue = false;
        if (nowLoadRV != null)
            bStatue = nowLoadRV.isOKState();

        return bStatue;
    }

    /**
     * Cancels polling and sets the floor stage but starts no load; the next loadReward or poll
     * tick picks it up.
     */
    public void resetRewardRunInWhere() {
        //清空缓存状态
        this.TimerStop();
        this.iRunInWhere = RunInWhere.RunInWhere_DIP;
    }

    /**
     * True when ads remain cached but the wrapper reports none usable; with a positive cached eCPM
     * this is the case where getErrorCode gives 3140.
     */
    public boolean rewardAdIsExpire() {
        //过期广告在 缓存中，且已经没有可用广告
        List<LtvBean> rewardAdsList = getAdInfoList();
        return (rewardAdsList.size() > 0 && !ismRvLoadStates());
    }

    /**
     * Does nothing before init.
     */
    public void updateExpiredAdList() {
        if (nowLoadRV != null){
            nowLoadRV.updateExpiredAdList();
        }
    }

}
