/*
 * Receives a loaded native ad as a View plus an untyped object, a load failure as a code and a
 * message, or a close.
 */
package com.qq.control.Interface;

import android.view.View;

public interface NativeLoadShowListener {
    void onAdLoad(View adView,Object object);
    void onLoadFailed(int code,String message);
    void onClose();


}
