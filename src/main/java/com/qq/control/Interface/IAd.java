/*
 * Declares the app-facing contract for ad work: initialising the ad layer, then loading and
 * showing banner, rewarded video, splash, interstitial and native ads. Load calls take listener
 * callbacks, and show calls take an Activity plus a placement or direction string. The ready-state
 * getters let a caller check a format before its show call. Several show methods return an int
 * rather than void, so the implementing class decides that result code. Load listeners can also be
 * registered up front through the setter methods instead of being passed per call.
 */
package com.qq.control.Interface;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.Map;

public interface IAd
{
    /**
     * Takes an InitAdsResult, whose initAdResult receives a boolean outcome and whose
     * onNetworkInitSuccess receives an int network value.
     */
    void init(Context context, InitAdsResult callback);
    void showBanner(Activity activity, boolean async, String placementId);
    void showBanner(Activity activity, boolean async, String placementId, String direction);
    void hideBanner();

    void loadRewardVideo(Activity activity, RewardAdLoadListener callback);
    int showRewardVideo(Activity activity, String placementId, RewardVideoStateListener callback);

    /**
     * Fullest banner overload: both container and callback are marked nullable, so implementations
     * must accept null for either.
     */
    void showBanner(Activity activity,@Nullable ViewGroup container,@Nullable BannerAdStateListener callback,String placementId,String direction);
    void loadSplash(Activity activity,SplashAdLoadListener callback);
    void loadAndShowSplash(Activity activity,String placementId,int timeout);
    void setSpLoadInterval(int interval);
    void setSpShowInterval(int interval);
    /**
     * Splash overload with a nullable ViewGroup and a SplashAdListener; its int parameter is named
     * time, while the shorter overload names it timeout.
     */
    void loadAndShowSplash(Activity activity, String placementId, @Nullable ViewGroup viewGroup, int time, SplashAdListener loadlistener);
    int ShowSplash(Activity activity,String placementId, ViewGroup viewGroup , SplashAdStateListener callback);
    void setSplashContainerSize(int height,int width);
    void loadInterstitial(Activity activity,InterAdLoadListener callback);
    void loadNewInterstitial(Activity activity,InterAdLoadListener callback);
    int showInterstitial(Activity activity,String placementId,InterAdStateListener callback);
    int showNewInterstitial(Activity activity,String placementId,InterAdStateListener callback);
    void setAdImpressionListener(AdImpressionListener callback);
    /**
     * Takes a map of string keys to untyped values, so the implementation decides which keys it
     * reads.
     */
    void setAdsDefaultLoaded(Map<String, Object> configs);
    void setRewardAdLoadListener(RewardAdLoadListener callback);
    void setInterAdLoadListener(InterAdLoadListener callback);

    boolean getRvLoadStates();
    boolean getSplashLoadStates();
    boolean getInterLoadStates();
    /**
     * Both eCPM getters here return String, unlike the double eCPM getters of the per-network
     * interfaces.
     */
    String getRvMaxEcpm();
    String getInMaxEcpm();


    void loadNative(Activity activity,int count,String direction, @Nullable NativeLoadShowListener callback);
    void loadNativeTemplate(Activity activity, @Nullable NativeAdLoadListener callback);
    int showNative(Activity activity, String direction, @Nullable ViewGroup container, @Nullable NativeAdStateListener callback);
    int showNativeTemplate(Activity activity, String direction, @Nullable ViewGroup container, int style, @Nullable NativeAdStateListener callback);

    /**
     * Returns an INativeBanner for the placement, whose own showBanner and hideBanner then drive
     * that banner.
     */
    INativeBanner createBanner(String placementId);
    void showNativeForGame(Activity activity, String placementId);
    void loadNativeForGame(Activity activity, String placementId);
    void hideNative();
    void logNativeReadyTrue(String nativeScene);
}
