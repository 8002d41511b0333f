package com.qq.control.Interface;

public interface SplashAdStateListener {
    void onOpen();
    void onClick();
    void onClose();
    void onPlayFailed(String msg);
}
