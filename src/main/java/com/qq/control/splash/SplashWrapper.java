package com.qq.control.splash;

import android.app.Activity;

import com.qq.control.Interface.ISplashCreater;

/**
 * A splash ad for one placement, made by QQSDKAds.createSplash for an app or a Unity host.
 */
public class SplashWrapper implements ISplashCreater {

    private final Activity mActivity;
    private final String mInstanceId;
    private final boolean mIsUnity;

    public SplashWrapper(Activity activity, String instanceId, boolean isUnity) {
        mActivity = activity;
        mInstanceId = instanceId;
        mIsUnity = isUnity;
    }
}
