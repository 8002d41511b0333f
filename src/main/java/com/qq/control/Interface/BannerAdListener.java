package com.qq.control.Interface;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface BannerAdListener {
    void onLoaded();
    void onError(String code, String message);
    void onFailed(String code);
    void onClick();
    void onImpression(LtvBean ltvBean);
    void onClose();
    void onAdUserLtv(LtvBean ltvBean);
}
