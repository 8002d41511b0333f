/*
 * Holds one coloring template's identifiers, paint state, stored color choices, file paths and
 * display data as a mutable data class. Its constructor defaults describe a template that has not
 * been painted. The companion constants give the meaning of the integer state fields. Callers use
 * clearPaintProgress to return a template to the unpainted state. getColorProgress and
 * showAlphaAnim turn the stored fields into values for the UI.
 */
package com.obtetro.coloringbynumber.bean

import android.graphics.PorterDuff
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import kotlin.math.roundToInt

/**
 * 图片相关信息
 */
data class BeanTemplateInfoDBM(

  //注意：此变量在此bean中只是个标识
  //不要去操作此变量
  var userId: String = "0",


  var packageResourceId: String = "",
  var packageId: String = "",

  var resourceCode: String = "",
  //图片的填涂状态
  var isPainted: Int = 0,
  //是否为离线状态
  var isOffline: Int = 1,
  //判断图片的pdf是否被解析成功
  var isSvgDone: Int = 0,
  //填色存储的progress
  var paintProgress: Float = 0F,
  //填色存储的paintPathJson
  var paintPathJson: String? = null,
  //gift中的图片的状态
  var isRewardStatus: Int = 0,
  //最后更新的时间戳
  var updateTime: Long = 0,

  //把自定义的颜色块存进本地,需要存储下的变量
  var blockAboutCustomColor: String? = null,//custom颜色集合
  var blockAboutCustomOriginalColor: String? = null,//originalColor颜色集合
  var colorListAboutCustomColor: String? = null,//custom颜色集合
  var colorListAboutOriginalColor: String? = null,//originalColor颜色集合
  var blockAboutMaterialNameList: String? = null,//materialName颜色集合
  var colorListAboutMaterialNameList: String? = null,//colorListAboutMaterialNameList颜色集合
  //对涂颜色做一些事，比如润色
  var isApplyToAllMaterial: Boolean = false,
  var applyToAllMaterialName: String? = null,
  var applyToAllMaterialMode: Int = PorterDuff.Mode.OVERLAY.ordinal,
  // 未涂过的颜色框变化情况
  var blockUndonePainted: String? = null,
  var blockUndonePaint: String? = null,

  //滑动数字功能的划线记录文件路径
  var swipePointRecordFilePath: String? = null,

  var finishTimes: Int = 0, //图片完成次数
  var isUsedCustomColor: Boolean = false,
  var coverPath: String? = null, //封面图的本地路径
  var removeWaterMark: Boolean = false, //去水印,默认是false

  var resourceMd5: String? = null,
  var animationMd5: String? = null,

  var blockTemplate: Boolean = false, //此图被屏蔽
  var thumbnailUrl: String? = null,

  /**
   * 以下为解析线稿后会存的数据
   */
  var pdfLineFilePath: String? = null, // 线稿pdf文件地址
  var pngLineFilePath: String? = null, // 线稿png文件地址
  var solidFilePath: String? = null, // 实心线稿文件地址
  var clipPngFilePath: String? = null, // 裁剪后的线稿png文件地址
  var blockJsonFilePath: String? = null, // 线稿数据，colorBlockJson文件地址

  /**
   * 以下为拓展数据存储
   */
  var paintProgressJsonFilePath: String? = null, // paintProgress存储的JSon文件路径
  var paintProgressBitmapFilePath: String? = null, // paintProgress存储的bitmap文件路径
  var paintProgressAreaFilePath: String? = null,
  var paintedFinishFilePath: String? = null,

  var allBlockSize: Int = 0,
  var allColorSize: Int = 0,

  var imgWidth: Int = 0,
  var imgHeight: Int = 0,

  //模版的接口版本号
  var interfaceVersion: Int = 0,

  //是否显示ClaimPropGift按钮
  var showClaimPropGift: Boolean = false,

  var changeUpdateTag:Long = 0,

  var like: Int = 0,
  var likeStateTime : Long = 0,

  var slogan:String? = null,

  ) {

  companion object {

    // want to download
    const val SUCCESS_DOWNLOAD = 1

    const val LIKE = 1

    /**
     * Values stored in isPainted. clearPaintProgress writes COLORING_NOT_STARTED.
     */
    const val COLORING_NOT_STARTED = 0
    const val COLORING_IN_PROGRESS = 1
    const val COLORING_FINISH = 2

    //奖励的状态
    const val REWARD_UN_LOCK = 2
    const val REWARD_STATUS_FINISH = 2 // 完成
  }

  // This block runs on every primary-constructor call, including copy(). A template built or
  // copied with interfaceVersion 0 therefore ends up with 3. Setting the property to 0 later does
  // not trigger it.
  init {
    // 接口版本号为0时默认为3
    if (interfaceVersion == 0) {
      interfaceVersion = 3
    }
  }

  // Kotlin names the generated setter of an "is"-prefixed property setPainted, so this method
  // supplies the setIsPainted name. Calling it with no argument stores 0.
  fun setIsPainted(isPainted: Int = 0) {
    this.isPainted = isPainted
  }

  fun setIsOffline(isOffline: Int = 1) {
    this.isOffline = isOffline
  }

  fun setIsSvgDone(isSvgDone: Int = 0) {
    this.isSvgDone = isSvgDone
  }

  fun setIsRewardStatus(isRewardStatus: Int = 0) {
    this.isRewardStatus = isRewardStatus
  }

  // 清除paintProgress，恢复到未填涂状态
  fun clearPaintProgress(){
    // The prop-gift button, watermark removal and apply-to-all flags are reset along with the
    // paint data. The custom, material and original color lists and the progress file paths are
    // all set to null.
    this.showClaimPropGift = false
    this.removeWaterMark = false
    isPainted = COLORING_NOT_STARTED
    this.paintPathJson = null
    this.isApplyToAllMaterial = false
    this.paintProgress = 0F
    this.blockAboutCustomColor = null
    this.blockAboutMaterialNameList = null
    this.colorListAboutCustomColor = null
    this.colorListAboutMaterialNameList = null
    this.colorListAboutOriginalColor = null
    // The edit timestamp is refreshed even though the progress is being cleared, so the reset
    // counts as a change.
    this.updateTime = System.currentTimeMillis()
    this.paintProgressJsonFilePath = null
    this.paintProgressBitmapFilePath = null
    this.paintProgressAreaFilePath = null
    this.paintedFinishFilePath = null
    // This reads the clock separately from updateTime, so the two values can differ slightly.
    this.changeUpdateTag = System.currentTimeMillis()
  }

  // Progress is rounded to a whole percent and then clamped away from the two ends for display.
  // For example, 0.996 rounds to 100 and is shown as 99, 0.004 rounds to 0 and is shown as 1, and
  // 0.5 is shown as 50.
  fun getColorProgress(): String{
    return when {
      (paintProgress * 100).roundToInt() == 100 -> {
        // Only an exact rounded value of 100 is replaced. Values above 100 fall through to the
        // else branch unchanged.
        App.mInstance.getString(R.string.adapter_progress,99)
      }
      (paintProgress * 100).roundToInt() == 0 -> {
        App.mInstance.getString(R.string.adapter_progress,1)
      }
      else -> App.mInstance.getString(R.string.adapter_progress,(paintProgress * 100).roundToInt())
    }
  }

  // True until isSvgDone equals 1. Any other value, including the default 0, keeps the animation.
  fun showAlphaAnim() : Boolean{
    return this.isSvgDone != 1
  }

}
