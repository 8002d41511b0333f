package com.obtetro.coloringbynumber.fragment.explore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.constant.PaintThemeConstant
import com.obtetro.coloringbynumber.fragment.explore.ExploreRecordTools
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.LanguageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The curated page's data: the latest curated album, the themes and the events. Each query hands
 * what it found to ExploreRecordTools, which sets the explore red dot when it is new;
 * refreshRedHotShow then tells the home screen to redraw the dot.
 */
class ExploreFeatureViewModel : ViewModel() {

    val mLiveDataExploreCuratedAlbum = MutableLiveData<Result<V25BeanCategoryDBM>>()
    val mLiveDataExploreThemes = MutableLiveData<Result<List<V25BeanCategoryDBM>>>()
    val mLiveDataExploreEvents = MutableLiveData<Result<List<V25BannerInfoBean>>>()
    val refreshRedHotShow = MutableLiveData<Boolean>()

    private val mRefresh: () -> Unit = { refreshRedHotShow.postValue(true) }

    /**
     * Sets the title, the painted count and the total of a category; returns its resource ids.
     */
    private suspend fun V25BeanCategoryDBM.countPainted(): MutableList<String> {
        showTitle = LanguageUtils.synGetLanguage(defaultText)
        val ids = V25DBDataManager.INSTANCE.v25DaoResource().queryResourceContentsByCategoryIds(id).map { it.id }.toMutableList()
        paintNumber = DBUserManager.INSTANCE.daoTemplate().queryTemplateInfoByPackageResourceIds(SPFAppInfo.userId, ids)
            .count { it.isPainted == BeanTemplateInfoDBM.COLORING_FINISH }
        worksTotal = ids.size.toString()
        return ids
    }

    /**
     * The newest interest collection's start time goes to the collection check.
     */
    fun requestLatestCollect(tools: ExploreRecordTools?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val latest = V25DBDataManager.INSTANCE.v25DaoCategory()
                    .queryCategoryListBySingleTypeSort(PaintThemeConstant.PAINT_LY_HOBBY_COLLECTION)
                    ?.maxOfOrNull { it.startDateTimeStamp } ?: 0L
                tools?.checkCollectionInfo(latest, mRefresh)
            }
        }
    }

    fun queryExploreCuratedAlbum(tools: ExploreRecordTools? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            mLiveDataExploreCuratedAlbum.postValue(runCatching {
                val album = V25DBDataManager.INSTANCE.v25DaoCategory()
                    .queryCuratedAlbumLastCategory(PaintThemeConstant.PAINT_LY_SELECT, PaintThemeConstant.PAINT_LY_CURATED_ALBUM)
                    ?: throw NoSuchElementException("no curated album")
                val ids = album.countPainted()
                tools?.checkCuratedAlbum(album.id, ids, mRefresh)
                album
            })
        }
    }

    fun queryExploreThemes(tools: ExploreRecordTools? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            mLiveDataExploreThemes.postValue(runCatching {
                val themes = V25DBDataManager.INSTANCE.v25DaoCategory()
                    .queryCategoryListBySingleTypeSort(PaintThemeConstant.PAINT_LY_SELECT)
                    ?.filter { it.name == PaintThemeConstant.PAINT_LY_THEMES } ?: emptyList()
                val themeMap = LinkedHashMap<String, MutableList<String>>()
                themes.forEach { themeMap[it.id] = it.countPainted() }
                tools?.checkThemesModule(themeMap, mRefresh)
                themes
            })
        }
    }

    /**
     * Events are the banners placed at "explore_event".
     */
    fun queryExploreEvents(tools: ExploreRecordTools?) {
        viewModelScope.launch(Dispatchers.IO) {
            mLiveDataExploreEvents.postValue(runCatching {
                val events = V25DBDataManager.INSTANCE.v25DaoBanner().queryHomeBannerList(
                    appVersion = "1.0.0",
                    loadTime = System.currentTimeMillis(),
                    moduleDes = "explore_event",
                )
                tools?.checkEventRecord(events.associate { it.id to it.jumpLink }.toMutableMap(), mRefresh)
                events
            })
        }
    }
}
