/*
 * Captures all inputs of the audio tag selection panel and replays them as a restartable Compose
 * callback. Each invoke calls AudioTagDialogKt.TagSelectionPanelContent with the stored tag lists,
 * selection set, appearance, five callbacks and modifier, plus the Composer it receives, and
 * returns Unit. The same references are reused on every call, so changes made inside the stored
 * list or set objects show on the next replay.
 */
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


    /**
     * Parameter order matches the argument order of TagSelectionPanelContent, with the two flag
     * words last.
     */
    public TagSelectionPanelLambda(List tags, List allTags, Set selectedTags, AudioTagPanelAppearance appearance, Function1 onSelectionChanged, Function0 onConfirm, Function1 onTagToggle, Function0 onClear, Function0 onDismiss, Modifier modifier, int changedFlags, int defaultFlags) {
        super();
        this.tags = tags;
        this.allTags = allTags;
        this.selectedTags = selectedTags;
        this.appearance = appearance;
        this.onSelectionChanged = onSelectionChanged;
        this.onConfirm = onConfirm;
        this.onTagToggle = onTagToggle;
        this.onClear = onClear;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        Composer composer = (Composer) o;
        ((Integer) obj).getClass();
        // changedFlags gets bit 0 ORed in before updateChangedFlags, so 8 becomes 9; defaultFlags
        // is passed as stored.
        AudioTagDialogKt.TagSelectionPanelContent(this.tags, this.allTags, this.selectedTags, this.appearance, this.onSelectionChanged, this.onConfirm, this.onTagToggle, this.onClear, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
