/*
 * Stores the arguments of one of three composable calls so they can run later as a two-argument
 * Composer callback. Each constructor fixes caseIndex and places its arguments into the shared
 * slots in its own arrangement. invoke casts the slots back for that case and forwards them, with
 * the Composer and the unboxed int flags, to a static helper whose result it returns.
 */
package unnamed;

import androidx.compose.material3.ScrimKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PopupContentLambda2 implements Function2 {
    /**
     * Final and set only by the three constructors, to 0, 1 or 2, so invoke never sees any other
     * value.
     */
    public final int caseIndex;
    /**
     * The only long slot. Case 0 passes it second, case 1 sixth and case 2 fifth, so each position
     * must match its helper.
     */
    public final long $flags$inlined;
    public final Object $onDismissRequest$inlined;
    public final Object $popupProperties$inlined;
    public final Object $content$inlined;
    public final Object $alignment$inlined;
    public final int $$changed$iv$inlined;
    public final int $r8$flags$inlined;

    public PopupContentLambda2(Alignment alignment, long flags, Function0 onDismissRequest,
            PopupProperties popupProperties, Function2 content, int changed, int extraFlags) {
        this.caseIndex = 0;
        this.$alignment$inlined = alignment;
        this.$flags$inlined = flags;
        this.$onDismissRequest$inlined = onDismissRequest;
        this.$popupProperties$inlined = popupProperties;
        this.$content$inlined = content;
        this.$$changed$iv$inlined = changed;
        this.$r8$flags$inlined = extraFlags;
    }

    /**
     * Fixes index 1. The adapter goes into the alignment slot, and the two strings and the class
     * go into the next three object slots.
     */
    public PopupContentLambda2(ComposeViewAdapter composeViewAdapter, String widget, String className,
            Class lastManualClassLoad, int changed, long flags, int extraFlags) {
        this.caseIndex = 1;
        this.$alignment$inlined = composeViewAdapter;
        this.$onDismissRequest$inlined = widget;
        this.$popupProperties$inlined = className;
        this.$content$inlined = lastManualClassLoad;
        this.$$changed$iv$inlined = changed;
        this.$flags$inlined = flags;
        this.$r8$flags$inlined = extraFlags;
    }

    /**
     * Fixes index 2 and stores the modifier and style crosswise, the modifier in the
     * popupProperties slot and the style in the onDismissRequest slot. The default branch reads
     * them back from those same slots.
     */
    public PopupContentLambda2(String text, Modifier modifier, Function0 style, Function0 onClick, long flags,
            int changed, int extraFlags) {
        this.caseIndex = 2;
        this.$alignment$inlined = text;
        this.$popupProperties$inlined = modifier;
        this.$onDismissRequest$inlined = style;
        this.$content$inlined = onClick;
        this.$flags$inlined = flags;
        this.$$changed$iv$inlined = changed;
        this.$r8$flags$inlined = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0: {
                Alignment alignment = (Alignment) this.$alignment$inlined;
                Function0 onDismissRequest = (Function0) $onDismissRequest$inlined;
                PopupProperties popupProperties = (PopupProperties) $popupProperties$inlined;
                Function2 content = (Function2) $content$inlined;
                Composer composer2 = (Composer) composer;
                // Unboxing here throws NullPointerException if the flags argument is null, before
                // any helper runs.
                int intValue = (Integer) flags;

                return AndroidPopup_androidKt.h(alignment,
                        $flags$inlined,
                        onDismissRequest,
                        popupProperties,
                        content,
                        $$changed$iv$inlined,
                        $r8$flags$inlined, composer2, intValue);
            }
            case 1: {
                ComposeViewAdapter composeViewAdapter = (ComposeViewAdapter) $alignment$inlined;
                String widget = (String) $onDismissRequest$inlined;
                String className = (String) $popupProperties$inlined;
                Class lastManualClassLoad = (Class) $content$inlined;
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) flags;

                // Here the int changed value comes before the long flags, the reverse of the order
                // in case 0.
                return ComposeViewAdapter.l(composeViewAdapter,
                        widget,
                        className,
                        lastManualClassLoad,
                        $$changed$iv$inlined,
                        $flags$inlined,
                        $r8$flags$inlined,
                        composer2, intValue);
            }
            // Reached only for index 2, the one value the third constructor sets.
            default: {
                String text = (String) $alignment$inlined;
                Modifier modifier = (Modifier) $popupProperties$inlined;
                Function0 style = (Function0) $onDismissRequest$inlined;
                Function0 onClick = (Function0) $content$inlined;
                Composer composer3 = (Composer) composer;
                int intValue = (Integer) flags;

                // The object slots go out in the constructor's parameter order, text, modifier,
                // style and onClick, even though they were stored in shuffled slots.
                return ScrimKt.c(text,
                        modifier,
                        style,
                        onClick,
                        $flags$inlined,
                        $$changed$iv$inlined,
                        $r8$flags$inlined,
                        composer3, intValue);
            }
        }
    }
}
