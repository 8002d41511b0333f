/*
 * Gives static access to the Application, string resources, a Gson with a custom List adapter,
 * tablet detection and quiet stream closing. getApp prefers the App.mInstance singleton and
 * otherwise falls back to reflection, so getString can work from places that hold no Context.
 */
package com.obtetro.coloringbynumber.tools;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obtetro.coloringbynumber.App;

import java.io.Closeable;
import java.lang.reflect.Type;
import java.util.List;

public class Utils {

    private static Toast mToast;

    public static Application getApp() {
        if (App.mInstance != null) {
            return App.mInstance;
        } else {
            return getApplicationByReflect();
        }
    }

    /**
     * Calls the hidden ActivityThread.currentActivityThread().getApplication(); any reflective
     * failure returns null, which getApp passes straight to its callers.
     */
    private static Application getApplicationByReflect() {
        try {
            @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            return (Application) app;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a new Gson in which values of the raw List type go through MyAdapter, which is built
     * from the supplied gson.
     */
    public static Gson getIntGson(Gson gson) {
        Type type = TypeToken.get(List.class).getType();
        return new GsonBuilder()
                .registerTypeAdapter(type, new MyAdapter(gson))
                .create();
    }

    public static String getString(int resourceId) {
        return getApp().getString(resourceId);
    }

    public static boolean isTabletDevice(Context context) {
        // Masks the size bits of screenLayout: large (3) and extra-large (4) count as tablets,
        // while small (1) and normal (2) do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3/*SCREENLAYOUT_SIZE_LARGE*/;
    }

    /**
     * Null-safe close that prints and swallows failures, so it can be called from finally blocks
     * without throwing.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
