package com.obtetro.coloringbynumber.fragment.library

import com.calvofen.by.number.paint.ly.pixel.art.R
import com.obtetro.coloringbynumber.adapter.BannerCategoryAdapter
import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM
import com.obtetro.coloringbynumber.fragment.explore.themes.ExploreThemeContentActivity

/**
 * The daily banner's label shows the greeting of the hour.
 */
internal fun showGreeting(adapter: BannerCategoryAdapter, text: String) {
    adapter.curShowContent = text
    adapter.notifyDataSetChanged()
}

/**
 * The daily banner's label shows "daily color".
 */
internal fun showDailyBanner(adapter: BannerCategoryAdapter, fragment: PaintLibraryFragment) {
    showGreeting(adapter, fragment.mContext.getString(R.string.daily_color))
}

/**
 * A "selected" link banner opens the latest curated album.
 */
internal fun openSelectedAlbum(fragment: PaintLibraryFragment, category: V25BeanCategoryDBM) {
    ExploreThemeContentActivity.start(fragment.requireContext(), category.id, "curated_page", category.defaultText, "banner")
}
