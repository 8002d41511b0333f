package com.obtetro.coloringbynumber.net

import com.base.module.tools.model_base.BaseApp
import com.base.module.tools.model_base.tools.BlockFileInfo
import com.base.module.tools.model_base.tools.FileOpUtils
import android.graphics.Color
import android.os.Looper
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.v25.BeanResourceManager
import com.obtetro.coloringbynumber.bean.v25.V25BeanContentSnapshotDBM
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.tools.MD5Utils
import com.obtetro.coloringbynumber.viewModel.DrawBlockInitViewModel
import com.obtetro.coloringbynumber.viewModel.DrawInitViewModel
import com.tools.color.layout.info.data.ColorInformation
import org.robolectric.Shadows.shadowOf
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import example.studio.content.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The content sync against the stand-in content server in stubs/, serving a copy of the sample
 * content so a test can change it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ContentSyncTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var data: File
    private lateinit var server: ContentServer
    private val v25 get() = V25DBDataManager.INSTANCE

    @Before
    fun startServer() {
        data = folder.newFolder("content")
        ContentServer.defaultDataDir().copyRecursively(data)
        server = ContentServer.start(data, 0)
        System.setProperty(UrlConstant.CONTENT_SERVER_PROPERTY, server.baseUrl())
        runBlocking(Dispatchers.IO) {
            v25.clearAllTables()
            DBUserManager.INSTANCE.clearAllTables()
        }
    }

    @After
    fun stopServer() {
        System.clearProperty(UrlConstant.CONTENT_SERVER_PROPERTY)
        server.stop()
    }

    private fun categoryIds() = runBlocking(Dispatchers.IO) {
        v25.v25DaoCategory().queryOriginCategoryListByType("NORMAL", "COLLECTION")!!.map { it.id }.sorted()
    }

    /** App start: startLoadV25Api fills every V25 table from the content server. */
    @Test
    fun startLoadFillsEveryTable() {
        runBlocking(Dispatchers.IO) { V25ServerManager.startLoadV25Api(this) }

        assertTrue(V25ServerManager.loadSuccess)
        runBlocking(Dispatchers.IO) {
            assertEquals(listOf("c_animals", "c_daily", "c_flowers", "c_garden", "c_paid", "c_places"), categoryIds())
            // categories keep the server order, first shown first (changeSequence descending)
            assertEquals(listOf("c_animals", "c_flowers", "c_places", "c_paid"),
                v25.v25DaoCategory().queryCategoryListBySingleTypeSort("NORMAL")!!.sortedByDescending { it.changeSequence }.map { it.id })
            val garden = v25.v25DaoCategory().querySynCategoryBeanById("c_garden")!!
            assertEquals(7L, Math.round((garden.endDateTimeStamp - garden.startDateTimeStamp) / 86_400_000.0))
            assertEquals(14, v25.v25DaoResource().queryAllResourceContentList().size)
            assertEquals("t004", v25.v25DaoResource().synQueryV25ResourceContentsBeanById("r4")?.contentSnapshot?.code)
            assertEquals("花卉", v25.v25DaoLanguage().queryLanguageSingle("Flowers", "zh")?.value)
            assertEquals(listOf("bn1", "bn2"), v25.v25DaoBanner().queryHomeBannerList("1.0.0", System.currentTimeMillis(), moduleDes = "home_banner").map { it.id }.sorted())
            assertEquals(listOf("p_spring"), v25.v25DaoBusiness().queryAllBusinessPackageList(3).map { it.id })
            assertEquals("Animals,Flowers", V25ServerManager.judgePartsByCategory("c_animals,c_flowers"))
        }
        assertNotEquals(0L, SPFAppInfo.timeStampV25CategoryList)
        assertTrue(SPFAppInfo.showPaintingButton)
        assertEquals("[[\"pic001\",\"pic002\"],[\"pic006\"]]", SPFAppInfo.newUserTemplateInfo)
    }

    /** A later sync sends the stored timestamp and gets only what changed, deletions included. */
    @Test
    fun laterSyncAppliesDeletions() = runBlocking(Dispatchers.IO) {
        v25ResourceContentApi().getOrThrow()
        V25ServerManager.categoryListByNet().getOrThrow()
        DBUserManager.INSTANCE.daoTemplate().synInsertTemplateInfo(BeanTemplateInfoDBM(packageResourceId = "r1"))

        // unchanged server: nothing new comes back, nothing is lost
        assertTrue(V25ServerManager.categoryListByNet().getOrThrow().body()!!.records.data.category!!.isEmpty())
        assertEquals(6, categoryIds().size)

        markDeleted("kkrapi/category.json", "\"id\": \"c_places\"")
        markDeleted("kkrapi/businessContent.json", "\"id\": \"r1\"")
        V25ServerManager.categoryListByNet().getOrThrow()
        v25ResourceContentApi().getOrThrow()

        assertFalse("c_places" in categoryIds())
        assertEquals(null, v25.v25DaoResource().synQueryV25ResourceContentsBeanById("r1"))
        assertEquals(null, DBUserManager.INSTANCE.daoTemplate().synQueryTemplateInfoByUserIdAndResourceId("0", "r1"))
    }

    /** A server answering with another code than 6000, or an HTTP error, leaves the tables as they were. */
    @Test
    fun failingServerKeepsTables() = runBlocking(Dispatchers.IO) {
        V25ServerManager.categoryListByNet().getOrThrow()
        val stamp = SPFAppInfo.timeStampV25CategoryList

        File(data, "kkrapi/category.json").writeText("{ broken")
        File(data, "kkrapi/category.json").setLastModified(System.currentTimeMillis() + 5000)
        assertTrue(V25ServerManager.categoryListByNet().isFailure)
        assertEquals(6, categoryIds().size)
        assertEquals(stamp, SPFAppInfo.timeStampV25CategoryList)

        System.setProperty(UrlConstant.CONTENT_SERVER_PROPERTY, server.baseUrl() + "/missing")
        assertTrue(v25ResourceContentApi().isFailure)
        assertTrue(V25ServerManager.languageV25Api().isFailure)
        assertEquals(0, v25.v25DaoResource().queryAllResourceContentList().size)
        assertEquals(0L, SPFAppInfo.timeStampV25ResourceList)
    }

    /** The block screen downloads the template zip and unzips it where it reads the template files. */
    @Test
    fun templateZipIsDownloadedAndUnzipped() = runBlocking(Dispatchers.IO) {
        val zipPath = BlockFileInfo.downloadZipPath("b005")
        assertEquals(zipPath, V25ServerManager.downloadZipFile(server.baseUrl() + "/files/block-quad.zip", zipPath))
        assertTrue(FileOpUtils.unZipBlockRes(zipPath, "b005", 3))
        for (path in listOf(BlockFileInfo.blockPath("b005", 3), BlockFileInfo.cutPath("b005", 3), BlockFileInfo.maskPath("b005", 3), BlockFileInfo.solidPath("b005", 3))) {
            assertTrue(path, File(path).length() > 0)
        }
        assertEquals(null, V25ServerManager.downloadZipFile(server.baseUrl() + "/files/none.zip", BlockFileInfo.downloadZipPath("none")))
    }

    /** The SVG screen downloads the template zip, unzips it where it reads the SVG, and parses it. */
    @Test
    @Config(application = App::class)
    fun svgTemplateZipIsDownloadedUnzippedAndParsed() {
        val url = server.baseUrl() + "/files/svg-house.zip"
        val resource = V25BeanResourceContentsDBM(id = "r1", contentSnapshot = V25BeanContentSnapshotDBM(code = "pic001", resource = url))
        val template = BeanTemplateInfoDBM(packageResourceId = "r1", resourceCode = "pic001")
        val viewModel = DrawInitViewModel()
        viewModel.requestDownloadAndParseSvg("pic001", BeanResourceManager(resource, true), template)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.mSvgEntityObserver.value == null && viewModel.drawInitErrorObserver.value == null
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(null, viewModel.drawInitErrorObserver.value)
        assertEquals(200, viewModel.mSvgEntityObserver.value!!.width)
        assertTrue(File(runBlocking { SvgFileInfo.svgPath("pic001", 3) }).exists())
        assertEquals(MD5Utils.md5(url), template.resourceMd5)
    }

    /**
     * The block screen's load: the template zip from the content server, block.json parsed into its colours and
     * blocks, the line art rendered from mask.pdf, the template stored; a second load reads the saved progress.
     */
    @Test
    @Config(application = App::class)
    fun blockTemplateIsLoadedFromItsZipThenFromSavedProgress() {
        runBlocking(Dispatchers.IO) { v25ResourceContentApi().getOrThrow() }
        fun load(): List<ColorInformation> {
            val viewModel = DrawBlockInitViewModel()
            viewModel.loadAllData("r5")
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.mLiveDataEditAllData.value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return viewModel.mLiveDataEditAllData.value!!.getOrThrow().first
        }

        val colours = load()
        assertEquals(listOf(Color.parseColor("#FF5A5A"), Color.parseColor("#4A90E2")), colours.map { it.curColorInfo })
        assertEquals(listOf(listOf(1, 4), listOf(2, 3)), colours.map { c -> c.colorBlockList.map { it.colorBlockId } })
        val template = runBlocking(Dispatchers.IO) { DBUserManager.INSTANCE.daoTemplate().synQueryTemplateInfoByUserIdAndResourceId("0", "r5")!! }
        assertTrue(template.blockTemplate)
        assertEquals(100, template.imgWidth)
        assertTrue(File(template.pngLineFilePath!!).exists())

        File(template.blockJsonFilePath!!).delete()
        assertEquals(colours.map { it.curColorInfo }, load().map { it.curColorInfo })
    }

    private fun markDeleted(file: String, row: String) {
        val target = File(data, file)
        val text = target.readText()
        val start = text.indexOf(row)
        val deleted = text.indexOf("\"deleted\": 0", start)
        target.writeText(text.substring(0, deleted) + "\"deleted\": 1" + text.substring(deleted + "\"deleted\": 0".length))
        target.setLastModified(System.currentTimeMillis() + 5000)
    }
}
