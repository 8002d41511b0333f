/*
 * Sets up the application, but only in the main process, whose name matches the package. It stores
 * the singleton, initializes template config and the union and ad SDKs according to the
 * privacy-consent flag, and installs a global RxJava error handler. It then creates app-wide view
 * models and starts loading server data in the background. Shared state such as subscription, ad
 * removal and refresh signals lives on this instance for other components to observe.
 */
package com.obtetro.coloringbynumber

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.StrictMode
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.base.module.tools.model_base.BaseApp
import com.base.module.tools.model_base.tools.TemplateConfig
import com.altador.union.UnionSDKService
import com.altador.union.ads.UnionAdsManager
import com.obtetro.coloringbynumber.achievement.viewmodel.ViewModelAchievement
import com.obtetro.coloringbynumber.activitystatus.ActivityLifecycleStatus
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.viewModel.AppViewModel
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class App : BaseApp() {

    /**
     * Holds wall-clock milliseconds from when onCreate reaches view-model setup; it stays 0 in
     * other processes.
     */
    var startTime = 0L
    var isReportTime = false

    //是否订阅
    var subStatus = MutableLiveData<Boolean>()

    //是否去除广告
    var removeAdv = MutableLiveData<Boolean>()

    /**
     * Has no replay or buffer, so a value emitted while nobody collects is dropped, and emit
     * suspends until current collectors take it.
     */
    val refreshTemplateFlow = MutableSharedFlow<BeanTemplateInfoDBM>()
    val refreshHideFinishLiveData = MutableLiveData<Boolean>()
    val refreshDailyBannerLiveData = MutableLiveData<Boolean>()

    var count = 1
    var mAppViewModels: AppViewModel? = null
    var mAchievementViewModel: ViewModelAchievement? = null
    override fun onCreate() {
        super.onCreate()

        Logger.d(TAG,"onCreate")
        var processName = getProcessName(this, Process.myPid())
        Logger.d(TAG,"processName = $processName")
        // A null process name fails this comparison too, so the setup below is skipped and
        // mInstance stays uninitialized; reading it there throws.
        if (!packageName.equals(processName, true)) {
            return
        }

        mInstance = this

        TemplateConfig.init(this)
        UnionSDKService.getInstance().init(this, SPFAppInfo.userAgreePrivacy)
        UnionAdsManager.getInstance().init(this, SPFAppInfo.userAgreePrivacy)
        // Ad loading and crash reporting start only after privacy consent; the two calls above
        // just receive the flag.
        if (SPFAppInfo.userAgreePrivacy){
            UnionAdsManager.getInstance().initAds(this)
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        }

        // Errors that can no longer reach a disposed stream are only logged; any other error goes
        // to the current thread's handler.
        RxJavaPlugins.setErrorHandler { e ->
            when (e) {
                is UndeliverableException -> {
                    Logger.e(TAG, "${e.message?:""}")
                }
                else -> {
                    // hand other errors to the current thread's uncaught exception handler
                    Thread.currentThread().also { it.uncaughtExceptionHandler?.uncaughtException(it,e) }
                }
            }
        }

        startTime = System.currentTimeMillis()
        // The factory is used directly, so these view models belong to no ViewModelStore and live
        // as long as this instance.
        mAppViewModels = ViewModelProvider.AndroidViewModelFactory(this).create(AppViewModel::class.java)
        val achievementViewModel = ViewModelProvider.AndroidViewModelFactory(this).create(ViewModelAchievement::class.java)
        mAchievementViewModel = achievementViewModel
        // The factory result is non-null, so achievement data is always read from the bundled
        // asset.
        achievementViewModel?.let {
            it.achievementInit(assets.open("achievement.json"))
        } ?: Unit
        registerActivityLifecycleCallbacks(ActivityLifecycleStatus())

        // Runs off the main thread in a scope tied to no lifecycle; when the stored version is not
        // 100, the five V25 timestamps are reset to 0 before loading starts.
        CoroutineScope(Dispatchers.IO).launch {
            if(100 != SPFAppInfo.version){
                SPFAppInfo.timeStampV25ResourceList = 0L
                SPFAppInfo.timeStampV25BannerInfoList = 0L
                SPFAppInfo.timeStampV25BusinessList = 0L
                SPFAppInfo.timeStampV25CategoryList = 0L
                SPFAppInfo.timeStampV25LanguageList = 0L
            }
            V25ServerManager.startLoadV25Api()
        }
    }

    private fun startStrictMode(){
        // VM policy: detect all violations and log them
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    companion object {
        private const val TAG = "PaintLyApplication"
        lateinit var mInstance: App
        /**
         * Returns null when the running-process list is null or no entry has the given pid.
         */
        fun getProcessName(cxt: Context, pid: Int): String? {
            val am = cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps = am.runningAppProcesses ?: return null
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
            return null
        }
        var deviceId = ""
    }

}
