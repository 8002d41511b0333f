package com.qq.control.Interface;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface SplashManagerListener {
    void onSplashRequest(String adLoadType);
    void onAdLoad(String adLoadType);
    void onFailed(int code, String message, String adLoadType);
    void onSplashImpression(LtvBean bean, String adLoadType);
    void onClick();
    void onClose();
    void onAdDisplayFailed();
    void onAdUserLtv(LtvBean bean);
}
