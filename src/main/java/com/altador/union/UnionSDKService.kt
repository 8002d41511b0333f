package com.altador.union

import android.app.Activity
import android.app.Application
import com.altador.union_base.AbsSDKService
import com.altador.union_base.constant.InitCode
import com.altador.union_base.constant.LoginCode
import com.altador.union_base.tools.UnionLog
import com.xiaomi.gamecenter.sdk.MiCommplatform

/**
 * Xiaomi channel service: signs the user in through the game-center SDK and reports the result to
 * the registered callbacks; the optional steps keep AbsSDKService's defaults.
 */
class UnionSDKService private constructor() : AbsSDKService() {

    companion object {
        private const val TAG = "UnionSDKService"
        private val service = UnionSDKService()

        @JvmStatic
        fun getInstance() = service
    }

    override fun init(application: Application, agree: Boolean) {
        UnionLog.d(TAG, "init agree = $agree")
    }

    override fun initApp(activity: Activity) {
        mInitCallback?.onInitSuccess(InitCode.SUC, null)
        login(activity)
    }

    /**
     * A refused sign-in is reported as ERROR_TIPS_LOGIN, which asks the user to sign in again.
     */
    override fun login(activity: Activity) {
        MiCommplatform.getInstance().miLogin(activity) { code, account ->
            UnionLog.d(TAG, "login code = $code")
            if (code == MiCommplatform.LOGIN_SUCCESS) {
                isLogin = true
                mLoginCallback?.onLoginSuccess(LoginCode.LOGIN_SUC, account)
            } else {
                isLogin = false
                mLoginCallback?.onLoginFailure(LoginCode.ERROR_TIPS_LOGIN, "login failed code = $code")
            }
        }
    }
}
