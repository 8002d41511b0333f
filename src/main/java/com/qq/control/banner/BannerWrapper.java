/*
 * Loads banner ads through an IBannerAd implementation created by reflection from a fixed class
 * name, and passes its callbacks on to an optional BannerAdStateListener and to reporting. The
 * four-argument showBanner builds or reuses a FrameLayout container and, on the UI thread,
 * attaches it to the activity before the container-based showBanner calls loadBanner. mIsLoadAd
 * gates new loads: showBanner clears it, and hideBanner, onFailed and onClose set it again. When a
 * load fails and the retry switch is on, a hide-then-show is scheduled five seconds later, up to a
 * count that a successful load resets.
 */
package com.qq.control.banner;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.control.Interface.BannerAdListener;
import com.qq.control.Interface.BannerAdStateListener;
import com.qq.control.Interface.IBannerAd;
import com.qq.control.Interface.INativeBanner;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.AdsCallbackCenter;
import com.qq.tools.Util_WorkExecutor;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.LtvBean;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @apiNote Banner 广告接口包装类
 */
public class BannerWrapper extends AdParams implements INativeBanner {
    private IBannerAd iBannerAd;
    private Class bannerClass = null;
    private static final String INVOKE_CLASS_NAME = "com.qq.ads.bannerad.BannerImpl";
    private WeakReference<Activity> mLoadRefAct;
    private ViewGroup bannerContainer;
    private String mBannerId;
    /**
     * True means a new load may start; it starts true so the first showBanner goes ahead.
     */
    private AtomicBoolean mIsLoadAd = new AtomicBoolean(true);
    private BannerAdStateListener mBannerAdStateListener;
    private boolean mIsTop;
    private String mCollapsible;
    private String mColorString;
    /**
     * Counts scheduled retries and is compared against 10 in onTimeLoadBanner; onLoaded sets it
     * back to 0.
     */
    private int mCurrentRequestCount;  //banner广告加载次数
    public void setmCurrentRequestCount(int mCurrentRequestCount) {
        this.mCurrentRequestCount = mCurrentRequestCount;
    }

    public BannerWrapper(String adBannerId) {
        init(adBannerId);
    }

    /**
     * If reflection throws, the method returns before the listener, ad type or id are set. An
     * empty id is only logged here, and showBanner then refuses to load.
     */
    public void init(String adBannerId) {
        try {
            bannerClass = Class.forName(INVOKE_CLASS_NAME);
            iBannerAd = (IBannerAd) bannerClass.newInstance();
        } catch (Exception e) {
            log(" BannerInstance反射异常 Exception = " + e.toString());
            return;
        }
        iBannerAd.setBannerListener(listener);
        setAdType("banner");
        mBannerId = adBannerId;
        if (TextUtils.isEmpty(mBannerId)) {
            log( "banner id 不能为空");
            return;
        }
        log("bannerid=====" + mBannerId);
    }

    void onTimeLoadBanner() {
        log("延迟5秒加载banner广告中..." + mCurrentRequestCount);
       // The count rises inside each scheduled run, so ten runs with no successful load leave it
       // at 10 and the next failure schedules nothing more.
       if (mCurrentRequestCount >= 10){
           log("延迟5秒加载banner广告达到十次，不再加载..." + mCurrentRequestCount);
           return;
       }
        Util_WorkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mCurrentRequestCount++;
                // The activity is held weakly and may be gone by now, in which case the retry is
                // dropped.
                Activity activity = mLoadRefAct.get();
                if (activity == null) {
                    return;
                }
                // Hiding first sets mIsLoadAd back to true, so the showBanner call right after it
                // is not blocked by the gate.
                hideBanner();
                showBanner(activity, mIsTop, mCollapsible, mColorString);
            }
        }, 5, TimeUnit.SECONDS);
    }


    /**
     * The arguments are stored so that a scheduled retry can repeat the same placement,
     * collapsible value and colour.
     */
    public void showBanner(Activity activity, boolean isTop, String collapsible, String colorString) {
        mIsTop = isTop;
        mCollapsible = collapsible;
        mColorString = colorString;
        // Only one load is started until something sets the flag to true again; repeated calls in
        // between do nothing.
        if (mIsLoadAd.get()) {
            mIsLoadAd.set(false);
            // The container is created once and then reused for later calls and retries.
            if (bannerContainer == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerContainer = new FrameLayout(activity);
                bannerContainer.setLayoutParams(params);
            }
            // The container wraps its content and is centred horizontally, pinned to the top or
            // the bottom depending on mIsTop.
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (mIsTop) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            } else {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            activity.runOnUiThread(() -> {
                // 浸游戏横幅逻辑
                if (AdsCallbackCenter.isGame()) {
                    // A view can have only one parent, so the container is detached first;
                    // addContentView would throw if it were still attached.
                    if (bannerContainer.getParent() != null) {
                        ((ViewGroup) bannerContainer.getParent()).removeView(bannerContainer);
                    }
                    activity.addContentView(bannerContainer, params);
                }
                showBanner(activity, bannerContainer, mCollapsible, colorString);
            });
        }
    }

    @Override
    public void showBanner(Activity activity, ViewGroup view, String collapsible, String colorString) {
        if (TextUtils.isEmpty(mBannerId)) {
            log("banner id 不能为空");
            return;
        }
        mLoadRefAct = new WeakReference<>(activity);
        bannerContainer = view;
        log("banner  加载中...");
        iBannerAd.loadBanner(activity, mBannerId, bannerContainer, collapsible, colorString);
    }

    @Override
    public void showBanner(Activity activity, ViewGroup layout, BannerAdStateListener listener, String collapsible, String colorString) {
        mBannerAdStateListener = listener;
        showBanner(activity, layout, collapsible, colorString);
    }

    @Override
    public void hideBanner() {
        // Off the main thread, the call is reposted to the UI thread while the activity still
        // exists; if the activity is gone, it runs on the current thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread() && mLoadRefAct != null && mLoadRefAct.get() != null) {
            mLoadRefAct.get().runOnUiThread(this::hideBanner);
            return;
        }
        mIsLoadAd.set(true);
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        iBannerAd.hideBanner();
    }

    private final BannerAdListener listener = new BannerAdListener() {
        @Override
        public void onLoaded() {
            if (mBannerAdStateListener != null) {
                mBannerAdStateListener.onLoaded();
            }
            // A successful load resets the retry count, so the ten-retry limit applies to each run
            // of failures in a row.
            mCurrentRequestCount = 0;
        }

        @Override
        public void onError(String code, String message) {
        }

        @Override
        public void onFailed(String code) {
            if (mBannerAdStateListener != null) {
                mBannerAdStateListener.onFailed(code);
            }
            // Opening the gate lets the delayed showBanner from onTimeLoadBanner start a new load.
            mIsLoadAd.set(true);
            // The retry switch comes from the shared remote configuration, which is read again on
            // each failure.
            if (ConfigurationList.getJsonRootBean().isBannerRetry()){
                onTimeLoadBanner();
                log("banner 广告加载失败, 重试开关开启状态");
            }else {
                log("banner 广告加载失败, 重试开关是关闭状态");
            }
        }

        @Override
        public void onClick() {
            if (mBannerAdStateListener != null) {
                mBannerAdStateListener.onClick();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "BANNER_CLICK");
            // With an empty error code, the report parameters carry only ad_type.
            AdsManager.instance().baseReport("click" , "adclick" , true , thinkingTaskParams(""));
        }

        @Override
        public void onImpression(LtvBean ad) {
            if (mBannerAdStateListener != null) {
                mBannerAdStateListener.onImpression();
            }
            AdsCallbackCenter.sendMessageComm(AdsCallbackCenter.MethodName.Callback.toString(), "BANNER_IMPRESSION");
            AdsManager.instance().baseReport("show" , "impression" , true , thinkingTaskParams(""));
        }

        @Override
        public void onClose() {
            // Closing reopens the gate but leaves the container's views in place.
            mIsLoadAd.set(true);
        }

        @Override
        public void onAdUserLtv(LtvBean ltvBean) {
            AdsManager.instance().onUserLtvEvent(ltvBean);
        }
    };

    /**
     * Builds a JSON array with one object holding ad_type and, only when it is non-empty,
     * errorcode; an empty code gives [{"ad_type":…}] with the inherited AdType value.
     */
    private String thinkingTaskParams(String errorcode) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(errorcode)){
                jsonObject.put("errorcode" , errorcode);
            }
            jsonObject.put("ad_type", AdType);
        } catch (Exception e) {
            log("ThinkingTaskArgs == 扩展参数异常");
        }
        jsonArray.put(jsonObject);
        return jsonArray.toString();
    }
}
