/*
 * Kind 0 merges a reported remaining total into the mine center view model's user info. Any other
 * kind ignores its argument and returns a new ResourceScreenDisposeEffect for that model.
 */
package unnamed

import com.selretix.chanjing.entity.record.UnderageLimitEntity
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenDisposeEffect

class UnderageLimitCollector(
    private val model: MineCenterViewModel,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A null entity is accepted, and a copy replaces only resiTotalBean, so the other
                // user info fields stay.
                val entity = value as UnderageLimitEntity?
                val userInfo = model.mutableUserInfo
                // Keeps the current user info when no remaining total is reported.
                userInfo.value = entity?.resiTotalBean?.let { total ->
                    userInfo.value.copy(resiTotalBean = total)
                } ?: userInfo.value
                // Returns Unit to fit the (Any?) -> Any? shape.
                return Unit
            }
            else -> return ResourceScreenDisposeEffect(model)
        }
    }
}
