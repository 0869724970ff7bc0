/*
 * Captures every argument of one DigitalHumanItemChip call and repeats that call when invoked as a
 * Function2 of a Composer and an int. invoke copies the fields into locals and recomputes the two
 * change masks through RecomposeScopeImplKt.updateChangedFlags. It then passes them, with the
 * default mask unchanged, to the composable and returns Unit. Nothing is mutated, so repeated
 * invocations pass identical arguments against whichever Composer they receive.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanItemChipKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DigitalHumanItemChipLambda implements Function2 {
    public final boolean $checked;
    public final boolean $enabled;
    public final boolean $expanded;
    public final boolean $highlighted;
    public final boolean $pressed;
    public final DigitalHumanCardPresentation $presentation;
    public final boolean $selected;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Function0 $onClick;
    public final Function0 $onDelete;
    public final Function0 $onLongClick;
    public final LazyGridItemScope $this$item;
    public final String $text;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The int argument is unboxed and then dropped, and the masks forwarded come only from the
        // captured fields. A non-Integer argument still fails the cast.
        Composer p = (Composer) p0;
        ((Integer) p1).intValue();
        LazyGridItemScope lazyGridItemScope = this.$this$item;
        DigitalHumanCardPresentation digitalHumanCardPresentation = this.$presentation;
        boolean selected = this.$selected;
        boolean enabled = this.$enabled;
        boolean checked = this.$checked;
        boolean pressed = this.$pressed;
        boolean expanded = this.$expanded;
        boolean highlighted = this.$highlighted;
        String text = this.$text;
        Function0 onClick = this.$onClick;
        Function0 onLongClick = this.$onLongClick;
        Function0 onDelete = this.$onDelete;
        // OR-ing 1 sets the lowest bit of the first mask before normalizing: a captured 0x10 is
        // handed to updateChangedFlags as 0x11. The second mask is normalized without that bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match the composable's parameter list exactly: item scope,
        // presentation, six flags and text, then the three callbacks, then the Composer, both
        // masks and the default mask.
        DigitalHumanItemChipKt.DigitalHumanItemChip(lazyGridItemScope, digitalHumanCardPresentation, selected, enabled, checked, pressed, expanded, highlighted, text, onClick, onLongClick, onDelete, p, changedFlags, changedFlags1, this.$$default);
        return Unit.INSTANCE;
    }

    /**
     * Parameters are stored one to one, in the order invoke later forwards them. changed, changed1
     * and defaultFlags are kept raw and only normalized inside invoke.
     */
    public DigitalHumanItemChipLambda(LazyGridItemScope lazyGridItemScope, DigitalHumanCardPresentation digitalHumanCardPresentation, boolean selected, boolean enabled, boolean checked, boolean pressed, boolean expanded, boolean highlighted, String text, Function0 onClick, Function0 onLongClick, Function0 onDelete, int changed, int changed1, int defaultFlags) {
        this.$this$item = lazyGridItemScope;
        this.$presentation = digitalHumanCardPresentation;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$pressed = pressed;
        this.$expanded = expanded;
        this.$highlighted = highlighted;
        this.$text = text;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onDelete = onDelete;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }
}
