/*
 * Holds the root of a configuration document, mapped field by field through Gson's @SerializedName
 * keys: product identity, service and legal-page URLs, a country code, platform details, several
 * flags, and five nested sections. Apart from getters and setters, its one piece of logic is
 * cnOrgp, which derives isCn and isGp from the lower-cased country. Those two flags can also
 * arrive straight from the JSON keys "isCn" and "isGp". cnOrgp only ever raises them to true, so
 * it has to run once the country is known, and a later setCountry does not update them.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class JsonRootBean {
    @SerializedName("enableConfig")
    private boolean enableConfig;
    /**
     * The "" defaults on this and the string fields below hold when a key is absent, because the
     * class has only the implicit no-arg constructor for Gson to run; an explicit JSON null still
     * stores null.
     */
    @SerializedName("productName")
    private String productName = "";
    @SerializedName("packageName")
    private String packageName = "";
    @SerializedName("uri")
    private String uri = "";
    @SerializedName("domain")
    private String domain = "";
    @SerializedName("iapVerifyUrl")
    private String iapVerifyUrl = "";
    @SerializedName("url_privacy")
    private String url_privacy = "";
    @SerializedName("url_termsofuse")
    private String url_termsofuse = "";
    /**
     * Stored exactly as received, in any case. getCountry and cnOrgp work on a lower-cased copy,
     * while toString prints this raw value. It must not be null when getCountry runs, because
     * toLowerCase is called on it.
     */
    @SerializedName("country")
    private String country = "";
    /**
     * This field and the three after it have no initializer, so they are null whenever the JSON
     * omits them, unlike the ""-defaulted strings above.
     */
    @SerializedName("realnamekey")
    private String realnamekey;
    @SerializedName("accessPlatFormType")
    private String accessPlatFormType;
    @SerializedName("platform")
    private String platform;
    @SerializedName("sdkVersion")
    private String sdkVersion;
    /**
     * Defaults to true, so a document without this key counts as online-earning; only an explicit
     * false turns it off.
     */
    @SerializedName("isOnlineEarning")
    private boolean isOnlineEarning = true;
    /**
     * Each nested section is null when its key is missing, so reading into what getThinking,
     * getAttribution, getAds, getTools or getSelectModule return needs a null check first.
     */
    @SerializedName("thinking")
    private Thinking thinking;
    @SerializedName("attribution")
    private Attribution attribution;
    @SerializedName("ads")
    private Ads ads;
    @SerializedName("tools")
    private Tools tools;
    @SerializedName("selectModule")
    private SelectModule selectModule;
    //是否是国区
    @SerializedName("isCn")
    private boolean isCn = false;
    //是否是国际区
    @SerializedName("isGp")
    private boolean isGp = false;
    //城市链接
    @SerializedName("cityUrl")
    private String cityUrl = "";
    //Banner失败后是否重试 默认true
    @SerializedName("bannerRetry")
    private boolean bannerRetry = true;

    /**
     * Sets isCn when the lower-cased country is "cn" and isGp when it is "gp". Any other value
     * leaves both flags unchanged, either false by default or whatever the JSON supplied. It never
     * sets a flag back to false, so calling it again after changing the country from "cn" to "gp"
     * leaves both flags true.
     */
    public void cnOrgp(){
        // getCountry lower-cases first, so "CN" or "Cn" also match here; for example
        // setCountry("CN") followed by cnOrgp() makes isCn() return true.
        if(getCountry().equals("cn")){
            isCn = true;
        }
        if(getCountry().equals("gp")){
            isGp = true;
        }
    }

    public boolean isCn() {
        return isCn;
    }

    public boolean isGp() {
        return isGp;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public void setCityUrl(String cityUrl) {
        this.cityUrl = cityUrl;
    }

    public boolean isEnableConfig() {
        return enableConfig;
    }

    public void setEnableConfig(boolean enableConfig) {
        this.enableConfig = enableConfig;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDomain() {
        return domain;
    }

    public String getIapVerifyUrl() {
        return iapVerifyUrl;
    }

    public void setIapVerifyUrl(String iapVerifyUrl) {
        this.iapVerifyUrl = iapVerifyUrl;
    }

    public String getUrl_privacy() {
        return url_privacy;
    }

    public void setUrl_privacy(String url_privacy) {
        this.url_privacy = url_privacy;
    }

    public String getUrl_termsofuse() {
        return url_termsofuse;
    }

    public void setUrl_termsofuse(String url_termsofuse) {
        this.url_termsofuse = url_termsofuse;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns a lower-cased copy using Locale.ROOT, so the result does not depend on the device
     * language (the Turkish dotless i, for instance); the stored field keeps its original case.
     */
    public String getCountry() {
        return country.toLowerCase(Locale.ROOT);
    }

    public String getRealnamekey() {
        return realnamekey;
    }

    public void setRealnamekey(String realnamekey) {
        this.realnamekey = realnamekey;
    }

    public void setAccessPlatFormType(String accessPlatFormType) {
        this.accessPlatFormType = accessPlatFormType;
    }

    public String getAccessPlatFormType() {
        return accessPlatFormType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean getIsOnlineEarning() {
        return isOnlineEarning;
    }

    public void setIsOnlineEarning(boolean isOnlineEarning) {
        this.isOnlineEarning = isOnlineEarning;
    }

    public void setThinking(Thinking thinking) {
        this.thinking = thinking;
    }

    public Thinking getThinking() {
        return thinking;
    }

    public void setAttribution(Attribution attribution) {
        this.attribution = attribution;
    }

    public Attribution getAttribution() {
        return attribution;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public Ads getAds() {
        return ads;
    }

    public void setTools(Tools tools) {
        this.tools = tools;
    }

    public Tools getTools() {
        return tools;
    }

    public void setSelectModule(SelectModule selectModule) {
        this.selectModule = selectModule;
    }

    public SelectModule getSelectModule() {
        return selectModule;
    }

    public boolean isBannerRetry() {
        return bannerRetry;
    }

    public void setBannerRetry(boolean bannerRetry) {
        this.bannerRetry = bannerRetry;
    }

    @Override
    public String toString() {
        // Lists every field. Country is shown as stored rather than lower-cased, and a missing
        // nested section prints as null.
        return "JsonRootBean{" +
                "enableConfig=" + enableConfig +
                ", productName='" + productName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", uri='" + uri + '\'' +
                ", domain='" + domain + '\'' +
                ", iapVerifyUrl='" + iapVerifyUrl + '\'' +
                ", url_privacy='" + url_privacy + '\'' +
                ", url_termsofuse='" + url_termsofuse + '\'' +
                ", country='" + country + '\'' +
                ", realnamekey='" + realnamekey + '\'' +
                ", accessPlatFormType='" + accessPlatFormType + '\'' +
                ", platform='" + platform + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", isOnlineEarning=" + isOnlineEarning +
                ", thinking=" + thinking +
                ", attribution=" + attribution +
                ", ads=" + ads +
                ", tools=" + tools +
                ", selectModule=" + selectModule +
                ", isCn=" + isCn +
                ", isGp=" + isGp +
                ", cityUrl='" + cityUrl + '\'' +
                ", bannerRetry=" + bannerRetry +
                '}';
    }
}
