/*
 * Contract a channel SDK implements for the game's lifecycle: privacy agreement, third-party and
 * user init, login, float window, optional update and anti-addiction checks, activity results and
 * exit. Per its own comment, `showFloatWindow` must be called before the first `login`.
 */
package com.altador.union_base

import android.app.Activity
import android.app.Application
import android.content.Intent

interface ISDKService {

    /**
     * 用户协议隐私政策
     *
     * @param application
     */
    fun userAgree(application: Application)

    /**
     * 第三方初始化
     *
     * @param application
     */
    fun initFirst(application: Application)

    /**
     * 初始化用户
     *
     * @param application
     * @param agree
     */
    fun init(application: Application, agree: Boolean)

    /**
     * 用户登录
     */
    fun login(activity: Activity)

    /**
     * 第一次调用登录方法之前必须调用这个float方法
     */
    fun showFloatWindow(activity: Activity)

    /**
     * 隐藏浮窗
     */
    fun hideFloatWindow(activity: Activity)

    /**
     * 作用：初始化各个service
     */
    fun initApp(activity: Activity)

    /**
     * 版本更新（可选）
     */
    fun checkUpdate(activity: Activity)

    /**
     * 防沉迷（可选）
     */
    fun checkAntiAddiction(activity: Activity)

    /**
     * 渠道的activity各种回调
     */
    fun activityResult(requestCode: Int, data: Intent?, activity: Activity)

    /**
     * Returns a Boolean to the caller; `AbsSDKService` returns false unless a subclass overrides
     * it.
     */
    fun exit(activity: Activity): Boolean


}
