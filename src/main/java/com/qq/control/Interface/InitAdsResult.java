/*
 * Receives the boolean ad-init outcome and an int value when a network init succeeds.
 */
package com.qq.control.Interface;

public interface InitAdsResult
{
    void initAdResult(boolean result);
    void onNetworkInitSuccess(int networkInt);
}
