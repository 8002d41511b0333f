package com.obtetro.coloringbynumber.activity

import android.Manifest
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.ActivityEditPathBinding
import com.calvofen.by.number.paint.ly.pixel.art.databinding.LayoutReadFileStateBinding
import com.obtetro.coloringbynumber.adManager.AdsActivityManager
import com.obtetro.coloringbynumber.adv.AdvLoadingDialogFragment
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.component.RewardCategory
import com.obtetro.coloringbynumber.pop.PopupWindowDownloadPic
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.ShareUtils
import com.obtetro.coloringbynumber.tools.TDEventUtils
import com.obtetro.coloringbynumber.tools.setVisible
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ColoringActivity : AbsAdvRelatedActivity(), View.OnClickListener {

    var mBinding: ActivityEditBinding? = null
        private set

    var mPathBinding: ActivityEditPathBinding? = null
        private set
    var mPopupDownload: PopupWindowDownloadPic? = null
        private set
    private var mIsSaveSuccess = false
    var isCalendar = false
        private set
    private var mLayoutReadFileStateBinding: LayoutReadFileStateBinding? = null
    var mRelationBean: BeanResourceRelationTemplateInfo? = null
        private set
    lateinit var mRewardCategory: RewardCategory
    private var fileNameStrings = arrayListOf<String>()
    private var fileMimeString = arrayListOf<String>()
    private val mPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    fun showRewardVideo(scenes: String, isPassive: Boolean = false) {
        AdsActivityManager.showRewardAds(
            scenes,
            isPassive,
            rewardCloseCallback(isPassive = isPassive, activity = this@ColoringActivity),
            {
                // A show result other than 1 opens the loading dialog for the same scene, which
                // can retry the ad.
                if (it != 1) {
                    showRewardAdvLoadingDialog(supportFragmentManager, scenes)
                }
            },
            { isReward ->
                LogInfoUtils.d("tag_app_ads", "reward showRewardVideo onRewardClose")
                if (isReward) {
                    // The reward is applied according to mRewardCategory, which must be set before
                    // the ad is shown or this access throws.
                    when (mRewardCategory) {
                        RewardCategory.EDIT_COLOR_HINT_TOP -> {
                            SPFAppInfo.mPaintColorHintCount += 1
                            showPropsAddAnim(1, mRewardCategory)
                        }

                        RewardCategory.EDIT_COLOR_AUTO_TOP -> {
                            SPFAppInfo.mPaintColorAutoCount += 1
                            showPropsAddAnim(1, mRewardCategory)
                        }

                        RewardCategory.EDIT_COLOR_PROP_GIFT -> propGiftStartClaimAnim()
                        RewardCategory.EDIT_COLOR_HINT_RIGHT -> {
                            // The right-side hint reward grants two hints, while the top hint and
                            // auto rewards grant one each; the animation count matches the amount
                            // added.
                            SPFAppInfo.mPaintColorHintCount += 2
                            showPropsAddAnim(2, mRewardCategory)
                        }
                        //移出水印
                        RewardCategory.WATER_MARK -> {
                            dispatchSubStatusChange(true)
                            mPathBinding?.editPathWaterMaskIcon?.visibility = View.GONE
                            mPathBinding?.editPathWaterMaskCloseIcon?.visibility = View.GONE
                            // The calendar watermark stays INVISIBLE only while the main watermark
                            // icon is still visible, so it keeps its space in the layout;
                            // otherwise it is removed with GONE.
                            if (isCalendar) {
                                mPathBinding?.ivCalendarWatermark?.visibility =
                                    if (mPathBinding != null && mPathBinding!!.editPathWaterMaskIcon.isVisible)
                                        View.INVISIBLE
                                    else
                                        View.GONE
                            }
                            // The flag is set on the in-memory template at once so the current
                            // screen reflects it, and the stored template is updated off the main
                            // thread.
                            mRelationBean?.beanTemplateInfo?.let { beanTemplateInfo ->
                                beanTemplateInfo.removeWaterMark = true
                                lifecycleScope.launch(Dispatchers.IO) {
                                    removeWaterMarkTemplate(beanTemplateInfo)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            })
    }

    //奖励广告loading弹窗
    private fun showRewardAdvLoadingDialog(fm: FragmentManager, scenes: String) {
        val fragment = AdvLoadingDialogFragment.getInstance(scenes = scenes)
        fragment.setOnAdvLoadingListener { isClick, isReward, scenes ->
            if (isClick) {
                // Clicking in the loading dialog shows the ad again as a passive request for the
                // scene it reports.
                showRewardVideo(scenes, true)
            } else {
                // When the dialog is not clicked, only the "hint_1" and "watermark" scenes are
                // logged.
                if (scenes == "hint_1" || scenes == "watermark") {
                    TDEventUtils.logRewardLocationEvent(scenes)
                }
            }
        }
        fragment.show(fm, "AdvLoadingDialogFragment")
    }

    // （第一次）安装后提示读取文件信息弹窗
    private fun initFirstPermissionInfo() {
        // The flag is cleared after the first display, so the read-file notice appears at most
        // once across launches.
        if (SPFAppInfo.showReadFileStateDialog) {
            mLayoutReadFileStateBinding = mBinding?.vsReadFileState?.inflate()?.let { layout ->
                LayoutReadFileStateBinding.bind(layout)
            }
            mLayoutReadFileStateBinding?.clReadFileState?.setVisible(true)
            SPFAppInfo.showReadFileStateDialog = false
        }
    }

    //检测权限
    private fun checkUserPermission(success: () -> Unit) {
        // If write permission is already granted, success runs at once; otherwise permission is
        // requested and success is not called here, because the launcher callback is empty.
        if (checkWritePermission()) {
            success()
        } else {
            // From Android 13 (TIRAMISU), access to shared images is requested with
            // READ_MEDIA_IMAGES instead of the external-storage read and write permissions.
            val permissionS = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            initFirstPermissionInfo()
            mPermissionLauncher.launch(permissionS)
        }
    }

    protected suspend fun saveTemplatePic(saveSuccess: suspend () -> Unit) {
        // Both lists are cleared first so each save reports only the current picture; without
        // this, paths from earlier saves would be scanned again.
        fileNameStrings.clear()
        fileMimeString.clear()
        dispatchSaveTemplatePic {
            mIsSaveSuccess = it
            val photoSavePath = ShareUtils.getPhotoSavePathNew(this, "$mSvgName.jpg")
            val files = File(photoSavePath)
            // The photo path is recorded even when saving failed, and the MIME list is kept the
            // same length as the path list.
            fileNameStrings.add(files.absolutePath)
            fileMimeString.add("image/*")

            // Only a successful save pushes the progress to 100, scans the file into the album and
            // runs the caller's callback; a failure shows the error state and a toast instead.
            if (mIsSaveSuccess) {
                mPopupDownload?.settingDownloadPicProgress(100)
                scanFileToAlbum()
                saveSuccess()
            } else {
                mPopupDownload?.downloadPicError()
                Toast.makeText(this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showDownloadPop(
        titleName: String,
        savePicture: (paths: String) -> Unit,
        saveVideoInfo: (paths: String) -> Unit
    ) {
        // A single popup is created lazily and reused, so later downloads only update its title.
        if (mPopupDownload == null) {
            mPopupDownload = PopupWindowDownloadPic(this)
        }
        mPopupDownload?.settingTitleName(titleName)
        lifecycleScope.launch(Dispatchers.IO) {
            val videoSavePath = ShareUtils.getVideoSavePathNew(this@ColoringActivity, "$mSvgName.mp4")
            val videoFile = File(videoSavePath)
            val photoSavePath = ShareUtils.getPhotoSavePathNew(this@ColoringActivity, "$mSvgName.jpg")
            val files = File(photoSavePath)
            // File paths are resolved on the IO dispatcher, but saving touches the activity and
            // the popup, so it is switched back to the main thread.
            withContext(Dispatchers.Main) {
                saveDownloadFiles(this@ColoringActivity, savePicture, files, saveVideoInfo, videoFile)
            }
            // The existence checks run after saveDownloadFiles returns on the main thread, so they
            // see whatever files that call produced before the popup state is refreshed.
            val isSaveImage = files.exists()
            val isSaveVideo = videoFile.exists()
            withContext(Dispatchers.Main) {
                refreshDownloadState(this@ColoringActivity, isSaveImage, isSaveVideo)
            }
        }
    }
}
