/*
 * Replaces NavHostFragment's default fragment navigator with FragmentNavigatorHideShow, built from
 * this fragment's context, its child fragment manager and a container id that falls back to a
 * default when the fragment has none.
 */
package com.example.lib_common.kotlinnav

import android.view.View
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.example.lib_common.R

class NavHostFragmentHideShow : NavHostFragment() {
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return FragmentNavigatorHideShow(
            requireContext(), childFragmentManager, getContainerId()
        )
    }

    /**
     * Falls back to the default container id when this fragment has no id.
     */
    private fun getContainerId(): Int {
        val viewId = id
        // Treats both 0 and View.NO_ID as unset, so either one yields the default container id.
        return if (viewId == 0 || viewId == View.NO_ID) R.id.nav_host_fragment_container else viewId
    }
}
