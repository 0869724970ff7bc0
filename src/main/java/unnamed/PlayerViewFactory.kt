package unnamed

import android.content.Context
import android.view.View

/** Hands back the view it was made with, so the same view is kept across recompositions. */
class PlayerViewFactory<V : View>(private val view: V, private val kind: Int) : (Context) -> V {
    override fun invoke(context: Context): V = view
}
