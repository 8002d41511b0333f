package com.qq.tools.obtainconfig.configBean;

import com.google.gson.annotations.SerializedName;

/**
 * The "thinking" part of the SDK config: the analytics project id and its receiver address.
 */
public class Thinking {
    @SerializedName("appId")
    private String appId = "";
    @SerializedName("serverUrl")
    private String serverUrl = "";

    public String getAppId() {
        return appId;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
