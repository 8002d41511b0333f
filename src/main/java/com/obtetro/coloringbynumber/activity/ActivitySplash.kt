/*
 * Runs the launch screen: it shows a default splash image, updates the stored open-day counters,
 * and then either shows a splash ad or asks for privacy consent before going on. On every launch,
 * initView calls loadSplashInfo, which sets the account creation time once and then updates two
 * day counters in SPFAppInfo. If consent was already stored, it starts the A/B test requests and
 * shows the splash ad. If not, it inflates a permission layout whose agree button starts the SDKs.
 * Every path that continues ends in startImgActivity, which forwards the four intent extras to
 * TemplateActivity.
 */
package com.obtetro.coloringbynumber.activity

import android.app.Application
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.base.module.tools.model_base.tools.curDay12TimeStamp
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.altador.union.UnionSDKService
import com.altador.union.ads.UnionAdsManager
import com.altador.union_base.ads.splash.SplashAdStatusListener
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutPermissionAccessBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutSplashBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ChannelTools
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.system.exitProcess

class ActivitySplash : BaseActivity() {

    private var mBinding: LayoutSplashBinding?=null
    private var mLayoutPermissionBinding: LayoutPermissionAccessBinding?=null

    /**
     * The four intent extras are read lazily on first use and passed on unchanged to
     * TemplateActivity.start; an extra that is missing stays null.
     */
    private val type: String? by lazy {
        intent.getStringExtra("type")
    }
    private val newHotTabType: String? by lazy {
        intent.getStringExtra("newHotTabType")
    }

    private val defaultText: String? by lazy {
        intent.getStringExtra("defaultText")
    }
    private val extraMap: String? by lazy {
        intent.getStringExtra("extraMap")
    }

    /**
     * This is reached from three places: the ad closing, the ad failing, and the agree button. The
     * shown code does not call finish here.
     */
    fun startImgActivity() {
        TDEventUtils.logTaskEvent("splash_finish")
        TemplateActivity.start(
            this@ActivitySplash,
            type,
            newHotTabType,
            defaultText,
            extraMap
        )
    }

    override fun handleAppMessage(msg: Message) {

    }

    override fun initLayout() {
        mBinding= LayoutSplashBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    override fun initData() {

    }

    /**
     * loadSplashInfo runs before the consent check, so the open-day counters are updated even when
     * the user has not yet agreed.
     */
    override fun initView() {
        splashView()
        loadSplashInfo()
        if (SPFAppInfo.userAgreePrivacy == true) {
            sdkInfo()
            TDEventUtils.logSplashLocationEvent("open_screen")
            showSplashAd()
        } else {
            // Privacy consent not yet given: show the permission layout first
            this.mLayoutPermissionBinding=mBinding?.vsPermission?.inflate()?.let { LayoutPermissionAccessBinding.bind(it) }
            this.mLayoutPermissionBinding?.permissionAccessContent?.let { initPermissionContentView(it) }

              this.mLayoutPermissionBinding?. permissionAccessAgreeButton?.let {
                    // Consent is saved first, so later launches take the direct branch. The SDK
                    // and ad managers are started only after this tap, and this first run goes
                    // straight to TemplateActivity with no splash ad.
                    it.setOnClickListener {
                        SPFAppInfo.userAgreePrivacy = true
                        UnionSDKService.getInstance().initFirst(App.mInstance as Application)
                        UnionAdsManager.getInstance().initFirst(App.mInstance as Application)
                        UnionSDKService.getInstance().userAgree(App.mInstance as Application)
                        sdkInfo()
                        CrashReport.initCrashReport(App.mInstance, "YOUR_BUGLY_APP_ID", false)
                        TDEventUtils.logSplashLocationEvent("open_screen")
                        TDEventUtils.logAdErrorEvent(
                            "open_screen", 504,
                            "splash"
                        )
                        startImgActivity()
                    }
                }

               this.mLayoutPermissionBinding?. permissionAccessExitButton?.let {
                    // finish closes the activity, and exitProcess(0) then ends the whole process
                    // rather than leaving it running in the background.
                    it.setOnClickListener {
                        finish()
                        exitProcess(0)
                    }
                }
            }
    }


    private fun showSplashAd() {
        // lifecycleScope ties the coroutine to this activity, so the delay and the ad request are
        // cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            if (ChannelTools.isSplashAdDelay()) {
                delay(1000)
            }
            // onClose and onFailed both lead to startImgActivity, so either outcome moves on;
            // onOpen does nothing.
            AdsActivityManager.showSplash(
                mBinding?.flSplash,
                this@ActivitySplash,
                object : SplashAdStatusListener {
                    override fun onOpen() {

                    }

                    override fun onClose() {
                        startImgActivity()
                    }

                    override fun onFailed(any: Any?) {
                        TDEventUtils.logAdErrorEvent(
                            "open_screen", 302,
                            "splash"
                        )

                        startImgActivity()
                    }

                })
        }
    }


    private fun splashView() {
        mBinding?.splashDefault?.visibility = View.VISIBLE

    }

    /**
     * The three A/B test requests are skipped without error if mAppViewModels is null.
     */
    private fun sdkInfo() {
        App.mInstance.mAppViewModels?.requestAdsAbTest()
        App.mInstance.mAppViewModels?.requestNewUserPictureAbTest()
        App.mInstance.mAppViewModels?.requestAbTestInfo()
        TDEventUtils.logTaskEvent("splash_init")
    }

    private fun loadSplashInfo() {
        TDEventUtils.logTaskEvent("splash_ready")
        loadSuccess()
    }

    private fun loadSuccess() {
        // The creation time is written only when it is 0. It is the baseline for both day
        // calculations below, so it must be set before they run.
        if (SPFAppInfo.userCreativeTime == 0L) {
            SPFAppInfo.userCreativeTime = System.currentTimeMillis()
        }
        calculateCurOpenDay()
        calculateOpenContinuouslyDays()
    }

    // Tracks how many consecutive days the app has been opened
    private fun calculateOpenContinuouslyDays() {
        // The day counter starts at 1 the first time. After that, days are whole 24-hour spans
        // measured from userCreativeTime.
        var curDay: Long? = curDay12TimeStamp(System.currentTimeMillis())
        if (SPFAppInfo.calculateOpenContinuouslyAppDays == 0) {
            SPFAppInfo.calculateOpenContinuouslyAppDays = 1
        } else {
            var lastDay: Long? =
                if (SPFAppInfo.calculateLastOpenAppTimeStamp == 0L) {
                    curDay12TimeStamp(System.currentTimeMillis())
                } else {
                    SPFAppInfo.calculateLastOpenAppTimeStamp
                }
            // Example: the last open was 30 hours after creation (day 1) and this open is 50 hours
            // after creation (day 2). The period is 1, so the streak grows by one.
            if (curDay != null && lastDay != null) {
                var lastCalculateDay =
                    (lastDay - SPFAppInfo.userCreativeTime) / (24 * 60 * 60 * 1000)
                var curCalculateDay =
                    (curDay - SPFAppInfo.userCreativeTime) / (24 * 60 * 60 * 1000)

                var periodDay = curCalculateDay - lastCalculateDay
                // A gap of more than one day resets the streak to 1. A period of 0 (same day) or a
                // negative period leaves it unchanged.
                if (periodDay > 1) {
                    SPFAppInfo.calculateOpenContinuouslyAppDays = 1
                } else if (periodDay == 1L) {
                    SPFAppInfo.calculateOpenContinuouslyAppDays =
                        SPFAppInfo.calculateOpenContinuouslyAppDays + 1
                }
                LogInfoUtils.d(
                    "tag_4.0.3",
                    "onActivityStarted calculateOpenContinuouslyDays lastDay = $lastCalculateDay  curDay = $curCalculateDay  appDays = ${SPFAppInfo.calculateOpenContinuouslyAppDays}"
                )
            }

        }
        // The value stored here is the next call's lastDay. If curDay12TimeStamp returns null, the
        // raw current time is stored instead.
        SPFAppInfo.calculateLastOpenAppTimeStamp = curDay ?: System.currentTimeMillis()
        App.mInstance.mAchievementViewModel?.achievementTypeOpenApp()
    }

    // Counts distinct days the app was opened, up to 4
    private fun calculateCurOpenDay() {
        // The counter stops at 4. Once it reaches 4, neither the counter nor the last-open
        // timestamp is updated again.
        if (SPFAppInfo.curCalculateOpenDay >= 4) return
        var curTimeStamp = System.currentTimeMillis()
        // With no stored timestamp, last and current fall on the same day, so the first open never
        // increments the counter.
        var lastTimeStamp = if (SPFAppInfo.curLastOpenTimeStamp == 0L) {
            System.currentTimeMillis()
        } else {
            SPFAppInfo.curLastOpenTimeStamp
        }
        var lastDay = (lastTimeStamp - SPFAppInfo.userCreativeTime) / (24 * 60 * 60 * 1000)
        var curDay = (curTimeStamp - SPFAppInfo.userCreativeTime) / (24 * 60 * 60 * 1000)
        // The counter rises only when the day index changes. For example, opening twice on day 0
        // and then once on day 3 moves it from 0 to 1.
        if (lastDay != curDay) {
            SPFAppInfo.curCalculateOpenDay = SPFAppInfo.curCalculateOpenDay + 1
        }
        LogInfoUtils.d(
            "tag_4.0.3", "lastDay = $lastDay  curDay = $curDay  openCount = ${
                SPFAppInfo.curCalculateOpenDay
            }"
        )
        // The current time is saved after every call below the cap, so the next call compares
        // against this open.
        SPFAppInfo.curLastOpenTimeStamp = curTimeStamp
    }

    private fun initPermissionContentView(textView: TextView) {
        var permissionTxt = getString(R.string.permission_content)

        val mSpannableString = SpannableString(permissionTxt)
        var policyStart: Int =
            permissionTxt.indexOf("《隐私条款》", 0, ignoreCase = false)
        // Both link titles are 6 characters long, counting the two bracket marks. Each span covers
        // indexOf(title) up to that index plus 6.
        var policyLength = 6
        var agreementStart: Int =
            permissionTxt.indexOf("《用户协议》", 0, ignoreCase = false)
        val agreementLength = 6
        mSpannableString.setSpan(
            URLSpan("http://studio.example/tsp/privacy-policy.html"),
            policyStart,
            policyStart + policyLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSpannableString.setSpan(
            URLSpan("http://studio.example/tsp/terms-of-use.html"),
            agreementStart,
            agreementStart + agreementLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = mSpannableString
        // Without LinkMovementMethod, the URLSpans would be drawn as links but would not respond
        // to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }


}
