package com.qq.tools;

/**
 * Hands SDK results to a game engine host (Unity or Cocos), found by its player class on the
 * class path. In a plain Android app there is no engine, and the message is only logged.
 */
public class AdsCallbackCenter {

    public enum MethodName {
        Callback, ImpressionCallback
    }

    private static final String UNITY_PLAYER = "com.unity3d.player.UnityPlayer";
    private static final String COCOS_HELPER = "org.cocos2dx.lib.Cocos2dxHelper";

    public static boolean isUnity() {
        return hasClass(UNITY_PLAYER);
    }

    public static boolean isCocos() {
        return hasClass(COCOS_HELPER);
    }

    public static boolean isGame() {
        return isUnity() || isCocos();
    }

    public static void sendMessageComm(String method, String msg) {
        if (isUnity()) {
            try {
                Class.forName(UNITY_PLAYER)
                        .getMethod("UnitySendMessage", String.class, String.class, String.class)
                        .invoke(null, "AdsCallbackCenter", method, msg);
            } catch (Exception e) {
                Util_Loggers.LogE("sendMessageComm unity", e);
            }
        } else {
            Util_Loggers.LogE("sendMessageComm " + method + " = " + msg);
        }
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
