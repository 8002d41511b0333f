/*
 * Loads everything the block-coloring screen needs for one resource and posts it as a single
 * Result through LiveData. loadAllData runs on the IO dispatcher and takes a fixed path: network
 * check, resource and category lookup, optional calendar slogan, then the user's template record,
 * fetched or created. It then either downloads and unzips the resource archive, or reuses cached
 * files and saved progress, and writes the template back to the database. The download, archive
 * parsing and PNG rendering helpers all mutate the same BeanTemplateInfoDBM instance, so the order
 * of their calls decides which paths and image sizes get persisted.
 */
package com.obtetro.coloringbynumber.viewModel

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.RectF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson2.JSON
import com.base.module.tools.model_base.tools.BitmapUtils
import com.base.module.tools.model_base.tools.BlockFileInfo
import com.base.module.tools.model_base.tools.ColorUtils
import com.base.module.tools.model_base.tools.FileOpUtils
import com.base.module.tools.model_base.tools.LogInfoUtils
import com.base.module.tools.model_base.tools.NetUtils
import com.base.module.tools.model_base.tools.pdfPathToBitmap
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.DrawInitBean
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.net.V25ServerManager
import com.obtetro.coloringbynumber.net.downloadZipFile
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.tools.MD5Utils
import com.obtetro.coloringbynumber.tools.calendar
import com.obtetro.coloringbynumber.tools.getWeekString
import com.obtetro.coloringbynumber.tools.timeStampToDateLastTime
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.color.layout.info.data.BeanUnZipFilePath
import com.tools.color.layout.info.data.ColorBlock
import com.tools.color.layout.info.data.ColorInformation
import com.tools.color.layout.info.data.PaintJsonData
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrawBlockInitViewModel: ViewModel() {

    /**
     * Read once when the ViewModel is created; calendar resources pick one entry by their position
     * among calendar resources.
     */
    private val mSloganList = App.mInstance.resources.getStringArray(R.array.calendar_slogan)

    /**
     * 资源ID 获取资源的Bean对象
     */
    val mLiveDataEditAllData = MutableLiveData<Result<Pair<List<ColorInformation>, DrawInitBean>>>()

    /**
     * 获取资源模板对象
     */
    @SuppressLint("SetTextI18n")
    fun loadAllData(resourceId: String) {

        // The whole load sits inside runCatching, so any thrown Throwable, including the ones
        // built from string resources below, ends up as a failure Result rather than a crash.
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                LogInfoUtils.d("tag_coloring_block", "step 1 loadAllData start resourceId = $resourceId")
                // This check runs before any lookup, so without a connection the load fails even
                // when every file is already cached.
                if (!NetUtils.netConnectionStatus(App.mInstance)) {
                    throw Throwable(App.mInstance.getString(R.string.net_fail))
                }
                // The resource must already be in the local V25 database; a missing row fails with
                // the query_fail text.
                val beanResourceContent = V25DBDataManager.INSTANCE.v25DaoResource().synQueryV25ResourceContentsBeanById(resourceId)?: throw Throwable(App.mInstance.getString(R.string.query_fail))
                //是否为合集
                var isCG = false
                var gameId = ""
                var  collectionText = ""
                // subType is used as a category id; only a category whose type is exactly
                // "COLLECTION" marks the resource as part of a collection.
                val subCategory = beanResourceContent.subType?.let { V25DBDataManager.INSTANCE.v25DaoCategory().querySynCategoryBeanById(it) }
                if(subCategory != null) {
                    isCG = subCategory.type == "COLLECTION"
                    gameId = subCategory.id
                    collectionText = subCategory.defaultText?:""
                }

                //是否为日历
                val isCalendar = beanResourceContent.isCalendar == 1
                var dateDetail:String? = null
                var slogan:String? = null
                if(isCalendar) {
                    val (_, month, day, week) = calendar(beanResourceContent.activeDate?:"")
                    // For example, month 3 and day 5 give "3月5日 " followed by the week text.
                    dateDetail = "${month}月${day}日 ${getWeekString(week)}"
                    //获取资源索引
                    val l = V25DBDataManager.INSTANCE.v25DaoResource().queryResourceContentAllCalendar2(endTime = timeStampToDateLastTime(System.currentTimeMillis()))
                    var index  = l.indexOfFirst { it.id == beanResourceContent.id }
                    if(index < 0) {
                        index = 0
                    }
                    // The modulo wraps the index around the slogan array: with 30 slogans, index
                    // 31 picks slogan 1. A resource not in the list falls back to slogan 0.
                    slogan = mSloganList[index % mSloganList.size]
                }

                //svg 名称
                val svgName: String = beanResourceContent.contentSnapshot?.code?: "color"

                // The hash of the resource URL is stored with the template, so a changed URL
                // forces a fresh download below.
                var resourceMd5 = MD5Utils.md5(beanResourceContent.contentSnapshot?.resource)

                var beanTemplateInfo = DBUserManager.INSTANCE.daoTemplate().synQueryTemplateInfoByUserIdAndResourceId(SPFAppInfo.userId, beanResourceContent.id)
                if(null == beanTemplateInfo) {
                    // A new record is only built in memory here; it is persisted by the insert
                    // near the end of the load.
                    beanTemplateInfo = BeanTemplateInfoDBM(
                        userId = "0",
                        packageResourceId = resourceId,
                        resourceCode = svgName,
                        isRewardStatus = 2,
                        thumbnailUrl = beanResourceContent.contentSnapshot?.thumbnail,
                        blockTemplate = true,
                        slogan = slogan
                    )

                } else {
                    // An existing record keeps its own paths and progress, but reward status and
                    // the block flag are forced. The slogan is overwritten, which sets it to null
                    // for non-calendar resources.
                    beanTemplateInfo.let {
                        it.isRewardStatus = 2
                        if(it.resourceCode.isEmpty()) {
                            it.resourceCode = svgName
                        }
                        if(it.thumbnailUrl.isNullOrEmpty()) {
                            it.thumbnailUrl = beanResourceContent.contentSnapshot?.thumbnail
                        }
                        it.blockTemplate = true
                        it.slogan = slogan
                    }
                }
                LogInfoUtils.d("tag_coloring_block", "step 2 loadAllData beanPaintData loadSuccess")
                // Filled by exactly one of the two branches below: freshly parsed groups, or saved
                // progress (or a reparse when that is empty).
                val colorDataList = mutableListOf<ColorInformation>()


                //判断有无动画文件
                launch {
                    val animation = beanResourceContent.contentSnapshot?.animation
                    downloadAnimation(svgName,animation, beanTemplateInfo)
                }


                //判断文件路径是否有效
                if(beanTemplateInfo.solidFilePath == null || beanTemplateInfo.clipPngFilePath == null || beanTemplateInfo.pdfLineFilePath == null || beanTemplateInfo.blockJsonFilePath == null || beanTemplateInfo.resourceMd5 != resourceMd5) {
                    // The outer let yields null both when the download fails and when parsing the
                    // block JSON fails, and either case ends in the load_fail error.
                    downloadColorZip(beanResourceContent.contentSnapshot?.resource, beanResourceContent.contentSnapshot?.code, beanTemplateInfo.interfaceVersion)?.let { downloadZipResult ->
                        LogInfoUtils.d("tag_coloring_block", "step 3 downloadColorZip success $downloadZipResult")
                        beanTemplateInfo.resourceMd5 = resourceMd5
                        beanTemplateInfo.clipPngFilePath = downloadZipResult.clipPath
                        beanTemplateInfo.pdfLineFilePath = downloadZipResult.maskPdfPath
                        beanTemplateInfo.solidFilePath = downloadZipResult.okPngPath
                        beanTemplateInfo.blockJsonFilePath = downloadZipResult.blockJsonPath
                        beanTemplateInfo.pngLineFilePath = downloadZipResult.maskPngPath
                        // Parsing also stores the image width and height on the template, and
                        // savePdfBitmap2Png below depends on those values.
                        parsePaintJsonFile(beanTemplateInfo)?.let {
                            val progressJsonString = Gson().toJson(it)
                            val progressJsonPath = BlockFileInfo.progressInfoPath(svgName, beanTemplateInfo.interfaceVersion)
                            colorDataList.addAll(it)
                            // The progress path is recorded only if the file was written; the
                            // parsed groups are still returned either way.
                            if(FileOpUtils.saveGsonFile(progressJsonString, progressJsonPath)) {
                                beanTemplateInfo.paintProgressJsonFilePath = progressJsonPath
                            }
                            savePdfBitmap2Png(downloadZipResult.maskPdfPath, downloadZipResult.maskPngPath, beanTemplateInfo.imgWidth, beanTemplateInfo.imgHeight)
                            beanTemplateInfo.imgWidth
                        }
                    }?: let {
                        throw Throwable(App.mInstance.getString(R.string.load_fail))
                    }
                } else {

                    //本地存在缓存文件
                    if(beanTemplateInfo.pngLineFilePath == null) {
                        val maskFilePath = BlockFileInfo.maskPngPath(beanTemplateInfo.resourceCode, beanTemplateInfo.interfaceVersion)
                        beanTemplateInfo.pdfLineFilePath?.let { path ->
                            if(savePdfBitmap2Png(path, maskFilePath, beanTemplateInfo.imgWidth, beanTemplateInfo.imgHeight)) {
                                beanTemplateInfo.pngLineFilePath = maskFilePath
                            }
                        }
                    }
                    //加载上次储存的进度
                    beanTemplateInfo.paintProgressJsonFilePath?.let {
                        kotlin.runCatching {
                            FileInputStream(it).use { fis ->
                                val gson = Gson()
                                val mList: List<ColorInformation>? = gson.fromJson(InputStreamReader(fis), object : TypeToken<List<ColorInformation>>() {}.type)
                                mList?.let { list -> colorDataList.addAll(list) }
                            }
                        }
                    }
                    if(colorDataList.isEmpty()) {
                        parsePaintJsonFile(beanTemplateInfo)?.let {
                            val progressJsonString = Gson().toJson(it)
                            val progressJsonPath = BlockFileInfo.progressInfoPath(svgName, beanTemplateInfo.interfaceVersion)
                            colorDataList.addAll(it)
                            if(FileOpUtils.saveGsonFile(progressJsonString, progressJsonPath)) {
                                beanTemplateInfo.paintProgressJsonFilePath = progressJsonPath
                            }
                        }
                    }
                }

                // Persists every path, hash and size change made above before the result is
                // posted.
                DBUserManager.INSTANCE.daoTemplate().synInsertTemplateInfo(beanTemplateInfo)
                LogInfoUtils.d("tag_coloring_block", "step 4 loadAllData postValue")
                val bean = BeanResourceRelationTemplateInfo(null, beanTemplateInfo, beanResourceContent, false, false, resourceBlockType = true)

                // postValue is used because this runs off the main thread.
                mLiveDataEditAllData.postValue(kotlin.Result.success(Pair(colorDataList,DrawInitBean(bean, 0, false, isCG, gameId, collectionText, isCalendar, dateDetail, slogan))))
            }.onFailure { throwable ->
                LogInfoUtils.d("tag_coloring_block", "step 5 loadAllData onFailure message = ${throwable.message}")
                mLiveDataEditAllData.postValue(kotlin.Result.failure(throwable))
            }.onSuccess {
                LogInfoUtils.d("tag_coloring_block", "step 6 loadAllData onSuccess")
            }
        }
    }

    /**
     * Returns null when the URL or code is missing, the download fails, the unzip fails, or
     * anything throws. The returns inside runCatching leave the function directly.
     */
    private suspend fun downloadColorZip(resource:String?, resourceCode:String?, interFaceVersion: Int?): BeanUnZipFilePath? = runCatching {
        if(null == resource) return null
        if(null == resourceCode) return null
        val zipPath = BlockFileInfo.downloadZipPath(resourceCode)
        if(V25ServerManager.downloadZipFile(resource, zipPath) == null) return null
        if(FileOpUtils.unZipBlockRes(zipPath, resourceCode, interFaceVersion)) {
            // All returned paths are derived from the code and the interface version, not read
            // from the archive.
            val maskPdfFilePath = BlockFileInfo.maskPath(resourceCode, interFaceVersion)
            val maskPngFilePath = BlockFileInfo.maskPngPath(resourceCode, interFaceVersion)
            return BeanUnZipFilePath(
                BlockFileInfo.cutPath(resourceCode, interFaceVersion),
                BlockFileInfo.blockPath(resourceCode, interFaceVersion),
                maskPdfFilePath,
                BlockFileInfo.solidPath(resourceCode, interFaceVersion),
                maskPngFilePath
            )
        }
        return null
    }.getOrElse {
        null
    }


    /**
     * Returns the user's existing template or creates and inserts a new one. It returns null only
     * when neither the template nor the resource row exists. On the existing-record branch, reward
     * status is changed only on the returned object; nothing is saved there.
     */
    suspend fun initUnFinishSaveTemplate(resourceId: String): BeanTemplateInfoDBM? {
        var templateInfoDBBean: BeanTemplateInfoDBM? = DBUserManager.INSTANCE.daoTemplate().synQueryTemplateInfoByUserIdAndResourceId(SPFAppInfo.userId, resourceId)
        //创建新存档数据到数据库
        if(null == templateInfoDBBean) {
            V25DBDataManager.INSTANCE.v25DaoResource().synQueryV25ResourceContentsBeanById(resourceId)?.let { it ->
                templateInfoDBBean = BeanTemplateInfoDBM(userId = "0", packageResourceId = resourceId, resourceCode = it.contentSnapshot?.code ?: "color", isRewardStatus = 2, thumbnailUrl = it.contentSnapshot?.thumbnail, blockTemplate = true)
                templateInfoDBBean?.let { bean ->
                    DBUserManager.INSTANCE.daoTemplate().synInsertTemplateInfo(bean)
                }
            }
        } else {
            templateInfoDBBean?.takeIf { it.isRewardStatus != 2 }?.let {
                it.isRewardStatus = 2
            }
        }
        return templateInfoDBBean
    }


    /**
     * Does nothing for a missing animation URL. It keeps an existing MP4 only while the stored
     * hash matches the URL hash, so a record with no stored hash always triggers a re-download.
     */
    private suspend fun downloadAnimation(svgName: String, animation: String?, mInfo: BeanTemplateInfoDBM?) {
        if(animation.isNullOrEmpty()) return
        val md5 = MD5Utils.md5(animation)
        val saveFile = File(BlockFileInfo.animMp4Path(svgName, mInfo?.interfaceVersion))
        if(mInfo?.animationMd5 != md5 && saveFile.exists()) {
            saveFile.delete()
        }
        if(saveFile.exists()) {
            return
        }
        val downloadPath = BlockFileInfo.downloadAnimZipPath(svgName)
        V25ServerManager.downloadZipFile(animation,downloadPath)?.let {
            // The hash is recorded and saved only after a successful unzip. A failed unzip removes
            // any partial MP4, so the next load tries again.
            if(FileOpUtils.unZipBlockRes(it, svgName, mInfo?.interfaceVersion)) {
                mInfo?.animationMd5 = MD5Utils.md5(animation)
                mInfo?.let {
                    DBUserManager.INSTANCE.daoTemplate().synInsertTemplateInfo(it)
                }
            } else {
                if(saveFile.exists()) {
                    saveFile.delete()
                }
            }
        }
    }

    /**
     * Reads the block JSON from the path derived from resource code and version, not from
     * blockJsonFilePath. Any malformed number or color makes the whole result null.
     */
    private fun parsePaintJsonFile(mDBTemplateInfo: BeanTemplateInfoDBM): List<ColorInformation>? {
       return runCatching {
            val blockJsonPath = BlockFileInfo.blockPath(mDBTemplateInfo.resourceCode, mDBTemplateInfo.interfaceVersion)
            val file = File(blockJsonPath)
            if (!file.exists()) {
                return null
            }
            val paintJsonData = InputStreamReader(FileInputStream(file)).use {
                JSON.parseObject(it).let { jsonObject ->
                    val centers = jsonObject.getString("centers")
                    val maps = jsonObject.getString("maps")
                    val width = jsonObject.getIntValue("width")
                    val height = jsonObject.getIntValue("height")
                    val blockNum = jsonObject.getIntValue("blockNum")
                    val groupNum = jsonObject.getIntValue("groupNum")
                    PaintJsonData(height, width, blockNum, groupNum, centers, maps)
                }
            }
            // These dimensions are written onto the template as a side effect and later drive
            // PDF-to-PNG rendering.
            mDBTemplateInfo.imgWidth = paintJsonData.bitmapWidth
            mDBTemplateInfo.imgHeight = paintJsonData.bitmapHeight


            val allPositionMap = mutableMapOf<Int, ColorBlock>()
            // Each "|" record must have exactly 9 comma fields: key, then two rectangles of four
            // floats. For example, "5,1,2,3,4,0,0,10,10" maps key 5 to RectF(1,2,3,4) and
            // RectF(0,0,10,10). Records with any other field count are skipped.
            paintJsonData.allPositionInfo.split("|").forEach {
                val dataArray = it.split(",")
                if(dataArray.size == 9) {
                    val key = dataArray[0].toInt()
                    val cRect = RectF(dataArray[1].toFloat(), dataArray[2].toFloat(), dataArray[3].toFloat(), dataArray[4].toFloat())
                    val oRect = RectF(dataArray[5].toFloat(), dataArray[6].toFloat(), dataArray[7].toFloat(), dataArray[8].toFloat())
                    val colorBlock = ColorBlock(key, cRect, oRect)
                    allPositionMap[key] = colorBlock
                }
            }

            val rectInfos = paintJsonData.allRectInfo
            val colorDataList = mutableListOf<ColorInformation>()
            // Group keys are 1-based positions in the "|" list. Malformed entries are skipped, but
            // they still consume a key number.
            rectInfos.split("|").forEachIndexed { index, block ->
                val key = index + 1
                val blockArray = block.split("&#")

                // An entry looks like "3,7&#FF0000" or "3,7&#FF0000#00FF00": block indices, then
                // one or two hex colors.
                if (blockArray.size == 2) {
                    val keys = blockArray[1].split("#")
                    val needColor: Int?
                    val cutColor: Int
                    var needColorParent:String? = null
                    // With one color there is no need color. With two, the second is kept both
                    // parsed and as raw hex text.
                    if (keys.size == 1) {
                        cutColor = Color.parseColor("#${keys[0]}")
                        needColor = null
                    } else {
                        cutColor = Color.parseColor("#${keys[0]}")
                        needColorParent = keys[1]
                        needColor = Color.parseColor("#${keys[1]}")
                    }

                    val indexs = blockArray[0].split(",")
                    val indexList: MutableList<ColorBlock> = mutableListOf()
                    indexs.forEach {
                        val resultColor = ColorUtils.indexToRgb(it.toInt())
                        // Indices missing from the position map are dropped, so the block count
                        // below counts only blocks that were found. Blocks are shared map objects,
                        // so an index listed in two groups carries the last group's colors in both
                        // lists.
                        if(allPositionMap.containsKey(it.toInt())) {
                            val resultColorBlock = allPositionMap[it.toInt()]
                            resultColorBlock?.let { block ->
                                block.cutColor = resultColor
                                block.needColor = cutColor
                                indexList.add(block)
                            }
                        }
                    }
                    // Progress starts at 0 for every group.
                    colorDataList.add(ColorInformation(cutColor, key, indexList, indexList.size, 0, needColor, needColorParent))
                }
            }
            return colorDataList
        }.getOrElse {
           null
        }

    }

    @Throws(IOException::class)
    private fun savePdfBitmap2Png(maskPdfPath: String?, maskPngPath: String, imgWidth: Int, imgHeight: Int): Boolean {
        pdfPathToBitmap(maskPdfPath, imgWidth, imgHeight)?.let {
            return BitmapUtils.saveBitmapToFile(it, maskPngPath) != null
        }
        return false
    }

}
