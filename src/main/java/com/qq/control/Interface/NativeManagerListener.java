package com.qq.control.Interface;

import android.view.View;

import com.qq.tools.obtainconfig.configBean.LtvBean;

public interface NativeManagerListener {
    void onNativeRequest();
    void onAdLoad(View view);
    void onLoadFailed(int code, String msg);
    void onNativeImpression(LtvBean bean);
    void onPlayFailed(String errorCode, String scenes);
    void onClick();
    void onClose();
    void onAdUserLtv(LtvBean ltvBean);
}
