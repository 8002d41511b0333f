/*
 * Shows the achievements in a grid where each item can either be claimed or lead the user to
 * coloring. Tapping an item whose progress has reached its pending level claims it through the
 * app-wide achievement view model. A copy of the item's icon then flies to the hint or auto-color
 * counter at the top, and when it lands that counter is updated and pulsed. The landing targets
 * mHintRect and mAutoRect are only measured 400 ms after initView, so a claim started before then
 * aims at a zero-size rectangle at the window origin. Tapping an item that is not yet claimable
 * sets libraryType and curSelectCategory and shows mGoDialog, whose callback reads those two
 * fields in jumpToColoringActivity.
 */
package com.obtetro.coloringbynumber.achievement

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.TemplateConfig
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityAchievementBinding
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.achievement.adapter.AdapterAchievement
import com.obtetro.coloringbynumber.achievement.dialog.GoColorDialog
import com.obtetro.coloringbynumber.activity.AbsAdvRelatedActivity
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.bean.BeanAchievement
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.TDEventUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

class AchievementActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    /**
     * Set in initLayout and read everywhere else through safe calls, so every view access becomes
     * a no-op if the binding is missing.
     */
    var mAchBinding: ActivityAchievementBinding? = null
    /**
     * Filled by selectCategory just before the go-color dialog is shown and passed on by
     * jumpToColoringActivity. It stays null for achievement 4 and for ids outside 10..20.
     */
    private var curSelectCategory: String? = null
    /**
     * Library type handed to TemplateActivity: "2" for achievement id 4 and "1" for every other
     * id.
     */
    private var libraryType = "1"

    /**
     * Null when the activity was started without the extra, in which case the show event logs an
     * empty location.
     */
    private val mLocation: String? by lazy { intent.getStringExtra(EXTRA_LOCATION) }

    companion object {
        private const val EXTRA_LOCATION = "achievement_location"

        @JvmStatic
        fun start(
            context: Context,
            location: String
        ) {
            context.startActivity(
                Intent(
                    context,
                    AchievementActivity::class.java
                ).putExtra(EXTRA_LOCATION, location)
            )
        }
    }

    /**
     * Both pulse animations are kept in fields so that a new pulse can cancel the one still
     * running on the same counter.
     */
    private var mHintScaleAnim: ScaleAnimation? = null
    private var mAutoScaleAnim: ScaleAnimation? = null

    override fun initLayout() {
        mAchBinding = ActivityAchievementBinding.inflate(layoutInflater)
        setContentView(mAchBinding!!.root)
    }

    /**
     * Window-coordinate bounds of the hint and auto counter icons, filled by calculateRectInfo and
     * read by startViewAnim as flight targets. Until they are measured they stay all zero.
     */
    private val mHintRect = Rect()
    private val mAutoRect = Rect()

    /**
     * The layout manager and adapter are attached before initData fills the list, and the counters
     * are filled before their positions are measured.
     */
    override fun initView() {
        TDEventUtils.logShowEvent(
            "achievement_page", "location", mLocation ?: ""
        )
        mAchBinding?.achIdBack?.setOnClickListener(this)
        initRecyclerView()
        refreshInfo()
        updateTotalProgress()
        calculateRectInfo()
        startAchievementIconAnim()
    }

    private fun startAchievementIconAnim() {
        // Spins the top icon one full turn every 6 seconds, forever and at constant speed,
        // starting 100 ms after initView.
        mAchBinding?.achievementTopIcon?.postDelayed({
            mAchBinding?.achievementTopIcon?.apply {
                val rotate = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotate.fillAfter = true
                rotate.duration = 6000
                rotate.interpolator = LinearInterpolator()
                rotate.repeatMode = Animation.RESTART
                rotate.repeatCount = Animation.INFINITE
                startAnimation(rotate)
            }
        }, 100L)
    }

    /**
     * Pulses the auto counter from 1.0 to 1.2 and back. REVERSE with repeatCount 1 gives two 300
     * ms passes, so refreshInfo runs about 600 ms after the start.
     */
    fun scaleAutoAnim(refreshInfo: () -> Unit) {
        mAutoScaleAnim?.cancel()
        mAutoScaleAnim = null
        val pivotX = mAchBinding?.achAutoBg?.pivotX ?: 0f
        val pivotY = mAchBinding?.achAutoBg?.pivotY ?: 0f
        // Pivot values are absolute pixels taken from the background view's pivot, which for an
        // untouched view is its own center.
        mAutoScaleAnim = ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, pivotX, pivotY)
        mAutoScaleAnim?.repeatMode = Animation.REVERSE
        mAutoScaleAnim?.repeatCount = 1
        mAutoScaleAnim?.duration = 300
        mAutoScaleAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                refreshInfo.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // The same Animation instance drives both views, so the image and its background scale in
        // step around the background's pivot.
        mAchBinding?.achAutoImg?.startAnimation(mAutoScaleAnim)
        mAchBinding?.achAutoBg?.startAnimation(mAutoScaleAnim)
    }

    /**
     * Mirrors scaleAutoAnim for the hint counter, using the same timing and pivot rule.
     */
    fun scaleHintAnim(refreshInfo: () -> Unit) {
        mHintScaleAnim?.cancel()
        mHintScaleAnim = null
        val pivotX = mAchBinding?.achTipBg?.pivotX ?: 0f
        val pivotY = mAchBinding?.achTipBg?.pivotY ?: 0f
        mHintScaleAnim = ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, pivotX, pivotY)
        mHintScaleAnim?.repeatMode = Animation.REVERSE
        mHintScaleAnim?.repeatCount = 1
        mHintScaleAnim?.duration = 300
        mHintScaleAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                refreshInfo.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mAchBinding?.achTipImg?.startAnimation(mHintScaleAnim)
        mAchBinding?.achTipBg?.startAnimation(mHintScaleAnim)
    }

    /**
     * The 400 ms delay lets the first layout pass finish so getLocationInWindow returns real
     * positions. Each rect is measured only once, so later layout shifts are not reflected.
     */
    private fun calculateRectInfo() {
        mAchBinding?.achTipImg?.postDelayed({
            mAchBinding?.achTipImg?.let {
                val rect = calculateAnimStartPosition(it)
                mHintRect.set(rect)
                LogInfoUtils.d("tag_achievement", "postDelayed mHintRect = $mHintRect")
            }
        }, 400L)

        mAchBinding?.achAutoImg?.postDelayed({
            mAchBinding?.achAutoImg?.let {
                val rect = calculateAnimStartPosition(it)
                mAutoRect.set(rect)
                LogInfoUtils.d("tag_achievement", "postDelayed mAutoRect = $mAutoRect")
            }
        }, 400L)
    }

    private fun updateTotalProgress() {
        val mAchievementViewModel = App.mInstance.mAchievementViewModel
        mAchievementViewModel?.let {
            // Shows the claimed level count over the total, for example "3/20". It is left
            // unchanged when the view model is null.
            mAchBinding?.achTotalProgressTv?.text =
                "${it.rewardLevel}/${it.totalLevel}"
        }
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(this, TemplateConfig.templateSpanCount)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        mAchBinding?.achRecyclerView?.layoutManager = gridLayoutManager
        // The duration is set on the default animator and then the animator is removed. With a
        // null animator, notifyItemChanged redraws items with no change animation.
        mAchBinding?.achRecyclerView?.itemAnimator?.changeDuration = 0
        mAchBinding?.achRecyclerView?.itemAnimator = null
        mAchBinding?.achRecyclerView?.adapter = mAdapterAchievement
    }

    override fun initData() {
        // Loads the view model's list into the adapter, then scrolls to mShowAchievement's
        // position when one is set. Nothing is loaded when the view model or its list is null.
        App.mInstance.mAchievementViewModel?.let {
            val mAchievementList = it.mAchievementList
            mAchievementList?.let { list ->
                mAdapterAchievement.setNewInstance(list)
                App.mInstance.mAchievementViewModel?.takeIf {
                    null!= it.mShowAchievement
                }?.mShowAchievement?.let {
                    mAchBinding?.achRecyclerView?.scrollToPosition(list.indexOf(it))
                }
            }
        }
    }

    private fun refreshInfo() {
        // Both counters are read from SPFAppInfo, the same source the claim callback uses to
        // refresh them.
        mAchBinding?.achAutoNum?.text = "${SPFAppInfo.mPaintColorAutoCount}"
        mAchBinding?.achHintNum?.text = "${SPFAppInfo.mPaintColorHintCount}"
    }

    private val mGoDialog by lazy {
        // Created on the first tap of an unclaimable item. Its confirm callback opens the coloring
        // screen with the fields set by that tap.
        GoColorDialog(this) {
            jumpToColoringActivity()
        }
    }

    fun jumpToColoringActivity() {
        // Only libraryType and curSelectCategory are passed; the other four arguments are always
        // null here.
        TemplateActivity.start(
            this,
            null,
            null,
            null,
            null,
            libraryType,
            curSelectCategory
        )
    }

    /**
     * Adapter positions whose claim animation is still running. A position is added when it is
     * claimed and removed 1120 ms later, and taps on a listed position are ignored.
     */
    val mAnimationList = mutableSetOf<Int>()
    private val mAdapterAchievement: AdapterAchievement by lazy {
        AdapterAchievement().apply {
            setOnItemClickListener { adapter, view, index ->
                val item = adapter.getItem(index) as BeanAchievement
                // A null pending level means the tap does nothing at all.
                val level = item.judgeRewardToBeClaimed()
                level?.let { beanLevel ->
                    if (item.curAchievementProgress >= beanLevel.level) {
                        if (mAnimationList.contains(index)) {
                            return@setOnItemClickListener
                        }
                        mAnimationList.add(index)
                        App.mInstance.mAchievementViewModel?.claimRewards(item)
                        // The icon view found in the tapped cell is the one that flies. The
                        // callback receives the award type: 1 refreshes and pulses the hint
                        // counter, 2 does the same for the auto counter, and any other value does
                        // nothing.
                        startClaimRewardAnim(
                            beanLevel.awardType,
                            view.findViewById<ImageView>(R.id.adapterHintIcon)
                        ) {
                            when (it) {
                                1 -> {
                                    mAchBinding?.achHintNum?.text =
                                        "${SPFAppInfo.mPaintColorHintCount}"
                                    scaleHintAnim {

                                    }
                                }
                                2 -> {
                                    mAchBinding?.achAutoNum?.text = "${SPFAppInfo.mPaintColorAutoCount}"
                                    scaleAutoAnim {

                                    }
                                }
                            }
                        }

                        // Waits off the main thread, then rebinds the claimed item and frees its
                        // index on the main thread. lifecycleScope cancels the wait if the
                        // activity is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            delay(1120L)
                            withContext(Dispatchers.Main) {
                                adapter.notifyItemChanged(index)
                                mAnimationList.remove(index)
                            }
                        }

                        // Position 8 is redrawn right away on every claim. When 8 is itself the
                        // claimed item, it is left to the delayed rebind instead.
                        if (index != 8) {
                            adapter.notifyItemChanged(8)
                        }

                        updateTotalProgress()
                        // The level's position in the achievement's level list becomes the event's
                        // level. No event is logged when that list is null.
                        taskTdEvent(item.achievementId, item.mAchievement?.achievementLevel?.indexOf(beanLevel))
                    } else {
                        // Repeated taps while the dialog is open are ignored, so the library type
                        // and category cannot change under it.
                        if (mGoDialog.isShowing) {
                            return@setOnItemClickListener
                        }
                        if (item.achievementId == 4) {
                            libraryType = "2"
                            curSelectCategory = null
                        } else {
                            libraryType = "1"
                            selectCategory(item)
                        }
                        // The dialog shows the item's icon, the level threshold still to reach,
                        // and the achievement's text.
                        mGoDialog.showIcon(
                            item.colorIcon,
                            beanLevel.level,
                            item.getAchievementContent()
                        )
                        mGoDialog.show()
                    }
                }
            }
        }
    }

    override fun handleAppMessage(msg: Message) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.achIdBack -> {
                finish()
            }
        }
    }

    private fun taskTdEvent(
        achievementId: Int,
        indexOf: Int?
    ) {
        // Logs only when a level index exists. An index of -1 from indexOf is still logged, as
        // "level_1".
        indexOf?.let {
            TDEventUtils.logTaskEvent(
                "get_achievement",
                "name",
                achievementName(achievementId),
                "level",
                achievementLevel(indexOf)
            )
        }
    }

    /**
     * Turns a zero-based index into a one-based label: 0 gives "level_1" and 5 gives "level_6".
     * Negative values and values above 11 also fall to "level_1".
     */
    private fun achievementLevel(index: Int): String {
        return when (index) {
            1 -> "level_2"
            2 -> "level_3"
            3 -> "level_4"
            4 -> "level_5"
            5 -> "level_6"
            6 -> "level_7"
            7 -> "level_8"
            8 -> "level_9"
            9 -> "level_10"
            10 -> "level_11"
            11 -> "level_12"
            else -> "level_1"
        }
    }

    /**
     * Ids 2 to 20 have their own names; id 1 and any other id are logged as "wonderful_moments".
     */
    private fun achievementName(achievementId: Int) = when (achievementId) {
        2 -> "coloring_expert"
        3 -> "cultivate_creativity"
        4 -> "an_artist"
        5 -> "sharing_expert"
        6 -> "veteran_collector"
        7 -> "proficient_paint"
        8 -> "skilled_smart"
        9 -> "medal_master"
        10 -> "theme_collector"
        11 -> "Peerless_Grace"
        12 -> "ssr_illustrator"
        13 -> "Starlit_dreamscapes"
        14 -> "animal_kingdom"
        15 -> "portrait_treasure"
        16 -> "an_architect"
        17 -> "colorful_floral"
        18 -> "food_diary"
        19 -> "outstanding_explorer"
        20 -> "natural_landscapes"
        else -> "wonderful_moments"
    }

    private fun selectCategory(item: BeanAchievement) {
        // Only ids 10 to 20 map to a category; every other id clears it to null.
        curSelectCategory = when (item.achievementId) {
            10 -> "Collect"
            11 -> "Ancient"
            12 -> "Anime"
            13 -> "Fantasy"
            14 -> "Animals"
            15 -> "Character"
            16 -> "Places"
            17 -> "Flowers"
            18 -> "Food"
            19 -> "Mandalas"
            20 -> "Nature"
            else -> null
        }
    }

    /**
     * @param type 1: 表示 提示  2:表示 自动涂色
     */
    private fun startClaimRewardAnim(type: Int, mView: View, endFun: (Int) -> Unit) {
        // Measures the tapped icon and places a copy over it in the frame layout. The original is
        // hidden so that only the copy appears to move.
        val mSrcRect = calculateAnimStartPosition(mView)
        val mImgView = createAnimToolsView(type, mSrcRect)
        mView.visibility = View.INVISIBLE
        startViewAnim(type, mImgView, mSrcRect, endFun)
    }

    private fun createAnimToolsView(type: Int, mSrcRect: Rect): ImageView {
        val mImgView = ImageView(this)
        // The copy keeps the source size, and its margins are the source's window coordinates. It
        // therefore sits over the source when achFrameLayout starts at the window's top-left.
        val params = FrameLayout.LayoutParams(mSrcRect.width(), mSrcRect.height()).also {
            it.marginStart = mSrcRect.left
            it.topMargin = mSrcRect.top
        }
        // Type 1 gets the tip drawable; any other type gets the auto drawable.
        mImgView.setImageResource(if (type == 1) R.drawable.ach_btn_tip else R.drawable.ach_btn_auto)
        mAchBinding?.achFrameLayout?.addView(mImgView, params)
        return mImgView
    }

    /**
     * Runs two phases: the copy grows from 1x to 2x in place over 300 ms, then over 1200 ms it
     * moves, fades to half opacity and shrinks to the target scale. Finally it is removed and
     * endFun is called. Example: source 100x100 centered at (150,650) and target 60x60 centered at
     * (90,90) give dx -60, dy -560 and scale 0.6.
     */
    private fun startViewAnim(type: Int, mImgView: ImageView, mSrcRect: Rect, endFun: (Int) -> Unit) {
        val targetRect = if (type == 1) mHintRect else mAutoRect
        // Translating by the difference of centers works because scaling pivots on the view's
        // center by default, so the center lands on the target's center.
        val dx = targetRect.centerX() - mSrcRect.centerX()
        val dy = targetRect.centerY() - mSrcRect.centerY()
        val mScaleX = targetRect.width().toFloat() / mSrcRect.width()
        val mScaleY = targetRect.height().toFloat() / mSrcRect.height()
        // The larger ratio is used, so the shrunken copy covers the target in at least one
        // dimension.
        val scale = max(mScaleX, mScaleY)
        val mAlphaAnim = ObjectAnimator.ofFloat(mImgView, "alpha", 1f, 0.5f)
        val mTranXAnim = ObjectAnimator.ofFloat(mImgView, "translationX", 0f, dx.toFloat())
        val mTranYAnim = ObjectAnimator.ofFloat(mImgView, "translationY", 0f, dy.toFloat())
        val mScaleXAnim = ObjectAnimator.ofFloat(mImgView, "scaleX", 2f, scale)
        val mScaleYAnim = ObjectAnimator.ofFloat(mImgView, "scaleY", 2f, scale)
        val mGrowXAnim = ObjectAnimator.ofFloat(mImgView, "scaleX", 1f, 2f)
        val mGrowYAnim = ObjectAnimator.ofFloat(mImgView, "scaleY", 1f, 2f)
        AnimatorSet().apply {
            playTogether(mGrowYAnim, mGrowXAnim)
        }.apply {
            // The second set is built only when the grow phase ends, so its scale starts from the
            // 2x the first phase reached.
            doOnEnd {
                AnimatorSet().apply {
                    playTogether(mAlphaAnim, mTranXAnim, mTranYAnim, mScaleXAnim, mScaleYAnim)
                    duration = 1200
                    doOnEnd {
                        mAchBinding?.achFrameLayout?.removeView(mImgView)
                        endFun(type)
                    }
                }.start()
            }
        }.also {
            it.duration = 300
        }.start()
    }

    /** Bounds of the view in window coordinates. */
    private fun calculateAnimStartPosition(mView: View): Rect {
        // Example: an 80x80 view at window position (40,300) gives Rect(40,300,120,380). Before
        // layout the width and height are 0, so the rect is empty.
        val location = IntArray(2)
        mView.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        return Rect(x, y, x + mView.width, y + mView.height)
    }
}
