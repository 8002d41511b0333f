/*
 * Holds app-wide ad display rules in a map keyed by the string constants below, seeded with
 * defaults and fully replaceable through putAdvShowRule. It also shares a mutable last-close
 * timestamp with a fixed interval.
 */
package com.obtetro.coloringbynumber.bean

/**
 * 广告展示规则管理
 */
object AdvShowRuleManager {
    /**
     * 广告显示开关
     */
    const val ADS_STATUS = 1

    /**
     * 广告显示间隔时间 毫秒
     */
    const val ADV_INTERVAL_TIME:Long = 20 * 1000

    /**
     * 上次广告关闭的时间记录
     */
    var mLastAdvCloseTime : Long = 0

    const val NEW_USER_ENTER = "NEW_USER_ENTER"

    const val ENTER = "ENTER"

    const val RESET = "RESET"

    const val QUITE = "QUITE"

    const val DOING = "DOING"

    const val CONTINUE = "CONTINUE"

    private val hashMap = HashMap<String, AdvShowRuleBean>()

    /**
     * The seeded defaults use 3 as the first argument for NEW_USER_ENTER and QUITE, and 1 for the
     * other four keys.
     */
    init {
        hashMap.put(NEW_USER_ENTER, AdvShowRuleBean(3, 0))
        hashMap.put(ENTER, AdvShowRuleBean(1, 0))
        hashMap.put(DOING, AdvShowRuleBean(1, 0))
        hashMap.put(CONTINUE, AdvShowRuleBean(1, 0))
        hashMap.put(RESET, AdvShowRuleBean(1, 0))
        hashMap.put(QUITE, AdvShowRuleBean(3, 0))
    }

    fun getAdvShowRule(key : String) : AdvShowRuleBean {
        // Unknown keys, including those dropped by putAdvShowRule, get a new AdvShowRuleBean(1, 0)
        // that is never stored.
        return hashMap[key] ?: AdvShowRuleBean(1, 0)
    }

    fun putAdvShowRule(hm : HashMap<String, AdvShowRuleBean>){
        // Clearing first makes the passed map replace the defaults rather than merge with them.
        hashMap.clear()
        hashMap.putAll(hm)
    }
}
