package com.qq.control.Interface;

import android.app.Activity;

public interface IInAd {
    void init(String id, boolean isAutoLoad, int group);
    void setIsManagerListener(InterManagerListener listener);
    void loadIs(Activity activity);
    boolean hasIs();
    void showIs(Activity activity, String scene);
}
