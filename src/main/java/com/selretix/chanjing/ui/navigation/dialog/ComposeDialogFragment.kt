/*
 * Hosts a Compose UI inside a DialogFragment whose window behavior comes from dialogWindowConfig.
 * onCreate applies cancelability and style. onCreateDialog turns off decor fitting. onCreateView
 * builds a ComposeView that parses the fragment arguments into routes and passes them to the
 * subclass's Content. onStart sizes and positions the window, and subclasses must supply
 * parseNavRoutes and Content.
 */
package com.selretix.chanjing.ui.navigation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.common.theme.DefTheme
import com.selretix.chanjing.nav.NavGraphRoutes

abstract class ComposeDialogFragment<T : NavGraphRoutes> : DialogFragment() {
    /**
     * Read in both onCreate and onStart, so an override must already return a usable value when
     * onCreate runs.
     */
    open val dialogWindowConfig: ComposeDialogWindowConfig = ComposeDialogWindowConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(dialogWindowConfig.cancelable)
        // STYLE_NO_TITLE removes the title area and styleRes supplies the theme; this has to
        // happen here, before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, dialogWindowConfig.styleRes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // 将 Dialog 设置为沉浸模式，以便内部可以处理系统栏
        dialog.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }
        return dialog
    }

    // 取消事件不作处理
    final override fun onCancel(dialogInterface: DialogInterface) {
    }

    /**
     * The cast to T is unchecked, so a mismatched type from parseNavRoutes only fails where routes
     * is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to destruction of the fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            DefTheme {
                // With decor fitting turned off, imePadding is what keeps the content above the
                // soft keyboard.
                Box(
                    modifier = Modifier.imePadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // requireArguments throws if the fragment was created without an arguments
                    // Bundle.
                    this@ComposeDialogFragment.Content(
                        dialogFragment = this@ComposeDialogFragment,
                        routes = parseNavRoutes(requireArguments()) as T,
                    )
                }
            }
        }
    }

    /**
     * Runs after super.onStart(), so the configured size, gravity and outside-touch rule are
     * reapplied each time the fragment starts.
     */
    final override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCanceledOnTouchOutside(dialogWindowConfig.canceledOnTouchOutside)
            window?.apply {
                setLayout(dialogWindowConfig.width, dialogWindowConfig.height)
                setGravity(dialogWindowConfig.gravity)
            }
        }
    }

    @Composable
    abstract fun Content(dialogFragment: DialogFragment, routes: T)

    abstract fun parseNavRoutes(args: Bundle): NavGraphRoutes
}
