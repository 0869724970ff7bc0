/*
 * Holds every argument of a detail composable so Compose can call it again with the same values
 * through a Function2 that takes a Composer and an int. The constructor used fixes the target: the
 * BoxScope one sets mode 1 and calls restartBoxDetail, and the PublicSelection one sets mode 0 and
 * calls restartSelectionDetail. Both constructors put their distinct argument in the shared scope
 * field, and invoke casts it back according to mode. The Integer second argument is never read;
 * the stored flag values are passed on instead.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class DigitalHumanDetailContent2 implements Function2 {
    public final int mode;
    /**
     * Holds a BoxScope in mode 1 and a PublicSelection in mode 0. The cast in invoke is only valid
     * because each constructor sets the mode that matches what it stores here.
     */
    public final Object scope;
    public final PublicDetailBinding binding;
    public final boolean selected;
    public final String title;
    public final float weight;
    public final boolean enabled;
    public final StateFlow stateFlow;
    public final LazyVideoModel videoModel;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function2 content;
    public final Function0 onConfirm;
    public final Function1 onChange;
    /**
     * changedFlags and extraFlags are passed through unchanged as the last two arguments to either
     * helper.
     */
    public final int changedFlags;
    public final int extraFlags;

    public DigitalHumanDetailContent2(BoxScope boxScope, PublicDetailBinding publicDetailBinding, boolean z, String str, float f, boolean z2, StateFlow stateFlow, LazyVideoModel lazyVideoModel, Function1 function1, Function0 function0, Function2 function2, Function0 function02, Function1 function12, int i, int i2) {
        // The mode is fixed by the constructor rather than passed in, so a BoxScope can never
        // reach the selection path.
        this.mode = 1;
        this.scope = boxScope;
        this.binding = publicDetailBinding;
        this.selected = z;
        this.title = str;
        this.weight = f;
        this.enabled = z2;
        this.stateFlow = stateFlow;
        this.videoModel = lazyVideoModel;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.content = function2;
        this.onConfirm = function02;
        this.onChange = function12;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    public DigitalHumanDetailContent2(PublicDetailBinding publicDetailBinding, PublicSelection selection, boolean z, String str, float f, boolean z2, StateFlow stateFlow, LazyVideoModel lazyVideoModel, Function1 function1, Function0 function0, Function2 function2, Function0 function02, Function1 function12, int i, int i2) {
        this.mode = 0;
        this.binding = publicDetailBinding;
        this.scope = selection;
        this.selected = z;
        this.title = str;
        this.weight = f;
        this.enabled = z2;
        this.stateFlow = stateFlow;
        this.videoModel = lazyVideoModel;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.content = function2;
        this.onConfirm = function02;
        this.onChange = function12;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // obj is the Composer supplied by the caller, and obj2 is ignored in both
                // branches.
                return DigitalHumanDetailDialogKt.restartSelectionDetail(this.binding, (PublicSelection) this.scope, this.selected, this.title, this.weight, this.enabled, this.stateFlow, this.videoModel, this.onSelect, this.onDismiss, this.content, this.onConfirm, this.onChange, (Composer) obj, this.changedFlags, this.extraFlags);
            default:
                return DigitalHumanDetailDialogKt.restartBoxDetail((BoxScope) this.scope, this.binding, this.selected, this.title, this.weight, this.enabled, this.stateFlow, this.videoModel, this.onSelect, this.onDismiss, this.content, this.onConfirm, this.onChange, (Composer) obj, this.changedFlags, this.extraFlags);
        }
    }
}
