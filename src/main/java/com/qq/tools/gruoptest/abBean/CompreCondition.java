package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;
import com.qq.tools.ToolsUtil;

/**
 * One check of a Condition: a fact of this install (type "ver" app version, "country",
 * "language", "channel") compared with value by comparator ("=", "!=", ">", ">=", "<", "<=").
 * Versions compare part by part as numbers ("4.10" > "4.9"); other facts compare as text, with
 * case ignored.
 */
public class CompreCondition {
    @SerializedName("type")
    private String type = "";
    @SerializedName("comparator")
    private String comparator = "=";
    @SerializedName("value")
    private String value = "";

    public boolean checkCondition() {
        String actual;
        switch (type) {
            case "ver":
                actual = ToolsUtil.getVersionName();
                break;
            case "country":
                actual = ToolsUtil.getSystemCountry();
                break;
            case "language":
                actual = ToolsUtil.getSystemLanguageCode();
                break;
            case "channel":
                actual = ToolsUtil.getChannelName();
                break;
            default:
                return false;
        }
        if (actual == null) {
            return false;
        }
        int diff = type.equals("ver") ? compareVersion(actual, value) : actual.compareToIgnoreCase(value);
        switch (comparator) {
            case "=":
                return diff == 0;
            case "!=":
                return diff != 0;
            case ">":
                return diff > 0;
            case ">=":
                return diff >= 0;
            case "<":
                return diff < 0;
            case "<=":
                return diff <= 0;
            default:
                return false;
        }
    }

    private static int compareVersion(String left, String right) {
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int a = i < l.length ? parse(l[i]) : 0;
            int b = i < r.length ? parse(r[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "CompreCondition{type='" + type + "', comparator='" + comparator + "', value='" + value + "'}";
    }
}
