/*
 * Supplies the three tutorial pages to a ViewPager, creating a fresh fragment for each position it
 * is asked for; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED,
 * and the others stop at STARTED.
 */
package com.galderen.modiplay.ui.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialPagerAdapter (fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TutorialFirstFragment()
            1 -> TutorialSecondFragment()
            else -> TutorialThirdFragment()
        }
    }

    override fun getCount(): Int {
        return 3
    }
}
