/*
 * Exposes a single shared entry point through which the host app drives splash, banner,
 * interstitial, reward video and native ads, plus A/B test lookups. Almost every call is forwarded
 * to the AdsManager singleton, but most load, show and query calls first check the isInitAds flag;
 * when it is false they only log an error and return 0, false or nothing. init() hands the context
 * to AdsManager and does not itself set isInitAds, so nothing is gated open until setInitAds(true)
 * is called. Setters, tip-styling, eCPM getters, hide calls other than hideBanner, and the wrapper
 * factories skip the flag check entirely.
 */
package com.qq.control;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.control.Interface.AdImpressionListener;
import com.qq.control.Interface.BannerAdStateListener;
import com.qq.control.Interface.INativeBanner;
import com.qq.control.Interface.ISplashCreater;
import com.qq.control.Interface.InitAdsResult;
import com.qq.control.Interface.InterAdLoadListener;
import com.qq.control.Interface.InterAdStateListener;
import com.qq.control.Interface.NativeAdLoadListener;
import com.qq.control.Interface.NativeAdStateListener;
import com.qq.control.Interface.NativeLoadShowListener;
import com.qq.control.Interface.RewardAdLoadListener;
import com.qq.control.Interface.RewardVideoStateListener;
import com.qq.control.Interface.SplashAdListener;
import com.qq.control.Interface.SplashAdLoadListener;
import com.qq.control.Interface.SplashAdStateListener;
import com.qq.control.adsmanager.AdsManager;
import com.qq.control.adsmanager.InitManager;
import com.qq.control.banner.BannerWrapper;
import com.qq.control.config.ABTest;
import com.qq.control.splash.SplashWrapper;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;

import java.util.List;
import java.util.Map;

public class QQSDKAds {

    /**
     * Public constant holding the string "5"; no method in this class reads it.
     */
    public static final String adsVer = "5";

    /**
     * Created lazily by instance() on first use and then reused for every later call.
     */
    private static QQSDKAds QQSDKAdsInstance = null;

    /**
     * Gate for the ad calls below; it starts false, and within this class only setInitAds changes
     * it.
     */
    private boolean isInitAds = false;

    /**
     * Opens or closes the gate; while false, gated methods log and return 0 or false instead of
     * reaching AdsManager.
     */
    public void setInitAds(boolean b) {
        this.isInitAds = b;
    }

    public boolean getInitAds() {
        return isInitAds;
    }

     /**
      * Builds the shared object on the first call and returns the same one afterwards; there is no
      * locking around the null check.
      */
     static public QQSDKAds instance() {

        if (QQSDKAdsInstance == null)
            QQSDKAdsInstance = new QQSDKAds();

        return QQSDKAdsInstance;
    }


    /**
     * applicationCreate  初始化
     */
    protected void init(Context applicationContext) {
        // Same as the two-argument init with no result callback.
        init(applicationContext, null);
    }

    /**
     * 初始化，回调
     */
    protected void init(Context applicationContext, InitAdsResult initAdsResult) {
        // Forwards straight to AdsManager; isInitAds is left unchanged here, so the gated methods
        // stay closed until setInitAds(true) is called.
        AdsManager.instance().init(applicationContext, initAdsResult);
    }

    /**
     * 如果开屏，插屏，激励 不想全部初始化完成就开启广告，调用这个函数，自定开启广告
     */
    protected void setAdsDefaultLoaded(Map<String, Object> loadAdType) {
        // Not gated by isInitAds, so it can be called before the flag is set, which the comment
        // above relies on.
        AdsManager.instance().setAdsDefaultLoaded(loadAdType);
    }

    /***
     * 设置统一的广告监听
     */
    public void setAdImpressionListener(AdImpressionListener adImpressionListener) {
        // Not gated; the listener is handed to AdsManager whether or not ads are enabled here.
        AdsManager.instance().setAdImpressionListener(adImpressionListener);
    }


    /*** 加载开屏广告*/
    public void loadSplash(Activity activity) {
        // Typical gate: when the flag is false, nothing is loaded and only an error is logged.
        if (isInitAds) {
            AdsManager.instance().loadSplash(activity, null);
        } else {
            Util_Loggers.LogE( "loadSplash adsEnable  = false");
        }
    }

    /*** 加载开屏广告*/
    public void loadSplash(Activity activity, SplashAdLoadListener splashAdLoadListener) {
        if (isInitAds) {
            AdsManager.instance().loadSplash(activity, splashAdLoadListener);
        } else {
            Util_Loggers.LogE( "loadSplash adsEnable  = false");
        }
    }

    /*** 热开屏广告*/
    public int showSplash(Activity activity, String instanceId, ViewGroup adContainer, SplashAdStateListener splashAdStateListener) {
        if (isInitAds) {
            // The int result comes from AdsManager; the disabled branch returns 0, so callers
            // cannot tell "disabled" apart from whatever 0 means to AdsManager.
            return AdsManager.instance().ShowSplash(activity,instanceId,adContainer,splashAdStateListener);
        } else {
            Util_Loggers.LogE( "showSplash adsEnable  = false");
            return 0;
        }
    }

    /*** 热开屏广告*/
    public int showSplash(Activity activity, String instanceId) {
        if (isInitAds) {
            // Passes a null container and listener; the outer check repeats the one inside the
            // four-argument overload, so the disabled path logs once and returns 0.
            return showSplash(activity, instanceId, null,null);
        } else {
            Util_Loggers.LogE( "showSplash adsEnable  = false");
            return 0;
        }
    }

    /**
     * Splash interval setters are not gated and go straight to AdsManager.
     */
    public void setSpShowInterval(int num){
        AdsManager.instance().setSpShowInterval(num);
    }

    public void setSpLoadInterval(int num){
        AdsManager.instance().setSpLoadInterval(num);
    }

    public void loadAndShowSplash(Activity activity, String instanceId, int fetchDelay) {
        // Loads and shows in one step; fetchDelay is passed through unchanged.
        if (isInitAds) {
            AdsManager.instance().loadAndShowSplash(activity, instanceId, fetchDelay);
        } else {
            Util_Loggers.LogE( "loadAndShowSplash adsEnable  = false");
        }
    }

    public void loadAndShowSplash(Activity activity, String instanceId, ViewGroup adContainer, int fetchDelay, SplashAdListener splashAdListener) {
        if (isInitAds) {
            // Same as the three-argument form but with a caller-supplied container and listener.
            AdsManager.instance().loadAndShowSplash(activity, instanceId, adContainer, fetchDelay, splashAdListener);
        } else {
            Util_Loggers.LogE( "loadAndShowSplash adsEnable  = false");
        }
    }

    /*** 直接展示安卓侧banner*/
    public void showBanner(Activity activity, ViewGroup adContainer, String instanceId) {
        if (isInitAds) {
            // Uses a null state listener and an empty banner name.
            AdsManager.instance().showBanner(activity, adContainer, null, instanceId,"");
        } else {
            Util_Loggers.LogE( "showBanner adsEnable  = false");
        }
    }

    /**
     * 自定义布局banner 容器
     */
    public INativeBanner createBanner(String instanceId){
        // Not gated, and a new BannerWrapper is created on every call rather than reused.
        return new BannerWrapper(instanceId);
    }


    /*** 直接展示安卓侧banner*/
    public void showBanner(Activity activity, ViewGroup adContainer, BannerAdStateListener bannerAdStateListener, String instanceId) {
        if (isInitAds) {
            // Same as the three-argument form but forwards the caller's listener; the banner name
            // is still empty.
            AdsManager.instance().showBanner(activity, adContainer, bannerAdStateListener, instanceId,"");
        } else {
            Util_Loggers.LogE( "showBanner adsEnable  = false");
        }
    }


    /*** 直接展示安卓侧banner*/
    public void showBanner(Activity activity, ViewGroup adContainer, BannerAdStateListener bannerAdStateListener, String instanceId,String bannerName) {
        if (isInitAds) {
            // Full form: both listener and banner name come from the caller.
            AdsManager.instance().showBanner(activity, adContainer, bannerAdStateListener, instanceId,bannerName);
        } else {
            Util_Loggers.LogE( "showBanner adsEnable  = false");
        }
    }


    /*** 直接展示安卓侧banner
     *
     *    UNity调用
     *    activity ： 上下文的activity
     *    isOnBottom ：底部显示还是顶部显示
     * */
    public void showBanner(Activity activity,boolean isOnBottom) {
        // By the parameter order of the four-argument overload, null is passed as bannerName and
        // "" as instanceId.
        showBanner(activity, isOnBottom, null, "");
    }

    /*** 展示unity横幅广告
     *    UNity调用
     *    activity ： 上下文的activity
     *    isOnBottom ：底部显示还是顶部显示
     *   bannerName : Banner名字
     *   instanceId : 广告id
     * */
    public void showBanner(Activity activity,boolean isOnBottom,String bannerName,String instanceId) {

        if (isInitAds) {
            // Placement is decided by isOnBottom rather than by a container view.
            AdsManager.instance().showBanner(activity, isOnBottom,bannerName, instanceId);
        } else {
            Util_Loggers.LogE( "unity使用showBanner adsEnable  = false");
        }
    }

    /*** 展示unity横幅广告
     *    UNity调用
     *    activity ： 上下文的activity
     *    isOnBottom ：底部显示还是顶部显示
     *   instanceId : 广告id
     * */
    public void showBanner(Activity activity,boolean isOnBottom,String instanceId) {

        if (isInitAds) {
            // Three-argument placement form with no banner name.
            AdsManager.instance().showBanner(activity, isOnBottom, instanceId);
        } else {
            Util_Loggers.LogE( "unity使用showBanner adsEnable  = false");
        }
    }


    public void hideBanner() {
        if (isInitAds) {
            // Unlike hideNative, hiding a banner is gated and does nothing while the flag is
            // false.
            AdsManager.instance().hideBanner();
        } else {
            Util_Loggers.LogE( "hideBanner adsEnable  = false");
        }
    }

    /**
     * 加载插屏
     */
    public void loadInterstitial(Activity activity) {
        if(isInitAds){
            // Loads with no per-call listener; a listener set through setInterAdLoadListener is
            // held by AdsManager instead.
            AdsManager.instance().loadInterstitial(activity,null);
        } else {
            Util_Loggers.LogE( "loadInterstitial adsEnable  = false");
        }
    }

    /**
     * Not gated, so a listener can be registered before ads are enabled.
     */
    public void setInterAdLoadListener(InterAdLoadListener interAdLoadListener){
        AdsManager.instance().setInterAdLoadListener(interAdLoadListener);
    }

    /**
     * 加载插屏
     */
    public void loadInterstitial(Activity activity,InterAdLoadListener interAdLoadListener) {
        if(isInitAds){
            // Gated load with a listener for this call.
            AdsManager.instance().loadInterstitial(activity,interAdLoadListener);
        } else {
            Util_Loggers.LogE( "loadInterstitial adsEnable  = false");
        }
    }

    /**
     * 展示插屏
     * instanceId 为需要广告id
     */
    public int showInterstitial(Activity activity,String instanceId) {
        if(isInitAds){
            // Shows with no state listener; returns 0 when disabled.
            return AdsManager.instance().showInterstitial(activity,instanceId,null);
        } else {
            Util_Loggers.LogE( "showInterstitial adsEnable  = false");
            return 0;
        }
    }



    /**
     * 展示插屏
     * instanceId 为需要广告id
     */
    public int showInterstitial(Activity activity,String instanceId,InterAdStateListener interAdStateListener) {
        if(isInitAds){
            // Gated show with the caller's state listener.
            return AdsManager.instance().showInterstitial(activity,instanceId,interAdStateListener);
        } else {
            Util_Loggers.LogE( "showInterstitial adsEnable  = false");
            return 0;
        }
    }

    /**
     * 只展示新插屏
     * instanceId 为需要广告id
     */
    public int showNewInterstitial(Activity activity,String instanceId) {
        if(isInitAds){
            // Goes to AdsManager's separate "new interstitial" path instead of showInterstitial.
            return AdsManager.instance().showNewInterstitial(activity,instanceId,null);
        } else {
            Util_Loggers.LogE( "showNewInterstitial adsEnable  = false");
            return 0;
        }
    }

    /**
     * 加载创建新插屏
     */
    public void loadNewInterstitial(Activity activity) {
        if(isInitAds){
            // Load counterpart of showNewInterstitial, again with no listener.
            AdsManager.instance().loadNewInterstitial(activity,null);
        } else {
            Util_Loggers.LogE( "loadNewInterstitial adsEnable  = false");
        }
    }

    /**
     * 只展示新插屏
     * instanceId 为需要广告id
     */
    public int showNewInterstitial(Activity activity,String instanceId,InterAdStateListener interstitialAdStateListener) {
        if(isInitAds){
            // Gated "new interstitial" show with the caller's listener.
            return AdsManager.instance().showNewInterstitial(activity,instanceId,interstitialAdStateListener);
        } else {
            Util_Loggers.LogE( "showNewInterstitial adsEnable  = false");
            return 0;
        }
    }


    /*** 加载激励视频广告*/
    public void loadRewardVideo(Activity activity) {
        if (isInitAds) {
            // Reward load without a per-call listener.
            AdsManager.instance().loadRewardVideo(activity, null);
        } else {
            Util_Loggers.LogE( "loadRewardVideo adsEnable  = false");
        }
    }

    /*** 加载激励广告*/
    public void loadRewardVideo(Activity activity, RewardAdLoadListener rewardAdLoadListener) {
        if (isInitAds) {
            // Gated reward load with a listener for this call.
            AdsManager.instance().loadRewardVideo(activity, rewardAdLoadListener);
        } else {
            Util_Loggers.LogE( "loadRewardVideo adsEnable  = false");
        }
    }

    public void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener) {
        // Not gated, unlike the load calls.
        AdsManager.instance().setRewardAdLoadListener(rewardAdLoadListener);
    }

    /*** 激励广告*/
    public int showRewardVideo(Activity activity, String instanceId) {
        if (isInitAds) {
            // Reward show with no state listener; 0 when disabled.
            return AdsManager.instance().showRewardVideo(activity, instanceId, null);
        } else {
            Util_Loggers.LogE( "showRewardVideo adsEnable  = false");
            return 0;
        }
    }

    /**
     * The reward tip methods are not gated and always reach AdsManager.
     */
    public void hideRewardPicTip() {
        AdsManager.instance().hideRewardPicTip();
    }

    public void hideRewardTextTip() {
        AdsManager.instance().hideRewardTextTip();
    }

    /**
     * Hands the caller's TextView to AdsManager for styling the text tip.
     */
    public void setRewardTextTipStyle(TextView textView) {
        AdsManager.instance().setRewardTextTipStyle(textView);
    }

    public boolean getInterLoadStates(){
        // Returns false both when disabled and when nothing is loaded, so false alone does not
        // tell the caller which case applies.
        if (isInitAds) {
            return AdsManager.instance().getInterLoadStates();
        } else {
            Util_Loggers.LogE( "getInterLoadStates adsEnable  = false");
        }
        return false;
    }

    public boolean getRvLoadStates() {
        // Same false-when-disabled rule as getInterLoadStates, for reward video.
        if (isInitAds) {
            return AdsManager.instance().getRvLoadStates();
        } else {
            Util_Loggers.LogE( "getRvLoadStates adsEnable  = false");
        }
        return false;
    }

    /*** 激励广告*/
    public int showRewardVideo(Activity activity, String instanceId, RewardVideoStateListener rewardVideoStateListener) {
        if (isInitAds) {
            // Gated reward show with the caller's state listener.
            return AdsManager.instance().showRewardVideo(activity, instanceId, rewardVideoStateListener);
        } else {
            Util_Loggers.LogE( "showRewardVideo adsEnable  = false");
            return 0;
        }
    }

    /*** 激励广告eCPM*/
    public String getRvMaxEcpm() {
        // eCPM getters are not gated and return whatever string AdsManager reports.
        return AdsManager.instance().getRvMaxEcpm();
    }
    /*** 插屏广告eCPM*/
    public String getInMaxEcpm() {
        // Interstitial counterpart of getRvMaxEcpm, also ungated.
        return AdsManager.instance().getInMaxEcpm();
    }



    /***
     * 插屏j加载单独过滤某家网络
     */
    public void setInterFilterNetwork(String platformCode) {
        if (isInitAds) {
            // Gated; the platform code is stored as an interstitial filter in AdsManager.
            AdsManager.instance().setInterPlatformCode(platformCode);
        } else {
            Util_Loggers.LogE( "setFilterNetwork 插屏请先初始化广告");
        }
    }


    /***
     * 激励加载单独过滤某家网络
     */
    public void setRewardFilterNetwork(String platformCode) {
        if (isInitAds) {
            // Reward counterpart of setInterFilterNetwork.
            AdsManager.instance().setRewardPlatformCode(platformCode);
        } else {
            Util_Loggers.LogE( "setFilterNetwork 激励请先初始化广告");
        }
    }

    /***
     * 设置激励加载的网络列表
     */
    public void setRewardPlatformList(String instanceId, List<String> platFormList) {
        if (isInitAds) {
            // The list is forwarded as is for the given instanceId.
            AdsManager.instance().setRewardPlatformList(instanceId, platFormList);
        } else {
            Util_Loggers.LogE( "setRewardPlatformList 激励请先初始化广告");
        }
    }



    public void loadNative(Activity activity, int typeForNative, String instaceId, NativeLoadShowListener nativeLoadShowListener) {
        if (isInitAds) {
            // typeForNative and the listener go to AdsManager untouched.
            AdsManager.instance().loadNative(activity, typeForNative, instaceId, nativeLoadShowListener);
        } else {
            Util_Loggers.LogE( "loadNative 原生广告请先初始化...");
        }
    }


    //主要用于安卓侧判断原生加载成功
    public void logNativeReadyTrue(String instaceId) {
        if (isInitAds) {
            // Gated; forwards only the instance id.
            AdsManager.instance().logNativeReadyTrue(instaceId);
        } else {
            Util_Loggers.LogE( "logNativeReadyTrue 原生广告请先初始化...");
        }
    }

    public void loadNativeForGame(Activity activity, String instaceId) {
        if (isInitAds) {
            // Game-side native load; the disabled log text names a different method than this one.
            AdsManager.instance().loadNativeForGame(activity, instaceId);
        } else {
            Util_Loggers.LogE( "loadMaxNative 原生广告请先初始化...");
        }
    }


    public void showNativeForGame(Activity activity, String instaceId) {
        if (isInitAds) {
            // Shows the native ad loaded by loadNativeForGame for the same instance id.
            AdsManager.instance().showNativeForGame(activity, instaceId);
        } else {
            Util_Loggers.LogE( "showNativeForUnity adsEnable  = false");
        }
    }

    public int showNative(Activity activity, String instanceId, ViewGroup adContainer, NativeAdStateListener nativeAdStateListener){
        if (isInitAds) {
            // Returns AdsManager's int, or 0 when disabled.
            return AdsManager.instance().showNative(activity, instanceId, adContainer, nativeAdStateListener);
        } else {
            Util_Loggers.LogE( "showNative adsEnable  = false");
            return 0;
        }
    }

    /*** 加载模板广告*/
    public void loadNativeTemplate(Activity activity) {
        if (isInitAds) {
            // Template load without a listener.
            AdsManager.instance().loadNativeTemplate(activity, null);
        } else {
            Util_Loggers.LogE( "loadNativeTemplate 原生广告请先初始化...");
        }
    }

    /*** 加载模板广告*/
    public void loadNativeTemplate(Activity activity, NativeAdLoadListener nativeAdLoadListener) {
        if (isInitAds) {
            // Template load with a listener for this call.
            AdsManager.instance().loadNativeTemplate(activity, nativeAdLoadListener);
        } else {
            Util_Loggers.LogE( "loadNativeTemplate 原生广告请先初始化...");
        }
    }

    /*** 模板广告*/
    public int showNativeTemplate(Activity activity, String instanceId, ViewGroup adContainer, int nativeAdType, NativeAdStateListener nativeAdStateListener) {
        if (isInitAds) {
            // nativeAdType picks the template kind inside AdsManager; this class does not check
            // its value.
            return AdsManager.instance().showNativeTemplate(activity, instanceId, adContainer, nativeAdType, nativeAdStateListener);
        } else {
            Util_Loggers.LogE( "showNativeTemplate adsEnable  = false");
            return 0;
        }
    }

    /*** 模板广告*/
    public int showNativeTemplate(Activity activity, String instanceId, int nativeAdType) {
        if (isInitAds) {
            // Short form with no container and no listener.
            return AdsManager.instance().showNativeTemplate(activity, instanceId, null, nativeAdType, null);
        } else {
            Util_Loggers.LogE( "showNativeTemplate adsEnable  = false");
            return 0;
        }
    }



    /**
     * Not gated, so it reaches AdsManager even while the flag is false.
     */
    public void hideNative() {
        AdsManager.instance().hideNative();
    }

    public boolean getSplashLoadStates() {
        // Returns false when disabled, the same as when no splash is loaded.
        if (isInitAds) {
            return AdsManager.instance().getSplashLoadStates();
        } else {
            Util_Loggers.LogE( "getSplashLoadStates adsEnable  = false");
        }
        return false;
    }

    /**
     * Not gated; builds a new SplashWrapper on each call with the given activity, id and isUnity
     * flag.
     */
    public ISplashCreater createSplash(Activity activity, String instanceId, boolean isUnity) {
        return new SplashWrapper(activity, instanceId, isUnity);
    }

    /***
     *广告AB
     */
    public CommonConstants.ABNums getAdsAB(String abName, CommonConstants.ABNums abNums) {
        // Starts from the caller's fallback and keeps it unless the experiment has a real value.
        CommonConstants.ABNums result = abNums;
        CommonConstants.ABNums abNumsTemp = ABTest.instance().getAB(abName);
        // Example: if getAB("x") gives noset, the fallback passed in is recorded for "x" through
        // changeAbResult and returned; otherwise the experiment value replaces it.
        if (abNumsTemp == CommonConstants.ABNums.noset) {
            //取不到实验值时，记录并返回兜底值
            ABTest.instance().changeAbResult(abName,abNums);
        }
        else {
            result = abNumsTemp;
        }
        return result;
    }

    /***
     *设置开屏广告的大小
     ***/
    public void setSplashContainerSize(int width,int height) {
        // Not gated; the size is passed to AdsManager unchanged.
        AdsManager.instance().setSplashContainerSize(width, height);

    }


    /**
     * Ungated read of AdsManager's transaction-id string.
     */
    public String getTransIdInfo() {
        return AdsManager.instance().getTransIdInfo();
    }

    //用于加载广告的activity
    public void setAdLoadActivity(Activity activity){
        // Goes to InitManager, not AdsManager, and is not gated.
        InitManager.getInstance().setAdLoadActivity(activity);
    }

    /***
     *
     *SDK自定义测试，实验名取自配置中的 ads.abName
     */
    public CommonConstants.ABNums getSDKAB(CommonConstants.ABNums nonTestingSDK){
        // The experiment name comes from the loaded configuration's ads section instead of from
        // the caller.
        String abName = ConfigurationList.getJsonRootBean().getAds().getAbName();
        CommonConstants.ABNums result = nonTestingSDK;
        CommonConstants.ABNums abNumsTemp = ABTest.instance().getAB(abName);
        // Same fallback rule as getAdsAB: noset records and returns nonTestingSDK, any other value
        // is returned.
        if (abNumsTemp == CommonConstants.ABNums.noset) {
            //取不到实验值时，记录并返回兜底值
            ABTest.instance().changeAbResult(abName,nonTestingSDK);
        }
        else {
            result = abNumsTemp;
        }
        return result;

    }










}
