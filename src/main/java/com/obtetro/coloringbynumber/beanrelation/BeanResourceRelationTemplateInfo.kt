package com.obtetro.coloringbynumber.beanrelation

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.bean.BeanResourceContentsDBM
import com.obtetro.coloringbynumber.bean.BeanTemplateInfoDBM
import com.obtetro.coloringbynumber.bean.v25.BeanResourceManager
import com.obtetro.coloringbynumber.bean.v25.V25BeanResourceContentsDBM
import com.obtetro.coloringbynumber.constant.SaleConstant

/**
 * 资源与用户模板（填色记录）的关系
 *
 * The first ten parameters are the positional form (v20 resource, template, v25 resource,
 * isFromCategory, boughtCollectPackage, badgeUrl, badgeColorInt, v25Data, thumbnail, gray
 * thumbnail). The screens name the same values in several ways; the parameters after them are
 * those other names, and each value is taken from whichever name the caller used.
 */
class BeanResourceRelationTemplateInfo(
    v20Resource: BeanResourceContentsDBM? = null,
    templateInfo: BeanTemplateInfoDBM? = null,
    v25Resource: V25BeanResourceContentsDBM? = null,
    var isFromCategory: Boolean = false,
    var boughtCollectPackage: Boolean = false,
    badgeUrl: String? = null,
    badgeColorInt: Int? = null,
    v25Data: Boolean = false,
    thumbnailResPath: String? = null,
    thumbnailResPathGray: String? = null,
    // v20 resource
    v20BeanResourceContents: BeanResourceContentsDBM? = null,
    // template
    beanTemplateInfo: BeanTemplateInfoDBM? = null,
    template: BeanTemplateInfoDBM? = null,
    mTemplateBean: BeanTemplateInfoDBM? = null,
    beanTemplateInfoDBM1: BeanTemplateInfoDBM? = null,
    templateInfoDBM: BeanTemplateInfoDBM? = null,
    // v25 resource
    mBeanResourceContents: V25BeanResourceContentsDBM? = null,
    resource: V25BeanResourceContentsDBM? = null,
    mResourceInfoBeanDBM: V25BeanResourceContentsDBM? = null,
    beanResourceInfoDBM: V25BeanResourceContentsDBM? = null,
    beanResourceContents: V25BeanResourceContentsDBM? = null,
    resourceContent: V25BeanResourceContentsDBM? = null,
    resourceContentsDBM: V25BeanResourceContentsDBM? = null,
    beanContentSnapshot: V25BeanResourceContentsDBM? = null,
    bean: V25BeanResourceContentsDBM? = null,
    // badge
    badgeIcon: String? = null,
    icon: String? = null,
    badgeCloseTime: String? = null,
    iconGray: String? = null,
    badgeColor: Int? = null,
    badgeBgColor: Int? = null,
    mV25Date: Boolean = false,
    var isUserWork: Boolean = false,
    var isH2a: Boolean = false,
    // 色块模板
    resourceBlockType: Boolean = false,
    // 占位项：还需几天解锁
    position: Int? = null
) {
    private val v20Resource: BeanResourceContentsDBM? = v20Resource ?: v20BeanResourceContents

    private val v25Resource: V25BeanResourceContentsDBM? = v25Resource ?: mBeanResourceContents
    ?: resource ?: mResourceInfoBeanDBM ?: beanResourceInfoDBM ?: beanResourceContents
    ?: resourceContent ?: resourceContentsDBM ?: beanContentSnapshot ?: bean

    private val resourceBlockType = resourceBlockType

    @JvmField
    var beanTemplateInfo: BeanTemplateInfoDBM? = templateInfo ?: beanTemplateInfo ?: template
    ?: mTemplateBean ?: beanTemplateInfoDBM1 ?: templateInfoDBM

    // An item holding a v25 resource is v25 data, under whichever name the caller passed it
    var v25Data: Boolean = v25Data || mV25Date || this.v25Resource != null

    val mBeanResourceManager: BeanResourceManager? =
        if (this.v25Resource == null && this.v20Resource == null) null
        else BeanResourceManager(this.v25Resource, this.v25Data, this.v20Resource)

    var badgeUrl: String? = badgeUrl ?: badgeIcon ?: icon ?: badgeCloseTime ?: thumbnailResPath

    var badgeGrayUrl: String? = iconGray ?: thumbnailResPathGray

    var badgeColorInt: Int? = badgeColorInt ?: badgeColor ?: badgeBgColor

    var curUnLoadPosition: Int? = position

    // 封面与 Glide 缓存 key 在创建时记下，模板更新后新建对象即可刷新
    @JvmField
    var oldCoverPath: String? = v25ThumbnailUrlOrPath()

    @JvmField
    var oldKey: String = templateKey()

    @JvmField
    var objectKey: String = oldKey

    fun getBeanTemplateInfo(): BeanTemplateInfoDBM? = beanTemplateInfo

    fun getOldCoverPath(): String? = oldCoverPath

    fun getOldKey(): String = oldKey

    fun getObjectKey(): String = objectKey

    fun v25BeanResourceContents(): V25BeanResourceContentsDBM? = v25Resource

    fun v20BeanResourceContents(): BeanResourceContentsDBM? = v20Resource

    fun itemCode(): String = v25Resource?.contentSnapshot?.code ?: v20Resource?.contentSnapshot?.code ?: ""

    fun itemResourceId(): String? = v25Resource?.id ?: v20Resource?.id

    fun businessPackageId(): String? = v25Resource?.businessPackageId

    fun itemAnimation(): String? = v25Resource?.contentSnapshot?.animation ?: v20Resource?.contentSnapshot?.animation

    fun itemActiveData(): String? = v25Resource?.activeDate

    fun guess(): Boolean = (v25Resource?.isGuess ?: v20Resource?.isGuess) == 1

    fun challenge(): Boolean = v25Resource?.Challenge == 1

    // sc = 1 为色块模板
    fun judgeBlockTemplate(): Boolean = resourceBlockType || v25Resource?.sc == 1

    // 猜图模式
    val showGuessTips: Boolean
        get() = guess()

    @get:JvmName("likeState")
    val isLike: Boolean
        get() = beanTemplateInfo?.like == BeanTemplateInfoDBM.LIKE

    fun isLike(): Boolean = isLike

    @get:JvmName("finishState")
    val isFinish: Boolean
        get() = beanTemplateInfo?.isPainted == BeanTemplateInfoDBM.COLORING_FINISH

    fun isFinish(): Boolean = isFinish

    // 激励视频模板且未解锁
    val showReward: Boolean
        get() = v25Resource?.payTypeCode == SaleConstant.PAY_CODE_REWARD &&
                beanTemplateInfo?.isRewardStatus != BeanTemplateInfoDBM.REWARD_UN_LOCK

    fun isShowRewardTemplate(): Boolean = showReward

    /**
     * 已填色的模板用本地封面，否则用服务器缩略图
     * (the local cover is the progress picture the painting screens write and record in
     * paintProgressBitmapFilePath; nothing writes coverPath)
     */
    fun v25ThumbnailUrlOrPath(): String {
        val coverPath = beanTemplateInfo?.paintProgressBitmapFilePath
        if (beanTemplateInfo?.isPainted != BeanTemplateInfoDBM.COLORING_NOT_STARTED && !coverPath.isNullOrEmpty()) {
            return coverPath
        }
        return v25Resource?.contentSnapshot?.thumbnail ?: v20Resource?.contentSnapshot?.thumbnail ?: ""
    }

    private fun templateKey(): String =
        "${itemCode()}_${beanTemplateInfo?.changeUpdateTag ?: 0}_${beanTemplateInfo?.updateTime ?: 0}"

    private fun resourceWidth(): Float =
        v25Resource?.contentSnapshot?.resourceWidth ?: v20Resource?.contentSnapshot?.resourceWidth ?: 0f

    private fun resourceHeight(): Float =
        v25Resource?.contentSnapshot?.resourceHeight ?: v20Resource?.contentSnapshot?.resourceHeight ?: 0f

    /**
     * 宽 / 高，尺寸未知时为 1
     */
    fun v25PicScale(): Float {
        val width = resourceWidth()
        val height = resourceHeight()
        return if (width > 0f && height > 0f) width / height else 1f
    }

    /**
     * 高 / 宽，尺寸未知时为 1
     */
    fun aspectRadio(): Float = 1f / v25PicScale()

    /**
     * 未填色的猜图模板返回占位图，否则为 0
     */
    fun guessCover(): Int {
        if (!guess() || beanTemplateInfo?.isPainted == BeanTemplateInfoDBM.COLORING_IN_PROGRESS
            || beanTemplateInfo?.isPainted == BeanTemplateInfoDBM.COLORING_FINISH) {
            return 0
        }
        return if (resourceHeight() > resourceWidth()) R.drawable.ic_placeholder_guess_large else R.drawable.ic_placeholder_guess
    }

    // 所属收集分类（subType）或第一个分类
    fun v25BeanCategoryId(): String? =
        v25Resource?.subType?.takeIf { it.isNotEmpty() } ?: categoryIdList().split(",").firstOrNull { it.isNotEmpty() }

    fun categoryIdList(): String = v25Resource?.categoryIds ?: ""

    fun categoryNames(): String = v25Resource?.categoryNames ?: ""

    /**
     * 分类名称；属于日历分类时加 "Calendar"，属于收集分类时加 "Collection"
     */
    fun categoryNameInfo(calendarIdList: List<String>, collectIdList: List<String>): List<String> {
        val ids = categoryIdList().split(",") + listOfNotNull(v25Resource?.subType)
        val names = categoryNames().split(",").filter { it.isNotEmpty() }.toMutableList()
        if (v25Resource?.isCalendar == 1 || ids.any { it in calendarIdList }) names.add("Calendar")
        if (ids.any { it in collectIdList }) names.add("Collection")
        return names
    }

    fun partInfo(): String = when {
        v25Resource?.isCalendar == 1 -> "daily"
        !v25Resource?.subType.isNullOrEmpty() -> "collection"
        else -> "library"
    }

    fun templateType(): String = when {
        judgeBlockTemplate() -> "block"
        !itemAnimation().isNullOrEmpty() -> "animated"
        guess() -> "guess"
        challenge() -> "challenge"
        else -> "normal"
    }

    fun templateCommercial(): String = v25Resource?.payTypeCode ?: SaleConstant.PAY_CODE_FREE
}
