/*
 * Declares ad initialisation from a context and an app key, with the InitResult supplied through a
 * separate setter.
 */
package com.qq.control.Interface;

import android.content.Context;

public interface IInitAd
{
    void setInitResult(InitResult result);
    void initAds(Context context, String appkey);
}
