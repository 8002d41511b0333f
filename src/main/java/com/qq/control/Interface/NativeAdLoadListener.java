package com.qq.control.Interface;

import android.view.View;

public interface NativeAdLoadListener {
    void onLoaded(View view);
    void onLoadFailed(int code, String msg);
}
