/*
 * Lets one Function2 class stand for many static functions that each take a Composer and a boxed
 * Integer, chosen by an integer type fixed at construction. Each invoke casts its two arguments
 * once and then switches on type to pick the target, returning whatever that target returns. Cases
 * 0 to 28 each name one member of a singleton holder class, and any other value falls through to
 * the last AppBarKt target.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.ComposableSingletons$AndroidDialog_androidKt;
import androidx.compose.ui.window.ComposableSingletons$AndroidPopup_androidKt;

import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcHistoryScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcTplVideoScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.ComposableSingletons$AigcModelDialogKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$AboutUsScreenKt;
import com.selretix.chanjing.ui.script.positioning.ComposableSingletons$AccountPositioningEntryKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsFunction implements Function2 {
    /**
     * Selects the target function; it is read on every invoke and never changed after
     * construction.
     */
    public final int type;

    public ComposableSingletonsFunction(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        // Both casts run before the switch, so a first argument that is not a Composer or a second
        // that is not an Integer throws ClassCastException whatever the type; a null passes both
        // casts and is handed to the target.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Cases are grouped by holder class: 0 and 1 go to the AboutUsScreen and
        // AccountPositioningEntry holders, 2 to 18 to the Aigc screen and dialog holders, 19 and
        // 20 to the AndroidDialog and AndroidPopup holders, and 21 onward to AppBarKt. Several
        // cases share a holder but call different members; for example 5 to 12 all use
        // AigcMediaScreenKt with a different member each.
        switch (i) {
            case 0:
                return ComposableSingletons$AboutUsScreenKt.a(composer, num);
            case 1:
                return ComposableSingletons$AccountPositioningEntryKt.b(composer, num);
            case 2:
                return ComposableSingletons$AigcHistoryScreenKt.a(composer, num);
            case 3:
                return ComposableSingletons$AigcHistoryScreenKt.b(composer, num);
            case 4:
                return ComposableSingletons$AigcListScreenKt.a(composer, num);
            case 5:
                return ComposableSingletons$AigcMediaScreenKt.h(composer, num);
            case 6:
                return ComposableSingletons$AigcMediaScreenKt.c(composer, num);
            case 7:
                return ComposableSingletons$AigcMediaScreenKt.e(composer, num);
            case 8:
                return ComposableSingletons$AigcMediaScreenKt.d(composer, num);
            case 9:
                return ComposableSingletons$AigcMediaScreenKt.a(composer, num);
            case 10:
                return ComposableSingletons$AigcMediaScreenKt.f(composer, num);
            case 11:
                return ComposableSingletons$AigcMediaScreenKt.i(composer, num);
            case 12:
                return ComposableSingletons$AigcMediaScreenKt.g(composer, num);
            case 13:
                return ComposableSingletons$AigcModelDialogKt.a(composer, num);
            case 14:
                return ComposableSingletons$AigcTplMediaScreenKt.f(composer, num);
            case 15:
                return ComposableSingletons$AigcTplMediaScreenKt.c(composer, num);
            case 16:
                return ComposableSingletons$AigcTplMediaScreenKt.d(composer, num);
            case 17:
                return ComposableSingletons$AigcTplMediaScreenKt.b(composer, num);
            case 18:
                return ComposableSingletons$AigcTplVideoScreenKt.a(composer, num);
            case 19:
                return ComposableSingletons$AndroidDialog_androidKt.a(composer, num);
            case 20:
                return ComposableSingletons$AndroidPopup_androidKt.a(composer, num);
            case 21:
                return ComposableSingletons$AppBarKt.h(composer, num);
            case 22:
                return ComposableSingletons$AppBarKt.i(composer, num);
            case 23:
                return ComposableSingletons$AppBarKt.u(composer, num);
            case 24:
                return ComposableSingletons$AppBarKt.v(composer, num);
            case 25:
                return ComposableSingletons$AppBarKt.s(composer, num);
            case 26:
                return ComposableSingletons$AppBarKt.m(composer, num);
            case 27:
                return ComposableSingletons$AppBarKt.j(composer, num);
            case 28:
                return ComposableSingletons$AppBarKt.y(composer, num);
            // The default covers type 29 and every unmatched value, such as -1 or 100, so an
            // out-of-range type still reaches a target instead of throwing.
            default:
                return ComposableSingletons$AppBarKt.l(composer, num);
        }
    }
}
