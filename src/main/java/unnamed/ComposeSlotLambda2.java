/*
 * Content lambda of the form (content, Composer, Int) that replays a captured call to one of three
 * composables: an outlined text field body, a filled text field body, or the audio dialog box
 * content. The named fields are shared slots whose meaning depends on which constructor set the
 * selector. invoke casts each slot back to the type its branch expects, so a slot filled by one
 * constructor must be read only by the matching branch. The first invoke argument is the inner
 * content slot for the text fields and a BoxScope for the audio dialog.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.MediaTab;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda2 implements Function3 {
    public final Object colors;
    public final Function container;
    public final boolean enabled;
    public final Object interactionSource;
    public final boolean isError;
    public final Object label;
    public final Object leadingIcon;
    public final Function placeholder;
    public final Object prefix;
    public final boolean readOnly;
    public final Object shape;
    public final Object suffix;
    public final Object supporting;
    public final Object text;
    public final Object trailingIcon;
    // 0 is the outlined text field, 1 the filled text field, 2 the audio dialog content.
    public final int kind;

    /**
     * Audio dialog variant, where the field names no longer describe their contents. For example,
     * interactionSource holds the AudioCheck, leadingIcon the AudioDialogItf, trailingIcon the
     * grid state, placeholder and container the two Function0 callbacks, and colors and shape the
     * two State values.
     */
    public ComposeSlotLambda2(boolean enabled, AudioRp audioRp, boolean readOnly, boolean isError, AudioCheck audioCheck, AudioDialogItf audioDialogItf, LazyGridState lazyGridState, MediaTab mediaTab, AudioItemAppearance audioItemAppearance, VideoPositionRp videoPositionRp, Function0 onFirstAction, Function0 onSecondAction, LazyPagingItems lazyPagingItems, State firstState, State secondState) {
        this.kind = 2;
        this.enabled = enabled;
        this.text = audioRp;
        this.readOnly = readOnly;
        this.isError = isError;
        this.interactionSource = audioCheck;
        this.leadingIcon = audioDialogItf;
        this.trailingIcon = lazyGridState;
        this.prefix = mediaTab;
        this.suffix = audioItemAppearance;
        this.supporting = videoPositionRp;
        this.placeholder = onFirstAction;
        this.container = onSecondAction;
        this.label = lazyPagingItems;
        this.colors = firstState;
        this.shape = secondState;
    }

    /**
     * Outlined text field variant. The VisualTransformation is stored in interactionSource and the
     * MutableInteractionSource in leadingIcon, and invoke reads them back from those same slots.
     */
    public ComposeSlotLambda2(String text, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, boolean isError, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supporting, Function2 placeholder, Function2 container, Function2 label, TextFieldColors textFieldColors, Shape shape) {
        this.kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = visualTransformation;
        this.leadingIcon = mutableInteractionSource;
        this.isError = isError;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supporting = supporting;
        this.placeholder = placeholder;
        this.container = container;
        this.label = label;
        this.colors = textFieldColors;
        this.shape = shape;
    }

    /**
     * Filled text field variant, identical to the outlined constructor except that Shape comes
     * before TextFieldColors. That swapped order is what makes the two overloads differ, while the
     * fields end up filled the same way.
     */
    public ComposeSlotLambda2(String text, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource mutableInteractionSource, boolean isError, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supporting, Function2 placeholder, Function2 container, Function2 label, Shape shape, TextFieldColors textFieldColors) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = visualTransformation;
        this.leadingIcon = mutableInteractionSource;
        this.isError = isError;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supporting = supporting;
        this.placeholder = placeholder;
        this.container = container;
        this.label = label;
        this.shape = shape;
        this.colors = textFieldColors;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        // Kinds 0 and 1 forward the caller's change flags as given and return the helper's result;
        // any other kind, including negatives, takes the audio dialog path.
        switch (i) {
            case 0:
                // changedArg must be a non-null Integer, or the unboxing throws before the text
                // field helper runs.
                return OutlinedTextFieldKt.d((String) this.text, this.enabled, this.readOnly, (VisualTransformation) this.interactionSource, (MutableInteractionSource) this.leadingIcon, this.isError, (Function2) this.trailingIcon, (Function2) this.prefix, (Function2) this.suffix, (Function2) this.supporting, (Function2) this.placeholder, (Function2) this.container, (Function2) this.label, (TextFieldColors) this.colors, (Shape) this.shape, (Function2) contentArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return TextFieldKt.a((String) this.text, this.enabled, this.readOnly, (VisualTransformation) this.interactionSource, (MutableInteractionSource) this.leadingIcon, this.isError, (Function2) this.trailingIcon, (Function2) this.prefix, (Function2) this.suffix, (Function2) this.supporting, (Function2) this.placeholder, (Function2) this.container, (Function2) this.label, (TextFieldColors) this.colors, (Shape) this.shape, (Function2) contentArg, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                AudioRp audioRp = (AudioRp) this.text;
                // In the dialog branch the first argument is the BoxScope the content runs in, not
                // a content lambda.
                BoxScope boxScope = (BoxScope) contentArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Argument order mirrors the audio dialog constructor exactly, so reordering
                // either side silently mixes up same-typed slots such as the two callbacks or the
                // two State values.
                return AudioDialogKt.audioDialogBoxContent(this.enabled, audioRp, this.readOnly, this.isError, (AudioCheck) this.interactionSource, (AudioDialogItf) this.leadingIcon, (LazyGridState) this.trailingIcon, (MediaTab) this.prefix, (AudioItemAppearance) this.suffix, (VideoPositionRp) this.supporting, (Function0) this.placeholder, (Function0) this.container, (LazyPagingItems) this.label, (State) this.colors, (State) this.shape, boxScope, composer, intValue);
        }
    }
}
