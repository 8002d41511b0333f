package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

/**
 * One ad network of the "ads" config, e.g. type "taku".
 */
public class AdsList {
    @SerializedName("type")
    private String type = "";

    public String getType() {
        return type;
    }
}
