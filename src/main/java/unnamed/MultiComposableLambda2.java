/*
 * Works as a Compose restart lambda holding two untyped captured objects and a changed mask, with
 * the mode choosing one of eight composables. At invoke time, the two objects are cast to the
 * parameter types of the chosen composable. This means a wrong pairing of mode and objects fails
 * with ClassCastException when invoked, not when constructed. Modes 0 to 2 forward the incoming
 * int to library helpers and return their results. Modes 3 and up ignore the incoming int, pass
 * updateChangedFlags of changed with bit 0 set, and return Unit.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ext.net.AudiomanListDto;
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp;
import com.selretix.chanjing.nav.VoiceParamsCheck;
import com.selretix.chanjing.ui.collect.UserCollectInfoViewModel;
import com.selretix.chanjing.ui.collect.UserCollectInfoViewState;
import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt;
import com.selretix.chanjing.ui.components.VideoEditProgressDialogHostKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioParamsDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.audio.VoiceParamsDialogKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiComposableLambda2 implements Function2 {
    /**
     * Its real type depends on the mode. For example, it is a ToggleableAppBarItem in mode 0 and a
     * UserCollectInfoViewModel in mode 4.
     */
    public final Object first;
    public final Object second;
    /**
     * In modes 0 to 2, it is passed as a plain argument ahead of the composer. In the other modes,
     * it is the base for the flags.
     */
    public final int changed;
    /**
     * Modes 0 to 6 have their own branches, and any other value, such as 7 or -1, shows
     * VoiceParamsDialog.
     */
    public final int mode;

    public MultiComposableLambda2(Object first, Object second, int i, int i2) {
        this.mode = i2;
        this.first = first;
        this.second = second;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Mode 0 pairs a ToggleableAppBarItem with an AppBarMenuState.
                return ToggleableAppBarItem.f((ToggleableAppBarItem) this.first, (AppBarMenuState) this.second, this.changed, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // Mode 1 pairs a ToggleableButtonGroupItem with a ButtonGroupMenuState.
                return ToggleableButtonGroupItem.e((ToggleableButtonGroupItem) this.first, (ButtonGroupMenuState) this.second, this.changed, composer2, iIntValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                // The second object is passed without a cast here, so in mode 2 any type is
                // accepted at this point.
                return Transition.a((Transition) this.first, this.second, this.changed, composer3, iIntValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags get bit 0 set first, so a captured 0 is passed to updateChangedFlags
                // as 1.
                UserInfoCollectFragmentKt.IndustryTypeSection((UserCollectInfoViewState) this.first, (Function1) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 4 needs the view model first and the view state second, the reverse of the
                // view-state-first order in mode 3.
                UserInfoCollectFragmentKt.UserInfoCollectScreen((UserCollectInfoViewModel) this.first, (UserCollectInfoViewState) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 5 passes the loading state together with the FragmentActivity that hosts
                // the dialog.
                VideoEditProgressDialogHostKt.VideoEditProgressDialogHost((LoadingEditVideoRp) this.first, (FragmentActivity) this.second, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 6 pairs a ResourceCategory with one audioman list item.
                VoicePageScreenKt.VoiceCard((ResourceCategory) this.first, (AudiomanListDto.Response.AudiomanItem) this.second, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This default branch also catches any mode value that has no case above.
                VoiceParamsDialogKt.VoiceParamsDialog((VoiceParamsCheck) this.first, (AudioParamsDialogItf) this.second, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
