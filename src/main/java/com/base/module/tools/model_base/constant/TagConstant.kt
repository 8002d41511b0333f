/*
 * Holds shared string tags by area: SDK, ads, network, coloring, explore, likes, collections,
 * achievements, A/B tests and caught success or error.
 */
package com.base.module.tools.model_base.constant

object TagConstant {

    const val TAG_SDK_INFO = "tag_sdk_info"
    const val TAG_SDK_ADS = "tag_sdk_info_ad"
    const val TAG_NET = "tag_net"
    const val TAG_NET_MANAGER = "tag_net_manager"
    const val TAG_COLOR_BLOCK = "tag_coloring_block"
    const val TAG_COLOR_SVG = "tag_coloring_svg"
    const val TAG_COLOR = "tag_coloring"
    const val TAG_ADS = "tag_app_ads"
    const val TAG_EXPLORE = "tag_explore"
    const val TAG_LIKE = "tag_like"
    const val TAG_COLLECTION = "tag_collection"
    const val TAG_ACHIEVEMENT = "tag_achievement"
    const val TAG_EXPLORE_RED_HOT = "tag_explore_red_hot"
    const val TAG_ABTEST = "tag_abtest"
    const val TAG_CATCH_SUCCESS = "tag_catch_success"
    const val TAG_CATCH_ERROR = "tag_catch_error"
    /**
     * These two tags carry version-like numbers in their values rather than a feature name.
     */
    const val TAG_VERSION = "tag_4.0.3"
    const val TAG_396 = "tag_3.9.6"

}
