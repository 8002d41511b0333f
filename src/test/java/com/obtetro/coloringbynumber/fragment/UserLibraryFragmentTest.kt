package com.obtetro.coloringbynumber.fragment

import example.studio.host.ContentServerRule
import org.junit.ClassRule
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.activity.SvgColorActivity
import com.obtetro.coloringbynumber.activity.TemplateActivity
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.TabSelectedEvent
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.dialog.OperateDialog
import com.obtetro.coloringbynumber.dialog.TemplateDialog
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.fragment.library.PaintLibraryFragment
import com.obtetro.coloringbynumber.fragment.library.PaintLibraryItemFragment
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.pop.SettingPopup
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.dao.DaoTemplateInfo
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.qq.tools.constant.CommonConstants
import example.studio.content.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The Mine tab as the home screen hosts it, over works put in the user database: its three lists,
 * the preview sheet's delete, restart, save, share and watermark, and the settings popup's hide-finished switch.
 */
@RunWith(RobolectricTestRunner::class)
class UserLibraryFragmentTest {

    companion object {
        @ClassRule @JvmField
        val content = ContentServerRule()
    }

    /** The user database, off the main thread as Room wants. */
    private fun <T> dao(query: suspend DaoTemplateInfo.() -> T) = runBlocking(Dispatchers.IO) { DBUserManager.INSTANCE.daoTemplate().query() }
    private lateinit var home: TemplateActivity

    /** Lets the main looper run until [done] holds (Room and the view models work off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertTrue(done())
    }

    private fun work(id: String, code: String, isPainted: Int, like: Int = 0) = BeanTemplateInfoDBM(
        packageResourceId = id, resourceCode = code, isPainted = isPainted, like = like,
        paintProgress = if (isPainted == BeanTemplateInfoDBM.COLORING_FINISH) 1f else 0.4f
    )

    /** Puts [works] in the user database and opens home on the Mine tab. */
    private fun openMine(vararg works: BeanTemplateInfoDBM): UserLibraryFragment {
        SPFAppInfo.userAgreePrivacy = true
        waitFor { V25ServerManager.loadSuccess }
        dao {
            deleteTemplateListByResourceId((1..9).map { "r$it" })
            works.forEach { insertSingleTemplateInfo(it) }
        }
        home = Robolectric.buildActivity(TemplateActivity::class.java).setup().get()
        home.onSelectedTabIndex(TabSelectedEvent(2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return home.supportFragmentManager.fragments.filterIsInstance<UserLibraryFragment>().single()
    }

    private inline fun <reified T : Fragment> UserLibraryFragment.page(): T =
        childFragmentManager.fragments.filterIsInstance<T>().single()

    @Suppress("UNCHECKED_CAST")
    private fun Fragment.adapter(list: Int) =
        requireView().findViewById<RecyclerView>(list).adapter as BaseQuickAdapter<BeanResourceRelationTemplateInfo, *>

    private fun Fragment.codes(list: Int = R.id.user_work_rv) = adapter(list).data.map { it.itemCode() }

    /** Taps [code] in the list and returns the preview sheet it opened. */
    private fun Fragment.open(code: String): TemplateDialog {
        Thread.sleep(600) // taps closer than 500 ms are dropped as double clicks
        val adapter = adapter(R.id.user_work_rv)
        val position = adapter.data.indexOfFirst { it.itemCode() == code }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, requireView(), position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return childFragmentManager.fragments.filterIsInstance<TemplateDialog>().single()
    }

    /** Confirms the OperateDialog that [icon] on the sheet opens. */
    private fun TemplateDialog.confirm(icon: View) {
        icon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(600)
        val operate = childFragmentManager.fragments.filterIsInstance<OperateDialog>().single()
        operate.dialog!!.findViewById<View>(R.id.dialogOperateOkBtn).performClick()
    }

    @Test
    fun worksShowInUnfinishedFinishedAndFavourites() {
        val mine = openMine(
            work("r1", "pic001", BeanTemplateInfoDBM.COLORING_IN_PROGRESS),
            work("r3", "pic003", BeanTemplateInfoDBM.COLORING_FINISH),
            work("r6", "pic006", BeanTemplateInfoDBM.COLORING_NOT_STARTED, like = 1)
        )
        val unfinished = mine.page<UserWorkIncompleteFragment>()
        val finished = mine.page<UserWorkCompleteFragment>()
        val favourites = mine.page<UserLikeFragment>()
        waitFor { unfinished.codes().isNotEmpty() && finished.codes().isNotEmpty() && favourites.codes(R.id.rvLike).isNotEmpty() }

        assertEquals(listOf("pic001"), unfinished.codes())
        assertEquals(listOf("pic003"), finished.codes())
        assertEquals(listOf("pic006"), favourites.codes(R.id.rvLike))
    }

    @Test
    fun continueOnAnUnfinishedWorkStartsItsPaintingScreen() {
        val unfinished = openMine(work("r1", "pic001", BeanTemplateInfoDBM.COLORING_IN_PROGRESS)).page<UserWorkIncompleteFragment>()
        waitFor { unfinished.codes().isNotEmpty() }
        val sheet = unfinished.open("pic001")
        Thread.sleep(600)
        sheet.mBinding!!.dialogTemplateContinueTv.performClick()
        assertEquals(SvgColorActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun aPaintedWorksCardLoadsTheUsersProgressPicture() {
        val progress = File(SvgFileInfo.svgPaintProgressFile("pic001", 3))
        File(ContentServer.defaultDataDir(), "files/thumb/icon.png").copyTo(progress, overwrite = true)
        val unfinished = openMine(
            work("r1", "pic001", BeanTemplateInfoDBM.COLORING_IN_PROGRESS).copy(paintProgressBitmapFilePath = progress.path)
        ).page<UserWorkIncompleteFragment>()
        val list = unfinished.requireView().findViewById<RecyclerView>(R.id.user_work_rv)
        val load = { list.getChildAt(0)?.findViewById<ImageView>(R.id.ivCover)?.getTag(R.id.glide_custom_view_target_tag) as? Request }
        waitFor { load()?.let { it.isComplete && "model=${progress.path}," in it.toString() } == true }
    }

    @Test
    fun deleteRemovesTheWorkAndItsFilesAndRestartResetsItsProgress() {
        val progressFile = File(App.mInstance.filesDir, "pic001.json").apply { writeText("[]") }
        val finishFile = File(App.mInstance.filesDir, "pic003.png").apply { writeText("png") }
        val svgProgress = File(runBlocking { SvgFileInfo.svgPaintProgressFile("pic001", 3) }).apply { writeText("png") }
        val mine = openMine(
            work("r1", "pic001", BeanTemplateInfoDBM.COLORING_IN_PROGRESS).copy(paintProgressJsonFilePath = progressFile.path),
            work("r3", "pic003", BeanTemplateInfoDBM.COLORING_FINISH).copy(paintedFinishFilePath = finishFile.path)
        )
        val unfinished = mine.page<UserWorkIncompleteFragment>()
        val finished = mine.page<UserWorkCompleteFragment>()
        waitFor { unfinished.codes().isNotEmpty() && finished.codes().isNotEmpty() }

        unfinished.open("pic001").run { confirm(mBinding!!.dialogTemplateDeleteIcon) }
        waitFor { unfinished.codes().isEmpty() }
        assertFalse(progressFile.exists())
        assertFalse(svgProgress.exists())
        assertEquals(BeanTemplateInfoDBM.COLORING_NOT_STARTED, dao { queryTemplateDetail("0", "r1") }!!.isPainted)

        finished.open("pic003").run { confirm(mBinding!!.dialogTemplateRefreshIcon) }
        waitFor { finished.codes().isEmpty() }
        assertFalse(finishFile.exists())
        assertEquals(0f, dao { queryTemplateDetail("0", "r3") }!!.paintProgress)
    }

    /** Opens the sheet of the finished picture pic001 (drawn from the stand-in's house SVG) once it has loaded. */
    private fun openFinishedPicture(): TemplateDialog {
        val svg = File(runBlocking { SvgFileInfo.svgPath("pic001", 3) })
        File(ContentServer.defaultDataDir(), "files/svg-house/house.svg").copyTo(svg, overwrite = true)
        shadowOf(App.mInstance).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val finished = openMine(work("r1", "pic001", BeanTemplateInfoDBM.COLORING_FINISH)).page<UserWorkCompleteFragment>()
        waitFor { finished.codes().isNotEmpty() }
        return finished.open("pic001").also { sheet -> waitFor { sheet.loadSuccess } }
    }

    @Test
    fun saveWritesThePictureAndSaysSaved() {
        val sheet = openFinishedPicture()
        sheet.mBinding!!.dialogTemplateSaveBtn.performClick()
        waitFor { sheet.mPopupDownload?.isShowing == true }
        sheet.mPopupDownload!!.contentView.findViewById<View>(R.id.download_pic_progress_bar).performClick()

        val picture = File(ShareUtils.getPhotoSavePathNew(home, "pic001.jpg"))
        waitFor { picture.length() > 0 && ShadowToast.getTextOfLatestToast() == "Saved" }
    }

    @Test
    fun shareSavesThePictureAndHandsItToAShareChooser() {
        val sheet = openFinishedPicture()
        sheet.mBinding!!.dialogTemplateShareBtn.performClick()
        waitFor { sheet.mPopupDownload?.isShowing == true }
        sheet.mPopupDownload!!.contentView.findViewById<View>(R.id.download_pic_progress_bar).performClick()
        waitFor { shadowOf(home).peekNextStartedActivity() != null }

        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val picture = File(ShareUtils.getPhotoSavePathNew(home, "pic001.jpg"))
        assertTrue(picture.length() > 0)
        val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(picture.length(), home.contentResolver.openInputStream(stream)!!.use { it.readBytes() }.size.toLong())
    }

    @Test
    fun watermarkStaysUnpaidAndARewardAdRemovesItForGood() {
        SPFAppInfo.abTestRemoveWaterMark = CommonConstants.ABNums.b.toString() // the sheet offers VIP or a video
        var sheet = openFinishedPicture()
        val mark = sheet.mBinding!!.dialogTemplateWaterMaskIcon
        val choose = { option: Int ->
            mark.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        choose(R.id.dialogRemoveVipBg) // the store answers unpaid
        assertFalse(SPFAppInfo.isSubscribed())
        assertEquals(View.VISIBLE, mark.visibility)
        assertFalse(sheet.mBinding!!.dialogTemplateSharePathView.isUserSubscription())

        choose(R.id.dialogRemoveVideoBg) // the reward video plays to its end
        waitFor { mark.visibility != View.VISIBLE && dao { queryTemplateDetail("0", "r1") }!!.removeWaterMark }
        assertTrue(sheet.mBinding!!.dialogTemplateSharePathView.isUserSubscription())

        sheet.mBinding!!.dialogTemplateCloseIcon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet = home.supportFragmentManager.fragments.filterIsInstance<UserLibraryFragment>().single()
            .page<UserWorkCompleteFragment>().open("pic001")
        assertEquals(View.GONE, sheet.mBinding!!.dialogTemplateWaterMaskIcon.visibility)
        assertTrue(sheet.mBinding!!.dialogTemplateSharePathView.isUserSubscription())
    }

    @Test
    fun hideFinishedSwitchHidesFinishedWorksInTheLibrary() {
        val mine = openMine(work("r3", "pic003", BeanTemplateInfoDBM.COLORING_FINISH))
        val library = home.supportFragmentManager.fragments.filterIsInstance<PaintLibraryFragment>().single()
        val tabs = library.mBinding!!.libraryTabLayout.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }
        val flowers = library.mFragmentList[tabs.indexOf("Flowers")] as PaintLibraryItemFragment
        library.mBinding!!.libraryViewPager.setCurrentItem(tabs.indexOf("Flowers"), false)
        val codes = { flowers.mPagingAdapter.snapshot().items.map { it.itemCode() } }
        waitFor { "pic003" in codes() }

        mine.requireView().findViewById<View>(R.id.id_setting_new).performClick()
        val popup = shadowOf(App.mInstance).latestPopupWindow as SettingPopup
        popup.mBinding.settingSwitchIcon.performClick()
        waitFor { SPFAppInfo.hideFinishWorks }
        home.onSelectedTabIndex(TabSelectedEvent(0))
        waitFor { "pic003" !in codes() }
    }
}
