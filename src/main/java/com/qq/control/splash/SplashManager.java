/*
 * Wraps a splash-ad implementation created by reflection behind one shared instance. It gates
 * loads and shows by elapsed-time intervals and reports each step to analytics. init builds the
 * implementation and registers splashListener. loadSplash, ShowSplash and loadAndShowSplash then
 * drive it. The listener's callbacks set the integer mCurrentSplashStatus (2 requesting, 3 loaded,
 * 4 failed, 5 showing, 6 closed), which ShowSplash uses to pick a failure code. loadAndShowSplash
 * also arms a countdown that reports a timeout only if the state is still 2 when it fires. init
 * must run first, because until then iSplashAd is null and the calls that check it do nothing.
 */
package com.qq.control.splash;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qq.control.Interface.ISplashAd;
import com.qq.control.Interface.SplashAdListener;
import com.qq.control.Interface.SplashAdLoadListener;
import com.qq.control.Interface.SplashAdStateListener;
import com.qq.control.Interface.SplashManagerListener;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.QQSDKInit;
import com.qq.control.R;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * log, setAdType, AdType and defaultCode are used here without being declared, so they come from
 * the AdParams superclass.
 */
public class SplashManager extends AdParams{

    /**
     * If this class cannot be found or instantiated, init logs the exception and returns with
     * iSplashAd still null.
     */
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.splashad.SplashImpl"; // 映射类路径
    private Class splashImplClass = null;
    private ISplashAd iSplashAd;
    /**
     * Value is in seconds. init may replace it from remote config, and loadAndShowSplash
     * overwrites it with waitTime + 1, so a waitTime of 3 gives a 4-second countdown.
     */
    private int mMaxTimeOut = 3;  // 广告加载超时时间
    private CountDownTimer mCountDownTimer;
    /**
     * When true, loadSplash enforces mAdLoadIntervalTime, and ShowSplash re-requests an ad in
     * states 3, 4 and 5.
     */
    private boolean mAdAutoLoaded = false;//是否自动加载广告
    /**
     * Stays LAST_DEFAULT until the first load result arrives. While a request is pending (state
     * 2), ShowSplash uses it to choose between 3310 and 3313.
     */
    private AdLastStatus mAdLastSPlashStatus = AdLastStatus.LAST_DEFAULT;//开屏最后的状态

    /**
     * Holds either the caller's container or the sp_container inflated from open_mediation_splash.
     * It is emptied on failure, timeout and close.
     */
    private ViewGroup splashContainer;
    private ImageView splashImage;
    /**
     * Elapsed-realtime milliseconds of the last load that passed the interval check. It starts at
     * 0, so the first auto load passes once the device has been up longer than the interval.
     */
    private long systemLoadedResultTime;  //上次发起广告加载的时间
    /**
     * Only resetLastAdTime writes this. ShowSplash reads it but never updates it.
     */
    private long mLastShowAdTime; // 记录开屏广告上次开始展示时间
    /**
     * Wall-clock milliseconds taken in onSplashRequest. onAdLoad and onFailed subtract it to get
     * the request duration.
     */
    private long requestTime= 0; //广告请求开始时间
    private int mAdShowIntervalTime; // 广告展示间隔时间s
    private int mAdLoadIntervalTime; // 广告加载间隔时间s
    /**
     * Stays 1 until the first request. loadAndShowSplash and onSplashRequest set 2, and the
     * listener callbacks set 3 to 6.
     */
    private int mCurrentSplashStatus = 1;
    private String mScenes;
    private String mSplashId;
    /**
     * Becomes true only after the implementation is created, a non-empty splash id is found and
     * the listener is registered.
     */
    private boolean mInitAdStates; // 广告初始化
    private SplashAdListener mSplashAdListener;
    private SplashAdLoadListener mSplashAdLoadListener;
    private SplashAdStateListener mSplashAdStateListener;

    // 内部类实现单例模式
    private static final class OmHolder {
        /**
         * The holder class is initialized on the first getInstance call, and JVM class
         * initialization creates INSTANCE exactly once.
         */
        private static final SplashManager INSTANCE = new SplashManager();
    }
    public static SplashManager getInstance() {
        return OmHolder.INSTANCE;
    }

    //设置广告是否自动加载
    public void setAdAutoLoaded(boolean loaded) {
        log( "开屏是否自动加载  = " + loaded);
        mAdAutoLoaded = loaded;
    }

    //获取广告是否自动加载
    public boolean getAdAutoLoaded() {
        return mAdAutoLoaded;
    }

    public void setSplashAdLoadListener(SplashAdLoadListener mSplashAdLoadListener) {
        this.mSplashAdLoadListener = mSplashAdLoadListener;
    }

    public void setSplashAdStateListener(SplashAdStateListener mSplashAdStateListener) {
        this.mSplashAdStateListener = mSplashAdStateListener;
    }


    public void setSplashAdListener(SplashAdListener mSplashAdListener) {
        this.mSplashAdListener = mSplashAdListener;
    }

    //开屏初始化
    public void init(){
        // Order matters: the implementation must exist before it receives the id and the listener.
        // Each early return leaves mInitAdStates false.
        try {
            //反射创建开屏实例
            splashImplClass = Class.forName(INVOKE_CLASS_NAME);
            iSplashAd =(ISplashAd) splashImplClass.newInstance();
        } catch (Exception e) {
            log( "SplashImpl反射异常 Exception = " + e.toString());
            return;
        }
        // On this return iSplashAd is already non-null, so isReady and load calls still reach the
        // implementation, even though it was never given an id.
        mSplashId = Util_CommPrefers.getAdSplashId();
        if (TextUtils.isEmpty(mSplashId)){
            log( "开屏广告ID不能为空");
            return;
        }
        setAdType("splash");
        iSplashAd.init(mSplashId, mAdAutoLoaded);
        iSplashAd.setSplashManagerListener(splashListener);

        mInitAdStates = true;
        //从配置中获取开屏最大超时请求时间
        String timeOut = QQSDKInit.instance().getRemoteValue("splash_time_out");
        // The remote value replaces the default only when checkReady accepts it. Otherwise
        // mMaxTimeOut stays 3.
        if (QQSDKInit.instance().checkReady(timeOut)){
            mMaxTimeOut = Integer.parseInt(timeOut);
            log( "splash_time_out 开屏最大超时 ============" + mMaxTimeOut);
        }
    }


    // 开屏加载接口
    public void loadSplash(Activity activity){
        // Example: with an interval of 30 s and the last load 12 s ago, spCurrentTime is 12 < 30,
        // so the request is dropped and an ad_interrupt_request event is logged. Integer division
        // truncates, so 29.9 s counts as 29.
        if(mAdAutoLoaded){
            int spCurrentTime = (int) ((ToolsUtil.getElapsedRealtime() - systemLoadedResultTime) / 1000);
            if(spCurrentTime < mAdLoadIntervalTime){
                String msg = "开屏加载间隔时间太短,不进行广告请求 time = "+spCurrentTime;
                log(msg);
                splashInterceptInfo("ad_interrupt_request",msg);
                return;
            }
            // The timestamp is taken before the implementation is called, so a load that later
            // fails still starts a new interval.
            systemLoadedResultTime = ToolsUtil.getElapsedRealtime();
        }
        if(iSplashAd != null){
            iSplashAd.loadSplash(activity);
        }
    }


    /**
     * 开屏展示
     */
    public int ShowSplash(Activity activity ,String scenes,ViewGroup adContainer ) {
        int ret;
        mScenes = scenes;
        AdsManager.instance().baseReport("task", "trigger", true, thinkingTaskParams("", defaultCode,mScenes,"-1"));
        //广告展示间隔处理
        int spCurrentTime = (int) ((ToolsUtil.getElapsedRealtime() - mLastShowAdTime) / 1000);
        if(spCurrentTime < mAdShowIntervalTime){
            ret = 3318;
            log("splash广告间隔时间未到,不展示 time = "+spCurrentTime);
            AdsManager.instance().baseReport("task", "ready", false, thinkingTaskParams("", ret,mScenes,"-1"));
            return ret;
        }
        //广告已就绪则直接展示
        if (iSplashAd != null && iSplashAd.isReady()) {
            AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("",defaultCode,scenes,"-1"));
            // The show runs later on the UI thread, so 1 is returned before the implementation has
            // actually displayed anything.
            activity.runOnUiThread(() -> {
                // For Unity or Cocos hosts the adContainer argument is ignored. A full-screen
                // layout is inflated and added over the activity content, and its sp_container
                // hosts the ad.
                if (AdsCallbackCenter.isUnity() || AdsCallbackCenter.isCocos()){
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View adView = inflater.inflate(R.layout.open_mediation_splash,null,true);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    splashContainer = (FrameLayout) adView.findViewById(R.id.sp_container);
                    splashImage = adView.findViewById(R.id.iv_logo);
                    activity.addContentView(adView, params2);
                    iSplashAd.ShowSplash(activity,splashContainer,scenes);
                }else{
                    splashContainer = adContainer;
                    iSplashAd.ShowSplash(activity,splashContainer,scenes);
                }
            });
            return 1;
        }
        // Reached only when the ad is not ready. The last callback state decides the code
        // returned.
        switch (mCurrentSplashStatus){
            case 1:
                if (mInitAdStates) {
                    ret = 3302;
                    log("广告初始化成功，未调load方法");
                }else{
                    ret = 3303;
                }
                break;
            case 2:
                if (mAdLastSPlashStatus == AdLastStatus.LAST_DEFAULT){
                    ret = 3310;
                    log("首次开屏广告请求中...");
                }else{
                    ret = 3313;
                    log("非首次开屏广告请求中...");
                }
                break;
            case 3:
                log("聚合广告加载成功，实际isReady是false");
                // In states 3, 4 and 5 with auto load on, a new request starts. It still goes
                // through loadSplash's load-interval check.
                if(mAdAutoLoaded){
                    loadSplash(activity);
                }
                ret = 3340;
                break;
            case 5:
                log("开屏广告正在播放中...");
                if(mAdAutoLoaded){
                    loadSplash(activity);
                }
                ret = 3320;
                break;
            case 6:
                log("开屏广告关闭未请求下一个广告...");
                ret = 3331;
                break;
            case 4:
                log("开屏广告无填充未请求下一个广告");
                if(mAdAutoLoaded){
                    loadSplash(activity);
                }
                ret = 3350;
                break;
            default:
                ret = 3390;
                break;
        }
        // One ready-false report covers every switch branch, including the default 3390.
        AdsManager.instance().baseReport("task", "ready", false, thinkingTaskParams("", ret,mScenes,"-1"));
        return ret;
    }

    /**
     * Sets the show-interval baseline to now. Without this call, mLastShowAdTime stays 0 and only
     * a very large interval can block ShowSplash.
     */
    public void resetLastAdTime() {
        mLastShowAdTime = ToolsUtil.getElapsedRealtime();
    }

    /**
     * 设置开屏展示间隔时间
     * @param spInterval 开屏广告间隔时间（s）
     */
    public void setSpShowInterval(int spInterval){
        mAdShowIntervalTime = spInterval;
        log("setSpShowInterval 设置开屏show间隔 ============" +mAdShowIntervalTime);
    }

    /**
     * 设置开屏加载间隔时间
     * @param spInterval 开屏广告间隔时间（s）
     */
    public void setSpLoadInterval(int spInterval){
        mAdLoadIntervalTime = spInterval;
        log("setSpLoadInterval 设置开屏load间隔 ============" +mAdLoadIntervalTime);
    }

    /**
     * 加载并展示开屏
     * @param act （当前上下文）
     * @param scenes （广告场景）
     * @param waitTime （广告请求超时）
     */
    public void loadAndShowSplash(final Activity act, final String scenes, final int waitTime){
        loadAndShowSplash(act,scenes,null,waitTime);
    }

    /**
     * 开屏 加载并展示
     * @param act （当前上下文）
     * @param scenes （广告场景）
     * @param adContainer （广告容器）
     * @param waitTime （广告请求超时）
     */
    public void loadAndShowSplash(final Activity act, final String scenes, final ViewGroup adContainer, final int waitTime){
        // The request is reported with load_type "1". onAdLoad and onFailed check for that value
        // to add their own ready report.
        mScenes = scenes;
        mMaxTimeOut = waitTime + 1;
        AdsManager.instance().baseReport("task", "trigger", true, thinkingTaskParams("", defaultCode,mScenes,"1"));
        // This is the fast failure used before init succeeds: a ready-false report, the listener's
        // onLoadFailed, and the engine callback SPLASH_FAILED. No timer is started.
        if(iSplashAd == null){
            log("iSplashAd调用过早,对象未初始化成功...");
            AdsManager.instance().baseReport("task", "ready", false, thinkingTaskParams("", 3313,mScenes,"1"));
            if (mSplashAdListener != null) {
                mSplashAdListener.onLoadFailed("iSplashAd调用过早,对象未初始化成功"); // 加载失败
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_FAILED");
            return;
        }
        act.runOnUiThread(() -> {
            // Game hosts get an inflated full-screen layout. Other hosts use the passed container,
            // with any leftover views removed.
            if (AdsCallbackCenter.isGame()){
                LayoutInflater inflater = LayoutInflater.from(act);
                View adView = inflater.inflate(R.layout.open_mediation_splash,null,true);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                splashContainer = (ViewGroup) adView.findViewById(R.id.sp_container);
                splashImage = (ImageView)adView.findViewById(R.id.iv_logo);
                act.addContentView(adView, params2);
            }else{
                splashContainer = adContainer;
                clearSplashContainer();
            }
            // Any earlier countdown is cancelled so that only the latest request can report a
            // timeout.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            // Only onFinish does anything. With mMaxTimeOut at 4 it fires after about 4000 ms,
            // unless onAdLoad or onFailed cancels it first.
            mCountDownTimer = new CountDownTimer(mMaxTimeOut * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Any state other than 2 means a result or another transition has already
                    // happened, so the timeout is silently dropped.
                    if (mCurrentSplashStatus != 2) {
                        return;
                    }
                    String msg = "开屏加载超时";
                    log(msg);
                    if (mSplashAdLoadListener != null){
                        mSplashAdLoadListener.onLoadFailed(msg);
                    }
                    if (mSplashAdListener != null){
                        mSplashAdListener.onLoadFailed(msg);
                    }
                    clearSplashContainer();
                    AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_FAILED");
                }
            };
            mCountDownTimer.start();
            // Hands the chosen container to the private overload. That overload sets state 2
            // before the implementation is called.
            loadAndShowSplash(act,scenes, splashContainer);
        });
    }

    /**
     * With a null container nothing is requested, yet the state is still set to 2. In that case
     * the running countdown ends up reporting a timeout.
     */
    private void loadAndShowSplash(final Activity act, final String scenes, final ViewGroup adContainer){
        mScenes = scenes;
        mCurrentSplashStatus = 2;
        log("请求开屏广告");
        // 加载广告
        if ( adContainer != null){
            // A container that is not a FrameLayout gets a full-size FrameLayout child for the ad.
            FrameLayout frameLayout;
            // A FrameLayout container is used directly. Any other ViewGroup gets a match-parent
            // FrameLayout appended, and that child becomes splashContainer.
            if (adContainer instanceof FrameLayout) {
                frameLayout = (FrameLayout) adContainer;
            } else {
                frameLayout = new FrameLayout(act);
                adContainer.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            splashContainer = frameLayout;
            iSplashAd.loadAdAndShow(act, frameLayout, mScenes);
        }
    }

    /**
     * Returns false before init has created the implementation.
     */
    public boolean isSplashLoadStates(){
        if(iSplashAd != null){
            return iSplashAd.isReady();
        }
        return  false;
    }

    /**
     * The view changes are posted to the main looper, so this can be called from threads other
     * than the UI thread.
     */
    private void clearSplashContainer(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (splashContainer != null){
                    splashContainer.removeAllViews();
                }
                if (splashImage != null){
                    splashImage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The implementation calls these methods. Each one updates the state, cancels the timeout
     * where a load result arrives, notifies the three optional listeners, sends an engine callback
     * string and reports to analytics.
     */
    SplashManagerListener splashListener = new SplashManagerListener() {
        @Override
        public void onSplashRequest(String adLoadType) {
            //收到广告请求
            mCurrentSplashStatus = 2;
            // Resetting here means durations measure from the implementation's latest request, not
            // from the public call.
            requestTime = System.currentTimeMillis();
            log("splash 请求中...");
            AdsManager.instance().baseReport("task", "request", true, thinkingTaskParams("", defaultCode,"",adLoadType));
        }

        @Override
        public void onAdLoad(final String adLoadType) {
            log("splash 加载成功...");
            // Example: requestTime 1000 and now 2500 gives 1500 ms, reported as a duration of 1.5.
            final long thinkingTime = System.currentTimeMillis() - requestTime;
            mAdLastSPlashStatus = AdLastStatus.LAST_LOADED;
            mCurrentSplashStatus = 3;
            // clear timeout
            if(mCountDownTimer != null)
                mCountDownTimer.cancel();
            if (mSplashAdLoadListener != null){
                mSplashAdLoadListener.onLoaded();
            }
            if (mSplashAdListener !=null){
                mSplashAdListener.onAdLoad();
            }
            // Only the load-and-show path (load type "1") gets a ready-true report here, because
            // ShowSplash reports ready itself.
            if(adLoadType.equals("1")){
                AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("",-9999,mScenes,"1"));
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_LOADED");
            AdsManager.instance().baseReport("task", "result", true, thinkingTaskParams("", defaultCode,mScenes,adLoadType,thinkingTime));
        }


        @Override
        public void onFailed(int code, String message,String adLoadType) {
            final long thinkingTime = System.currentTimeMillis() - requestTime;
            String msg = "开屏加载失败 msg = " + "code = " + code + " msg = " + message;
            log(msg);
            mAdLastSPlashStatus = AdLastStatus.LAST_NO_FILL;
            // State 4 makes a later ShowSplash return 3350, and also re-request when auto load is
            // on.
            mCurrentSplashStatus = 4;
            // clear timeout
            if(mCountDownTimer != null)
                mCountDownTimer.cancel();
            if (mSplashAdLoadListener != null){
                mSplashAdLoadListener.onLoadFailed(msg); //  加载失败
            }
            if (mSplashAdListener !=null){
                mSplashAdListener.onLoadFailed(msg);
            }
            // Removes any partly added ad views and hides the logo of the inflated game layout.
            clearSplashContainer();
            if(adLoadType.equals("1")){
                AdsManager.instance().baseReport("task", "ready", false, thinkingTaskParams(message,code,mScenes,"1"));
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_FAILED");
            AdsManager.instance().baseReport("task", "result", false, thinkingTaskParams(message,code,mScenes,adLoadType,thinkingTime));
        }

        @Override
        public void onSplashImpression(LtvBean bean,String adLoadType) {
            // State 5 makes ShowSplash return 3320 while the ad is on screen.
            mCurrentSplashStatus = 5;
            log("开屏展示中... ");
            if (mSplashAdStateListener !=null){
                mSplashAdStateListener.onOpen();
            }
            if (mSplashAdListener !=null){
                mSplashAdListener.onImpression();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_IMPRESSION");
            AdsManager.instance().baseReport("show", "impression", true, thinkingTaskParams("", defaultCode,mScenes,adLoadType,0));
        }

        @Override
        public void onClick() {
            log("点击开屏广告");
            if (mSplashAdStateListener != null){
                mSplashAdStateListener.onClick();
            }
            if (mSplashAdListener != null){
                mSplashAdListener.onClick();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_CLICK");
            AdsManager.instance().baseReport("click", "adclick", true, thinkingTaskParams("", defaultCode,mScenes,""));
        }

        @Override
        public void onClose() {
            // State 6 makes ShowSplash return 3331. Unlike states 3, 4 and 5, it never
            // re-requests.
            mCurrentSplashStatus = 6;
            log("开屏广告结束..");
            // The logo is hidden and the container emptied on the main thread, because this
            // callback may not run on it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (splashImage != null){
                        splashImage.setVisibility(View.GONE);
                    }
                    if (splashContainer != null){
                        splashContainer.removeAllViews();
                    }
                }
            });
            if (mSplashAdStateListener !=null){
                mSplashAdStateListener.onClose();
            }
            if (mSplashAdListener !=null){
                mSplashAdListener.onClose();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_CLOSE");
            AdsManager.instance().baseReport("task", "adclose", true, thinkingTaskParams("", defaultCode,mScenes,""));
        }

        @Override
        public void onAdDisplayFailed() {
            log("开屏广告播放失败");
            if (mSplashAdStateListener !=null){
                mSplashAdStateListener.onPlayFailed("开屏广告播放失败");
            }
            if (mSplashAdListener !=null){
                mSplashAdListener.onPlayFailed("开屏广告播放失败");
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "SPLASH_PLAY_ERROR");
            AdsManager.instance().baseReport("task", "error", false, thinkingTaskParams("开屏广告播放失败", defaultCode,mScenes,""));
        }

        @Override
        public void onAdUserLtv(LtvBean bean) {
            // Lifetime-value data is passed to AdsManager unchanged. No local state changes.
            AdsManager.instance().onUserLtvEvent(bean);
        }
    };


    //生成上报扩展参数
    private String thinkingTaskParams(final String message,int code, String scenes,String loadType){
        // A viewTime of 0 leaves the duration field out of the report.
        return thinkingTaskParams(message,code,scenes,loadType,0);
    }

    //思维云上报扩展参数
    private String thinkingTaskParams(final String message,int code, String scenes,String loadType,long viewTime){
        // Builds a one-element JSON array. Fields are left out when their value is empty or when
        // code equals defaultCode; ad_type is always added. Example: message "", code 3318, scenes
        // "home", loadType "-1" gives load_type, code, code_sdk "3318", scenes and ad_type.
        JSONArray AdFillReport = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            if(!TextUtils.isEmpty(loadType)){
                jsonObject.put("load_type",loadType);
            }
            if(!TextUtils.isEmpty(message)){
                jsonObject.put("errorcode", message);
            }
            if(code != defaultCode){
                jsonObject.put("code", code);
                jsonObject.put("code_sdk",String.valueOf(code));
            }
            if (!TextUtils.isEmpty(scenes))
                jsonObject.put("scenes",scenes);
            if (0 != viewTime)
                jsonObject.put("duration",viewTime/1000.0f);
            jsonObject.put("ad_type",AdType);
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        AdFillReport.put(jsonObject);
        return AdFillReport.toString();
    }

    // 思维云阻拦上报事件
    private void splashInterceptInfo(String event,String useInfo ){
        // Any exception is ignored, so the intercept event is simply not logged.
        try {
            JSONArray array0 = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("ad_type",AdType );
            obj.put("msg",useInfo);
            array0.put(obj);
            QQSDKAnalytics.instance().logTaskEvent(event,array0.toString());
        } catch (Exception e) {

        }
    }

    //设置开屏容器尺寸
    public void setSplashContainerSize(int width ,int height) {
        // Does nothing before init has created the implementation.
        if (iSplashAd != null) {
            iSplashAd.setSplashContainerSize(width,height);
        }
    }

}
