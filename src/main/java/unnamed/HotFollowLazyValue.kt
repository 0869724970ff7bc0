package unnamed

import androidx.compose.runtime.mutableStateOf
import com.selretix.chanjing.nav.HotFollow
import org.koin.core.parameter.parametersOf

class HotFollowLazyValue(
    val follow: HotFollow,
    val kind: Int
) : Function0<Any?> {
    /**
     * Kind 0 hands follow to parametersOf. Any other kind returns new mutable state seeded
     * with commercializationFrom.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> parametersOf(follow)
            else -> mutableStateOf(follow.commercializationFrom)
        }
}
