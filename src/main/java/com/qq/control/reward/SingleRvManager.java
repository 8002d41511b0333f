/*
 * Holds one process-wide reward video manager that wraps a single RvWrapper built from the stored
 * reward ad id. init must run before loading or showing: until it copies the wrapper's init state,
 * loadReward only logs an error and showRv returns 3100. Load results pass through an internal
 * forwarding listener to whichever callback setRewardAdLoadListener stored most recently, so that
 * callback can be set or replaced after a load has started. showRv reports a trigger event first,
 * then either returns 1 on a successful show or reports the failure code as a ready event and
 * returns it.
 */
package com.qq.control.reward;

import android.app.Activity;

import com.qq.control.Interface.IRvCommon;
import com.qq.control.Interface.RewardAdLoadListener;
import com.qq.control.Interface.RewardVideoStateListener;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function：单例模式-激励广告管理类
 */
public class SingleRvManager extends AdParams implements IRvCommon {
    private RvWrapper rvWrapper;
    private boolean mInitAdStates;//激励广告初始化状态
    private boolean mAdAutoLoaded = true;//广告是否自动加载 默认自动加载
    private RewardAdLoadListener mLoadCallBack;
    /**
     * Cached eCPM, 0 until getAdRvMaxECpm reads one from the wrapper; kept so that method still
     * returns the last known value when no wrapper exists.
     */
    private double adRvMaxECpm = 0;//激励广告ecpm

    /**
     * 防止激励频繁点击
     */
    private long lastShowTime = 0L;

    /**
     * Forwards reward ad load results to the registered listener
     */
    RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
        @Override
        public void onLoaded(LtvBean splashLtvBean) {
            // mLoadCallBack is read when the result arrives, not when the load starts, so a null
            // callback simply drops the result.
            if (mLoadCallBack != null) {
                mLoadCallBack.onLoaded(splashLtvBean);
            }
        }

        @Override
        public void onLoadFailed(String errCode) {
            if (mLoadCallBack != null) {
                mLoadCallBack.onLoadFailed(errCode);
            }
        }
    };

    private static final class OmHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the JVM creates the
         * instance lazily and exactly once without explicit locking.
         */
        private static final SingleRvManager INSTANCE = new SingleRvManager();
    }

    public static SingleRvManager getInstance() {
        return OmHolder.INSTANCE;
    }


    /**
     * 获取激励广告是否初始化成功 true 成功 false 失败
     */
    public boolean ismInitAdStates() {
        return mInitAdStates;
    }

    @Override
    public void setAdAutoLoaded(boolean isAutoLoaded) {
        this.mAdAutoLoaded = isAutoLoaded;
    }

    @Override
    public boolean ismAdAutoLoaded() {
        // Before init the wrapper is null, and this guard keeps that case from being dereferenced.
        if (!mInitAdStates) {
            return false;
        }
        return rvWrapper.ismAdAutoLoaded();
    }

    @Override
    public void init() {
        setAdType("reward");
        String rvId = Util_CommPrefers.getAdRewardId();

        // The auto-load flag is read only here, so setAdAutoLoaded takes effect only if called
        // before init.
        rvWrapper = new RvWrapper(rvId, false, mAdAutoLoaded);
        rvWrapper.setFlag("1");
        // Takes a one-time snapshot of the wrapper's init state; later changes inside the wrapper
        // are not seen by this class.
        mInitAdStates = rvWrapper.mInitAdStates;

    }

    /**
     * 加载广告
     *
     * @param activity
     * @param loadRvCallBack
     */
    @Override
    public void loadReward(Activity activity, RewardAdLoadListener loadRvCallBack) {
        // The load type is read from the configuration on every call, even when init has not
        // succeeded.
        int adLoadType = ConfigurationList.getJsonRootBean().getAds().getAdLoadType();

        if (mInitAdStates) {
            if (adLoadType == 511) {
                //加载方式为 511 时重置广告分组
                rvWrapper.setAdsGroup(-1);
            }
            // The forwarding listener is passed, so results reach the callback stored by
            // setRewardAdLoadListener.
            rvWrapper.loadRewardVideo(activity, rewardAdLoadListener);
        } else {
            Util_Loggers.LogE("请先初始化广告！！！");
        }

    }

    /**
     * 加载广告结果监听回调
     * @param loadCallBack
     */
    @Override
    public void setRewardAdLoadListener(RewardAdLoadListener loadCallBack) {
        this.mLoadCallBack = loadCallBack;
    }

    /**
     * 显示激励广告
     *
     * @param activity
     * @param pageName 场景名称
     */
    @Override
    public int showRv(Activity activity, String pageName, RewardVideoStateListener listener) {
        Util_Loggers.LogE("激励广告触发...");

        JSONArray adsReadyInfoArray = new JSONArray();
        JSONObject adsReadyInfo = new JSONObject();
        try {
            adsReadyInfo.put("ad_type", AdType);
            adsReadyInfo.put("scenes", pageName);
            adsReadyInfoArray.put(adsReadyInfo);
            AdsManager.instance().baseReport("task", "trigger", true,
                    adsReadyInfoArray.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
        }

        int msg = 0;
        if (mInitAdStates) {
            //增加防误触，频繁点击
            long currentTimeMillis = ToolsUtil.getElapsedRealtime();
            // Example: a call 800 ms after an accepted attempt gets 3199 and leaves lastShowTime
            // unchanged, so the one-second window counts from the last accepted attempt.
            if (currentTimeMillis - lastShowTime < 1000L) {
                Util_Loggers.LogE("请求频繁...3199");
                msg = 3199;
            } else {
                // Stamped before showing, so even a failed show blocks another attempt for one
                // second.
                lastShowTime = currentTimeMillis;
                msg = rvWrapper.showRewardVideo(activity, pageName, listener);
                //广告展示成功，返回
                if (msg == 1) {
                    // Returning early means only failure codes reach the ready report below.
                    return 1;
                }
            }
        } else {
            // 3100 is the code returned whenever init has not succeeded.
            msg = 3100;
        }
        JSONArray adsResultInfoArray = new JSONArray();
        JSONObject adsResultInfo = new JSONObject();
        try {
            adsResultInfo.put("ad_type", AdType);
            adsResultInfo.put("tech", "1");
            adsResultInfo.put("code", msg);
            // The same code is sent both as a number and as a string.
            adsResultInfo.put("code_sdk", String.valueOf(msg));
            adsResultInfo.put("scenes", pageName);
            adsResultInfoArray.put(adsResultInfo);
            AdsManager.instance().baseReport("task", "ready", false,
                    adsResultInfoArray.toString());
        } catch (Exception e) {
            Util_Loggers.LogE("ads", " msg 215 ===== " + e.getMessage());
        }

        return msg;
    }


    /**
     * 激励广告是否加载成功
     *
     * @return true:成功 false:失败
     */
    @Override
    public boolean ismRvLoadStates() {
        if (rvWrapper == null) {
            return false;
        }
        return rvWrapper.isOKState();
    }

    /**
     * 获取激励广告eCPM
     */
    @Override
    public double getAdRvMaxECpm() {
        if (rvWrapper != null) {
            // Refreshes the cache from the wrapper on every call while a wrapper exists.
            adRvMaxECpm = rvWrapper.ecpm();
        }
        return adRvMaxECpm;
    }

    /**
     * 设置多个广告平台时，获胜的平台代码
     * @param platformCode：平台代码
     */
    @Override
    public void setRewardPlatformCode(String platformCode) {
        if (rvWrapper != null) {
            rvWrapper.setRewardPlatformCode(platformCode);
        }
    }

    /**
     * 设置多个广告平台时的广告平台集合，当前为空实现
     */
    @Override
    public void setRewardPlatformList(String adPlatformSequence, List<String> platformSequenceList) {}

    /**
     * 激励广告已经展示过了，但是未加载的广告是否过期
     * true 过期需要重新加载，false 未过期不需要重新加载
     */
    public boolean rewardAdIsExpire() {
        // True only when the wrapper reports status 3 and no longer holds a loaded ad.
        if (rvWrapper != null && rvWrapper.getCurrentRvStatus() == 3
                && !rvWrapper.isOKState()) {
            return true;
        } else {
            return false;
        }
    }

}
