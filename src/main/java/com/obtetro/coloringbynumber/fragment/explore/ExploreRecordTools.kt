/*
 * Decides whether the explore red dot flag should be set by comparing newly loaded explore data
 * with a record saved from the previous run. startInit reads that record as JSON from the app's
 * files directory on an IO coroutine. Each check method wraps its work in a Runnable that compares
 * new data with the record, sets SPFAppInfo.judgeExploreRedIcon on any difference, stores the new
 * data, calls refresh and rewrites the file. A check made before loading ends waits in its slot
 * and runs once loading finishes, whether it succeeded or failed; later checks run at once on the
 * caller's thread.
 */
package com.obtetro.coloringbynumber.fragment.explore

import android.content.Context
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.google.gson.Gson
import com.obtetro.coloringbynumber.bean.ExploreItem
import com.obtetro.coloringbynumber.bean.ExploreRecord
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExploreRecordTools {

    /**
     * Joined to the app's files directory in startInit to form the record path.
     */
    private val mRecordFileName = "record_info.txt"
    /**
     * Stays null until startInit's coroutine sets it, and writeRecordInfo skips writing while it
     * is null.
     */
    private var mRecordFilePath: String? = null
    /**
     * Each slot holds at most one pending check, so a second call of the same kind before loading
     * ends replaces the earlier Runnable.
     */
    private var eventRunnable: Runnable? = null
    private var collectRunnable: Runnable? = null
    private var themeRunnable: Runnable? = null
    private var curatedAlbumRunnable: Runnable? = null

    // 记录是否已完成初始化（无论读取成功与否）
    private var initSuccess = false

    /**
     * Null when no file exists or reading failed; the first check to run then creates an empty
     * record.
     */
    internal var mExploreRecord: ExploreRecord? = null

    /**
     * init
     * */
    fun startInit(mContext: Context) {
        // 耗时操作 放子线程
        CoroutineScope(Dispatchers.IO).launch {
            // Read and JSON parse errors become a failure result instead of escaping the
            // coroutine.
            val result = kotlin.runCatching {
                mRecordFilePath = mContext.filesDir.absolutePath + File.separator + mRecordFileName
                var tempInfo: ExploreRecord? = null
                if (mRecordFilePath != null){
                    val file = File(mRecordFilePath!!)
                    // A missing file is not an error: the block returns null and takes the success
                    // path.
                    if (file.exists()) {
                        tempInfo = FileReader(file).use {
                            Gson().fromJson(it.readText(), ExploreRecord::class.java)
                        }
                    }
                }
                tempInfo
            }
            // Pending checks run here on the IO thread in a fixed order: album, themes, events,
            // collection.
            result.onSuccess { tempRecordInfo ->
                LogInfoUtils.d("tag_explore_red_hot", "start init onSuccess")
                initSuccess = true
                mExploreRecord = tempRecordInfo
                curatedAlbumRunnable?.run()
                curatedAlbumRunnable = null
                themeRunnable?.run()
                themeRunnable = null
                eventRunnable?.run()
                eventRunnable = null
                collectRunnable?.run()
                collectRunnable = null
            }
            // Loading is still marked done and pending checks still run; mExploreRecord keeps its
            // previous value, so with no earlier record every check finds its saved section
            // missing and sets the flag.
            result.onFailure {
                LogInfoUtils.d("tag_explore_red_hot", "start init onFailure")
                initSuccess = true
                curatedAlbumRunnable?.run()
                curatedAlbumRunnable = null
                themeRunnable?.run()
                themeRunnable = null
                eventRunnable?.run()
                eventRunnable = null
                collectRunnable?.run()
                collectRunnable = null
            }
        }
    }

    /**
     * 收藏夹红点刷新
     * */
    fun checkCollectionInfo(updateTime: Long, refresh: () -> Unit) {
        LogInfoUtils.d("tag_explore_red_hot", "collect start updateTime = $updateTime red = ${SPFAppInfo.judgeExploreRedIcon}")
        collectRunnable = Runnable {
            if (mExploreRecord == null) {
                mExploreRecord = ExploreRecord()
            }
            // Zero means no collection time was saved yet, for example on the first run, so the
            // flag is set.
            if (mExploreRecord?.exploreCollectionUpdateTime == 0L) {
                SPFAppInfo.judgeExploreRedIcon = true
            }
            // Any difference counts, earlier or later: saved 500 and new 500 leave the flag alone,
            // while saved 500 and new 600 set it.
            if (updateTime != mExploreRecord?.exploreCollectionUpdateTime) {
                SPFAppInfo.judgeExploreRedIcon = true
            }
            mExploreRecord?.exploreCollectionUpdateTime = updateTime
            refresh()
            writeRecordInfo()
            LogInfoUtils.d("tag_explore_red_hot", "collect end updateTime = $updateTime red = ${SPFAppInfo.judgeExploreRedIcon}")
        }
        // 如果初始化过了 直接执行 否则等待初始化完成
        if (initSuccess) {
            // Already loaded, so the check runs now on the caller's thread and the slot is
            // cleared.
            collectRunnable?.run()
            collectRunnable = null
        }
    }

    /**
     * 精选相册 -> 分类专辑 红点刷新
     * */
    fun checkCuratedAlbum(categoryId: String, resourceIdList: MutableList<String>, refresh: () -> Unit) {
        LogInfoUtils.d("tag_explore_red_hot", "Album start categoryId = $categoryId red = ${SPFAppInfo.judgeExploreRedIcon}")
        curatedAlbumRunnable = Runnable {
            LogInfoUtils.d("tag_explore_red_hot", "Album new ==> categoryId = $categoryId resourceIdList = $resourceIdList")
            // Read before an empty record may be created, and used only for logging.
            val oldCategoryId = mExploreRecord?.exploreAlbumInfo?.exploreThemesId
            val oldResourceIdList = mExploreRecord?.exploreAlbumInfo?.exploreThemesResourceIdList
            LogInfoUtils.d("tag_explore_red_hot", "Album old ==> categoryId = $oldCategoryId resourceIdList = $oldResourceIdList")
            if (mExploreRecord == null) {
                mExploreRecord = ExploreRecord()
            }
            // No album was saved before, so the new album is treated as new.
            if (mExploreRecord?.exploreAlbumInfo == null) {
                SPFAppInfo.judgeExploreRedIcon = true
            }
            // Comparing is skipped once the flag is already set, since the flag is only ever set
            // to true in this class.
            if (!SPFAppInfo.judgeExploreRedIcon) {
                mExploreRecord?.exploreAlbumInfo?.let {
                    checkSingleExploreInfo(categoryId, resourceIdList, it.exploreThemesId, it.exploreThemesResourceIdList)
                }
            }
            // The saved album is replaced whatever the comparison found, so the next call compares
            // against this one.
            val tempSaveItemInfo = ExploreItem(categoryId, resourceIdList)
            mExploreRecord?.exploreAlbumInfo = tempSaveItemInfo
            refresh()
            writeRecordInfo()
            LogInfoUtils.d("tag_explore_red_hot", "Album end categoryId = $categoryId red = ${SPFAppInfo.judgeExploreRedIcon}")
        }
        // 如果初始化过了 直接执行 否则等待初始化完成
        if (initSuccess) {
            curatedAlbumRunnable?.run()
            curatedAlbumRunnable = null
        }
    }

    /**
     * 精选相册 -> 主题 红点刷新
     * */
    fun checkThemesModule(mThemeMap: MutableMap<String, MutableList<String>>, refresh: () -> Unit) {
        LogInfoUtils.d("tag_explore_red_hot", "Themes start red = ${SPFAppInfo.judgeExploreRedIcon}")
        themeRunnable = Runnable {
            if (mExploreRecord == null) {
                mExploreRecord = ExploreRecord()
            }
            if (mExploreRecord?.exploreThemesInfo == null) {
                SPFAppInfo.judgeExploreRedIcon = true
            }
            if (!SPFAppInfo.judgeExploreRedIcon) {
                // A different number of themes sets the flag, for example 3 saved and 4 now.
                if (mExploreRecord == null || mExploreRecord?.exploreThemesInfo == null || mThemeMap.size != mExploreRecord?.exploreThemesInfo?.size) {
                    SPFAppInfo.judgeExploreRedIcon = true
                }
            }
            if (!SPFAppInfo.judgeExploreRedIcon) {
                // 比较 key
                for (key in mThemeMap.keys) {
                    // Each new theme key must be saved already and have a list of the same size;
                    // the loop stops at the first mismatch.
                    if (mExploreRecord == null || mExploreRecord?.exploreThemesInfo == null || !mExploreRecord?.exploreThemesInfo!!.containsKey(key)) {
                        SPFAppInfo.judgeExploreRedIcon = true
                    }
                    val newListSize = mThemeMap[key]?.size
                    val oldListSize = mExploreRecord?.exploreThemesInfo?.get(key)?.size
                    if (newListSize != oldListSize) {
                        SPFAppInfo.judgeExploreRedIcon = true
                    }
                    if (SPFAppInfo.judgeExploreRedIcon) {
                        break
                    }
                }
            }
            if (!SPFAppInfo.judgeExploreRedIcon) {
                // 比较 key == resourceId
                for ((key, list) in mThemeMap) {
                    // The key is passed as both ids, so the id test inside always matches and only
                    // the list contents decide.
                    if (mExploreRecord?.exploreThemesInfo?.get(key) != null) {
                        checkSingleExploreInfo(key, list, key, mExploreRecord?.exploreThemesInfo!![key]!!)
                    } else {
                        SPFAppInfo.judgeExploreRedIcon = true
                    }
                    if (SPFAppInfo.judgeExploreRedIcon) {
                        break
                    }
                }
            }
            // The caller's map is stored as the record section itself; no copy is made here.
            mExploreRecord?.exploreThemesInfo = mThemeMap
            refresh()
            writeRecordInfo()
            LogInfoUtils.d("tag_explore_red_hot", "Themes end red = ${SPFAppInfo.judgeExploreRedIcon}")
        }
        // 如果初始化过了 直接执行 否则等待初始化完成
        if (initSuccess) {
            themeRunnable?.run()
            themeRunnable = null
        }
    }

    /**
     * 精选相册 -> 节日事件 红点刷新
     * */
    fun checkEventRecord(mEventMap: MutableMap<String, String>, refresh: () -> Unit) {
        LogInfoUtils.d("tag_explore_red_hot", "Event start red = ${SPFAppInfo.judgeExploreRedIcon}")
        eventRunnable = Runnable {
            if (mExploreRecord == null) {
                mExploreRecord = ExploreRecord()
            }
            if (mExploreRecord?.exploreEventsInfo == null) {
                SPFAppInfo.judgeExploreRedIcon = true
            }
            if (!SPFAppInfo.judgeExploreRedIcon) {
                // A different number of events sets the flag before any values are compared.
                if (mExploreRecord == null || mExploreRecord?.exploreEventsInfo == null || mEventMap.size != mExploreRecord?.exploreEventsInfo?.size) {
                    SPFAppInfo.judgeExploreRedIcon = true
                }
            }
            if (!SPFAppInfo.judgeExploreRedIcon) {
                // 比较数据
                for ((key, value) in mEventMap) {
                    // An event is new when its key was not saved or its value differs by string
                    // equality; this loop has no early exit.
                    if (mExploreRecord == null || mExploreRecord?.exploreEventsInfo == null || !mExploreRecord?.exploreEventsInfo!!.containsKey(key)
                        || mExploreRecord?.exploreEventsInfo!![key] != value
                    ) {
                        SPFAppInfo.judgeExploreRedIcon = true
                    }
                }
            }
            // The saved events are replaced whatever the comparison found.
            mExploreRecord?.exploreEventsInfo = mEventMap
            refresh()
            writeRecordInfo()
            LogInfoUtils.d("tag_explore_red_hot", "Event end red = ${SPFAppInfo.judgeExploreRedIcon}")
        }
        // 如果初始化过了 直接执行 否则等待初始化完成
        if (initSuccess) {
            eventRunnable?.run()
            eventRunnable = null
        }
    }

    /**
     * 单个checkmodule数据比较
     * @param categoryId 新专辑id
     * */
    private fun checkSingleExploreInfo(categoryId: String, resourceIdList: MutableList<String>, recordIdInfo: String, recordList: List<String>) {
        // A different album or theme id sets the flag at once.
        if (recordIdInfo != categoryId) {
            SPFAppInfo.judgeExploreRedIcon = true
        }
        if (!SPFAppInfo.judgeExploreRedIcon) {
            // Lists of different length set the flag without comparing their entries.
            if (resourceIdList.size != recordList.size) {
                SPFAppInfo.judgeExploreRedIcon = true
            }
        }
        if (!SPFAppInfo.judgeExploreRedIcon) {
            // 比较数据
            for (previewInfo in recordList) {
                if (!resourceIdList.contains(previewInfo)) {
                    SPFAppInfo.judgeExploreRedIcon = true
                }
                if (SPFAppInfo.judgeExploreRedIcon) {
                    break
                }
            }
        }
    }

    /**
     * 数据写入文件
     * */
    @Synchronized
    private fun writeRecordInfo() {
        // Any write or serialisation error is swallowed, so a failed save leaves the old file and
        // the checks still finish.
        kotlin.runCatching {
            // The fields are copied to locals so the null check and the write use the same values.
            val tempRecordInfo = mExploreRecord
            val recordFilePath = mRecordFilePath
            if (tempRecordInfo != null && recordFilePath != null) {
                val file = File(recordFilePath)
                // The whole record is written again as JSON, replacing the previous file contents.
                file.writeText(Gson().toJson(tempRecordInfo))
            }
        }
    }

}
