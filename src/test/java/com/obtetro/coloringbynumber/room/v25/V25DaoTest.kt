package com.obtetro.coloringbynumber.room.v25

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.obtetro.coloringbynumber.bean.v25.V25BannerInfoBean
import com.obtetro.coloringbynumber.bean.v25.V25BeanBusinessPackageDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanContentSnapshotDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class V25DaoTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), V25DBDataManager::class.java)
        .allowMainThreadQueries().build()

    private val today = "2026-05-10 23:59:59"

    private fun resource(id: String, date: String, categoryIds: String = "c1", subType: String? = null, code: String = "pic$id",
                         isGuess: Int = 0, isCalendar: Int = 0, newuser: Int = 0, height: Float = 200f) =
        V25BeanResourceContentsDBM(id = id, status = "1", deleted = 0, businessPackageId = "p1", categoryIds = categoryIds,
            subType = subType, activeDate = date, showAndroidVersion = "1.0.0", isGuess = isGuess, isCalendar = isCalendar,
            isNew = 1, newuser = newuser, interfaceVersion = 3, sequence = id.length,
            contentSnapshot = V25BeanContentSnapshotDBM(code = code, resource = "http://h/$code.zip", resourceWidth = 200f, resourceHeight = height))

    @After
    fun close() = db.close()

    /** Library, category and collection pages read released pictures page by page. */
    @Test
    fun resourcesArePagedAndFiltered() = runBlocking {
        val dao = db.v25DaoResource()
        dao.insertResourceContentsList(listOf(
            resource("1", "2026-05-01 08:00:00"), resource("2", "2026-05-02 08:00:00", "c1,c2"),
            resource("3", "2026-05-03 08:00:00", "c2", subType = "g1"), resource("4", "2026-05-04 08:00:00", isGuess = 1, height = 300f),
            resource("5", "2026-05-11 08:00:00")))
        // written again by the next sync: replaced, not doubled
        dao.insertResourceContentsList(listOf(resource("1", "2026-05-01 08:00:00", "c1,c3")))

        val first = dao.queryContentDBMByCategoryId("c1", today, limit = 2, page = 0).map { it.id }
        val next = dao.queryContentDBMByCategoryId("c1", today, limit = 2, page = 2).map { it.id }
        assertEquals(listOf("4", "2"), first)
        assertEquals(listOf("1"), next)
        assertEquals(listOf("1"), dao.queryContentDBMByCategoryId("c3", today, limit = 40, page = 0).map { it.id })
        assertEquals(listOf("4", "3", "2", "1"), dao.queryBusinessPackageAllCategoryList(curDay = today, excludeIds = emptyList(), limit = 40, page = 0).map { it.id })
        assertEquals(listOf("3"), dao.queryResourceContentByCategoryIds(listOf("g1"), today, limit = 40, page = 0).map { it.id })
        assertEquals(listOf("4"), dao.queryResourceContentsListByIsGuess(today, limit = 40, page = 0).map { it.id })
        assertEquals(listOf("3", "2"), dao.queryResourceContentsByCategoryIds("c2").map { it.id }.sorted().reversed())
        assertEquals("pic2", dao.synQueryV25ResourceContentsBeanById("2")?.contentSnapshot?.code)
        assertNull(dao.queryV25ResourceContentById("9"))

        dao.deleteResourceContentList(listOf(resource("2", "")))
        assertEquals(listOf("1", "3"), dao.queryResourceContentByResourceIdsOnline(listOf("1", "2", "3")).map { it.id }.sorted())
    }

    /** The daily tab lists calendar pictures up to today, newest first; the library banner shows today's one. */
    @Test
    fun calendarAndNewUserQueries() = runBlocking {
        val dao = db.v25DaoResource()
        dao.insertResourceContentsList(listOf(
            resource("1", "2026-05-09 08:00:00", isCalendar = 1), resource("2", "2026-05-10 08:00:00", isCalendar = 1, newuser = 1),
            resource("3", "2026-05-11 08:00:00", isCalendar = 1), resource("4", "2026-05-10 09:00:00", newuser = 1)))

        assertEquals(listOf("2", "1"), dao.queryResourceContentAllCalendar(date = today).map { it.id })
        assertEquals(listOf("1", "2"), dao.queryResourceContentAllCalendar2(endTime = today).map { it.id })
        assertEquals("2", dao.queryResourceContentByCalendar(date = today)?.id)
        assertNull(dao.queryResourceContentByCalendar(date = "2026-05-12 23:59:59"))
        assertEquals(listOf("2", "4"), dao.queryBusinessContentNewUserInfoList(listOf("pic2", "pic4", "pic1")).map { it.id }.sorted())
    }

    @Test
    fun categoriesByTypeAndCollectionWithResources() = runBlocking {
        val dao = db.v25DaoCategory()
        dao.insertCategoryList(listOf(
            V25BeanCategoryDBM(id = "c2", type = "NORMAL", sequence = 2, defaultText = "Flowers", isBought = true),
            V25BeanCategoryDBM(id = "c1", type = "NORMAL", sequence = 1, defaultText = "Animals"),
            V25BeanCategoryDBM(id = "g1", type = "COLLECTION", subType = "collectEvents", startDateTimeStamp = 5),
            V25BeanCategoryDBM(id = "a1", type = "SELECT", name = "Curated Album", startDateTimeStamp = 100),
            V25BeanCategoryDBM(id = "a2", type = "SELECT", name = "Curated Album", startDateTimeStamp = 200),
            V25BeanCategoryDBM(id = "a3", type = "SELECT", name = "Curated Album", startDateTimeStamp = 300)))
        db.v25DaoResource().insertResourceContentsList(listOf(resource("1", "2026-05-01", subType = "g1"), resource("2", "2026-05-01")))

        assertEquals(listOf("c1", "c2"), dao.queryCategoryListBySingleTypeSort("NORMAL")!!.map { it.id })
        assertEquals(true, dao.querySynCategoryBeanById("c2")?.isBought)
        assertEquals(listOf("g1"), dao.queryCategoryByTypeAndCollectionType("COLLECTION", "collectEvents")!!.map { it.id })
        assertEquals("a2", dao.queryCuratedAlbumLastCategory("SELECT", "Curated Album", curTime = 250)?.id)
        val relation = dao.synQueryRelationByCategoryTypeById("COLLECTION", "collectEvents", "g1")!!
        assertEquals(listOf("1"), relation.v25BeanResourceList!!.map { it.id })

        dao.deleteCategoryList(listOf(V25BeanCategoryDBM(id = "c2")))
        assertEquals(listOf("c1"), dao.queryCategoryListBySingleTypeSort("NORMAL")!!.map { it.id })
    }

    @Test
    fun bannersAndPackageRelation() = runBlocking {
        db.v25DaoBanner().insertBannerInfoList(listOf(
            V25BannerInfoBean(id = "b1", showVersion = "1.0.0", locationCode = "home_banner", interfaceVersion = 3),
            V25BannerInfoBean(id = "b2", showVersion = "1.0.0", locationCode = "home_banner", interfaceVersion = 3, deleted = 1),
            V25BannerInfoBean(id = "b3", showVersion = "2.0.0", locationCode = "home_banner", interfaceVersion = 3)))
        assertEquals(listOf("b1"), db.v25DaoBanner().queryHomeBannerList(appVersion = "1.0.0", loadTime = 10, moduleDes = "home_banner").map { it.id })

        db.v25DaoBusiness().insertBusinessPackageList(mutableListOf(V25BeanBusinessPackageDBM(id = "p1", deleted = 0, status = "1", interfaceVersion = 3)))
        db.v25DaoResource().insertResourceContentsList(listOf(resource("1", "2026-05-01"), resource("2", "2026-05-01")))
        val relation = db.v25DaoBusiness().queryBusinessPackageListContainResourcesById("p1", 3)!!
        assertEquals(listOf("1", "2"), relation.v25BeanResourceContentList!!.map { it.id }.sorted())
    }
}
