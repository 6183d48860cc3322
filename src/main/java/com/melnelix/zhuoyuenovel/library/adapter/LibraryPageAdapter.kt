/*
 * Supplies a pager with fragments and tab titles from two parallel lists that callers fill before
 * paging; only the visible fragment is resumed.
 */
package com.melnelix.zhuoyuenovel.library.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LibraryPageAdapter(fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Indexed in step with mFragments, so it needs an entry per fragment or getPageTitle throws.
     */
    var mTitles:MutableList<String> = arrayListOf()
    var mFragments:MutableList<Fragment> = arrayListOf()

    override fun getCount(): Int {
        return mFragments.size;
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

}
