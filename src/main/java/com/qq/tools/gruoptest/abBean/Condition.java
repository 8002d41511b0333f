package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A value of a remote config entry (Config) that applies when all its checks pass.
 */
public class Condition {
    @SerializedName("condition")
    private List<CompreCondition> condition = new ArrayList<>();
    @SerializedName("value")
    private Object value = "";

    public List<CompreCondition> getCondition() {
        return condition;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Condition{condition=" + condition + ", value=" + value + '}';
    }
}
