/*
 * Stores the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and an Integer. The calls are a Material3 checkbox, a digital-human figure preview and
 * an oral capsule. Each constructor fixes the kind and packs its arguments into the same generic
 * slots, arg0 to arg5 plus two booleans, and invoke casts them back to the types that constructor
 * took. Slot meanings therefore depend on kind: for example, arg0 is the checkbox change callback
 * for kind 0, the BoxScope for kind 1 and the title for kind 2.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo;
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiModeComposable implements Function2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * For kind 0, flag0 is the checked state and flag1 the enabled state. Kinds 1 and 2 store
     * their two booleans here in parameter order.
     */
    public final boolean flag0;
    public final boolean flag1;
    public final Object arg5;
    public final int changed;
    public final int changed1;

    /**
     * Kind 0: the enabled flag is kept apart in flag1, so the checkbox colors go to arg4 and the
     * interaction source to arg5.
     */
    public MultiModeComposable(boolean checked, Function1 function1, Stroke checkmarkStroke, Stroke outlineStroke, Modifier modifier, boolean enabled, CheckboxColors checkboxColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1) {
        this.kind = 0;
        this.flag0 = checked;
        this.arg0 = function1;
        this.arg1 = checkmarkStroke;
        this.arg2 = outlineStroke;
        this.arg3 = modifier;
        this.flag1 = enabled;
        this.arg4 = checkboxColors;
        this.arg5 = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public MultiModeComposable(BoxScope boxScope, DigitalHumanResolvedModel digitalHumanResolvedModel, DigitalHumanFigurePojo digitalHumanFigurePojo, LazyVideoModel lazyVideoModel, String str, boolean flag0, boolean flag1, Function0 function0, int changed, int changed1) {
        this.kind = 1;
        this.arg0 = boxScope;
        this.arg1 = digitalHumanResolvedModel;
        this.arg2 = digitalHumanFigurePojo;
        this.arg3 = lazyVideoModel;
        this.arg4 = str;
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.arg5 = function0;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 2: the extra-click callback goes to arg5, not next to the other callback in arg2.
     */
    public MultiModeComposable(String title, String subtitle, Function0 onClick, Modifier modifier, String extraText, Function0 onExtraClick, boolean flag0, boolean flag1, int changed, int changed1) {
        this.kind = 2;
        this.arg0 = title;
        this.arg1 = subtitle;
        this.arg2 = onClick;
        this.arg3 = modifier;
        this.arg4 = extraText;
        this.arg5 = onExtraClick;
        this.flag0 = flag0;
        this.flag1 = flag1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CheckboxKt.c(this.flag0, (Function1) this.arg0, (Stroke) this.arg1, (Stroke) this.arg2, (Modifier) this.arg3, this.flag1, (CheckboxColors) this.arg4, (MutableInteractionSource) this.arg5, this.changed, this.changed1, composer, intValue);
            case 1:
                // The Integer is unboxed and dropped; the preview takes the stored changed and
                // changed1 instead.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                return DigitalHumanDetailDialogKt.recomposeFigurePreview((BoxScope) this.arg0, (DigitalHumanResolvedModel) this.arg1, (DigitalHumanFigurePojo) this.arg2, (LazyVideoModel) this.arg3, (String) this.arg4, this.flag0, this.flag1, (Function0) this.arg5, composer2, this.changed, this.changed1);
            default:
                // Only this branch derives its flags here. The lowest bit is set before
                // updateChangedFlags, so a stored changed of 6 enters as 7. changed1 is passed as
                // stored, obj2 is never read, and Unit.INSTANCE is returned directly rather than
                // the callee's result.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OralLayoutKt.OralCapsule((String) this.arg0, (String) this.arg1, (Function0) this.arg2, (Modifier) this.arg3, (String) this.arg4, (Function0) this.arg5, this.flag0, this.flag1, (Composer) obj, updatedFlags, this.changed1);
                return Unit.INSTANCE;
        }
    }
}
