package com.qq.tools.obtainconfig.configBean;

/**
 * A part of the SDK config that nothing in this app reads.
 */
public class Attribution {
}
