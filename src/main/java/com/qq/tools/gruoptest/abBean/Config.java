package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Config {
    @SerializedName("type")
    private String type = "";
    @SerializedName("key")
    private String key = "";
    /**
     * Typed Object because JSON may hold any value type; callers use toString().
     */
    @SerializedName("default_value")
    private Object default_value = new Object();
    /**
     * The JSON name is "condition" while the field is default_condition.
     */
    @SerializedName("condition")
    private List<Condition> default_condition = new ArrayList<>();


    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setDefault_value(Object default_value) {
        this.default_value = default_value;
    }

    public Object getDefault_value() {
        return default_value;
    }

    public void setDefault_condition(List<Condition> default_condition) {
        this.default_condition = default_condition;
    }

    public List<Condition> getDefault_condition() {
        return default_condition;
    }

    /**
     * Replaces default_value with the value of the first condition entry whose checks all pass,
     * converted to a String. An entry with no checks passes. A null or empty list, or no match,
     * leaves default_value unchanged.
     */
    public void dealWithCondition() {
        if (getDefault_condition() == null || getDefault_condition().size() <= 0) {
            return;
        }

        for (int i = 0; i < getDefault_condition().size(); i++) {
            List<CompreCondition> conditionList = getDefault_condition().get(i).getCondition();

            boolean isTrue = true;
            for (int j = 0; j < conditionList.size(); j++) {
                if (!conditionList.get(j).checkCondition()) {
                    isTrue = false;
                    break;
                }
            }

            if (isTrue) {
                setDefault_value(getDefault_condition().get(i).getValue().toString());
                break;
            }
        }
    }

    @Override
    public String toString() {
        return "Config{" +
                "type='" + type + '\'' +
                ", key='" + key + '\'' +
                ", default_value='" + default_value + '\'' +
                ", condition=" + default_condition +
                '}';
    }

}
