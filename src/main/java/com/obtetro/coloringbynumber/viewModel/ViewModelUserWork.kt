/*
 * Builds the list of a user's works for display. queryAllTemplateEditInfo observes the template
 * rows for the given paint flag. Each emission passes them to queryAllBusinessList, which runs on
 * the IO dispatcher. It looks up each row's resource content and badge icon and posts the combined
 * items to liveDataTemplateList. Badge icons load once and stay cached in mBadgeMap for the
 * ViewModel's life.
 */
package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ViewModelUserWork : ViewModel() {

    private val userId = "0"
    /**
     * Receives an empty list when no rows match, and otherwise only the rows whose resource
     * content was found.
     */
    val liveDataTemplateList = MutableLiveData<MutableList<BeanResourceRelationTemplateInfo>>()

    /**
     * Keys are category ids, and they are matched against a resource's subType.
     */
    private val mBadgeMap =
        mutableMapOf<String, String>() // key: badgeEventID, value: badge icon

    /**
     * The observer stays tied to owner's lifecycle, and every change to the matching rows rebuilds
     * the whole list.
     */
    fun queryAllTemplateEditInfo(isPaint: Int, owner: LifecycleOwner) {

        viewModelScope.launch {
            val dao = DBUserManager.INSTANCE.daoTemplate()
            val queryAllTemplateInfoList = dao.queryTemplateInfoListByIsPainted(isPaint, userId)
            queryAllTemplateInfoList.observe(owner, Observer {
                // A null or empty result clears the displayed list rather than leaving the
                // previous one.
                if (it.isNullOrEmpty()) {
                    liveDataTemplateList.postValue(mutableListOf())
                    return@Observer
                }
                queryAllBusinessList(it)
            })
        }
    }


    /**
     * 组装前端所需要的完整的template信息
     * @param queryAllTemplateInfoList List<BeanTemplateInfoDBM>
     */
    private fun queryAllBusinessList(queryAllTemplateInfoList: List<BeanTemplateInfoDBM>) {


        viewModelScope.launch(Dispatchers.IO) {

            // An empty category result leaves the map empty, so the lookup runs again on the next
            // rebuild.
            if (mBadgeMap.isEmpty()) {
                mBadgeMap.putAll(badgeIconMap())
            }
            val template165InfoIdList = mutableListOf<String>()
            val template25InfoIdList = mutableListOf<String>()
            // Rows with interfaceVersion 1 go to the first list, and all others go to the list
            // that is actually queried below.
            queryAllTemplateInfoList.forEach {
                if (it.interfaceVersion == 1) {
                    template165InfoIdList.add(it.packageResourceId)
                } else {
                    template25InfoIdList.add(it.packageResourceId)
                }
            }

            val allInfoList = mutableListOf<BeanResourceRelationTemplateInfo>()
            val map165Info = hashMapOf<String, String>()
            val map25Info = hashMapOf<String, V25BeanResourceContentsDBM>()
            if (template25InfoIdList.size <= 999) {
                val resourceList = V25DBDataManager.INSTANCE.v25DaoResource()
                    .queryResourceContentByResourceIdsOnline(template25InfoIdList)
                resourceList?.forEach { item ->
                    map25Info[item.id] = item
                }
            } else {
                // For example, 1200 ids become chunks of 500, 500 and 200, which means three
                // queries merged into one map.
                template25InfoIdList.chunked(500).forEach { subArray ->
                    //传id超过999时，走500个接口会更快
                    val resourceList = V25DBDataManager.INSTANCE.v25DaoResource()
                        .queryResourceContentByResourceIdsOnline(subArray)
                    resourceList?.forEach { item ->
                        map25Info[item.id] = item
                    }
                }
            }

            // Walking the original list keeps the template rows' order, and any row without
            // matching resource content is left out.
            queryAllTemplateInfoList.forEach { item ->
                if (map25Info.containsKey(item.packageResourceId)) {
                    map25Info[item.packageResourceId]?.let {
                        // The badge is null when subType is null or no collection category has
                        // that id.
                        val badge = it.subType?.let { subType -> mBadgeMap[subType] }
                        allInfoList.add(
                            BeanResourceRelationTemplateInfo(
                                templateInfo = item,
                                resourceContent = it,
                                badgeIcon = badge,
                                isUserWork = true
                            )
                        )
                    }

                }
            }

            // postValue is used because this runs off the main thread.
            liveDataTemplateList.postValue(allInfoList)
        }


    }

    /**
     * A category without an icon maps to an empty string, not null.
     */
    private suspend fun badgeIconMap(): Map<String, String> {
        val map = hashMapOf<String, String>()
        val categories =
            V25DBDataManager.INSTANCE.v25DaoCategory().queryCategoryByTypeAndCollectionType("COLLECTION", "collectEvents")
        categories?.forEach { category ->
            map[category.id] = category.icon ?: ""
        }
        return map
    }
}
