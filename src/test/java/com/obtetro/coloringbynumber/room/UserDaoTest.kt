package com.obtetro.coloringbynumber.room

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.GoodsBoughtBean
import com.obtetro.coloringbynumber.bean.HobbyCollectedBean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DBUserManager::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** The painting screens save progress per resource and read it back when the picture reopens. */
    @Test
    fun templateProgressIsSavedAndReplaced() {
        val dao = db.daoTemplate()
        val template = BeanTemplateInfoDBM("0", "r1", "p1", "pic001", isPainted = BeanTemplateInfoDBM.COLORING_IN_PROGRESS,
            paintProgress = 0.4f, paintPathJson = "[1,2]", isApplyToAllMaterial = true, updateTime = 5L)
        dao.synInsertTemplateInfo(template)
        dao.synInsertTemplateInfo(template.copy(paintProgress = 0.8f, updateTime = 9L))

        val stored = dao.synQueryTemplateInfoByUserIdAndResourceId("0", "r1")!!
        assertEquals(0.8f, stored.paintProgress)
        assertEquals("[1,2]", stored.paintPathJson)
        assertTrue(stored.isApplyToAllMaterial)
        assertEquals(3, stored.interfaceVersion)
        assertEquals(1, runBlocking { dao.queryTemplateListByUserId("0") }.size)
        assertNull(dao.synQueryTemplateInfoByUserIdAndResourceId("0", "r2"))

        runBlocking { dao.deleteTemplateListByResourceId(listOf("r1")) }
        assertNull(dao.queryTemplateDetail("0", "r1"))
    }

    @Test
    fun likeAndUnlikeAreCounted() = runBlocking {
        val dao = db.daoTemplate()
        dao.insertSingleTemplateInfo(BeanTemplateInfoDBM(packageResourceId = "r1", like = 1))
        dao.insertSingleTemplateInfo(BeanTemplateInfoDBM(packageResourceId = "r2", like = 1, resourceCode = "pic002",
            isPainted = BeanTemplateInfoDBM.COLORING_FINISH))
        assertEquals(2, dao.queryTemplateByLikeCount())

        dao.insertSingleTemplateInfo(BeanTemplateInfoDBM(packageResourceId = "r1", like = 0))
        assertEquals(1, dao.queryTemplateByLikeCount())
        assertEquals(listOf("r2"), dao.queryTemplateIsPainted(resourceCodes = listOf("pic002", "pic001")).map { it.packageResourceId })
        assertEquals(listOf("r2"), dao.queryTemplateInfoByPackageResourceIds("0", listOf("r2", "r9")).map { it.packageResourceId })
    }

    @Test
    fun hobbyCollectedAndReceived() {
        val dao = db.hobbyCollectedDao()
        dao.insertHobbyCollection(listOf(
            HobbyCollectedBean(categoryId = "c1", categoryName = "Garden", templateTotalNum = 2, alreadyCollectionPicIdJson = "{}"),
            HobbyCollectedBean(categoryId = "c2", categoryName = "Sea", templateTotalNum = 3)
        ))
        assertEquals(emptyList<HobbyCollectedBean>(), dao.queryReceivedHobbyCollected())

        val garden = dao.queryHobbyCollected("Garden")!!
        garden.isReceived = true
        garden.receivedTime = 7L
        runBlocking { dao.updateHobbyCollectionList(listOf(garden)) }

        val received = dao.queryReceivedHobbyCollected()
        assertEquals(listOf("c1"), received.map { it.categoryId })
        assertEquals(7L, received[0].receivedTime)
        assertEquals("{}", received[0].alreadyCollectionPicIdJson)
        assertEquals(2, runBlocking { dao.queryHobbyCollectedByUserId() }.size)
    }

    @Test
    fun goodsBoughtAreStoredPerLink() {
        val dao = db.goodsBoughtDao()
        dao.insertGoodsBought(GoodsBoughtBean("com.paint.ly.colorbynumber.hint", 3))
        dao.insertGoodsBought(GoodsBoughtBean("com.paint.ly.colorbynumber.hint", 2))
        dao.insertGoodsBought(GoodsBoughtBean("pack", 1, goodsLinkInfo = "c_paid"))

        assertEquals(2, dao.queryGoodsBought("com.paint.ly.colorbynumber.hint", "com.paint.ly.colorbynumber.hint", "0")?.goodsNum)
        assertEquals(2, runBlocking { dao.queryAllBoughtGoods() }?.size)
    }
}
