/*
 * Like InitAdsResult, but initSuccess takes no argument; a network init success still passes an
 * int.
 */
package com.qq.control.Interface;

public interface InitResult
{
    void initSuccess();
    void onNetworkInitSuccess(int networkInt);

}
