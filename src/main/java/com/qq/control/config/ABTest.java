package com.qq.control.config;

import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.CommonConstants;
import com.qq.tools.encrypt.Util_GrayRule;
import com.qq.tools.gruoptest.abBean.AbTest;
import com.qq.tools.gruoptest.abBean.TestConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Experiment groups. Until the A/B config is in (setTestConfig) every experiment reads noinit.
 * After that an open experiment (open == 1) gives this install one of its groups (arg, e.g.
 * "a,b"), chosen by the gray tail number of the distinct id and the experiment name, so the same
 * install always lands in the same group; an unknown or closed experiment reads noset. A result,
 * once given or recorded by changeAbResult, stays for the rest of the run.
 */
public class ABTest {

    private static ABTest sInstance;

    private TestConfigBean mTestConfig;
    private final Map<String, CommonConstants.ABNums> mResults = new HashMap<>();

    public static synchronized ABTest instance() {
        if (sInstance == null) {
            sInstance = new ABTest();
        }
        return sInstance;
    }

    public synchronized void setTestConfig(TestConfigBean testConfig) {
        mTestConfig = testConfig;
        mResults.clear();
    }

    public synchronized TestConfigBean getTestConfig() {
        return mTestConfig;
    }

    public synchronized CommonConstants.ABNums getAB(String abName) {
        if (mTestConfig == null) {
            return CommonConstants.ABNums.noinit;
        }
        CommonConstants.ABNums result = mResults.get(abName);
        if (result != null) {
            return result;
        }
        AbTest abTest = findOpen(abName);
        if (abTest == null) {
            return CommonConstants.ABNums.noset;
        }
        String[] groups = abTest.getArg().split(",");
        String group = groups[groupIndex(abTest, groups.length)].trim();
        try {
            result = CommonConstants.ABNums.valueOf(group);
        } catch (IllegalArgumentException e) {
            Util_Loggers.LogE("ABTest " + abName + " unknown group " + group);
            return CommonConstants.ABNums.noset;
        }
        mResults.put(abName, result);
        return result;
    }

    public synchronized void changeAbResult(String abName, CommonConstants.ABNums abNums) {
        mResults.put(abName, abNums);
    }

    /** The open experiment named abName, or null. */
    public synchronized AbTest findOpen(String abName) {
        if (mTestConfig == null) {
            return null;
        }
        for (AbTest abTest : mTestConfig.getAbTest()) {
            if (abTest.getExName().equals(abName) && abTest.getOpen() == 1 && !abTest.getArg().isEmpty()) {
                return abTest;
            }
        }
        return null;
    }

    /** Position of this install's group among the experiment's groups. */
    public int groupIndex(AbTest abTest, int groupCount) {
        return Util_GrayRule.getEndNumber(ToolsUtil.getDistinctid() + abTest.getExName()) % groupCount;
    }
}
