package com.qq.control.Interface;

public interface SplashAdListener {
    void onAdLoad();
    void onLoadFailed(String msg);
    void onImpression();
    void onClick();
    void onClose();
    void onPlayFailed(String msg);
}
