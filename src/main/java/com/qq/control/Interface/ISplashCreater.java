package com.qq.control.Interface;

/**
 * A splash ad created by QQSDKAds.createSplash; no member of it is used in this app.
 */
public interface ISplashCreater {
}
