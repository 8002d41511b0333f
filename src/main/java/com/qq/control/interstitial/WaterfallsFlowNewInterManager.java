/*
 * Keeps three interstitial slots loaded from one ad id and shows whichever ready slot pays the
 * most. The chain of loads is steered by iRunInWhere: a probe load in group 0, then a reload in
 * the price group of that result, then an advance phase that (only when bLoop is set) reloads
 * every five seconds one group above the best cached price, for at most TIMER_MAX rounds. Each
 * slot reports to rewardAdLoadListener, whose switch on the state picks the next step.
 * showInterstitial stops the timer and plays the best slot, and closing the ad restarts the chain
 * at the probe state.
 */
package com.qq.control.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qq.control.Interface.IInterCommon;
import com.qq.control.Interface.InterAdLoadListener;
import com.qq.control.Interface.InterAdStateListener;
import com.qq.control.QQSDKAds;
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

public class WaterfallsFlowNewInterManager extends AdParams implements IInterCommon {

    /**
     * Set by init; until then loadInterstitial returns early and showInterstitial answers 3200.
     */
    private boolean mInitAdStates;

    /**
     * The slots in fixed order; the indices returned by ClcDipEcpmWinWhich and ClcWhoIsMaxEcpm
     * point into this list.
     */
    private List<InterWrapper> mInterWrapperList = new ArrayList<>();

    /**
     * Posts message 0 on the main looper to run a delayed reload; TimerStop removes that message
     * again.
     */
    private Handler mHandler;
    /**
     * Holds the last activity passed to loadInterstitial, so the timer, close and chained reloads
     * can load again without a caller.
     */
    private WeakReference<Activity> mRefAct;

    /**
     * Price group given to the slot being loaded; ClcWhichGroup keeps the previous value in states
     * it has no case for.
     */
    private int         iRunWhichGroup = 0;
    /**
     * Values of iRunInWhere; the load callbacks switch on them to choose the next load or timer
     * step.
     */
    static class RunInWhere {
        private static final int RunInWhere_STOP        = 0;
        private static final int RunInWhere_DIP         = 1;
        private static final int RunInWhere_DIP_REAL    = 2;
        private static final int RunInWhere_LOOP        = 3;
        private static final int RunInWhere_LOOP_REAL   = 4;
        private static final int RunInWhere_LOOP_PRO    = 5;
        private static final int RunInWhere_PLAYING     = 100;
        private static final int RunInWhere_NO_ADS      = 101;
    }

    private int         iRunInWhere = 0;
    /**
     * Gates TimerStart; while false, the advance phase schedules nothing.
     */
    private boolean     bLoop = false;

    /**
     * When false, getEmptyInterInstance always reuses slot 0.
     */
    private boolean b2Waterfall = true;
    private InterWrapper interWrapper1;
    private InterWrapper interWrapper2;
    private InterWrapper interWrapper3;

    private CommonConstants.ABNums mAdsMaxLoopAB;

    public void setIsRvLoop(boolean isLoop){
        bLoop = isLoop;
    }

    /**
     * The JVM creates INSTANCE once, when OmHolder is first initialised on the first call here.
     */
    public static WaterfallsFlowNewInterManager getInstance(){
        return OmHolder.INSTANCE;
    }
    private static final class OmHolder{
        private static final WaterfallsFlowNewInterManager INSTANCE = new WaterfallsFlowNewInterManager();
    }

    @Override
    public void init() {

        // In debug builds the timed advance phase is switched on.
        if (ToolsUtil.debug) {
            setIsRvLoop(true);
        }

        setAdType("inter");

        // All three slots share this one id; they differ only by flag and by the group set before
        // each load.
        String adId =  Util_CommPrefers.getAdInterstitialId1();

        // Replacing the list means a second init drops the old slots and any ad they held.
        mInterWrapperList = new ArrayList<>();

        interWrapper1 = new InterWrapper(adId, true, false, 0);
        interWrapper1.setFlag("1");

        interWrapper2 = new InterWrapper(adId, true, false, 0);
        interWrapper2.setFlag("2");

        interWrapper3 = new InterWrapper(adId, true, false, 0);
        interWrapper3.setFlag("3");
        
        mInterWrapperList.add(interWrapper1);
        mInterWrapperList.add(interWrapper2);
        mInterWrapperList.add(interWrapper3);

        // Restart the chain at the probe state with no known price.
        iRunInWhere = RunInWhere.RunInWhere_DIP;
        adDIPECpm = 0;
        iTimerRunWhere = TIMER_MAX;

        // The handler is built only once, so repeated init keeps the same one; its callback
        // reloads with the activity the weak reference still holds.
        if(mHandler == null){
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    loadInterstitial(mRefAct.get(), null);
                    return false;
                }
            });
        }

        mInitAdStates = true;

        // Defaults to a when no test value is set; the switch then fixes both the round limit and
        // the current counter, e.g. b gives three timed reloads per advance phase and d gives
        // none.
        mAdsMaxLoopAB = QQSDKAds.instance().getAdsAB(SDK_WATERFALL_NEW_INTER_MAX_LOOP, CommonConstants.ABNums.a);
        log(SDK_WATERFALL_NEW_INTER_MAX_LOOP + " ...." + mAdsMaxLoopAB);
        switch (mAdsMaxLoopAB){
            case a:
                iTimerRunWhere = 5;
                TIMER_MAX = 5;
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
    }

    private boolean mAdAutoLoaded = true;
    @Override
    public void setAdAutoLoaded(boolean isLoad) {
        mAdAutoLoaded = isLoad;
        Util_Loggers.LogE("setAdAutoLoaded 新插屏设置自动加载..." + "status = " + mAdAutoLoaded);
    }

    @Override
    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    private InterWrapper nowLoadInter;
    @Override
    public void loadInterstitial(final Activity act, final InterAdLoadListener listener) {

        // Marked before the init check, so the flag is cleared only by a slot callback.
        mAdIsLoading = true;

        if(mInitAdStates == false){
            log("不应该进入这个判断..mInitAdStates == false");
            return;
        }
        // Kept so later reloads started from callbacks or the timer can reuse this activity.
        mRefAct = new WeakReference<>(act);

        // Takes the first slot that is not ready, else the cheapest ready one, so a cached
        // higher-priced ad is not overwritten.
        nowLoadInter = getEmptyInterInstance();

        if (nowLoadInter != null) {

            // The slot is cleared before its group is set, so it loads fresh in the group chosen
            // for the current state.
            nowLoadInter.clearInter();
            // adDIPECpm is the price of the last successful load, used by the DIP_REAL and
            // LOOP_REAL cases.
            iRunWhichGroup = ClcWhichGroup(adDIPECpm);

            nowLoadInter.setAdsGroup(iRunWhichGroup);

            // The result goes to rewardAdLoadListener, not to the listener argument; callers
            // receive it through setInterAdLoadListener.
            nowLoadInter.loadInterstitial(act, rewardAdLoadListener);
        }else {
            log("不应该进入这个判断..");
        }
    }

    private InterAdLoadListener  mLoadCallBack;

    @Override
    public void setInterAdLoadListener(InterAdLoadListener adLoadListener) {
        mLoadCallBack = adLoadListener;
    }

    /**
     * Receives every slot's load result, forwards it to the registered callback, then advances the
     * state machine; PLAYING and STOP have no case, so a result arriving in them starts no further
     * load.
     */
    InterAdLoadListener rewardAdLoadListener = new InterAdLoadListener() {

        @Override
        public void onLoaded(LtvBean cpmBean) {

            // Remembered for getErrorCode, which separates a cooldown after some result from one
            // at startup.
            mAdLastInterStatus = AdLastStatus.LAST_LOADED;

            mAdIsLoading = false;

            if(mLoadCallBack != null){
                mLoadCallBack.onLoaded(cpmBean);
            }

            // nowLoadInter is the slot this load was started on, so its price becomes the base for
            // the next group choice.
            adDIPECpm = nowLoadInter.ecpm();

            switch (iRunInWhere) {
                case RunInWhere.RunInWhere_DIP:
                    // Compares the cheapest ready slot with the new price using >=, so a tie still
                    // moves on to the real-group reload.
                    int iDipWinWhich = ClcDipEcpmWinWhich(adDIPECpm, false);
                    log( "rvOld和自己对比" + iDipWinWhich + "iDipWinWhich");
                    if (iDipWinWhich > -1) {
                        iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                        loadInterstitial(mRefAct.get(), null);
                    }
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:

                    // A real-group load ends probing: the advance counter is reset to TIMER_MAX
                    // before the first timed round.
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                // In the advance phases each finished load only counts down one timer round.
                case RunInWhere.RunInWhere_LOOP_PRO:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    // With strict comparison the new price must beat the cheapest ready slot;
                    // otherwise the result is kept and just a timer round runs.
                    int iDipWinWhich2 = ClcDipEcpmWinWhich(adDIPECpm, true);
                    log( "rvOld和自己对比" + iDipWinWhich2 + "iDipWinWhich");
                    if (iDipWinWhich2 > -1) {
                        iRunInWhere = RunInWhere.RunInWhere_LOOP_REAL;
                        loadInterstitial(mRefAct.get(), null);
                    } else {
                        log( "探底值太低,不做处理=====TimerStart");
                        TimerStart();
                    }
                    break;
                // A show found nothing ready while this load was running; once it finishes, the
                // chain restarts from the probe state.
                case RunInWhere.RunInWhere_NO_ADS:
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadInterstitial(mRefAct.get(), null);
                    break;
            }
        }

        @Override
        public void onLoadFailed(String msg) {

            // Recorded so getErrorCode can tell a cooldown after a no-fill from one before any
            // result.
            mAdLastInterStatus = AdLastStatus.LAST_NO_FILL;

            mAdIsLoading = false;

            if (mLoadCallBack != null) {
                mLoadCallBack.onLoadFailed(msg);;
            }

            switch (iRunInWhere) {
                // A failed probe still moves on to the real-group load; with adDIPECpm unchanged,
                // the group comes from the last known price.
                case RunInWhere.RunInWhere_DIP:
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    loadInterstitial(mRefAct.get(), null);
                    log(  "探底失败,去探底真实组  group =======" + iRunWhichGroup);
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    // Real-group failure enters the advance phase with a full round counter, as on
                    // success.
                    log( "探底真实组失败,去进阶轮询  group =======" + iRunWhichGroup);
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_PRO:
                    log( "进阶轮询失败,继续尝试进阶  group =======" + iRunWhichGroup);
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    TimerStart();
                    break;
                // Same restart as on a successful load in this state.
                case RunInWhere.RunInWhere_NO_ADS:
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadInterstitial(mRefAct.get(), null);
                    break;
            }
        }
    };

    private
    InterAdStateListener mInterStateCallBack;

    /**
     * Wraps the caller's play callbacks so that a play failure or a close also resets the chain.
     */
    InterAdStateListener interStateListener = new InterAdStateListener() {
        @Override
        public void onOpen() {
            if(mInterStateCallBack != null) mInterStateCallBack.onOpen();
        }

        @Override
        public void onPlayFailed(String msg) {
            if (mInterStateCallBack != null) mInterStateCallBack.onPlayFailed(msg);
            // Returns to the probe state without loading; the next load then starts in group 0.
            iRunInWhere = RunInWhere.RunInWhere_DIP;
        }

        @Override
        public void onClick() {
            if(mInterStateCallBack != null) mInterStateCallBack.onClick();
        }

        @Override
        public void onClose() {
            if(mInterStateCallBack != null) mInterStateCallBack.onClose();
            log("广告关闭");
            // Closing frees the shown slot, so the chain restarts with a probe load.
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadInterstitial(mRefAct.get(), null);
        }
    };

    @Override
    public int showInterstitial(final Activity act, final String scenes, final InterAdStateListener listener) {

        Util_Loggers.LogE("新插屏广告触发...");

        // Kept so interStateListener can forward the events of this show to the caller.
        mInterStateCallBack = listener;

        JSONArray task_Trigger = new JSONArray();
        JSONObject params_Trigger = new JSONObject();
        try {
            params_Trigger.put("ad_type", AdType);
            params_Trigger.put("scenes", scenes);

            task_Trigger.put(params_Trigger);
            AdsManager.instance().baseReport(
                    "task",
                    "trigger",
                    true,
                    task_Trigger.toString());

        } catch (Exception msg) {
            Util_Loggers.LogE("ads", " msg ===== " + msg.getMessage());
        }

        int iState = -1;

        if (mInitAdStates) {

            // Cancels any pending timed reload and refills the round counter before the show.
            TimerStop();

            iRunInWhere = RunInWhere.RunInWhere_PLAYING;

            long lNowTime = ToolsUtil.getElapsedRealtime();
            // Two shows within 1000 ms of elapsed time: the second gets 3299 and is not played.
            if (lNowTime - lastShowTime < 1000) {
                log( "请求频繁...3299");
                iState = 3299;
            } else {
                lastShowTime = lNowTime;

                int iMaxEcpmID = ClcWhoIsMaxEcpm();
                log("iMaxEcpmID" + "=========" + iMaxEcpmID);
                // On a successful play (status 1) the method returns at once, so no ready report
                // is sent and the reload waits for onClose.
                if (iMaxEcpmID > -1) {
                    int playStatus = mInterWrapperList.get(iMaxEcpmID).showInterstitial(act, scenes, interStateListener);
                    if (playStatus == 1) {
                        iState = 1;
                        return iState;
                    } else {
                        iState = 3292;
                    }
                } else {

                    // Nothing ready: the code is derived from the slot states, and the state makes
                    // a running load restart the chain when it ends.
                    iState = getErrorCode();

                    if (mAdIsLoading) {
                        iRunInWhere = RunInWhere.RunInWhere_NO_ADS;
                    } else {
                        iRunInWhere = RunInWhere.RunInWhere_DIP;
                    }
                }
            }
            // Every path except a successful play starts a new load; after a 3299 or 3292 the
            // state is still PLAYING, so that load's result triggers no follow-up.
            loadInterstitial(act, null);
        } else {
            iState = 3200;
        }

        // Reports the final code twice, as a number under code and as text under code_sdk.
        JSONArray task_Ready = new JSONArray();
        JSONObject params_Ready = new JSONObject();
        try {
            params_Ready.put("ad_type", AdType);
            params_Ready.put("tech", "");
            params_Ready.put("code", iState);
            params_Ready.put("scenes", scenes);
            params_Ready.put("code_sdk", String.valueOf(iState));

            task_Ready.put(params_Ready);
            AdsManager.instance().baseReport(
                    "task",
                    "ready",
                    false,
                    task_Ready.toString());

        } catch (Exception msg) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + msg.getMessage());
        }

        return iState;
    }

    /**
     * Builds a code from the slot statuses, checked in fixed precedence: any 5 gives 3220, else
     * any 2 gives 3210 before any load result or 3213 after one, else any 4 gives 3250, else any 3
     * gives 3240, else 3290. For example statuses 4, 2, 3 give 3210 or 3213.
     */
    private int getErrorCode(){
        int iSize = mInterWrapperList.size();
        int j = 0;
        int[] arrsStatus = new int[iSize];
        for (j = 0; j < mInterWrapperList.size(); j++) {
            arrsStatus[j] = mInterWrapperList.get(j).status();
        }

        boolean bNO_REQ_HAS_FILL = false;
        boolean bHAS_COLLDOWN_REQ = false;
        boolean bHAS_PLAYING = false;
        boolean bHAS_FILL = false;

        for (int i = 0; i < iSize; i++) {
            int iOneWhatState = arrsStatus[i];

            if (iOneWhatState == 3) {
                bNO_REQ_HAS_FILL = true;
            }

            if (iOneWhatState == 2) {
                bHAS_COLLDOWN_REQ = true;
            }

            if (iOneWhatState == 5) {
                bHAS_PLAYING = true;
            }

            if (iOneWhatState == 4) {
                bHAS_FILL = true;
            }
        }

        int iState = -1;

        if (bHAS_PLAYING) {
            iState = 3220;
        } else if (bHAS_COLLDOWN_REQ) {
            if(mAdLastInterStatus == AdLastStatus.LAST_DEFAULT){
                iState = 3210;
            }else{
                iState = 3213;
            }
        } else if (bHAS_FILL) {
            iState = 3250;
        } else if (bNO_REQ_HAS_FILL) {
            iState = 3240;
        } else {
            iState = 3290;
        }

        return iState;
    }

    /**
     * Rounds left in the advance phase; TimerStart counts it down and ClcWhichGroup sets it to -1
     * to end the phase early.
     */
    private int iTimerRunWhere = -1;
    /**
     * Round limit, overwritten in init from the test value.
     */
    private int TIMER_MAX = 5;
    public final static String SDK_WATERFALL_NEW_INTER_MAX_LOOP   = "sdk_waterfall_new_inter_loop_count";

    private void TimerStop() {
        // Refilling the counter here lets the next advance phase start with all its rounds.
        iTimerRunWhere = TIMER_MAX;
        mHandler.removeMessages(0);
    }

    private void TimerStart() {

        // Without looping enabled the chain simply stops after the current load.
        if (!bLoop){
            return;
        }

        double eCpmMax = getAdInterMaxECpm();
        // With no ready ad priced above zero, the counter drops to 0 and nothing is scheduled, so
        // the next call here ends the phase.
        if (eCpmMax <= 0) {
            iTimerRunWhere = 0;
            log( "Flood washed away the Dragon King Temple come back come go TimerStop...");
            return;
        }

        // Counts down before the check, so with TIMER_MAX 3 the calls see 2, 1 and 0 and schedule
        // three reloads, and the fourth call reaches -1 and sets STOP.
        iTimerRunWhere -= 1;
        if (iTimerRunWhere < 0) {
            iRunInWhere = RunInWhere.RunInWhere_STOP;
            log( "Flood washed away the Dragon King Temple come back come go结束...");
        } else {
            log( "Flood washed away the Dragon King Temple come back come go进阶逻辑次数  = "
                    + iTimerRunWhere + " 当前缓存最大eCpm = " + adDIPECpm);
            // Removing first keeps a single pending reload even if this runs twice in a row.
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
        }
    }

    private double adDIPECpm = 0;
    private double adRvMaxECpm = 0;
    private long lastShowTime = 0;

    //找出可用工位中eCpm最低的一个，传入的eCpm胜过它时返回其下标，否则返回 -1
    private InterWrapper getEmptyInterInstance(){
        // Without the waterfall mode only slot 0 is ever loaded.
        if(!b2Waterfall){
            return mInterWrapperList.get(0);
        }
        int iHaveActiveAdIndex = -1;
        // A slot that is not ready is free to load into and is used first.
        for (int i = 0; i < mInterWrapperList.size(); i++) {
            if (!mInterWrapperList.get(i).isOKState()) {
                iHaveActiveAdIndex = i;
                break;
            }
        }
        if(iHaveActiveAdIndex == -1){
            // MAX_VALUE beats any finite price, so this yields the cheapest ready slot, with the
            // earliest load time on ties.
            iHaveActiveAdIndex = ClcDipEcpmWinWhich(Double.MAX_VALUE,true);
        }
        if(iHaveActiveAdIndex > -1){
            return mInterWrapperList.get(iHaveActiveAdIndex);
        }else{
            log("iDipWinWhich" + iHaveActiveAdIndex+"size======"+mInterWrapperList.size());
            return mInterWrapperList.get(0);
        }
    }

    /**
     * Despite the names, ecpmMax tracks the lowest ready price. Example: ready prices 300, 150,
     * 150 with load times 10, 20, 5 select index 2; an argument of 150 returns 2 when bCleanRun is
     * false (>=) and -1 when it is true (> required).
     */
    private int ClcDipEcpmWinWhich(double eCpmMax, boolean bCleanRun) {
        int iWhere = -1;

        double ecpmMax = Double.MAX_VALUE;
        double ecpmMaxLoadTime = 0;

        for(int j = 0; j < mInterWrapperList.size(); j++){
            if (mInterWrapperList.get(j).isOKState()) {
                double eEcpm = mInterWrapperList.get(j).ecpm();
                double iWhereLoadTime = mInterWrapperList.get(j).getLoadTime();

                if (eEcpm < ecpmMax) {
                    ecpmMax = mInterWrapperList.get(j).ecpm();
                    iWhere = j;
                    ecpmMaxLoadTime = iWhereLoadTime;
                }else if(eEcpm == ecpmMax){
                    if(iWhereLoadTime < ecpmMaxLoadTime){
                        iWhere = j;
                        log("eCpm相等 iWhereLoadTime = " + iWhere + " iWhereLoadTime = " + iWhereLoadTime);
                        ecpmMaxLoadTime = iWhereLoadTime;
                    }
                }
            }
        }

        if (bCleanRun) {
            if (eCpmMax > ecpmMax) {
                return iWhere;
            }
        } else {
            if (eCpmMax >= ecpmMax) {
                return iWhere;
            }
        }

        return -1;
    }

    /**
     * Returns the highest-priced ready slot, or -1 when none is ready. A tie replaces the winner
     * only when the later slot's priority is below the best priority seen in earlier ties, which
     * starts at 3; e.g. two slots at 100 in groups 6 and 3 end on the group-3 slot.
     */
    private int ClcWhoIsMaxEcpm() {
        int iWhere = -1;

        double ecpmMax = -Double.MAX_VALUE;
        int priority_well = 3;
        for(int j = 0; j < mInterWrapperList.size(); j++){

            if (mInterWrapperList.get(j).isOKState()) {
                int iPriority = getPriority(mInterWrapperList.get(j).group());
                double ecpm_pro = mInterWrapperList.get(j).ecpm();
                if (ecpm_pro > ecpmMax) {
                    ecpmMax = ecpm_pro;
                    iWhere = j;
                }else if(ecpm_pro == ecpmMax){//价格一样，判断优先级，优先级数值小的算赢
                    if (iPriority < priority_well) {
                        log("eCpm相等 iWhere = " + j + " priority = " + iPriority + " ecpm = " + ecpmMax);
                        ecpmMax = ecpm_pro;
                        iWhere = j;
                        priority_well = iPriority;
                    }
                }
            }
        }
        return iWhere;
    }

    /**
     * Picks the group for the next load from the current state: 0 for probe, loop and no-ads, the
     * range of the given price for DIP_REAL and LOOP_REAL, and for LOOP_PRO the range of the best
     * cached price.
     */
    private int ClcWhichGroup(double eCpmMax) {

        switch (iRunInWhere){
            case RunInWhere.RunInWhere_DIP:
                iRunWhichGroup = 0;
                break;
            case RunInWhere.RunInWhere_DIP_REAL:
                iRunWhichGroup = getValueRange(eCpmMax);
                break;
            case RunInWhere.RunInWhere_LOOP_PRO:
                // Example: a best cached price of 500 is range 3, so this load asks for group 2;
                // range 0 (a negative price) stays 0.
                int group = getValueRange(getAdInterMaxECpm());
                iRunWhichGroup = group;

                if(group == 1){//大于等于1800，设置进阶逻辑-1，不进行进阶
                    // The top group cannot advance further, so the counter is set to -1 and the
                    // next TimerStart sets STOP.
                    iTimerRunWhere = -1;
                }else if(1 < group && group <= 6){//低于1800，进阶到eCpm所在组别的上一组
                    iRunWhichGroup = group -1;
                }

                break;
            case RunInWhere.RunInWhere_LOOP_REAL:
                iRunWhichGroup = getValueRange(eCpmMax);
                break;
            case RunInWhere.RunInWhere_LOOP:
                iRunWhichGroup = 0;
                break;
            case RunInWhere.RunInWhere_NO_ADS:
                iRunWhichGroup = 0;
                break;
        }

        return iRunWhichGroup;
    }

    /**
     * Lower value wins ties in ClcWhoIsMaxEcpm: groups 1 to 5 rank 1, group 6 ranks 2, any other
     * group ranks 3.
     */
    private
    int getPriority(int product_group){
        if(product_group >= 1 && product_group <= 5){
            return 1;
        } else if(product_group == 6){
            return 2;
        } else{
            return 3;
        }
    }

    //按eCpm分组：1800以上为1组，依次递减，0-80为6组，负值为0
    private
    int getValueRange(double rvSwithCpm){
        // Lower bounds are inclusive, so exactly 900 falls in group 2 and exactly 80 in group 5.
        if(rvSwithCpm >= 1800) return 1;
        else if(900 <= rvSwithCpm && rvSwithCpm < 1800) return 2;
        else if(400 <= rvSwithCpm && rvSwithCpm < 900) return 3;
        else if(200 <= rvSwithCpm && rvSwithCpm < 400) return 4;
        else if(80 <= rvSwithCpm && rvSwithCpm < 200) return 5;
        else if(0 <= rvSwithCpm && rvSwithCpm < 80) return 6;
        else return 0;
    }

    /**
     * True from the start of loadInterstitial until the slot reports success or failure.
     */
    private boolean mAdIsLoading;
    private
    AdLastStatus mAdLastInterStatus = AdLastStatus.LAST_DEFAULT;

    @Override
    public double getAdInterMaxECpm() {
        WaterfallsFlowNewInterManager instance = WaterfallsFlowNewInterManager.getInstance();
        int iMaxEcpmID = instance.ClcWhoIsMaxEcpm();
        if(iMaxEcpmID > -1){
            return mInterWrapperList.get(iMaxEcpmID).ecpm();
        }

        return 0;
    }

    @Override
    public void setInterPlatformCode(String platformCode) {
        // Platform settings reach only slot 0; the other slots are left as they are.
        if(mInterWrapperList.size() > 0){
            mInterWrapperList.get(0).setInterPlatformCode(platformCode);
        }
    }

    @Override
    public void setInterPlatformList(String platformCode, List<String> platformList) {
        if(mInterWrapperList.size() > 0){
            mInterWrapperList.get(0).setInterPlatformList(platformCode, platformList);
        }
    }

    @Override
    public boolean isInterLoadStates() {

        boolean isSuccess = false;
        if(mInterWrapperList.size() == 0) return isSuccess;

        for (InterWrapper item:
                mInterWrapperList) {
            if(item.isOKState()){
                isSuccess = true;
                break;
            }
        }

        return isSuccess;
    }

    /**
     * 将运行工位重置为  1
     * */
    public void resetInterRunInWhere(){
        iRunInWhere = RunInWhere.RunInWhere_DIP;
    }

    /**
     * 遍历插屏工位：遇到状态为  3  且可用的工位就返回false；
     * 否则只要有状态为  3  但不可用的工位就返回true
     * */
    public boolean interAdIsExpire(){

        // An empty list counts as not expired.
        if(mInterWrapperList.isEmpty()){
            return false;
        }

        boolean interAdIsExpire = false;
        for (InterWrapper item:
                mInterWrapperList) {

            int currentInterStatus = item.getCurrentInterStatus();
            // Order matters: slots with status 3 that are not ready, then one that is ready, give
            // false, because the ready one resets the flag and stops the loop.
            if(currentInterStatus == 3
                    && item.isOKState()){

                interAdIsExpire = false;
                break;
            }

            if(currentInterStatus == 3
                    && item.isOKState() == false){

                interAdIsExpire = true;
            }

        }

        return interAdIsExpire;
    }

}
