/*
 * Supplies the five main-screen pages to a ViewPager. A fixed list of fragments is built once per
 * adapter, and the pager calls getItem for a position and getCount for the page total. Under
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.melnelix.zhuoyuenovel.start.adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melnelix.zhuoyuenovel.base.BaseFragment
import com.melnelix.zhuoyuenovel.base.BaseViewModel
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment
import com.melnelix.zhuoyuenovel.library.ui.LibraryFragment
import com.melnelix.zhuoyuenovel.mine.ui.MineFragment
import com.melnelix.zhuoyuenovel.rankclassify.ui.ClassifyFragment
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankFragment

class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * List order sets the page positions, with bookcase at 0 through mine at 4.
     */
    private val mFragments = mutableListOf<BaseFragment<out ViewDataBinding, out BaseViewModel<out ViewDataBinding>>>(
        BookcaseFragment.sBookcaseFragment, LibraryFragment.sLibraryFragment,
        RankFragment.sRankFragment, ClassifyFragment.sClassifyFragment,
        MineFragment.sMineFragment)

    /**
     * Any position outside 0..4 throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size

    }
}
