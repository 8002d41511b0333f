/*
 * Drives rewarded-video loading across four RvWrapper slots that share one ad unit id, choosing
 * which slot to load next and which to show. Each load result comes back through
 * rewardAdLoadListener, which advances the iRunInWhere state. The cycle runs a DIP probe in group
 * 0, then a DIP_REAL load in the group derived from the probe eCPM, then LOOP_PRO polling that
 * moves one group up per step. Polling runs through a main-looper Handler until TIMER_MAX steps
 * run out or the top group is reached. showRv stops polling, shows the ready slot with the highest
 * eCPM and reports trigger and ready events with a result code; a close or a play failure restarts
 * at DIP. init must run first, since it builds the slots, the handler and the A/B-driven
 * thresholds, intervals and step counts.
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

public class WaterfallsFlowRvManager extends AdParams implements IRvCommon {

    /**
     * A/B buckets read in init: mAdsMaxLoopAB sets TIMER_MAX and mAdsLoopIntervalAB sets
     * loopInterval.
     */
    private CommonConstants.ABNums mAdsLoopIntervalAB, mAdsMaxLoopAB;

    /**
     * Caller's load callback, set by setRewardAdLoadListener; it receives each result before the
     * internal state step runs.
     */
    private RewardAdLoadListener mLoadCallBack;
    /**
     * Caller's playback callback, replaced on every showRv call.
     */
    private RewardVideoStateListener mRewardVideoStateCallBack;

    /**
     * Lazy holder: INSTANCE is built when getInstance first touches OmHolder, under the JVM's
     * class-initialisation lock.
     */
    private static final class OmHolder {
        private static final WaterfallsFlowRvManager INSTANCE = new WaterfallsFlowRvManager();
    }

    public static WaterfallsFlowRvManager getInstance() {
        return OmHolder.INSTANCE;
    }

    /**
     * Enables polling; TimerStart does nothing while this is false.
     */
    public void setIsRvLoop(boolean b) {
        this.bLoop = b;
    }


    /**
     * Empty until init, so the platform setters and ismRvLoadStates find no slots before then.
     */
    private List<RvWrapper> mRvWrapperList = new ArrayList<>();
    private RvWrapper rvWrapper1, rvWrapper2, rvWrapper3, rvWrapper4;

    /**
     * States of the load cycle kept in iRunInWhere; the values are only compared for equality.
     * STOP is set when polling runs out, and PLAYING and NO_ADS are set by showRv.
     */
    static class RunInWhere {
        private final static int RunInWhere_PLAYING = 100;
        private final static int RunInWhere_STOP = 0;
        private final static int RunInWhere_DIP = 1;
        private final static int RunInWhere_DIP_REAL = 2;
        private final static int RunInWhere_LOOP = 3;
        private final static int RunInWhere_LOOP_REAL = 4;
        private final static int RunInWhere_LOOP_PRO = 5;
        private final static int RunInWhere_NO_ADS = 101;
    }

    /**
     * Set by init; until it is true, loadReward starts nothing and showRv returns 3100.
     */
    private boolean mInitAdStates;
    /**
     * Activity of the most recent loadReward; handler and listener reloads pass mRefAct.get() back
     * in, so it can yield null once the activity is collected.
     */
    private WeakReference<Activity> mRefAct;

    private int iRunWhichGroup = 0;//0 落地页 1-6是值范围的组别
    private int iRunInWhere = RunInWhere.RunInWhere_STOP;//0 落地页 1 下沉组 2真实组
    private boolean bLoop = false;//是否进阶的时候轮询
    private boolean b2Waterfall = true;//是否组广告位瀑布流
    /**
     * Elapsed-realtime time of the last accepted showRv, used for the 1000 ms guard.
     */
    private long lastShowTime = 0;

    /**
     * Keys for the A/B buckets and the remote group config read in init.
     */
    public final static String SDK_REWARD_PLACEMENT_ID = "sdk_reward_placement_id";
    public final static String SDK_CFG_REWARD_GROUP_INFO = "sdk_cfg_reward_group_info";
    public final static String SDK_REWARD_LOOP_INTERVAL = "sdk_reward_loop_interval";
    public final static String SDK_WATERFALL_MAX_LOOP= "sdk_waterfall_loop_count";
    /**
     * eCPM of the slot that loaded last; ClcWhichGroup maps it to a band for DIP_REAL and
     * LOOP_REAL loads. init resets it to 0.
     */
    private double adDIPECpm = 0;

    private double adRvMaxECpm = 0;

    @Override
    public void init() {
        setAdType("reward");
        // Default ad unit; bucket b switches to the second id and may override the group
        // thresholds.
        String adRvId = Util_CommPrefers.getAdRewardId();
        CommonConstants.ABNums abConfig = QQSDKAds.instance().getAdsAB(SDK_REWARD_PLACEMENT_ID, CommonConstants.ABNums.a);
        log("WaterfallsFlowRvManager 激励广告价值区间 AdsRangeAB  = " + abConfig);
        if (abConfig == CommonConstants.ABNums.b) {
            adRvId = Util_CommPrefers.getAdRewardId1();
            String strConfig = QQSDKInit.instance().getRemoteValue(SDK_CFG_REWARD_GROUP_INFO);
            boolean cfgRs = QQSDKInit.instance().checkReady(strConfig);
            if (cfgRs) {
                try {
                    JSONObject jsonObject = new JSONObject(strConfig);
                    // The optInt defaults apply only to keys missing from a parsed config; if the
                    // config is not ready or fails to parse, the field defaults (80 to 1800) stay.
                    group_S6 = jsonObject.optInt("S6", 50);
                    group_S5 = jsonObject.optInt("S5", 100);
                    group_S4 = jsonObject.optInt("S4", 200);
                    group_S3 = jsonObject.optInt("S3", 500);
                    group_S2 = jsonObject.optInt("S2", 1000);
                    log("WaterfallsFlowRvManager 激励广告config配置 " + " group_S6 = " + group_S6 + " group_S5 = " + group_S5 + " group_S4 = " + group_S4 + " group_S3 = " + group_S3 + " group_S2 = " + group_S2);
                } catch (Exception e) {
                }
            }
            log("WaterfallsFlowRvManager 激励广告config配置  = " + strConfig);
        }

        // Rebuilding the list drops any slots from an earlier init; all four slots use the same ad
        // id.
        mRvWrapperList = new ArrayList<>();
        rvWrapper1 = new RvWrapper(adRvId, true, false);
        rvWrapper1.setFlag("1");
        rvWrapper2 = new RvWrapper(adRvId, true, false);
        rvWrapper3 = new RvWrapper(adRvId, true, false);
        rvWrapper2.setFlag("2");
        rvWrapper3.setFlag("3");
        rvWrapper4 = new RvWrapper(adRvId, true, false);
        rvWrapper4.setFlag("4");
        mRvWrapperList.add(rvWrapper1);
        mRvWrapperList.add(rvWrapper2);
        mRvWrapperList.add(rvWrapper3);
        mRvWrapperList.add(rvWrapper4);
        iRunInWhere = RunInWhere.RunInWhere_DIP;
        adDIPECpm = 0;//重置探底ecpm
        iTimerRunWhere = TIMER_MAX;
        // Created once on the main looper. Every message, whatever its what value, reloads with
        // the stored activity, which is how TimerStart's delayed polls become loads.
        if (mHandler == null) {
            //开启一个轮询
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    loadReward(mRefAct.get(), null);
                    return false;
                }
            });
        }
        mInitAdStates = true;
        mAdsMaxLoopAB = QQSDKAds.instance().getAdsAB(SDK_WATERFALL_MAX_LOOP,CommonConstants.ABNums.a);
        log("sdk_waterfall_loop_count ...."+mAdsMaxLoopAB);
        // The bucket sets how many polling steps TimerStart allows: a 5, b 3, c 1, d 0. With 0,
        // the first TimerStart call already ends polling.
        switch (mAdsMaxLoopAB){
            case a:
                iTimerRunWhere = DEF_TIMER_MAX;
                TIMER_MAX = DEF_TIMER_MAX;
                break;
            case b:
                iTimerRunWhere = 3;
                TIMER_MAX = 3;
                break;
            case c:
                iTimerRunWhere = 1;
                TIMER_MAX = 1;
                break;
            case d:
                iTimerRunWhere = 0;
                TIMER_MAX = 0;
                break;
        }

        mAdsLoopIntervalAB = QQSDKAds.instance().getAdsAB(SDK_REWARD_LOOP_INTERVAL, CommonConstants.ABNums.a);
        // Interval in seconds between polling loads; a bucket not listed keeps the earlier value,
        // which is 5 on the first init.
        if (mAdsLoopIntervalAB == CommonConstants.ABNums.a) {
            loopInterval = 10;
        } else if (mAdsLoopIntervalAB == CommonConstants.ABNums.b) {
            //定长的进阶逻辑5s一次进阶，达到最大轮询次数为止，或者有广告变成可以使用的状态
            loopInterval = 5;
        } else if (mAdsLoopIntervalAB == CommonConstants.ABNums.c) {
            //间隔为0时不进行轮询
            loopInterval = 0;
        }
        log("sdk_reward_loop_interval ab结果 == " + mAdsLoopIntervalAB + " 间隔时间 = " + loopInterval + "秒");
    }

    @Override
    public void setAdAutoLoaded(boolean adAutoLoaded) {
        mAdAutoLoaded = adAutoLoaded;
        Util_Loggers.LogE("setAdAutoLoaded 激励设置自动加载...status = " + mAdAutoLoaded);
    }

    @Override
    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    /**
     * Internal load listener passed to every slot load; it forwards to the caller first, then
     * advances the state machine.
     */
    RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
        @Override
        public void onLoaded(LtvBean ltvBean) {
            mAdIsLoading = false;
            if (null != mLoadCallBack) {
                mLoadCallBack.onLoaded(ltvBean);
            }
            // nowLoadRV is the slot that loadReward last started, so this is the eCPM just loaded.
            adDIPECpm = nowLoadRV.ecpm();//先上报LTV，在进行接下来的逻辑处理
            int iDipWinWhich;
            switch (iRunInWhere) {
                case RunInWhere.RunInWhere_DIP:
                    // Non-strict compare: it returns the cheapest ready slot when the probe eCPM
                    // is at or above that slot's eCPM, and a DIP_REAL load follows. With -1, no
                    // further load is started here.
                    iDipWinWhich = ClcDipEcpmWinWhich(adDIPECpm, false);
                    log("rvOld和自己对比" + iDipWinWhich + "iDipWinWhich");
                    if (iDipWinWhich > -1) {//进入下一个阶段。在OK中去做处理。
                        iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                        loadReward(mRefAct.get(), null);
                    }
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    // A full step budget for the LOOP_PRO polling that follows.
                    iTimerRunWhere = TIMER_MAX;
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    // Strict compare here, so an equal eCPM does not trigger a LOOP_REAL load and
                    // polling continues instead.
                    iDipWinWhich = ClcDipEcpmWinWhich(adDIPECpm, true);
                    log("rvOld和自己对比" + iDipWinWhich + "iDipWinWhich");
                    if (iDipWinWhich > -1) {//进入下一个阶段。在OK中去做处理。
                        iRunInWhere = RunInWhere.RunInWhere_LOOP_REAL;
                        loadReward(mRefAct.get(), null);
                    } else {
                        log("探底值太低,不做处理=====TimerStart");
                        TimerStart();
                    }
                    break;
                case RunInWhere.RunInWhere_LOOP_PRO:
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
                // showRv found no ready slot while this load was in flight; the probe restarts now
                // that it has finished.
                case RunInWhere.RunInWhere_NO_ADS:
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadReward(mRefAct.get(), null);
                    break;

            }
        }

        @Override
        public void onLoadFailed(String string) {
            // Once set, getErrorCode reports no-fill as 3113 instead of 3110; nothing here sets it
            // back.
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            mAdIsLoading = false;
            if (null != mLoadCallBack) {
                mLoadCallBack.onLoadFailed(string);
            }
            switch (iRunInWhere) {
                // A failed probe still moves to DIP_REAL, whose group comes from the previous
                // adDIPECpm because the failure did not update it.
                case RunInWhere.RunInWhere_DIP:
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    loadReward(mRefAct.get(), null);//那就继续加载下去
                    log("探底失败,去探底真实组  group =======" + iRunWhichGroup);
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    log("探底真实组失败,去进阶轮询  group =======" + iRunWhichGroup);
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL :
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_PRO:
                    log("进阶轮询失败,继续尝试进阶  group =======" + iRunWhichGroup);
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_NO_ADS:
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadReward(mRefAct.get(), null);
                    break;
            }
        }
    };

    /**
     * Starts one load on the slot picked by getEmptyRvInstance, in the group ClcWhichGroup gives
     * for the current state. The internal listener is always the one passed to the slot, so the
     * result drives the state machine.
     */
    @Override
    public void loadReward(Activity activity, RewardAdLoadListener rewardAdLoadListener1) {
        // Cleared by onLoaded and onLoadFailed; showRv reads it to choose between NO_ADS and DIP.
        mAdIsLoading = true;
        if (mInitAdStates) {
            mRefAct = new WeakReference<>(activity);
            nowLoadRV = getEmptyRvInstance();
            if (null != nowLoadRV) {
                int iStatus = nowLoadRV.getCurrentRvStatus();
                // getEmptyRvInstance's scan skips status 2, so this is reached only through its
                // fallbacks; no load starts then.
                if (iStatus == 2) {
                    return;
                }

                // In a state that ClcWhichGroup does not handle, such as PLAYING, the previous
                // group is reused.
                iRunWhichGroup = ClcWhichGroup(adDIPECpm);
                nowLoadRV.setAdsGroup(iRunWhichGroup);
                nowLoadRV.loadRewardVideo(activity, rewardAdLoadListener);
            } else {
                log("不应该进入这个判断..");
            }
        } else {
            log("不应该进入这个判断..mInitAdStates == false");
        }
    }

    /**
     * Wraps the caller's playback callback; after a play failure or a close, it returns to DIP and
     * loads a replacement.
     */
    RewardVideoStateListener rewardVideoStateListener = new RewardVideoStateListener() {
        @Override
        public void onOpen() {
            if (null != mRewardVideoStateCallBack) {
                mRewardVideoStateCallBack.onOpen();
            }
        }

        @Override
        public void onPlayFailed(String string) {
            if (null != mRewardVideoStateCallBack) {
                mRewardVideoStateCallBack.onPlayFailed(string);
            }
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadReward(mRefAct.get(), null);//那就加载重来
        }

        @Override
        public void onClick() {
            if (null != mRewardVideoStateCallBack) {
                mRewardVideoStateCallBack.onClick();
            }
        }

        @Override
        public void onComplete(String string) {
            if (null != mRewardVideoStateCallBack) {
                mRewardVideoStateCallBack.onComplete(string);
            }
        }

        @Override
        public void onUserRewarded(String string) {
            if (null != mRewardVideoStateCallBack) {
                mRewardVideoStateCallBack.onUserRewarded(string);
            }
        }

        @Override
        public void onClose() {
            if (null != mRewardVideoStateCallBack) {
                mRewardVideoStateCallBack.onClose();
            }
            log("广告关闭");
            iRunInWhere = RunInWhere.RunInWhere_DIP;//一条广告关闭后，重新开始
            loadReward(mRefAct.get(), null);//加载新的广告
        }
    };


    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener) {
        mLoadCallBack = rewardAdLoadListener;
    }

    @Override
    public int showRv(Activity activity, String sence, RewardVideoStateListener rewardVideoStateListener) {
        Util_Loggers.LogE("激励广告触发...");
        mRewardVideoStateCallBack = rewardVideoStateListener;
        int ret;
        // The trigger is reported before any check, so it is sent even when the manager is not
        // initialised.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_type", AdType);
            jsonObject.put("scenes", sence);
            jsonArray.put(jsonObject);
            AdsManager.instance().baseReport("task", "trigger", true, jsonArray.toString());
        } catch (Exception e) {

            Util_Loggers.LogE("ads", " msg ===== " + e.getMessage());

        }
        if (mInitAdStates) {
            // Polling stops during playback. Every path except a successful show, or one left
            // waiting on a load in flight, ends with a reload.
            TimerStop();
            // While PLAYING, onLoaded and onLoadFailed match no case, so a reload started from
            // this state changes no state when it finishes.
            iRunInWhere = RunInWhere.RunInWhere_PLAYING;
            long now = ToolsUtil.getElapsedRealtime();
            // Calls within 1000 ms of the last accepted one return 3199 without showing;
            // lastShowTime is not updated then, so the window counts from the accepted call.
            if (now - lastShowTime < 1000) {//连续的展示广告，不做处理
                ret = 3199;
                log("请求频繁...3199");
            } else {
                lastShowTime = now;
                // Index of the highest-eCPM ready slot, or -1 when no ready slot has a positive
                // eCPM.
                int iMaxEcpmID = ClcWhoIsMaxEcpm();//每次播放的时候进行最后的一次竟价处理
                log("iMaxEcpmID=========" + iMaxEcpmID);
                if (iMaxEcpmID > -1) {
                    ret = mRvWrapperList.get(iMaxEcpmID).showRewardVideo(activity, sence, this.rewardVideoStateListener);
                    if (ret == 1) {
                        // Success returns at once, skipping the ready report and the reload;
                        // onClose or onPlayFailed loads the next ad.
                        return 1;
                    } else {
                        ret = 3192;
                    }

                } else {
                    //如果第一个正在加载中
                    ret = getErrorCode();
                    if (mAdIsLoading) {
                        iRunInWhere = RunInWhere.RunInWhere_NO_ADS;
                    } else {//不在加载中
                        iRunInWhere = RunInWhere.RunInWhere_DIP;
                    }
                }
            }
            if (iRunInWhere != RunInWhere.RunInWhere_NO_ADS) {
                loadReward(activity, null);
            }
        } else {
            ret = 3100;
        }
        JSONArray jsonArray2 = new JSONArray();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("ad_type", AdType);
            jsonObject2.put("tech", "");
            // code and code_sdk carry the same result; filterCode is the value last passed to
            // setRewardPlatformCode.
            jsonObject2.put("code", ret);
            jsonObject2.put("scenes", sence);
            jsonObject2.put("filter_code", filterCode);
            jsonObject2.put("code_sdk", String.valueOf(ret));
            jsonArray2.put(jsonObject2);
            AdsManager.instance().baseReport("task", "ready", false, jsonArray2.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
        }
        return ret;
    }

    /**
     * Maps the slots' status() values to a failure code by priority: any 5 gives 3120, else any 2
     * gives 3110 or 3113, else any 4 gives 3150, else any 3 gives 3140, else 3190. For example,
     * statuses 3, 2, 4, 3 after an earlier load failure give 3113.
     */
    private int getErrorCode() {
        int size = mRvWrapperList.size();
        int[] ints = new int[size];
        boolean isLoading = false;
        boolean iNoFill = false;
        boolean isFrequency = false;
        boolean isNotReady = false;
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            ints[i] = mRvWrapperList.get(i).status();
        }
        for (int i = 0; i < size; i++) {
            int temp = ints[i];
            if (temp == 3) {
                isLoading = true;
            }
            if (temp == 2) {
                iNoFill = true;
            }
            if (temp == 5) {
                isFrequency = true;
            }
            if (temp == 4) {
                isNotReady = true;
            }

        }
        if (isFrequency) {
            return 3120;
        } else if (iNoFill) {
            if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT) {
                return 3110;
            } else {
                return 3113;
            }

        } else if (isNotReady) {
            return 3150;
        } else if (isLoading) {
            return 3140;
        } else {
            return 3190;
        }

    }

    /**
     * Default polling step count, used when the max-loop bucket is a.
     */
    private final static int DEF_TIMER_MAX = 5;
    private int TIMER_MAX = DEF_TIMER_MAX;
    /**
     * Steps left before polling stops; TimerStart counts it down, and TimerStop or the DIP_REAL
     * handlers reset it to TIMER_MAX.
     */
    private int iTimerRunWhere = -1;
    private boolean mAdIsLoading = false;//正在加载
    private boolean mAdAutoLoaded = true;

    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;

    /**
     * Cancels any pending poll and restores the full step budget; mHandler is null until init.
     */
    private void TimerStop() {
        iTimerRunWhere = TIMER_MAX;
        if (null != mHandler) mHandler.removeMessages(0);
    }

    /**
     * Schedules the next polling load after loopInterval seconds, or ends polling, and it needs
     * init to have created mHandler. Example with TIMER_MAX 5: after a reset, five calls take the
     * count to 4, 3, 2, 1 and 0, each posting one delayed reload. The sixth call reaches -1, sets
     * STOP and posts nothing.
     */
    private void TimerStart() {
        if (!bLoop || loopInterval==0) {
            return;
        }
        double rvMaxECpm = getAdRvMaxECpm();
        if (rvMaxECpm <= 0) {
            // With no ready slot at a positive eCPM, no poll is posted and the count is left at 0,
            // so the next call with a positive eCPM takes it to -1 and stops.
            iTimerRunWhere = 0;//价格为0 则没有可展示的广告
            log("Flood washed away the Dragon King Temple come back come go TimerStop...");
            return;
        } else {
            iTimerRunWhere--;
            if (iTimerRunWhere < 0) {
                iRunInWhere = RunInWhere.RunInWhere_STOP;
                log("Flood washed away the Dragon King Temple come back come go结束...");
                return;
            } else {
                log("Flood washed away the Dragon King Temple come back come go进阶逻辑次数  = " + iTimerRunWhere + " 当前缓存最大eCpm = " + adDIPECpm);
            }
        }
        // Removing first keeps at most one pending poll with what 0.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, loopInterval * 1000);
    }

    private Handler mHandler;

    private long loopInterval = 5;

    /**
     * Slot of the load most recently started; onLoaded reads its eCPM.
     */
    private RvWrapper nowLoadRV;

    /**
     * Group for the next load: 0 for probes, the band of the probe eCPM for DIP_REAL and
     * LOOP_REAL, and for LOOP_PRO one band above the best cached eCPM. Any other state keeps the
     * previous group.
     */
    private int ClcWhichGroup(double dipEcpm) {
        switch (iRunInWhere) {
            case RunInWhere.RunInWhere_DIP:
            case RunInWhere.RunInWhere_NO_ADS:
                iRunWhichGroup = 0;
                break;
            case RunInWhere.RunInWhere_DIP_REAL:
            case RunInWhere.RunInWhere_LOOP_REAL:
                iRunWhichGroup = getValueRange(dipEcpm);
                break;
            case RunInWhere.RunInWhere_LOOP_PRO:
                // Example with the default thresholds: a best cached eCPM of 600 falls in band 3
                // (400 to 900), so the load goes to group 2.
                iRunWhichGroup = getValueRange(getAdRvMaxECpm());//当前缓存的最大值去计算
                //如果是第一组
                if(iRunWhichGroup == 1){
                    // Already in the top band: -1 makes the next TimerStart drop below zero and
                    // stop polling, given a positive cached eCPM.
                    iTimerRunWhere = -1;
                }else if (1 < iRunWhichGroup && iRunWhichGroup <= 6) {//剩余的都轮询一次，假设
                    iRunWhichGroup = iRunWhichGroup - 1;//，每次进阶都是一组，进阶到最后一组停止，
                }

                break;
            //进阶
            case RunInWhere.RunInWhere_LOOP://进阶模式
                iRunWhichGroup = 0;
                break;
        }
        return iRunWhichGroup;
    }


    /**
     * Maps an eCPM to band 1 (at or above group_S2) through 6 (from 0 up to group_S6); a negative
     * value gives 0. Checks run from S2 down, so the first threshold reached decides. Example with
     * the defaults: 250 is below 400 and at least 200, which gives band 4.
     */
    private int getValueRange(double dipEcpm) {
        int ret = 0;
        if (dipEcpm >= group_S2) {
            ret = 1;
        } else if (group_S3 <= dipEcpm) {
            ret = 2;
        } else if (group_S4 <= dipEcpm) {
            ret = 3;
        } else if (group_S5 <= dipEcpm) {
            ret = 4;
        } else if (group_S6 <= dipEcpm) {
            ret = 5;
        } else if (0.0 <= dipEcpm) {
            ret = 6;
        }
        return ret;
    }

    /**
     * Finds the ready slot with the lowest eCPM, taking the earlier load time on a tie. It returns
     * that slot's index only if dipEcpm beats it: strictly when isReal, or at least equal when
     * not. Example with ready slots 0, 1 and 2 at eCPMs 30, 12 and 50: a dipEcpm of 12 returns 1
     * when isReal is false and -1 when it is true.
     */
    private int ClcDipEcpmWinWhich(double dipEcpm, boolean isReal) {
        double iWhereEcpm = Double.MAX_VALUE;
        double iWhereLoadTime = 0;
        int iWhere = -1;
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            if (mRvWrapperList.get(i).isOKState()) {
                double itemEcpm = mRvWrapperList.get(i).ecpm();
                double temLoadTime = mRvWrapperList.get(i).getLoadTime();
                if (itemEcpm < iWhereEcpm) {
                    iWhereEcpm = mRvWrapperList.get(i).ecpm();
                } else if (itemEcpm == iWhereEcpm && temLoadTime < iWhereLoadTime) {
                    log("eCpm相等 iWhereLoadTime = " + i + " iWhereLoadTime = " + temLoadTime);
                } else {
                    continue;
                }
                // Reached for a new minimum or for a tie with an earlier load time; the load time
                // is stored with each pick, so later ties compare against the chosen slot.
                iWhereLoadTime = temLoadTime;
                iWhere = i;
            }
        }
        if (isReal) {
            if (dipEcpm > iWhereEcpm) {
                return iWhere;
            }
        } else {
            if (dipEcpm >= iWhereEcpm) {
                return iWhere;
            }
        }

        return -1;
    }

    /**
     * 获取目前缓存广告最大的一个
     */
    private int ClcWhoIsMaxEcpm() {
        // Starting from Double.MIN_VALUE, the smallest positive double, means a ready slot with
        // eCPM 0 or below is never picked, and -1 comes back.
        int iMaxEcpmID = -1;
        double iMaxEcpm = Double.MIN_VALUE;
        // Equal eCPMs go to the slot whose getPriority rank is below iLevel, which then drops to
        // that rank, so a lower rank wins.
        int iLevel = 3;//先判断ecpm，当ecpm相同，再根据级别去判断
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            if (mRvWrapperList.get(i).isOKState()) {
                int iWhichW = getPriority(mRvWrapperList.get(i).group());
                double temEcpm = mRvWrapperList.get(i).ecpm();
                if (temEcpm > iMaxEcpm) {
                    iMaxEcpm = temEcpm;
                    iMaxEcpmID = i;
                } else if (temEcpm == iMaxEcpm) {
                    if (iWhichW < iLevel) {//相同的eCpm,比较级别
                        iMaxEcpmID = i;
                        log("eCpm相等 iWhere = " + i + " priority = " + iWhichW + " ecpm = " + iMaxEcpm);
                        iLevel = iWhichW;
                    }
                } else {
                    continue;
                }
            }
        }
        return iMaxEcpmID;
    }

    /**
     * Picks the slot to load into: the first one that is not ready and whose status is neither 5
     * nor 2, otherwise the cheapest ready slot, which gets reloaded, otherwise slot 0. With
     * b2Waterfall false, slot 0 is always used.
     */
    private RvWrapper getEmptyRvInstance() {
        if (!b2Waterfall) {
            return mRvWrapperList.get(0);
        }
        int index = -1;
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            int state = mRvWrapperList.get(i).getCurrentRvStatus();
            if (!mRvWrapperList.get(i).isOKState() && state != 5 && state != 2) {
                index = i;
                break;
            }
        }
        if (index == -1){
            // Double.MAX_VALUE with the strict compare returns the cheapest ready slot whenever
            // its eCPM is below MAX_VALUE.
            index = ClcDipEcpmWinWhich(Double.MAX_VALUE,true);//选取已经加载成功的，去加载下一个广告,总是覆盖掉时间戳
        }

        if (index == -1) {//没有最优解，那么就取第一个比较好
            log("iDipWinWhich" + index + "size======" + mRvWrapperList.size());
            return mRvWrapperList.get(0);
        } else {
            return mRvWrapperList.get(index);
        }
    }

    @Override
    public double getAdRvMaxECpm() {
        // Returns 0 when no ready slot has a positive eCPM; TimerStart treats that as nothing to
        // show.
        int iMaxEcpmID = WaterfallsFlowRvManager.getInstance().ClcWhoIsMaxEcpm();
        if (iMaxEcpmID > -1) {
            return mRvWrapperList.get(iMaxEcpmID).ecpm();
        }
        return 0;
    }

    @Override
    public void setRewardPlatformCode(String string) {
        // Kept for showRv's ready report and forwarded to slot 0 only; before init the list is
        // empty, so nothing is forwarded.
        filterCode = string;
        if (mRvWrapperList.size() > 0) {
            mRvWrapperList.get(0).setRewardPlatformCode(string);
        }

    }

    @Override
    public void setRewardPlatformList(String s, List<String> list) {
        // Only slot 0 receives the platform list.
        if (mRvWrapperList.size() > 0) {
            mRvWrapperList.get(0).setRewardPlatformList(s, list);
        }

    }

    /**
     * True when any slot is ready to show.
     */
    @Override
    public boolean ismRvLoadStates() {
        if (mRvWrapperList.size() == 0) {
            return false;
        }
        for (RvWrapper rvWrapper1 : mRvWrapperList) {
            if (rvWrapper1.isOKState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns to the probe state and stops polling without starting a load; the next loadReward
     * probes group 0.
     */
    public void resetRewardRunInWhere() {
        TimerStop();
        iRunInWhere = RunInWhere.RunInWhere_DIP;
    }

    /**
     * Looks only at slots whose getCurrentRvStatus is 3: it returns false if any of them is ready
     * and true if at least one is not. It returns false when no slot has status 3 or the list is
     * empty.
     */
    public boolean rewardAdIsExpire() {
        if (null != mRvWrapperList && mRvWrapperList.isEmpty()) {
            return false;
        }
        boolean isExpire = false;
        for (RvWrapper rvWrapper : mRvWrapperList) {
            int status = rvWrapper.getCurrentRvStatus();
            if (status != 3) {
                continue;
            }
            if (rvWrapper.isOKState()) {
                return false;
            } else {
                isExpire = true;
            }
        }
        return isExpire;
    }

    /**
     * Tie-break rank for ClcWhoIsMaxEcpm: groups 1 to 5 rank 1, group 6 ranks 2, and probe group 0
     * or anything else ranks 3.
     */
    private int getPriority(int iLevel) {
        int temp;
        if (1 <= iLevel && iLevel <= 5) {
            temp = 1;
        } else if (iLevel == 6) {
            temp = 2;
        } else {
            temp = 3;
        }
        return temp;
    }


    /**
     * Band thresholds used when no remote group config is applied; init's optInt defaults differ
     * and apply only to keys missing from a parsed config.
     */
    private final static int GROUP_S6_DEF = 80;
    private final static int GROUP_S5_DEF = 200;
    private final static int GROUP_S4_DEF = 400;
    private final static int GROUP_S3_DEF = 900;
    private final static int GROUP_S2_DEF = 1800;
    private int group_S6 = GROUP_S6_DEF;
    private int group_S5 = GROUP_S5_DEF;
    private int group_S4 = GROUP_S4_DEF;
    private int group_S3 = GROUP_S3_DEF;
    private int group_S2 = GROUP_S2_DEF;
    /**
     * Sent as filter_code in showRv's ready report.
     */
    private String filterCode = "0";//不填为0，填写请填写枚举中的固定值
}
