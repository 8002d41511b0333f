/*
 * Receives interstitial events from the adapter it is registered on through
 * IInterAd.setInterManagerListener: request, load, load failure, click, show, close, play failure
 * and user LTV. Most callbacks carry the place node, an LtvBean, the ad platform name and an int
 * group. Click omits the LtvBean, and failures add an int code and a message.
 */
package com.qq.control.Interface;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface InterManagerListener {
    void onInterstitialLoaded(String placeNode, LtvBean ecpm, String AdPlatform, int group);

    void onInterstitialLoadedFailed(String placeNode, LtvBean ecpm, int errorCode, String errorMessage, String AdPlatform, int group);

    void onInterstitialClick(String placeNode, String AdPlatform, int group);

    /**
     * Request carries no platform name, only the node, the LtvBean and the group.
     */
    void onInterstitialRequest(String placeNode, LtvBean ecpm, int group);

    void onInterstitialShow(String placeNode, LtvBean ecpm, String AdPlatform, int group);

    void onInterstitialClose(String placeNode, LtvBean ecpm, String AdPlatform, int group);

    void onInterstitialPlayFailed(String line, LtvBean info, int errorCode, String error, String AdPlatform, int group);

    void onAdUserLtv(LtvBean bean, int group);

}
