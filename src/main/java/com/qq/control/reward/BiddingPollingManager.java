/*
 * Runs a singleton rewarded-video manager that keeps one RvWrapper loaded through a small stage
 * machine. init must run first: it builds the wrapper, the main-thread handler and the retry
 * budget, and loadReward and showRv do no loading or showing until it has. Every load reports to
 * the internal rewardAdLoadListener. That listener passes the result to the caller's listener and
 * then picks the next step from iRunInWhere: either an immediate second load in a group chosen by
 * eCPM, or, when looping is enabled, reloads every five seconds until the budget runs out. showRv
 * reports trigger and ready events, and when playback fails or closes the cycle restarts from the
 * first stage.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BiddingPollingManager extends AdParams implements IRvCommon {
    /**
     * The holder class creates the single shared instance lazily, on the first getInstance call.
     */
    private static final class OmHolder{
        private static final BiddingPollingManager INSTANCE=new BiddingPollingManager();
    }

    public static BiddingPollingManager getInstance(){
        return OmHolder.INSTANCE;
    }

    /**
     * Current stage of the reload cycle, one of the RunInWhere values; the load and play callbacks
     * switch on it to choose the next step.
     */
    private int iRunInWhere = 0;

    /** 激励广告当前加载状态 */
    private AdLastStatus mAdLastRvStatus = AdLastStatus.LAST_DEFAULT;

    /**
     * Group last handed to the wrapper; ClcWhichGroup keeps it for stages it has no rule for.
     */
    private int iRunWhichGroup= 0;

    /** 不同环境下,是否循环请求广告开关;
     * true:自动递增循环请求;
     * false:只请求一遍,避免无限制的循环请求,广告请求不到的情况下.
     * 默认值false  */
    private boolean bLoop=false;
    /**
     * Only the timed retries depend on this flag; the immediate second load after the first stage
     * happens either way.
     */
    public void setIsRvLoop(boolean bloop){
        this.bLoop=bloop;
    }

    /** 同一个激励广告实例上一次播放时间 */
    private long lastShowTime = 0;

    private double adDIPECpm = 0;
    private double adRvMaxECpm = 0;

    private RvWrapper rvWrapper;
    /**
     * Retry budget, 5 unless the remote loop-times value in init replaces it.
     */
    private int TIMER_MAX = 5;
    private int DELAY_TIME = 2;
    /**
     * Timed reloads left: -1 until init, then refilled to TIMER_MAX by init, by TimerStop and by
     * DIP_REAL outcomes.
     */
    private int iTimerRunWhere = -1;


    /**
     * Bound to the main looper, so timed reloads run on the main thread.
     */
    private Util_Handler.HandlerHolder mHandler;
    private TimeoutRunnable mTimeoutRunnable;

    /**
     * Set on each load and cleared by either load callback; showRv reads it to learn whether a
     * load is still pending.
     */
    private boolean mAdIsLoading = false;
    /**
     * Set only by init; while it is false, loadReward starts nothing and showRv returns 3100.
     */
    private boolean mInitAdStates;
    private RewardAdLoadListener mLoadCallBack;
    private RewardVideoStateListener mRewardVideoStateCallBack;
    /**
     * Weak so that the shared instance does not keep the activity reachable; chained and timed
     * reloads reuse it.
     */
    private WeakReference<Activity> mRefAct;

    /**
     * 激励广告基本信息初始化操作
     */
    @Override
    public void init() {
        setAdType("reward");

        String RvID = Util_CommPrefers.getAdRewardId1();
        // One wrapper serves every load and show; loadReward clears it instead of replacing it.
        rvWrapper = new RvWrapper(RvID,true,false);
        rvWrapper.setFlag("1");
        adDIPECpm = 0;
        // Starting in DIP means the first load uses group 0.
        iRunInWhere = RunInWhere.RunInWhere_DIP;
        {
            mHandler = new Util_Handler.HandlerHolder(null, Looper.getMainLooper());
        }
        mInitAdStates = true;

        String tmpTime = QQSDKInit.instance().getRemoteValue("sdk_cfg_loop_times");
        // The remote value replaces the default only when checkReady accepts it; a non-numeric
        // string would make parseInt throw NumberFormatException.
        if(QQSDKInit.instance().checkReady(tmpTime)){
            TIMER_MAX = Integer.parseInt(tmpTime);
            Util_Loggers.LogE("sdk_cfg_max_loop_time   come back come go最大次数 ============"+iTimerRunWhere);
        }

        iTimerRunWhere = TIMER_MAX;
    }
    /**
     * 激励广告加载逻辑
     */
    @Override
    public void loadReward(Activity activity,RewardAdLoadListener rewardAdCallBack) {
        mAdIsLoading = true;
        mLoadCallBack = rewardAdCallBack;

        if (mInitAdStates) {//初始化完成
            mRefAct = new WeakReference<>(activity);
            if (rvWrapper != null) {
                rvWrapper.clearRv();

                // The group comes from the current stage and the wrapper's eCPM as read after
                // clearRv; for example, in DIP_REAL an eCPM of 12.5 gives group 3.
                iRunWhichGroup = ClcWhichGroup(getAdRvMaxECpm());
                rvWrapper.setAdsGroup(iRunWhichGroup);
                rvWrapper.loadRewardVideo(activity, rewardAdLoadListener);
            } else {
                Util_Loggers.LogE("不应该进入这个判断..");
            }
        } else {
            Util_Loggers.LogE("不应该进入这个判断..mInitAdStates == false");
        }
    }

    //无限加载广告监听返回
    RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
        // After the result is passed on, a success in DIP moves to DIP_REAL and loads again at
        // once, a success in DIP_REAL refills the budget and starts the timer, and a success in
        // NO_ADS restarts from DIP; a success in LOOP, STOP or PLAYING starts nothing more.
        @Override
        public void onLoaded(LtvBean ltvBean) {
            mAdLastRvStatus = AdLastStatus.LAST_LOADED;
            mAdIsLoading = false;
            if(mLoadCallBack!=null){mLoadCallBack.onLoaded(ltvBean);}

            switch (iRunInWhere){
                case RunInWhere.RunInWhere_DIP:
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    postDelayedLoadAd();
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_NO_ADS://加载广告
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    postDelayedLoadAd();
                    break;
                default:
                    break;
            }
        }
        // A failure in DIP still moves on to DIP_REAL; a failure in DIP_REAL switches to LOOP with
        // a full budget, and each LOOP failure restarts the timer, so with looping on a run of
        // no-fills ends after TIMER_MAX timed reloads.
        @Override
        public void onLoadFailed(String errorMsg) {
            mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
            mAdIsLoading = false;
            if(mLoadCallBack!=null){mLoadCallBack.onLoadFailed(errorMsg);}
            switch (iRunInWhere){
                case RunInWhere.RunInWhere_DIP:
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    postDelayedLoadAd();
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    iRunInWhere = RunInWhere.RunInWhere_LOOP;
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_NO_ADS://加载广告
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    postDelayedLoadAd();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 设置激励广告加载监听器
     */
    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener rewardAdCallBack) {
        mLoadCallBack = rewardAdCallBack;
    }

    /**
     * 展示激励广告
     */
    @Override
    public int showRv(Activity activity, String adsName, RewardVideoStateListener rewardVideoStateCallBack) {
        Util_Loggers.LogE("激励广告触发...");
        mRewardVideoStateCallBack = rewardVideoStateCallBack;
        int nCode;

        // The trigger event is reported before any state check, so it is sent even when init has
        // not run.
        JSONArray jarr = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            json.put("ad_type", AdType);
            json.put("scenes", adsName);
            jarr.put(json);
            AdsManager.instance().baseReport("task", "trigger", true, jarr.toString());
        }catch(Exception e){
            Util_Loggers.LogE("ads" , " msg ===== "+e.getMessage());
        }

        if(mInitAdStates){
            // Any pending timed reload is cancelled before the show attempt, and the stage becomes
            // PLAYING, so load callbacks that arrive now start no further loads.
            TimerStop();
            iRunInWhere = RunInWhere.RunInWhere_PLAYING;
            long nTimeNow = ToolsUtil.getElapsedRealtime();
            // A call within 1000 ms of the last accepted show gets 3199; lastShowTime is left
            // unchanged, so the window is measured from the last show that passed this check.
            if (nTimeNow - lastShowTime < 1000) {
                Util_Loggers.LogE("请求频繁...3199");
                nCode = 3199;
            } else {
                lastShowTime = nTimeNow;
                int nShowResult = rvWrapper.showRewardVideo(activity,adsName,rewardVideoStateListener);
                // A successful show returns at once, so the ready report below is sent only for
                // error codes.
                if(nShowResult == 1){
                    nCode = 1;
                    return nCode;
                }
                else{
                    nCode = getErrorCode();
                    // If a load is still running, NO_ADS lets that load's callback restart from
                    // DIP; otherwise a new DIP load starts now.
                    if(mAdIsLoading)
                        iRunInWhere = RunInWhere.RunInWhere_NO_ADS;
                    else {
                        iRunInWhere = RunInWhere.RunInWhere_DIP;
                        // postDelayedLoadAd reads mRefAct, so it is filled from this activity when
                        // no load has run yet.
                        if (mRefAct == null) mRefAct = new WeakReference<>(activity);
                        postDelayedLoadAd();
                    }
                }
            }
            Util_Loggers.LogE("readyfalse 我要去loadl "+iRunInWhere);
        }
        else{
            nCode = 3100;
        }


        JSONArray jarr2 = new JSONArray();
        JSONObject json2 = new JSONObject();
        try {
            json2.put("ad_type", AdType);
            json2.put("tech", "");
            json2.put("code", nCode);
            // The same code is sent twice, once as a number and once as a string.
            json2.put("code_sdk", String.valueOf(nCode));
            jarr2.put(json2);
            AdsManager.instance().baseReport("task", "ready", false, jarr2.toString());
        }catch(Exception e){
            Util_Loggers.LogE("ads" , " msg 215 ===== "+e.getMessage());
        }
        return nCode;
    }

    /**
     * Passes every event on to the caller's listener; a failed play and a close both reset the
     * stage to DIP, so the first reload after playback uses group 0.
     */
    RewardVideoStateListener rewardVideoStateListener = new RewardVideoStateListener() {
        @Override
        public void onOpen() {
            if(mRewardVideoStateCallBack!=null){mRewardVideoStateCallBack.onOpen();}
        }
        @Override
        public void onPlayFailed(String errorMsg) {

            if(mRewardVideoStateCallBack!=null){mRewardVideoStateCallBack.onPlayFailed(errorMsg);}
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            postDelayedLoadAd();
        }
        @Override
        public void onClick() {
            if(mRewardVideoStateCallBack!=null){mRewardVideoStateCallBack.onClick();}
        }
        @Override
        public void onComplete(String adkey)
        {
            if(mRewardVideoStateCallBack!=null){mRewardVideoStateCallBack.onComplete(adkey);}
        }
        @Override
        public void onUserRewarded(String errorMsg)
        {
            if(mRewardVideoStateCallBack!=null){mRewardVideoStateCallBack.onUserRewarded(errorMsg);}
        }

        @Override
        public void onClose() {
            if(mRewardVideoStateCallBack!=null){mRewardVideoStateCallBack.onClose();}

            Util_Loggers.LogE("广告关闭");
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            postDelayedLoadAd();
        }
    };

    /**
     * Cancels any pending timed reload and refills the retry budget.
     */
    private void TimerStop(){
        iTimerRunWhere = TIMER_MAX;//TimerStop
        removeTimeout();
    }

    /**
     * Maps wrapper status 1 to 6 onto codes in the 3100 range. Status 2 means a load is in
     * progress and gives 3110 before any load callback has ever arrived and 3113 after; any other
     * status gives 3190.
     */
    private int getErrorCode(){
        int nErrorCode;

        switch(rvWrapper.status()){
            case 1:
                log("自动模式下，聚合尚未初始化完成");
                nErrorCode = 3101;
                break;
            case 2:
                if(mAdLastRvStatus == AdLastStatus.LAST_DEFAULT){
                    log("首次激励广告请求中");
                    nErrorCode = 3110;
                }
                else{
                    nErrorCode = 3113;
                }
                break;
            case 3:
                log("聚合广告加载成功，实际isReady是false");
                nErrorCode = 3140;
                break;
            case 4:
                log("聚合广告刚加载失败，广告没有填充");
                nErrorCode = 3150;
                break;
            case 5:
                log("激励广告正在播放中");
                nErrorCode = 3120;
                break;
            case 6:
                log("请求过于频繁，激励广告还没有发起新的请求");
                nErrorCode = 3130;
                break;
            default:
                nErrorCode = 3190;
                break;
        }
        return nErrorCode;
    }

    /**
     * Stage constants: STOP once the retry budget is spent, DIP for the first load in group 0,
     * DIP_REAL for the follow-up load grouped by eCPM, LOOP for timed retries in group 0, PLAYING
     * during a show, and NO_ADS when a show failed while a load was pending.
     */
    static class RunInWhere {
        private static final int RunInWhere_STOP = 0;
        private static final int RunInWhere_DIP = 1;
        private static final int RunInWhere_DIP_REAL = 2;
        private static final int RunInWhere_LOOP = 3;
        private static final int RunInWhere_LOOP_REAL = 4;
        private static final int RunInWhere_PLAYING = 100;
        private static final int RunInWhere_NO_ADS = 101;
        private static final int RunInWhere_LOOP_PRO = 5;
    }

    /**
     * Clears its own reference first, then starts the next load; the stage is left as it is, so
     * that load's callback continues the countdown.
     */
    private class TimeoutRunnable implements Runnable {

        @Override
        public void run() {
            removeTimeout();
            postDelayedLoadAd();
        }
    }

    /**
     * Does nothing unless looping is on. With TIMER_MAX 5, the counter goes 4, 3, 2, 1, 0 and
     * posts a reload each time; the sixth call drops it to -1 and sets STOP, so a full budget
     * allows five timed reloads.
     */
    private void TimerStart(){

        if(!bLoop){
            return;
        }

        iTimerRunWhere--;
        if(iTimerRunWhere < 0)
        {
            iRunInWhere = RunInWhere.RunInWhere_STOP;
            log("Flood washed away the Dragon King Temple come back come go结束...");
            return;//0轮
        }

        if(mTimeoutRunnable != null){
            mHandler.removeCallbacks(mTimeoutRunnable);
        }

        log("Flood washed away the Dragon King Temple come back come go进阶逻辑次数  = "+iTimerRunWhere+" 当前缓存最大eCpm = "+getAdRvMaxECpm());

        mTimeoutRunnable = new TimeoutRunnable();
        // The delay is a fixed 5000 ms; because the old runnable is removed before a new one is
        // posted, at most one reload is pending.
        mHandler.postDelayed(mTimeoutRunnable,5000L);
    }
    protected void removeTimeout()
    {
        // The handler check lets this run safely before init has created mHandler.
        if(mHandler != null && mTimeoutRunnable != null ){
            mHandler.removeCallbacks(mTimeoutRunnable);
        }
        mTimeoutRunnable = null;
    }
    /** 返回ClcWhichGroup */
    private int ClcWhichGroup(double rvMaxECpm){

        // Starts from the last group, so PLAYING, STOP and LOOP_PRO reuse it; DIP, NO_ADS and LOOP
        // use group 0, and DIP_REAL and LOOP_REAL pick a group from eCPM.
        int iRunWhichGroup0 = iRunWhichGroup;
        switch(iRunInWhere)
        {
            case RunInWhere.RunInWhere_DIP:
                iRunWhichGroup0 = 0;
                break;
            case RunInWhere.RunInWhere_DIP_REAL:
                iRunWhichGroup0 = getVaule(rvMaxECpm);
                break;
            case RunInWhere.RunInWhere_LOOP_PRO:
                break;
            case RunInWhere.RunInWhere_NO_ADS:
                iRunWhichGroup0 = 0;
                break;
            case RunInWhere.RunInWhere_LOOP:
                iRunWhichGroup0 = 0;
                break;
            case RunInWhere.RunInWhere_LOOP_REAL:
                iRunWhichGroup0 = getVaule(rvMaxECpm);
                break;
            default:
                break;
        }

        return iRunWhichGroup0;
    }

    private int getVaule(double bCpm){
        //从大到小进行判断，找到相应eCPM区间
        int iRea = 6;
        try
        {
            JSONArray jArr1 = new JSONArray();
            jArr1.put(50);
            jArr1.put(20);
            jArr1.put(10);
            jArr1.put(5);
            jArr1.put(2);
            jArr1.put(0);

            // An eCPM of 50 or more is group 1.
            if(bCpm >= jArr1.getDouble(0)) {//不低于最高档
                iRea = 1; return iRea;
            }

            // Each pass tests the half-open band from the next threshold up to the current one;
            // 12.5 fails the 20-to-50 band, matches 10-to-20 at i = 1 and returns 3, and the bands
            // run as groups 2 to 6 down to the 0-to-2 band.
            for(int i=0;i<jArr1.length()-1;i++){
                double sValue0 = jArr1.getDouble(i);
                if(jArr1.getDouble(i+1) <= bCpm && bCpm < sValue0) {
                    return i+2;
                }
            }
        }catch (JSONException e){
            Util_Loggers.LogE("json解析异常，默认返回分组为6");
        }
        // Negative or NaN values match no band and reach this line, as does a JSON error; all of
        // them get group 6.
        return iRea;
    }

    @Override
    public boolean ismRvLoadStates() {
        // Reports not ready until init has built the wrapper.
        if(rvWrapper == null){
            return false;
        }
        else {
            return rvWrapper.isOKState();
        }
    }
    /**
     * 获取当前缓存的激励广告中最大的eCPM
     */
    @Override
    public double getAdRvMaxECpm() {
        double dResult = 0;
        // This dereferences rvWrapper, so init must have run first.
        dResult = rvWrapper.ecpm();
        return dResult;
    }

    /**
     * Despite the name, nothing is delayed here: the load starts at once, and the caller's stored
     * load listener is passed on so it keeps receiving results. mRefAct is set by loadReward or
     * showRv, so it must be set before this is called.
     */
    private void postDelayedLoadAd() {
        loadReward(mRefAct.get(), mLoadCallBack);
    }

    /**
     * Auto-load is always reported as on; the setter and both platform setters below ignore their
     * arguments.
     */
    @Override
    public boolean ismAdAutoLoaded() {
        return true;
    }

    @Override
    public void setAdAutoLoaded(boolean BoolValue) {
    }

    @Override
    public void setRewardPlatformCode(String platformCode) {

    }

    @Override
    public void setRewardPlatformList(String placement, List<String> platformCodeList) {

    }

}
