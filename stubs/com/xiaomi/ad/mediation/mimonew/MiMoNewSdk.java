package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the Xiaomi mediation SDK (the real SDK and its ad servers can't be had here). Init
 * answers on the main thread; every load then fills with a local ad unless a test has called
 * {@link #setNoFill(boolean)}, in which case loads answer with a no-fill error.
 */
public class MiMoNewSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean sInitialized;
    private static boolean sNoFill;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        MAIN.post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onFailed(MMAdError.ERROR_APP_ID);
                return;
            }
            sInitialized = true;
            listener.onSuccess();
        });
    }

    public static void setNoFill(boolean noFill) {
        sNoFill = noFill;
    }

    /** The error a load answers with now, or null when it fills. */
    public static MMAdError loadError() {
        if (!sInitialized) return new MMAdError(MMAdError.ERROR_NOT_INIT, "sdk not initialized");
        return sNoFill ? new MMAdError(MMAdError.ERROR_NO_FILL, "no fill") : null;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
