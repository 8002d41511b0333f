/*
 * Base for channel SDK services. It gives no-op defaults for the optional `ISDKService` steps and
 * leaves `init`, `login` and `initApp` to subclasses. It also holds the login flag and the init
 * and login callbacks that subclasses report to.
 */
package com.altador.union_base

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.altador.union_base.callback.InitCallback
import com.altador.union_base.callback.LoginCallback

abstract class AbsSDKService : ISDKService {

    /**
     * Readable by anyone, but only subclasses can change it.
     */
    var isLogin = false
        protected set

    var mLoginCallback: LoginCallback? = null
    var mInitCallback: InitCallback? = null

    override fun userAgree(application: Application) {

    }

    override fun initFirst(application: Application) {

    }

    override fun showFloatWindow(activity: Activity) {}

    override fun hideFloatWindow(activity: Activity) {}

    override fun checkUpdate(activity: Activity) {

    }

    override fun checkAntiAddiction(activity: Activity) {

    }

    override fun activityResult(requestCode: Int, data: Intent?, activity: Activity) {

    }

    /**
     * Each call replaces both callbacks; an omitted argument sets that callback to null.
     */
    fun registerSDKCallback(
        initCallback: InitCallback? = null,
        loginCallback: LoginCallback? = null
    ) {
        mInitCallback = initCallback
        mLoginCallback = loginCallback
    }

    override fun exit(activity: Activity): Boolean = false

}
