package com.qq.control.Interface;

public interface RewardVideoStateListener {
    void onOpen();
    void onPlayFailed(String msg);
    void onClick();
    void onComplete(String adInfo);
    void onUserRewarded(String adInfo);
    void onClose();
}
