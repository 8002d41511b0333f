/*
 * Manages a set of rewarded-video ad slots through one shared instance, with one RvWrapper per
 * '#'-separated id read from saved preferences. The iRunInWhere stage drives loading: loadReward
 * picks a slot by group, and the internal load listener may advance the stage and call loadReward
 * again. This lets a first load in group 0 be followed by a load in the group that matches the
 * best cached eCPM. showRv plays the ready slot with the highest eCPM, sends trigger and ready
 * reports through AdsManager, and starts a new load when playback did not start. init must run
 * first, because it builds the slots and creates the handler.
 */
package com.qq.control.reward;

import android.app.Activity;
import android.os.Looper;

import com.qq.control.Interface.IRvCommon;
import com.qq.control.Interface.RewardAdLoadListener;
import com.qq.control.Interface.RewardVideoStateListener;
import com.qq.control.QQSDKInit;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.Util_Handler;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gets setAdType and the AdType field from AdParams and serves as the IRvCommon implementation.
 */
public class WaterfallBiddingRvManager extends AdParams implements IRvCommon {

    /**
     * 广告位管理器集合
     */
    private List<RvWrapper> mRvWrapperList = new ArrayList<RvWrapper>();

    private Map<String, Integer> map = new HashMap<>();

    /**
     * Activity 弱引用对象
     */
    private WeakReference<Activity> mRefAct;

    /**
     * 加载完成回调
     */
    private RewardAdLoadListener mLoadCallBack;

    /**
     * 播放回调
     */
    private RewardVideoStateListener mRewardVideoStateCallBack;

    /**
     * Main-looper handler created in init; delayed reload runnables are posted to it and removed
     * from it, and it is null before init.
     */
    private Util_Handler.HandlerHolder mHandler;

    /**
     * Set only after init has built the slot list; while false, loadReward only logs and showRv
     * returns 3100.
     */
    private boolean mInitAdStates;

    private static final class OmHolder {
        /**
         * Holder-class idiom: the instance is created the first time getInstance touches OmHolder,
         * and class initialization makes that creation thread-safe.
         */
        private static final WaterfallBiddingRvManager INSTANCE = new WaterfallBiddingRvManager();
    }

    public static WaterfallBiddingRvManager getInstance() {
        return OmHolder.INSTANCE;
    }

    /**
     * 探底成功与失败展示标识
     */
    static class RunInWhere {
        /**
         * Values of iRunInWhere. In the flow shown here, init and each reset set DIP, a finished
         * first-stage load moves DIP to DIP_REAL, showRv sets PLAYING or NO_ADS, and TimerStart
         * can set STOP.
         */
        private static final int RunInWhere_STOP = 0;  //失败等待
        private static final int RunInWhere_DIP = 1;  //探底
        private static final int RunInWhere_DIP_REAL = 2;  //探底真实组
        private static final int RunInWhere_LOOP = 3; //轮询失败等待
        private static final int RunInWhere_LOOP_REAL = 4; //轮询真实组
        private static final int RunInWhere_LOOP_PRO = 5; //轮询安全组
        private static final int RunInWhere_PLAYING = 100; //播放锁
        private static final int RunInWhere_NO_ADS = 101; //不播放标记
    }

    /**
     * 探底时走那个分组,默认first,同时借用一个字段当做轮询逻辑走那个分组
     */
    private int iRunWhichGroup = 0;

    /**
     * Current load stage. ClcWhichGroup reads it to choose the group, and the load listener reads
     * it to decide whether to chain another load.
     */
    private int iRunInWhere = RunInWhere.RunInWhere_STOP;
    /**
     * Gate for TimerStart: while it is false, no delayed reload is scheduled.
     */
    private boolean bLoop = false;
    private boolean mIsMixInter = false;

    public void setIsRvLoop(boolean bLoop) {
        this.bLoop = bLoop;
    }

    public void setIsMixInter(boolean mIsMixInter) {
        this.mIsMixInter = mIsMixInter;
    }

    /**
     * Assigned only here, so getLoadRvInstance takes the group-based branch.
     */
    private boolean b2Waterfall = true;

    /**
     * Elapsed realtime of the last accepted showRv call, used by its one-second throttle.
     */
    private long lastShowTime = 0;

    /**
     * 探底数值
     */
    private double adDIPECpm = 0;

    private double adRvMaxECpm = 0;

    /**
     * 轮询次数
     */
    private int TIMER_MAX = 5;
    /**
     * Remaining delayed reloads. TimerStop refills it to TIMER_MAX, and each TimerStart call
     * decrements it.
     */
    private int iTimerRunWhere = -1;

    @Override
    public void init() {
        setAdType("reward");
        //自定义配置广告位，#分割
        String adRewardId3 = Util_CommPrefers.getAdRewardId3();
        // A value without '#' is rejected outright, so a single slot still needs a '#': "a#"
        // splits to the one id "a", because split drops trailing empty strings.
        String[] ids = adRewardId3.contains("#") ? adRewardId3.split("#") : null;
        if (ids == null) {
            Util_Loggers.LogE("广告位配置错误，请检查。");
            return;
        }
        // A value of just "#" splits to an empty array, which leaves the list empty while init
        // still completes.
        if (ids.length > 0) {
            int i = 0;
            for (String id : ids) {
                RvWrapper wrapper = new RvWrapper(id, true, false);
                // The flag is the slot's list index as text; loadReward parses it back as the ad
                // group, so group numbers equal list positions.
                wrapper.setFlag("" + i);
                mRvWrapperList.add(wrapper);
                i++;
            }
        }

        // Loading starts in the first stage with no cached eCPM.
        iRunInWhere = RunInWhere.RunInWhere_DIP;
        adDIPECpm = 0;

        /**
         * 用于TopOn 聚合平台
         */
        mHandler = new Util_Handler.HandlerHolder(null, Looper.getMainLooper());

        mInitAdStates = true;

        // The remote loop count replaces the default of 5 only when checkReady accepts it.
        String sdk_cfg_loop_times = QQSDKInit.instance().getRemoteValue("sdk_cfg_loop_times");
        boolean isReady = QQSDKInit.instance().checkReady(sdk_cfg_loop_times);
        if (isReady) {
            TIMER_MAX = Integer.parseInt(sdk_cfg_loop_times);
            Util_Loggers.LogE("sdk_loop_maxTime   come back come go最大次数 ============" + iTimerRunWhere);
        }

        // The counter starts full, so TimerStart can schedule up to TIMER_MAX delayed reloads.
        iTimerRunWhere = TIMER_MAX;

        // Seconds between delayed reloads; the default is 10 unless checkReady accepts the remote
        // value.
        String sdk_cfg_delay_time = QQSDKInit.instance().getRemoteValue("sdk_cfg_delay_time");
        if (QQSDKInit.instance().checkReady(sdk_cfg_delay_time)) {
            postDelayTime = Integer.parseInt(sdk_cfg_delay_time);
            log("topon 轮询load间隔时间 ============" + postDelayTime);
        }

    }


    /**
     * Outcome of the latest load; getErrorCode uses it to choose between 3110 and 3113.
     */
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;

    /**
     * True from loadReward until either load callback fires; showRv uses it to choose NO_ADS over
     * DIP when nothing is ready.
     */
    private boolean mAdIsLoading = false;

    /**
     * Returns true unconditionally; setAdAutoLoaded ignores its argument.
     */
    @Override
    public boolean ismAdAutoLoaded() {
        return true;
    }

    @Override
    public void setRewardPlatformCode(String codes) {

    }

    @Override
    public void setRewardPlatformList(String codes, List<String> list) {

    }

    @Override
    public void setAdAutoLoaded(boolean b) {

    }

    /*** 记录当前要load的对象 */
    private RvWrapper nowLoadRV;

    /**
     * Stores callBack as the outer load listener. Internal reloads pass null, which replaces any
     * listener given earlier.
     */
    @Override
    public void loadReward(Activity act, final RewardAdLoadListener callBack) {
        /**
         * 异步加载设定为true
         */
        mAdIsLoading = true;
        mLoadCallBack = callBack;
        if (mInitAdStates) {
            // The activity is held weakly; the listeners and the timer reload with mRefAct.get().
            mRefAct = new WeakReference<>(act);

            // The slot is chosen from the current stage and the best cached eCPM, as computed in
            // getLoadRvInstance.
            nowLoadRV = getLoadRvInstance();
            if (nowLoadRV != null) {
                /**
                 * 清除所有可加载状态过的广告对象
                 */
                nowLoadRV.clearRv();
                // The group is the slot's list index, taken from its flag.
                nowLoadRV.setAdsGroup(Integer.parseInt(nowLoadRV.getFlag()));
                // Results come back through rewardAdLoadListener, which forwards them and may
                // chain the next load.
                nowLoadRV.loadRewardVideo(act, rewardAdLoadListener);
            } else {
                log("不应该进入这个判断..");
            }
        } else {
            log("不应该进入这个判断..mInitAdStates == false");
        }
    }


    /**
     * Internal load listener: it forwards each result to mLoadCallBack, then uses iRunInWhere to
     * decide whether another load follows; any stage other than DIP and NO_ADS ends the chain.
     */
    RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
        @Override
        public void onLoaded(LtvBean bean) {
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;
            mAdIsLoading = false;
            if (mLoadCallBack != null) {
                mLoadCallBack.onLoaded(bean);
            }

            // eCPM of the slot just loaded; a failed load resets it to 0.
            adDIPECpm = nowLoadRV.ecpm();
            //  探底成功
            switch (iRunInWhere) {
                case RunInWhere.RunInWhere_DIP:
                    // Non-strict comparison against the lowest ready eCPM. Example: with ready
                    // slots at 2.0 and 5.0, a new 2.0 returns the 2.0 slot's index, so the stage
                    // moves to DIP_REAL and a second load targets the group matched to the best
                    // cached eCPM.
                    int iDipWinWhich = ClcDipEcpmWinWhich(adDIPECpm, false);
                    log("rvOld和自己对比" + iDipWinWhich + "iDipWinWhich");
                    if (iDipWinWhich > -1) {
                        /**
                         * 探底步骤成功,标记进入下一阶段,并且再次load
                         */
                        iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                        loadReward(mRefAct.get(), null);
                    }
                    break;
                // NO_ADS means showRv found nothing while this load was running, so the stage
                // restarts and loads again.
                case RunInWhere.RunInWhere_NO_ADS:
                  /**
                   * 可能本身处于播放状态,而预加载完成,重新从探底开始
                   */
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadReward(mRefAct.get(), null);
                    break;
            }
        }

        @Override
        public void onLoadFailed(String code) {
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            mAdIsLoading = false;
            if (mLoadCallBack != null) {
                mLoadCallBack.onLoadFailed(code);
            }
            //  探底失败
            adDIPECpm = 0;

            switch (iRunInWhere) {
                case RunInWhere.RunInWhere_DIP:
                    // A failed first-stage load still advances to DIP_REAL. With no ready slot the
                    // cached eCPM is 0, which meets the 0 threshold, so with default thresholds
                    // group 3 is loaded.
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    loadReward(mRefAct.get(), null);
                    log("探底失败,去探底真实组  group =======" + iRunWhichGroup);
                    break;
                case RunInWhere.RunInWhere_NO_ADS:
                    /**
                     * 可能本身处于播放状态,而预加载失败,重新从探底开始
                     */

                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadReward(mRefAct.get(), null);
                    break;
            }

        }
    };


    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener callBack) {
        mLoadCallBack = callBack;
    }

    @Override
    public int showRv(final Activity act, final String scenes, RewardVideoStateListener callBack) {
        Util_Loggers.LogE("激励广告触发...");
        mRewardVideoStateCallBack = callBack;

        // The trigger report is sent on every call, before any state check.
        JSONArray JsonArray = new JSONArray();
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("ad_type", AdType);
            jObj.put("scenes", scenes);
            JsonArray.put(jObj);
            AdsManager.instance().baseReport("task", "trigger", true, JsonArray.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg ===== " + e.getMessage());
        }
        // 3190 is the fallback code; a return of 1 from the slot means playback started.
        int errorCode = 3190;
        if (!mInitAdStates) {
            errorCode = 3100;
        } else {
            // Showing cancels any pending delayed reload and refills the timer budget.
            TimerStop();
            // PLAYING matches no case in the load listener or in ClcWhichGroup, so loads started
            // now do not chain and reuse the previous group.
            iRunInWhere = RunInWhere.RunInWhere_PLAYING;
            long nowTime = ToolsUtil.getElapsedRealtime();
            // Calls less than 1000 ms apart get 3199 and leave lastShowTime unchanged, so fast
            // repeated calls are refused until a second has passed since the last accepted one.
            if ((nowTime - lastShowTime) < 1000) {
                log("请求频繁...3199");
                errorCode = 3199;
            } else {
                lastShowTime = nowTime;
                // Index of the ready slot with the highest positive eCPM, or -1 if there is none.
                int iMaxEcpmID = ClcWhoIsMaxEcpm();
                log("iMaxEcpmID=========" + iMaxEcpmID);
                if (iMaxEcpmID > -1) {
                    errorCode = mRvWrapperList.get(iMaxEcpmID).showRewardVideo(act, scenes, rewardVideoStateListener);
                    // On success the method returns before the ready report and the reload; the
                    // next load starts from onClose or onPlayFailed.
                    if (errorCode == 1) {
                        return 1;
                    }
                    errorCode = 3192;
                } else {
                    errorCode = getErrorCode();
                    if (mAdIsLoading) {
                        // A load that is still running will report into NO_ADS and restart from
                        // DIP; otherwise DIP is set directly.
                        iRunInWhere = RunInWhere.RunInWhere_NO_ADS;
                    } else {
                        iRunInWhere = RunInWhere.RunInWhere_DIP;
                    }
                }
            }
            // Each non-success path after init starts a new load with the activity passed in.
            loadReward(act, null);
        }


        // The ready report carries the final code and is sent on every path except success.
        JSONArray JsonArray1 = new JSONArray();
        JSONObject jObj1 = new JSONObject();
        try {
            jObj1.put("ad_type", AdType);
            jObj1.put("tech", "");
            jObj1.put("code", errorCode);
            jObj1.put("code_sdk", String.valueOf(errorCode));
            JsonArray1.put(jObj1);
            AdsManager.instance().baseReport("task", "ready", false, JsonArray1.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
        }
        return errorCode;

    }

    /**
     * Maps the slots' status() values to one code by fixed precedence: any 3 gives 3140, else any
     * 5 gives 3120, else any 2 gives 3110 or 3113, else any 4 gives 3150, else 3190. Example:
     * statuses {2, 4} give 3110 before any load has finished, and 3113 after one has.
     */
    private int getErrorCode() {

        int iSize = mRvWrapperList.size();
        int[] intArray = new int[iSize];
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            intArray[i] = mRvWrapperList.get(i).status();
        }

        boolean i3 = false;
        boolean i11 = false;
        boolean i2 = false;
        boolean i4 = false;

        for (int i1 : intArray) {
            if (i1 == 3) {
                i3 = true;
            }
            if (i1 == 2) {
                i2 = true;
            }
            if (i1 == 5) {
                i11 = true;
            }
            if (i1 == 4) {
                i4 = true;
            }
        }

        if (i3) {
            return 3140;
        }
        if (i11) {
            return 3120;
        }

        if (i2) {
            if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT) {
                return 3110;
            } else {
                return 3113;
            }
        }

        if (i4) {
            return 3150;
        }
        return 3190;
    }


    /**
     * Forwards playback events to the listener stored by the latest showRv call.
     */
    RewardVideoStateListener rewardVideoStateListener = new RewardVideoStateListener() {
        @Override
        public void onOpen() {
            if (mRewardVideoStateCallBack != null) {
                mRewardVideoStateCallBack.onOpen();
            }
        }

        @Override
        public void onPlayFailed(String code) {
            if (mRewardVideoStateCallBack != null) {
                mRewardVideoStateCallBack.onPlayFailed(code);
            }
            // A failed play restarts loading from the first stage.
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadReward(mRefAct.get(), null);
        }

        @Override
        public void onClick() {
            if (mRewardVideoStateCallBack != null) {
                mRewardVideoStateCallBack.onClick();
            }
        }

        @Override
        public void onComplete(String code) {
            if (mRewardVideoStateCallBack != null) {
                mRewardVideoStateCallBack.onComplete(code);
            }
        }

        @Override
        public void onUserRewarded(String code) {
            if (mRewardVideoStateCallBack != null) {
                mRewardVideoStateCallBack.onUserRewarded(code);
            }
        }

        @Override
        public void onClose() {
            if (mRewardVideoStateCallBack != null) {
                mRewardVideoStateCallBack.onClose();
            }
            log("广告关闭");
            /**
             * 当前广告关闭开始进入load 操作
             */
            iRunInWhere = RunInWhere.RunInWhere_DIP;

            // Reloads with the weakly held activity from the last loadReward.
            loadReward(mRefAct.get(), null);
        }
    };


    /**
     * 是否有已加载可播放的广告
     * return boolean 有返回true 否则false
     */
    @Override
    public boolean ismRvLoadStates() {
        // An empty list, as before init, reports nothing ready.
        if (mRvWrapperList.size() == 0) {
            return false;
        }
        for (RvWrapper wrapper : mRvWrapperList) {
            if (wrapper.isOKState()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 轮询间隔(秒)
     */
    private int postDelayTime = 10; //10s 进行一次轮询
    /**
     * 轮询的m对象, 之后销毁根据该对象停止
     */
    private TimeoutRunnable mTimeoutRunnable;

    /**
     * 定时重新加载广告
     */
    private class TimeoutRunnable implements Runnable {
        /**
         * Clears its own reference before reloading, so a later removeTimeout has nothing stale to
         * cancel.
         */
        @Override
        public void run() {
            removeTimeout();
            loadReward(mRefAct.get(), null);
        }
    }

    /**
     * Cancels a pending delayed reload and refills the budget; showRv calls it before playing.
     */
    private void TimerStop() {
        iTimerRunWhere = TIMER_MAX;
        removeTimeout();
    }

    /**
     * Schedules one delayed reload when looping is on. Example with TIMER_MAX 5 after TimerStop:
     * five calls leave 4, 3, 2, 1 and 0, and each posts a reload; the sixth call drops to -1 and
     * sets STOP. With no positive cached eCPM the budget is set to 0, so the next call that finds
     * a cached ad ends at -1.
     */
    private void TimerStart() {
        if (!bLoop)
            return;
        if (getAdRvMaxECpm() <= 0) {
            //  没有缓存，直接停止。
            iTimerRunWhere = 0;
            log("Flood washed away the Dragon King Temple come back come go TimerStop...");
            return;
        }
        --iTimerRunWhere;
        if (iTimerRunWhere < 0) {
            iRunInWhere = RunInWhere.RunInWhere_STOP;
            log("Flood washed away the Dragon King Temple come back come go结束...");
            return;
        }

        /**
         * 移除上一次未执行的轮询任务
         */
        if (mTimeoutRunnable != null) {
            // Keeps at most one pending reload on the handler.
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        log("Flood washed away the Dragon King Temple come back come go进阶逻辑次数  = " + iTimerRunWhere + " 当前缓存最大eCpm = " + adDIPECpm);
        mTimeoutRunnable = new TimeoutRunnable();
        // Converts seconds to milliseconds, so 10 becomes 10000.
        mHandler.postDelayed(mTimeoutRunnable, postDelayTime * 1000);
    }

    /**
     * 停止topon 轮询
     */

    protected void removeTimeout() {
        // Tolerates a missing handler or runnable, so it can run before init or twice in a row.
        if (mHandler != null && mTimeoutRunnable != null) {
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        mTimeoutRunnable = null;
    }

    /**
     * 当前eCpm处于那个分组,默认价格从高到低,
     * 而0,拉死后也在 first 分组,可忽略;
     */
    private int ClcWhichGroup(double eCpm) {
        // DIP, LOOP and NO_ADS load group 0, and the REAL stages map the eCPM to a group. Any
        // other stage keeps and returns the previous iRunWhichGroup.
        switch (iRunInWhere) {
            case RunInWhere.RunInWhere_DIP:
            case RunInWhere.RunInWhere_LOOP:
                iRunWhichGroup = 0;
                break;
            case RunInWhere.RunInWhere_NO_ADS:
                iRunWhichGroup = 0;
                break;
            case RunInWhere.RunInWhere_DIP_REAL:
            case RunInWhere.RunInWhere_LOOP_REAL:
            {
                iRunWhichGroup = getValueRange(eCpm);
                break;
            }
        }
        return iRunWhichGroup;
    }

    /**
     * 根据配置中心确认分组
     */
    private int getValueRange(double eCpm) {
        /**
         * 默认保底组,从0开始计算
         */
        int defaultIndex = mRvWrapperList.size() - 1;
        // Default descending thresholds; the result is i+1 for the first threshold the eCPM
        // reaches.
        final int[] INTERVAL_VALUES = new int[]{5, 3, 0};
        try {
            String sdk_cfg_topon_ranges = QQSDKInit.instance().getRemoteValue("sdk_cfg_topon_ranges");
            if (QQSDKInit.instance().checkReady(sdk_cfg_topon_ranges)) {
                String str = sdk_cfg_topon_ranges;
                // A config like "[8, 4, 1]" becomes {8, 4, 1}. Fewer values overwrite only the
                // leading thresholds, so "[8]" gives {8, 3, 0}; more than three values, or a
                // non-integer, throws into the catch.
                str = str.replaceAll("\\[|\\]", ""); // 去除方括号
                String[] values = str.split(",\\s*"); // 按逗号和可选的空格分割
                int[] result = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    result[i] = Integer.parseInt(values[i]);
                    INTERVAL_VALUES[i] = result[i];
                }
            }
            // With the defaults, 6 gives 1, 4 gives 2 and 0 gives 3, while a negative eCPM falls
            // through to the last index. Results then run from 1 to 3, so getLoadRvInstance needs
            // at least four slots to index them.
            for (int i = 0; i < INTERVAL_VALUES.length; i++) {
                if (eCpm >= INTERVAL_VALUES[i]) {
                    return i + 1;
                }
            }
            return defaultIndex;
        } catch (Exception e) {
            // Any parse or indexing failure falls back to the last slot.
            Util_Loggers.LogE("json解析异常，默认返回分组为3");
            return mRvWrapperList.size() - 1;
        }

    }

    /**
     * 统计已加载可用的广告数量
     */
    private int ClcHasAdsCount() {
        int iOKCount = 0;
        for (int i = 0; i < mRvWrapperList.size(); i++) {
            if (mRvWrapperList.get(i).isOKState()) {
                ++iOKCount;
            }
        }
        return iOKCount;
    }

    /**
     * 找出已加载广告中ecpm最低的一个,并与eCpm对比 */
    private int ClcDipEcpmWinWhich(double eCpm, final boolean strict) {
        // With no ready slot, iWhere stays -1, so the method returns -1 whatever eCpm is.
        double minValue = Double.MAX_VALUE;
        double minLoadTime = 0;
        int iWhere = -1;

        for (int i = 0; i < mRvWrapperList.size(); i++) {
            if (mRvWrapperList.get(i).isOKState()) {
                double nowValue = mRvWrapperList.get(i).ecpm();
                double nowLoadTime = mRvWrapperList.get(i).getLoadTime();

                if (nowValue < minValue) {
                    minValue = mRvWrapperList.get(i).ecpm();
                    iWhere = i;
                    minLoadTime = nowLoadTime;
                } else if (nowValue == minValue) {
                    // On equal eCPMs, the slot with the smaller getLoadTime value is kept.
                    if (nowLoadTime < minLoadTime) {
                        minLoadTime = nowLoadTime;
                        iWhere = i;
                        log("eCpm相等 iWhereLoadTime = " + iWhere + " iWhereLoadTime = " + minLoadTime);
                    }
                }
            }
        }

        // Example: if the lowest ready slot is at 2.0 and eCpm is 2.0, non-strict mode returns its
        // index and strict mode returns -1.
        if (strict) {
            //  严格模式,当前一定要大于最小值,若等于则不成功
            if (eCpm > minValue) {
                return iWhere;
            }
        } else {
            //  非严格模式,当前的ecpm最小,等于最小也可以显示。
            if (eCpm >= minValue) {
                return iWhere;
            }
        }

        return -1;
    }

    /**
     * 根据ecpm确认那个分组优先级最高.
     * return int ecpm大优先，ecpm相同分组小值优先
     */
    private int ClcWhoIsMaxEcpm() {
        int iWhere = -1;
        // Double.MIN_VALUE is the smallest positive double, so a ready slot with an eCPM of 0 or
        // below is never picked.
        double maxEcpm = Double.MIN_VALUE;
        int minPriority = 3;

        for (int i = 0; i < mRvWrapperList.size(); i++) {

            if (mRvWrapperList.get(i).isOKState()) {
                int nowPriority = getPriority(mRvWrapperList.get(i).group());

                double nowEcpm = mRvWrapperList.get(i).ecpm();

                if (nowEcpm > maxEcpm) {
                    maxEcpm = nowEcpm;
                    iWhere = i;
                } else if (nowEcpm == maxEcpm) {
                    // On a tie, the later slot wins only if its priority is below the lowest tie
                    // priority seen so far. That value starts at 3 and is not reset when a higher
                    // eCPM is found.
                    if (nowPriority < minPriority) { // 处理ecpm相等的情况
                        minPriority = nowPriority;
                        iWhere = i;
                        log("eCpm相等 iWhere = " + iWhere + " priority = " + minPriority + " ecpm = " + maxEcpm);
                    }
                }
            }
        }
        return iWhere;
    }

    /**
     * 返回 ecpm相等时分组值,小值优先
     */

    private int getPriority(int group) {

        /**
         * 如果是最后一组
         */
        int priority = group == mRvWrapperList.size() - 1 ? 2 : 3;

        // Middle groups 1 to size-2 rank 1, the last group ranks 2, and group 0 or any
        // out-of-range group ranks 3. Example with four slots: groups 1 and 2 give 1, group 3
        // gives 2, and group 0 gives 3.
        return group >= 1 && group <= (mRvWrapperList.size() - 2) ? 1 : priority;
    }


    //  返回ecpm最大值

    @Override
    public double getAdRvMaxECpm() {
        // getInstance() is the same shared instance. The method returns 0 when no slot qualifies,
        // and getValueRange maps 0 to the 0 threshold.
        int iWhere = getInstance().ClcWhoIsMaxEcpm();
        if (iWhere > -1) {
            return mRvWrapperList.get(iWhere).ecpm();
        }
        return 0;
    }


    private RvWrapper getLoadRvInstance() {
        // With b2Waterfall false, the first slot would always be loaded.
        if (!b2Waterfall) {
            return mRvWrapperList.get(0);
        } else {
            // The group index is used directly as a list position.
            int iWhichGroup = ClcWhichGroup(getAdRvMaxECpm());
            return mRvWrapperList.get(iWhichGroup);
        }
    }

}
