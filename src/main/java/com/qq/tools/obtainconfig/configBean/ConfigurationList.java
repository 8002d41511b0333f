package com.qq.tools.obtainconfig.configBean;

import com.qq.tools.ToolsUtil;

/**
 * Holds the SDK config (JsonRootBean). No config file ships with this app, so the bean's defaults
 * stand, with the app's own package name.
 */
public class ConfigurationList {

    private static JsonRootBean jsonRootBean;

    public static synchronized JsonRootBean getJsonRootBean() {
        if (jsonRootBean == null) {
            JsonRootBean bean = new JsonRootBean();
            bean.setAds(new Ads());
            bean.setThinking(new Thinking());
            bean.setPackageName(ToolsUtil.getPackageName());
            bean.cnOrgp();
            jsonRootBean = bean;
        }
        return jsonRootBean;
    }
}
