/*
 * Returns a new list with the same length and order, where each preparation whose id equals
 * targetId becomes a copy with the snapshot from snapshotRef; all others are kept as the same
 * objects.
 */
package unnamed

import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class PreparationSnapshotMapper(
    @JvmField val targetId: String,
    @JvmField val snapshotRef: Ref.ObjectRef<*>,
    @JvmField val selector: Int
) : Function1<List<CreativePreparation>, List<CreativePreparation>> {
    override fun invoke(list: List<CreativePreparation>): List<CreativePreparation> {
        return ArrayList<CreativePreparation>(list.size).apply {
            for (preparation in list) {
                // Every duplicate of targetId is replaced, and with no match the ref is never
                // cast.
                add(
                    if (preparation.id == targetId) {
                        // The ref is read on each call.
                        preparation.copy(snapshot = snapshotRef.element as CreativeSnapshot)
                    } else {
                        preparation
                    }
                )
            }
        }
    }
}
