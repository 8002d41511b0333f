package com.qq.control.Interface;

import android.app.Activity;
import android.view.ViewGroup;

public interface IBannerAd {
    void setBannerListener(BannerAdListener listener);
    void loadBanner(Activity activity, String id, ViewGroup container, String collapsible, String color);
    void hideBanner();
}
