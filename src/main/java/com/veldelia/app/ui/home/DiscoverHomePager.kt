/*
 * Supplies a two-page ViewPager2 with DiscoverFragment instances, each created from its page
 * position, so the two pages differ only by that index.
 */
package com.veldelia.app.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veldelia.app.ui.home.fragment.DiscoverFragment

class DiscoverHomePager(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return DiscoverFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return 2
    }
}
