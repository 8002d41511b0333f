/*
 * Prepares the coloring screen for one resource along two separate paths. requestInitDrawData
 * builds a DrawInitBean on an Rx Single. It reads the resource, its category and the stored
 * template record, creates or updates that record, and posts the bean or the error.
 * requestDownloadAndParseSvg runs in a coroutine. It makes sure the SVG or zipped texture is on
 * disk, downloading it when the MD5 of its download link differs from the one stored in the
 * record, then parses it and posts an SvgEntity. Both paths report failures through
 * drawInitErrorObserver, and both write the shared template record through the same insert call.
 */
package com.obtetro.coloringbynumber.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.App
import com.obtetro.coloringbynumber.appInterface.SingleDownloadListener
import com.obtetro.coloringbynumber.base.BaseViewModel
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.DrawInitBean
import com.obtetro.coloringbynumber.bean.v25.BeanResourceManager
import com.obtetro.coloringbynumber.beanrelation.BeanResourceRelationTemplateInfo
import com.obtetro.coloringbynumber.expend.SvgFileInfo
import com.obtetro.coloringbynumber.net.SingleDownloadTextureFileThread
import com.obtetro.coloringbynumber.room.DBUserManager
import com.obtetro.coloringbynumber.room.v25.V25DBDataManager
import com.obtetro.coloringbynumber.spf.SPFAppInfo
import com.obtetro.coloringbynumber.svg.SvgEntity
import com.obtetro.coloringbynumber.tools.Logger
import com.obtetro.coloringbynumber.tools.MD5Utils
import com.obtetro.coloringbynumber.tools.Utils
import com.obtetro.coloringbynumber.tools.XmlParserUtils
import com.obtetro.coloringbynumber.tools.calendar
import com.obtetro.coloringbynumber.tools.getWeekString
import com.obtetro.coloringbynumber.tools.schedule
import com.obtetro.coloringbynumber.tools.timeStampToDateLastTime
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * Describe: 填色数据
 */
class DrawInitViewModel : BaseViewModel() {

    /**
     * Loaded once at construction. Calendar slogans are picked from this array by index modulo its
     * size, so it must not be empty.
     */
    private val mSloganList:Array<String>
    init {
        val resources = App.mInstance.resources
        mSloganList = resources.getStringArray(R.array.calendar_slogan)
    }

    /**
     * Set with value from the subscribe callbacks, which LiveData allows only on the main thread.
     * drawInitErrorObserver also receives posted errors from the download path.
     */
    val drawInitBeanObserver = MutableLiveData<DrawInitBean>()
    val drawInitErrorObserver = MutableLiveData<Throwable>()
    /**
     * Posted from the IO coroutine once a cached or freshly downloaded SVG has been parsed.
     */
    val mSvgEntityObserver = MutableLiveData<SvgEntity>()
    /**
     * Posted only when a download actually starts. A cached file skips it.
     */
    val mDownloadStartObserver = MutableLiveData<Boolean>()
    /**
     * Receives download progress on a 0–95 scale.
     */
    val mDownloadProgressObserver = MutableLiveData<Int>()


    /**
     * 请求进行 Draw 初始化需要的数据
     */
    fun requestInitDrawData(dataId: String) {
        // The body makes only synchronous DAO calls and emits exactly once. An exception thrown
        // inside it goes to the error callback instead of crashing.
        val drawInitBeanSingle = Single.create<DrawInitBean> { singleEmitter ->
            val daoResource = V25DBDataManager.INSTANCE.v25DaoResource()
            val beanV25ResourceContents = daoResource.synQueryV25ResourceContentsBeanById(dataId)
            val resourceManager = BeanResourceManager(beanV25ResourceContents, v25Data = true)

            // Defaults for resources that have no subType or whose category is not a collection.
            var isCollectionNature = false
            var collectionDataId = ""
            var collectionPlaceholderPicUrl = ""
            // subType is used as a category id. Only a category whose type equals "COLLECTION"
            // marks the resource as a collection.
            resourceManager.v25BeanResourceContents()?.subType?.let {
                val daoV25Category = V25DBDataManager.INSTANCE.v25DaoCategory()
                val beanV25Category = daoV25Category.querySynCategoryBeanById(it)
                beanV25Category?.let { v25Category ->
                    isCollectionNature = "COLLECTION" == v25Category.type
                    if (isCollectionNature) {
                        collectionDataId = v25Category.id
                        // A null defaultText becomes "". The value is later passed as
                        // categoryName.
                        collectionPlaceholderPicUrl = v25Category.defaultText ?: ""
                    }
                }
            }

            // 日历
            var isCalendarNature = resourceManager.v25BeanResourceContents()?.isCalendar == 1
            // Declared as val because both branches below assign it exactly once.
            val calendarInBottomMsg: String?
            var calendarInBottomSlogan: String? = null
            if (isCalendarNature) {
                val activeDate = resourceManager.v25BeanResourceContents()?.activeDate ?: ""
                // A missing activeDate is passed on as "".
                val (_, month, day, week) = calendar(activeDate)
                // For example, month 3, day 5 gives "3月5日 " followed by the week text.
                calendarInBottomMsg =
                    "${month}月${day}日 ${getWeekString(week)}"
                resourceManager.v25BeanResourceContents()?.let {
                    val daoResource2 = V25DBDataManager.INSTANCE.v25DaoResource()
                    // Gets the calendar resources up to the last moment of today. This resource's
                    // position in that list chooses its slogan.
                    val beanList = daoResource2.queryResourceContentAllCalendar2(endTime = timeStampToDateLastTime(System.currentTimeMillis()))
                    // The index wraps over the slogan array. With 10 slogans, position 13 picks
                    // slogan 3. A resource not found in the list gets slogan 0.
                    var i = beanList.indexOfFirst { b -> b.id == it.id }
                    i = if (i < 0) 0 else i
                    calendarInBottomSlogan = mSloganList[i % mSloganList.size]
                }
            } else {
                calendarInBottomMsg = null
            }

            // 模板信息创建
            val daoTemplateInfo = DBUserManager.INSTANCE.daoTemplate()
            // The lookup uses user id "0", the same id the new record below is created with.
            val existingTemplateInfo = daoTemplateInfo.synQueryTemplateInfoByUserIdAndResourceId("0", dataId)
            // With no stored record, a new one is built with isRewardStatus 2 and the calendar
            // slogan. It is inserted before the bean is emitted, so later calls find it.
            val beanTemplateInfoDBM = existingTemplateInfo ?: let {
                val beanTemplateInfoDBM = BeanTemplateInfoDBM(
                    "0",
                    dataId,
                    resourceManager.businessPackageId() ?: "",
                    resourceManager.itemCode(),
                    0,
                    1,
                    0,
                    isRewardStatus = 2,
                    slogan = calendarInBottomSlogan
                )
                daoTemplateInfo.synInsertTemplateInfo(beanTemplateInfoDBM)
                return@let beanTemplateInfoDBM
            }

            // 已有记录：未处于状态 2，或日历图缺少标语时更新
            if (existingTemplateInfo != null &&
                (existingTemplateInfo.isRewardStatus != 2 || (isCalendarNature && existingTemplateInfo.slogan.isNullOrEmpty()))
            ) {
                // Updates the record in place when its status is not 2, or when it is a calendar
                // image with no slogan. The slogan is always overwritten, so a non-calendar record
                // updated here gets a null slogan.
                existingTemplateInfo.apply {
                    isRewardStatus = 2
                    slogan = calendarInBottomSlogan
                }
                daoTemplateInfo.synInsertTemplateInfo(existingTemplateInfo)
            }

            // Combines the resource contents, the template record and the collection and calendar
            // details. categoryName carries the category's defaultText.
            val drawInitBean = DrawInitBean(
                BeanResourceRelationTemplateInfo(
                    v20Resource = resourceManager.v20BeanResourceContents(),
                    templateInfo = beanTemplateInfoDBM,
                    v25Resource = resourceManager.v25BeanResourceContents(),
                    v25Data = resourceManager.v25Data
                ),
                0,
                false,
                isHobbyCollection = isCollectionNature,
                categoryId = collectionDataId,
                categoryName = collectionPlaceholderPicUrl,
                isCalendar = isCalendarNature,
                calendarFinishDate = calendarInBottomMsg,
                calendarSlogan = calendarInBottomSlogan,
            )
            singleEmitter.onSuccess(drawInitBean)
        }

        // Registered with addDisposable. On success the bean goes to drawInitBeanObserver; on
        // failure the error goes to drawInitErrorObserver.
        addDisposable(
            drawInitBeanSingle.schedule()
                .subscribe({ drawInitBeanObserver.value = it }, { drawInitErrorObserver.value = it })
        )
    }

    /**
     * Returns the current user's record if one exists. Otherwise it builds and inserts a new
     * record with user id "0".
     */
    fun initUnFinishSaveTemplate(resourceId: String, v25Data: Boolean): BeanTemplateInfoDBM {
        val daoTemplate = DBUserManager.INSTANCE.daoTemplate()
        var beanTemplateInfoDBM = daoTemplate.synQueryTemplateInfoByUserIdAndResourceId(SPFAppInfo.userId, resourceId)
        if (beanTemplateInfoDBM != null) {
            // The status change is made only on the returned object; no insert follows it here.
            if (beanTemplateInfoDBM.isRewardStatus != 2) beanTemplateInfoDBM.isRewardStatus = 2
            return beanTemplateInfoDBM
        }

        val resource = V25DBDataManager.INSTANCE.v25DaoResource()
        val v25ResourceBean = resource.synQueryV25ResourceContentsBeanById(resourceId)
        val mInitBean = BeanResourceManager(
            v25ResourceBean,
            v25Data = true
        )
        // Null ids from the resource manager become "". The new record is keyed by the item
        // resource id, not by the resourceId argument.
        val mResourceId = mInitBean.itemResourceId() ?: ""
        val mResourcePackageId = mInitBean.businessPackageId() ?: ""
        // 进入下载页面时肯定没有bgm或视频或模板，需要添加一条新的记录
        beanTemplateInfoDBM = BeanTemplateInfoDBM(
            "0",
            mResourceId,
            mResourcePackageId,
            mInitBean.itemCode(),
            0,
            1,
            0,
            isRewardStatus = 2

        )
        daoTemplate.synInsertTemplateInfo(beanTemplateInfoDBM)
        return beanTemplateInfoDBM
    }

    fun requestDownloadAndParseSvg(
        svgName: String,
        resBean: BeanResourceManager,
        mInfo: BeanTemplateInfoDBM?
    ) {
        // Runs on IO in viewModelScope. Every observer update inside therefore uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Starts the animation download on its own thread. The SVG work below does not
                // wait for it.
                downloadAnimation(svgName, resBean.itemAnimation(), mInfo)

                // The cached path depends on the texture flag, so texture and plain SVG files are
                // looked up in different places.
                val resourcePath = SvgFileInfo.svgPath(svgName, mInfo?.interfaceVersion, isTexture = resBean.isTexture())

                val filResource = File(resourcePath)
                // The hash is taken from the download link, not from the file contents. A changed
                // link invalidates the cached file. With mInfo null, the comparison is against
                // null, so any non-null hash deletes the cache.
                val md5: String? = MD5Utils.md5(resBean.downloadResource())
                if (md5 != mInfo?.resourceMd5 && filResource.exists()) filResource.delete()
                if (filResource.exists()) {
                    svgEntitySuccess(filResource.absolutePath)
                } else {
                    // A null link throws here. An empty link throws below. Either way the catch
                    // deletes the file and posts the error.
                    val downloadLink = resBean.downloadResource() ?: throw NullPointerException("下载链接异常 = ${resBean.downloadResource()}")
                    if (downloadLink.isNotEmpty()) {
                        mDownloadStartObserver.postValue(true)

                        /**
                         * 1.下载到本地路径
                         * 2.解压（若是Texture）
                         * 3.解析Svg对象
                         */
                        val filePath = if (downloadLink.endsWith(".zip")) {
                            // Zip links are saved to the texture zip path and extracted later. Any
                            // other link is written straight to the SVG path.
                            SvgFileInfo.textureZipPath(svgName)
                        } else {
                            SvgFileInfo.svgPath(svgName, mInfo?.interfaceVersion)
                        }

                        Logger.d(TAG, "start download")
                        // The progress lambda runs on the IO thread, which is why it uses
                        // postValue.
                        val resultFilePath = downloadRes(downloadLink, filePath) { mDownloadProgressObserver.postValue(it) }
                        Logger.d(TAG, "end download")

                        // 记录下载文件 md5
                        mInfo?.resourceMd5 = MD5Utils.md5(downloadLink)
                        // The link MD5 is stored before parsing. If parsing then fails, the catch
                        // removes the file, and the next call downloads it again.
                        mInfo?.let { DBUserManager.INSTANCE.daoTemplate().synInsertTemplateInfo(it) }
                        // The branch checks filePath rather than the link. Both end in ".zip" in
                        // exactly the same cases.
                        if (!filePath.endsWith(".zip")) {
                            svgEntitySuccess(resultFilePath)
                        } else {
                            Logger.d(TAG, "start unzip")
                            unZipRes(resultFilePath, svgName, mInfo?.interfaceVersion)
                            Logger.d(TAG, "end unzip")
                            // Parses the cached-path file. This relies on unZipRes having written
                            // the SVG to that same location.
                            svgEntitySuccess(filResource.absolutePath)
                        }
                    } else {
                        throw NullPointerException("下载链接异常 = $downloadLink")
                    }
                }
            } catch (e: Throwable) {
                // Catches every failure in the flow, including network errors, missing links and
                // parse errors.
                Logger.e(TAG, "download error = ${e.message}")

                val resourcePath = SvgFileInfo.svgPath(svgName, mInfo?.interfaceVersion, isTexture = resBean.isTexture())

                val filResource = File(resourcePath)
                // Deletes a partial or unparsable file so the next attempt downloads it again
                // rather than reusing it.
                if (filResource.exists()) filResource.delete()
                drawInitErrorObserver.postValue(e)
            }
        }
    }

    /**
     * Opens the file, parses it into a new SvgEntity, closes the stream and posts the result. A
     * parse exception goes up to the caller's catch.
     */
    private suspend fun svgEntitySuccess(absolutePath: String) {
        val fileInputStream = withContext(Dispatchers.IO) { FileInputStream(absolutePath) }
        val svgEntity = SvgEntity()
        XmlParserUtils.parseSvg(svgEntity, fileInputStream, true)
        Utils.closeStream(fileInputStream)
        mSvgEntityObserver.postValue(svgEntity)
    }

    /**
     * 下载隐藏动画资源
     */
    private fun downloadAnimation(svgName: String, animation: String?, mInfo: BeanTemplateInfoDBM?) {
        // Resources without an animation skip this step.
        animation ?: return
        val tempAnimationMd5: String? = MD5Utils.md5(animation)
        val temp = File(SvgFileInfo.svgAnimationMp4Path(svgName, mInfo?.interfaceVersion))
        // Uses the same link-MD5 scheme as the SVG. An mp4 downloaded from a different link is
        // discarded.
        if (mInfo?.animationMd5 != tempAnimationMd5 && temp.exists()) temp.delete()
        if (temp.exists()) return
        val tempPath = temp.absolutePath
        // Takes the directory part of the mp4 path by cutting at the last "/". The download thread
        // extracts into this directory.
        val substring = tempPath.substring(0, tempPath.lastIndexOf("/"))
        val zipPath = SvgFileInfo.animMp4ZipPath(svgName)

        // The thread is started and never joined. Its callbacks run apart from the SVG coroutine,
        // yet they change and save the same mInfo object.
        SingleDownloadTextureFileThread(
            zipPath,
            substring,
            svgName,
            animation,
            object : SingleDownloadListener {
                override fun onStart() {}

                override fun onSuccess() {
                    // Stores the animation link MD5 so the next call keeps the mp4 instead of
                    // deleting it.
                    mInfo?.animationMd5 = MD5Utils.md5(animation)
                    mInfo?.let { DBUserManager.INSTANCE.daoTemplate().synInsertTemplateInfo(it) }
                }

                override fun onFailure() {
                    // Removes any mp4 left behind so the next call tries the download again.
                    if (temp.exists()) temp.delete()
                }

            }).start()
    }

    /**
     * 只支持Http下载
     */
    private fun downloadRes(
        downloadUrl: String,
        filePath: String,
        progressCallBack: ((Int) -> Unit)? = null
    ): String {
        // Timeouts and method come from getHttpUrlConnection.
        val httpUrlConnection = getHttpUrlConnection(downloadUrl)
        // 连接
        httpUrlConnection.connect()
        // 存储下载输出流
        val fileOutputStream = FileOutputStream(filePath)
        // Only 200 and 206 are accepted. Any other status throws, which the caller's catch
        // handles. The output file has already been created at that point.
        if (httpUrlConnection.responseCode == 200 || httpUrlConnection.responseCode == 206) {
            // 总大小
            val contentLength = httpUrlConnection.contentLengthLong
            // 当前进度
            var mProgressCurrent = 0L
            val inputStream = httpUrlConnection.inputStream
            val by = ByteArray(8192)
            var len: Int
            while (true) {
                len = inputStream.read(by)
                if (len == -1) {
                    break
                }
                fileOutputStream.write(by, 0, len)
                mProgressCurrent += len.toLong()
                // 获取当前下载量
                val progress: Float = (mProgressCurrent.toFloat() / contentLength) * 95
                progressCallBack?.invoke(progress.toInt())
            }
            // Reports 95 at the end whatever the length was. No step in this class reports 100.
            progressCallBack?.invoke(95)
            fileOutputStream.flush()
            inputStream.close()
            fileOutputStream.close()
            return filePath
        } else {
            throw IllegalArgumentException("下载链接网络异常")
        }
    }

    /**
     * Plain GET with caching off and 5-second connect and read timeouts. A stalled server
     * therefore fails the download instead of hanging.
     */
    private fun getHttpUrlConnection(url: String): HttpURLConnection {
        val httpUrlConnection = URL(url).openConnection() as HttpURLConnection
        httpUrlConnection.requestMethod = "GET"
        httpUrlConnection.doInput = true
        httpUrlConnection.useCaches = false
        httpUrlConnection.connectTimeout = 5000
        httpUrlConnection.readTimeout = 5000
        return httpUrlConnection
    }

    private suspend fun unZipRes(zipPath: String, svgName: String, mInterfaceVersion: Int?) {
        // Extracted files go into the SVG directory for this name and interface version.
        val extractParentPath = SvgFileInfo.svgDir(svgName, mInterfaceVersion)
        val inputStream = withContext(Dispatchers.IO) { FileInputStream(zipPath) }
        val zin = ZipInputStream(inputStream)
        val bin = BufferedInputStream(zin)

        var ze: ZipEntry?
        var tempStr: String
        // Loops until nextEntry returns null.
        while (null != zin.nextEntry.also { ze = it }) {
            Logger.d(TAG, "ze = $ze - isDirectory = ${ze?.isDirectory} - size = ${ze?.size}")
            // Entries without a name are skipped.
            tempStr = ze?.name ?: continue
            // Entries whose names start with "__MAC" are ignored.
            if (!tempStr.startsWith("__MAC")) {
                if (tempStr.endsWith(".jpg") || tempStr.endsWith(".png") || tempStr.endsWith(".svg")) {
                    // Every jpg or png becomes svgName.jpg and every svg becomes svgName.svg. A
                    // later entry of the same kind overwrites an earlier one.
                    tempStr = if (tempStr.endsWith(".jpg") || tempStr.endsWith(".png")) {
                        "$svgName.jpg"
                    } else {
                        "$svgName.svg"
                    }
                    if (ze?.isDirectory == false) {
                        Logger.d(TAG, "$extractParentPath/$tempStr")
                        val bos = BufferedOutputStream(FileOutputStream("$extractParentPath/$tempStr"))
                        val bytes = ByteArray(1024)
                        // Reads through the buffered wrapper until -1, which ZipInputStream
                        // returns at the end of the current entry.
                        var readCount = bin.read(bytes)
                        Logger.d(TAG, "readCount = $readCount")
                        while (readCount != -1) {
                            bos.write(bytes, 0, readCount)
                            readCount = bin.read(bytes)
                        }
                        bos.close()
                    }
                }
            }
        }
        // Closing the outer stream also closes the zip and file streams beneath it.
        withContext(Dispatchers.IO) { bin.close() }
        val filZip = File(zipPath)
        // The zip is removed after extraction. Only the extracted files stay on disk.
        if (filZip.exists()) filZip.delete()
    }

}
