/*
 * Holds one process-wide BannerWrapper through a lazily loaded holder singleton; getBannerWrapper
 * returns null until init runs.
 */
package com.qq.control.banner;

import com.qq.tools.savedata.Util_CommPrefers;

public class SingleBannerManager {

    private static final class InstanceHolder {
        private static final SingleBannerManager INSTANCE = new SingleBannerManager();
    }

    public static SingleBannerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BannerWrapper bannerWrapper;

    /**
     * Each call replaces the wrapper with a new one built from the stored banner id.
     */
    public void init() {
        String adBannerId = Util_CommPrefers.getAdBannerId();
        bannerWrapper = new BannerWrapper(adBannerId);
    }

    public BannerWrapper getBannerWrapper() {
        return bannerWrapper;
    }
}
