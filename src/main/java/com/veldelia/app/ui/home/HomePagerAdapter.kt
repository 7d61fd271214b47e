/*
 * Supplies the four main tabs of a ViewPager2 hosted by an activity: host, matching, dialogue and
 * profile fragments at positions 0 to 3. Any other position falls back to a new HostFragment, and
 * every call creates a fresh fragment.
 */
package com.veldelia.app.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veldelia.app.ui.chat.DialogueFragment
import com.veldelia.app.ui.home.fragment.HostFragment
import com.veldelia.app.ui.home.fragment.MatchingFragment
import com.veldelia.app.ui.home.fragment.ProfileFragment

class HomePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HostFragment()
            1 -> MatchingFragment()
            2 -> DialogueFragment()
            3 -> ProfileFragment()
            else -> HostFragment()
        }
    }

    override fun getItemCount(): Int {
        return 4
    }
}
