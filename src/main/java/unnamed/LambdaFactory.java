/*
 * Adapts one of thirty static functions that each take a scope, a Composer and an Integer to a
 * single Function3; the kind fixed at construction picks which one runs. Each call casts its first
 * argument to the receiver scope that function needs, its second to Composer and its third to
 * Integer, and returns the callee's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope;
import androidx.compose.material3.adaptive.navigation3.ComposableSingletons$ListDetailSceneStrategyKt;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.output.ComposableSingletons$ImgOutItemKt;
import com.selretix.chanjing.ui.navigation.dialog.permission.ComposableSingletons$NotifyPermissionDialogKt;
import com.selretix.chanjing.ui.navigation.home.components.ComposableSingletons$ImageCustomPersonEntryOverlayKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowLinkParseDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ComposableSingletons$ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ComposableSingletons$ImageCustomPersonFlowScreenKt;
import com.selretix.chanjing.ui.navigation.material.audioman.ComposableSingletons$MaterialAudioSectionKt;
import com.selretix.chanjing.ui.navigation.material.human.ComposableSingletons$MaterialDHSectionKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$MyAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.ComposableSingletons$MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiEntryKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiHistoryKt;
import com.selretix.chanjing.ui.script.oral.components.ComposableSingletons$OralAiInputKt;

import kotlin.jvm.functions.Function3;

public final class LambdaFactory implements Function3 {
    /**
     * Set only by the constructor; values 0 to 28 select their own case, and any other value,
     * negative ones included, selects the default.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A caller must pass a first argument of the scope type the chosen case casts to, or the
        // cast throws ClassCastException; for example kind 13 needs a LazyGridItemScope and kind 9
        // a BoxScope.
        switch (this.kind) {
            // Row-scoped cases are 0, 3 to 7 and 19 to 28, plus the default.
            case 0:
                // The third argument is cast to Integer and passed on boxed, so this method itself
                // does not reject a null there.
                return ComposableSingletons$HotFollowLinkParseDialogKt.b((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                // Cases 1, 2, 8, 12 and 18 expect a LazyItemScope.
                return ComposableSingletons$HotFollowScriptPageKt.b((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$HotFollowScriptPageKt.a((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$HotFollowScriptPageKt.f((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$HotFollowScriptPageKt.d((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$HotFollowScriptPageKt.e((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$ImageCustomPersonEntryOverlayKt.a((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$ImageCustomPersonFlowScreenKt.a((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$ImageCustomPersonStylePageKt.b((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                // Case 9 is the only one that expects a BoxScope.
                return ComposableSingletons$ImgOutItemKt.a((BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                // Cases 10 and 11 take a ThreePaneScaffoldScope and call into the navigation3
                // ListDetailSceneStrategy singletons, b then a.
                return ComposableSingletons$ListDetailSceneStrategyKt.b((ThreePaneScaffoldScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$ListDetailSceneStrategyKt.a((ThreePaneScaffoldScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$MaterialAudioSectionKt.a((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                // Cases 13 to 17 expect a LazyGridItemScope; 14 to 17 all call MineAigcAssetScreen
                // functions, in the order a, d, c, b.
                return ComposableSingletons$MaterialDHSectionKt.a((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$MineAigcAssetScreenKt.a((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$MineAigcAssetScreenKt.d((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$MineAigcAssetScreenKt.c((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$MineAigcAssetScreenKt.b((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$MyAudioManSearchScreenKt.b((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                // Cases 19 and 20 call NotifyPermissionDialog's a and b, and 21 to 23 call
                // OralAiEntry's e, a and d; no branch reads any state of this object beyond kind.
                return ComposableSingletons$NotifyPermissionDialogKt.a((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$NotifyPermissionDialogKt.b((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return ComposableSingletons$OralAiEntryKt.e((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$OralAiEntryKt.a((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$OralAiEntryKt.d((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return ComposableSingletons$OralAiHistoryKt.a((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$OralAiHistoryKt.b((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                // Cases 26 to 28 and the default all target OralAiInput, calling h, d, c and k
                // respectively.
                return ComposableSingletons$OralAiInputKt.h((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$OralAiInputKt.d((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$OralAiInputKt.c((RowScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                // Any unlisted kind, such as 29 or -1, ends here and is treated as a RowScope
                // call.
                return ComposableSingletons$OralAiInputKt.k((RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }

    /**
     * Kind is the constructor's only argument, so two instances with equal kind behave the same.
     */
    public LambdaFactory(int kind) {
        this.kind = kind;
    }
}
