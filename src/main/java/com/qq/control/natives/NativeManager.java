/*
 * Routes native ads to an implementation class loaded by reflection. It tracks a numeric load and
 * show status and sends every stage (trigger, ready, request, result, impression, click, close,
 * error) to AdsManager reporting. Callers must call init first, then a load method, then a show
 * method; without init every call through the implementation is skipped. Provider events arrive
 * through the nativeListener callback object, which updates the shared status, clears the last
 * used container and forwards each event to the optional listeners and to AdsCallbackCenter. The
 * most recent scene and container are kept in shared fields and read by later reports and
 * callbacks.
 */
package com.qq.control.natives;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.control.Interface.INativeAd;
import com.qq.control.Interface.NativeAdLoadListener;
import com.qq.control.Interface.NativeAdStateListener;
import com.qq.control.Interface.NativeLoadShowListener;
import com.qq.control.Interface.NativeManagerListener;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_Loggers;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeManager extends AdParams {

    /**
     * Stays null if reflection fails in init, and every call that uses it checks for null first,
     * so calls then do nothing.
     */
    private INativeAd iNativeAd;
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.natives.NativeImpl";
    /**
     * Becomes true only when the class loads and an ID is found. In status 1 it decides whether
     * showNativeAd returns 3402 or 3403.
     */
    private boolean mInitAdStates;
    private String mNativeId;

    /**
     * Optional callbacks that are checked for null before each use; setting a new one replaces the
     * previous one.
     */
    public NativeAdLoadListener mInterAdLoadListener;
    public NativeAdStateListener mNativeAdStateListener;

    public void setNativeAdLoadListener(NativeAdLoadListener mInterAdListener) {
        this.mInterAdLoadListener = mInterAdListener;
    }

    public void setNativeAdStateListener(NativeAdStateListener mNativeAdStateListener) {
        this.mNativeAdStateListener = mNativeAdStateListener;
    }

    /**
     * The holder class creates the single instance the first time this is called.
     */
    public static NativeManager getInstance() {
        return OmHolder.INSTANCE;
    }

    private static final class OmHolder {
        private static final NativeManager INSTANCE = new NativeManager();
    }

    //上一次native加载状态
    private AdLastStatus mAdLastNativeStatus = AdLastStatus.LAST_DEFAULT;
    // native广告实现类（反射获取）
    private Class nativeClass = null;
    // 1 初始 2 请求中 3 加载成功 4 加载失败 5 展示中 6 已关闭
    private int mCurrentNativeStatus = 1;
    /**
     * Overwritten by each load or show call that takes a scene. thinkingTaskParams reads it, so a
     * report carries the latest scene, which may not be the scene of the event being reported.
     */
    private String mScenes;//场景
    /**
     * Set to the last container passed to a show method; load-failure and close callbacks clear
     * its children.
     */
    private ViewGroup nativeContainer;//广告容器
    /**
     * Kept between showNativeForGame calls so one container is reused instead of stacking new ones
     * on the screen.
     */
    private ViewGroup gameContainer;//showNativeForGame 创建的容器

    /**
     * Order matters: the class must load before the ID is read. With an empty ID the instance
     * exists but is never initialised and has no listener, so status stays 1 and showNativeAd can
     * only report 3403 from there.
     */
    public void init() {
        try {
            nativeClass = Class.forName(INVOKE_CLASS_NAME);
            Object object = nativeClass.newInstance();
            iNativeAd = (INativeAd) object;
        } catch (Exception e) {
            log("NativeImpl反射异常 Exception = " + e.toString());
            return;
        }
        // The ID is read from saved preferences, so init must run after those preferences have
        // been written.
        mNativeId = Util_CommPrefers.getAdNativeId();
        if (TextUtils.isEmpty(mNativeId)) {
            log("native广告ID不能为空");
            return;
        }

        setAdType("native");
        mInitAdStates = true;
        iNativeAd.init(mNativeId);
        // Without this registration no status change or report from the provider would reach this
        // class.
        iNativeAd.setNativeManagerListener(nativeListener);
    }

    /**
     * Reports the trigger before delegating and passes the int t through unchanged. Status moves
     * to 2 only when the implementation calls onNativeRequest.
     */
    public void loadNative(Activity activity, int t, String scenes, NativeLoadShowListener mNativeLoadShowListener) {
        mScenes = scenes;
        AdsManager.instance().baseReport("task", "trigger", true, thinkingTaskParams("", defaultCode));
        if (iNativeAd != null) {
            iNativeAd.loadNative(activity, t, mNativeLoadShowListener);
        }
    }

    /**
     * Passes 1 as the code, so this ready report carries code 1 unless 1 equals defaultCode.
     */
    public void logNativeReadyTrue(String scenes) {
        mScenes = scenes;
        AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("", 1));//上报
    }

    /**
     * Returns 1 if an ad was shown, otherwise an error code chosen from the current status (see
     * showNativeAd).
     */
    public int showNative(Activity activity, String scenes, ViewGroup layout) {
        mScenes = scenes;
        log("native广告触发...");
        mScenes = scenes;
        nativeContainer = layout;
        return showNativeAd(activity, scenes, layout, false, -1);
    }

    /**
     * Does not set mScenes or send a trigger report, unlike loadNative.
     */
    public void loadNativeForUnity(Activity activity, String scenes) {
        if (iNativeAd != null) {
            iNativeAd.loadNativeForGame(activity, scenes);
        }
    }

    /**
     * All work runs on the UI thread, so the ready check and the show happen later than this call
     * returns, and their result is discarded.
     */
    public void showNativeForGame(Activity activity, String scenes) {
        mScenes = scenes;
        activity.runOnUiThread(() -> {
            nativeContainer = gameContainer;
            if (nativeContainer == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                nativeContainer = new FrameLayout(activity);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(5);
                drawable.setStroke(3, Color.WHITE);
                drawable.setColor(Color.WHITE);
                nativeContainer.setBackground(drawable);
                nativeContainer.setLayoutParams(params);
                gameContainer = nativeContainer;
            } else {
                // A view that still has a parent cannot be added again, so the reused container is
                // emptied and detached before addContentView below.
                nativeContainer.removeAllViews();
                if (nativeContainer.getParent() != null) {
                    ((ViewGroup) nativeContainer.getParent()).removeView(nativeContainer);
                }
            }
            // These wrap-content parameters replace the ones set at creation when the view is
            // attached, placing it bottom-centre.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(nativeContainer, params);
            showNativeAd(activity, scenes, nativeContainer, false, -1);
        });
    }

    /**
     * Used only for status 3, when the ad reported as loaded is not ready yet.
     */
    private void loadAndShowNative(Activity activity, ViewGroup layout, boolean isTemplate) {
        if (iNativeAd != null) {
            iNativeAd.loadAndShowNative(activity, layout, isTemplate);
        }
    }

    /**
     * Resets the implementation's load-and-show status before each template load, so an earlier
     * load-and-show state does not carry over.
     */
    public void loadNativeTemplate(Activity activity) {
        if (iNativeAd != null) {
            iNativeAd.resetLoadAndShowStatus();
            iNativeAd.loadNativeTemplate(activity);
        }
    }

    /**
     * With a null layout a new unattached FrameLayout is created; showNativeAd attaches it only in
     * game mode. layoutPosition 0 places it at the top, 1 in the centre, and any other value at
     * the bottom.
     */
    public int showNativeTemplate(Activity activity, String scenes, ViewGroup layout, int layoutPosition) {
        log("showNativeTemplate广告触发...");
        mScenes = scenes;
        if (layout != null) {
            nativeContainer = layout;
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            nativeContainer = new FrameLayout(activity);
            nativeContainer.setLayoutParams(params);
        }
        return showNativeAd(activity, scenes, nativeContainer, true, layoutPosition);
    }

    public void hideNative() {
        if (iNativeAd != null) {
            iNativeAd.hideNative();
        }
    }

    /**
     * Sends trigger and then ready reports. If the ad is ready it shows it and returns 1.
     * Otherwise it maps mCurrentNativeStatus to an error code, reports it as not ready and returns
     * that code.
     */
    private int showNativeAd(Activity activity, String scenes, ViewGroup layout, boolean isTemplate, int layoutPosition) {
        mScenes = scenes;
        AdsManager.instance().baseReport("task", "trigger", true, thinkingTaskParams("", defaultCode));
        if (iNativeAd != null && iNativeAd.isReady()) {
            AdsManager.instance().baseReport("task", "ready", true, thinkingTaskParams("", defaultCode));
            if (isTemplate) {
                activity.runOnUiThread(() -> {
                    // Only in game mode, and only when it has no parent yet, is the container
                    // attached here; otherwise the layout is expected to be in the view tree already.
                    if (AdsCallbackCenter.isGame() && layout.getParent() == null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        // Example: layoutPosition 1 gives CENTER; -1, as passed by the
                        // non-template paths, keeps bottom-centre.
                        if (layoutPosition == 0) {//top
                            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        } else if (layoutPosition == 1) {//center
                            params.gravity = Gravity.CENTER;
                        }
                        activity.addContentView(layout, params);
                    }
                    iNativeAd.showNativeTemplate(activity, scenes, layout);
                });
            } else {
                // Runs on the calling thread, unlike the template branch, which posts to the UI
                // thread.
                iNativeAd.showNative(activity, scenes, layout);
            }

            // Returns 1 before the posted template show has run.
            return 1;
        }
        // Example: after a failed load status is 4, so a show returns 3450; after a close it is 6
        // and returns 3431.
        int code;
        switch (mCurrentNativeStatus) {
            case 1:
                if (mInitAdStates) {
                    code = 3402;
                    log("广告初始化成功，未调load方法");
                } else {
                    code = 3403;

                }
                break;
            case 2:
                // Stays LAST_DEFAULT until the first load result, which separates a first request
                // (3410) from later ones (3413).
                if (mAdLastNativeStatus == AdLastStatus.LAST_DEFAULT) {
                    log("首次原生广告请求中...");
                    code = 3410;
                } else {
                    log("非首次原生广告请求中...");
                    code = 3413;
                }
                break;
            case 3:
                log("聚合广告加载成功，实际isReady是false");
                // Starts a load-and-show attempt but still returns 3440, because the ad is not
                // shown by this call.
                loadAndShowNative(activity, layout, isTemplate);
                code = 3440;
                break;
            case 5:
                code = 3420;
                log("原生广告正在播放中...");
                break;
            case 6:
                code = 3431;
                log("原生广告关闭未请求下一个广告...");
                break;
            case 4:
                code = 3450;
                log("原生广告无填充未请求下一个广告");
                break;
            default:
                code = 3490;
                break;
        }
        // The chosen code goes into the report because it differs from defaultCode in every case.
        AdsManager.instance().baseReport("task", "ready", false, thinkingTaskParams("", code));
        return code;
    }

    /**
     * Each callback sets the status for the stage it represents: request 2, loaded 3, failed 4,
     * impression 5, closed 6. Nothing sets it back to 1.
     */
    NativeManagerListener nativeListener = new NativeManagerListener() {

        @Override
        public void onNativeRequest() {
            mCurrentNativeStatus = 2;
            Util_Loggers.LogE("native 请求中...");

            AdsManager.instance().baseReport("task", "request", true, thinkingTaskParams("", defaultCode));
        }

        @Override
        public void onAdLoad(View view) {
            mAdLastNativeStatus = AdLastStatus.LAST_LOADED;
            mCurrentNativeStatus = 3;
            Util_Loggers.LogE("native 加载成功...");
            if (mInterAdLoadListener != null) {
                mInterAdLoadListener.onLoaded(view);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_LOADED");

            AdsManager.instance().baseReport("task", "result", true, thinkingTaskParams("", defaultCode));
        }

        @Override
        public void onLoadFailed(int code, String s) {
            mAdLastNativeStatus = AdLastStatus.LAST_NO_FILL;
            mCurrentNativeStatus = 4;
            Util_Loggers.LogE("native加载失败 msg = " + s);
            // Posted to the main looper so the view change runs on the UI thread whatever thread
            // the callback arrives on.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (nativeContainer != null) {
                    nativeContainer.removeAllViews();
                }
            });
            if (mInterAdLoadListener != null) {
                mInterAdLoadListener.onLoadFailed(code, s);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_FAILED");

            AdsManager.instance().baseReport("task", "result", false, thinkingTaskParams(s, defaultCode));
            // Sends two reports: the result carries the provider message, and the ready report
            // carries the provider's numeric code.
            AdsManager.instance().baseReport("task", "ready", false, thinkingTaskParams("", code));
        }

        @Override
        public void onNativeImpression(LtvBean bean) {
            Util_Loggers.LogE("native 展示 ");
            mCurrentNativeStatus = 5;
            if (mNativeAdStateListener != null) {
                mNativeAdStateListener.onOpen();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_OPEN");

            AdsManager.instance().baseReport("show", "impression", true, thinkingTaskParams("", defaultCode));
        }

        @Override
        public void onPlayFailed(String errorCode, String scenes) {
            Util_Loggers.LogE("native 播放失败 " + errorCode);
            if (mNativeAdStateListener != null) {
                mNativeAdStateListener.onPlayFailed(errorCode);
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_PLAY_FAILED");
            // Builds its own payload rather than using thinkingTaskParams, so it uses the scene
            // passed to the callback instead of mScenes.
            JSONArray error = new JSONArray();
            JSONObject info = new JSONObject();
            try {
                info.put("ad_type", AdType);
                info.put("errorcode", errorCode);
                info.put("scenes", scenes);
                error.put(info);
            } catch (Exception ignore) {
            }
            AdsManager.instance().baseReport("task", "error", false, error.toString());

        }

        @Override
        public void onClick() {
            Util_Loggers.LogE("native广告点击");
            if (mNativeAdStateListener != null) {
                mNativeAdStateListener.onClick();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_CLICK");
            AdsManager.instance().baseReport("click", "adclick", true, thinkingTaskParams("", defaultCode));

        }

        @Override
        public void onClose() {
            Util_Loggers.LogE("native广告结束..");
            mCurrentNativeStatus = 6;
            // Clears whatever container was used last, on the UI thread, before the listeners are
            // told the ad closed.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (nativeContainer != null) {
                    nativeContainer.removeAllViews();
                }
            });
            if (mNativeAdStateListener != null) {
                mNativeAdStateListener.onClose();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "NATIVE_CLOSE");
            AdsManager.instance().baseReport("task", "adclose", true, thinkingTaskParams("", defaultCode));
        }

        @Override
        public void onAdUserLtv(LtvBean ltvbean) {
            AdsManager.instance().onUserLtvEvent(ltvbean);
        }
    };

    /**
     * Returns a JSON array holding one object. Empty message and scene are left out, and code is
     * left out when it equals defaultCode. Example: scene "home" and code 3410 give an object with
     * scenes "home", code 3410, code_sdk "3410" and ad_type "native".
     */
    private String thinkingTaskParams(String errorMsg, int code) {

        JSONArray ThinkingTaskArgs = new JSONArray();
        JSONObject info = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorMsg)) {
                info.put("errorcode", errorMsg);
            }
            if (!TextUtils.isEmpty(mScenes)) {
                info.put("scenes", mScenes);
            }
            // code_sdk repeats the code as a string, for example "3410".
            if (code != defaultCode) {
                info.put("code", code);
                info.put("code_sdk", code + "");
            }
            info.put("ad_type", "native");
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        // If a put fails, the partly filled object is still added, so the report is sent with
        // fewer fields.
        ThinkingTaskArgs.put(info);
        return ThinkingTaskArgs.toString();
    }
}
