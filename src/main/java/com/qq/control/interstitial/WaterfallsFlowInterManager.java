/*
 * Runs a single interstitial ad scheduler that keeps three ad wrappers on one placement ID and
 * refills them through a state machine held in iRunInWhere. Each load reuses a wrapper picked by
 * getEmptyInterInstance and gives it a group from ClcWhichGroup. The shared rewardAdLoadListener
 * then moves the state on: a group-0 probe (DIP), a load into the group matching the cached eCPM
 * (DIP_REAL), then timed loops that aim one group above the best cached eCPM. Loop retries go
 * through a 5-second main-looper Handler delay and are capped by TIMER_MAX, which init takes from
 * an AB bucket. Showing plays the highest-eCPM loaded wrapper, and a close or play failure
 * restarts from the probe; init must run first.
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
 * Extends AdParams for setAdType and the AdType value that is written into the trigger and ready
 * reports.
 */
public class WaterfallsFlowInterManager extends AdParams implements IInterCommon {
    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * guarantees there is only one.
     */
    private static final class OmHolder {
        private static final WaterfallsFlowInterManager INSTANCE = new WaterfallsFlowInterManager();
    }

    /**
     * 调度在哪个地方.
     */
    static class RunInWhere{
        /**
         * States of the load state machine. PLAYING and NO_ADS are set only by showInterstitial,
         * and STOP only by TimerStart once the loop count runs out.
         */
        private static final int RunInWhere_STOP = 0;
        private static final int RunInWhere_DIP = 1;
        private static final int RunInWhere_DIP_REAL = 2;
        private static final int RunInWhere_LOOP = 3;
        private static final int RunInWhere_LOOP_REAL = 4;
        private static final int RunInWhere_PLAYING = 100;
        private static final int RunInWhere_NO_ADS = 101;
        private static final int RunInWhere_LOOP_PRO = 5;
    }

    public static WaterfallsFlowInterManager getInstance(){
        return OmHolder.INSTANCE;
    }

    /**
     * 广告源列表.
     */
    private List<InterWrapper> mInterWrapperList = new ArrayList<>();

    /**
     * 当前加载广告.
     */
    private InterWrapper nowLoadInter;

    /**
     * 广告广告源1.
     */
    private InterWrapper interWrapper1;

    /**
     * 广告广告源2.
     */
    private InterWrapper interWrapper2;

    /**
     * 广告广告源3.
     */
    private InterWrapper interWrapper3;

    /**
     * 当前调度广告组.
     */
    private int iRunWhichGroup = 0;

    /**
     * 当前调度在哪个地方.
     */
    private int iRunInWhere = RunInWhere.RunInWhere_STOP;

    /**
     * 是否开启轮询.
     */
    private boolean bLoop = false;

    /**
     * 是是否是瀑布流.
     */
    private boolean b2Waterfall = true;

    /**
     * 硬控，1S内不让再次播放.
     */
    private long lastShowTime = 0;

    /**
     * 当前广告缓存Ecpm.
     */
    private double adDIPECpm = 0;

    /**
     * rewardVideo轮询当前最大ecpm
     */
    private double adRvMaxECpm = 0;

    /**
     * 当前广告轮询ECpm的次数.
     */
    private int TIMER_MAX = 5;

    /**
     * 当前剩余的轮询次数.
     */
    private int iTimerRunWhere = -1;

    /**
     * Created once in init. Message what 0 is the only message used, and it triggers a reload with
     * the last activity.
     */
    private Handler mHandler;

    /**
     * Set by init. Until then loads only log, and showInterstitial returns 3200.
     */
    private boolean mInitAdStates;

    /**
     * Holds the activity from the latest loadInterstitial call, which callback and timer retries
     * reuse.
     */
    private WeakReference<Activity> mRefAct;

    private InterAdLoadListener mLoadCallBack;

    private InterAdStateListener mInterStateCallBack;

    /**
     * True from a load request until its load callback arrives; showInterstitial reads it to
     * choose between NO_ADS and DIP.
     */
    private boolean mAdIsLoading = false;

    /**
     * 最后广告的状态.
     */
    private AdLastStatus mAdLastInterStatus = AdLastStatus.LAST_DEFAULT;

    /**
     * Only stored and returned through the two accessors in this class.
     */
    private boolean  mAdAutoLoaded = true;

    public void setIsRvLoop(boolean bLoop) {
        this.bLoop = bLoop;
    }

    /**
     * 后台远程配置文件的 KEY.
     */
    public static final String SDK_CFG_INTER_GROUP_INFO = "sdk_cfg_inter_group_info";
    public static final String SDK_WATERFALL_INTER_MAX_LOOP = "sdk_waterfall_inter_loop_count";

    private CommonConstants.ABNums mAdsMaxLoopAB;

    /**
     * 分组的eCpm阈值.
     */
    private int group_S6 = 80;
    /**
     * The thresholds must stay descending, S2 > S3 > S4 > S5 > S6, for getValueRange to give each
     * group its own eCPM band.
     */
    private int group_S5 = 200;
    private int group_S4 = 400;
    private int group_S3 = 900;
    private int group_S2 = 1800;


    /**
     * 初始化一个广告.
     */
    @Override
    public void init(){

        // Debug builds force looping on. Otherwise bLoop keeps whatever setIsRvLoop last set.
        if(ToolsUtil.debug){
            bLoop = true;
        }

        setAdType("inter");

        // All three wrappers share this one interstitial ID and differ only by their flag.
        String intID = Util_CommPrefers.getAdInterstitialId();

        //创建一个广告
        mInterWrapperList = new ArrayList<>();
        interWrapper1 = new InterWrapper(intID,true,false, 0);
        interWrapper1.setFlag("1");
        interWrapper2 = new InterWrapper(intID,true,false, 0);
        interWrapper2.setFlag("2");
        interWrapper3 = new InterWrapper(intID,true,false, 0);
        interWrapper3.setFlag("3");
        mInterWrapperList.add(interWrapper1);
        mInterWrapperList.add(interWrapper2);
        mInterWrapperList.add(interWrapper3);

        // Starts in the probe state with no cached eCPM. init itself does not start a load.
        iRunInWhere = RunInWhere.RunInWhere_DIP;
        adDIPECpm = 0;
        iTimerRunWhere = TIMER_MAX;
        // The handler is built only once, so calling init again keeps the same handler and any
        // delayed message it holds.
        if(mHandler == null){
            // 轮询定时到达后重新加载
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Returning false lets the handler fall through to its default handleMessage.
                    loadInterstitial(mRefAct.get(),null);
                    return false;
                }
            });
        }

        mInitAdStates = true;
        // 读取后台分组配置.
        String strConfig = QQSDKInit.instance().getRemoteValue(SDK_CFG_INTER_GROUP_INFO);
        // optInt falls back to each default when a key is missing. A parse exception is swallowed,
        // and the thresholds keep the values they already had.
        if(QQSDKInit.instance().checkReady(strConfig)){
            try {
                JSONObject json = new JSONObject(strConfig);
                group_S6 = json.optInt("S6",80);
                group_S5 = json.optInt("S5",200);
                group_S4 = json.optInt("S4",400);
                group_S3 = json.optInt("S3",900);
                group_S2 = json.optInt("S2",1800);
                log("WaterfallsFlowInterManager \u63d2\u5c4f\u5e7f\u544aconfig\u914d\u7f6e  group_S6 = "+group_S6+" group_S5 = "+group_S5
                        +" group_S4 = "+group_S4+" group_S3 = "+group_S3+" group_S2 = "+group_S2);
            }catch (Exception e){
            }
        }
        log("WaterfallsFlowInterManager \u63d2\u5c4f\u5e7f\u544aconfig\u914d\u7f6e  = "+strConfig);

        // AB测试，决定轮询次数.
        mAdsMaxLoopAB = QQSDKAds.instance().getAdsAB(SDK_WATERFALL_INTER_MAX_LOOP, CommonConstants.ABNums.a);
        log(SDK_WATERFALL_INTER_MAX_LOOP+" ...."+mAdsMaxLoopAB);
        // Maps AB bucket a to 5 loops, b to 3, c to 1 and d to 0. Any other bucket leaves both
        // values unchanged. With 0, the first TimerStart drops the counter to -1 and stops.
        switch (mAdsMaxLoopAB) {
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

    /**
     * 设置广告的自动加载开关.
     *
     * @param status true : 开启自动加载广告，false: 不开启自动加载广告
     */
    @Override
    public void setAdAutoLoaded(boolean status) {
        mAdAutoLoaded = status;
        Util_Loggers.LogE("setAdAutoLoaded \u6fc0\u52b1\u8bbe\u7f6e\u81ea\u52a8\u52a0\u8f7d...status = "+mAdAutoLoaded);
    }

    /**
     * 是否设置了自动加载广告.
     */
    @Override
    public boolean ismAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    /**
     * 插屏广告加载.
     */
    @Override
    public void loadInterstitial(Activity activity, InterAdLoadListener loadListener) {
        // Set before the init check, and cleared only by the load callbacks.
        mAdIsLoading = true;
        if(mInitAdStates){
            mRefAct = new WeakReference<>(activity);
            // Picks a wrapper to reuse. clearInter resets it so the new load starts clean.
            nowLoadInter = getEmptyInterInstance();
            if(nowLoadInter != null){
                nowLoadInter.clearInter();
                // The group depends on the current state and the last loaded eCPM. For example, in
                // DIP_REAL with adDIPECpm 500 and default thresholds, getValueRange gives group 3.
                iRunWhichGroup = ClcWhichGroup(adDIPECpm);
                nowLoadInter.setAdsGroup(iRunWhichGroup);
                // The outcome comes back through rewardAdLoadListener, which forwards it to the
                // listener registered by setInterAdLoadListener.
                nowLoadInter.loadInterstitial(activity, rewardAdLoadListener);
            }else{
                log("\u4e0d\u5e94\u8be5\u8fdb\u5165\u8fd9\u4e2a\u5224\u65ad..");
            }
        }else {
            log("\u4e0d\u5e94\u8be5\u8fdb\u5165\u8fd9\u4e2a\u5224\u65ad..mInitAdStates == false");
        }
    }

    @Override
    public void setInterAdLoadListener(InterAdLoadListener loadListener) {
        mLoadCallBack = loadListener;
    }

    /**
     * 插屏广告加载回调.
     */
    InterAdLoadListener rewardAdLoadListener = new InterAdLoadListener() {
        @Override
        public void onLoaded(LtvBean ltvBean) {
            mAdLastInterStatus = AdLastStatus.LAST_LOADED;
            mAdIsLoading = false;
            if(mLoadCallBack != null){
                mLoadCallBack.onLoaded(ltvBean);
            }
            // Caches the eCPM of the wrapper from the most recent load request. The next
            // ClcWhichGroup call uses it in the REAL states.
            adDIPECpm = nowLoadInter.ecpm();
            switch (iRunInWhere){
                case RunInWhere.RunInWhere_DIP:
                    // Returns the index of the cheapest loaded wrapper when the new eCPM is at
                    // least that cheapest value; otherwise it returns -1. On an index, a second
                    // load goes into the group that matches the new eCPM.
                    int iDipWinWhich = ClcDipEcpmWinWhich(adDIPECpm,false);
                    log("rvOld\u548c\u81ea\u5df1\u5bf9\u6bd4"+iDipWinWhich+"iDipWinWhich");
                    if(iDipWinWhich > -1){
                        iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                        loadInterstitial(mRefAct.get(),null);
                    }
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    // After the real-group load, looping starts with a full counter.
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    // LOOP uses a strict comparison, so an eCPM equal to the cheapest cached one
                    // does not start a real-group load.
                    int iLoopWinWhich = ClcDipEcpmWinWhich(adDIPECpm,true);
                    log("rvOld\u548c\u81ea\u5df1\u5bf9\u6bd4"+iLoopWinWhich+"iDipWinWhich");
                    if(iLoopWinWhich > -1){
                        iRunInWhere = RunInWhere.RunInWhere_LOOP_REAL;
                        loadInterstitial(mRefAct.get(),null);
                    }else{
                        log("\u63a2\u5e95\u503c\u592a\u4f4e,\u4e0d\u505a\u5904\u7406=====TimerStart");
                        TimerStart();
                    }
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
                // A show found no ad while this load was in flight; now that it has finished,
                // probing restarts from DIP.
                case RunInWhere.RunInWhere_NO_ADS:
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadInterstitial(mRefAct.get(),null);
                    break;
                case RunInWhere.RunInWhere_LOOP_PRO:
                    TimerStart();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onLoadFailed(String msg) {
            mAdLastInterStatus = AdLastStatus.LAST_NO_FILL;
            mAdIsLoading = false;
            if(mLoadCallBack != null){
                mLoadCallBack.onLoadFailed(msg);
            }
            switch (iRunInWhere){
                case RunInWhere.RunInWhere_DIP:
                    // A failed probe still goes on to the real group, using adDIPECpm from the
                    // last successful load.
                    iRunInWhere = RunInWhere.RunInWhere_DIP_REAL;
                    loadInterstitial(mRefAct.get(),null);
                    log("\u63a2\u5e95\u5931\u8d25,\u53bb\u63a2\u5e95\u771f\u5b9e\u7ec4  group ======="+iRunWhichGroup);
                    break;
                case RunInWhere.RunInWhere_DIP_REAL:
                    log("\u63a2\u5e95\u771f\u5b9e\u7ec4\u5931\u8d25,\u53bb\u8fdb\u9636\u8f6e\u8be2  group ======="+iRunWhichGroup);
                    iRunInWhere = RunInWhere.RunInWhere_LOOP_PRO;
                    // Same step as after a successful real-group load: enter LOOP_PRO with a full
                    // counter.
                    iTimerRunWhere = TIMER_MAX;
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_NO_ADS:
                    iRunInWhere = RunInWhere.RunInWhere_DIP;
                    loadInterstitial(mRefAct.get(),null);
                    break;
                case RunInWhere.RunInWhere_LOOP_REAL:
                    TimerStart();
                    break;
                case RunInWhere.RunInWhere_LOOP_PRO:
                    log("\u8fdb\u9636\u8f6e\u8be2\u5931\u8d25,\u7ee7\u7eed\u5c1d\u8bd5\u8fdb\u9636  group ======="+iRunWhichGroup);
                    TimerStart();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 插屏广告播放回调.
     */
    InterAdStateListener interStateListener = new InterAdStateListener() {
        @Override
        public void onOpen() {
            if(mInterStateCallBack != null){
                mInterStateCallBack.onOpen();
            }
        }

        @Override
        public void onPlayFailed(String msg) {
            if(mInterStateCallBack != null){
                mInterStateCallBack.onPlayFailed(msg);
            }
            // After a play failure, loading restarts from the group-0 probe.
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadInterstitial(mRefAct.get(),null);
        }

        @Override
        public void onClick() {
            if(mInterStateCallBack != null){
                mInterStateCallBack.onClick();
            }
        }

        @Override
        public void onClose() {
            if(mInterStateCallBack != null){
                mInterStateCallBack.onClose();
            }
            log("\u5e7f\u544a\u5173\u95ed");
            // 关闭后重新从探底开始加载.
            iRunInWhere = RunInWhere.RunInWhere_DIP;
            loadInterstitial(mRefAct.get(),null);

        }
    };

    /**
     * 播放插屏广告.
     */
    @Override
    public int showInterstitial(Activity activity, String scenes, InterAdStateListener showCallBack) {
        Util_Loggers.LogE("\u6fc0\u52b1\u5e7f\u544a\u89e6\u53d1...");
        mInterStateCallBack = showCallBack;
        // The trigger event is reported before any state check, so it is sent even when init has
        // not run.
        JSONArray arrays = new JSONArray();
        JSONObject obj = new JSONObject();
        try{
            obj.put("ad_type",AdType);
            obj.put("scenes",scenes);
            arrays.put(obj);
            AdsManager.instance().baseReport("task", "trigger", true, arrays.toString());
        }catch (Exception e){
            Util_Loggers.LogE("ads", " msg ===== "+ e.getMessage());
        }
        int iReturnCode;
        if(mInitAdStates){
            // Cancels any pending timed reload while the show is decided and refills the loop
            // counter to TIMER_MAX.
            TimerStop();
            iRunInWhere = RunInWhere.RunInWhere_PLAYING;    //正在播放广告
            long dScendsRunner = ToolsUtil.getElapsedRealtime();
            // One-second gate on elapsed realtime. For example, lastShowTime 10000 and now 10500
            // gives 500 < 1000, so the call returns 3299 and lastShowTime stays unchanged.
            if(dScendsRunner - lastShowTime < 1 * 1000){
                log("\u8bf7\u6c42\u9891\u7e41...3299");
                iReturnCode = 3299;
            }else{
                lastShowTime = dScendsRunner;
                int iMaxEcpmID = ClcWhoIsMaxEcpm();
                log("iMaxEcpmID========="+iMaxEcpmID);
                if(iMaxEcpmID > -1){
                    // A return code of 1 means the ad is playing. The method returns early,
                    // skipping both the reload and the ready report; the next load comes from
                    // onClose or onPlayFailed.
                    iReturnCode = mInterWrapperList.get(iMaxEcpmID).showInterstitial(activity,scenes,interStateListener);
                    if(iReturnCode == 1){
                        return iReturnCode;
                    }
                    // Any other code from the wrapper becomes 3292. The state stays PLAYING, and
                    // the reload below runs.
                    iReturnCode = 3292;
                }else{
                    // No wrapper is loaded, so the code comes from the wrappers' current statuses.
                    iReturnCode = getErrorCode();
                    if(mAdIsLoading){
                        iRunInWhere = RunInWhere.RunInWhere_NO_ADS;
                    }else{
                        iRunInWhere = RunInWhere.RunInWhere_DIP;
                    }
                }
            }
            // Every path that did not start playing reloads right away, unless a load in flight
            // will restart the probe from NO_ADS. This also runs after a 3299 refusal while the
            // state is PLAYING, where ClcWhichGroup keeps the last group.
            if(iRunInWhere != RunInWhere.RunInWhere_NO_ADS){
                loadInterstitial(activity,null);
            }
        }else {
            iReturnCode = 3200;
        }
        // Sent for every outcome except a successful play, and it carries the final code.
        JSONArray arrs = new JSONArray();
        JSONObject jsn = new JSONObject();
        try {
            jsn.put("ad_type",AdType);
            jsn.put("tech","");
            jsn.put("code",iReturnCode);
            jsn.put("scenes",scenes);
            jsn.put("code_sdk",String.valueOf(iReturnCode));
            arrs.put(jsn);
            AdsManager.instance().baseReport("task", "ready", false, arrs.toString());
        }catch (Exception e){
            Util_Loggers.LogE("ads", " msg 215 ===== "+ e.getMessage());
        }
        return iReturnCode;
    }
    /**
     * Precedence is status 5 (3220), then 2 (3210 if no load has completed yet, else 3213), then 4
     * (3250), then 3 (3240), else 3290. For example, statuses [3,2,3] after an earlier no-fill
     * give 3213.
     */
    private int getErrorCode(){
        int iSize = mInterWrapperList.size();
        int[] iStates = new int[iSize];
        boolean bLoading = false;
        boolean bNOFill = false;
        boolean bLoaded = false;
        boolean bDisplay = false;
        for(int i = 0;i < mInterWrapperList.size();i++){
            iStates[i] = mInterWrapperList.get(i).status();
        }
        for(int i = 0;i < iSize;i++){
            if(iStates[i] == 3){
                bNOFill = true;
            }
            if(iStates[i] == 2){
                bLoading = true;
            }
            if(iStates[i] == 5){
                bLoaded = true;
            }
            if(iStates[i] == 4){
                bDisplay = true;
            }
        }
        if(bLoaded){
            return 3220;
        }
        if(bLoading){
            if(mAdLastInterStatus == AdLastStatus.LAST_DEFAULT){
                return 3210;
            }else{
                return 3213;
            }
        }
        if(bDisplay){
            return 3250;
        }
        if(bNOFill){
            return 3240;
        }
        return 3290;
    }

    /**
     * Refills the counter and drops any queued reload message.
     */
    private void TimerStop(){
        iTimerRunWhere = TIMER_MAX;
        mHandler.removeMessages(0);
    }

    /**
     * Does nothing when looping is off. When no loaded wrapper has a positive eCPM, it zeroes the
     * counter and schedules nothing.
     */
    private void TimerStart() {
        if (!bLoop) return;
        if (getAdInterMaxECpm() <= 0) {
            iTimerRunWhere = 0;
            log("Flood washed away the Dragon King Temple come back come go TimerStop...");
            return;
        }

        // Decrements, then checks. With TIMER_MAX 3 the counter goes 2, 1 and 0, scheduling three
        // reloads, and the fourth call sets STOP.
        iTimerRunWhere--;
        if (iTimerRunWhere < 0) {
            iRunInWhere = RunInWhere.RunInWhere_STOP;
            log("Flood washed away the Dragon King Temple come back come go\u7ed3\u675f...");
            return;
        }
        log("Flood washed away the Dragon King Temple come back come go\u8fdb\u9636\u903b\u8f91\u6b21\u6570  = " + iTimerRunWhere + " \u5f53\u524d\u7f13\u5b58\u6700\u5927eCpm = " + adDIPECpm);
        // Removing first keeps at most one reload pending.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Group 0 is the probe group. PLAYING and STOP match no case, so the previous group is
     * returned.
     */
    private int ClcWhichGroup(double ecpm){
        switch (iRunInWhere){
            case RunInWhere.RunInWhere_DIP:
            case RunInWhere.RunInWhere_LOOP:
            case RunInWhere.RunInWhere_NO_ADS:
                iRunWhichGroup = 0;
                break;
            case RunInWhere.RunInWhere_DIP_REAL:
            case RunInWhere.RunInWhere_LOOP_REAL:
                iRunWhichGroup = getValueRange(ecpm);   //给定1-6，其中1为最优组，6为兜底组
                break;
            case RunInWhere.RunInWhere_LOOP_PRO:
                // Aims one group above the best cached eCPM. For example, a best of 950 maps to
                // group 2, so this load uses group 1. A best of 1800 or more maps to group 1, and
                // setting the counter to -1 makes the next TimerStart stop.
                iRunWhichGroup = getValueRange(getAdInterMaxECpm());
                if(iRunWhichGroup == 1){
                    iTimerRunWhere = -1;
                }else if(1 < iRunWhichGroup && iRunWhichGroup <= 6){
                    iRunWhichGroup--;
                }
                break;
        }
        return iRunWhichGroup;
    }

    /**
     * For example, 250 with default thresholds is below 1800, 900 and 400 but not below 200, so it
     * maps to group 4. A negative eCPM gives 0.
     */
    private int getValueRange(double ecpm){
        if(ecpm >= group_S2){
            return 1; //最苛刻的.
        }
        if(group_S3 <= ecpm){
            return 2;
        }
        if(group_S4 <= ecpm){
            return 3;
        }
        if(group_S5 <= ecpm){
            return 4;
        }
        if(group_S6 <= ecpm){
            return 5;
        }
        if(0 <= ecpm){
            return 6;
        }
        return 0;
    }

    /**
     * Finds the loaded wrapper with the lowest eCPM; on equal eCPM the smaller getLoadTime wins.
     * bOriginal chooses a strict comparison. With no loaded wrapper the index stays -1, so the
     * result is -1.
     */
    private int ClcDipEcpmWinWhich(double RewardEcpm,boolean bOriginal){
        double dNowEcpm = Double.MAX_VALUE;
        int iDipWinWhich = -1;
        double dWhereLoadTime = 0;
        for(int i = 0;i < mInterWrapperList.size();i++){
            if(mInterWrapperList.get(i).isOKState()){
                double dItemECpm = mInterWrapperList.get(i).ecpm();
                double dItemLoadTime = mInterWrapperList.get(i).getLoadTime();
                if(dItemECpm < dNowEcpm){
                    dNowEcpm = mInterWrapperList.get(i).ecpm();
                    dWhereLoadTime = dItemLoadTime;
                    iDipWinWhich = i;
                }else if(dItemECpm == dNowEcpm && dItemLoadTime<dWhereLoadTime){
                    log("eCpm\u76f8\u7b49 iWhereLoadTime = " + i +" iWhereLoadTime = " +dItemLoadTime);
                    dNowEcpm = mInterWrapperList.get(i).ecpm();
                    iDipWinWhich = i;
                    dWhereLoadTime = dItemLoadTime;
                }
            }
        }
        if(bOriginal){
            if(RewardEcpm > dNowEcpm){
                return iDipWinWhich;
            }
        }else{
            if(RewardEcpm >= dNowEcpm){
                return iDipWinWhich;
            }
        }
        return -1;
    }

    /**
     * Picks the highest eCPM among loaded wrappers. On a tie, a later wrapper replaces the current
     * pick only if its group priority is below the lowest priority recorded so far, which starts
     * at 3.
     */
    private int ClcWhoIsMaxEcpm(){
        // Starting below any eCPM lets a loaded source reporting an eCPM of exactly 0 be chosen.
        double eCpm = -Double.MAX_VALUE;
        int iWhere = -1;
        int iPriority = 3;
        for(int i = 0; i < mInterWrapperList.size(); i++){
            if(mInterWrapperList.get(i).isOKState()){
                int iGroupP = getPriority(mInterWrapperList.get(i).group());
                double dNowItemE = mInterWrapperList.get(i).ecpm();
                if(dNowItemE > eCpm){
                    eCpm = dNowItemE;
                    iWhere = i;
                }else if(dNowItemE == eCpm){
                    if(iGroupP < iPriority){
                        iWhere = i;
                        iPriority = iGroupP;
                        log("eCpm\u76f8\u7b49 iWhere = " + iWhere +" priority = " +iPriority+ " ecpm = "+dNowItemE);
                    }
                }
            }
        }
        return iWhere;
    }

    private InterWrapper getEmptyInterInstance(){
        // With the waterfall off, the first wrapper is always reused.
        if(!b2Waterfall){
            return mInterWrapperList.get(0);
        }
        int iHaveActiveAdIndex = -1;
        for (int i = 0; i < mInterWrapperList.size(); i++) {
            if (!mInterWrapperList.get(i).isOKState()) {
                iHaveActiveAdIndex = i;
                break;
            }
        }
        if(iHaveActiveAdIndex == -1){
            // Every wrapper is loaded: Double.MAX_VALUE beats any finite eCPM, so the cheapest
            // loaded wrapper is the one replaced.
            iHaveActiveAdIndex = ClcDipEcpmWinWhich(Double.MAX_VALUE,true);
        }
        if(iHaveActiveAdIndex > -1){
            return mInterWrapperList.get(iHaveActiveAdIndex);
        }else{
            log("iDipWinWhich" + iHaveActiveAdIndex+"size======"+mInterWrapperList.size());
            // Falls back to the first wrapper when nothing could be chosen.
            return mInterWrapperList.get(0);
        }
    }

    /**
     * Groups 1 to 5 rank first, group 6 second, and anything else, including the probe group 0,
     * last.
     */
    private int getPriority(int iGroupId){
        if(1<=iGroupId&&iGroupId<=5)return 1;
        if (iGroupId == 6)return 2;
        return 3;

    }

    @Override
    public double getAdInterMaxECpm(){
        // Returns 0 when nothing is loaded, and TimerStart treats that as a reason to stop
        // looping.
        int iWhoMax = getInstance().ClcWhoIsMaxEcpm();
        if(iWhoMax > -1){
            return mInterWrapperList.get(iWhoMax).ecpm();
        }
        return 0;
    }

    @Override
    public void setInterPlatformCode(String platformCode) {
        // Only the first wrapper gets the platform code.
        if (mInterWrapperList.size() > 0) {
            mInterWrapperList.get(0).setInterPlatformCode(platformCode);
        }
    }

    @Override
    public void setInterPlatformList(String plist, List<String> pOkList) {
        if (mInterWrapperList.size() > 0) {
            mInterWrapperList.get(0).setInterPlatformList(plist, pOkList);
        }
    }

    /**
     * True as soon as any wrapper is loaded.
     */
    @Override
    public boolean isInterLoadStates() {
        if (mInterWrapperList.size() == 0) {
            return false;
        }
        for (InterWrapper wrapper : mInterWrapperList) {
            if (wrapper.isOKState()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重置调度位置为探底.
     */
    public void resetInterRunInWhere() {
        // Changes only the state; it neither loads nor touches the timer.
        iRunInWhere = RunInWhere.RunInWhere_DIP;
    }

    /**
     * 判断缓存广告是否过期.
     */
    public boolean interAdIsExpire(){
        // Returns true only when some wrapper reports status 3 and none of the wrappers with
        // status 3 is loaded. An empty list gives false.
        if(mInterWrapperList.isEmpty()){
            return false;
        }
        boolean b2 = false;
        for(InterWrapper wrapper: mInterWrapperList){
            int status = wrapper.getCurrentInterStatus();
            // 只要有一个可用的广告就不算过期.
            if(status == 3 && wrapper.isOKState()){
                return false;
            }
            if(status == 3 && !wrapper.isOKState()){
                b2 = true;
            }
        }
        return b2;
    }
}
