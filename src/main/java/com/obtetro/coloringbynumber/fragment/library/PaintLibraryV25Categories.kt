/*
 * Rebuilds the library pager's fragment, title and tag lists from the category list, reusing
 * fragments and titles cached by category id. When abTestCollect is true, the category whose
 * default text is "Collect" gets the collect home fragment. Every other category gets an item
 * fragment built from its id and default text. The three lists stay index-aligned, one entry per
 * category, before the adapter is notified.
 */
package com.obtetro.coloringbynumber.fragment.library

import com.obtetro.coloringbynumber.bean.v25.V25BeanCategoryDBM

internal fun PaintLibraryFragment.applyV25Categories(
        mList: List<V25BeanCategoryDBM>?,
        abTestCollect: Boolean,
    ) {
        // 确认数据
        mFragmentList.clear()
        // Only the lists are cleared. The id maps are kept, so an id seen before gets back its
        // earlier fragment and title.
        mTitleList.clear()
        mTagList.clear()
        // A null list leaves all three lists empty but still notifies the adapter.
        mList?.forEachIndexed { index, beanCategoryDBM ->
            // 创建 fragment 标题 tag
            if (beanCategoryDBM.defaultText == "Collect" && abTestCollect) {
                val fragment =
                    mIdFragmentMap[beanCategoryDBM.id]
                        ?: createCollectHomeFragment()
                mFragmentList.add(fragment)
                mIdFragmentMap[beanCategoryDBM.id] = fragment
                // A cached title wins. Otherwise showTitle is used unless it is null or empty,
                // falling back to defaultText and then to an empty string.
                val title =
                    mIdTitleMap[beanCategoryDBM.id]
                        ?: if (beanCategoryDBM.showTitle.isNullOrEmpty()) {
                            beanCategoryDBM.defaultText ?: ""
                        } else {
                            beanCategoryDBM.showTitle ?: ""
                        }
                mTitleList.add(title)

                mIdTitleMap[beanCategoryDBM.id] = title
                mTagList.add(beanCategoryDBM.defaultText ?: "")
            } else {
                // 创建 fragment 标题 tag
                val fragment =
                    mIdFragmentMap[beanCategoryDBM.id]
                        ?: PaintLibraryItemFragment.newInstance(
                            beanCategoryDBM.id,
                            beanCategoryDBM.defaultText ?: "",
                        )
                mFragmentList.add(fragment)
                mIdFragmentMap[beanCategoryDBM.id] = fragment
                val title =
                    mIdTitleMap[beanCategoryDBM.id]
                        ?: if (beanCategoryDBM.showTitle.isNullOrEmpty()) {
                            beanCategoryDBM.defaultText ?: ""
                        } else {
                            beanCategoryDBM.showTitle ?: ""
                        }
                mTitleList.add(title)
                mIdTitleMap[beanCategoryDBM.id] = title
                mTagList.add(beanCategoryDBM.defaultText ?: "")
            }
            // This runs even when abTestCollect is false. If several categories match, the last
            // index wins.
            if (beanCategoryDBM.defaultText == "Collect") {
                mCollectIndex = index
            }
        }
        mViewPagerAdapter?.notifyDataSetChanged()
        // The tag is cleared before jumping, so a pending jump happens only once.
        mJumpTag?.let { mJumpTag = null; jumpToItemFragment(it) }
    }
