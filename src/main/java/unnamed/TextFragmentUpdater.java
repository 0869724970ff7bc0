/*
 * Runnable that adjusts a TextFragment's layout when run. Variant 0 hides and collapses its view
 * pager. Any other variant selects the fragment's initial tab, and when that tab index is 0 it
 * also shows the soft keyboard.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.selretix.chanjing.ui.fragment.editor.TextFragment;

public final class TextFragmentUpdater implements Runnable {
    public final int variant;
    public final TextFragment fragment;

    public TextFragmentUpdater(TextFragment textFragment, int variant) {
        this.variant = variant;
        this.fragment = textFragment;
    }

    @Override
    public final void run() {
        TextFragment textFragment = this.fragment;
        switch (this.variant) {
            case 0:
                // Hide the pager and collapse it to zero height.
                textFragment.binding.viewPagerContainer.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = textFragment.binding.viewPager.getLayoutParams();
                layoutParams.height = 0;
                // Changing the height on the returned params takes effect only once they are set
                // back on the view, which requests the new layout.
                textFragment.binding.viewPager.setLayoutParams(layoutParams);
                break;
            default:
                textFragment.selectTab(textFragment.initialTab);
                if (textFragment.initialTab == 0) {
                    textFragment.showSoftKeyboard();
                    return;
                }
                return;
        }
    }
}
