/*
 * Holds string constants used as keys and event names for ad reporting: configuration keys,
 * lifecycle event names for splash, interstitial, banner, interstitial page, reward and native
 * ads, property keys, and nested interfaces naming ad networks, currencies and ad formats. Nothing
 * here runs or holds state. Every field is a compile-time constant, so javac copies the value into
 * each caller, and changing a value means rebuilding the classes that use it.
 */
package com.qq.tools.constant;

public class AdsState {
    /**
     * Keys in this first group are lowercase snake_case strings. The Java name and the string do
     * not always match: SDK_ADS_SPLASH_TIMEOUT maps to splash_time_out with no sdk_ prefix, and
     * SDK_TOPON_DELAY_TIME maps to sdk_cfg_delay_time with no topon.
     */
    public static final String SDK_ADS_REPORT="sdk_ads_report";
    public static final String SDK_ADS_SPLASH_TIMEOUT="splash_time_out";
    public static final String SDK_LOOP_INTER_TIMES = "sdk_cfg_inter_loop_times";
    public static final String SDK_LOOP_TIMES = "sdk_cfg_loop_times";
    public static final String SDK_TOPON_DELAY_TIME="sdk_cfg_delay_time";
    public static final String SDK_ADS_LIST="sdk_cfg_ads_list";
    public static final String SDK_AD_LOAD_TYPE="sdk_cfg_ad_load_type";
    public static final String SDK_AD_INTER_LOAD_TYPE="sdk_cfg_ad_inter_load_type";
    public static final String SDK_TOPON_RANGES="sdk_cfg_topon_ranges";
    /**
     * These two values carry sdk_ without cfg_, and sdk_isMixInter is camelCase; String.equals is
     * case-sensitive, so a key spelled sdk_ismixinter will not match.
     */
    public static final String SDK_INTERVAL_REQTIME="sdk_interval_reqtime";
    public static final String SDK_ISMIXINTER="sdk_isMixInter";

    /**
     * Most event name strings equal their field names. Two do not: SPLASH_SHOW's value is
     * SPLASH_IMPRESSION and NATIVE_IMPRESSION's value is NATIVE_OPEN, so search by value when
     * tracing a reported event back to this file.
     */
    public static final String FLAD_FAILED = "FLAD_FAILED";
    public static final String FLAD_INIT_FAILED = "FLAD_INIT_FAILED";
    public static final String FLAD_REQUEST = "FLAD_REQUEST";
    public static final String FLAD_LOADED = "FLAD_LOADED";
    public static final String FLAD_OPEN = "FLAD_OPEN";
    public static final String FLAD_CLOSE = "FLAD_CLOSE";
    public static final String SPLASH_REQUEST = "SPLASH_REQUEST";
    public static final String SPLASH_LOADED = "SPLASH_LOADED";
    public static final String SPLASH_SHOW = "SPLASH_IMPRESSION";
    public static final String SPLASH_FAILED = "SPLASH_FAILED";
    public static final String SPLASH_CLICK = "SPLASH_CLICK";
    public static final String SPLASH_CLOSE = "SPLASH_CLOSE";
    public static final String SPLASH_PLAY_ERROR = "SPLASH_PLAY_ERROR";
    public static final String INTERSTITIAL_LOADED = "INTERSTITIAL_LOADED";
    public static final String INTERSTITIAL_FAILED = "INTERSTITIAL_FAILED";
    public static final String INTERSTITIAL_SHOW = "INTERSTITIAL_SHOW";
    public static final String INTERSTITIAL_CLOSE = "INTERSTITIAL_CLOSE";
    public static final String INTERSTITIAL_CLICK = "INTERSTITIAL_CLICK";
    public static final String INTERSTITIAL_OPEN = "INTERSTITIAL_OPEN";
    public static final String INTERSTITIAL_PLAY_ERROR = "INTERSTITIAL_PLAY_ERROR";


    /**
     * The banner group has only these four events, with no request, show or close names of its
     * own.
     */
    public static final String BANNER_LOADED = "BANNER_LOADED";
    public static final String BANNER_FAILED = "BANNER_FAILED";
    public static final String BANNER_CLICK = "BANNER_CLICK";
    public static final String BANNER_IMPRESSION = "BANNER_IMPRESSION";

    public static final String INTERSPAGE_LOADED = "INTERSPAGE_LOADED";
    public static final String INTERSPAGE_FAILED = "INTERSPAGE_FAILED";
    public static final String INTERSPAGE_SHOW = "INTERSPAGE_SHOW";
    public static final String INTERSPAGE_CLOSE = "INTERSPAGE_CLOSE";
    public static final String INTERSPAGE_CLICK = "INTERSPAGE_CLICK";
    public static final String INTERSPAGE_OPEN = "INTERSPAGE_OPEN";
    public static final String INTERSPAGE_PLAY_ERROR = "INTERSPAGE_PLAY_ERROR";

    public static final String REWARD_REQUEST = "REWARD_REQUEST";
    public static final String REWARD_LOADED = "REWARD_LOADED";
    public static final String REWARD_SHOW = "REWARD_SHOW";
    public static final String REWARD_FAILED = "REWARD_FAILED";
    public static final String REWARD_CLICK = "REWARD_CLICK";
    public static final String REWARD_CLOSE = "REWARD_CLOSE";
    public static final String REWARD_COMPLETE = "REWARD_COMPLETE";
    public static final String REWARD_PLAY_ERROR = "REWARD_PLAY_ERROR";
    public static final String REWARD_OPEN = "REWARD_OPEN";

    public static final String NATIVE_REQUEST = "NATIVE_REQUEST";
    public static final String NATIVE_LOADED = "NATIVE_LOADED";
    public static final String NATIVE_FAILED = "NATIVE_FAILED";
    public static final String NATIVE_IMPRESSION = "NATIVE_OPEN";
    public static final String NATIVE_CLICK = "NATIVE_CLICK";
    public static final String NATIVE_CLOSE = "NATIVE_CLOSE";
    public static final String NATIVE_PLAY_FAILED = "NATIVE_PLAY_FAILED";

    public static final String INIT_SUCCEED ="INIT_SUCCEED";
    public static final String INIT_FAIL ="INIT_FAIL";
    public static final String INIT_ADS ="INIT_ADS";

    /**
     * These values are short lowercase or camelCase keys rather than uppercase event names;
     * LOAD_COUNT's value is times and NATIVE_TYPE's is type, so the field name does not appear in
     * the string.
     */
    public static final String IS_LOCAL_CONFIG = "isLocalConfig";
    public static final String NATIVE_TYPE="type";
    public static final String ERROR_CODE="errorCode";
    public static final String LOAD_TIME="loadTime";
    public static final String LOAD_COUNT="times";
    public static final String LOAD_STATE="state";
    public static final String INVALID_USER_IMPRESSION="INVALID_USER_IMPRESSION";
    
    public static final String KK_CHANNEL_NAME = "kk_channel_name";

    /**
     * The value kk_packagename has no underscore between package and name, unlike kk_channel_name
     * above.
     */
    public static final String KK_PACKAGE_NAME = "kk_packagename";
    public static final String DEBUG_USER="debug_user";
    public static final String INSTALL_STORE = "install_store";
    public static final String GDPR_STATUS = "kk_gdpr_status";

    public static final String USER_REWARD="USER_REWARD";
    public static final String CHANNEL_NAME = "channel";
    public static final String SUB_CHANNEL_NAME = "sub_channel";
    /**
     * The four impression-count keys share the _im_times suffix and differ only by the ad format
     * prefix.
     */
    public static final String BANNER_IM_TIMES = "banner_im_times";
    public static final String INTER_IM_TIMES = "inter_im_times";
    public static final String REWARD_IM_TIMES = "reward_im_times";
    public static final String SPLASH_IM_TIMES = "splash_im_times";
    /**
     * THINKING_USER_IDFA's value is KKID, not IDFA, while the IMEI and OAID keys equal their field
     * suffixes.
     */
    public static final String THINKING_USER_IDFA = "KKID";
    public static final String THINKING_USER_IMEI = "IMEI";
    public static final String THINKING_USER_OAID = "OAID";
    public static final String LTV_IMPRESSION_DATA="LTV_IMPRESSION_DATA";

    /**
     * A nested interface in a class is implicitly static, and its fields are implicitly public
     * static final, so the explicit modifiers here add nothing. Values are lowercase network
     * identifiers.
     */
    public interface ChannelType{
        public static final String MAX = "max";
        public static final String TOPON = "topon";
        public static final String TAKU = "taku";
        public static final String ADMOB = "admob";
        public static final String GROMORE = "gromore";
        public static final String TRADPLUS = "tradplus";
        public static final String SIGMOB = "sigmob";
    }

    /**
     * Both values are ISO 4217 currency codes.
     */
    public interface Currency{
        String USD = "USD";
        String CNY = "CNY";
    }

    /**
     * These lowercase format names are separate strings from the uppercase event prefixes above;
     * for example inter here pairs with the INTERSTITIAL_ events.
     */
    public interface AdType {
        public static final String REWARD = "reward";
        public static final String NATIVE = "native";
        public static final String INTER = "inter";
        public static final String BANNER = "banner";
        public static final String SPLASH = "splash";
    }

    /**
     * DURATION has the same value as CommonConstants.duration, so either constant matches the same
     * key.
     */
    public static final String DURATION = "duration";
    public static final String IMPRESSION_DATA = "ImpressionData";

    /**
     * The five kkad_ show keys for splash, banner, native, inters and reward have the same strings
     * as the matching CommonConstants.SdkAds fields.
     */
    public static final String KKAD_AD_TYPE = "ad_type";
    public static final String KKAD_BANNER_SHOW = "kkad_banner_show";
    public static final String KKAD_INTERSPAGE_SHOW = "kkad_interspage_show";
    public static final String KKAD_INTERS_SHOW = "kkad_inters_show";
    public static final String KKAD_REWARD_SHOW = "kkad_reward_show";
    public static final String KKAD_SPLASH_SHOW = "kkad_splash_show";
    public static final String KKAD_NATIVE_SHOW = "kkad_native_show";
    /**
     * The value isRecycle is camelCase, like the property keys further up.
     */
    public static final String IS_RECYCLE = "isRecycle";
}
