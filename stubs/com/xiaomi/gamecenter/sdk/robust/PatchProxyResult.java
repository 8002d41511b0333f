package com.xiaomi.gamecenter.sdk.robust;

/** Stand-in for the hot-patch result: whether a patch answered, and its answer. */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
