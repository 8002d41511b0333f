package com.qq.control.Interface;

public interface NativeAdStateListener {
    void onOpen();
    void onPlayFailed(String msg);
    void onClick();
    void onClose();
}
