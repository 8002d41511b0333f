/*
 * Declares a native banner that is shown into a container by place node and direction, with or
 * without a nullable BannerAdStateListener, and removed with hideBanner.
 */
package com.qq.control.Interface;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface INativeBanner {
    void showBanner(Activity activity, ViewGroup container, @Nullable BannerAdStateListener callback, String placeNode, String direction);
    void showBanner(Activity activity, ViewGroup container, String placeNode, String direction);
    void hideBanner();
}
