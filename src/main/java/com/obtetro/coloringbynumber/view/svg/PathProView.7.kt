package com.obtetro.coloringbynumber.view.svg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.appInterface.IPaintEventListener
import com.obtetro.coloringbynumber.base.SwipePathBean
import com.obtetro.coloringbynumber.base.SwipePointBean
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.svg.SvgPathWrapper
import com.obtetro.coloringbynumber.tools.Utils
import com.obtetro.coloringbynumber.tools.getStringFromFile
import java.io.File

class PathProView constructor(context: Context) : View(context) {

    /**
     * 记录屏幕上显示的图片信息
     */
    private var mRelationImageInfo: BeanResourceRelationTemplateInfo? = null
    private var iPaintEventListener: IPaintEventListener? = null

    /**
     * svg实体，包括id之间的对应关系信息
     */
    var mSvgEntity: SvgEntity? = null

    /**
     * svg文件名称
     */
    private var mSvgName: String = ""

    /**
     * svg配置表使用
     * 带后缀名的
     */
    private lateinit var mSvgNameVersion: String

    /**
     * svg图片中已经被填充的图片
     */
    private val mPrePaintSvgPathList: MutableList<SvgPathWrapper> = mutableListOf()


    private var saveBitmapShader: BitmapShader? = null

    /**
     * 保存下来的背景bitmap
     */
    private var mVideoSaveBitmap: Bitmap? = null

    /**
     * 已经被填充的区域id
     */
    private val mClickPathId: MutableList<Int> = mutableListOf()

    /**
     * 按照区域记录划线的点
     */
    private val mSwipePathHashMap: HashMap<Int, ArrayList<SwipePointBean>> = hashMapOf()

    /**
     * 选中但未完成的区域的划线记录
     */
    private val mSelectedUnDoneSwipePathHashMap: HashMap<Int, SwipePathBean> = hashMapOf()

    /**
     * 自定义颜色分块
     */
    private val customColorAboutBlockHashMap: HashMap<Int, Int> = hashMapOf()

    /**
     * 自定义材质分块
     */
    private val customMaterialAboutBlockHashMap: HashMap<Int, String> = hashMapOf()

    /**
     * 使用原始颜色填充的分块
     */
    private val customOriginalColorAboutBlockHashMap: HashMap<Int, Int> = hashMapOf()

    /**
     * 应用到所有颜色的材质
     */
    private var applyToAllMaterialName: String? = null
    private var isApplyToAll: Boolean = false

    private var applyToAllMode: PorterDuff.Mode = PorterDuff.Mode.SRC_ATOP

    /**
     * 所有小区域块的hashmap
     */
    private val mSmallBlockHashMap: HashMap<Int, Int> = hashMapOf()

    private var isTexturePic: Boolean = false
    private var mTextureBitmap: Bitmap? = null

    private var picAspectRadio: Float = 0F

    private val mSvgPathWrapperIdHashMap: HashMap<Int, SvgPathWrapper> = hashMapOf()
    private var mVideoSvgPathWrapperIdHashMap: HashMap<Int, SvgPathWrapper>? = null
    private var mVideoFillPathPaint: Paint? = null
    private var mVideoLinePathPaint: Paint? = null
    private var mShareMatrix: Matrix? = null
    private var recordIndex: Int = 0
    private var jumpFrame: Int = 0
    private var drawFinishTemplateCount: Int = 0
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var videoFileName: String? = null
    private var isFinish: Boolean = false
    private var isUsedCustomColor: Boolean = false
    private var mode: Int = 0

    var finishTimes: Int = 0
        private set


    /**
     * This sets up the paints, canvas size and matrix for rendering the fill progress into video
     * frames, and then starts Image2Thread.
     */
    fun image2Video() {
        mVideoFillPathPaint = Paint()

        mVideoFillPathPaint!!.isDither = true
        mVideoFillPathPaint!!.isAntiAlias = true
        mVideoLinePathPaint = Paint()
        mVideoLinePathPaint!!.isDither = true
        mVideoLinePathPaint!!.isAntiAlias = true
        mVideoSvgPathWrapperIdHashMap = hashMapOf()
        // The block map is copied so the video thread iterates its own map. Later changes to
        // mSvgPathWrapperIdHashMap don't alter that map's entries.
        mVideoSvgPathWrapperIdHashMap!!.putAll(mSvgPathWrapperIdHashMap)
        // 初始化 画板
        recordIndex = 0
        jumpFrame = 1
        drawFinishTemplateCount = 0
        videoWidth = 1000
        // The video is a fixed 1000 pixels wide and its height follows the picture's aspect ratio.
        // For example, a ratio of 1.333 gives a height of 1333.
        videoHeight = ((videoWidth * picAspectRadio)).toInt()
// 创建一个bitmap 作为背景
        if (saveBitmapShader == null) {
            createSaveBitmapShader()
        }
        // 视频高度取偶数
        if (videoHeight % 2 != 0) {
            // Adding height % 2 to an odd height raises it by 1, so 1333 becomes 1334. The video
            // height must be an even number.
            videoHeight += (videoHeight % 2)
        }
        if (mShareMatrix == null) {
            mShareMatrix = Matrix()
            // The shared matrix scales SVG coordinates to the video width. Because it is only
            // built when null, later calls keep the first scale.
            val sx = videoWidth / mSvgEntity!!.width.toFloat()
            mShareMatrix!!.postScale(sx, sx)
            if (isTexturePic) {
                mVideoFillPathPaint!!.reset()
                if (mTextureBitmap != null) {
                    val helperMatrix = Matrix()
                    // The texture is resized to the video width and then drawn through a shader
                    // scaled by 1/sx. The shader scale cancels out the path matrix scale, so the
                    // texture lines up with the video frame in SVG coordinates.
                    val scale = (videoWidth * 1.0f) / mTextureBitmap!!.width
                    helperMatrix.postScale(scale, scale)
                    mVideoSaveBitmap = Bitmap.createBitmap(mTextureBitmap!!, 0, 0, mTextureBitmap!!.width, mTextureBitmap!!.height, helperMatrix, true)

                    helperMatrix.reset()
                    helperMatrix.postScale(1 / sx, 1 / sx)
                    mVideoSaveBitmap?.let {
                        val bitmapShader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        bitmapShader.setLocalMatrix(helperMatrix)
                        mVideoFillPathPaint?.shader = bitmapShader
                    }
                }
            }
        }
        Image2Thread().start()
    }




    /**
     * 初始化svg的名称
     * @param svgName svg文件名称
     * @param svgNameVersion 带版本名称
     */
    fun initSvgInfo(svgName: String, svgNameVersion: String) {
        mSvgName = svgName
        mSvgNameVersion = svgNameVersion
    }


    /**
     * 根据保存的图片信息恢复填充状态
     * 包括已填充的区域、自定义颜色、划线、材质和原色填充的数据
     */
    private fun setNewImageInfo() {
        mRelationImageInfo?.let { it ->
            it.beanTemplateInfo?.also { beanTemplateInfo ->
                beanTemplateInfo.paintPathJson?.let {
                    // A template that has saved fill data counts as finished at least once, so a
                    // zero count is raised to 1.
                    if (beanTemplateInfo.finishTimes == 0) {
                        beanTemplateInfo.finishTimes = 1
                    }
                    val gson = Utils.getIntGson(Gson())
                    // Gson parses the JSON array as raw numbers; the Gson from Utils.getIntGson is
                    // used here so the entries come back as Int rather than Double, which
                    // mClickPathId and the index lookups below depend on.
                    val iSelectedRegionList: List<Int> = gson.fromJson(it, List::class.java) as MutableList<Int>
                    isApplyToAll = beanTemplateInfo.isApplyToAllMaterial
                    if (isApplyToAll) {
                        applyToAllMaterialName = beanTemplateInfo.applyToAllMaterialName
                        // The saved mode is a PorterDuff.Mode ordinal written by
                        // updateTemplateInfo from applyToAllMode.ordinal. Reordering that enum
                        // between a save and a restore would change which mode is restored.
                        applyToAllMode = PorterDuff.Mode.entries.toTypedArray()[beanTemplateInfo.applyToAllMaterialMode]
                    }
                    mClickPathId.clear()
                    mClickPathId.addAll(iSelectedRegionList)
                    // 获取自定以颜色数据
                    beanTemplateInfo.blockAboutCustomColor?.let { blockAboutCustomColorStr ->
                        val customColorAboutBlockBean: HashMap<Int, Int> = Gson().fromJson(blockAboutCustomColorStr, object : TypeToken<HashMap<Int, Int>>() {}.type)
                        customColorAboutBlockHashMap.clear()
                        customColorAboutBlockHashMap.putAll(customColorAboutBlockBean)
                    }

                    // 获取到自定义划线数据
                    beanTemplateInfo.swipePointRecordFilePath?.also { swipeRecordPathStr ->
                        val swipeRecordFile = File(swipeRecordPathStr)
                        if (swipeRecordFile.exists()) {
                            val swipePathBean: HashMap<Int, ArrayList<SwipePointBean>>? = gson.fromJson(swipeRecordFile.getStringFromFile(), object : TypeToken<HashMap<Int, ArrayList<SwipePointBean>>>() {}.type)
                            if (swipePathBean != null && swipePathBean.size > 0) {
                                mSwipePathHashMap.clear()
                                mSwipePathHashMap.putAll(swipePathBean)
                            }
                        }
                    }

                    // 取出自定义材质数据
                    beanTemplateInfo.blockAboutMaterialNameList?.also { customMaterialStr ->
                        val customMaterialBlockBean: HashMap<Int, String>? = Gson().fromJson(customMaterialStr, object : TypeToken<HashMap<Int, String>>() {}.type)
                        if (customMaterialBlockBean != null && customMaterialBlockBean.size > 0) {
                            customMaterialAboutBlockHashMap.clear()
                            customMaterialAboutBlockHashMap.putAll(customMaterialBlockBean)
                        }
                    }

                    // 取出原色填充的数据
                    beanTemplateInfo.blockAboutCustomOriginalColor?.also { originalColorStr ->
                        val customOriginalColorBlockBean: HashMap<Int, Int>? = Gson().fromJson(originalColorStr, object : TypeToken<HashMap<Int, Int>>() {}.type)
                        if (customOriginalColorBlockBean != null && customOriginalColorBlockBean.size > 0) {
                            customOriginalColorAboutBlockHashMap.clear()
                            customOriginalColorAboutBlockHashMap.putAll(customOriginalColorBlockBean)
                        }
                    }

                    // When material data exists but there is no custom color data, none of the
                    // per-block restoration below runs. That includes marking the clicked blocks
                    // as filled.
                    if (!customMaterialAboutBlockHashMap.isEmpty() && customColorAboutBlockHashMap.isEmpty()) {
                        // Material data without custom color data: nothing is restored
                    } else {
                        mSvgEntity?.also { svgEntity ->
                            // 设置自定义信息
                            svgEntity.svgBlockPathWrapperList.forEach { svgPathWrapper ->
                                if (customMaterialAboutBlockHashMap.containsKey(svgPathWrapper.dbMarkId)) {
                                    // 有自定义材质的情况
                                    customMaterialAboutBlockHashMap[svgPathWrapper.dbMarkId]?.also {
                                        if (it.contains("_")) {
                                            val materialArray = it.split(("_")).toTypedArray()
                                            if (materialArray.size == 2) {
                                                val material = materialArray[0]
                                                // A stored material string has the form
                                                // "name_ordinal". The part after the underscore is a
                                                // PorterDuff.Mode ordinal, so a value outside the
                                                // enum range throws here. Strings that don't split
                                                // into exactly two parts are skipped.
                                                var mode = PorterDuff.Mode.entries[materialArray[1].toInt()]
                                                svgPathWrapper.material = material
                                                svgPathWrapper.mode = mode
                                            }
                                        }
                                    }
                                }

                                if (customColorAboutBlockHashMap.containsKey(svgPathWrapper.dbMarkId)) {
                                    // 有自定义颜色的情况
                                    svgEntity.svgBlockPathWrapperList[svgPathWrapper.dbMarkId].customColor = customColorAboutBlockHashMap[svgPathWrapper.dbMarkId]
                                        ?: 0
                                }
                            }


                            /**
                             * 对已经填充的图进行填充，更新其属性
                             * 标记为已经填充了
                             */
                            mClickPathId.forEach {
                                // Ids that are saved but lie beyond the current block list are
                                // ignored instead of throwing. An example is a block id of 120
                                // when the SVG only has 100 blocks.
                                if (svgEntity.svgBlockPathWrapperList.size <= it) {
                                    return@forEach
                                }
                                val svgPathWrapper = svgEntity.svgBlockPathWrapperList[it]
                                svgPathWrapper.fillColor = true
                                mPrePaintSvgPathList.add(svgPathWrapper)
                                // Filled blocks are removed from the small-block map, so the map
                                // only ever holds small blocks that are still unfilled.
                                if (mSmallBlockHashMap.isEmpty()) {
                                    return@forEach
                                }
                                if (mSmallBlockHashMap.containsKey(it)) {
                                    mSmallBlockHashMap.remove(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This writes the current fill state into the template info and passes it to the listener. It
     * returns early when nothing has been filled or drawn.
     */
    private fun updateTemplateInfo(paintProgress: Float) {
        if (mClickPathId.isEmpty()) {
            if (mSwipePathHashMap.isEmpty()) {
                // 没有任何被改变的区域
                return
            } else {
                if (mSelectedUnDoneSwipePathHashMap.isEmpty()) {
                    return
                } else {
                    // With no clicked blocks and some swipe data, saving only goes ahead if at
                    // least one selected but unfinished block has drawn points. If every
                    // drewPointSize is zero, nothing is saved.
                    var haveCount = 0
                    mSelectedUnDoneSwipePathHashMap.forEach { (_, u) ->
                        if (u.drewPointSize > 0) {
                            haveCount += u.drewPointSize
                            return@forEach
                        }
                    }
                    if (haveCount <= 0) {
                        return
                    }
                }
            }
        }
        // 有填充信息才能进行操作下面内容
        mRelationImageInfo?.let {
            it.beanTemplateInfo?.also { bTemplateInfo ->
                bTemplateInfo.painted = if (isFinish) 2 else 1
                bTemplateInfo.paintProgress = paintProgress
                bTemplateInfo.updateTime = System.currentTimeMillis()

                bTemplateInfo.paintProgressBitmapFilePath = SvgFileInfo.svgPaintProgressFile(videoFileName, mRelationImageInfo?.beanTemplateInfo?.interfaceVersion)
                val gson = Gson()

                if (mSwipePathHashMap.isNotEmpty()) {
                    // 创建一个swipepathFile的文件夹

                    val swipePathRecordFolder = App.mInstance.getExternalFilesDir("").toString() + File.separator + "SwipeRecord"
                    val swipePathRecordFile = File(swipePathRecordFolder)
                    if (!swipePathRecordFile.exists()) {
                        swipePathRecordFile.mkdirs()
                    }

                } else {
                    // When there are no swipe points, the old record file is deleted and its path
                    // is cleared, so a restore won't load stale strokes.
                    bTemplateInfo.swipePointRecordFilePath?.takeIf { it.isNotEmpty() }?.also {
                        val file = File(it)
                        if (file.exists()) {
                            file.delete()
                        }
                        bTemplateInfo.swipePointRecordFilePath = null
                    }
                }

                // Each map is stored as JSON only when it is non-empty, and is nulled otherwise.
                // setNewImageInfo treats a null field as "no data" and leaves that map unchanged.
                if (customColorAboutBlockHashMap.isNotEmpty()) {
                    bTemplateInfo.blockAboutCustomColor = gson.toJson(customColorAboutBlockHashMap)
                } else {
                    bTemplateInfo.blockAboutCustomColor = null
                }

                if (customMaterialAboutBlockHashMap.isNotEmpty()) {
                    bTemplateInfo.blockAboutMaterialNameList = Gson().toJson(customMaterialAboutBlockHashMap)
                } else {
                    bTemplateInfo.blockAboutMaterialNameList = null
                }

                if (customOriginalColorAboutBlockHashMap.isNotEmpty()) {
                    bTemplateInfo.blockAboutCustomOriginalColor = Gson().toJson(customOriginalColorAboutBlockHashMap)
                } else {
                    bTemplateInfo.blockAboutCustomOriginalColor = null
                }

                bTemplateInfo.isApplyToAllMaterial = isApplyToAll
                if (isApplyToAll) {
                    bTemplateInfo.applyToAllMaterialName = applyToAllMaterialName
                    bTemplateInfo.applyToAllMaterialMode = applyToAllMode.ordinal
                } else {
                    // The mode ordinal is kept even when apply-to-all is off. It is only read back
                    // when isApplyToAllMaterial is true.
                    bTemplateInfo.applyToAllMaterialName = null
                }

                bTemplateInfo.paintPathJson = gson.toJson(mClickPathId)
                // The isUsedCustomColor flag can only go from false to true here and is never
                // reset.
                if (!bTemplateInfo.isUsedCustomColor && isUsedCustomColor) {
                    bTemplateInfo.isUsedCustomColor = true
                }

                iPaintEventListener?.paintEventSaveTemplateInfo(bTemplateInfo)
            }
        }
    }
}
