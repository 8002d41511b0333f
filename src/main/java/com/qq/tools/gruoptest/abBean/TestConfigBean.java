package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The A/B config: the running experiments and the remote config entries.
 */
public class TestConfigBean {
    @SerializedName("abtest")
    private List<AbTest> abTest = new ArrayList<>();
    @SerializedName("config")
    private List<Config> config = new ArrayList<>();

    public List<AbTest> getAbTest() {
        return abTest;
    }

    public List<Config> getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return "TestConfigBean{abtest=" + abTest + ", config=" + config + '}';
    }
}
