package com.qq.control.Interface;

public interface InterAdStateListener {
    void onOpen();
    void onPlayFailed(String msg);
    void onClick();
    void onClose();
}
