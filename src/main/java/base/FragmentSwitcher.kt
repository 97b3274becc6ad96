package base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Stacks fragments in a container of a screen: each one added goes on the back stack under its
 * tag, on top of the one shown before.
 */
class FragmentSwitcher(private val activity: Activity, private val fragmentManager: FragmentManager) {
    private var toolbar: Toolbar? = null
    private var defaultFragment: Fragment? = null

    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }

    /** The fragment counted as current while nothing is stacked. */
    fun setup(fragment: Fragment?) {
        defaultFragment = fragment
    }

    fun getBackStackCount(): Int = fragmentManager.backStackEntryCount

    fun getCurrentTag(): String? =
        if (fragmentManager.backStackEntryCount > 0)
            fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
        else null

    fun currentFragment(): Fragment? =
        getCurrentTag()?.let { fragmentManager.findFragmentByTag(it) } ?: defaultFragment

    fun getFragments(): List<Fragment> = fragmentManager.fragments

    /** Lets the top fragment take Back first. */
    fun dispatchBackPressed(): Boolean =
        (currentFragment() as? BaseBindingFragment<*>)?.handleBackPressed() == true

    /** Removes the top fragment; false when the stack is empty. */
    fun popBackStack(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        return fragmentManager.popBackStackImmediate()
    }

    /** Adds the fragment of [className] with [bundle] over the one under [parentTag]. */
    fun addFragment(tag: String, containerId: Int, className: String, parentTag: String? = null, bundle: Bundle? = null) {
        val fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, className)
        fragment.arguments = bundle
        val transaction = fragmentManager.beginTransaction()
        parentTag?.let { fragmentManager.findFragmentByTag(it) }?.let { transaction.hide(it) }
        transaction.add(containerId, fragment, tag).addToBackStack(tag).commit()
        fragmentManager.executePendingTransactions()
    }
}
