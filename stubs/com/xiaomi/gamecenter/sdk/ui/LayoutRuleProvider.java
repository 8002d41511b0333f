package com.xiaomi.gamecenter.sdk.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the Xiaomi game-center SDK's layout-rule interface (the SDK can't be had here):
 * the members its views implement.
 */
public interface LayoutRuleProvider {
    RelativeLayout.LayoutParams alignParentBottom();

    RelativeLayout.LayoutParams alignParentLeft();

    RelativeLayout.LayoutParams alignParentRight();

    RelativeLayout.LayoutParams alignTop(View view);

    RelativeLayout.LayoutParams below(View view);

    RelativeLayout.LayoutParams centerInParent();

    RelativeLayout.LayoutParams rightOf(View view);

    void setMiLayoutParam(RelativeLayout.LayoutParams layoutParams);
}
