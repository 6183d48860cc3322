/*
 * Feeds a ViewPager with fragments and tab titles from two public lists that callers fill in
 * matching order. Only the current page is resumed, and the other pages stay started.
 */
package com.melnelix.zhuoyuenovel.rankclassify.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class RankPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var mTitles: MutableList<String> = ArrayList()
    var mFragments: MutableList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * mTitles must hold an entry for every fragment index, or this call throws.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }
}
