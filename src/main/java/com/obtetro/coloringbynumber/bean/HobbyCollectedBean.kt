package com.obtetro.coloringbynumber.bean

/**
 * 用户收集的兴趣分类，主键为 (categoryName, userId)；alReadyCollectionPicIdMap is not stored.
 */
data class HobbyCollectedBean(
    var categoryId: String = "",
    var categoryName: String = "",
    var userId: String = "0",
    var templateTotalNum: Int = 0,
    var coverCornerMappingUrl: String = "",
    var isReceived: Boolean = false,
    var receivedTime: Long = 0,
    var alreadyCollectionPicIdJson: String? = null,
    var alReadyCollectionPicIdMap: HashMap<String, String>? = null,
    var badgeUrl: String? = null
)
