package com.qq.tools.encrypt;

import android.text.TextUtils;

/**
 * Gray (percentage) rollout: every id gets a stable tail number 0..99, and a rule "tail number
 * below N" reaches about N percent of users.
 */
public class Util_GrayRule {

    public static int getEndNumber(String id) {
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        return Math.abs(id.hashCode() % 100);
    }
}
