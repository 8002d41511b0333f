/*
 * Runs the app's main tabbed home screen: a ViewPager of library, calendar and user-library
 * fragments, plus an explore fragment inserted at position 1 when the explore A/B flag is "b",
 * bound to a TabLayout whose tabs get Lottie icons and red-dot badges. Because that flag shifts
 * every later page by one, each tab-dependent branch works out its index from mAbTestExplore
 * instead of using fixed numbers. Startup registers the activity with the union SDK and EventBus,
 * wires LiveData observers, then reads launch or push extras and builds the pager. Login success
 * releases a chain of popups: the collection splash, then the achievement toast and
 * unfinished-work toast when the splash result is a failure. Back presses, results from other
 * activities and EventBus events all end up moving the pager or starting other activities.
 */
package com.obtetro.coloringbynumber.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Message
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.base.module.tools.model_base.tools.FourInOne
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.getDpInt
import com.altador.union.UnionSDKService
import com.altador.union_base.callback.InitCallback
import com.altador.union_base.callback.LoginCallback
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityTemplateBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.ActivityManager
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.achievement.pop.PopupAchievementToast
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adapter.AdapterViewPager
import com.obtetro.coloringbynumber.bean.AliPushBean
import com.obtetro.coloringbynumber.bean.BeanAchievement
import com.obtetro.coloringbynumber.bean.BeanContentSnapshotDBM
import com.obtetro.coloringbynumber.bean.BeanResourceContentsDBM
import com.obtetro.coloringbynumber.bean.HobbyCollectedEvent
import com.obtetro.coloringbynumber.bean.HomeHobbyCollectionBean
import com.obtetro.coloringbynumber.bean.SelectCollectEvent
import com.obtetro.coloringbynumber.bean.TabSelectedEvent
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanContentSnapshotDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.calendar.CalendarFragment
import com.obtetro.coloringbynumber.dialog.DialogBottomGuide
import com.obtetro.coloringbynumber.fragment.UserLibraryFragment
import com.obtetro.coloringbynumber.fragment.explore.ExploreHomeFragment
import com.obtetro.coloringbynumber.fragment.library.PaintLibraryFragment
import com.obtetro.coloringbynumber.hobby.HobbyCollectionActivity
import com.obtetro.coloringbynumber.pop.LoginPopup
import com.obtetro.coloringbynumber.pop.PopCollectSplash
import com.obtetro.coloringbynumber.pop.PopUnFinishResource
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.DoodlePadUtils
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import com.obtetro.coloringbynumber.viewModel.TemplateViewModel
import com.qq.control.QQSDKAnalytics
import com.qq.control.QQSDKInit
import com.qq.tools.constant.CommonConstants
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own InitCallback and LoginCallback: initView passes this activity to
 * UnionSDKService.registerSDKCallback, and the init and login results are handled in the overrides
 * further down.
 */
class TemplateActivity : AbsAdvRelatedActivity(), View.OnClickListener, InitCallback,
    LoginCallback {
    /**
     * Created in setViewPagerAdapter and null before that, so the back key and red-dot code reach
     * it only through safe calls.
     */
    private var mUserLibraryFragment: UserLibraryFragment? = null

    /**
     * Set in initLayout; every later access uses safe calls, so work done before inflation or
     * after teardown becomes a no-op.
     */
    private var mBinding: ActivityTemplateBinding? = null

    private var mPaintLibraryFragment: PaintLibraryFragment? = null
    private var mCalendarFragment: CalendarFragment? = null
    private var mExploreHomeFragment: ExploreHomeFragment? = null
    /**
     * Set in packageData from SPFAppInfo.abTestExplorePage. When true the pages are gallery 0,
     * explore 1, calendar 2, works 3; when false they are gallery 0, calendar 1, works 2.
     */
    private var mAbTestExplore = false
    /**
     * When true, initTabIcon loads the "_b" Lottie files instead of the "_a" ones.
     */
    private var mAbTestBottomTab = false

    internal val mTemplateViewModel: TemplateViewModel by viewModels()

    /**
     * True only between onResume and onPause, so code elsewhere in the module can tell whether
     * this screen is in front.
     */
    internal var showTemplate: Boolean = false

    private var onPauseRemoveAdvTimesBack: Boolean = false

    private var onPausePreviewTimesBack: Boolean = false

    private var mExitDialog: AlertDialog? = null //弹出退出提示dialog

    private var mLoginPopup: LoginPopup? = null //登录弹窗

    /**
     * Together with mLoggedTime, lets onResume finish the login flow when the delayed post from
     * onLoginSuccess has already passed.
     */
    private var isLogged: Boolean = false  //是否登录成功

    private var mLoggedTime: Long = 0L //登录成功时间

    /**
     * Remembers the push type parsed from the intent. setViewPagerAdapter checks it for "4" or "5"
     * because pushJump can run before the pager has an adapter.
     */
    private var mPushType: String? = null

    /**
     * These sparse arrays are keyed by tab position and filled in setTabCustomView. Since keys
     * 0..n-1 go in without gaps, a check that position < size() is enough to know an entry exists.
     */
    private val mTabIconSel = SparseArray<LottieAnimationView>(4)
    private val mTabIconNor = SparseArray<LottieAnimationView>(4)
    private val mTabTv = SparseArray<TextView>(4)
    private val mTabVRedDot = SparseArray<View>(4)

    /**
     * Runs once on the next onResume and is then cleared, so an action queued while the screen was
     * paused fires when the user comes back.
     */
    internal var mGuideRunnable: Runnable? = null

    /**
     * Both keys 0 and 1 get the same asset path in initTabIcon, and setTabCustomView reads only
     * key 0.
     */
    private var iconLibraryAnimList = SparseArray<String>(2)
    private var iconExploreAnimList = SparseArray<String>(2)
    private var iconCalendarAnimList = SparseArray<String>(2)
    private var iconMeAnimList = SparseArray<String>(2)
    /**
     * Tip time passed to updateCalendarRedDotTips; 0 means none. Selecting the calendar tab copies
     * it into SPFAppInfo.lastShowCalendarRedDotTipsTime to mark that tip as seen.
     */
    private var mCalendarShowRedDotTipsTime: Long = 0L

    /**
     * Lazy, so the popup and its listener are built on first use; showAchievementToast and
     * onLoginSuccess read isShowing to avoid overlapping toasts.
     */
    private val mAchievementToast: PopupAchievementToast by lazy {
        PopupAchievementToast(this, TemplateActivityAchievementToastLambda(this))
    }

    /**
     * Lazy like the achievement toast; onResume checks jumpCollect to dismiss it after the user
     * left through it.
     */
    private val mCollectionSplashPop: PopCollectSplash by lazy {
        PopCollectSplash(this, TemplateActivityCollectionSplashPopListener(this))
    }

    fun collectRefresh(bean: HomeHobbyCollectionBean, position: Int) {
    }

    override fun initLayout() {
        // Inflation has to come before setContentView, and before any other method touches
        // mBinding.
        mBinding = ActivityTemplateBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)
    }

    override fun initView() {
        // Registers this activity as the SDK's callback target before initApp, then links the ad
        // manager to this activity. The EventBus register is paired with unregister in onDestroy
        // and is what lets the @Subscribe methods receive events.
        UnionSDKService.getInstance().registerSDKCallback(this, this)
        UnionSDKService.getInstance().initApp(this)
        AdsActivityManager.settingAdsActivity(this)
        EventBus.getDefault().register(this)
        //收集数据信息
        if (!SPFAppInfo.showCommentGuideFinish) {
            // The refresh-template flow is collected only while the comment guide has not been
            // completed.
            receivingInformation()
        }

        liveDataInfo()
    }

    private fun liveDataInfo() {
        // Reloads the paint library whenever the app-wide hide-finished setting posts a change.
        App.mInstance.refreshHideFinishLiveData.observe(this) {
            mPaintLibraryFragment?.refreshAllLoad()
        }
        App.mInstance.mAchievementViewModel?.let {
            // Sets the works-tab dot from the current achievement state, e.g. allowRewardLevel 3
            // and rewardLevel 2 shows it. If the tab views are not built yet, the size check in
            // updateMineRedDotTips skips them.
            updateMineRedDotTips(it.allowRewardLevel > it.rewardLevel)
        }
        // 收藏任务弹窗
        mTemplateViewModel.mCollectSplashLiveData.observe(this) {
            it.onSuccess { bean ->
                showCollectSplashPop(bean)
            }
            it.exceptionOrNull()?.let { e ->
                LogInfoUtils.d("tag_4.0.3", "collect splash fail info : ${e.message}")
                App.mInstance.mAchievementViewModel?.achievementToastInfo()
                mTemplateViewModel.checkCurDayUnFinishResourceInfo()
            }
        }
        // 成就弹窗
        App.mInstance.mAchievementViewModel?.showAchievementToastLiveData?.observe(
            this
        ) {
            it.onSuccess { bean ->
                showAchievementToast(bean)
            }
            it.exceptionOrNull()?.let { e ->
                LogInfoUtils.d("tag_4.0.3", "achievement toast fail info : ${e.message}")
            }
        }
        // 未完成作品的弹窗
        mTemplateViewModel.mLiveDataToastShowProgress.observe(this) {
            LogInfoUtils.d("tag_4.0.3", "mLiveDataToastShowProgress result")
            showUnFinishResourceInfo(it)
        }
    }
    /**
     * 展示收藏任务的弹窗
     */
    private fun showCollectSplashPop(bean: V25BeanCategoryDBM) {
        mBinding?.achTopView?.apply {
            // Waits 100 ms and then checks again that the popup is not showing and the activity is
            // still alive, because the posted block can run after finish or destroy.
            postDelayed({
                if (!mCollectionSplashPop.isShowing && !this@TemplateActivity.isFinishing && !this@TemplateActivity.isDestroyed) {
                    mCollectionSplashPop.showCollectInfo(bean)
                    mBinding?.achTopView?.apply {
                        mCollectionSplashPop.showView(this)
                        // Records today as the day the splash appeared, on the IO dispatcher.
                        // Calendar.MONTH is zero-based, so March gives 2 and the +1 turns it into
                        // 3 before DoodlePadUtils builds the date value.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // 首先获取当前的时间戳
                            val calendar: Calendar = Calendar.getInstance()
                            calendar.timeInMillis = System.currentTimeMillis()
                            val curTimeDateInfo = DoodlePadUtils.getDateAsyncToLong(
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1,
                                calendar.get(Calendar.DATE)
                            )
                            SPFAppInfo.mCollectionSplashShowDayInfo = curTimeDateInfo
                            SPFAppInfo.mIsRandomSplash = true
                        }
                    }
                }
            }, 100L)
        }
    }

    private fun showUnFinishResourceInfo(result: BeanResourceRelationTemplateInfo) {
        mBinding?.mainTabs?.apply {
            // Builds a fresh PopUnFinishResource on every call, anchored to the tab bar after a
            // 100 ms delay.
            postDelayed({
                val resource = PopUnFinishResource(
                    this@TemplateActivity,
                    result, TemplateActivityUnFinishResourceLambda(this@TemplateActivity)
                )
                resource.showToast(this@TemplateActivity.mBinding?.mainTabs!!)
            }, 100L)
        }
    }

    private fun showAchievementToast(bean: BeanAchievement) {
        mBinding?.achTopView?.apply {
            // Same 100 ms delay and liveness check as the collection splash; the toast is filled
            // with the bean first and then anchored to achTopView.
            postDelayed({
                if (!mAchievementToast.isShowing && !this@TemplateActivity.isFinishing && !this@TemplateActivity.isDestroyed) {
                    mAchievementToast.showToastInfo(bean)
                    mBinding?.achTopView?.apply {
                        mAchievementToast.showToast(this)
                    }
                }
            }, 100L)
        }
    }

    /**
     * Has to run after setupWithViewPager, because setTabCustomView walks the tabs that call
     * creates and fills the sparse arrays that the listener below reads.
     */
    private fun tabInitInfo() {
        initTabIcon()
        mBinding?.mainTabs?.let { setTabCustomView(it) }
        //设置未读消息红点
        mBinding?.mainTabs?.let {
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Plays the selected Lottie icon and darkens the title. The get calls assume
                    // setTabCustomView stored a view for every position.
                    val tabPosition = tab.position
                    val tabTv: TextView = mTabTv.get(tabPosition)
                    val iconSel: LottieAnimationView = mTabIconSel.get(tabPosition)
                    iconSel.playAnimation()
                    tabTv.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.black_color_16, null
                        )
                    )

                    // Explore layout. Selecting explore clears the stored explore-dot flag and
                    // hides its dot. Selecting calendar saves the current tip time as seen and
                    // hides its dot. Selecting works keeps its dot but moves it onto the larger
                    // selected-icon orbit, 30 dp at 50 degrees.
                    if (mAbTestExplore) {
                        when (tabPosition) {
                            0 -> {}
                            1 -> {
                                // 进入explore界面
                                if (SPFAppInfo.judgeExploreRedIcon) {
                                    SPFAppInfo.judgeExploreRedIcon = false
                                }
                                if (1 < mTabVRedDot.size()) {
                                    val view: View = mTabVRedDot.get(1)
                                    if (view.visibility == VISIBLE) {
                                        view.setVisible(false)
                                    }
                                }
                            }
                            2 -> {
                                // 进入日历界面
                                if (mCalendarShowRedDotTipsTime > 0L) {
                                    if (SPFAppInfo.lastShowCalendarRedDotTipsTime != mCalendarShowRedDotTipsTime) {
                                        SPFAppInfo.lastShowCalendarRedDotTipsTime =
                                            mCalendarShowRedDotTipsTime
                                    }
                                }
                                if (2 < mTabVRedDot.size()) {
                                    val view: View = mTabVRedDot.get(2)
                                    if (view.visibility == VISIBLE) {
                                        view.setVisible(false)
                                    }
                                }
                            }
                            3 -> {
                                if (3 < mTabVRedDot.size()) {
                                    val view: View = mTabVRedDot.get(3)
                                    if (view.visibility == VISIBLE) {
                                        val params =
                                            view.layoutParams as ConstraintLayout.LayoutParams
                                        params.circleRadius = 30f.getDpInt()
                                        params.circleAngle = 50f
                                        view.layoutParams = params
                                    }
                                }
                            }
                        }
                    } else {
                        // Layout without explore: the calendar and works handling from the branch
                        // above moves to positions 1 and 2.
                        when (tabPosition) {
                            0 -> {}
                            1 -> {
                                if (mCalendarShowRedDotTipsTime > 0L) {
                                    if (SPFAppInfo.lastShowCalendarRedDotTipsTime != mCalendarShowRedDotTipsTime) {
                                        SPFAppInfo.lastShowCalendarRedDotTipsTime =
                                            mCalendarShowRedDotTipsTime
                                    }
                                }
                                if (1 < mTabVRedDot.size()) {
                                    val view: View = mTabVRedDot.get(1)
                                    if (view.visibility == VISIBLE) {
                                        view.setVisible(false)
                                    }
                                }
                            }
                            2 -> {
                                if (2 < mTabVRedDot.size()) {
                                    val view: View = mTabVRedDot.get(2)
                                    if (view.visibility == VISIBLE) {
                                        val params =
                                            view.layoutParams as ConstraintLayout.LayoutParams
                                        params.circleRadius = 30f.getDpInt()
                                        params.circleAngle = 50f
                                        view.layoutParams = params
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabPosition = tab.position
                    val tabTv: TextView = mTabTv.get(tabPosition)
                    val iconSel: LottieAnimationView = mTabIconSel.get(tabPosition)
                    tabTv.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.loadingTextColor, null
                        )
                    )
                    // Pausing and resetting progress to 0 means the next selection plays the icon
                    // animation from its start.
                    iconSel.pauseAnimation()
                    iconSel.progress = 0F

                    // Only the works dot stays visible across tab changes, so only that one is
                    // moved back to the unselected orbit, 18 dp at 70 degrees, at position 3 or 2
                    // depending on the explore flag.
                    if (mAbTestExplore) {
                        when (tabPosition) {
                            3 -> {
                                if (3 < mTabVRedDot.size()) {
                                    val view: View = mTabVRedDot.get(3)
                                    if (view.visibility == VISIBLE) {
                                        val params =
                                            view.layoutParams as ConstraintLayout.LayoutParams
                                        params.circleRadius = 18f.getDpInt()
                                        params.circleAngle = 70f
                                        view.layoutParams = params
                                    }
                                }
                            }
                        }
                    } else {
                        when (tabPosition) {
                            2 -> {
                                if (2 < mTabVRedDot.size()) {
                                    val view: View = mTabVRedDot.get(2)
                                    if (view.visibility == VISIBLE) {
                                        val params =
                                            view.layoutParams as ConstraintLayout.LayoutParams
                                        params.circleRadius = 18f.getDpInt()
                                        params.circleAngle = 70f
                                        view.layoutParams = params
                                    }
                                }
                            }
                        }
                    }

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    /**
     * Applies a default Configuration on every call. setToDefaults sets fontScale to 1, so the
     * system font-size setting does not scale text in this activity, including the color lookups
     * done by the tab code.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        //防止改变字体大小
        val configuration = Configuration()
        configuration.setToDefaults()//设置默认
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    private fun receivingInformation() {
        // Collects App's refreshTemplateFlow on the main dispatcher. The collector gets both this
        // activity and the coroutine scope it runs in.
        CoroutineScope(Dispatchers.Main).launch {
            App.mInstance.refreshTemplateFlow.collect(TemplateActivityReceivingInformationCollector(this@TemplateActivity, this))
        }
    }

    override fun initData() {
        //统计创作用户数据
        if (SPFAppInfo.userCreativeTime == 0L) {
            SPFAppInfo.userCreativeTime = System.currentTimeMillis()
        }
        QQSDKAnalytics.instance().logPvBeginHomeEvent()
        attributionActivation()
        // 统计每日活跃用户
        TDEventUtils.logUserRetention()
        // 获取intent 中信息, 跳转具体库
        // It runs once the pager that packageData below sets up has added its fragments.
        mBinding?.templateViewPager?.post { parseIntentInfo() }
        // 解析推送信息
        parseIntentParams(intent)?.let { (pushType, tabType, topicText) ->
            pushJump(pushType, tabType, topicText)
        }
        // 设置监听
        initObserverGlobalParams()
        // 设置数据
        packageData()
    }

    /**
     * attribution activation
     */
    private fun attributionActivation() {
        QQSDKInit.instance().startAttribution(this)
    }

    /**
     * Both SDK init results are accepted with no action here.
     */
    override fun onInitSuccess(code: Int, any: Any?) {
    }

    override fun onInitError(code: Int, msg: String?) {
    }


    override fun onPause() {
        super.onPause()
        // Hides the SDK float window while in the background and clears showTemplate. onResume
        // reverses each of these steps.
        UnionSDKService.getInstance().hideFloatWindow(this)
        showTemplate = false
        onPauseRemoveAdvTimesBack = true
        onPausePreviewTimesBack = true
    }

    override fun onResume() {
        super.onResume()
        UnionSDKService.getInstance().showFloatWindow(this)
        showTemplate = true
        onPauseRemoveAdvTimesBack = false
        onPausePreviewTimesBack = false
        mGuideRunnable?.run()
        mGuideRunnable = null
        // Dismisses the collection splash only if the user left through its collect action, so
        // going back to the home screen does not show it again.
        if (mCollectionSplashPop.isShowing) {
            if (mCollectionSplashPop.jumpCollect) {
                mCollectionSplashPop.dismiss()
            }
        }
        mBinding?.let {
            // Covers a login that finished while the screen was away. E.g. login at time t and
            // resume at t+2000 gives 2000 ≥ 1500, so the wait overlay is hidden and the popup
            // chain starts. A resume at t+800 leaves it to the pending post.
            if (it.clWait.visibility == VISIBLE && isLogged) {
                if (System.currentTimeMillis() - mLoggedTime >= 1500L) {
                    showLoginSuccess()
                }
            }
        }
    }

    /**
     * 初始化全局信息监听
     */
    private fun initObserverGlobalParams() {
        // Keeps the works-tab dot and the fragment's task tip in sync with every achievement
        // update.
        App.mInstance.mAchievementViewModel?.mLiveDataAchievement?.observe(this) {
            App.mInstance.mAchievementViewModel?.let { model ->
                LogInfoUtils.d(
                    "tag_achievement",
                    "mModel.allowRewardLevel = ${model.allowRewardLevel}  mModel.rewardLevel = ${model.rewardLevel}"
                )
                updateMineRedDotTips(model.allowRewardLevel > model.rewardLevel)
            }
        }
    }

    private fun updateMineRedDotTips(visible: Boolean) {
        // Works sits at index 3 with explore and 2 without. The bounds check skips the tab view
        // when the tabs are not built, but the fragment is still told below.
        val mineTabPos = if (mAbTestExplore) 3 else 2
        if (mTabVRedDot.size() != 0 && mineTabPos in 0 until mTabVRedDot.size()) {
            val view: View? = mTabVRedDot[mineTabPos]
            view?.let {
                it.setVisible(visible)
                if (visible) {
                    // The dot uses the same two orbits as the tab listener: 30 dp at 50 degrees
                    // when its tab is selected, otherwise 18 dp at 70 degrees.
                    if (mBinding?.mainTabs != null && mBinding?.mainTabs?.selectedTabPosition == mineTabPos) {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.circleRadius = 30f.getDpInt()
                        params.circleAngle = 50f
                        it.layoutParams = params
                    } else {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.circleRadius = 18f.getDpInt()
                        params.circleAngle = 70f
                        it.layoutParams = params
                    }
                }
            }
        }
        // Runs whether or not a tab view was found, so the fragment's own tip follows the same
        // state.
        mUserLibraryFragment?.updateTaskRedTips(visible)
    }

    fun updateCalendarRedDotTips(visible: Boolean, showTime: Long) {
        // Calendar is index 2 with explore and 1 without. showTime is stored only when the tab
        // views exist, so a call made before the tabs are built leaves the saved time at its old
        // value.
        val mCalendarPos = if (mAbTestExplore) 2 else 1
        if (mTabVRedDot.size() != 0 && mCalendarPos in 0 until mTabVRedDot.size()) {
            mCalendarShowRedDotTipsTime = showTime
            val view: View? = mTabVRedDot[mCalendarPos]
            view?.let {
                it.setVisible(visible)
                if (visible) {
                    if (mBinding?.mainTabs != null && mBinding?.mainTabs?.selectedTabPosition == mCalendarPos) {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.circleRadius = 30f.getDpInt()
                        params.circleAngle = 50f
                        it.layoutParams = params
                    } else {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.circleRadius = 18f.getDpInt()
                        params.circleAngle = 70f
                        it.layoutParams = params
                    }
                }
            }
        }
    }

    fun updateExploreRedDotTips() {
        // Always targets index 1. The dot's visibility follows SPFAppInfo.judgeExploreRedIcon,
        // which onTabSelected clears when explore is entered.
        val mExplorePos = 1
        if (mTabVRedDot.size() != 0 && mExplorePos in 0 until mTabVRedDot.size()) {
            val view: View? = mTabVRedDot[mExplorePos]
            view?.let {
                it.setVisible(SPFAppInfo.judgeExploreRedIcon)
                if (SPFAppInfo.judgeExploreRedIcon) {
                    if (mBinding?.mainTabs != null && mBinding?.mainTabs?.selectedTabPosition == mExplorePos) {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.circleRadius = 30f.getDpInt()
                        params.circleAngle = 50f
                        it.layoutParams = params
                    } else {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.circleRadius = 18f.getDpInt()
                        params.circleAngle = 70f
                        it.layoutParams = params
                    }
                }
            }
        }
    }


    /**
     * Opens the coloring screen for a v25 resource, or returns quietly when the snapshot or its
     * resource string is missing. sc == 1 goes to BlockColorActivity and any other value to
     * SvgColorActivity. A non-null mView chooses the starterAnim variant, which also receives
     * mView and mShowAlpha. Both paths pass v25Date = true.
     */
    fun startColorActivity(
        resource: V25BeanResourceContentsDBM,
        mImageUrl: String? = null,
        mRadio: Float = 1f,
        mKey: String? = null,
        guessCover: Int = 0,
        rewardUnLock: Boolean = false,
        part: String? = null,
        mView: View? = null,
        mShowAlpha: Boolean
    ) {
        val data: V25BeanContentSnapshotDBM = resource.contentSnapshot ?: return
        val mResource: String = data.resource ?: return
        val id: String = resource.id
        when (resource.sc) {
            1 -> {// 色块
                if (mView == null) {
                    BlockColorActivity.starter(
                        this,
                        mResource,
                        id,
                        mImageUrl,
                        mRadio,
                        mKey,
                        guessCover,
                        rewardUnLock = rewardUnLock,
                        v25Date = true,
                        part = part
                    )
                } else {
                    BlockColorActivity.starterAnim(
                        this,
                        mResource, id, mImageUrl, mRadio, mKey, guessCover, rewardUnLock = rewardUnLock,
                        v25Date = true, part = part, mView, mShowAlpha
                    )
                }
            }
            else -> {//顺序
                if (mView == null) {
                    SvgColorActivity.starter(
                        this,
                        mResource,
                        id,
                        mImageUrl,
                        mRadio,
                        mKey,
                        guessCover,
                        rewardUnLock = rewardUnLock,
                        v25Date = true,
                        part = part
                    )
                } else {
                    SvgColorActivity.starterAnim(
                        this,
                        mResource, id, mImageUrl, mRadio, mKey, guessCover, rewardUnLock = rewardUnLock,
                        v25Date = true, part = part, mView, mShowAlpha
                    )
                }

            }
        }
    }

    /**
     * Older bean type: after the same null checks it always goes to SvgColorActivity with v25Date
     * = false.
     */
    fun startColorActivity(
        resource: BeanResourceContentsDBM,
        mImageUrl: String? = null,
        mRadio: Float = 1f,
        mKey: String? = null,
        guessCover: Int = 0,
        rewardUnLock: Boolean = false,
        part: String? = null
    ) {
        val data: BeanContentSnapshotDBM = resource.contentSnapshot ?: return
        val mResource: String = data.resource ?: return
        val id: String = resource.id
        SvgColorActivity.starter(
            this,
            mResource,
            id,
            mImageUrl,
            mRadio,
            mKey,
            guessCover,
            rewardUnLock = rewardUnLock,
            v25Date = false,
            part = part
        )
    }

    override fun onClick(v: View) {
    }

    override fun handleAppMessage(msg: Message) {
    }

    /**
     * Back is offered first to the user library fragment, then to the SDK's exit handling, and
     * only then opens the exit dialog. It returns true in every case, so the default back behavior
     * never runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mUserLibraryFragment?.onKeyDown() == true) {
                return true
            }
            if (UnionSDKService.getInstance().exit(this)) {
                return true
            }
            showExitDialog()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so EventBus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 避免每次获取 intent 都是初始设置的界面，所以设置下 intent
        setIntent(intent)
        // 获取intent 中信息
        parseIntentInfo()
        //解析推送信息
        parseIntentParams(intent)?.let { (pushType, tabType, topicText) ->
            pushJump(pushType, tabType, topicText)
        }
    }

    /**
     * 获取intent 中信息
     */
    private fun parseIntentInfo() {
        // "1" selects page 0 and "2" selects page 2; other values and a missing extra leave the
        // pager alone. Page 2 is works without explore and calendar with it.
        val library = intent.getStringExtra("library")
        library?.let {
            when (it) {
                "1" -> {
                    mBinding?.templateViewPager?.currentItem = 0
                }
                "2" -> {
                    mBinding?.templateViewPager?.currentItem = 2
                }
            }
        }
        // "Collect" opens the hobby collection through the library fragment; any other non-null
        // value is passed as the name of the item to jump to.
        val str = intent.getStringExtra("category_info")
        if (str != null) {
            LogInfoUtils.d("tag_4.0.3", "intent string $str")
            when (str) {
                "Collect" -> {
                    mPaintLibraryFragment?.jumpHobbyActivity()
                }
                else -> {
                    mPaintLibraryFragment?.jumpToItemFragment(str)
                }
            }
        }
    }

    /**
     * 解析推送信息
     */
    private fun parseIntentParams(intent: Intent): FourInOne<String, String, String, String>? {
        // 处理推送内容（可能是单独通过键值存储，也可能是 extraMap）
        val extraMap = intent.getStringExtra("extraMap")
        // A non-empty extraMap wins over the separate extras. In either form an empty or missing
        // type returns null, so no jump happens, and missing fields become "". A malformed
        // extraMap makes Gson throw, and nothing here catches it.
        return if (extraMap.isNullOrEmpty()) {
            val type = intent.getStringExtra("type")
            if (type.isNullOrEmpty()) {
                null
            } else {
                val newHotTabType = intent.getStringExtra("newHotTabType")
                val defaultText = intent.getStringExtra("defaultText")
                val worksId = intent.getStringExtra("worksId")
                mPushType = type
                FourInOne(
                    type,
                    newHotTabType ?: "",
                    defaultText ?: "",
                    worksId ?: ""
                )
            }
        } else {
            val bean = Gson().fromJson<AliPushBean>(extraMap, object : TypeToken<AliPushBean>() {}.type)
            if (bean.type.isNullOrEmpty()) {
                null
            } else {
                mPushType = bean.type
                FourInOne(
                    bean.type,
                    bean.newHotTabType ?: "",
                    bean.defaultText ?: "",
                    bean.worksId ?: ""
                )
            }
        }
    }

    private fun pushJump(
        pushListStatus: String,
        newHotTabType: String? = null,
        defaultText: String? = null
    ) {
        // "2" goes to page 0, and "4" or "5" go to page 2; "6", "7" and unknown types do nothing.
        // If the pager has no adapter yet, setViewPagerAdapter repeats the "4"/"5" move using
        // mPushType.
        when (pushListStatus) {
            "2" -> {
                mBinding?.templateViewPager?.currentItem = 0
            }
            "4", "5" -> {
                mBinding?.templateViewPager?.currentItem = 2
            }
            "6" -> {
            }
            "7" -> {
            }
        }
    }

    fun jumpCalendar() {
        // Same index rule as the calendar red dot: 2 with explore, 1 without.
        mBinding?.templateViewPager?.currentItem = if (mAbTestExplore) 2 else 1
    }

    fun startHobbyCollection(categoryId: String, categoryName: String) {
        val intent = Intent(this, HobbyCollectionActivity::class.java)
        intent.putExtra("KEY_INTENT_CATEGORY_ID", categoryId)
        intent.putExtra("KEY_INTENT_CATEGORY_NAME", categoryName)
        // The result comes back through launcher below, not through onActivityResult.
        launcher.launch(intent)
    }

    /**
     * Registered in a property initializer, which runs at construction, before the activity
     * starts, as AndroidX requires. RESULT_OK with KEY_INTENT_SCROLL_NEW_HOT moves to page 1, and
     * a new_hot_back_list value observes the template list queried with "0", handing that value to
     * the observer.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> {
                val back = result.data?.getStringExtra("new_hot_back_list")
                if (result.data?.getBooleanExtra(
                        "KEY_INTENT_SCROLL_NEW_HOT",
                        false
                    ) == true
                ) {
                    mBinding?.templateViewPager?.currentItem = 1
                }
                back?.let {
                    DBUserManager.INSTANCE.daoTemplate().queryTemplateList("0")
                        .observe(this@TemplateActivity, Observer(TemplateActivityLauncherLambda(it, this)))
                }
            }
        }
    }

    /**
     * Lazy, so the "feeling" show event is logged once, when the dialog is first built, and not on
     * every later show.
     */
    internal val mDialogGuide: DialogBottomGuide by lazy {
        DialogBottomGuide().apply {
            mListener = TemplateActivityDialogGuideListener(this, this@TemplateActivity)
            TDEventUtils.logShowEvent("feeling")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHobbyCollected(event: HobbyCollectedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedCollect(event: SelectCollectEvent) {
        // Switches to the library page if needed and then asks the library fragment to select its
        // collection entry.
        if (event.isSelected) {
            if (mBinding?.templateViewPager?.currentItem != 0) {
                mBinding?.templateViewPager?.currentItem = 0
            }
            mPaintLibraryFragment?.selectCollect()
        }
    }

    // 发消息跳转到对应的 tab 位置
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedTabIndex(event: TabSelectedEvent) {
        // Uses the posted index directly; ViewPager clamps values outside 0..count-1.
        mBinding?.templateViewPager?.currentItem = event.index
    }

    //封装数据
    private fun packageData() {
        // Both flags compare the stored string with ABNums.b. They have to be set before
        // setViewPagerAdapter, which depends on them for the page list and the icons.
        mAbTestExplore = SPFAppInfo.abTestExplorePage == CommonConstants.ABNums.b.toString()
        mAbTestBottomTab = SPFAppInfo.abTestBottomTab == CommonConstants.ABNums.b.toString()
        setViewPagerAdapter()
    }

    //设置 fragment
    private fun setViewPagerAdapter() {
        mBinding?.mainTabs?.tabMode = TabLayout.MODE_FIXED
        mPaintLibraryFragment = PaintLibraryFragment()
        mCalendarFragment = CalendarFragment()
        mUserLibraryFragment = UserLibraryFragment()

        // With explore on, the list [paint, calendar, user] becomes [paint, explore, calendar,
        // user] after the insert at index 1.
        val fragments = ArrayList<Fragment>()
        fragments.add(mPaintLibraryFragment!!)
        fragments.add(mCalendarFragment!!)
        fragments.add(mUserLibraryFragment!!)
        if (mAbTestExplore) {
            mExploreHomeFragment = ExploreHomeFragment.newInstance()
            mExploreHomeFragment?.let {
                fragments.add(1, it)
            }
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
        val adapter = AdapterViewPager(
            supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments
        )

        // A limit of 3 keeps every page alive, since at most four pages exist and any one of them
        // has at most three others.
        mBinding?.templateViewPager?.offscreenPageLimit = 3
        mBinding?.templateViewPager?.adapter = adapter
        mBinding?.mainTabs?.setupWithViewPager(mBinding?.templateViewPager)
        tabInitInfo()

        // Re-applies the "4"/"5" push target after the adapter exists, in case pushJump ran before
        // the pager had pages.
        if (mPushType == "4" || mPushType == "5") {
            mBinding?.templateViewPager?.currentItem = 2
        }
    }

    /**
     * Only fills the path maps. setTabCustomView reads key 0 of each to load the tab animations.
     */
    private fun initTabIcon() {
        try {
            if (mAbTestBottomTab) {
                // 底部tab 实验ab 动画
                iconLibraryAnimList.put(0, "bar/home_b.json")
                iconLibraryAnimList.put(1, "bar/home_b.json")
                iconExploreAnimList.put(0, "bar/explore_b.json")
                iconExploreAnimList.put(1, "bar/explore_b.json")
                iconCalendarAnimList.put(0, "bar/daily_b.json")
                iconCalendarAnimList.put(1, "bar/daily_b.json")
                iconMeAnimList.put(0, "bar/my_b.json")
                iconMeAnimList.put(1, "bar/my_b.json")
            } else {
                // 底部tab 普遍动画
                iconLibraryAnimList.put(0, "bar/home_a.json")
                iconLibraryAnimList.put(1, "bar/home_a.json")
                iconExploreAnimList.put(0, "bar/explore_a.json")
                iconExploreAnimList.put(1, "bar/explore_a.json")
                iconCalendarAnimList.put(0, "bar/daily_a.json")
                iconCalendarAnimList.put(1, "bar/daily_a.json")
                iconMeAnimList.put(0, "bar/my_a.json")
                iconMeAnimList.put(1, "bar/my_a.json")
            }
        } catch (e: Exception) {
            Logger.d(TAG, e.message ?: "")
        }
    }

    /**
     * Gives each tab the tablayout_tab layout, detaching any earlier custom view from its parent
     * first. Tab 0 starts dark with its icon at progress 1 because TabLayout starts with the first
     * tab selected, and that selection does not go through the listener added later.
     */
    private fun setTabCustomView(tabLayout: TabLayout) {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val customView = tab.customView
            if (customView != null) {
                (customView.parent as ViewGroup).removeView(customView)
            }
            tab.setCustomView(R.layout.tablayout_tab)
            val tabIconSel: LottieAnimationView? =
                tab.customView?.findViewById(R.id.tabIconLottieViewSel)
            val tabIconNor: LottieAnimationView? =
                tab.customView?.findViewById(R.id.tabIconLottieViewNor)
            val textView: TextView? = tab.customView?.findViewById(R.id.tab_title)
            val vRedDot: View? = tab.customView?.findViewById(R.id.vRedDot)
            textView?.setTextColor(
                ResourcesCompat.getColor(
                    resources, if (i == 0) R.color.black_color_16 else
                        R.color.loadingTextColor, null
                )
            )
            // Views are stored under the tab index so the listener and red-dot methods can find
            // them later. A missing view id stores null.
            mTabTv.put(i, textView)
            mTabIconSel.put(i, tabIconSel)
            mTabVRedDot.put(i, vRedDot)
            when (i) {
                0 -> {
                    textView?.setText(R.string.gallery)
                    tabIconSel?.setAnimation(iconLibraryAnimList.get(0))
                    tabIconSel?.progress = 1F
                }
            }

            // Titles and animations follow the same page order as the fragment list: explore,
            // daily, works with explore, or daily, works without.
            if (mAbTestExplore) {
                when (i) {
                    1 -> {
                        textView?.setText(R.string.explore)
                        tabIconSel?.setAnimation(iconExploreAnimList.get(0))
                    }
                    2 -> {
                        textView?.setText(R.string.daily)
                        tabIconSel?.setAnimation(iconCalendarAnimList.get(0))
                    }
                    3 -> {
                        textView?.setText(R.string.my_works)
                        tabIconSel?.setAnimation(iconMeAnimList.get(0))
                    }
                }
            } else {
                when (i) {
                    1 -> {
                        textView?.setText(R.string.daily)
                        tabIconSel?.setAnimation(iconCalendarAnimList.get(0))
                    }
                    2 -> {
                        textView?.setText(R.string.my_works)
                        tabIconSel?.setAnimation(iconMeAnimList.get(0))
                    }
                }
            }
        }
    }

    private fun showExitDialog() {
        if (!isFinishing) {
            // Built once and then reused. Quitting finishes the other activities and this one,
            // marks the report flag, and then ends the process with System.exit(0).
            if (mExitDialog == null) {
                mExitDialog = AlertDialog.Builder(this)
                    .setNegativeButton(getString(R.string.dialog_cancel)) { di, which ->
                        di?.dismiss()
                    }
                    .setPositiveButton(
                        getString(R.string.quit)
                    ) { dialog, which ->
                        dialog?.dismiss()
                        ActivityManager.getInstance().finishAllActivityExceptMain()
                        finish()
                        if (!App.mInstance.isReportTime) {
                            App.mInstance.isReportTime = true
                        }
                        System.exit(0)
                    }
                    .setMessage(getString(R.string.quit_msg))
                    .create()
            }
            mExitDialog?.show()
        }
    }

    override fun onLoginSuccess(code: Int, any: Any?) {
        // Stores the login time for onResume, then waits 1500 ms. If the achievement toast is
        // showing or the activity is gone at that point, the overlay stays up until a later
        // onResume finds at least 1500 ms have passed.
        isLogged = true
        mLoggedTime = System.currentTimeMillis()
        mBinding?.achTopView?.postDelayed({
            if (!mAchievementToast.isShowing && !this.isFinishing && !this.isDestroyed) {
                showLoginSuccess()
            }
        }, 1500L)
    }

    private fun showLoginSuccess() {
        // Removing the wait overlay and then asking the view model for the collection splash
        // starts the popup chain watched in liveDataInfo; the SDK update check follows.
        mBinding?.clWait?.setVisible(false)
        mTemplateViewModel.showCollectionSplashDialog()
        UnionSDKService.getInstance().checkUpdate(this)
    }

    override fun onLoginFailure(code: Int, msg: String?) {
        // Only code 2004 gets a response. The popup is created once; its true result retries the
        // SDK login, and false finishes and ends the process.
        if (code == 2004) {
            if (mLoginPopup == null) {
                mLoginPopup = LoginPopup(this) {
                    if (it) {
                        UnionSDKService.getInstance().login(this)
                    } else {
                        finish()
                        System.exit(0)
                    }
                }
            }
            mLoginPopup?.showAtLocation(mBinding?.root, Gravity.CENTER, 0, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result to the SDK after the default handling.
        UnionSDKService.getInstance().activityResult(requestCode, data, this)
    }

    companion object {

        /**
         * @param type 推送类型
         * @param tabType 详细数据类型
         * @param defaultText 描述文本
         * @param extraMap 推送附带的 json 信息
         * @param libraryType 1: 引入到 gallery 界面
         * @param categoryName 分类名称
         */
        @JvmStatic
        fun start(
            context: Context,
            type: String? = null,
            tabType: String? = null,
            defaultText: String? = null,
            extraMap: String? = null,
            libraryType: String? = null,
            categoryName: String? = null
        ) {
            // Each argument becomes an extra even when it is null, and getStringExtra then returns
            // null, so the parse methods skip that field. A calling Activity is finished and gets
            // the alpha_in transition.
            val intent = Intent(context, TemplateActivity::class.java)
                .putExtra("type", type)
                .putExtra("newHotTabType", tabType)
                .putExtra("defaultText", defaultText)
                .putExtra("extraMap", extraMap)
                .putExtra("library", libraryType)
                .putExtra("category_info", categoryName)
            context.startActivity(intent)
            if (context is Activity) {
                context.finish()
                context.overridePendingTransition(R.anim.alpha_in, R.anim.anim_no)
            }
        }
    }
}
