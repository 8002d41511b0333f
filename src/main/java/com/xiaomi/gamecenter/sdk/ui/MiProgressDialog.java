/*
 * Creates progress dialogs in the light Material dialog theme through a chain of overloads. Each
 * overload fills in one more default and calls the next: a missing indeterminate flag becomes
 * false, a missing cancelable flag becomes false, and a missing listener becomes null. The
 * one-argument form returns a dialog that is neither configured nor shown; the others end in the
 * six-argument form, which sets the title, message, flags and listener and then shows the dialog.
 * Every method first passes its call to PatchProxy, and when isSupported is true it returns that
 * result instead.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class MiProgressDialog {
    /**
     * This static hook is handed to PatchProxy on every call, so one value governs all methods of
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ProgressDialog createProgressDialog(Context context) {
        // Passes the arguments, a null receiver because the method is static, the hook, a method
        // number, and the parameter and return types.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1204, new Class[]{Context.class}, ProgressDialog.class);
        return proxy.isSupported ? (ProgressDialog) proxy.result : new ProgressDialog(context, android.R.style.Theme_Material_Light_Dialog);
    }

    public static ProgressDialog createProgressDialog(Context context, CharSequence charSequence, CharSequence charSequence2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, charSequence, charSequence2}, null, changeQuickRedirect, true, 1205, new Class[]{Context.class, CharSequence.class, CharSequence.class}, ProgressDialog.class);
        return proxy.isSupported ? (ProgressDialog) proxy.result : createProgressDialog(context, charSequence, charSequence2, false);
    }

    public static ProgressDialog createProgressDialog(Context context, CharSequence charSequence, CharSequence charSequence2, boolean z) {
        // Boolean arguments are boxed as Byte 1 or 0 in the argument array, while the type array
        // still lists Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, charSequence, charSequence2, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1206, new Class[]{Context.class, CharSequence.class, CharSequence.class, Boolean.TYPE}, ProgressDialog.class);
        return proxy.isSupported ? (ProgressDialog) proxy.result : createProgressDialog(context, charSequence, charSequence2, z, false);
    }

    public static ProgressDialog createProgressDialog(Context context, CharSequence charSequence, CharSequence charSequence2, boolean z, boolean z2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, charSequence, charSequence2, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1207, new Class[]{Context.class, CharSequence.class, CharSequence.class, Boolean.TYPE, Boolean.TYPE}, ProgressDialog.class);
        return proxy.isSupported ? (ProgressDialog) proxy.result : createProgressDialog(context, charSequence, charSequence2, z, z2, null);
    }

    public static ProgressDialog createProgressDialog(Context context, CharSequence charSequence, CharSequence charSequence2, boolean z, boolean z2, DialogInterface.OnCancelListener onCancelListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, charSequence, charSequence2, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), onCancelListener}, null, changeQuickRedirect, true, 1208, new Class[]{Context.class, CharSequence.class, CharSequence.class, Boolean.TYPE, Boolean.TYPE, DialogInterface.OnCancelListener.class}, ProgressDialog.class);
        if (proxy.isSupported) {
            return (ProgressDialog) proxy.result;
        }
        // Uses the same platform theme as the one-argument form, so dialogs from every overload
        // look alike.
        ProgressDialog progressDialog = new ProgressDialog(context, android.R.style.Theme_Material_Light_Dialog);
        progressDialog.setTitle(charSequence);
        progressDialog.setMessage(charSequence2);
        progressDialog.setIndeterminate(z);
        progressDialog.setCancelable(z2);
        progressDialog.setOnCancelListener(onCancelListener);
        // The dialog is shown before it is returned, so callers get one that is already visible
        // and only need to dismiss it.
        progressDialog.show();
        return progressDialog;
    }
}
