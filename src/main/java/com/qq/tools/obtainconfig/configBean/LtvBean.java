/*
 * Carries the record of one ad event for revenue reporting: which mediation and network served
 * which ad unit and placement, the prices and revenue with their currency, bidding details, load
 * tracing ids, a network result code and message, and a free-form otherArgs map. Every field has a
 * @SerializedName key, so the object maps to and from JSON with Gson. The only constructor takes
 * mediationType, adType and currency. mediationType and currency have no setters, while every
 * other field is filled in through its setter after construction.
 */
package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class LtvBean {

    /**
     * mediationType : MAX
     * adType : rewardedVideo
     * adUnitId : xxx
     * networkName : Google AdMob
     * placementId : xxx
     * ecpm : 65.0 (原价)
     * dkECpm : 69.0 （打款后报的价）
     * revenue : 70.0
     * currency : RMB
     * tech : -99
     * adDuration : 10000
     * abFlag : abc
     * loadId : 游标uuid
     * token : 仅bidding广告有
     * otherArgs : 备用字段
     */

    @SerializedName("mediationType")
    private String mediationType = "";
    @SerializedName("adType")
    private String adType = "";
    @SerializedName("adUnitId")
    private String adUnitId = "";
    @SerializedName("networkName")
    private String networkName = "";
    @SerializedName("placementId")
    private String placementId = "";
    /**
     * The price and revenue fields are plain doubles defaulting to 0.0; nothing here rounds them
     * or converts between currencies, so they are only meaningful together with the currency
     * field.
     */
    @SerializedName("ecpm")
    private double ecpm = 0.0d;
    @SerializedName("dkECpm")
    private double dkECpm = 0.0d;
    @SerializedName("revenue")
    private double revenue = 0.0d;
    @SerializedName("scene")
    private String scene = "";
    @SerializedName("currency")
    private String currency = "";

    /**
     * Kept as a String rather than a boolean, defaulting to "".
     */
    @SerializedName("isBid")
    private String isBid = "";
    /**
     * Starts as the string "-99" rather than "", so a record whose tech was never set can be told
     * apart from one set to an empty string.
     */
    @SerializedName("tech")
    private String tech = "-99";
    /**
     * Defaults to 0 when no duration has been set.
     */
    @SerializedName("adDuration")
    private long adDuration = 0L;
    @SerializedName("token")
    private String token = "";
    @SerializedName("loadId")
    private String loadId = "";
    @SerializedName("abFlag")
    private String abFlag = "";
    /**
     * Starts as an empty mutable HashMap, so entries can be put straight into the map that
     * getOtherArgs returns without calling setOtherArgs first.
     */
    @SerializedName("otherArgs")
    private Map<String, Object> otherArgs = new HashMap<>();
    @SerializedName("adNetworkType")
    private String adNetworkType = "";
    @SerializedName("polymericNetwork")
    private String polymericNetwork = "";
    @SerializedName("networkCode")
    private String networkCode = "";
    @SerializedName("networkMsg")
    private String networkMsg = "";
    @SerializedName("userId")
    private String userId = "";

    @SerializedName("backNum")
    private int backNum = 0;//广告位自定义的广告层级

    /**
     * A String defaulting to "0", not an int, so comparisons against it must use string equality.
     */
    @SerializedName("autoCloseType")
    private String autoCloseType = "0";

    /**
     * Sets only the three fields passed in; every other field keeps its initializer, and a null
     * argument stores null in place of the "" default. Gson cannot call this constructor because
     * there is no no-arg one, so an object Gson builds from JSON leaves missing fields null or
     * zero instead of taking these defaults.
     */
    public LtvBean(String mediationType, String adType, String currency) {
        this.mediationType = mediationType;
        this.adType = adType;
        this.currency = currency;
    }

    public String getMediationType() {
        return mediationType;
    }

    /**
     * Returns the live map, not a copy, so entries a caller puts into it show up in this object
     * and in toString.
     */
    public Map<String, Object> getOtherArgs() {
        return otherArgs;
    }

    /**
     * Replaces the map reference outright, so later changes the caller makes to the passed map are
     * seen here; passing null makes getOtherArgs return null.
     */
    public void setOtherArgs(Map<String, Object> otherArgs) {
        this.otherArgs = otherArgs;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getDkECpm() {
        return dkECpm;
    }

    public void setDkECpm(double dkECpm) {
        this.dkECpm = dkECpm;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIsBid() {
        return isBid;
    }

    public void setIsBid(String isBid) {
        this.isBid = isBid;
    }

    public String getTech() {
        return tech;
    }

    public void setTech(String tech) {
        this.tech = tech;
    }

    public long getAdDuration() {
        return adDuration;
    }

    public void setAdDuration(long adDuration) {
        this.adDuration = adDuration;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoadId() {
        return loadId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public String getAbFlag() {
        return abFlag;
    }

    public void setAbFlag(String abFlag) {
        this.abFlag = abFlag;
    }

    public String getAdNetworkType() {
        return adNetworkType;
    }

    public void setAdNetworkType(String adNetworkType) {
        this.adNetworkType = adNetworkType;
    }

    public String getPolymericNetwork() {
        return polymericNetwork;
    }

    public void setPolymericNetwork(String polymericNetwork) {
        this.polymericNetwork = polymericNetwork;
    }

    public String getNetworkCode() {
        return networkCode;
    }

    public void setNetworkCode(String networkCode) {
        this.networkCode = networkCode;
    }

    public String getNetworkMsg() {
        return networkMsg;
    }

    public void setNetworkMsg(String networkMsg) {
        this.networkMsg = networkMsg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getBackNum() {
        return backNum;
    }

    public void setBackNum(int backNum) {
        this.backNum = backNum;
    }

    public String getAutoCloseType() {
        return autoCloseType;
    }

    public void setAutoCloseType(String autoCloseType) {
        this.autoCloseType = autoCloseType;
    }

    @Override
    public String toString() {
        // Leaves out backNum and autoCloseType, and prints userId without quotes, so this output
        // does not list every field.
        return "LtvBean{" +
                "mediationType='" + mediationType + '\'' +
                ", adType='" + adType + '\'' +
                ", adUnitId='" + adUnitId + '\'' +
                ", networkName='" + networkName + '\'' +
                ", placementId='" + placementId + '\'' +
                ", userId=" + userId +
                ", ecpm=" + ecpm +
                ", dkECpm=" + dkECpm +
                ", revenue=" + revenue +
                ", scene='" + scene + '\'' +
                ", currency='" + currency + '\'' +
                ", isBid='" + isBid + '\'' +
                ", tech='" + tech + '\'' +
                ", adDuration=" + adDuration +
                ", token='" + token + '\'' +
                ", loadId='" + loadId + '\'' +
                ", abFlag='" + abFlag + '\'' +
                ", otherArgs=" + otherArgs +
                ", adNetworkType='" + adNetworkType + '\'' +
                ", polymericNetwork='" + polymericNetwork + '\'' +
                ", networkCode='" + networkCode + '\'' +
                ", networkMsg='" + networkMsg + '\'' +
                '}';
    }
}
