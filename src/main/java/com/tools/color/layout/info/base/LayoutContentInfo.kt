/*
 * Holds the state of one paint-by-number picture and turns touches and automatic runs into paint
 * requests for an IContentListener. Setting mColorData decodes the images, flattens the cut image
 * into a per-pixel array and builds maps from colour, index and block id to their ColorInformation
 * and ColorBlock. Setting curSelectedColor then fills paintingMap with the unpainted blocks of
 * that colour, keyed by cut colour, which is what taps, hints and timed coloring look up. The
 * listener reports each finished paint back through singleBlockPaintedSuccess, which updates
 * counts and signals progress and completion. Auto-coloring, replay and timed coloring run as
 * coroutines on mScope, guarded by autoColoring and paintAnimLoading, and clearGC defers releasing
 * bitmaps until any replay has stopped.
 */
package com.tools.color.layout.info.base

import android.graphics.Bitmap
import android.util.Log
import com.base.module.tools.model_base.sharepf.SPFBase
import com.base.module.tools.model_base.tools.ColorUtils
import com.base.module.tools.model_base.tools.toBitmap
import com.base.module.tools.model_base.tools.toIntArray
import com.tools.color.layout.info.callback.IContentListener
import com.tools.color.layout.info.data.ColorBlock
import com.tools.color.layout.info.data.ColorData
import com.tools.color.layout.info.data.ColorInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.min

class LayoutContentInfo {

    private var autoColoring = false
    var baseMapBitmap: Bitmap? = null

    var curSelectedColor: Int? = null
        set(value) {
            // Only a real change rebuilds the hint area, so setting the same colour again keeps
            // paintingMap as it is, and setting null leaves the old paintingMap in place.
            if (field != value) {
                field = value
                value?.apply {
                    hintAreaUpdate()
                }
            }
        }


    var curPainted = false

    var devicePad = false
    var iListener: IContentListener? = null

    /**
     * One Int per pixel of the cut bitmap in row-major order, read at y * initBitmapWidth + x; the
     * value is the cut colour that identifies the block under that pixel.
     */
    private var mBlockArray: IntArray? = null
    private var mClearRunnable: Runnable? = null
    /**
     * Volatile because it is written inside an IO-dispatcher coroutine and read by clearGC on the
     * calling thread.
     */
    @Volatile
    private var replayRunning = false

    /**
     * Assigning a non-null value decodes every bitmap and rebuilds the lookup maps synchronously
     * on the assigning thread.
     */
    var mColorData: ColorData? = null
        set(value) {
            field = value
            value?.let {
                initColorData(it)
            }
        }
    var mCutBitmap: Bitmap? = null
    var mMaskBitmap: Bitmap? = null
    var paintAnimLoading = false
    private var paintAnimBlockSize = 0
    private var paintedBlockSize = 0
    var paintedFinish = false
    var progressBitmap: Bitmap? = null
    var showFrame = false
    private var totalBlockSize = 0
    /**
     * These 2048 defaults only apply until a cut bitmap is decoded; mPixelSize must stay equal to
     * width * height because every index bound check uses it.
     */
    var initBitmapWidth = 2048
    var initBitmapHeight = 2048
    private var mPixelSize = 2048 * 2048
    var showPaintAnim = SPFBase.paintAnimControl
    /**
     * The collector ignores the emitted value; any emission runs and drops the pending clear
     * runnable once.
     */
    private val mPaintedAnimFlow = MutableSharedFlow<Boolean>()
    val mScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    var curColoring = false
    var showBlockIndex = true
    var showHintArea = true

    val maxNumbersRectList: MutableList<ColorBlock> = mutableListOf()

    /**
     * Holds only the unpainted blocks of the selected colour, keyed by their cut colour, so a tap
     * matches only blocks the user may still paint.
     */
    private val paintingMap = mutableMapOf<Int?, ColorBlock>()
    val curPaintedBlockList = mutableListOf<ColorBlock>()

    private val colorRelationInfoMap = mutableMapOf<Int?, ColorInformation>()

    /**
     * 索引关联颜色id
     */
    private val indexRelationColorMap = mutableMapOf<Int?, Int?>()

    /**
     * 索引对应的色块信息
     */
    private val index2CutBlockMap = mutableMapOf<Int?, ColorBlock>()

    /**
     * The collector lives as long as mScope and runs on the IO dispatcher, so the clear runnable
     * executes off the main thread.
     */
    init {
        mScope.launch {
            mPaintedAnimFlow.collect {
                mClearRunnable?.run()
                mClearRunnable = null
            }
        }
    }

    private fun initColorData(data: ColorData) {

        mCutBitmap = data.cutPath.toBitmap()?.apply {
            initBitmapWidth = width
            initBitmapHeight = height
            mPixelSize = width * height
        }


        mMaskBitmap = data.linePath.toBitmap()

        progressBitmap = data.progressPath?.toBitmap()

        baseMapBitmap = data.finishPath.toBitmap()

        // 将图片转Int数组方便索引处理
        mBlockArray = mCutBitmap?.toIntArray()

        // 带有最多数字的色块列表
        val maxNumberRectList = mutableListOf<ColorBlock>()

        //初始化各种关联关系
        data.mColorList.forEach { information ->

            colorRelationInfoMap[information.curColorInfo] = information
            indexRelationColorMap[information.colorIndex] = information.curColorInfo

            // 颜色分类下的各色块进行循环加工
            information.colorBlockList.forEach {
                index2CutBlockMap[it.colorBlockId] = it

                // Every block of every colour is collected here so the largest ones can be flagged
                // below.
                maxNumberRectList.add(it)

                if (it.isColoring) {
                    paintedBlockSize++
                    curPaintedBlockList.add(it)
                }
            }
        }
        // Blocks are ranked by the smaller side of their inscribed rectangle, and at most five get
        // showMaxNumber; with 8 blocks the top 5 are flagged, with 3 blocks all 3 are. The list is
        // then cleared because only the flags on the blocks matter.
        if (maxNumberRectList.size > 1) {
            maxNumberRectList.sortByDescending {
                min(it.rectInscribed.width(), it.rectInscribed.height())
            }
        }
        (0 until minOf(5, maxNumberRectList.size)).forEach {
            maxNumberRectList[it].showMaxNumber = true
        }
        maxNumberRectList.clear()

        totalBlockSize = index2CutBlockMap.values.size


        // Coloring is interactive only while blocks remain and paintType is 1; otherwise block
        // numbers and hint areas are hidden. With zero blocks, 0 == 0 marks the picture finished.
        curColoring = paintedBlockSize < totalBlockSize && data.paintType == 1

        paintedFinish = paintedBlockSize == totalBlockSize

        if (!curColoring) {
            showBlockIndex = false
            showHintArea = false
        }
    }

    fun paintResult(): Boolean {
        return paintedBlockSize == totalBlockSize
    }


    /**
     * 模拟涂色
     */
    fun clickCalculate(x: Float, y: Float, mScale: Float) {
        val startY = y.toInt()
        val startX = x.toInt()
        // Example with width 2048: a tap at (10.7, 3.2) truncates to (10, 3) and gives index 3 *
        // 2048 + 10 = 6154.
        val startIndex = startY * initBitmapWidth + startX
        // The x coordinate is not checked against the width, so an x past the right edge wraps
        // into the next row.
        if (startIndex < 0 || startIndex >= mPixelSize) {
            return
        }
        if (curSelectedColor == null) {
            iListener?.showSelectColorTip()
            return
        }

        // The search window grows with zoom shrinking: at scale 2 the offsets run from -25 to 35
        // pixels, at scale 1 from -40 to 50, so it reaches further right and down than up and
        // left.
        val extend = if (mScale >= 1.2f) {
            -50 / mScale
        } else {
            -40 / mScale
        }.toInt()
        val maxSize = if (mScale >= 1.2f) {
            70 / mScale
        } else {
            50 / mScale
        }.toInt()

        (extend..maxSize).any { r ->
            if (r + startY < 0) {
                return@any false
            }
            // Reaching the last image row returns from clickCalculate, ending the search with no
            // paint request.
            if (r + startY == initBitmapHeight - 1) {
                return
            }

            (extend..maxSize).any { c ->
                if (c + startX < 0) {
                    return@any false
                }
                // 到达右边界时跳过本行剩余部分
                if (c + startX == initBitmapWidth - 1) {
                    return@any true
                }
                // Equivalent to (startY + r) * initBitmapWidth + startX + c, the pixel at offset
                // (c, r) from the tap.
                val curIndex = startY * initBitmapWidth + r * initBitmapWidth + startX + c
                if (curIndex < 0 || curIndex >= mPixelSize) {
                    return@any false
                }
                val cutColor = mBlockArray?.get(curIndex)
                if (paintingMap.containsKey(cutColor)) {
                    paintingMap[cutColor]?.let {
                        // The listener gets the original touch coordinates, not the position of
                        // the matched pixel.
                        iListener?.paintColor(it, x, y)
                        return
                    }
                }
                false
            }
            false
        }
    }

    /**
     * Does nothing outside interactive coloring; otherwise it passes the full block list of the
     * colour, painted blocks included, to the listener and rebuilds paintingMap from scratch with
     * only the unpainted ones.
     */
    private fun hintAreaUpdate() {
        if (!curColoring) {
            return
        }
        curSelectedColor?.apply {
            if (colorRelationInfoMap.containsKey(this)) {
                colorRelationInfoMap[this]?.apply {
                    this.colorBlockList?.let {
                        iListener?.hintAreaChange(it)
                        paintingMap.clear()
                        it.forEach { colorBlock ->
                            if (!colorBlock.isColoring) {
                                colorBlock.cutColor?.let { color ->
                                    paintingMap[color] = colorBlock
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Converts the pressed pixel's cut colour to a block id with ColorUtils.rgbChangeIndex; a
     * painted block is ignored, an unpainted one selects its needColor, which rebuilds the hint
     * area through the setter before the listener is told.
     */
    fun longPressColor(pressX: Float, pressY: Float) {
        val startY = pressY.toInt()
        val startIndex = startY * initBitmapWidth + pressX.toInt()
        if (startIndex < 0 || startIndex >= mPixelSize) {
            return
        }
        mBlockArray?.get(startIndex)?.let { cutColor ->
            index2CutBlockMap[ColorUtils.rgbChangeIndex(cutColor)]?.apply {
                if (this.isColoring) {
                    return
                }
                curSelectedColor = this.needColor
                colorRelationInfoMap[curSelectedColor]?.also {
                    iListener?.changeColorIndex(it)
                }
            }
        }
    }


    fun composeAnimBitmap(mAnimBitmap: Bitmap, xOffset: Float, yOffset: Float) {
        iListener?.composeBitmap(mAnimBitmap, xOffset, yOffset)
    }


    /**
     * Runs on the main dispatcher, selecting each colour in list order and painting each unpainted
     * block at its inscribed centre with a 10 ms pause. This coroutine never resets autoColoring
     * itself; paintBlockSuccess clears it once every block is painted.
     */
    fun startAutoColor(allPaint: Boolean = true) {
        if (autoColoring) {
            return
        }
        autoColoring = true
        mScope.launch(Dispatchers.Main) {
            mColorData?.mColorList?.forEachIndexed outside@{ index, colorInfo ->
                curSelectedColor = colorInfo.curColorInfo
                colorInfo.colorBlockList.forEachIndexed { index2, colorBlock ->
                    if (!allPaint) {
                        when {
                            // With allPaint false the run returns on reaching the last block of
                            // the last colour, before painting it.
                            index == (mColorData?.mColorList?.size ?: 0) - 1 -> {
                                if (index2 == colorInfo.colorBlockList.size - 1) {
                                    return@launch
                                }
                            }
                        }
                    }
                    // clearGC's runnable sets autoColoring to false, which stops this loop at the
                    // next block.
                    if (!autoColoring) {

                        return@launch
                    }

                    if (!colorBlock.isColoring) {
                        iListener?.paintColor(
                            colorBlock,
                            colorBlock.rectInscribed.centerX(),
                            colorBlock.rectInscribed.centerY(),
                        )
                        withContext(Dispatchers.IO) {
                            delay(10)
                        }
                    }
                }
            }
            withContext(Dispatchers.IO) {
                delay(10)
            }
        }
    }

    /**
     * Redraws the already painted blocks through quickPaintColor; a finished picture only gets the
     * finish callbacks.
     */
    fun paintAllPaintedBlock() {
        mScope.launch(Dispatchers.Main) {
            if (paintedFinish) {
                iListener?.paintedFinishInfo()
                iListener?.paintAnimFinish()
                return@launch
            }
            mColorData?.mColorList?.forEach {
                it.colorBlockList.forEach { colorBlock ->
                    if (colorBlock.isColoring) {
                        iListener?.quickPaintColor(colorBlock)
                    }
                }
            }
            iListener?.paintAnimFinish()
        }

    }

    /**
     * During a replay the callback only counts toward replay completion; outside interactive
     * coloring it is ignored.
     */
    fun singleBlockPaintedSuccess(curPaintSvgBlock: ColorBlock?) {
        when {
            paintAnimLoading -> {
                paintAnimAdd()
            }
            curColoring -> {
                curPainted = true
                paintBlockSuccess(curPaintSvgBlock)
            }
            else -> {

            }
        }
    }

    /**
     * paintedBlockSize grows for any reported block, but the colour's numberPainted and the
     * progress callback change only when the block was still in paintingMap. Example: 30 of 120
     * blocks gives progress 0.25.
     */
    private fun paintBlockSuccess(curPaintSvgBlock: ColorBlock?) {
        paintedBlockSize += 1
        curPaintSvgBlock?.also {
            curPaintedBlockList.add(it)
        }

        if (paintingMap.containsKey(curPaintSvgBlock?.cutColor)) {
            paintingMap.remove(curPaintSvgBlock?.cutColor)
            colorRelationInfoMap[curSelectedColor]?.also {
                colorRelationInfoMap[curSelectedColor]?.apply {
                    this.numberPainted = it.numberPainted + 1
                }
            }
            iListener?.paintSuccess(paintedBlockSize.toFloat() / totalBlockSize)
        }
        when {
            paintedBlockSize == totalBlockSize -> {
                autoColoring = false
                iListener?.paintFinish(false)
            }
            else -> {

            }
        }

    }

    private fun paintAnimAdd() {
        paintAnimBlockSize += 1
        // The replay ends when it has redrawn as many blocks as are painted, i.e. each painted
        // block once.
        if (paintAnimBlockSize == paintedBlockSize) {
            paintAnimLoading = false
            iListener?.paintAnimFinish()
        }
    }

    fun allBlockSizeValue() = colorRelationInfoMap.values


    fun changeColor(index: Int) {
        curSelectedColor = indexRelationColorMap[index]
    }


    /**
     * mutableMapOf keeps insertion order, so this is the first still-unpainted block of the
     * selected colour in list order.
     */
    fun lastPaintBlock(): ColorBlock? {
        return when {
            paintingMap.values.isNotEmpty() -> {
                paintingMap.values.toMutableList().get(0)
            }
            else -> {
                null
            }
        }
    }

    fun checkPaintedStatus() {
        when {
            paintedBlockSize == totalBlockSize -> {
                iListener?.paintFinish(false)
            }
            else -> {

            }
        }
    }

    /**
     * Paints the remaining blocks of the selected colour only; autoColoring is reset when the
     * colour has no info or the loop completes.
     */
    fun paintCompleteColorList() {
        if (autoColoring) {
            return
        }
        autoColoring = true
        mScope.launch(Dispatchers.Main) {
            val colorBlockList = colorRelationInfoMap[curSelectedColor]?.run {
                this.colorBlockList
            } ?: run {
                autoColoring = false
                return@launch
            }
            colorBlockList.forEach { colorBlock ->
                if (!autoColoring) {
                    return@launch
                }
                if (!colorBlock.isColoring) {
                    iListener?.paintColor(
                        colorBlock,
                        colorBlock.rectInscribed.centerX(),
                        colorBlock.rectInscribed.centerY(),
                    )
                    withContext(Dispatchers.IO) {
                        delay(10)
                    }
                }
            }
            autoColoring = false
        }
    }

    /**
     * Replays the painted blocks on the IO dispatcher, switching to Main for each paintColor call.
     * Setting paintAnimLoading routes the listener's callbacks to paintAnimAdd instead of progress
     * counting.
     */
    fun showPaintedForEach() {
        if (paintAnimLoading) {
            return
        }
        mScope.launch {
            replayRunning = true
            // Exceptions inside the replay are captured so replayRunning is still reset and the
            // flow still emits.
            kotlin.runCatching {
                paintAnimLoading = true
                paintAnimBlockSize = 0
                mColorData?.mColorList?.any { colorInfo ->
                    if (!paintAnimLoading) {
                        return@any true
                    }
                    curSelectedColor = colorInfo.curColorInfo
                    var anyPainted = false
                    colorInfo.colorBlockList.forEach { colorBlock ->
                        if (!paintAnimLoading) {
                            return@any true
                        }
                        if (colorBlock.isColoring) {
                            anyPainted = true
                            withContext(Dispatchers.Main) {
                                iListener?.paintColor(
                                    colorBlock,
                                    colorBlock.rectInscribed.centerX(),
                                    colorBlock.rectInscribed.centerY(),
                                )
                            }
                            // 10 ms between blocks, plus another 10 ms after a colour that had
                            // painted blocks.
                            delay(10)
                        }
                    }
                    if(anyPainted){
                        delay(10)
                    }
                    false
                }
            }
            replayRunning = false
            mPaintedAnimFlow.emit(true)
        }


    }

    /**
     * Marks every block and colour as painted without drawing anything, then reports completion.
     */
    fun testAutoPaint() {
        curPainted = true
        paintedBlockSize = totalBlockSize
        mColorData?.mColorList?.forEach {
            it.numberPainted = it.blockCount
            it.colorBlockList.forEach { colorBlock ->
                colorBlock.isColoring = true
            }
        }
        iListener?.paintFinish(false)
    }

    /**
     * Releasing the bitmaps is deferred to the flow collector. During a replay, clearing
     * paintAnimLoading makes the replay loop exit and emit, which runs the runnable; otherwise an
     * emission is sent at once.
     */
    fun clearGC() {
        mClearRunnable = Runnable {
            autoColoring = false
            mCutBitmap?.recycle()
            mCutBitmap = null
            mBlockArray = null

            progressBitmap?.recycle()
            progressBitmap = null

            mMaskBitmap?.recycle()
            mMaskBitmap = null


            baseMapBitmap?.recycle()
            baseMapBitmap = null

            iListener?.clearData()
        }
        when {
            replayRunning -> {
                paintAnimLoading = false
            }
            else -> {
                mScope.launch {
                    mPaintedAnimFlow.emit(false)
                }
            }
        }
    }


    /**
     * Runs a timer and a painting loop side by side; for example a 3000 ms duration gives about
     * ten paint attempts at 300 ms apart.
     */
    fun startAutoColorByTime(duration: Long, endFun: () -> Unit) {
        Log.d("Auto", "startAutoColorByTime autoColoring = $autoColoring")
        if (autoColoring) {
            return
        }
        autoColoring = true
        mScope.launch {
            val job = async {
                Log.d("Auto", "job start")
                delay(duration)
                Log.d("Auto", "job end")
            }
            //按时间的显示
            val paintJob = async {
                // The loop ends only through cancellation at one of its suspension points, after
                // the timer job completes.
                while (true) {
                    Log.d("Auto", "next")
                    val instance = withContext(Dispatchers.Main) {
                        // Read on Main because paintingMap is rebuilt there by colour changes;
                        // only the selected colour's blocks are candidates.
                        paintingMap.entries.firstOrNull {
                            !it.value.isColoring
                        }?.value
                    }
                    if (instance != null) {
                        withContext(Dispatchers.Main) {
                            iListener?.paintColor(
                                instance,
                                instance.rectInscribed.centerX(),
                                instance.rectInscribed.centerY(),
                            )
                        }
                    }
                    delay(300L)
                }
            }
            paintJob.start()
            job.await()
            paintJob.cancel()
            //根据时间结束
            withContext(Dispatchers.Main) {
                Log.d("Auto", "finish")
                autoColoring = false
                endFun()
            }
        }
    }
}
