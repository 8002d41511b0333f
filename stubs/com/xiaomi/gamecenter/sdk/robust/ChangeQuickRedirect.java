package com.xiaomi.gamecenter.sdk.robust;

/**
 * Stand-in for the game-center SDK's hot-patch hook (the SDK can't be had here): a patch that
 * answers some methods, named by their method number.
 */
public interface ChangeQuickRedirect {
    boolean isSupport(String methodNumber, Object[] args);

    Object accessDispatch(String methodNumber, Object[] args);
}
