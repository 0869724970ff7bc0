/*
 * Captures every argument of a Material 3 list item call so it can later run as a function of a
 * Composer and an int. Each constructor fixes variant at 0 or 1. invoke() passes the same captured
 * values, in the same order, to ListItemKt.w for variant 0 or ListItemKt.s for variant 1, with the
 * composer and int appended. Nothing is computed here; the object only stores and forwards.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemElevation;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ListItemShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemLambda2 implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function0 onClick;
    public final ListItemShapes shapes;
    public final Modifier modifier;
    public final boolean selected;
    public final Function2 headlineContent;
    public final Function2 overlineContent;
    public final Function2 supportingContent;
    public final Function2 leadingContent;
    public final Alignment.Vertical verticalAlignment;
    /**
     * Unlike the other content slots, this one is a Function0, and it is forwarded as such.
     */
    public final Function0 trailingContent;
    public final String label;
    public final ListItemColors colors;
    public final ListItemElevation elevation;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Forwarded unchanged to the target function; no bit is set or cleared in this class.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Sets variant 0. shapes is the third parameter here, the same position it takes in both
     * forwarded calls.
     */
    public ListItemLambda2(final boolean enabled, final Function0 onClick, final ListItemShapes shapes, final Modifier modifier, final boolean selected, final Function2 headlineContent, final Function2 overlineContent, final Function2 supportingContent, final Function2 leadingContent, final Alignment.Vertical verticalAlignment, final Function0 trailingContent, final String label, final ListItemColors colors, final ListItemElevation elevation, final PaddingValues contentPadding, final MutableInteractionSource interactionSource, final Function2 content, final int changedFlags, final int changedFlags1, final int changedFlags2) {
        this.variant = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shapes = shapes;
        this.modifier = modifier;
        this.selected = selected;
        this.headlineContent = headlineContent;
        this.overlineContent = overlineContent;
        this.supportingContent = supportingContent;
        this.leadingContent = leadingContent;
        this.verticalAlignment = verticalAlignment;
        this.trailingContent = trailingContent;
        this.label = label;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Sets variant 1 and takes shapes after label instead of third. The two constructors differ in
     * type at the third parameter (ListItemShapes versus Modifier), so argument order alone picks
     * the constructor. Each value lands in the same field either way.
     */
    public ListItemLambda2(final boolean enabled2, final Function0 onClick2, final Modifier modifier2, final boolean selected2, final Function2 headlineContent2, final Function2 overlineContent2, final Function2 supportingContent2, final Function2 leadingContent2, final Alignment.Vertical verticalAlignment2, final Function0 trailingContent2, final String label2, final ListItemShapes shapes2, final ListItemColors colors2, final ListItemElevation elevation2, final PaddingValues contentPadding2, final MutableInteractionSource interactionSource2, final Function2 content2, final int changedFlags3, final int changedFlags4, final int changedFlags5) {
        this.variant = 1;
        this.enabled = enabled2;
        this.onClick = onClick2;
        this.modifier = modifier2;
        this.selected = selected2;
        this.headlineContent = headlineContent2;
        this.overlineContent = overlineContent2;
        this.supportingContent = supportingContent2;
        this.leadingContent = leadingContent2;
        this.verticalAlignment = verticalAlignment2;
        this.trailingContent = trailingContent2;
        this.label = label2;
        this.shapes = shapes2;
        this.colors = colors2;
        this.elevation = elevation2;
        this.contentPadding = contentPadding2;
        this.interactionSource = interactionSource2;
        this.content = content2;
        this.changedFlags = changedFlags3;
        this.changedFlags1 = changedFlags4;
        this.changedFlags2 = changedFlags5;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // variant is final and set only to 0 or 1 by the constructors, so the default branch is
        // reached only for 1.
        switch (this.variant) {
            case 0: {
                // o must be a Composer and o2 a boxed Integer. A null o2 throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                return ListItemKt.w(this.enabled, this.onClick, this.shapes, this.modifier, this.selected, this.headlineContent, this.overlineContent, this.supportingContent, this.leadingContent, this.verticalAlignment, this.trailingContent, this.label, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer)o, (int)o2);
            }
            default: {
                // The argument list is identical to branch 0 and only the called function differs,
                // so both calls depend on the same field order.
                return ListItemKt.s(this.enabled, this.onClick, this.shapes, this.modifier, this.selected, this.headlineContent, this.overlineContent, this.supportingContent, this.leadingContent, this.verticalAlignment, this.trailingContent, this.label, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.content, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer)o, (int)o2);
            }
        }
    }
}
