package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

/**
 * One key and its value inside an experiment group (AbTest.argVars).
 */
public class Vars {
    @SerializedName("key")
    private String key = "";
    @SerializedName("default_value")
    private Object defaultValue = "";

    public String getKey() {
        return key;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return "Vars{key='" + key + "', default_value=" + defaultValue + '}';
    }
}
