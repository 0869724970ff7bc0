/*
 * Captures the full argument list for a TextFieldDefaults call and replays it when invoked with a
 * Composer and an Integer. The constructor taking a Shape sets variant 1, which later calls
 * TextFieldDefaults.f. The one taking a container Function2 sets variant 0, which calls
 * TextFieldDefaults.a. Both constructors store that distinguishing argument in the same untyped
 * field, and invoke casts it back by variant, so the pairing of variant and stored type must stay
 * intact.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function2;

public final class TextFieldDefaultsContent implements Function2 {
    /**
     * Only the constructors assign this, so it always matches the type held in containerOrShape.
     */
    public final int variant;
    public final TextFieldDefaults defaults;
    public final String value;
    public final Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    /**
     * changed, changed1 and defaultFlags are forwarded unchanged to whichever TextFieldDefaults
     * function runs, and this class never inspects them.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;
    // A Shape for variant 1, a container content lambda for variant 0.
    public final Object containerOrShape;

    /**
     * In this constructor the shape sits between trailingIcon and colors, the same position
     * TextFieldDefaults.f gives it.
     */
    public TextFieldDefaultsContent(TextFieldDefaults defaults, String value, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Shape shape, TextFieldColors colors, PaddingValues contentPadding, int changed, int changed1, int defaultFlags) {
        this.variant = 1;
        this.defaults = defaults;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.containerOrShape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Here the container lambda comes after contentPadding, mirroring its position in the
     * TextFieldDefaults.a call.
     */
    public TextFieldDefaultsContent(TextFieldDefaults defaults, String value, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, TextFieldColors colors, PaddingValues contentPadding, Function2 container, int changed, int changed1, int defaultFlags) {
        this.variant = 0;
        this.defaults = defaults;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.containerOrShape = container;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // Each branch casts this differently: to a Function2 for variant 0 and to a Shape
        // otherwise. A mismatch would surface as ClassCastException at the delegate call, not at
        // construction.
        Object extra = this.containerOrShape;
        switch (i) {
            case 0:
                // The captured TextFieldDefaults instance goes first, followed by the fields in
                // this variant's constructor order and then the Composer and Integer from invoke.
                return TextFieldDefaults.a(this.defaults, this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, (Function2) extra, this.changed, this.changed1, this.defaultFlags, (Composer) obj, (Integer) obj2);
            default:
                return TextFieldDefaults.f(this.defaults, this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, (Shape) extra, this.colors, this.contentPadding, this.changed, this.changed1, this.defaultFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
