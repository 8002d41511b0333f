package com.qq.control.Interface;

public interface BannerAdStateListener {
    void onLoaded();
    void onFailed(String msg);
    void onClick();
    void onImpression();
}
