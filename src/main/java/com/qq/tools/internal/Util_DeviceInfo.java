/*
 * Reads device, locale, hardware, network, storage and app-package facts from Android system
 * services and Build constants, and returns most of them as display-ready strings. Many methods
 * take their Context from ToolsUtil.getApplication(), so that application must be set up before
 * they are called; the rest take a Context argument or need none. Five static string fields cache
 * identifiers and package data, with an empty value meaning "not read yet", so a lookup repeats
 * until it yields something non-empty. Most methods catch exceptions and return a fixed fallback
 * such as "", "0", "unknown" or false instead of throwing. The storage and memory methods share
 * forMateFileSize to turn byte counts into unit strings.
 */
package com.qq.tools.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * <li/> 类描述:设备信息相关
 */
public class Util_DeviceInfo {
    /**
     * Cache for getIMEI; an empty or null value makes the next call query telephony again.
     */
    private static String IMEI = "";
    /**
     * Cache for getAndroidId; a failed read returns "" without storing it, so the next call
     * retries.
     */
    private static String androidId = "";
    /**
     * Cache for getDeviceId. It reads the same ANDROID_ID setting as androidId but is kept
     * separately, and a failed read stores "".
     */
    private static String deviceId = "";
    /**
     * Cache for getPackageName, filled on the first successful lookup.
     */
    private static String packageName = "";
    /**
     * Cache for getVersionName; it stays "" when the lookup fails, so a later call tries again.
     */
    private static String vrsionName = "";


    /**
     * 获取语言
     *
     * @return {@link String}
     */
    public static String getSystemLanguage() {
        try {
            // Only the language part is returned, for example "en" when the default locale is
            // en-US; "zh" is used only if an exception is thrown.
            return Locale.getDefault().getLanguage();

        } catch (Exception e) {
            return "zh";
        }
    }

    /**
     * 获取语言
     *
     * @return {@link String}
     */
    public static String getSystemLanguageCode() {
        try {
            // Unlike getSystemLanguage, this returns the full BCP 47 tag, for example "en-US" or
            // "zh-Hans-CN".
            return Locale.getDefault().toLanguageTag();

        } catch (Exception e) {
            return "zh";
        }
    }

    /**
     * 获取语言列表
     *
     * @return
     */
    public static Locale[] getSystemLanguageList() {
        // These are all locales the runtime supports, not the user's preferred language list.
        return Locale.getAvailableLocales();
    }

    /**
     * 获取手机品牌
     *
     * @return {@link String}
     */
    public static String getPhoneBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 手机型号
     *
     * @return {@link String}
     */
    public static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取系统版本号
     *
     * @return {@link String}
     */
    public static String getVersionRelease() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取设备名称
     *
     * @return {@link String}
     */
    public static String getDeviceName() {
        return android.os.Build.DEVICE;
    }


    /**
     * 获取手机品牌 设备名称  手机型号  系统版本号
     *
     * @return {@link String}
     */
    public static String getPhoneDetail() {
        // Joins the four Build fields with single spaces in brand, device, model, release order;
        // brand "X", device "dev1", model "M1" and release "13" give "X dev1 M1 13".
        return getPhoneBrand() + " " + getDeviceName() + " " + getPhoneModel() + " " + getVersionRelease();
    }

    /**
     * 获取设备主板名称
     * <p>
     * android.os.Build.BOARD
     *
     * @return {@link String}
     */
    public static String getDeviceBoard() {
        return android.os.Build.BOARD;
    }


    /**
     * 获取设备厂商
     * <p>
     * android.os.Build.MANUFACTURER
     *
     * @return {@link String}
     */
    public static String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 获取手机IMEI
     *
     * @return {@link String} imei值
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceIMEI(Context context) {
        // The result stays "" unless every check below passes, so "" covers API Q and above, a
        // missing permission and any thrown exception.
        String imei_value = "";

        try {
            // A lookup is attempted only below Android 10 (Q); from Q on the method falls through
            // and returns "".
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // READ_PHONE_STATE is checked first, so without it the method returns "" instead
                // of reaching the telephony calls.
                int permissions = context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                if (permissions != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                // A null device id leaves the result ""; otherwise O and above read getImei and
                // older versions read getDeviceId.
                if (telephonyManager.getDeviceId() != null) {
                    imei_value = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId();
                }
            }
        } catch (Exception e) {
        }

        return imei_value;
    }

    /**
     * 判断是否是华为鸿蒙系统
     *
     * @return true则是
     */
    public static boolean isHarmonyOs() {
        try {
            // The class is looked up by reflection so this code still runs where the class does
            // not exist; a missing class or method, or a null brand, ends in the catch and gives
            // false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // The Class object is passed as the invoke receiver, which reflection ignores when the
            // target method is static.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // The compare ignores case, so "harmony" and "HARMONY" both count.
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable ignore) {
            return false;
        }
    }

    /**
     * 震动
     *
     * @param context      context
     * @param milliseconds 毫秒
     */
    public static void vibrator(Context context, long milliseconds) {
        // The service is taken from the application context. When there is no service or no
        // vibrator hardware, the method only logs an error and does not throw.
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // The duration argument is in milliseconds.
            vibrator.vibrate(milliseconds);
        } else {
            Util_Loggers.LogE("当前设备不支持震动功能");
        }
    }

    /**
     * 获取应用名称
     *
     * @return
     */
    public static String getAppName() {
        // Returns null when the application context is null, and also, below, when any Throwable
        // is raised while reading the label.
        if (ToolsUtil.getApplication().getApplicationContext() == null)
            return null;
        try {
            PackageManager packageManager = ToolsUtil.getApplication().getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = ToolsUtil.getApplication().getApplicationContext().getApplicationInfo();
            // getApplicationLabel returns a CharSequence, and String.valueOf turns it into a
            // String.
            return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Throwable throwable) {
            Util_Loggers.LogE("getAppName >> e:" + throwable.toString());
        }
        return null;
    }


    /**
     * 获取应用包名
     *
     * @return {@link String} 包名
     */
    public static String getPackageName() {
        // The own package is resolved through PackageManager once and then cached; a failure
        // returns "" without caching, so the next call retries.
        if (TextUtils.isEmpty(packageName)) {
            try {
                packageName = ToolsUtil.getApplication().getPackageManager().getPackageInfo(ToolsUtil.getApplication().getPackageName(), 0).packageName;
            } catch (Exception e) {
                return "";
            }
        }
        return packageName;
    }

    /**
     * 获取androidId
     *
     * @return {@link String} androidId
     */
    public static String getAndroidId() {
        if (TextUtils.isEmpty(androidId)) {
            try {
                // requireNonNull makes a null application throw NullPointerException, which the
                // catch turns into "".
                androidId = Settings.Secure.getString(Objects.requireNonNull(ToolsUtil.getApplication())
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                return "";

            }
        }

        return androidId;
    }

    /**
     * 获取IMEI
     *
     * @return {@link String} imei
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI() {

        // The lookup runs again whenever IMEI is null or empty. If telephony returns null, IMEI
        // stays null and null is returned.
        if (TextUtils.isEmpty(IMEI)) {
            try {
                TelephonyManager TelephonyMgr = (TelephonyManager) ToolsUtil.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                // Q and above read getImei; below Q, getDeviceId is used, and a null
                // TelephonyManager there throws an exception that the catch turns into "".
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    if (TelephonyMgr != null) {
                        IMEI = TelephonyMgr.getImei();
                    }

                } else {
                    IMEI = TelephonyMgr.getDeviceId();
                }

            } catch (Exception e) {
                // A failure stores "", which still counts as unread on the next call.
                IMEI = "";
            }
        }

        return IMEI;
    }

    /**
     * 获取设备id 同android_id
     *
     * @return {@link String} androidId
     */
    public static String getDeviceId() {
        // Same ANDROID_ID source as getAndroidId, but with its own cache, and failures are cached
        // as "".
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = Settings.Secure.getString(ToolsUtil.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                deviceId = "";
            }
        }
        return deviceId;
    }


    /**
     * 获取运营商
     *
     * @return {@link String}
     */
    public static String getNetworkOperatorName() {
        String operatorName = "unknown";
        try {
            // Without a SIM operator string, the method returns "unknown" before the operator code
            // is matched.
            if (!hasSim(ToolsUtil.getApplication())) {
                return "unknown";
            }
            TelephonyManager telephonyManager = (TelephonyManager) ToolsUtil.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager.getSimOperator();
            // The SIM operator code is compared against three fixed code lists; a match picks that
            // name, and any other code keeps "unknown".
            if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
                // 中国联通
                operatorName = "中国联通";
            } else if ("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator)
                    || "46007".equals(operator)) {
                // 中国移动
                operatorName = "中国移动";
            } else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
                // 中国电信
                operatorName = "中国电信";
            }

        } catch (Exception e) {
            operatorName = "unknown";
        }
        return operatorName;
    }

    /**
     * 是否有sim卡
     *
     * @param context context
     * @return true:有
     */
    public static boolean hasSim(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The result is true only for a non-empty operator string; an empty or null value, or
            // any exception, gives false.
            String operator = telephonyManager.getSimOperator();
            return !TextUtils.isEmpty(operator);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取网络类型
     *
     * @return {@link String}
     */
    public static String getAPNType() {
        // The fallback also covers an active network that is neither Wi-Fi nor mobile, because no
        // branch then changes netType.
        String netType = "未知";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ToolsUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, which gives
            // "未知".
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "未知";
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // The subtype is the TelephonyManager NETWORK_TYPE_* value of the mobile
                // connection, so the generation is chosen from it.
                int networkType = networkInfo.getSubtype();
                TelephonyManager telephonyManager = (TelephonyManager) ToolsUtil.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                if (networkType == TelephonyManager.NETWORK_TYPE_LTE
                        && !telephonyManager.isNetworkRoaming()) {
                    // LTE is reported as "4G" only when not roaming; roaming LTE falls through to
                    // the later branches.
                    netType = "4G";
                } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                        || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        && !telephonyManager.isNetworkRoaming()) {
                    netType = "3G";
                } else {
                    // 其余移动网络均视为2G
                    netType = "2G";
                }
            }
        } catch (Exception e) {
            return "未知";
        }
        return netType;
    }

    /**
     * 获取version name
     *
     * @return
     */
    public static String getVersionName() {
        // Returns "" when there is no application, before the cache is checked.
        if (ToolsUtil.getApplication() == null)
            return "";
        if (TextUtils.isEmpty(vrsionName)) {
            try {
                // If the own package is not found, the error is logged and the cached value, still
                // "", is returned.
                vrsionName = ToolsUtil.getApplication().getPackageManager().getPackageInfo(ToolsUtil.getApplication().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Util_Loggers.LogE("getVersionName", e);
            }
        }
        return vrsionName;
    }

    /**
     * 获取电量
     *
     * @return {@link String}
     */
    public static String getBatteryLevel() {
        String batteryLevel = "";
        try {
            BatteryManager batteryManager = (BatteryManager) ToolsUtil.getApplication().getSystemService(Context.BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent, so 87 becomes "87";
            // any exception gives "".
            int battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            batteryLevel = battery + "";
        } catch (Exception e) {
            batteryLevel = "";
        }

        return batteryLevel;
    }

    /**
     * 是否处于省电模式(以GPS是否关闭判断)
     *
     * @return boolean
     */
    public static boolean isPowerSave() {
        boolean isWork;
        try {
            LocationManager locationManager = (LocationManager) ToolsUtil.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // The result is true whenever the GPS provider is disabled, whatever the system
            // battery-saver state; an exception gives false.
            isWork = !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            isWork = false;
        }
        return isWork;
    }

    /**
     * @param context 上下文
     * @param size    大小
     * @return 返回文件或者内存的基本单位  B/kb/M/G
     */
    public static String forMateFileSize(Context context, long size) {
        // Formatter picks the unit and the locale-specific number format from the given context.
        return Formatter.formatFileSize(context, size);
    }

    /**
     * 获取手机总空间大小
     *
     * @return
     */
    public static String getAvailTotalSpace() {
        String availTotalSpace = "0";
        try {
            // Statistics come from the partition holding the data directory, which is the device's
            // internal storage.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            //每块分区的存储大小
            long blockSize = stat.getBlockSizeLong();
            // Total bytes are block size times block count; for example, 4096 × 1,000,000 gives
            // 4,096,000,000 bytes before formatting.
            long totalBlock = stat.getBlockCountLong();
            //分区大小
            long available = blockSize * totalBlock;
            //格式化为M、Kb
            availTotalSpace = forMateFileSize(ToolsUtil.getApplication(), available);
        } catch (Exception e) {
            // On failure the unformatted "0" is returned.
            return availTotalSpace;
        }
        return availTotalSpace;
    }

    /**
     * 获取手机全部可用空间大小
     *
     * @return
     */
    public static String getAvailSpace() {
        String availSpace = "0";
        try {
            File path = Environment.getDataDirectory();
            // getAvailableBlocksLong counts only the blocks apps may use, which can be fewer than
            // the free blocks, so this can be less than free space.
            StatFs stat = new StatFs(path.getPath());
            //每块分区的存储大小
            long blockSize = stat.getBlockSizeLong();
            //空闲的块数
            long availableBlocks = stat.getAvailableBlocksLong();
            //可用大小
            long available = blockSize * availableBlocks;

            //格式化为M、Kb
            availSpace = forMateFileSize(ToolsUtil.getApplication(), available);
        } catch (Exception e) {
            return availSpace;
        }


        return availSpace;
    }

    /**
     * 获取手机运行内存大小
     *
     * @return
     */
    public static String getTotalMemory() {
        String memory = null;
        try {
            ActivityManager am = (ActivityManager) ToolsUtil.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills mi in place; its totalMem and availMem fields are byte counts.
            am.getMemoryInfo(mi);
            long totalMemory = mi.totalMem;
            //格式化为M、Kb
            memory = forMateFileSize(ToolsUtil.getApplication(), totalMemory);
        } catch (Exception e) {
            // "0" replaces the formatted size when the service lookup or the query throws.
            memory = "0";
        }

        return memory;
    }

    /**
     * 获取设备可用内存大小
     *
     * @return
     */
    public static String getAvailMemory() {
        String availeMemory = null;
        try {
            ActivityManager am = (ActivityManager) ToolsUtil.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

            am.getMemoryInfo(mi);
            //当前系统的可用内存, 格式化为M、Kb
            long availableMem = mi.availMem;
            // availMem is what the system currently considers available, so the value changes from
            // call to call; failure gives "0".
            availeMemory = forMateFileSize(ToolsUtil.getApplication(), availableMem);
        } catch (Exception e) {
            availeMemory = "0";
        }

        return availeMemory;
    }

    /**
     * 获取国家/地区
     *
     * @return
     */
    public static String getSystemCountry() {
        try {
            // Gives a country code such as "US", or "" when the default locale has none; "CN" is
            // used only if an exception is thrown.
            return Locale.getDefault().getCountry();
        } catch (Exception e) {
            return "CN";
        }
    }

    /**
     * 判断CPU是32位还是64位
     *
     * @return
     */
    public static boolean is64bit() {
        // A non-empty list means the device supports a 64-bit ABI; it does not tell whether the
        // current process runs as 64-bit.
        return android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /**
     * 获取CPU类型
     *
     * @return
     */
    public static String getCpuType() {
        String cpuType = "armeabi";
        try {
            // Starts a getprop child process and reads the first line of its output, which is the
            // primary ABI.
            BufferedReader reader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop " + "ro.product.cpu.abi").getInputStream()));
            String abi = reader.readLine();
            // x86 and x86_64 map to "x86", both ARM variants map to "armeabi-v7a", and anything
            // else maps to "armeabi"; a null line throws and gives the "armeabi" default.
            if (abi.contains("x86")) {
                return "x86";
            } else if (abi.contains("armeabi-v7a") || abi.contains("arm64-v8a")) {
                return "armeabi-v7a";
            } else {
                return "armeabi";
            }
        } catch (Exception e) {
            return cpuType;
        }
    }

    /**
     * 获取Cpu核数
     *
     * @return
     */
    public static int getNumberOfCPUCores() {
        try {
            // This is the processor count available to the JVM at this moment; 0 is returned only
            // if an exception is thrown.
            return Runtime.getRuntime().availableProcessors();
        } catch (Exception e) {
            return 0;
        }


    }


    /**
     * 获取Google Play广告id(当前始终返回空字符串)
     *
     * @return
     */
    public static String getGpsAdId() {
        String str = "";
        try {
            PackageInfo gpInfo = ToolsUtil.getApplication().getPackageManager()
                    .getPackageInfo("com.android.vending", 0);
            if (gpInfo == null) {
                return str;
            }

        } catch (Exception e) {
            //如果没有play services, 将无法获取广告Id
            return str;
        }
        return str;
    }

    /**
     * 判断app是否安装
     *
     * @param appPackageName 包名
     * @return true: 已安装
     * <p>false: 未安装
     */
    public static boolean isAppInstall(String appPackageName) {
        boolean appInstall = false;
        // On Android 11 and above, package visibility rules can leave packages this app cannot see
        // out of the list.
        List<PackageInfo> packageInfos = ToolsUtil.getApplication().getPackageManager().getInstalledPackages(0);
        for (int packageInfoIndex = 0; packageInfoIndex < packageInfos.size(); packageInfoIndex++) {
            String packageName = packageInfos.get(packageInfoIndex).packageName;
            // Package names are compared without regard to case, and the loop stops at the first
            // match; a null argument never matches, so it gives false.
            if (packageName.equalsIgnoreCase(appPackageName)) {
                appInstall = true;
                break;
            }
        }
        return appInstall;
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            // The int versionCode field is read here; a NameNotFoundException prints the stack
            // trace and leaves the value at 0.
            PackageInfo packageInfo = ToolsUtil.getApplication().getPackageManager().getPackageInfo(ToolsUtil.getApplication().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取渠道名称
     *
     * @return
     */
    public static String getChannelName(String channelKey) {

        PackageManager packageManager =
                ToolsUtil.getApplication().getPackageManager();
        try {
            // GET_META_DATA is needed for metaData to be filled. Without any meta-data the bundle
            // is null, the next line throws, and the catch gives "".
            Bundle bundle = packageManager.getApplicationInfo(ToolsUtil.getApplication().getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // A missing key also gives "" rather than null.
            return bundle.getString(channelKey) != null ? bundle.getString(channelKey) : "";
        } catch (Exception e) {
            Log.e("===", "getChannelName: " + e);
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 是否是平板
     *
     * @return
     */
    public static String isTablet() {
        // The screen-size bits are masked out; LARGE (3) or XLARGE (4) give "pad", and SMALL or
        // NORMAL give "phone".
        return (ToolsUtil.getApplication().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    /**
     * 判断是否是GooglePlay安装的
     *
     * @param context
     * @return
     */
    public static int ifGp(Context context) {
        // Returns 1 only when the installer is com.android.vending; a null context, any other
        // installer or an exception gives 0.
        if (context == null)
            return 0;
        try {
            String installerPackageName = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            if ("com.android.vending".equals(installerPackageName)) {
                return 1;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * 获取安装来源
     *
     * @param context 上下文
     * @return 安装来源包名
     */
    public static String getInstallSource(Context context) {
        String defaultSource = "unknown";
        if (context == null) {
            return defaultSource;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            // From R on, getInstallSourceInfo is used, and a null installing package gives
            // "unknown".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ 使用新的 API
                InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(context.getPackageName());
                return installSourceInfo.getInstallingPackageName() != null ? installSourceInfo.getInstallingPackageName() : defaultSource;
            } else {
                // Android 11 以下使用旧 API
                @SuppressLint("QueryPermissionsNeeded")
                String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
                Util_Loggers.LogE("安装来源是: " + installerPackageName);
                // Below R, both a null and an empty installer name give "unknown".
                return !TextUtils.isEmpty(installerPackageName) ? installerPackageName : defaultSource;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Util_Loggers.LogE("包名未找到", e);
            return defaultSource;
        } catch (SecurityException e) {
            Util_Loggers.LogE("权限不足，无法获取安装来源", e);
            // A SecurityException returns "nopromise", so callers can tell a permission failure
            // apart from an unknown source.
            return "nopromise";
        } catch (Exception e) {
            Util_Loggers.LogE("获取安装来源失败", e);
            return defaultSource;
        }
    }

    /**
     * Builds an intent whose data URI uses the mqqopensdkapi scheme with the key appended to the
     * end of its encoded query, then starts it from the application context.
     */
    public static boolean joinQQGroup(String key) {
        boolean flag = false;
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            if (ToolsUtil.getApplication() != null) {
                // 从Application启动Activity需要NEW_TASK标志
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app handles this URI, startActivity throws and the catch logs the error,
                // leaving the result false.
                ToolsUtil.getApplication().startActivity(intent);
                Util_Loggers.LogE("加入qq群成功");
                flag = true;
            }
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Util_Loggers.LogE("加入qq群异常" + e.getMessage());
        }
        // The result is true only when an application existed and startActivity returned without
        // throwing.
        return flag;
    }
}
