/*
 * Scrolls the font list once to the first entry that contains the given font file. It first checks
 * that the fragment still holds the view binding this runnable captured.
 */
package unnamed

import com.selretix.chanjing.databinding.FragmentEditorTextFontBinding
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.ui.fragment.editor.TextFontFragment
import com.selretix.chanjing.ui.vm.editor.TextFontViewModel
import com.selretix.chanjing.utils.FontPathUtils
import kotlin.jvm.internal.Ref

class ScrollToFontRunnable(
    val fragment: TextFontFragment,
    val binding: FragmentEditorTextFontBinding,
    val hasScrolled: Ref.BooleanRef,
    val state: TextFontViewModel.UiState,
    val fontPath: String?
) : Runnable {
    override fun run() {
        // If the fragment's binding has been replaced or cleared since posting, the captured
        // RecyclerView is stale, so nothing happens.
        if (fragment.binding !== binding) return

        if (!hasScrolled.element && !state.fonts.isEmpty()) {
            // The flag is set before the path check, so even a null fontPath uses up the single
            // attempt. While fonts is empty the flag stays false, and a later run can still
            // scroll.
            hasScrolled.element = true

            val path = fontPath
            if (path != null) {
                val originalAdapter = fragment.adapter!!
                val itr: Iterator<*> = originalAdapter.currentList.iterator()

                var index = 0
                while (true) {
                    if (!itr.hasNext()) {
                        // -1 marks no match. A match at the third entry leaves index at 2.
                        index = -1
                        break
                    }

                    val font = itr.next() as EditorFontModel
                    if (FontPathUtils.containsFontFile(font, path)) {
                        break
                    }
                    index++
                }

                if (index >= 0) {
                    binding.rvFonts.scrollToPosition(index)
                }
            }
        }
    }
}
