package com.obtetro.coloringbynumber.fragment.library.model

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map

import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.paging.Repository
import com.obtetro.coloringbynumber.spf.SPFAppInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * 分类页面的分页数据
 */
class ViewModelPaintLibraryItemV25 : BaseViewModel() {

    /**
     * Templates saved since the pages were loaded, by resource id.
     */
    private val mUpdatedTemplates = MutableStateFlow<Map<String, BeanTemplateInfoDBM>>(emptyMap())

    private val mHideFinish = MutableStateFlow(SPFAppInfo.hideFinishWorks)

    fun loadLibraryItemByCategoryName(
        categoryId: String,
        categoryName: String
    ): Flow<PagingData<BeanResourceRelationTemplateInfo>> {
        return combine(
            Repository.getPagingLibraryViewData(categoryId, categoryName).cachedIn(viewModelScope),
            mUpdatedTemplates,
            mHideFinish
        ) { pagingData, updated, hideFinish ->
            pagingData.map { item ->
                // A new item for a saved template, so the adapter sees a change and rebinds it.
                val template = updated[item.itemResourceId()] ?: return@map item
                BeanResourceRelationTemplateInfo(
                    templateInfo = template,
                    v25Resource = item.v25BeanResourceContents(),
                    isFromCategory = item.isFromCategory,
                    badgeUrl = item.badgeUrl,
                    badgeColorInt = item.badgeColorInt
                )
            }.filter { !hideFinish || it.beanTemplateInfo?.isPainted != 2 }
        }
    }

    fun updateItem(templateInfoDBM: BeanTemplateInfoDBM?) {
        val template = templateInfoDBM ?: return
        mUpdatedTemplates.update { it + (template.packageResourceId to template) }
    }

    fun refreshHideFinish(hideFinish: Boolean) {
        mHideFinish.value = hideFinish
    }
}
