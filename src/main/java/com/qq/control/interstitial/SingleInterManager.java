/*
 * Lazily created singleton that builds one InterWrapper from the stored interstitial id and routes
 * all interstitial load, show and status calls through it. Calls other than the setters should
 * follow init(), because the init flag and the non-null wrapper are only set there. Load results
 * pass through an internal listener to whatever listener setInterAdLoadListener stored. Each show
 * request reports a trigger event, then is checked against the init state and a one-second
 * throttle, and any outcome other than 1 is reported as a ready event.
 */
package com.qq.control.interstitial;

import android.app.Activity;

import com.qq.control.Interface.IInterCommon;
import com.qq.control.Interface.InterAdLoadListener;
import com.qq.control.Interface.InterAdStateListener;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleInterManager extends AdParams implements IInterCommon {

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates the single
     * instance once, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final SingleInterManager INSTANCE = new SingleInterManager();
    }

    public static SingleInterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Copied from the wrapper in init and false before it, this flag gates both loading and
     * showing.
     */
    private boolean mInitAdStates;
    private InterWrapper interWrapper;
    /**
     * This flag and mInterLoadScene only reach the wrapper through its constructor in init, so
     * they must be set before init to take effect.
     */
    private boolean mAdAutoLoaded = true;
    private InterAdLoadListener mLoadCallBack;
    /**
     * Stays 0 until a wrapper exists, after which each getter call refreshes it.
     */
    private double adInterMaxECpm = 0;
    /**
     * Elapsed-realtime milliseconds of the last show attempt that passed the throttle, 0 until
     * then.
     */
    private long lastShowTime = 0;
    private int mInterLoadScene = 1;

    public boolean ismInitAdStates() {
        return mInitAdStates;
    }

    public void setInterAdLoadScene(int scene) {
        mInterLoadScene = scene;
    }

    @Override
    public void setAdAutoLoaded(boolean adAutoLoaded) {
        mAdAutoLoaded = adAutoLoaded;
    }

    @Override
    public boolean ismAdAutoLoaded() {
        // Returning early also avoids touching the wrapper, which is null before init.
        if (!mInitAdStates) {
            return false;
        }
        return interWrapper.isAdAutoLoaded();
    }

    @Override
    public void init() {
        // Sets AdType, which both report payloads in showInterstitial include as ad_type.
        setAdType("inter");
        String adInterstitialId = Util_CommPrefers.getAdInterstitialId();
        interWrapper = new InterWrapper(adInterstitialId, false, mAdAutoLoaded, mInterLoadScene);
        interWrapper.setFlag("1");
        // Read once here, so later calls use the value the wrapper held right after construction.
        mInitAdStates = interWrapper.mInitAdStates;
    }

    @Override
    public void loadInterstitial(Activity activity, InterAdLoadListener loadCallBack) {

        if (mInitAdStates) {
            // 加载插屏广告
            interWrapper.loadInterstitial(activity, rewardAdLoadListener);
        } else {
            Util_Loggers.LogE("请先初始化广告！！！");
        }
    }

    @Override
    public void setInterAdLoadListener(InterAdLoadListener loadCallBack) {
        mLoadCallBack = loadCallBack;
    }

    @Override
    public int showInterstitial(Activity activity, String scenes, InterAdStateListener callBack) {
        // The trigger event is sent on every call, before the init and throttle checks, so
        // rejected attempts are counted too.
        Util_Loggers.LogE("激励广告触发...");
        JSONArray eventArr = new JSONArray();
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put("ad_type", AdType);
            eventObject.put("scenes", scenes);
            eventArr.put(eventObject);
            AdsManager.instance().baseReport("task", "trigger", true, eventArr.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
        }
        int code;
        if (mInitAdStates) {

            long currentTime = ToolsUtil.getElapsedRealtime();
            // With lastShowTime 4500, a call at 5000 gives 500 < 1000 and code 3299 without
            // updating lastShowTime, while a call at 5600 gives 1100 and is passed on.
            if (currentTime - lastShowTime < 1000L){
                code = 3299;
                Util_Loggers.LogE("请求频繁..." + code);
            } else {
                // The timestamp is taken before showing, so it advances even when the wrapper
                // returns a failure code.
                lastShowTime = currentTime;
                code = interWrapper.showInterstitial(activity, scenes, callBack);
                // Code 1 returns at once and skips the ready report, so only other codes are
                // reported.
                if (code == 1) {
                    return code;
                }
            }
        } else {
            code = 3200;
        }

        // The ready report sends the code both as a number and as a string.
        JSONArray newEventArr = new JSONArray();
        JSONObject newEventObject = new JSONObject();
        try {
            newEventObject.put("ad_type", AdType);
            newEventObject.put("tech", "1");
            newEventObject.put("code", code);
            newEventObject.put("code_sdk", String.valueOf(code));
            newEventObject.put("scenes", scenes);
            newEventArr.put(newEventObject);
            AdsManager.instance().baseReport("task", "ready", false, newEventArr.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
        }
        return code;

    }


    @Override
    public double getAdInterMaxECpm() {
        if (interWrapper != null) {
            adInterMaxECpm = interWrapper.ecpm();
        }
        return adInterMaxECpm;
    }

    @Override
    public boolean isInterLoadStates() {
        if (interWrapper == null) {
            return false;
        }
        return interWrapper.isOKState();
    }


    @Override
    public void setInterPlatformCode(String platformCode) {
        if (interWrapper != null) {
            interWrapper.setInterPlatformCode(platformCode);
        }
    }

    @Override
    public void setInterPlatformList(String pIndex, List<String> plateList) {
        if (interWrapper!=null){
            interWrapper.setInterPlatformList(pIndex,plateList);
        }
    }


    /**
     * Both callbacks check for a stored listener, so results that arrive before
     * setInterAdLoadListener is called are dropped.
     */
    InterAdLoadListener rewardAdLoadListener = new InterAdLoadListener() {
        @Override
        public void onLoaded(LtvBean ltvBean) {
            if (mLoadCallBack != null) {
                mLoadCallBack.onLoaded(ltvBean);
            }
        }

        @Override
        public void onLoadFailed(String error) {
            if (mLoadCallBack != null) {
                mLoadCallBack.onLoadFailed(error);
            }

        }
    };

    public boolean interAdIsExpire() {
        if (interWrapper != null){
         // Counts as expired only when the wrapper status equals 3 and isOKState is false, and
         // false whenever no wrapper exists.
         return  interWrapper.getCurrentInterStatus() == 3 && !interWrapper.isOKState();
        }
        return  false;
    }
}
