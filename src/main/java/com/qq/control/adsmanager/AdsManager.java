/*
 * Acts as the single ad facade behind IAd and forwards reward, interstitial, banner, splash and
 * native calls to the matching manager singletons. The interstitial and reward managers are chosen
 * lazily: a mode number is read once from local config, overridden by a remote value when that is
 * ready, and cached in a field. In some modes an A/B bucket decides the manager on each call. The
 * class also holds reward-tip flags, a text style, a trans id, a rotation angle and an impression
 * listener for other code to read. It turns each LtvBean revenue record into analytics JSON and
 * revenue calls, and it lets only a remotely set share of users report show, click and task ad
 * events.
 */
package com.qq.control.adsmanager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.control.Interface.AdImpressionListener;
import com.qq.control.Interface.BannerAdStateListener;
import com.qq.control.Interface.IAd;
import com.qq.control.Interface.IInterCommon;
import com.qq.control.Interface.INativeBanner;
import com.qq.control.Interface.INativeCreater;
import com.qq.control.Interface.IRvCommon;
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
import com.qq.control.QQSDKAds;
import com.qq.control.QQSDKAnalytics;
import com.qq.control.QQSDKAttribution;
import com.qq.control.QQSDKInit;
import com.qq.control.banner.BannerWrapper;
import com.qq.control.banner.SingleBannerManager;
import com.qq.control.interstitial.SingleInterManager;
import com.qq.control.interstitial.WaterfallsFlowInterManager;
import com.qq.control.interstitial.WaterfallsFlowNewInterManager;
import com.qq.control.natives.NativeManager;
import com.qq.control.reward.SingleRvManager;
import com.qq.control.reward.WaterfallsFlowRvManager;
import com.qq.control.reward.WaterfallsFlowRvPlusManager;
import com.qq.control.splash.SplashManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.encrypt.Util_GrayRule;
import com.qq.tools.obtainconfig.configBean.Ads;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most IAd methods only delegate. Any int or boolean result comes from the chosen manager and is
 * passed back unchanged.
 */
public class AdsManager extends AdParams implements IAd {
    /**
     * Created on the first call to instance() and reused after that. Nothing in this class resets
     * it.
     */
    private static AdsManager instance;

    /**
     * Defaults to true. Here it is only stored and returned; other code decides what it allows.
     */
    private boolean mIsPermissionEnable = true;

    private INativeCreater mINativeCreater;
    /**
     * A/B experiment key used by LoadInterAdModel when the interstitial mode is 2.
     */
    public  static final String SDK_WATERFALL_INTER = "sdk_waterfall_inter";
    public  static final String SDK_WATERFALL_REWARD = "sdk_waterfall_reward";
    /**
     * Both tip flags start true. The hide methods turn them off and the setters can turn them back
     * on.
     */
    private boolean mIsRewardPicTip = true;
    private boolean mIsRewardTextTip = true;
    private TextView mRewardTexView ;
    public AdImpressionListener mAdImpressionListener;

    public boolean isIsPermissionEnable() {
        return mIsPermissionEnable;
    }

    public void setIsPermissionEnable(boolean isPermissionEnable) {
        mIsPermissionEnable = isPermissionEnable;
    }

    /**
     * Lazy creation with no locking. Every caller after the first gets the same object.
     */
    public static AdsManager instance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Goes through LoadInterAdModel, so the code lands on whichever interstitial manager the
     * current mode picks. If this is the first call, it also fixes the cached mode.
     */
    public void setInterPlatformCode(String code) {
        LoadInterAdModel().setInterPlatformCode(code);
    }


    /**
     * Like the interstitial setter, the first call here also decides and caches the reward mode.
     */
    public void setRewardPlatformCode(String code) {
        LoadRewardAdModel().setRewardPlatformCode(code);
    }


    public void setRewardPlatformList(String code, List<String> codeList) {
        LoadRewardAdModel().setRewardPlatformList(code,codeList);
    }


    /**
     * Added to reward LTV reports only when it is above 0 and the bean carries a token. For
     * example, 90 is sent and 0 is left out.
     */
    private int rotationAngle;

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    /**
     * Starts as an empty string, so callers get "" rather than null until a value is set.
     */
    private String mTransIdInfo="";
    public String getTransIdInfo() {
        log("激励 getTransIdInfo = " +  mTransIdInfo);
        return mTransIdInfo;
    }

    public void setTransIdInfo( String TransIdInfo ){
        mTransIdInfo=TransIdInfo;
    }

    public TextView getRewardTextTipStyle() {
        return  mRewardTexView;
    }
    public void setRewardTextTipStyle( TextView style ){
        mRewardTexView=style;
    }

    //激励提示开关逻辑
    public void hideRewardTextTip() {
        mIsRewardTextTip=false;
    }

    public boolean isRewardTextTip() {
        return  mIsRewardTextTip;
    }

    public void setRewardTextTip( boolean mTips ){
        mIsRewardTextTip=mTips;
    }

    public void hideRewardPicTip() {
        mIsRewardPicTip=false;
    }

    public boolean isRewardPicTip() {
        return  mIsRewardPicTip;
    }

    public void setRewardPicTip( boolean mTips ){
        mIsRewardPicTip=mTips;
    }


    @Override
    public void init(Context context, InitAdsResult initAdsResult) {
        // All SDK initialisation is handed to InitManager, and the result goes to the given
        // callback.
        InitManager.getInstance().initAds(context, initAdsResult);
    }

    @Override
    public void setAdsDefaultLoaded(Map<String, Object> map) {
        if(map.containsKey("isRvAutoLoaded")){
            boolean isRvAutoLoaded=(boolean)map.get("isRvAutoLoaded");
            LoadRewardAdModel().setAdAutoLoaded(isRvAutoLoaded);
        }
        if(map.containsKey("isInAutoLoaded")){
            boolean isInAutoLoaded=(boolean)map.get("isInAutoLoaded");
            LoadInterAdModel().setAdAutoLoaded(isInAutoLoaded);
        }
        if(map.containsKey("interLoadScene")){
            int interLoadScene=(int)map.get("interLoadScene");
            // The load scene always goes to SingleInterManager, whatever interstitial mode is
            // active.
            SingleInterManager.getInstance().setInterAdLoadScene(interLoadScene);
        }
    }

    @Override
    public void loadRewardVideo(Activity activity, RewardAdLoadListener rewardAdLoadListener) {
        // The load goes to the manager chosen for the cached reward mode, with the listener passed
        // through.
        LoadRewardAdModel().loadReward(activity,rewardAdLoadListener);
    }

    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener rewardAdLoadListener) {
        LoadRewardAdModel().setRewardAdLoadListener(rewardAdLoadListener);
    }
    @Override
    public int showRewardVideo(Activity activity,String scene , RewardVideoStateListener rewardVideoStateListener) {
        // The int status comes straight from the selected reward manager.
        return LoadRewardAdModel().showRv(activity,scene,rewardVideoStateListener);
    }

    @Override
    public boolean getRvLoadStates() {
        // Returns the load state of whichever reward manager the current mode selects.
        return LoadRewardAdModel().ismRvLoadStates();
    }


    @Override
    public void setInterAdLoadListener(InterAdLoadListener interAdLoadListener) {
        LoadInterAdModel().setInterAdLoadListener(interAdLoadListener);
    }

    @Override
    public void loadInterstitial(Activity activity, InterAdLoadListener interAdLoadListener) {
        // Uses the mode-selected manager. By contrast, loadNewInterstitial below always uses the
        // new waterfall manager.
        LoadInterAdModel().loadInterstitial(activity,interAdLoadListener);
    }

    @Override
    public void loadNewInterstitial(Activity activity,InterAdLoadListener interAdLoadListener) {
        // The "new" interstitial path ignores currentInterModel and always goes through
        // WaterfallsFlowNewInterManager.
        LoadNewInterAdModel().loadInterstitial(activity,interAdLoadListener);
    }

    @Override
    public int showInterstitial(Activity activity,String scene, InterAdStateListener interAdStateListener) {
        // Shows through the mode-selected interstitial manager and passes its int result back.
        return LoadInterAdModel().showInterstitial(activity,scene,interAdStateListener);
    }

    @Override
    public int showNewInterstitial(Activity activity, String scene, InterAdStateListener interAdStateListener) {
        // Shows through the new waterfall manager, which must be the one that loaded in
        // loadNewInterstitial.
        return LoadNewInterAdModel().showInterstitial(activity,scene,interAdStateListener);
    }

    @Override
    public boolean getInterLoadStates() {
        return LoadInterAdModel().isInterLoadStates();
    }



    @Override
    public void showBanner(Activity activity, boolean isWaitingShow,String scene, String tag) {
        // If no banner wrapper exists yet, every banner call here does nothing. The request count
        // is reset to 0 before each show.
        if (SingleBannerManager.getInstance().getBannerWrapper() != null) {
            SingleBannerManager.getInstance().getBannerWrapper().setmCurrentRequestCount(0);
            SingleBannerManager.getInstance().getBannerWrapper().showBanner(activity, isWaitingShow,scene,tag);
        }
    }

    @Override
    public void showBanner(Activity activity, boolean isWaitingShow,String scene) {
        if (SingleBannerManager.getInstance().getBannerWrapper() != null) {
            SingleBannerManager.getInstance().getBannerWrapper().setmCurrentRequestCount(0);
            // This overload has no tag, so it passes an empty string.
            SingleBannerManager.getInstance().getBannerWrapper().showBanner(activity, isWaitingShow,scene,"");
        }
    }

    @Override
    public void showBanner(Activity mainActivity, ViewGroup containerTop, BannerAdStateListener bannerAdStateListener, String scene, String tag) {
        if (SingleBannerManager.getInstance().getBannerWrapper() != null) {
            SingleBannerManager.getInstance().getBannerWrapper().setmCurrentRequestCount(0);
            // A null listener selects the wrapper overload that takes no listener.
            if (bannerAdStateListener != null) {
                SingleBannerManager.getInstance().getBannerWrapper().showBanner(mainActivity, containerTop,bannerAdStateListener,scene,tag);
            } else {
                SingleBannerManager.getInstance().getBannerWrapper().showBanner(mainActivity, containerTop,scene,tag);
            }
        }
    }


    @Override
    public void hideBanner() {
        if (SingleBannerManager.getInstance().getBannerWrapper() != null) {
            // Hides only the shared wrapper; banners made by createBanner are not touched.
            SingleBannerManager.getInstance().getBannerWrapper().hideBanner();
        }
    }


    @Override
    public INativeBanner createBanner( String scene) {
        // Each call builds a new, separate wrapper; it is not the one SingleBannerManager holds.
        return new BannerWrapper(scene);
    }

    @Override
    public void loadSplash(Activity activity, SplashAdLoadListener splashAdLoadListener) {
        // The listener is replaced only when non-null. A null argument keeps whatever listener was
        // set before, so old callbacks can still fire.
        if (splashAdLoadListener != null) {
            SplashManager.getInstance().setSplashAdLoadListener(splashAdLoadListener);
        }
        SplashManager.getInstance().loadSplash(activity);
    }

    @Override
    public int ShowSplash(Activity activity,String scene, ViewGroup viewGroup, SplashAdStateListener splashAdStateListener) {
        // Same rule: a null state listener leaves the earlier one in place.
        if (splashAdStateListener != null) {
            SplashManager.getInstance().setSplashAdStateListener(splashAdStateListener);
        }
        return SplashManager.getInstance().ShowSplash(activity,scene,viewGroup);
    }

    @Override
    public void setSpShowInterval(int interval) {
        SplashManager.getInstance().setSpShowInterval(interval);
    }

    @Override
    public void setSpLoadInterval(int interval) {
        SplashManager.getInstance().setSpLoadInterval(interval);
    }

    @Override
    public void setSplashContainerSize(int width, int height) {
        SplashManager.getInstance().setSplashContainerSize(width, height);
    }

    @Override
    public void loadAndShowSplash(Activity activity,String scene, int showCountDown) {
        // This overload takes no container or listener and passes the countdown on unchanged.
        SplashManager.getInstance().loadAndShowSplash( activity,scene, showCountDown);
    }

    @Override
    public boolean getSplashLoadStates() {
        return SplashManager.getInstance().isSplashLoadStates();
    }

    @Override
    public void loadAndShowSplash(Activity activity,String scene, ViewGroup viewGroup, int showCountDown, SplashAdListener splashAdListener) {
        // A null listener keeps the previously registered splash listener.
        if (splashAdListener != null) {
            SplashManager.getInstance().setSplashAdListener(splashAdListener);
        }
        SplashManager.getInstance().loadAndShowSplash( activity,scene, viewGroup,showCountDown);
    }


    @Override
    public void loadNative(Activity activity, int showCountDown,String scene, NativeLoadShowListener nativeLoadShowListener) {
        // The native manager receives the countdown, scene and combined load/show listener as
        // given.
        NativeManager.getInstance().loadNative(activity,showCountDown,scene,nativeLoadShowListener);
    }
    @Override
    public void logNativeReadyTrue(String appsFlyerId) {
        NativeManager.getInstance().logNativeReadyTrue(appsFlyerId);
    }
    @Override
    public void loadNativeForGame(Activity activity,String Scene) {
        // The game load call is mapped to the manager's loadNativeForUnity.
        NativeManager.getInstance().loadNativeForUnity(activity,Scene);
    }
    @Override
    public void showNativeForGame(Activity activity,String scene) {
        NativeManager.getInstance().showNativeForGame(activity,scene);
    }


    @Override
    public int showNative(Activity activity,String scene,  ViewGroup viewGroup, NativeAdStateListener nativeAdStateListener) {
        // A null listener keeps the previously set native state listener. The int status comes
        // from NativeManager.
        if (nativeAdStateListener != null) {
            NativeManager.getInstance().setNativeAdStateListener(nativeAdStateListener);
        }

        return NativeManager.getInstance().showNative(activity,scene,viewGroup);
    }


    @Override
    public void loadNativeTemplate(Activity activity, NativeAdLoadListener nativeAdLoadListener) {
        // The load listener is set only when non-null and before the load starts, so it can
        // receive the result.
        if (nativeAdLoadListener != null) {
            NativeManager.getInstance().setNativeAdLoadListener(nativeAdLoadListener);
        }
        NativeManager.getInstance().loadNativeTemplate(activity);
    }


    @Override
    public int showNativeTemplate(Activity activity,String scene, ViewGroup viewGroup, int nativeStyle, NativeAdStateListener nativeAdStateListener) {

        // Same keep-if-null rule as showNative. nativeStyle is passed through unchanged.
        if (nativeAdStateListener != null) {
            NativeManager.getInstance().setNativeAdStateListener(nativeAdStateListener);
        }
        return NativeManager.getInstance().showNativeTemplate(activity, scene,viewGroup, nativeStyle);

    }


    @Override
    public void hideNative() {
        NativeManager.getInstance().hideNative();
    }


    @Override
    public void setAdImpressionListener(AdImpressionListener listener) {
        // Read by sendUnityAdImpressionData on every impression; setting null turns those
        // callbacks off.
        this.mAdImpressionListener = listener;
    }

    @Override
    public String getRvMaxEcpm(){
        // Asks the mode-selected reward manager for its max eCPM and turns it into a string.
        return String.valueOf(LoadRewardAdModel().getAdRvMaxECpm());
    }

    @Override
    public String getInMaxEcpm(){
        // Same as the reward version, but for the mode-selected interstitial manager.
        return String.valueOf(LoadInterAdModel().getAdInterMaxECpm());
    }


    /**
     * 上报广告收益数据：数数、AF、Firebase、Facebook
     */
    public void onUserLtvEvent(LtvBean ltvBean) {
        // Builds one property object and wraps it in a single-element array for the task event.
        // Everything runs in one try, so an exception at any step skips the remaining reports and
        // is only logged.
        JSONArray jsonArray = new JSONArray();
        JSONObject property = new JSONObject();
        try {
            //数数广告商
            property.put("ad_network_name", ltvBean.getNetworkName());
            //数数广告ID
            property.put("instance_id", ltvBean.getAdUnitId());
            //数数广告类型
            property.put("ad_type", ltvBean.getAdType());
            //数数广告位置 相当于appLovin 的 placeMent
            property.put("placement_id", ltvBean.getPlacementId());
            //数数原始广告价值
            property.put("revenue", ltvBean.getRevenue());
            // Scene and polymeric network are added only when they are non-empty, so the keys are
            // missing rather than blank.
            if (!TextUtils.isEmpty(ltvBean.getScene())) {
                property.put("scenes", ltvBean.getScene());
            }

            if (!TextUtils.isEmpty(ltvBean.getPolymericNetwork())) {
                property.put("polymeric_network", ltvBean.getPolymericNetwork());
            }



            // The comparison is case-sensitive here, while the revenue path below lowercases the
            // mediation type.
            if (ltvBean.getMediationType().equals("admob")) {
                property.put("mtype",  "admob");
            }



            // Only reward ads carry the network type. The bid, load id and token fields are sent
            // together and only when the token is non-empty.
            if (ltvBean.getAdType().equals("reward")) {
                if (!TextUtils.isEmpty(ltvBean.getAdNetworkType())) {
                    property.put("mix_inser_type", ltvBean.getAdNetworkType());
                }

                if(!TextUtils.isEmpty(ltvBean.getToken())){
                    property.put("is_bid", ltvBean.getIsBid());
                    property.put("load_id", ltvBean.getLoadId());
                    property.put("token", ltvBean.getToken());

                    if (rotationAngle>0) {
                        property.put("rotation_angle", rotationAngle);
                    }

                }

            }


            // The raw ecpm and the dk_ecpm value are both sent, along with the currency.
            property.put("ecpm", ltvBean.getEcpm());
            if (!TextUtils.isEmpty(ltvBean.getTech())){
                property.put("tech", ltvBean.getTech());
            }

            property.put("dk_currency", ltvBean.getCurrency());
            property.put("dk_ecpm", ltvBean.getDkECpm());


            jsonArray.put(property);
            // Order matters. The impression JSON goes to the listener and callback center first,
            // then the analytics task event, then the revenue calls, then the A/B user property.
            // Because sendUnityAdImpressionData catches its own errors, a failure there does not
            // stop the rest.
            sendUnityAdImpressionData(ltvBean);
            QQSDKAnalytics.instance().logTaskEventWithPage("ad", "content", "imuserdata", true, jsonArray.toString());
            logAppFlyerRevenue(ltvBean.getRevenue());
            logAppFirebaseRevenue(ltvBean);
            logAppFacebookRevenue(ltvBean);
            logSigMobAb(ltvBean);
            Util_Loggers.LogE(" ThinkingTaskEvent LTV  ad  data = " + jsonArray.toString());
        } catch (Exception e) {
            Util_Loggers.LogE(" ThinkingTaskEvent Exception = " + e.getMessage());
        }
    }

    /**
     * 上报用户属性AB实验字段，本地存值与当前值不相等时才上报
     */
    private void logSigMobAb(LtvBean mLtvBean) {

        // Stores one flag per placement, keyed by placement id, and reports only when the stored
        // value differs. For example, stored "" and flag "b" means "b" is saved and
        // ab_tobid_<id>=b is set; a later impression with "b" is skipped, while a change to "a" is
        // reported again. The value is saved before the property call, so a failed report is not
        // retried. If the config is neither cn nor gp, nothing happens.
        if (ConfigurationList.getJsonRootBean().isCn()) {

            String localValue = Util_CommPrefers.getString(mLtvBean.getPlacementId() , "");
            if (!localValue.equals(mLtvBean.getAbFlag())) {

                String mAbTopic = "ab_tobid_"+mLtvBean.getPlacementId();
                Util_Loggers.LogE("首次存值,上报属性... "+mAbTopic+" = "+mLtvBean.getAbFlag());
                Util_CommPrefers.putString(mLtvBean.getPlacementId() ,mLtvBean.getAbFlag());

                // Errors while building or sending the property are swallowed, and the new flag
                // stays saved.
                try {
                    JSONObject json = new JSONObject();
                    json.put(mAbTopic,mLtvBean.getAbFlag());
                    QQSDKAnalytics.instance().setUserProperty(json,false);
                }catch (Exception e){

                }



            } else {
               Util_Loggers.LogE("已上报或未配置AB无需重复上报"+mLtvBean.getAbFlag());
            }

        } else if (ConfigurationList.getJsonRootBean().isGp()) {

            // The gp branch follows the same compare-then-store rule, but the property name starts
            // with ab_topon_.
            String localValue = Util_CommPrefers.getString(mLtvBean.getPlacementId() , "");
            if (!localValue.equals(mLtvBean.getAbFlag())) {
                String mAbTopic = "ab_topon_"+mLtvBean.getPlacementId();
                Util_Loggers.LogE("首次存值,上报属性... "+mAbTopic+" = "+mLtvBean.getAbFlag());
                Util_CommPrefers.putString(mLtvBean.getPlacementId() ,mLtvBean.getAbFlag());
                //json合并封装
                try {
                    JSONObject json = new JSONObject();
                    json.put(mAbTopic,mLtvBean.getAbFlag());
                    QQSDKAnalytics.instance().setUserProperty(json,false);
                }catch (Exception e){
                }

            } else {
                Util_Loggers.LogE("已上报或未配置AB无需重复上报"+mLtvBean.getAbFlag());
            }
        }

    }

    /**
     * 非中文版上报AF收益
     */
    private void logAppFlyerRevenue(double revenue) {
        // The revenue attribution call is made only when the config is not the cn build.
        if (!ConfigurationList.getJsonRootBean().isCn()) {
            QQSDKAttribution.instance().logAdsAfRevenue(revenue);
        }
    }
    /**
     * 非中文版上报Firebase收益
     */
    private void logAppFirebaseRevenue(LtvBean mLtvBean) {

        // Like the call above, this runs only for non-cn configs.
        if (!ConfigurationList.getJsonRootBean().isCn()) {
            double doubleRevenue = mLtvBean.getRevenue();
            String mediationType = mLtvBean.getMediationType().toLowerCase(Locale.ROOT);
            String unitName = mLtvBean.getNetworkName();
            String adUnitId = mLtvBean.getAdUnitId();
            String adType = mLtvBean.getAdType();

            QQSDKAttribution.instance().logAdsFireBaseRevenue(
                    doubleRevenue,
                    mediationType,
                    unitName,
                    adType,
                    adUnitId);
        }
    }

    /**
     * 非中文版上报Facebook收益
     */
    private void logAppFacebookRevenue(LtvBean ltvBean) {
        // Non-cn only. Only the revenue amount and ad type are sent.
        if (!ConfigurationList.getJsonRootBean().isCn()) {
            double revenue = ltvBean.getRevenue();
            String adType = ltvBean.getAdType();
            QQSDKAttribution.instance().logAdsFaceBookRevenue(revenue, adType);
        }
    }

    /**
     * 向监听器和回调中心发送广告展示数据
     */
    public void sendUnityAdImpressionData(LtvBean mLtvBean) {
        // ecpm is sent as a string, and ad_revenue is dk eCPM divided by 1000.0, so 2.5 becomes
        // 0.0025. The .0 keeps the division floating-point even if the getter returns an integer.
        JSONObject json = new JSONObject();

        try {
            json.put("adtype", mLtvBean.getAdType());
            json.put("networkName", mLtvBean.getNetworkName());
            json.put("instanceID", mLtvBean.getAdUnitId());
            json.put("ecpm",String.valueOf(mLtvBean.getDkECpm()) );
            json.put("ad_revenue",mLtvBean.getDkECpm()/1000.0 );
            String scene = mLtvBean.getScene();

            if (!TextUtils.isEmpty(scene)) {
                json.put("scenes", scene);
            }
            //给用户返回数据
            if (mAdImpressionListener != null) {
                // The listener and the callback center receive the same JSON string. The callback
                // center is called even when no listener is set.
                mAdImpressionListener.onAdLtvData(json.toString());
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.ImpressionCallback.toString(), json.toString());
            Util_Loggers.LogE(" sendUnityAdImpressionData  ad  data = " + json.toString());
        } catch (Exception e) {
            Util_Loggers.LogE(" sendUnityAdImpressionData Exception = " + e.getMessage());
        }

    }


    /**
     * -1 means the mode has not been chosen yet. Once set, it stays cached for the life of this
     * instance, so later remote config changes do not apply.
     */
    private int currentInterModel =-1;
    public int getInterAdModel(){
        return currentInterModel;
    }
    /**
     * Always returns the new waterfall manager and turns its loop flag on at every call.
     */
    public IInterCommon LoadNewInterAdModel(){
        WaterfallsFlowNewInterManager manager= WaterfallsFlowNewInterManager.getInstance();
        manager.setIsRvLoop(true);
        return manager;
    }

    /**
     * On the first call the local config value is used unless the remote value is ready and
     * parses. For example, local 3 with remote "2" gives 2, while remote "abc" logs an error and
     * keeps 3.
     */
    public IInterCommon LoadInterAdModel(){
        if (currentInterModel ==-1){
            //获取本地配置参数
            currentInterModel = ConfigurationList.getJsonRootBean().getAds().getAdInterLoadType();
            //获取远程配置
            String reAdModel=QQSDKInit.instance().getRemoteValue("sdk_cfg_ad_inter_load_type");
            Util_Loggers.LogE("sdk_cfg_ad_inter_load_type...reAdModel==="+reAdModel);
            if(QQSDKInit.instance().checkReady(reAdModel)){
                try {
                    currentInterModel=Integer.parseInt(reAdModel);
                }catch (Exception ex){
                    Util_Loggers.LogE("sdk_cfg_ad_inter_load_type...转换异常");
                }

            }

        }
        // Mode 1 and any unlisted value, including 0, use the waterfall manager. Mode 3 uses the
        // single manager. Mode 2 decides by A/B bucket.
        switch (currentInterModel){
            case 1:
                WaterfallsFlowInterManager manager1=WaterfallsFlowInterManager.getInstance();
                manager1.setIsRvLoop(true);
                return manager1;
            case 2:
                //AB实验
                CommonConstants.ABNums mAbNumber = QQSDKAds.instance().getAdsAB( SDK_WATERFALL_INTER, CommonConstants.ABNums.a);
                if (mAbNumber==CommonConstants.ABNums.b){
                    WaterfallsFlowInterManager manager2=WaterfallsFlowInterManager.getInstance();
                    manager2.setIsRvLoop(true);
                    return manager2;
                }else {
                    return SingleInterManager.getInstance();
                }
            case 3:
                return SingleInterManager.getInstance();

            default:
                WaterfallsFlowInterManager manager=WaterfallsFlowInterManager.getInstance();
                manager.setIsRvLoop(true);
                return manager;
        }

    }


    private String adABName = "";
    private int currentRewardModel=-1;
    public int getRewardAdModel(){
        return currentRewardModel;
    }
    public IRvCommon LoadRewardAdModel(){
        // The first call caches the reward mode and the A/B name together. A remote value that is
        // ready but does not parse keeps the local mode.
        if (currentRewardModel ==-1){
            Ads ads = ConfigurationList.getJsonRootBean().getAds();
            currentRewardModel = ads.getAdLoadType();
            adABName = ads.getAbName();
            String redAdModel= QQSDKInit.instance().getRemoteValue("sdk_cfg_ad_load_type");
            Util_Loggers.LogE("LoadRewardAdModel adLoadType ==="+redAdModel);
            if(QQSDKInit.instance().checkReady(redAdModel)){
                try {
                    currentRewardModel = Integer.parseInt(redAdModel);
                }catch (Exception ex){
                    Util_Loggers.LogE("adLoadType...转换异常");
                }
            }
        }
        // Mode 1 and any unlisted value use the waterfall manager. Mode 3 uses the plus manager,
        // mode 4 uses the single manager, and mode 2 uses the A/B bucket.
        switch (currentRewardModel){
            case 1:
                WaterfallsFlowRvManager manager= WaterfallsFlowRvManager.getInstance();
                manager.setIsRvLoop(true);
                return manager;
            case 2:
                //AB
                CommonConstants.ABNums mAbNumber = QQSDKAds.instance().getAdsAB(adABName, CommonConstants.ABNums.a);
                if (mAbNumber==CommonConstants.ABNums.b){
                    WaterfallsFlowRvPlusManager rvPlusManager=WaterfallsFlowRvPlusManager.getInstance();
                    rvPlusManager.setIsRvLoop(true);
                    return rvPlusManager;
                }else {
                    WaterfallsFlowRvManager manager2=WaterfallsFlowRvManager.getInstance();
                    manager2.setIsRvLoop(true);
                    return manager2;
                }
            case 3:
                WaterfallsFlowRvPlusManager rvPlusManager=WaterfallsFlowRvPlusManager.getInstance();
                rvPlusManager.setIsRvLoop(true);
                return rvPlusManager;
            case 4:
                return SingleRvManager.getInstance();

            default:
                WaterfallsFlowRvManager manager1=WaterfallsFlowRvManager.getInstance();
                manager1.setIsRvLoop(true);
                return manager1;
        }



    }

    /**
     * 按远程配置的比例上报广告事件
     */
    public void baseReport(String actionType, String advName,boolean isTrueCallback,String jsonValue){
        // The remote value is a threshold compared with the end number of the distinct id. With
        // 30, a user whose end number is 12 reports and one with 45 does not. If the value is not
        // ready, it defaults to 100.
        String mPlatformScale =  QQSDKInit.instance().getRemoteValue("sdk_ads_report");
        //远程配置为空 默认100
        // 尾号小于该值的用户上报
        int mIntPlatformScale = 100;
        try {
            if (QQSDKInit.instance().checkReady(mPlatformScale)){
                mIntPlatformScale = Integer.valueOf(mPlatformScale);
            }
        } catch (Exception e) {
            Util_Loggers.LogE("getVaule转int异常"+e.toString());
            // 解析失败时照常上报
            mIntPlatformScale = Integer.MAX_VALUE;
        }

        //上报平台
        if (Util_GrayRule.getEndNumber(ToolsUtil.getDistinctid()) < mIntPlatformScale) {

            // actionType must be non-null, because a string switch on null throws
            // NullPointerException. Unknown types are ignored silently, and isTrueCallback is used
            // only for task events.
            switch (actionType) {
                case "show":
                    //添加广告数据上报show
                    QQSDKAnalytics.instance().logShowEventWithPage("ad","content",advName,jsonValue);
                    break;
                case "click":
                    //添加广告数据上报 click
                    QQSDKAnalytics.instance().logClickEventWithPage("ad","content",advName,jsonValue);
                    break;
                case "task":
                    //添加广告数据上报 task 事件
                    QQSDKAnalytics.instance().logTaskEventWithPage("ad","content",advName,isTrueCallback,jsonValue);
                    break;
            }
        }



    }




}
