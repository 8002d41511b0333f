package com.xiaomi.gamecenter.sdk.robust;

/**
 * Stand-in for the game-center SDK's hot-patch dispatcher: when a patch is installed and supports
 * the method, its answer is returned; otherwise the caller runs its own body.
 */
public class PatchProxy {
    public static PatchProxyResult proxy(Object[] args, Object receiver, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        String key = String.valueOf(methodNumber);
        if (redirect != null && redirect.isSupport(key, args)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(key, args);
        }
        return result;
    }
}
