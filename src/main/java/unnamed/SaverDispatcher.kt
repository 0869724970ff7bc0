package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SearchBarKt
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.unit.IntSize
import com.selretix.chanjing.ui.navigation.mine.script.`ComposableSingletons$ScriptScreenKt`
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Shared function object; [kind] selects which saver or callback is run.
 */
class SaverDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 to 21 use SaversKt, 22 to 26 use Savers_androidKt, and any unlisted kind falls
     * through to the IntSize branch.
     */
    override fun invoke(o: Any?): Any? {
        return when (this.kind) {
            0 -> SaversKt.h(o)
            1 -> SaversKt.J(o)
            2 -> SaversKt.b0(o)
            3 -> SaversKt.I(o)
            4 -> SaversKt.f0(o)
            5 -> SaversKt.b(o)
            6 -> SaversKt.d(o)
            7 -> SaversKt.S(o)
            8 -> SaversKt.T(o)
            9 -> SaversKt.q(o)
            10 -> SaversKt.o(o)
            11 -> SaversKt.f(o)
            12 -> SaversKt.i0(o)
            13 -> SaversKt.z(o)
            14 -> SaversKt.F(o)
            15 -> SaversKt.P(o)
            16 -> SaversKt.A(o)
            17 -> SaversKt.E(o)
            18 -> SaversKt.a(o)
            19 -> SaversKt.y(o)
            20 -> SaversKt.d0(o)
            21 -> SaversKt.U(o)
            22 -> Savers_androidKt.f(o)
            23 -> Savers_androidKt.b(o)
            24 -> Savers_androidKt.j(o)
            25 -> Savers_androidKt.a(o)
            26 -> Savers_androidKt.h(o)
            // This emits six list items that all share one content lambda and returns Unit.
            27 -> {
                (o as LazyListScope).items(
                    6,
                    itemContent = `ComposableSingletons$ScriptScreenKt`.`getLambda$132719779$chanjing_2_9_12_26112317_officialRelease`()
                )
                Unit
            }
            // obj must be an Int here and an IntSize in the last branch, or the cast throws.
            28 -> ScrollState.d(o as Int)
            else -> SearchBarKt.f0(o as IntSize)
        }
    }
}
