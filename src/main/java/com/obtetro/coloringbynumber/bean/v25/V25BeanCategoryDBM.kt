package com.obtetro.coloringbynumber.bean.v25

/**
 * 分类
 * Columns follow the V25BeanCategoryDBM table of V25DBDataManager_Impl; showTitle, languageDetail
 * and paintNumber are filled at runtime and not stored.
 */
data class V25BeanCategoryDBM(
    var id: String = "",
    var creator: String? = null,
    var createTime: String? = null,
    var updater: String? = null,
    var updateTime: String? = null,
    var deleted: Int? = null,
    var projectId: String? = null,
    var defaultText: String? = null,
    var platform: String? = null,
    // NORMAL, COLLECTION, WEEKLYTOPICS, PREVIOUSTOPICS, SELECT ...
    var type: String? = null,
    var sequence: Int? = null,
    var status: String? = null,
    var bizType: String? = null,
    var showVersion: String? = null,
    var projectName: String? = null,
    var platformName: String? = null,
    var typeName: String? = null,
    var icon: String? = null,
    var jianjie: String? = null,
    var coverPicture: String? = null,
    var label: String? = null,
    var laber: String? = null,
    var name: String? = null,
    var header: String? = null,
    var icon_gray: String? = null,
    var pageSize: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var okPicture: String? = null,
    var startDateTimeStamp: Long = 0,
    var endDateTimeStamp: Long = 0,
    var worksTotal: String? = null,
    var backgroundimage: String? = null,
    var subTypeDesc: String? = null,
    // collectEvents, calender ...
    var subType: String? = null,
    var androidProductId: String? = null,
    var androidProProductId: String? = null,
    var briefIntroduction: String? = null,
    var updateFrequency: String? = null,
    var payTypeDesc: String? = null,
    var isBought: Boolean = false,
    var detail: String? = null,
    var showAndroidVersion: String? = null,
    // 本地排序
    var changeSequence: Int? = null,
    var collect_splash: String? = null,
    var collectpad_splash: String? = null,
    var btn_color: String? = null,
    var pic_ipad: String? = null,
    var interfaceVersion: Int = 0,
    var banner: String? = null,
    var colorcode: String? = null,
    var showTitle: String? = null,
    var languageDetail: String? = null,
    var paintNumber: Int = 0
)
