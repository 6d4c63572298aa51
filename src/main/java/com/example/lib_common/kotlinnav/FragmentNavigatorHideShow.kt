/*
 * Replaces the Navigation component's "fragment" navigator so that moving between destinations
 * hides and shows fragments instead of replacing them. Each destination gets at most one fragment,
 * tagged with its destination id and found again on later visits. To stay consistent with what the
 * parent class pops on back, navigate edits the parent's private back stack of destination ids
 * through reflection. It names its FragmentManager entries the same way the parent does.
 */
package com.example.lib_common.kotlinnav

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import java.util.ArrayDeque

/**
 * A FragmentNavigator that keeps the fragments it has shown: navigating hides the current one and
 * shows the destination (adding it the first time) instead of replacing, so a fragment keeps its
 * view and state when the user comes back to it.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /**
     * Returns the destination when a new back stack entry is pushed, or null when nothing was
     * pushed, which tells NavController not to add an entry.
     */
    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        // Committing after the state is saved would throw, so the navigation is dropped instead.
        if (manager.isStateSaved) return null
        var className = destination.className
        // A class name starting with '.' is relative to the app package, e.g. ".HomeFragment"
        // becomes the package name plus ".HomeFragment".
        if (className[0] == '.') className = context.packageName + className
        // Tagging by destination id is what lets findFragmentByTag return the same instance on a
        // later visit.
        val tag = destination.id.toString()
        val ft = manager.beginTransaction()

        // -1 means the option is unset. Custom animations are applied only if at least one of the
        // four is set, and the unset ones become 0, meaning no animation.
        var enterAnim = navOptions?.enterAnim ?: -1
        var exitAnim = navOptions?.exitAnim ?: -1
        var popEnterAnim = navOptions?.popEnterAnim ?: -1
        var popExitAnim = navOptions?.popExitAnim ?: -1
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = if (enterAnim != -1) enterAnim else 0
            exitAnim = if (exitAnim != -1) exitAnim else 0
            popEnterAnim = if (popEnterAnim != -1) popEnterAnim else 0
            popExitAnim = if (popExitAnim != -1) popExitAnim else 0
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }

        // Hides whichever fragment was last made primary, which is the one currently visible.
        manager.primaryNavigationFragment?.let { ft.hide(it) }
        var fragment = manager.findFragmentByTag(tag)
        // Arguments are attached only when the fragment is first created. Later navigations to the
        // same destination show the existing fragment and do not pass their args to it.
        if (fragment == null) {
            fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = args
            ft.add(containerId, fragment, tag)
        } else {
            ft.show(fragment)
        }
        // Marking it primary is what lets the next navigate find and hide it.
        ft.setPrimaryNavigationFragment(fragment)

        val backStack = backStack()
        val destId = destination.id
        val initialNavigation = backStack.isEmpty()
        // Single-top applies only when the destination is already on top, e.g. the stack holds [A,
        // B] and B is navigated to again.
        val isSingleTopReplacement = navOptions != null && !initialNavigation &&
                navOptions.shouldLaunchSingleTop() && backStack.peekLast() == destId
        val isAdded = when {
            initialNavigation -> true
            isSingleTopReplacement -> {
                // With more than one entry, the old top transaction is popped and a new one is
                // recorded under the same index and id. With a single entry no FragmentManager
                // entry exists to replace.
                if (backStack.size > 1) {
                    manager.popBackStack(
                        backStackName(backStack.size, backStack.peekLast()!!),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    ft.addToBackStack(backStackName(backStack.size, destId))
                }
                false
            }
            else -> {
                // The index is the stack size after the push, e.g. with [A, B] a navigation to C
                // records "3-" plus C's id, the name the parent's pop logic expects.
                ft.addToBackStack(backStackName(backStack.size + 1, destId))
                true
            }
        }
        // Reordering lets the FragmentManager optimise the hide, add and show operations within
        // one transaction.
        ft.setReorderingAllowed(true)
        ft.commit()
        return if (isAdded) {
            backStack.add(destId)
            destination
        } else {
            null
        }
    }

    /**
     * The back stack of destination ids that FragmentNavigator keeps (and pops) itself.
     */
    @Suppress("UNCHECKED_CAST")
    private fun backStack(): ArrayDeque<Int> {
        // Depends on the parent's private field being named mBackStack; if it is not present,
        // getDeclaredField throws NoSuchFieldException.
        val field = FragmentNavigator::class.java.getDeclaredField("mBackStack")
        field.isAccessible = true
        return field.get(this) as ArrayDeque<Int>
    }

    /**
     * Same names as FragmentNavigator gives its back stack entries.
     */
    private fun backStackName(backStackIndex: Int, destId: Int): String = "$backStackIndex-$destId"
}
