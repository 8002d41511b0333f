/*
 * A text view that sets its own default size, color and ID, and keeps its own
 * RelativeLayout.LayoutParams. Those params are created lazily, and fluent helpers add positioning
 * rules to them. Each rule method makes sure the params exist, adds one rule and returns the same
 * object, so repeated calls build up one set of params. No shown code calls setLayoutParams, so
 * the caller must still apply them. Rules relative to another view use that view's hashCode as its
 * ID, so the anchor must have had its ID set to its hashCode, as these views do. Every method
 * except the constructors and getDefaultColor first passes its call to PatchProxy and returns
 * early when that call is supported.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class MiTextView extends TextView implements LayoutRuleProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -8421505 is ARGB 0xFF7F7F7F, an opaque mid gray; initView applies it as the text color.
     */
    private int defaultColor = -8421505;
    /**
     * Null until a rule method, getMiLayoutParam or setMiLayoutParam first calls
     * ensureLayoutParams.
     */
    private RelativeLayout.LayoutParams layoutParams;

    public MiTextView(Context context) {
        super(context);
        initView(context);
    }

    public MiTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public MiTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    /**
     * Unlike the other constructors, this one skips initView: its text is black (-16777216 is
     * 0xFF000000), it starts empty, and it is made clickable with the given listener.
     */
    public MiTextView(Context context, View.OnClickListener onClickListener) {
        super(context);
        setClickable(true);
        setEnabled(true);
        // The ID is the hashCode, so sibling views can point rules at this view by calling
        // hashCode on it.
        setId(hashCode());
        setTextSize(16.0f);
        setTextColor(-16777216);
        setText("");
        setOnClickListener(onClickListener);
    }

    private void initLayoutParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // -2 is WRAP_CONTENT for both width and height.
        this.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1214, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setTextSize(16.0f);
        setTextColor(this.defaultColor);
        // Sets the ID to the hashCode for the same reason as the listener constructor, so rules in
        // other views can refer to this one.
        setId(hashCode());
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public RelativeLayout.LayoutParams alignParentBottom() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1226, new Class[0], RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        // Rule 12 is ALIGN_PARENT_BOTTOM. Rules build up, so a later alignParentLeft keeps this
        // one.
        this.layoutParams.addRule(12);
        return this.layoutParams;
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public RelativeLayout.LayoutParams alignParentLeft() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1225, new Class[0], RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        // Rule 9 is ALIGN_PARENT_LEFT.
        this.layoutParams.addRule(9);
        return this.layoutParams;
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public RelativeLayout.LayoutParams alignParentRight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1224, new Class[0], RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        // Rule 11 is ALIGN_PARENT_RIGHT.
        this.layoutParams.addRule(11);
        return this.layoutParams;
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public RelativeLayout.LayoutParams alignTop(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1221, new Class[]{View.class}, RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        // Rule 6 is ALIGN_TOP, with the anchor's hashCode as its ID; a null view throws
        // NullPointerException.
        this.layoutParams.addRule(6, view.hashCode());
        return this.layoutParams;
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public RelativeLayout.LayoutParams below(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1222, new Class[]{View.class}, RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        // Rule 3 is BELOW, with the anchor's hashCode as its ID; the anchor must have set its ID
        // to that hashCode for the rule to find it.
        this.layoutParams.addRule(3, view.hashCode());
        return this.layoutParams;
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public RelativeLayout.LayoutParams centerInParent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1227, new Class[0], RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        // Rule 15 is CENTER_VERTICAL, which centers the view only vertically in its parent.
        this.layoutParams.addRule(15);
        return this.layoutParams;
    }

    private void ensureLayoutParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Creates the params only while the field is null, so later calls keep the same object and
        // the rules already added to it.
        if (this.layoutParams == null) {
            initLayoutParams();
        }
    }

    public int getDefaultColor() {
        return this.defaultColor;
    }

    public RelativeLayout.LayoutParams getMiLayoutParam() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1218, new Class[0], RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        return this.layoutParams;
    }

    public void setMiDrawableResource(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1219, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        setBackgroundDrawable(drawable);
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public void setMiLayoutParam(RelativeLayout.LayoutParams layoutParams) {
        if (PatchProxy.proxy(new Object[]{layoutParams}, this, changeQuickRedirect, false, 1216, new Class[]{RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }
        // The params are created and then replaced at once, so any rules added earlier are
        // dropped. A null argument leaves the field null, and the next rule method creates fresh
        // params.
        ensureLayoutParams();
        this.layoutParams = layoutParams;
    }

    public void setMiText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1220, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        setText(str);
    }

    @Override // com.xiaomi.gamecenter.sdk.ui.LayoutRuleProvider
    public RelativeLayout.LayoutParams rightOf(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1223, new Class[]{View.class}, RelativeLayout.LayoutParams.class);
        if (proxy.isSupported) {
            return (RelativeLayout.LayoutParams) proxy.result;
        }
        ensureLayoutParams();
        // Rule 1 is RIGHT_OF, with the anchor's hashCode as its ID.
        this.layoutParams.addRule(1, view.hashCode());
        return this.layoutParams;
    }
}
