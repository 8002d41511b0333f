package com.qq.tools;

/**
 * SDK results meant for a game engine host (Unity or Cocos, found by its class on the class
 * path). This app is no game: the messages are only logged.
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
        Util_Loggers.LogE("sendMessageComm " + method + " = " + msg + (isGame() ? "" : " (no game engine)"));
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
