/*
 * Declares a native ad creator: init with an Activity and app id, then load a count of ads. Ads
 * are shown as standard or template views into a nullable container, or as a max-style template
 * chosen by scene and style names. The listener is set through setNativeListener, and getters
 * report load state, eCPM and an int current status.
 */
package com.qq.control.Interface;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface INativeCreater {

    void init(Activity activity, String appID);

    void loadNative(Activity activity,int count);

    void showNative(Activity activity,String direction, @Nullable ViewGroup container);

    void setNativeListener(NativeAdListener callback);

    void hideNative();

    public boolean getNativeLoadStates();

    public double getEcpm();

    void loadNativeTemplate(Activity activity);
    void showNativeTemplate(Activity activity, String placementId, @Nullable ViewGroup viewGroup);
    void showMaxNativeTemplate(Activity activity, String placementId, String sceneName, String style);

    /**
     * Takes only a direction string, with no Activity or container, unlike the other show calls.
     */
    void showNativeTrigger(String direction);
    public int getCurrentNativeStatus();

}
