/*
 * Declares a native ad unit: init with a placement id, then load a count of ads with a
 * NativeLoadShowListener and show them into a nullable ViewGroup. loadAndShowNative does both
 * steps in one call and takes a boolean isShow. Template and game variants keep the same
 * Activity-first shape, and isReady and getEcpm report state.
 */
package com.qq.control.Interface;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface INativeAd
{
    void resetLoadAndShowStatus();
    void init(String placementId);
    void loadNative(Activity activity,int count, NativeLoadShowListener callback);
    void loadAndShowNative(Activity activity, @Nullable ViewGroup viewGroup,boolean isShow);
    void loadNativeForGame(Activity activity, String placementId);
    void showNative(Activity activity,String placementId, @Nullable ViewGroup viewGroup);
    void setNativeManagerListener(NativeManagerListener callback);
    boolean isReady();

    void loadNativeTemplate(Activity activity);
    void showNativeTemplate(Activity activity, String placementId, @Nullable ViewGroup viewGroup);
    void hideNative();

    double getEcpm();
}
