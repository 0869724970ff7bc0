/*
 * Supplies the three pages of a ViewPager2, for text color, stroke and fill, each as a fresh
 * fragment, and hands each page the optional viewModel. FragmentStateAdapter asks only for
 * positions below getItemCount, so the count and the when branches must stay in step.
 */
package com.selretix.chanjing.ui.adapter.editor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.fragment.editor.TextStyleColorFragment
import com.selretix.chanjing.ui.fragment.editor.TextStyleFillFragment
import com.selretix.chanjing.ui.fragment.editor.TextStyleStrokeFragment

class TextStylePagerAdapter(
    fragment: Fragment,
    private val viewModel: Any? = null
) : FragmentStateAdapter(fragment) {

    /**
     * Adding a page means raising this and adding a matching when branch; otherwise createFragment
     * throws for the new position.
     */
    override fun getItemCount(): Int = 3  // Color, Stroke, Fill tabs

    override fun createFragment(position: Int): Fragment {
        LogPrinter.logMessage("TextStylePagerAdapter.createFragment - position: $position")

        return when (position) {
            0 -> TextStyleColorFragment()
            1 -> TextStyleStrokeFragment()
            2 -> TextStyleFillFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }.apply {
            // Pass the ViewModel if provided
            viewModel?.let { vm ->
                when (this) {
                    is TextStyleColorFragment -> {
                        // The smart cast from the is check gives access to each fragment's own
                        // viewModel field and setupColorRecyclerView. With a null viewModel the
                        // fragment is returned untouched.
                        this.viewModel = vm
                        // A newly created fragment has no view yet, so setupColorRecyclerView runs here
                        // only if a view already exists. Otherwise only the field is set.
                        if (view != null) setupColorRecyclerView()
                    }
                    is TextStyleStrokeFragment -> {
                        // Only the stroke and fill branches log the simple class name of the
                        // object passed in before storing it.
                        LogPrinter.logMessage("TextStyleStrokeFragment.updateViewModel - vm: ${vm.javaClass.simpleName}")
                        this.viewModel = vm
                        if (view != null) setupColorRecyclerView()
                    }
                    is TextStyleFillFragment -> {
                        LogPrinter.logMessage("TextStyleFillFragment.updateViewModel - vm: ${vm.javaClass.simpleName}")
                        this.viewModel = vm
                        if (view != null) setupColorRecyclerView()
                    }
                }
            }
        }
    }
}
