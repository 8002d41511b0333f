package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

/** Stand-in for a loaded Xiaomi banner: show places a view in the banner container, destroy removes it. */
public class MMBannerAd {
    private final MMAdConfig config;
    private final View view;

    MMBannerAd(Context context, MMAdConfig config) {
        this.config = config;
        this.view = new View(context);
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.bannerContainer;
        if (container == null) {
            listener.onAdRenderFail(-1, "no banner container");
            return;
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listener.onAdShow();
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);

        void onAdShow();
    }
}
