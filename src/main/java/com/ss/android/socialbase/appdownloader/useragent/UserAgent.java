/*
 * Builds one user-agent string from the device's build fields when the class loads, in the form
 * AppDownloader/<release> (Linux; U; Android <release>; <model> Build/<id>), and leaves out each
 * part whose field is empty.
 */
package com.ss.android.socialbase.appdownloader.useragent;

import android.os.Build;
import android.text.TextUtils;

public class UserAgent {
    public static final String userAgent;

    static {
        StringBuilder sb = new StringBuilder("AppDownloader");
        boolean hasRelease = !TextUtils.isEmpty(Build.VERSION.RELEASE);
        boolean hasId = !TextUtils.isEmpty(Build.ID);
        // The model is used only on release builds (codename "REL") that report a non-empty model;
        // the semicolon is written only when a model or build ID follows it.
        boolean hasCodeName = "REL".equals(Build.VERSION.CODENAME) && !TextUtils.isEmpty(Build.MODEL);
        if (hasRelease) {
            sb.append("/").append(Build.VERSION.RELEASE);
        }
        sb.append(" (Linux; U; Android");
        if (hasRelease) {
            sb.append(" ").append(Build.VERSION.RELEASE);
        }
        if (hasCodeName || hasId) {
            sb.append(";");
            if (hasCodeName) {
                sb.append(" ").append(Build.MODEL);
            }
            if (hasId) {
                sb.append(" Build/").append(Build.ID);
            }
        }
        sb.append(")");
        userAgent = sb.toString();
    }
}
