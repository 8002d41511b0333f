package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "ads" part of the SDK config: which manager loads reward and interstitial ads (1 waterfall,
 * 2 A/B split, 3 plus/single, 4 single reward), the A/B experiment name and the ad networks.
 */
public class Ads {
    @SerializedName("abName")
    private String abName = "";
    @SerializedName("adLoadType")
    private int adLoadType = 1;
    @SerializedName("adInterLoadType")
    private int adInterLoadType = 1;
    @SerializedName("list")
    private List<AdsList> list = new ArrayList<>();

    public String getAbName() {
        return abName;
    }

    public int getAdLoadType() {
        return adLoadType;
    }

    public int getAdInterLoadType() {
        return adInterLoadType;
    }

    public List<AdsList> getList() {
        return list;
    }
}
