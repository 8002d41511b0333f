/*
 * Groups string keys for event tracking and device properties: app ID and event keys, event
 * payload and action names, A/B test states and groups, attribution tags, device and app property
 * keys, and ad show counter names. Interface fields are implicitly public static final and nested
 * types implicitly static, so callers can read CommonConstants.Args.userId, or write userId
 * unqualified in a class that implements the interface. There is no logic or state, and values are
 * copied into callers at compile time.
 */
package com.qq.tools.constant;

/**
 * 常量类
 */
public interface CommonConstants {
    /**
     * TAKU_ID and TOPON_ID have lowercase values, while the other keys here repeat their field
     * names. FIRST_OPEN_APP_TIME_Property's value is all uppercase though its name is mixed case.
     */
    public static final String TAKU_ID = "taku_appid";
    public static final String TOPON_ID = "topon_appid";
    public static final String ADS_APP_KEY = "ADS_APP_KEY";
    public static final String THINK_EVENT_INSTALL_APP = "THINK_EVENT_INSTALL_APP";
    public static final String FIRST_OPEN_APP_TIME_Property = "FIRST_OPEN_APP_TIME_PROPERTY";
    public static final String THINK_FIRST_INSTALL_DATE = "THINK_FIRST_INSTALL_DATE";
    public static final String CONVERSIONDATA_SUCCESS = "CONVERSIONDATA_SUCCESS";

    /**
     * From here the Java names are lowercase and match short key values. ADS_TYPE's value is
     * adType, which differs from ad_type in AdsState.KKAD_AD_TYPE, so the two are separate keys.
     */
    public static final String ADS_TYPE = "adType";
    public static final String params = "params";
    public static final String status = "status";
    public static final String duration = "duration";
    public static final String action = "action";
    public static final String e_type = "e_type";
    public static final String reason = "reason";
    public static final String eventName = "event_name";
    public static final String eventType = "event_type";
    public static final String page = "page";
    public static final String args = "args";
    public static final String isNewSession = "is_newsession";

    /**
     * 报文
     */
    interface CommEventContainer {
        String CONTENT = "content";
    }
    /**
     * 行为类型
     */
    interface CommEventAction {
        /**
         * INIT_AF and INIT_AF_RESULT are uppercase while the other action values are lowercase,
         * and String comparison is case-sensitive.
         */
        String ABTEST = "abtest";
        String INIT_AF = "INIT_AF";
        String INIT_AF_RESULT = "INIT_AF_RESULT";
        String AFSTART = "afstart";
        String AF_ID_RESULT = "af_id_result";
        String AFRESULT = "afresult";
        String RESULT = "result";
        String REQUEST_RESULT = "request_result";
        String IAP = "iap";
    }
    /**
     * 实验 执行中状态
     */
    interface ABStates {
        /**
         * These values equal the names of the last two ABNums constants, so
         * ABNums.valueOf(ABStates.noset) returns ABNums.noset.
         */
        String noset = "noset";
        String noinit = "noinit";
    }
    /**
     * 实验组
     */
    enum ABNums {
        /**
         * Ordinals run from a=0 through z=25, then noset=26 and noinit=27. Inserting a constant
         * before noset shifts those two ordinals, which matters for any code that stores ordinal()
         * values.
         */
        a,b,c,d,e,f,g,h,i,j,k,l,m,
        n,o,p,q,r,s,t,u,v,w,x,y,
        z,noset,noinit
    }
    /**
     * Android 全局属性
     */
    interface Enumeration {
        /**
         * Values are short lowercase tags, while the field names mix case, for example ReYun for
         * reyun.
         */
        String Adjust = "adjust";

        String ReYun = "reyun";

        String AF = "af";

        String DK = "dk";

        String TT = "tt";
    }
    /**
     * Android 全局属性 Keys
     */
    interface Args {
        /**
         * Members before caid omit modifiers and those after spell out public static final; inside
         * an interface both forms declare the same kind of constant.
         */
        String userId = "user_id";
        String deviceModel = "device_model";
        String model = "model";
        String os = "os";
        String cpu64bits = "cpu_64bits";
        String memory = "memory";
        String tMemory = "t_memory";
        String tdiskSpace = "tdisk_space";
        String diskSpace = "disk_space";
        String deviceId = "device_id";
        String reYunId = "ry_id";
        String adId = "adid";
        String oaid = "oaid";
        String imei = "imei";
        String gpsAdId = "gps_adid";
        String appId = "appid";
        String appName = "app_name";
        String packageName = "package";
        String appVersion = "app_version";
        String osVersion = "os_version";
        String time = "time";
        String useragent = "useragent";
        String networkType = "network_type";
        String ip = "ip";
        String languageCode = "language_code";
        String languageName = "language_name";
        String zoneOffset = "zone_offset";
        String battery = "battery";
        String isPowersave = "is_powersave";
        /**
         * installTime's value has a tb_ prefix, sdk_version's value is tbsdk_version, and
         * attInstallTime maps to install_timestamp, so match on the string rather than the field
         * name.
         */
        String installTime = "tb_install_time";
        String installCount = "install_count";
        String sessionId = "session_id";
        String eventTimestamp = "event_timestamp";
        String serverTimestamp = "server_timestamp";
        String isAdLocalTime = "is_adlocaltime";
        String eventCode = "event_code";
        String code_sdk = "code_sdk";
        /**
         * errorcode, error_code and code are three separate keys with different strings.
         */
        String errorcode = "errorcode";
        String cpuType = "cpu_type";
        String cpuCount = "cpu_count";
        String sdk_version="tbsdk_version"; //自定义sdk版本
        public static final String caid="caid";
        public static final String sdkSource="sdk_source";
        public static final String install_source="install_source";
        public static final String attInstallTime="install_timestamp";
        public static final String attrTracker="attr_tracker";
        public static final String attrNetwork="attr_network";
        public static final String attrCampaign="attr_campaign";
        public static final String attrAdgroup="attr_adgroup";
        public static final String attrCreative="attr_creative";
        public static final String code="code";
		public static final String error_code="error_code";
        public static final String msg="msg";
        public static final String result="result";
		public static final String screenScale="screen_scale";
        public static final String screenWidth="screen_width";
        public static final String screenHeight="screen_height";
        public static final String manufacturer="manufacturer";  //制造商
        public static final String sessionStep="session_step";      //短时间内操作步骤
        /**
         * AttributionType and AttributionId start with a capital letter, but their values are
         * snake_case like the rest.
         */
        public static final String AttributionType="attribution_type";
        public static final String AttributionId="attribution_id";
        public static final String country_code="country_code";
        public static final String distinctId="distinct_id";
        public static final String AFId="af_id";   //appsflyer id
        public static final String carrier="carrier";
    }

    /**
     * Android 全局属性
     */
    interface SdkAds {
        /**
         * Values use the kkad_ prefix. KK_INTERPAGE_SHOW's value is kkad_interpage_show, while
         * AdsState.KKAD_INTERSPAGE_SHOW holds kkad_interspage_show.
         */
        String KK_SPLASH_SHOW = "kkad_splash_show";
        String KK_BANNER_SHOW = "kkad_banner_show";
        String KK_NATIVE_SHOW = "kkad_native_show";
        String KK_INTERPAGE_SHOW = "kkad_interpage_show";
        String KK_INTERS_SHOW = "kkad_inters_show";
        String KK_REWARD_SHOW = "kkad_reward_show";
    }

    /**
     * 统计属性
     */
    interface Ads {
        /**
         * Counter names use the ad_ prefix rather than kkad_, so these are different keys from the
         * SdkAds values even though the format names match.
         */
        String BANNER_SHOW_COUNT = "ad_banner_show";
        String INTERSPAGE_SHOW_COUNT = "ad_interspage_show";
        String INTER_SHOW_COUNT = "ad_inters_show";
        String REWARD_SHOW_COUNT = "ad_reward_show";
        String SPLASH_SHOW_COUNT = "ad_splash_show";
        String NATIVE_SHOW_COUNT = "ad_native_show";
    }
}
