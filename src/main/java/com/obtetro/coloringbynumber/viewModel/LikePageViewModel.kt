/*
 * Builds the list of liked templates, joining each template with its resource contents and a
 * collection badge. requestLikeList observes the stored liked templates, and every emission is
 * passed to query. On the IO dispatcher, query fills the shared badge map once, fetches contents
 * by package resource id, and posts the joined entries to listLiveData. Templates with no matching
 * content are dropped.
 */
package com.obtetro.coloringbynumber.viewModel

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikePageViewModel: BaseViewModel() {

    /**
     * Holds the joined list, or an empty list when nothing is liked; query posts to it from a
     * background thread.
     */
    val listLiveData = MutableLiveData<List<BeanResourceRelationTemplateInfo>>()

    /**
     * Filled lazily by query from badgeIconMap; its keys are matched against a content's subType.
     */
    private val mBadgeMap = hashMapOf<String, Pair<String?, Int?>>() // categoryId -> (badge icon, badge bg color)

    /**
     * The observer is bound to owner's lifecycle, so each change to the liked templates runs query
     * again; runCatching swallows exceptions thrown while setting it up.
     */
    fun requestLikeList(owner: LifecycleOwner) {
        viewModelScope.launch {
            runCatching {
                val listData = DBUserManager.INSTANCE.daoTemplate().queryTemplateByLike()
                listData.observe(owner) { listTemplateInfo ->
                    if(listTemplateInfo.isNotEmpty()){
                        query(listTemplateInfo)
                    }else{
                        listLiveData.postValue(arrayListOf())
                    }
                }
            }
        }
    }

    fun query(queryAllTemplateInfoList: List<BeanTemplateInfoDBM>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Badges load on the first call and are reloaded only while the map is still empty.
            if(mBadgeMap.isEmpty()){
                mBadgeMap.putAll(badgeIconMap())
            }
            val hashMapContent = hashMapOf<String, V25BeanResourceContentsDBM>()
            val packageResourceIdList = queryAllTemplateInfoList.map { it.packageResourceId }
            // large id lists are queried in chunks to stay below the SQLite variable limit
            if (packageResourceIdList.size > 999) {
                packageResourceIdList.chunked(500).forEach { list ->
                    val v25BeanResourceContentsDBMList =
                        V25DBDataManager.INSTANCE.v25DaoResource().queryResourceContentByResourceIdsOnline(list)
                    v25BeanResourceContentsDBMList?.forEach { beanResourceContentsDBM ->
                        hashMapContent[beanResourceContentsDBM.id] = beanResourceContentsDBM
                    }
                }
            } else {
                val v25BeanResourceContentsDBMList =
                    V25DBDataManager.INSTANCE.v25DaoResource().queryResourceContentByResourceIdsOnline(
                        packageResourceIdList
                    )
                v25BeanResourceContentsDBMList?.forEach { beanResourceContentsDBM ->
                    hashMapContent[beanResourceContentsDBM.id] = beanResourceContentsDBM
                }
            }
            val list = arrayListOf<BeanResourceRelationTemplateInfo>()
            // Results keep the order of the template list.
            queryAllTemplateInfoList.forEach { templateInfo ->
                val contentDBM = if (hashMapContent.containsKey(templateInfo.packageResourceId)) {
                    hashMapContent[templateInfo.packageResourceId]
                } else null
                if (contentDBM != null) {
                    list.add(
                        BeanResourceRelationTemplateInfo(
                            templateInfo = templateInfo,
                            resourceContentsDBM = contentDBM,
                            badgeIcon = contentDBM.subType?.let { mBadgeMap[it]?.first },
                            badgeBgColor = contentDBM.subType?.let { mBadgeMap[it]?.second },
                            isH2a = true
                        )
                    )
                }
            }
            listLiveData.postValue(list)
        }
    }

    /**
     * Reads the collectEvents collection categories and maps each category id to its icon and
     * parsed background color.
     */
    private suspend fun badgeIconMap(): Map<String, Pair<String?, Int?>> {
        val map = hashMapOf<String, Pair<String?, Int?>>()
        val badgeList = V25DBDataManager.INSTANCE.v25DaoCategory()
            .queryCategoryByTypeAndCollectionType("COLLECTION", "collectEvents")
        badgeList?.forEach {
            var bgColor: Int? = null
            try {
                // Null or empty codes leave bgColor null; a code that does not parse throws
                // IllegalArgumentException, which is caught below.
                if (!it.colorcode.isNullOrEmpty()) {
                    it.colorcode?.let { code ->
                        bgColor = Color.parseColor(code)
                    }
                }
            } catch (e: IllegalArgumentException) {
                // invalid color code, badge keeps no background color
            }
            // A later category with the same id overwrites an earlier one.
            map[it.id] = Pair(it.icon, bgColor)
        }
        return map
    }
}
