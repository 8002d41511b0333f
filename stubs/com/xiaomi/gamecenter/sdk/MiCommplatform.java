package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Xiaomi game-center sign-in service (its accounts and servers can't be had here).
 * miLogin signs the user in as a local guest, whose id is kept on the device, and answers on the
 * main thread. A test may call {@link #setLoginRefused(boolean)}: sign-in is then refused as if the
 * user had cancelled it.
 */
public class MiCommplatform {
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_CANCEL = -12;

    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private static boolean sLoginRefused;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public static void setLoginRefused(boolean refused) {
        sLoginRefused = refused;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("mi_guest_account", Context.MODE_PRIVATE);
        mainHandler.post(() -> {
            if (sLoginRefused) {
                listener.finishLoginProcess(LOGIN_CANCEL, null);
                return;
            }
            String uid = sp.getString("uid", null);
            if (uid == null) {
                uid = UUID.randomUUID().toString();
                sp.edit().putString("uid", uid).apply();
            }
            listener.finishLoginProcess(LOGIN_SUCCESS, new MiAccountInfo(uid));
        });
    }

    public interface OnLoginProcessListener {
        void finishLoginProcess(int code, MiAccountInfo account);
    }

    public static class MiAccountInfo {
        public final String uid;

        MiAccountInfo(String uid) {
            this.uid = uid;
        }
    }
}
