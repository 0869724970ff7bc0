package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagPanelAppearance;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes TagSelectionPanelContent with every captured argument, so the panel can run again
 * with the same tags, selection, appearance and callbacks.
 */
public final class TagSelectionPanelLambda implements Function2 {
    public final List allTags;
    public final AudioTagPanelAppearance appearance;
    public final int changedFlags;
    public final int defaultFlags;
    public final Function0 onClear;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onSelectionChanged;
    public final Function1 onTagToggle;
    public final Modifier modifier;
    public final Set selectedTags;
    public final List tags;


    public TagSelectionPanelLambda(List tags, List allTags, Set selectedTags, AudioTagPanelAppearance appearance, Function1 function1, Function0 function0, Function1 function12, Function0 function02, Function0 function03, Modifier modifier, int n, int n2) {
        super();
        this.tags = tags;
        this.allTags = allTags;
        this.selectedTags = selectedTags;
        this.appearance = appearance;
        this.onSelectionChanged = function1;
        this.onConfirm = function0;
        this.onTagToggle = function12;
        this.onClear = function02;
        this.onDismiss = function03;
        this.modifier = modifier;
        this.changedFlags = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        // The Composer is the first argument and the second must be an Integer, which is only
        // cast; the captured flags are passed on in its place.
        Composer composer = (Composer) o;
        ((Integer) obj).getClass();
        // The low bit is set on the captured changed flags before updateChangedFlags; the default
        // flags are passed unchanged.
        AudioTagDialogKt.TagSelectionPanelContent(this.tags, this.allTags, this.selectedTags, this.appearance, this.onSelectionChanged, this.onConfirm, this.onTagToggle, this.onClear, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
