/*
 * Loads painting-library data from local DAOs on IO coroutines and publishes it through LiveData
 * fields that the UI observes: a sorted category list, banner entries with an optional calendar
 * entry in front, banner colors keyed by list index, and collection icon URLs. When the banner
 * load runs before V25ServerManager.loadSuccess is set, it starts an Rx poll every 500 ms, capped
 * at mDataTakeTimes ticks. When the flag turns true, the poll re-runs the banner load and the
 * collect load. The poll's disposable is registered through addDisposable.
 */
package com.obtetro.coloringbynumber.fragment.library.model

import android.graphics.Bitmap
import android.graphics.Color

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BannerBean
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.LanguageUtils
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.calendar
import com.obtetro.coloringbynumber.tools.timeStampToDateLastTime

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelPaintLibraryV25 : BaseViewModel() {

    /**
     * 绘画库分类数据
     */
    val mLiveDataV25CategoryLibrary = MutableLiveData<List<V25BeanCategoryDBM>>()

    /**
     * banner数据类，banner背景色根据这个信息获取
     */
    val mLiveDataBannerInfo = MutableLiveData<List<BannerBean>>()

    /**
     * banner背景图
     */
    val mLiveDataBannerBgBitmap = MutableLiveData<Map<Int, Bitmap>>()
    /**
     * banner背景色颜色值
     */
    val mLiveDataBannerColor = MutableLiveData<Map<Int, Int>>()

    /**
     * Queries NORMAL categories, orders them by changeSequence with the highest first, and fills
     * showTitle from defaultText through LanguageUtils, with null text passed as an empty string;
     * when the query returns null nothing is posted.
     */
    fun paintLibraryCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = V25DBDataManager.INSTANCE.v25DaoCategory()
            val result =
                dao.queryCategoryListBySingleTypeSort("NORMAL")
            if (result != null) {
                if (result.size > 1)
                    result.sortByDescending { it.changeSequence }
                result.forEach {
                    it.showTitle = LanguageUtils.synGetLanguage(it.defaultText ?: "")
                }

                // The "All" entry is prepended after sorting so it always stays first; it is added
                // after the translation, so it keeps the fixed title. Its name "All" picks the
                // page's query.
                result.add(
                    0,
                    V25BeanCategoryDBM(
                        id = "123123123",
                        defaultText = "All",
                        showTitle = "All",
                    )
                )

                // postValue is needed because this runs on an IO thread; the posted object is the
                // same mutable list the DAO returned.
                mLiveDataV25CategoryLibrary.postValue(result)
            }
        }
    }

    /**
     * 查询最新
     */
    fun paintLibraryCategoryLastCalendar() {
        viewModelScope.launch(Dispatchers.IO) {
            // 加载banner数据
            val bannerList = ArrayList<BannerBean>()
            val resourceDao = V25DBDataManager.INSTANCE.v25DaoResource()
            val bannerDao = V25DBDataManager.INSTANCE.v25DaoBanner()
            // The query gets a fixed app version, the current time and the home_banner module
            // name; each row becomes a BannerBean with no template attached.
            val result = bannerDao.queryHomeBannerList(
                appVersion = "1.0.0",
                loadTime = System.currentTimeMillis(),
                moduleDes = "home_banner",
            )
            result.forEach {
                bannerList.add(
                    BannerBean(
                        mV25InfoBean = it,
                        resTemplateBean = null
                    )
                )
            }

            // 加载Calendar
            val todayStr =
                timeStampToDateLastTime(System.currentTimeMillis())
            // A resource dated today goes to index 0, so every query banner shifts one position
            // later in bannerList.
            val tempByCalendar =
                resourceDao.queryResourceContentByCalendar(date = todayStr)
            if (tempByCalendar != null) {
                val time = tempByCalendar.activeDate
                // Only the month and day of activeDate are kept, passed with the template pair
                // into the front entry.
                val (_, month, day) = calendar(time)
                val templateDao = DBUserManager.INSTANCE.daoTemplate()
                val tempDBM =
                    templateDao.queryTemplateDetail(
                        SPFAppInfo.userId,
                        tempByCalendar.id
                    )
                bannerList.add(
                    0,
                    BannerBean(
                        null,
                        null,
                        BeanResourceRelationTemplateInfo(
                            mTemplateBean = tempDBM,
                            mResourceInfoBeanDBM = tempByCalendar,
                        ),
                        month,
                        day
                    )
                )
            }

            // 获取banner背景色
            val bannerColorMap = mutableMapOf<Int, Int>()
            // Colors are keyed by position in the final list, so with a calendar entry in front
            // the query banners get keys 1, 2 and so on; entries with a non-null resTemplateBean
            // get no key.
            bannerList.forEachIndexed { index, bannerBean ->
                if (bannerBean.resTemplateBean == null) {
                    kotlin.runCatching {
                        // A null or empty colorcode takes the fixed fallback color; a malformed
                        // one makes parseColor throw, and onFailure stores the same fallback.
                        if ((bannerBean.mV25InfoBean?.colorcode ?: "").isNotEmpty()) {
                            bannerColorMap[index] =
                                Color.parseColor(bannerBean.mV25InfoBean?.colorcode)
                        } else {
                            bannerColorMap[index] = Color.parseColor("#FFBD7CF5")
                        }
                    }.onFailure {
                        bannerColorMap[index] = Color.parseColor("#FFBD7CF5")
                    }
                }
            }
            mLiveDataBannerColor.postValue(bannerColorMap)
            mLiveDataBannerInfo.postValue(bannerList)

            // 数据未加载完成时，等待加载完成后再刷新
            if (!V25ServerManager.loadSuccess) {
                takeDataLoadFinish()
            }
        }
    }

    /**
     * 加载Collect
     */
    fun requestLatestCollect() {
        viewModelScope.launch(Dispatchers.IO) {
            val idList = ArrayList<String>()
            val urlIdList = ArrayList<String>()
            val dao = V25DBDataManager.INSTANCE.v25DaoCategory()
            val categorys =
                dao.queryCategoryListByTypeCollect(
                    "COLLECTION",
                    "collectEvents",
                )
            categorys.forEach {
                idList.add(it.id)
                if (!it.icon.isNullOrEmpty())
                    urlIdList.add(it.icon ?: "")
            }
            // The first element of the pair is always 0L here; only the non-empty icon strings are
            // published.
            val pair = Pair(0L, urlIdList)
            mCollectPair.postValue(pair)
        }
    }

    /**
     * 请求数据成功之后更新
     */
    private fun takeDataLoadFinish() {
        // Emits tick numbers from 0 every 500 ms, pairs each with the current loadSuccess flag and
        // stops right after the first true pair, which is still delivered. If the flag turns true
        // at the third check, ticks 0, 1 and 2 arrive and only tick 2 reloads. If the flag never
        // turns true, the stream ends after mDataTakeTimes ticks with no reload.
        val disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .take(mDataTakeTimes)
            .observeOn(Schedulers.io())
            .flatMap { t ->
                Observable.just(Pair(t, V25ServerManager.loadSuccess))
            }
            .takeUntil {
                return@takeUntil it.second
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(TAG, "it = $it")
                // The reload methods are called on the main thread but each starts its own IO
                // coroutine.
                if (it.second) {
                    paintLibraryCategoryLastCalendar()
                    requestLatestCollect()
                }
            }, {

            })
        // Registering the subscription with addDisposable hands its disposal to the base view
        // model.
        addDisposable(disposable)
    }

    /**
     * Collect 图标地址列表
     */
    val mCollectPair: MutableLiveData<Pair<Long, List<String>>> = MutableLiveData()
}
