/*
 * Supplies Paging with pages of library items for one category, using an Int key that starts at 0
 * and moves forward by the number of items each page returns. load() chooses a loader by
 * categoryName ("All", "Wallpaper", "Collect" or "Guess"), and any other name is loaded by
 * categoryId. Each loader queries the resource DAO with a limit of 40. It then fetches the user's
 * template records for those resource ids through queryTemplateList and wraps each resource with
 * its template. Every loader except Guess also adds a badge icon and color. The badge map and the
 * collection id list are cached in fields on first use, so later loads on the same instance reuse
 * them.
 */
package com.obtetro.coloringbynumber.paging

import android.graphics.Color

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.timeStampToDateLastTime

/**
 * @functional: 分页数据源
 */
class PagingItemLibrary(
    private val categoryId: String,
    private val categoryName: String
) : PagingSource<Int, BeanResourceRelationTemplateInfo>() {

    /**
     * Page size passed to every DAO query as its limit. A page can still hold fewer items, because
     * the Wallpaper, Collect and Guess loaders drop repeated ids.
     */
    private val limit = 40
    /**
     * Computed once when the source is built and used by the All and Collect loaders. The
     * category, Wallpaper and Guess loaders compute a fresh value on every call instead.
     */
    private val curDay = timeStampToDateLastTime(System.currentTimeMillis())
    /**
     * Maps a category id to a pair of (icon, parsed color) built by badgeIconMap. It is filled by
     * the first load that needs it; if that query yields nothing, the map stays empty and is
     * queried again on the next load.
     */
    private val badgeHashMap = HashMap<String, Pair<String?, Int?>>()
    /**
     * Ids of the collection categories used by the Collect loader, filled once by queryCollectId.
     * An empty result is retried on each Collect load in the same way.
     */
    private val collectIdList: MutableList<String> = arrayListOf()

    /**
     * Returning null makes a refresh pass a null key, which load() turns into 0, so a refresh
     * always starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, BeanResourceRelationTemplateInfo>): Nothing? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BeanResourceRelationTemplateInfo> {
        return try {
            val page = params.key ?: 0
            // Every loader returns null instead of an empty list, so no rows count as an empty
            // page.
            val list = loadDataByCategoryId(categoryId, categoryName, page) ?: emptyList()
            // On later pages the previous key is derived from this page's size. For example, key
            // 40 with 40 items gives 79, and the first page (key 0) has no previous key.
            val prevKey = if (page > 0) list.size + page - 1 else null
            // An empty page gets no next key, so paging stops there.
            val nextKey = if (list.isNotEmpty()) page + list.size else null
            LoadResult.Page(
                data = list,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any exception, such as a DAO failure, is reported to Paging as an error result, not
            // rethrown.
            LoadResult.Error(e)
        }
    }

    private suspend fun loadDataByCategoryId(
        categoryId: String,
        categoryName: String,
        page: Int
    ): List<BeanResourceRelationTemplateInfo>? {
        // Dispatch uses the exact name, so only these four names get special queries, and
        // categoryId is ignored for them. Every other name falls through to the query by
        // categoryId.
        return when (categoryName) {
            "All" -> {
                v25LoadLibraryItemByAll(page)
            }
            "Wallpaper" -> {
                v25LoadLibraryItemByWallpaper(page)
            }
            "Collect" -> {
                v25LoadLibraryItemByCollect(page)
            }
            "Guess" -> {
                v25LoadLibraryItemByMystery(page)
            }
            else -> {
                // 通过分类id加载item
                loadLibraryItemByCategoryId(categoryId, page)
            }
        }
    }

    /**
     * 根据分类id加载item
     */
    private suspend fun loadLibraryItemByCategoryId(
        categoryId: String,
        page: Int
    ): List<BeanResourceRelationTemplateInfo>? {
        val daoResource = V25DBDataManager.INSTANCE.v25DaoResource()

        // Shadows the curDay field with a value taken at call time.
        val curDay = timeStampToDateLastTime(System.currentTimeMillis())
        val list = daoResource.queryContentDBMByCategoryId(
            categoryId = categoryId,
            curDay = curDay,
            limit = limit,
            page = page
        )

        // Ids are gathered first so that templates for the whole page come from one batched
        // lookup, not one query per row.
        val listResourceIds = arrayListOf<String>()
        list.forEach { itElement ->
            listResourceIds.add(itElement.id)
        }

        // Must be filled before the loop, because the badge lookups below read it.
        if (badgeHashMap.isEmpty()) {
            badgeHashMap.putAll(badgeIconMap())
        }

        val relationMap = queryTemplateList(listResourceIds)

        val categoryNameList =
            arrayListOf<BeanResourceRelationTemplateInfo>()
        var beanTemplateInfoDBM: BeanTemplateInfoDBM? = null

        var lastCloseTime: String?
        var badge: Int?
        list.forEach { itElement ->

            lastCloseTime = null
            badge = null
            // A null subType leaves both badge fields null, and a subType with no matching
            // collection category also yields null through the safe calls. The first element of
            // the pair is the category icon, which is stored as badgeCloseTime.
            if (itElement.subType != null) {
                lastCloseTime = badgeHashMap[itElement.subType]?.first
                badge = badgeHashMap[itElement.subType]?.second
            }

            // Templates are keyed by packageResourceId, so this finds the user's template for this
            // resource id, or null if there is none.
            beanTemplateInfoDBM = relationMap[itElement.id]

            categoryNameList.add(
                BeanResourceRelationTemplateInfo(
                    beanTemplateInfoDBM1 = beanTemplateInfoDBM,
                    beanResourceInfoDBM = itElement,
                    badgeCloseTime = lastCloseTime,
                    isFromCategory = true,
                    badgeColor = badge
                )
            )
        }

        return if (categoryNameList.isNotEmpty()) {
            categoryNameList
        } else {
            null
        }
    }

    private suspend fun v25LoadLibraryItemByAll(page: Int): List<BeanResourceRelationTemplateInfo>? {
        val packageResourceIds = arrayListOf<String>()
        if (badgeHashMap.isEmpty()) {
            badgeHashMap.putAll(badgeIconMap())
        }
        val categoryNameList = ArrayList<BeanResourceRelationTemplateInfo>()
        // The query below passes an empty excludeIds list and uses the curDay field fixed at
        // construction.
        var beanTemplateInfoDBM: BeanTemplateInfoDBM?
        val list = V25DBDataManager.INSTANCE.v25DaoResource().queryBusinessPackageAllCategoryList(
            curDay = curDay,
            excludeIds = arrayListOf(),
            limit = limit,
            page = page
        )
        list.forEach {
            packageResourceIds.add(it.id)
        }

        val relationMap = queryTemplateList(packageResourceIds)

        var lastCloseTime: String?
        var badge: Int?
        list.forEach {
            lastCloseTime = null
            badge = null
            // Same badge rule as the category loader, and All items are also marked
            // isFromCategory.
            if (it.subType != null) {
                lastCloseTime = badgeHashMap[it.subType]?.first
                badge = badgeHashMap[it.subType]?.second
            }
            beanTemplateInfoDBM = relationMap[it.id]
            categoryNameList.add(
                BeanResourceRelationTemplateInfo(
                    beanTemplateInfoDBM1 = beanTemplateInfoDBM,
                    beanResourceInfoDBM = it,
                    isFromCategory = true,
                    badgeCloseTime = lastCloseTime,
                    badgeColor = badge
                )
            )
        }
        return if (categoryNameList.isNotEmpty()) {
            categoryNameList
        } else {
            null
        }
    }

    /**
     * 加载wallpaper
     */
    private suspend fun v25LoadLibraryItemByWallpaper(page: Int): List<BeanResourceRelationTemplateInfo>? {
        val daoResource = V25DBDataManager.INSTANCE.v25DaoResource()

        val curDay = timeStampToDateLastTime(System.currentTimeMillis())
        val list = daoResource.queryResourceContentsListByScale(
            curDay = curDay,
            limit = limit,
            page = page
        )

        val listResourceIds = arrayListOf<String>()
        list.forEach { itElement ->
            listResourceIds.add(itElement.id)
        }

        if (badgeHashMap.isEmpty()) {
            badgeHashMap.putAll(badgeIconMap())
        }

        val relationMap = queryTemplateList(listResourceIds)

        val categoryNameList = ArrayList<BeanResourceRelationTemplateInfo>()
        var beanTemplateInfoDBM: BeanTemplateInfoDBM? = null

        var lastCloseTime: String?
        var badge: Int?
        val distinctEventIds = LinkedHashMap<String, String>()
        // distinctEventIds acts as an ordered set: a resource id already seen on this page is
        // skipped, so the first occurrence wins. For example, 40 rows containing 3 repeated ids
        // give 37 items, and the next key then advances by 37. Only repeats within one page are
        // removed.
        list.forEach { itElement ->
            beanTemplateInfoDBM = if (relationMap.containsKey(itElement.id)) {
                relationMap[itElement.id]
            } else {
                null
            }
            lastCloseTime = null
            badge = null
            if (itElement.subType != null) {
                lastCloseTime = badgeHashMap[itElement.subType]?.first
                badge = badgeHashMap[itElement.subType]?.second
            }
            if (!distinctEventIds.containsKey(itElement.id)){
                distinctEventIds[itElement.id] = itElement.id
                // Wallpaper items leave isFromCategory unset, unlike the All and category loaders.
                categoryNameList.add(
                    BeanResourceRelationTemplateInfo(
                        beanTemplateInfoDBM1 = beanTemplateInfoDBM,
                        beanResourceInfoDBM = itElement,
                        badgeCloseTime = lastCloseTime,
                        badgeColor = badge
                    )
                )
            }
        }

        return if (categoryNameList.isNotEmpty()) categoryNameList else null
    }

    private suspend fun queryCollectId(): List<String> {
        val collectIds = arrayListOf<String>()
        // Collections are the categories of type COLLECTION with collection type collectEvents,
        // the same query that badgeIconMap runs. A null result gives an empty list.
        val collectData = V25DBDataManager.INSTANCE.v25DaoCategory().queryCategoryByTypeAndCollectionType(
            typeName = "COLLECTION",
            collectType = "collectEvents"
        )
        if (null != collectData) {
            collectData.forEach {
                collectIds.add(it.id)
            }
        }
        return collectIds
    }

    private suspend fun v25LoadLibraryItemByCollect(page: Int): List<BeanResourceRelationTemplateInfo>? {
        // Ids are loaded once per instance, and later pages reuse them.
        if (collectIdList.isEmpty()) {
            collectIdList.addAll(queryCollectId())
        }
        if (badgeHashMap.isEmpty()) {
            badgeHashMap.putAll(badgeIconMap())
        }
        // If the DAO returns null here, the page ends as empty before any template lookup.
        val resourceList = V25DBDataManager.INSTANCE.v25DaoResource().queryResourceContentByCategoryIds(
            categoryIds = collectIdList,
            curDay = curDay,
            limit = limit,
            page = page
        ) ?: return null
        val listResourceIds = arrayListOf<String>()
        resourceList.forEach {
            listResourceIds.add(it.id)
        }
        val relationMap = queryTemplateList(listResourceIds)
        val categoryNameList = ArrayList<BeanResourceRelationTemplateInfo>()
        var beanTemplateInfoDBM: BeanTemplateInfoDBM? = null
        var lastCloseTime: String?
        var badge: Int?
        val distinctEventIds = LinkedHashMap<String, String>()
        // Collect rows get the same per-page de-duplication and badge lookup as Wallpaper.
        resourceList.forEach {
            beanTemplateInfoDBM = if (relationMap.containsKey(it.id)) {
                relationMap[it.id]
            } else {
                null
            }
            lastCloseTime = null
            badge = null
            if (it.subType != null) {
                lastCloseTime = badgeHashMap[it.subType]?.first
                badge = badgeHashMap[it.subType]?.second
            }
            if (!distinctEventIds.containsKey(it.id)){
                distinctEventIds[it.id] = it.id
                categoryNameList.add(
                    BeanResourceRelationTemplateInfo(
                        beanTemplateInfoDBM1 = beanTemplateInfoDBM,
                        beanResourceInfoDBM = it,
                        badgeCloseTime = lastCloseTime,
                        badgeColor = badge
                    )
                )
            }
        }

        return if (categoryNameList.isNotEmpty()) categoryNameList else null
    }

    /**
     * 加载Guess分类的作品
     */
    private suspend fun v25LoadLibraryItemByMystery(page: Int): List<BeanResourceRelationTemplateInfo>? {
        val packageResourceIds = arrayListOf<String>()
        // Guess items never read badgeHashMap, so they carry no badge icon or color, and
        // isFromCategory is left unset.
        val list = V25DBDataManager.INSTANCE.v25DaoResource().queryResourceContentsListByIsGuess(
            curDay = timeStampToDateLastTime(System.currentTimeMillis()),
            limit = limit,
            page = page
        )
        list.forEach {
            packageResourceIds.add(it.id)
        }

        val relationMap = queryTemplateList(packageResourceIds)
        val categoryNameList = ArrayList<BeanResourceRelationTemplateInfo>()
        var beanTemplateInfoDBM: BeanTemplateInfoDBM? = null

        val distinctEventIds = LinkedHashMap<String, String>()
        list.forEach {
            beanTemplateInfoDBM = if (relationMap.containsKey(it.id)) {
                relationMap[it.id]
            } else {
                null
            }
            if (!distinctEventIds.containsKey(it.id)){
                distinctEventIds[it.id] = it.id
                categoryNameList.add(
                    BeanResourceRelationTemplateInfo(
                        beanTemplateInfoDBM1 = beanTemplateInfoDBM,
                        beanResourceInfoDBM = it
                    )
                )
            }
        }
        return if (categoryNameList.isNotEmpty()) categoryNameList else null
    }

    /**
     * 根据资源id列表查询模板信息，按packageResourceId建立映射
     */
    private suspend fun queryTemplateList(listResourceIds: List<String>): Map<String, BeanTemplateInfoDBM> {

        // key: package_resource_id
        val result = LinkedHashMap<String, BeanTemplateInfoDBM>()

        // Up to 999 ids go into a single query, and larger lists are split into chunks of 500. For
        // example, 1200 ids give queries of 500, 500 and 200, all merged into one map. If two
        // templates share a packageResourceId, the one read later replaces the earlier one.
        if (listResourceIds.size <= 999) {
            // Templates are filtered by the SPFAppInfo.userId value read at load time, so the
            // result depends on that stored user.
            val list = DBUserManager.INSTANCE.daoTemplate().queryTemplateInfoByPackageResourceIds(
                userId = SPFAppInfo.userId, listResId = listResourceIds
            )
            // A null DAO result adds nothing for this batch.
            list?.forEach {
                result[it.packageResourceId] = it
            }
        } else {
            // 数量过多时按每批500个分批查询
            val newList = listResourceIds.chunked(500)
            newList.forEach { newListChild ->
                val list = DBUserManager.INSTANCE.daoTemplate().queryTemplateInfoByPackageResourceIds(
                    userId = SPFAppInfo.userId, listResId = newListChild
                )
                list?.forEach {
                    result[it.packageResourceId] = it
                }
            }
        }

        return result
    }

    /**
     * 查询收藏活动分类，生成 分类id -> (图标, 颜色) 映射
     */
    private suspend fun badgeIconMap(): Map<String, Pair<String?, Int?>> {
        val mapTimeColor = hashMapOf<String, Pair<String?, Int?>>()

        // Keys are category ids, which the loaders match against each resource's subType.
        val list = V25DBDataManager.INSTANCE.v25DaoCategory().queryCategoryByTypeAndCollectionType(
            "COLLECTION", "collectEvents"
        )
        if (null != list) {
            list.forEach {

                var color: Int? = null
                // A null or empty colorcode leaves color null. A string that Color.parseColor
                // rejects throws IllegalArgumentException, which is swallowed and also leaves
                // null. For example, "#FF0000" parses to the ARGB int 0xFFFF0000.
                try {
                    it.colorcode?.let { colorStr ->
                        if (colorStr.isNotEmpty()) {
                            color = Color.parseColor(colorStr)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                }

                // The icon is stored even when the color is null or failed to parse.
                mapTimeColor[it.id] = Pair(it.icon, color)
            }
        }

        return mapTimeColor
    }
}
