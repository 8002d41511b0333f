/*
 * Receives rewarded video events from the adapter it is registered on through
 * IRvAd.setRvManagerListener: request, load, load failure, click, show, close, play failure,
 * reward, user LTV and interrupt. All but request and user LTV carry a place node or line, an
 * LtvBean, the ad platform name and an int group. Failures add an int code and a message.
 */
package com.qq.control.Interface;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface RvManagerListener {
    void onRewardVideoLoaded(String placeNode, LtvBean ecpm, String AdPlatform, int group);

    void onRewardVideoLoadedFailed(String placeNode, LtvBean ecpm, int errorCode, String errorMessage, String AdPlatform, int group);

    /**
     * Unlike the interstitial click callback, this one also carries the LtvBean.
     */
    void onRewardVideoClick(String placeNode, LtvBean ecpm, String AdPlatform, int group);

    void onRewardVideoRequest(String placeNode, LtvBean ecpm, int group);

    void onRewardVideoShow(String placeNode, LtvBean ecpm, String AdPlatform, int group);

    void onRewardVideoClose(String placeNode, LtvBean ecpm, String AdPlatform, int group);

    void onRewardVideoPlayFailed(String line, LtvBean info, int errorCode, String error, String AdPlatform, int group);

    void onUserRewarded(String line, LtvBean info, String AdPlatform, int group);

    void onAdUserLtv(LtvBean bean, int group);

    void onRewardVideoInterrupt(String line, LtvBean ltvBean, String AdPlatform, int group);
}
