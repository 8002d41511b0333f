package com.altador.union

import android.app.Activity
import android.os.Looper
import com.altador.union_base.callback.InitCallback
import com.altador.union_base.callback.LoginCallback
import com.altador.union_base.constant.LoginCode
import com.xiaomi.gamecenter.sdk.MiCommplatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnionSDKServiceTest {

    private val codes = mutableListOf<Int>()
    private val callback = object : InitCallback, LoginCallback {
        override fun onInitSuccess(code: Int, any: Any?) { codes += code }
        override fun onInitError(code: Int, msg: String?) { codes += code }
        override fun onLoginSuccess(code: Int, any: Any?) { codes += code }
        override fun onLoginFailure(code: Int, msg: String?) { codes += code }
    }

    @After
    fun tearDown() {
        MiCommplatform.setLoginRefused(false)
    }

    @Test
    fun guestSignsInAndARefusalAsksToSignInAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val service = UnionSDKService.getInstance()
        service.registerSDKCallback(callback, callback)

        service.initApp(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1000, LoginCode.LOGIN_SUC), codes)
        assertTrue(service.isLogin)
        assertFalse(service.exit(activity))

        codes.clear()
        MiCommplatform.setLoginRefused(true)
        service.login(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(LoginCode.ERROR_TIPS_LOGIN), codes)
        assertFalse(service.isLogin)
    }
}
