/*
 * Turns an int into a call to one fixed composable function from a set of singleton holders, some
 * in Material 3 and some in the app. The invoke method casts its two arguments to a Composer and
 * an Integer, forwards them to the holder function the stored variant names, and returns that
 * function's result. No other state is kept, so two instances with the same variant behave the
 * same.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$ListItemKt;
import androidx.compose.material3.ComposableSingletons$ModalBottomSheetKt;
import androidx.compose.material3.ComposableSingletons$ModalBottomSheet_androidKt;
import androidx.compose.material3.adaptive.navigationsuite.ComposableSingletons$NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.common.nav.ComposableSingletons$ModifierNavigationSuiteScaffoldKt;
import com.selretix.chanjing.itf.ComposableSingletons$NavGraphProvideKt;
import com.selretix.chanjing.ui.activity.login.ComposableSingletons$LoginActivityKt;
import com.selretix.chanjing.ui.fragment.compose.ComposableSingletons$MaterialComposeFragmentSimpleKt;
import com.selretix.chanjing.ui.fragment.compose.ComposableSingletons$MineComposeFragmentSimpleKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ComposableSingletons$MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.music.ComposableSingletons$MusicDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.ComposableSingletons$HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.ComposableSingletons$HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.login.ComposableSingletons$LoginScreenKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$MineCenterScreenKt;
import com.selretix.chanjing.ui.navigation.mine.dialog.ComposableSingletons$MyAudioManSearchDialogFragmentKt;

import kotlin.jvm.functions.Function2;

public final class SingletonComposableInvoker implements Function2 {
    // Selects which singleton composable lambda runs.
    public final int variant;

    /**
     * Any int is accepted; values outside 0 to 28 are not rejected but fall to the last branch of
     * invoke.
     */
    public SingletonComposableInvoker(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The flags are kept as an Integer here rather than unboxed into an int, as the other
        // wrappers do.
        Integer intValue = (Integer) obj2;
        // Each number maps to exactly one holder function, so renumbering a case changes what
        // every stored instance with that number draws.
        switch (i) {
            // Cases 0 and 1 go to the two hot-follow holders, the rank screen first and then the
            // script page.
            case 0:
                unit = ComposableSingletons$HotFollowRankScreenKt.b(composer, intValue);
                return unit;
            case 1:
                unit = ComposableSingletons$HotFollowScriptPageKt.c(composer, intValue);
                return unit;
            // Cases 2 to 5 all use the Material 3 list item holder, each with a different
            // function, in the order c, a, d, b.
            case 2:
                unit = ComposableSingletons$ListItemKt.c(composer, intValue);
                return unit;
            case 3:
                unit = ComposableSingletons$ListItemKt.a(composer, intValue);
                return unit;
            case 4:
                unit = ComposableSingletons$ListItemKt.d(composer, intValue);
                return unit;
            case 5:
                unit = ComposableSingletons$ListItemKt.b(composer, intValue);
                return unit;
            // Cases 6 to 8 each call function a, on the login activity, login screen and material
            // fragment holders in turn.
            case 6:
                unit = ComposableSingletons$LoginActivityKt.a(composer, intValue);
                return unit;
            case 7:
                unit = ComposableSingletons$LoginScreenKt.a(composer, intValue);
                return unit;
            case 8:
                unit = ComposableSingletons$MaterialComposeFragmentSimpleKt.a(composer, intValue);
                return unit;
            // Cases 9 to 14 cover six functions of the media preview screen holder, in the order
            // b, f, e, a, c, d.
            case 9:
                unit = ComposableSingletons$MediaPreviewScreenKt.b(composer, intValue);
                return unit;
            case 10:
                unit = ComposableSingletons$MediaPreviewScreenKt.f(composer, intValue);
                return unit;
            case 11:
                unit = ComposableSingletons$MediaPreviewScreenKt.e(composer, intValue);
                return unit;
            case 12:
                unit = ComposableSingletons$MediaPreviewScreenKt.a(composer, intValue);
                return unit;
            case 13:
                unit = ComposableSingletons$MediaPreviewScreenKt.c(composer, intValue);
                return unit;
            case 14:
                unit = ComposableSingletons$MediaPreviewScreenKt.d(composer, intValue);
                return unit;
            // Cases 15 to 17 use the mine center screen holder, and case 18 the mine fragment
            // holder.
            case 15:
                unit = ComposableSingletons$MineCenterScreenKt.b(composer, intValue);
                return unit;
            case 16:
                unit = ComposableSingletons$MineCenterScreenKt.a(composer, intValue);
                return unit;
            case 17:
                unit = ComposableSingletons$MineCenterScreenKt.c(composer, intValue);
                return unit;
            case 18:
                unit = ComposableSingletons$MineComposeFragmentSimpleKt.a(composer, intValue);
                return unit;
            // Cases 19 and 20 use the two Material 3 modal bottom sheet holders, the common one
            // and then the Android one.
            case 19:
                unit = ComposableSingletons$ModalBottomSheetKt.a(composer, intValue);
                return unit;
            case 20:
                unit = ComposableSingletons$ModalBottomSheet_androidKt.a(composer, intValue);
                return unit;
            // Cases 21 to 27 go to the app's scaffold modifier, music dialog, audio search dialog
            // and nav graph holders, with two, two, one and two functions in turn.
            case 21:
                unit = ComposableSingletons$ModifierNavigationSuiteScaffoldKt.a(composer, intValue);
                return unit;
            case 22:
                unit = ComposableSingletons$ModifierNavigationSuiteScaffoldKt.b(composer, intValue);
                return unit;
            case 23:
                unit = ComposableSingletons$MusicDialogKt.a(composer, intValue);
                return unit;
            case 24:
                unit = ComposableSingletons$MusicDialogKt.b(composer, intValue);
                return unit;
            case 25:
                unit = ComposableSingletons$MyAudioManSearchDialogFragmentKt.a(composer, intValue);
                return unit;
            case 26:
                unit = ComposableSingletons$NavGraphProvideKt.c(composer, intValue);
                return unit;
            case 27:
                unit = ComposableSingletons$NavGraphProvideKt.d(composer, intValue);
                return unit;
            // Case 28 and the default both use the Material 3 adaptive navigation suite scaffold
            // holder, with different functions.
            case 28:
                unit = ComposableSingletons$NavigationSuiteScaffoldKt.b(composer, intValue);
                return unit;
            // Every value not listed ends here, including 29, negatives and anything larger, so a
            // bad variant still renders something instead of throwing.
            default:
                unit = ComposableSingletons$NavigationSuiteScaffoldKt.g(composer, intValue);
                return unit;
        }
    }
}
