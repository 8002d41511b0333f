/*
 * Loads an ad-initialization implementation by reflection and starts it with the stored app key.
 * When it reports success, the banner, native, splash, interstitial and reward managers are
 * initialized, and the result goes to analytics, the caller's InitAdsResult and AdsCallbackCenter.
 * The singleton holds shared state: the init flag, the start time used for the reported duration,
 * and a weak reference to the activity used for reloads. After initAds, a process lifecycle
 * observer checks on app start and pause whether cached interstitial and reward ads have expired.
 * If so, it reloads them through the manager the configured model selects and logs an expire
 * event; without a live activity from setAdLoadActivity these checks do nothing.
 */
package com.qq.control.adsmanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.qq.control.Interface.IInitAd;
import com.qq.control.Interface.InitAdsResult;
import com.qq.control.Interface.InitResult;
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.banner.SingleBannerManager;
import com.qq.control.interstitial.SingleInterManager;
import com.qq.control.interstitial.WaterfallsFlowInterManager;
import com.qq.control.natives.NativeManager;
import com.qq.control.reward.SingleRvManager;
import com.qq.control.reward.WaterfallsFlowRvManager;
import com.qq.control.reward.WaterfallsFlowRvPlusManager;
import com.qq.control.splash.SplashManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.savedata.Util_CommPrefers;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitManager extends AdParams {


    /**
     * Holder idiom: INSTANCE is created lazily on the first getInstance call, and the JVM's
     * class-initialization rules make that creation thread-safe without locking.
     */
    private static final class OmHolder {
        private static final InitManager INSTANCE = new InitManager();
    }

    public static InitManager getInstance() {
        return OmHolder.INSTANCE;
    }

    // 反射class路径
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.InitAdsImpl";
    /**
     * Both stay null until initAds succeeds in loading and instantiating the implementation class.
     */
    private Class initAdsClass = null;
    private IInitAd iInitAd;
    private InitAdsResult mInitAdsResult;

    /**
     * Set to true only inside the initSuccess callback; nothing shown ever resets it to false.
     */
    private boolean mIsInitAds;  //用于记录广告初始化状态

    public boolean getAdStatus() {
        return mIsInitAds;
    }


    /**
     * Held weakly so the singleton does not keep an activity alive; passing null to
     * setAdLoadActivity leaves the previous reference in place.
     */
    private WeakReference<Activity> mLoadRefAct;

    public void setAdLoadActivity(Activity mLoadAct) {
        if (mLoadAct != null) {
            mLoadRefAct = new WeakReference<>(mLoadAct);
        }
    }

    /**
     * False when no activity was ever set or the referenced one has been garbage-collected; every
     * refresh method checks this before dereferencing mLoadRefAct.
     */
    public boolean isAtcAvailable() {
        return mLoadRefAct != null && mLoadRefAct.get() != null;
    }


    /**
     * Millisecond timestamp taken just before initialization starts; initAdResultEvent subtracts
     * it to report the duration.
     */
    private double starInitAdsTime;

    /**
     * Order: reflect the implementation, log "adstart", start initialization, then register the
     * lifecycle observer. If reflection fails it returns early, so the caller gets no result
     * callback and no observer is registered.
     */
    public void initAds(Context context, InitAdsResult initAdsResult) {
        mInitAdsResult = initAdsResult;
        try {
            initAdsClass = Class.forName(INVOKE_CLASS_NAME);
            iInitAd = (IInitAd) initAdsClass.newInstance();
        } catch (Exception e) {
            Util_Loggers.LogE(" InitAdsImpl反射异常 Exception = " + e.toString());
            return;
        }

        String channel = ToolsUtil.getChannelName();
        starInitAdsTime = ToolsUtil.getCurrentTimeMillis();
        Util_Loggers.LogE("当前模式=" + (ToolsUtil.debug ? "测试模式" : "发布模式") + " channel = " + channel);

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonPageObject = new JSONObject();
        try {
            jsonPageObject.put("channel", channel);
        } catch (Exception ignored) {
        }
        jsonArray.put(jsonPageObject);
        // Payload is a one-element array such as [{"channel":"<channel>"}].
        QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adstart", true, jsonArray.toString());
        onInitAdsEvent(context);
        registerLifeCycle();
    }

    private void onInitAdsEvent(Context context) {
        // TextUtils.isEmpty treats null and "" alike. With no key it returns without notifying
        // mInitAdsResult or AdsCallbackCenter, although initAds still registers the lifecycle
        // observer afterwards.
        String appKey = Util_CommPrefers.getStringByKey("ADS_APP_KEY");
        Util_Loggers.LogE("广告聚合/平台初始化开始");

        if (TextUtils.isEmpty(appKey)) {
            Util_Loggers.LogE("app key 不能为空");
            return;
        }
        try {
            // The listener is attached before initAds is called so the implementation already has
            // somewhere to report success when it finishes.
            iInitAd.setInitResult(new InitResult() {
                @Override
                public void initSuccess() {
                    // The ad managers are initialized only after the implementation reports
                    // success, so they never run against an uninitialized platform.
                    SingleBannerManager.getInstance().init();
                    NativeManager.getInstance().init();
                    SplashManager.getInstance().init();
                    AdsManager.instance().LoadInterAdModel().init();
                    AdsManager.instance().LoadNewInterAdModel().init();
                    AdsManager.instance().LoadRewardAdModel().init();
                    QQSDKAds.instance().setInitAds(true);
                    initAdResultEvent(true, 0, "");
                    // The flag is set after initAdResultEvent, so code reacting to
                    // initAdResult(true) inside that call still sees getAdStatus() return false.
                    mIsInitAds = true;
                }

                @Override
                public void onNetworkInitSuccess(int initNetwork) {
                    if (mInitAdsResult != null) {
                        mInitAdsResult.onNetworkInitSuccess(initNetwork);
                    }
                }
            });

            iInitAd.initAds(context, appKey);
        } catch (Exception e) {
            if (mInitAdsResult != null) {
                mInitAdsResult.initAdResult(false);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INIT_FAIL");
        }
    }

    private void initAdResultEvent(boolean success, int error_code, String error_msg) {
        // Example: a start at 1000 and a current time of 3500 give 2500 ms, logged as duration 2.5
        // seconds.
        double timeDifferent = ToolsUtil.getCurrentTimeMillis() - starInitAdsTime;

        JSONArray jsonArray = new JSONArray();
        JSONObject jsonPageObject = new JSONObject();
        try {
            jsonPageObject.put("duration", timeDifferent / 1000);
            // Code and msg are added only when non-zero or non-empty; the success path passes 0
            // and "", so its payload carries only duration.
            if (error_code != 0)
                jsonPageObject.put("code", error_code);
            if (!TextUtils.isEmpty(error_msg))
                jsonPageObject.put("msg", error_msg);
            jsonArray.put(jsonPageObject);
        } catch (JSONException ignored) {
        }

        QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "adresult", success, jsonArray.toString());
        if (mInitAdsResult != null) {
            mInitAdsResult.initAdResult(success);
        }
        if (success) {
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INIT_SUCCEED");
        } else {
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "INIT_FAIL");
        }
    }

    private void registerLifeCycle() {
        // Posted to the main looper because the lifecycle observer must be added on the main
        // thread, whichever thread initAds ran on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The observer watches the whole app process, not one activity. Status "2" is
                // passed on start and "1" on pause, and it ends up as expire_type in the expire
                // events.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_START)
                    public void onEnterStart() {
                        Util_Loggers.LogE("app InitManager onStart...");
                        onCheckInterAd("2");
                        onCheckRewardAd("2");
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    public void onEnterPause() {
                        Util_Loggers.LogE("app InitManager onPause...");
                        onCheckInterAd("1");
                        onCheckRewardAd("1");
                    }
                });
            }
        });

    }

    ///激励广告
    public void onCheckRewardAd(String status){
        // Model values: 1 selects the old waterfall, 2 an A/B choice, 3 the new waterfall, 4 the
        // single manager; any other value does nothing.
        int currentRvModel = AdsManager.instance().getRewardAdModel();
        switch (currentRvModel) {
            case 1: //瀑布流
                refreshRvWaterfallsAds(status);
                break;
            case 2: // AB
                // 获取AB实验名字
                String abName = ConfigurationList.getJsonRootBean().getAds().getAbName();
                // Falls back to group a when no assignment exists; only group b picks the new
                // waterfall, and every other group uses the old one.
                CommonConstants.ABNums currentAbRv = QQSDKAds.instance().getAdsAB(abName, CommonConstants.ABNums.a);
                if (currentAbRv == CommonConstants.ABNums.b) {
                    // 新瀑布流
                    refreshRvWaterfallsPlusAds(status);
                } else {
                    // 旧瀑布流
                    refreshRvWaterfallsAds(status);
                }
                break;
            case 3: //new 瀑布流
                refreshRvWaterfallsPlusAds(status);
                break;
            case 4:
                refreshRvSingleAds(status);
                break;
        }
    }

    /**
     * On expiry the run state is reset before reloading with the remembered activity and a null
     * callback; the event is logged after the load call.
     */
    private void refreshRvWaterfallsAds(String status) {
        if (isAtcAvailable()) {
            boolean isExpire = WaterfallsFlowRvManager.getInstance().rewardAdIsExpire();
            Util_Loggers.LogE("refreshWaterfallsAds 激励缓存检测  status = " + isExpire);
            if (isExpire) {
                WaterfallsFlowRvManager.getInstance().resetRewardRunInWhere();
                WaterfallsFlowRvManager.getInstance().loadReward(mLoadRefAct.get(),null);
                logRewardAdExpire("WaterfallsFlowRvManager", status);
            }
        }
    }
    private void refreshRvWaterfallsPlusAds(String status) {
        if (isAtcAvailable()) {
            boolean isExpire = WaterfallsFlowRvPlusManager.getInstance().rewardAdIsExpire();
            Util_Loggers.LogE("refreshWaterfallsPlusAds 激励缓存检测  status = " + isExpire);
            if (isExpire) {
                // Unlike the old waterfall, this manager first refreshes its expired-ad list, then
                // resets and reloads.
                WaterfallsFlowRvPlusManager.getInstance().updateExpiredAdList();
                WaterfallsFlowRvPlusManager.getInstance().resetRewardRunInWhere();
                WaterfallsFlowRvPlusManager.getInstance().loadReward(mLoadRefAct.get(),null);
                logRewardAdExpire("WaterfallsFlowRvPlusManager", status);
            }
        }
    }

    private void refreshRvSingleAds(String status) {
        if (isAtcAvailable()) {
            boolean isExpire = SingleRvManager.getInstance().rewardAdIsExpire();
            Util_Loggers.LogE("refreshSingleAds 激励缓存检测  status = " + isExpire);
            //单一广告
            if (isExpire) {
                // The single-source manager reloads directly, with no reset step.
                SingleRvManager.getInstance().loadReward(mLoadRefAct.get(),null);
                logRewardAdExpire("SingleRvManager", status);
            }
        }
    }
    /**
     * Logs e.g. [{"ad_type":"reward","expire_type":"2","expire_flag":"SingleRvManager"}] as
     * "reward_expire". Any exception while building it is swallowed, so no event is sent.
     */
    private void logRewardAdExpire(String expireFlag, String expireType){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ad_type", "reward");
            jsonObject.put("expire_type", expireType);
            jsonObject.put("expire_flag", expireFlag);
            jsonArray.put(jsonObject);
            QQSDKAnalytics.instance().logTaskEvent("reward_expire", jsonArray.toString());
        }catch (Exception e){

        }
    }
    ///插屏广告
    public void onCheckInterAd(String status){
        // 判断插屏目前配置的是瀑布流or单一
        int currentInterModel = AdsManager.instance().getInterAdModel();
        // Only models 1 (waterfall) and 3 (single) trigger a check; any other value leaves
        // interstitials untouched.
        switch (currentInterModel) {
            case 1:
                refreshInterWaterfallsAds(status);
                break;
            case 3:
                refreshInterSingleAds(status);
                break;
        }
    }

    /**
     * Same pattern as the reward waterfall: reset the run state, reload with the remembered
     * activity, then log.
     */
    private void refreshInterWaterfallsAds(String status) {
        if (isAtcAvailable()){
            boolean isExpired = WaterfallsFlowInterManager.getInstance().interAdIsExpire();
            Util_Loggers.LogE("WaterfallsFlowInterManager 插屏缓存检测  status = " + isExpired);
            if (isExpired) {
                WaterfallsFlowInterManager.getInstance().resetInterRunInWhere();
                WaterfallsFlowInterManager.getInstance().loadInterstitial(mLoadRefAct.get(),null);
                logInterAdExpire("WaterfallsFlowInterManager", status);
            }
        }
    }
    private void refreshInterSingleAds(String status) {
        if (isAtcAvailable()){
            boolean isExpired = SingleInterManager.getInstance().interAdIsExpire();
            Util_Loggers.LogE("SingleInterManager 插屏缓存检测  status = " + isExpired);
            if (isExpired) {
                SingleInterManager.getInstance().loadInterstitial(mLoadRefAct.get(),null);
                logInterAdExpire("SingleInterManager", status);
            }
        }
    }
    /**
     * Same payload shape as the reward event, with ad_type "inter", logged as "inter_expire";
     * exceptions are swallowed.
     */
    private void logInterAdExpire(String expireFlag, String expireType){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ad_type", "inter");
            jsonObject.put("expire_type", expireType);
            jsonObject.put("expire_flag", expireFlag);
            jsonArray.put(jsonObject);
            QQSDKAnalytics.instance().logTaskEvent("inter_expire", jsonArray.toString());
        }catch (Exception e){

        }
    }
}
