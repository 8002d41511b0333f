package com.obtetro.coloringbynumber.achievement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.bean.AchievementJsonInfo
import com.obtetro.coloringbynumber.bean.BeanAchievement
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.InputStream
import java.util.concurrent.Executors

/**
 * The achievements of achievement.json with the user's progress. An achievement's id is its type
 * plus one (type 3, the daily pictures, is id 4; type 13, the Animals pictures, is id 14). Progress
 * changes at once in memory and is written to the user database in call order.
 */
class ViewModelAchievement : ViewModel() {

    val mLiveDataAchievement = MutableLiveData<MutableList<BeanAchievement>>()
    val showAchievementToastLiveData = MutableLiveData<Result<BeanAchievement>>()

    var mAchievementList: MutableList<BeanAchievement>? = null
    // the achievement the last toast showed; the achievement screen scrolls to it
    var mShowAchievement: BeanAchievement? = null

    // levels reached, levels claimed and all levels, over every achievement
    var allowRewardLevel = 0
    var rewardLevel = 0
    var totalLevel = 0

    private val mSaveScope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    fun achievementInit(input: InputStream) {
        val infoList: List<AchievementJsonInfo> = input.use {
            Gson().fromJson(it.reader(), object : TypeToken<List<AchievementJsonInfo>>() {}.type)
        }
        val stored = runBlocking(Dispatchers.IO) {
            DBUserManager.INSTANCE.daoAchievement().queryAchievementList()
        }.associateBy { it.achievementId }
        val list = infoList.map { info ->
            val id = info.achievementType + 1
            BeanAchievement(achievementId = id, mAchievement = info).apply {
                stored[id]?.let {
                    curAchievementProgress = it.curAchievementProgress
                    curAchievementLevel = it.curAchievementLevel
                    finishAchievementTimeStamp = it.finishAchievementTimeStamp
                }
            }
        }.toMutableList()
        synchronized(this) {
            mAchievementList = list
            refreshLevel()
        }
    }

    /**
     * 1 finished pictures, 2 painted blocks, 3 daily pictures, 4 shares, 5 saves, 7 hints used,
     * 9 finished collections, 10..19 pictures of one category: one more each call.
     */
    fun achievementTypeAddProgress(type: Int) {
        updateProgress(type) { it + 1 }
    }

    // type 0: the most blocks of one finished picture
    fun achievementTypeBlockSize(blockSize: Int) {
        updateProgress(0) { maxOf(it, blockSize) }
    }

    // type 8: the most pictures finished in one day
    fun achievementTypeCurDayFinishNumber() {
        updateProgress(8) { maxOf(it, SPFAppInfo.curDayFinishPictureNumber) }
    }

    // type 6: the longest run of days the app was opened
    fun achievementTypeOpenApp() {
        updateProgress(6) { maxOf(it, SPFAppInfo.calculateOpenContinuouslyAppDays) }
    }

    /**
     * Debug: every achievement reaches its last level, rewards still to be claimed.
     */
    @Synchronized
    fun achievementFinish() {
        mAchievementList?.forEach { bean ->
            bean.lastRewardLevel()?.let {
                bean.curAchievementProgress = maxOf(bean.curAchievementProgress, it.level)
                save(bean)
            }
        }
        refreshLevel()
    }

    /**
     * Claims the next level when its progress is reached: awardType 1 adds hints, 2 auto paints.
     * The last level stamps the finish time.
     */
    @Synchronized
    fun claimRewards(item: BeanAchievement) {
        val level = item.judgeRewardToBeClaimed() ?: return
        if (item.curAchievementProgress < level.level) return
        item.curAchievementLevel = level.level
        when (level.awardType) {
            1 -> SPFAppInfo.mPaintColorHintCount += level.awardCount
            2 -> SPFAppInfo.mPaintColorAutoCount += level.awardCount
        }
        if (item.judgeIsFinishAchievement()) {
            item.finishAchievementTimeStamp = System.currentTimeMillis()
        } else {
            item.showRewardAnim = true
        }
        save(item)
        refreshLevel()
    }

    /**
     * Shows the first achievement with a reward waiting; with none the toast fails.
     */
    @Synchronized
    fun achievementToastInfo() {
        val bean = mAchievementList?.firstOrNull { it.judgeIsNotClaimedReward() }
        if (bean != null) {
            mShowAchievement = bean
            showAchievementToastLiveData.postValue(Result.success(bean))
        } else {
            showAchievementToastLiveData.postValue(Result.failure(Exception("no reward to claim")))
        }
    }

    @Synchronized
    private fun updateProgress(type: Int, progress: (Int) -> Int) {
        val bean = mAchievementList?.firstOrNull { it.mAchievement?.achievementType == type } ?: return
        val value = progress(bean.curAchievementProgress)
        if (value == bean.curAchievementProgress) return
        bean.curAchievementProgress = value
        LogInfoUtils.d("tag_achievement", "type = $type progress = $value")
        save(bean)
        refreshLevel()
    }

    private fun refreshLevel() {
        var allow = 0
        var reward = 0
        var total = 0
        mAchievementList?.forEach { bean ->
            bean.mAchievement?.achievementLevel?.forEach {
                total++
                if (bean.curAchievementProgress >= it.level) allow++
                if (bean.curAchievementLevel >= it.level) reward++
            }
        }
        allowRewardLevel = allow
        rewardLevel = reward
        totalLevel = total
        mLiveDataAchievement.postValue(mAchievementList)
    }

    private fun save(bean: BeanAchievement) {
        val row = bean.copy()
        mSaveScope.launch {
            DBUserManager.INSTANCE.daoAchievement().insertAchievement(row)
        }
    }
}
