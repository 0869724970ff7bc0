/*
 * Builds a value chosen by a fixed index each time it is invoked: Unit, a keyed string, an empty
 * mutable state, an adapter, a list of team-asset fragments, a serializer or an inflated
 * tips-toast binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.mutableStateOf
import com.selretix.chanjing.nav.TextImageCustomPerson
import com.selretix.chanjing.ui.adapter.CopyWritingAdapter
import com.selretix.chanjing.ui.adapter.DigitalHumanAdapter
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetCopyWritingFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetDigitalHumanFragment
import com.selretix.widget.databinding.WidgetTipsToastBinding
import com.selretix.widget.toast.TipsToast
import java.util.UUID

/**
 * Every call builds a new value, so a caller that needs one shared instance must keep the result.
 * Any index not listed, negatives included, falls to the last branch.
 */
class LazyValueProvider(private val index: Int) : () -> Any? {
  override fun invoke(): Any? = when (index) {
    0 -> Unit
    // Adding a random UUID makes each key differ from every earlier one, so separate calls never
    // share a key.
    1 -> "team-template-list-disclaimer:${UUID.randomUUID()}"
    2 -> mutableStateOf(value = null)
    3 -> CopyWritingAdapter()
    4 -> DigitalHumanAdapter()
    // The fragments keep this order, and only the copy-writing one gets an empty arguments Bundle.
    5 -> listOf(
      TeamAssetDigitalHumanFragment(), TeamAssetAudioFragment(), TeamAssetCopyWritingFragment().apply { arguments = Bundle() }
    )
    6 -> mutableStateOf(value = null)
    7 -> Unit
    8 -> Unit
    11 -> TextImageCustomPerson.serializer()
    12 -> "text-image-person-model:${UUID.randomUUID()}"
    13 -> Unit
    14 -> Unit
    22 -> Unit
    23 -> Unit
    24 -> Unit
    // Index 25 inflates the widget module's binding; the else branch inflates the same-named
    // binding from the chanjing package. Both use the TipsToast app context with no parent.
    25 -> WidgetTipsToastBinding.inflate(LayoutInflater.from(TipsToast.app), null, false)
    else -> com.selretix.chanjing.databinding.WidgetTipsToastBinding.inflate(LayoutInflater.from(TipsToast.app), null, false)
  }
}
