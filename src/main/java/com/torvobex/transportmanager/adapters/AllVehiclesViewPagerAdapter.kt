package com.torvobex.transportmanager.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager of titled fragments; pages are shown in the order they were added, and the titles feed
 * TabLayout.setupWithViewPager. The one-argument super constructor keeps every page resumed, as
 * the pages expect.
 */
@Suppress("DEPRECATION")
class AllVehiclesViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    /**
     * Returns the stored instance; the adapter never creates a page itself.
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Both lists grow together and are never trimmed, so position i gives the page and its title
     * from the same call.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }
}
