/*
 * Declares a splash ad adapter: init with an app key and a test flag, then either load and later
 * show into a ViewGroup, or load and show in one call. Events go to a SplashManagerListener.
 * isReady and getEcpm report state, and setSplashContainerSize takes height before width.
 */
package com.qq.control.Interface;

import android.app.Activity;
import android.view.ViewGroup;

public interface ISplashAd {

    void init(String AppKey,boolean isTestMode);

    void ShowSplash(Activity activity, ViewGroup viewGroup,String placement);

    void loadSplash(Activity activity);

    void setSplashContainerSize(int height, int width);
    void loadAdAndShow(Activity activity, ViewGroup viewGroup,String placement);

    void setSplashManagerListener(SplashManagerListener callback);

    boolean isReady();

    double getEcpm();
}
