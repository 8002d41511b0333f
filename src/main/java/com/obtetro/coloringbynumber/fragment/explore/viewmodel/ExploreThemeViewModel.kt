/*
 * Loads one theme category with its resources on the IO dispatcher, joins each resource with the
 * current user's template record, and posts the category paired with that list to
 * mLiveDataExploreThemes. Before posting, the category also gets its localized title and detail
 * and the count of painted templates.
 */
package com.obtetro.coloringbynumber.fragment.explore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.LanguageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExploreThemeViewModel : ViewModel() {

    /**
     * Set from the IO thread through postValue, so observers receive each value on the main
     * thread.
     */
    val mLiveDataExploreThemes = MutableLiveData<Result<Pair<V25BeanCategoryDBM, List<BeanResourceRelationTemplateInfo>>>>()


    fun queryExploreThemes(mCategoryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {

                // return@launch ends the whole coroutine, so a missing category or resource list
                // posts nothing, neither success nor failure.
                val category = V25DBDataManager.INSTANCE.v25DaoCategory().queryThemeByCategoryId(mCategoryId) ?: return@launch
                category.run {

                    showTitle = LanguageUtils.synGetLanguage(defaultText)
                    languageDetail = LanguageUtils.synGetLanguage(detail)
                    var paintNumbers = 0
                    val resourceList = V25DBDataManager.INSTANCE.v25DaoResource().queryResourceContentsByCategoryIds(id) ?: return@launch
                    val mapResult = resourceList.map {
                        it.id
                    }

                    val mapTemplateQuery = DBUserManager.INSTANCE.daoTemplate().queryTemplateInfoByPackageResourceIds(SPFAppInfo.userId, mapResult)?.run {
                        val map = mutableMapOf<String, BeanTemplateInfoDBM>()
                        forEach { template ->
                            if (template.isPainted == 2) {
                                paintNumbers++
                            }
                            map[template.packageResourceId] = template
                        }
                        map
                    }

                    // Keeps the resource order and gives a null template to resources without a
                    // record. For example, three resources with two template records, one of them
                    // painted, give three pairs, one with a null template, and paintNumber 1.
                    val result = resourceList.map {

                        BeanResourceRelationTemplateInfo(
                            template = if (mapTemplateQuery?.containsKey(it.id) == true) {
                                mapTemplateQuery[it.id]
                            } else {
                                null
                            }, resource = it
                        )
                    }

                    paintNumber = paintNumbers
                    mLiveDataExploreThemes.postValue(Result.success(this to result))
                }
            }.onFailure {
                mLiveDataExploreThemes.postValue(Result.failure(it))
            }
        }
    }

}
