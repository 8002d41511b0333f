/*
 * Holds game settings as properties of one object, each delegated to a helper from SPFDelegate,
 * whose store is named by getSharedPreferencesName. Two helpers read these properties: getTip
 * picks a tip from the stored tips, and isShowStoryEditFloatIcon checks a theme id against the
 * stored location list.
 */
package com.obtetro.coloringbynumber.tools

import com.obtetro.coloringbynumber.spf.SPFDelegate
import java.util.Random

object GameConfig : SPFDelegate() {
    override fun getSharedPreferencesName() = "game_config_spf"
    @JvmStatic
    var hideFinishPic: Boolean by boolean_(false)

    @JvmStatic
    var firstInitBlocBgkRes: Boolean by boolean_(true)

    @JvmStatic
    var longPressColorChange: Boolean by boolean_(true)
    @JvmStatic
    var ageIndex: Int by int_(-1)
    @JvmStatic
    var longPressSelColorIndex: Int by int()
    @JvmStatic
    var showLongPressToastColorNum: Int by int_(5)

    //图片下载dyom时间
    @JvmStatic
    var downLoadDYOmTime: Int by int_(480)

    @JvmStatic
    var installMillis: Long by long() //启动时间

    @JvmStatic
    var hasShowJoinUsWindow: Boolean by boolean() //首次打开画画页，显示提示加入我们弹窗
    @JvmStatic
    var joinUsGiftOwned: Int by int() //加入我们 礼物领取状态
    @JvmStatic
    var showBonusFragment: Boolean by boolean()   //更多好玩的 弹出

    @JvmStatic
    var tips: String? by string()

    @JvmStatic
    var storyEditFloatIconEnabled: Boolean by boolean()
    @JvmStatic
    var storyEditFloatIconDownLoadUrl: String? by string()
    @JvmStatic
    var storyEditFloatIconLocation: String? by string()
    @JvmStatic
    var storyEditFloatIconUrl: String? by string()

    @JvmStatic
    var storyHomePopImg: String? by string()
    @JvmStatic
    var storyHomePopEnabled: Boolean by boolean()
    @JvmStatic
    var storyHomePopDownLoadUrl: String? by string()
    @JvmStatic
    var storyHomeStoryUrl: String? by string()

    // "^"-separated tips: one is picked at random
    @JvmStatic
    @JvmOverloads
    fun getTip(default: String = "一时涂色一时爽，一直涂色一直爽"): String {
        // Reads the delegated property once into a local so the null and empty check smart-casts
        // and the same value is split below.
        val tips = this.tips
        if (tips.isNullOrEmpty()) return default
        // With "a^b^c", split gives three entries and nextInt(3) returns an index from 0 to 2; a
        // string without "^" is returned whole.
        return if (tips.contains("^")) {
            val list = tips.split("^")
            list[Random().nextInt(list.size)]
        } else {
            tips
        }
    }

    @JvmStatic
    fun isShowStoryEditFloatIcon(themeId: String): Boolean {
        // Shows nothing unless the icon is enabled and a location is stored.
        if (!storyEditFloatIconEnabled)
            return false
        val location = storyEditFloatIconLocation
        if (location.isNullOrEmpty())
            return false
        // Matching ignores case. The whole location is tried first, then each comma-separated
        // entry: with location "t1,T2", the theme id "t2" fails the whole match but matches the
        // second entry.
        if (themeId.equals(location, true))
            return true
        if (location.contains(",")) {
            for (s in location.split(","))
                if (themeId.equals(s, true))
                    return true
        }
        return false
    }

    @JvmStatic
    var showStoryPaintToast: Boolean by boolean_(true)

    @JvmStatic
    var latestTimestamp: Long by long()   //上次更新数据时间戳
    @JvmStatic
    var isFirstInitServerRes: Boolean by boolean_(true)

// 点击start update or start paiting按钮 init 本地新版数据(包括luxy本地数据)
    @JvmStatic
    var isInitLocalData: Boolean by boolean()
    // 是否需要init luxy pic_new_user.zip
    @JvmStatic
    var isInitNewBiePic: Boolean by boolean()
    //是否是新手上传图片
    @JvmStatic
    var isNewUserForNewPicInterface: Boolean by boolean_(true)
}
