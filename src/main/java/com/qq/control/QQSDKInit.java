package com.qq.control;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.analytics.ThinkingManager;
import com.qq.control.config.ABTest;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.gruoptest.abBean.AbTest;
import com.qq.tools.gruoptest.abBean.Config;
import com.qq.tools.gruoptest.abBean.TestConfigBean;
import com.qq.tools.internal.Util_DeviceInfo;
import com.qq.tools.obtainconfig.configBean.ConfigurationList;
import com.qq.tools.obtainconfig.configBean.Thinking;
import com.qq.tools.savedata.Util_CommPrefers;

import java.util.Arrays;

/**
 * Entry of the QQ SDK. The first instance() starts it: test mode from the manifest, analytics
 * (ThinkingManager) and the A/B config. The A/B config server can't be reached from this app, so
 * the A/B config is the last one saved (Util_CommPrefers.saveAbNetworkData), or none; without
 * one every experiment reads noset and every remote value is not ready, so callers keep their
 * defaults.
 */
public class QQSDKInit {

    private static QQSDKInit sInstance;

    public static synchronized QQSDKInit instance() {
        if (sInstance == null) {
            sInstance = new QQSDKInit();
            sInstance.init(ToolsUtil.getApplication());
        }
        return sInstance;
    }

    private void init(Application application) {
        ToolsUtil.debug = ToolsUtil.readValueFromManifestForDebugModel("DEBUG_MODEL");
        Thinking thinking = ConfigurationList.getJsonRootBean().getThinking();
        String appId = TextUtils.isEmpty(thinking.getAppId()) ? ToolsUtil.getPackageName() : thinking.getAppId();
        ThinkingManager.instance().initThinkingData(application, Util_DeviceInfo.getAppName(), appId, thinking.getServerUrl());
        ABTest.instance().setTestConfig(loadAbConfig());
    }

    private TestConfigBean loadAbConfig() {
        String saved = Util_CommPrefers.getAbNetworkData();
        if (!TextUtils.isEmpty(saved)) {
            try {
                TestConfigBean bean = new Gson().fromJson(saved, TestConfigBean.class);
                if (bean != null) {
                    return bean;
                }
            } catch (Exception e) {
                Util_Loggers.LogE("saved A/B config unreadable", e);
            }
        }
        return new TestConfigBean();
    }

    /** The group of experiment abName: "a".."z", or "noset", or "noinit" before the A/B config. */
    public String getAB(String abName) {
        return ABTest.instance().getAB(abName).toString();
    }

    /**
     * The remote value of key: from the group of an experiment this install is in, else from the
     * config entry of that key (its first condition that holds, else its default); "noset" when
     * neither has the key, "noinit" before the A/B config.
     */
    public String getRemoteValue(String key) {
        TestConfigBean testConfig = ABTest.instance().getTestConfig();
        if (testConfig == null) {
            return CommonConstants.ABStates.noinit;
        }
        for (AbTest abTest : testConfig.getAbTest()) {
            CommonConstants.ABNums group = ABTest.instance().getAB(abTest.getExName());
            int position = Arrays.asList(abTest.getArg().split(",")).indexOf(group.toString());
            if (position >= 0 && position < abTest.getArgVars().size()) {
                String value = abTest.clcABConfig(key, position);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        for (Config config : testConfig.getConfig()) {
            if (config.getKey().equals(key)) {
                config.dealWithCondition();
                return String.valueOf(config.getDefault_value());
            }
        }
        return CommonConstants.ABStates.noset;
    }

    /** True when a remote value is there to use. */
    public boolean checkReady(String value) {
        return !TextUtils.isEmpty(value)
                && !CommonConstants.ABStates.noset.equals(value)
                && !CommonConstants.ABStates.noinit.equals(value);
    }

    public void startAttribution(Activity activity) {
        QQSDKAttribution.instance().startAttribution(activity);
    }
}
