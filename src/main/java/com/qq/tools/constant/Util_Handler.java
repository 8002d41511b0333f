package com.qq.tools.constant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class Util_Handler {

    /**
     * A Handler on the given Looper that hands messages to a weakly held callback, so a pending
     * message does not keep its owner alive. A null callback leaves it for post/postDelayed only.
     */
    public static class HandlerHolder extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        public HandlerHolder(Handler.Callback callback, Looper looper) {
            super(looper);
            mCallback = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mCallback.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
