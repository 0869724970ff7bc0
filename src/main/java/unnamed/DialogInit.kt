package unnamed

import androidx.viewbinding.ViewBinding

/** A dialog's own setup step for its binding, run before the views are set up; none by default. */
interface DialogInit {
    fun initDialogBinding(binding: ViewBinding) {
    }
}
