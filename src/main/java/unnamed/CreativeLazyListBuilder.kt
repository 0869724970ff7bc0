/*
 * Works over one CreativeState and its AICreativeRp and does one of two jobs chosen by kind. Kind
 * 0 fills a lazy list with a card for each stored reference, then a trailing card for adding
 * another. Any other kind treats its argument as a CreativeMention: a known reference is selected
 * under the mention's slot, and an unknown one sends the user to the picker for that slot.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

class CreativeLazyListBuilder(
    private val state: CreativeState,
    private val creativeRp: AICreativeRp,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 ->
                (arg as LazyListScope).run {
                    // Each card is keyed by its reference id, so the ids must be unique within the
                    // list; the add card uses its own fixed key.
                    items(
                        items = state.references,
                        key = { it.id },
                        itemContent = { reference ->
                            CreativeReferenceCard(
                                reference = reference,
                                onPrimaryAction = {
                                    creativeRp.openReferencePicker(reference.slotKey)
                                },
                                onSecondaryAction = {
                                    creativeRp.removeReference(reference)
                                },
                            )
                        },
                    )
                    // Added after the references, so the add card always comes last.
                    item(key = "add") {
                        AddReferenceCard { creativeRp.openReferencePicker() }
                    }
                    Unit
                }
            else ->
                (arg as CreativeMention).run {
                    // With duplicate ids, the first matching reference wins.
                    val mentionedReference = state.references.firstOrNull { it.id == referenceId }
                    if (mentionedReference != null) {
                        // The slot comes from the mention, not from the stored reference, so the
                        // selection follows where the mention points.
                        creativeRp.setSelectedReference(mentionedReference.copy(slotKey = slotKey))
                    } else {
                        // When the mention names no stored reference, the picker opens for the
                        // mention's slot.
                        creativeRp.openReferencePicker(slotKey)
                    }
                    Unit
                }
        }
}
