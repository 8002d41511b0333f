package com.obtetro.coloringbynumber.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the home screen, one fixed fragment per tab.
 */
class AdapterViewPager(
    fm: FragmentManager,
    behavior: Int,
    private val mFragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size
}
