/*
 * Holds app-wide flags, counters, timestamps, ad revenue totals and A/B group strings as
 * properties of one shared object. Each var is delegated to a factory inherited from SPFDelegate:
 * boolean_, int_ and long_ are given a starting value here, while int(), long(), float() and
 * sometimes string() are called without one. The object supplies the store name "spf_appInfo".
 * isSubscribed compares subStatus with SUBSCRIBED, and isUnlocked combines that check with the
 * unlock-all A/B string.
 */
package com.obtetro.coloringbynumber.spf

import com.qq.tools.constant.CommonConstants

/**
 * Declared as an object, so every caller reads and writes the same single instance of these
 * properties.
 */
object SPFAppInfo : SPFDelegate() {
  override fun getSharedPreferencesName(): String {
    return "spf_appInfo"
  }

  var userAgreePrivacy by boolean_(false)
  var firstIntoMain by boolean_(true)
  var showReadFileStateDialog by boolean_(true)
  /**
   * Hint and auto-fill counters start at 3 and 1; nothing in this object clamps them, so
   * decrementing past zero is up to the code that writes them.
   */
  var mPaintColorHintCount by int_(3)
  var mPaintColorAutoCount by int_(1)
  var version by int_(-1)
  /**
   * Declared with int() and no starting value; only the value SUBSCRIBED makes isSubscribed true.
   */
  var subStatus by int()
  /**
   * Returns true only when subStatus equals 1. For example, a stored 1 gives true, and 0 or 2 give
   * false.
   */
  fun isSubscribed() = subStatus == SUBSCRIBED

  var removeAdv by boolean_(false)
  var userSubInfo by string()
  var showPaintingButton by boolean_(true)
  var insertedBoughtPackage by boolean_(false)
  var userCreativeTime by long()
  var taskGetHintTimes by int_(0) //任务免费获得获取提示的次数
  var taskGetPreviewTimes by int_(0)//任务免费获得获取预览的次数
  var taskGetRemoveAdvTimes by int_(0)//任务免费获得去广告的次数

  /**
   * A computed getter with no delegate, so nothing is stored and every read returns "0".
   */
  val userId get() = "0"
  var hideFinishWorks by boolean_(false)


  // 显示收藏小红点的tips的时间
  var lastShowCollectRedDotTipsTime by long()

  // 显示日历小红点的tips的时间
  var lastShowCalendarRedDotTipsTime by long()

  // 显示日常口号的时间
  var lastCalendarSloganTime by long()

  // 显示日常口号的循环数组的index
  var lastCalendarSloganIndex by int()

  // 新用户第一次进入模板
  var userFirstInTemplate by boolean_(true)

  var userFirstDoneTemplate by boolean_(true)
  var showPickColorPopup by boolean_(true)
  var newUserFirstClickColorBall by boolean_(true)
  var firstIntoApp by boolean_(true)

  var urlTestMode by boolean_(false)

  /**
   * Seven independent flags, all starting false; none of them depends on another here.
   */
  var eventRetention1 by boolean_(false)
  var eventRetention2 by boolean_(false)
  var eventRetention3 by boolean_(false)
  var eventRetention4 by boolean_(false)
  var eventRetention5 by boolean_(false)
  var eventRetention6 by boolean_(false)
  var eventRetention7 by boolean_(false)

  /**
   * A compile-time constant, so it needs no store and isSubscribed compares against the literal 1.
   */
  const val SUBSCRIBED = 1

  var collectNum by int_(0)
  var finishPicNum by int_(0)
  var singleDayUsageTime by int_(0)
  var calSingleDayUsageDate by long_(0)
  var watchRewardTimes by int_(0) // 已观看激励广告次数

  /**
   * AppLovin广告毛利润相关
   */
  var applovinAdsCacheRevenueOO1 by float()
  /**
   * Three "OO" totals and the four "O" totals below are all declared with float() and no starting
   * value.
   */
  var applovinAdsCacheRevenueOO3 by float()
  var applovinAdsCacheRevenueOO5 by float()

  var applovinAdsCacheRevenueO1 by float()
  var applovinAdsCacheRevenueO2 by float()
  var applovinAdsCacheRevenueO3 by float()
  var applovinAdsCacheRevenueO4 by float()

  var iaaTotalLtv by float() // 已向后台报备的IAA总利润
  /**
   * Eight separate threshold flags from 0.1 to 0.8, each starting false and set independently of
   * iaaTotalLtv.
   */
  var iaaLtv01Reported by boolean_(false) // 是否已向后台报备0.1美元IAA总利润
  var iaaLtv02Reported by boolean_(false) // 是否已向后台报备0.2美元IAA总利润
  var iaaLtv03Reported by boolean_(false) // 是否已向后台报备0.3美元IAA总利润
  var iaaLtv04Reported by boolean_(false) // 是否已向后台报备0.4美元IAA总利润
  var iaaLtv05Reported by boolean_(false) // 是否已向后台报备0.5美元IAA总利润
  var iaaLtv06Reported by boolean_(false) // 是否已向后台报备0.6美元IAA总利润
  var iaaLtv07Reported by boolean_(false) // 是否已向后台报备0.7美元IAA总利润
  var iaaLtv08Reported by boolean_(false) // 是否已向后台报备0.8美元IAA总利润
  var newUserTemplateFinish by boolean_(false) // 新用户模板是否完成
  var newUserTemplateInfo by string("") // 新用户模板信息
  var newUserTemplateTimeStamp by long_(0) // 新用户模板时间戳
  var newUserTemplateDate by string(null) // 新用户模板日期

  /**
   * One long per list, all declared with long() and no starting value.
   */
  var timeStampV25CategoryList by long()
  var timeStampV25BusinessList by long()
  var timeStampV25LanguageList by long()
  var timeStampV25ResourceList by long()
  var timeStampV25BannerInfoList by long()

  var syncDataResult by boolean_(false)

  var sync396DataResult by boolean_(false)

  var autoMaticColor by boolean_(true)

  var showCommentGuide by boolean_(true)
  var showCommentGuideFinish by boolean_(false)



  var curAppAbTest by string(null)
  /**
   * Unlike most A/B fields here, which are declared with null, this one starts as the string of
   * ABNums.b, as do abTestSoundEffect and abTestShowCollectStroke.
   */
  var newUserPicAbTest by string(CommonConstants.ABNums.b.toString())
  var curNewUserDays by int_(0)
  var curDayFinishPictureNumber by int_(0)
  var openAppCurDayTime by string(null)
  var abTestAdsMaxSdk by string(null)
  var curDayFinishPicCount by int_(0)
  var curCalculateDay by int_(0)
  var curCalculateOpenDay by int_(0)
  var curLastOpenTimeStamp by long_(0)

  var soundEffectControl by boolean_(false) // 声音
  var vibratorControl by boolean_(true) //震动

  var clickJumpAnimToast by boolean_(true)
  var abTestSoundEffect by string(CommonConstants.ABNums.b.toString())
  var abTestDailyColor by string(null)

  var abTestFianceTest by string(null)

  var abTestRemoveWaterMark by string(null)

  var abTestHotStart by string(null)
  var abTestShowCollectStroke by string(CommonConstants.ABNums.b.toString())

  /**
   * isUnlocked compares this string with ABNums.b.toString(), so a null value keeps every template
   * locked, even for subscribers.
   */
  var abTestUnlockAll by string(null)
  var abTestDefaultPage by string(null)

  var calculateOpenContinuouslyAppDays by int_(0) // 连续几天打开应用
  var calculateLastOpenAppTimeStamp by long_(0) // 上次打开应用的时间戳

  var abTestPropsGiftPack by string(null)
  var showLikeGuide by boolean_(true)
  var quitEditTimes by int_(0)

  var abTestExplorePage by string(null)

  var abTestBottomTab by string(null)
  var judgeExploreRedIcon by boolean_(true)
  var lastShowExplorePageCollectionTimeStamp by long()

  // 新的免费收藏，只上报一次
  var newFreeCollection by int_(1)
  // 收藏开屏弹窗显示的日期（DoodlePadUtils.getDateAsyncToLong）
  var mCollectionSplashShowDayInfo by long()
  var mIsRandomSplash by boolean_(false)

  /**
   * Collection templates are unlocked for subscribers in the unlock-all "b" group, the same rule
   * the collection screens apply.
   */
  fun isUnlocked(categoryId: String) =
    isSubscribed() && abTestUnlockAll == CommonConstants.ABNums.b.toString()

}
