package com.qq.control;

/**
 * The OAID (China advertising id). The OAID SDK does not ship with this app, so there is none.
 */
public class QQSDKOaid {

    private static QQSDKOaid sInstance;

    public static synchronized QQSDKOaid instance() {
        if (sInstance == null) {
            sInstance = new QQSDKOaid();
        }
        return sInstance;
    }

    public String getOaId() {
        return "";
    }
}
