/*
 * Re-invokes one oral-creation panel composable with the same OralCreationRp, in the shape of a
 * Compose restart lambda. The kind fixed at construction picks the panel: 0 the AI entry, 1 and 2
 * the music panel, 3 and 4 the sticker panel, 5 and 6 the text panel, and any other value the
 * video controls. Each branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralVideoControlsKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.script.oral.components.OralAiEntryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OralPanelComposable implements Function2 {
    /**
     * Change bits recorded from the original call; these are reused instead of the incoming int.
     */
    public final int changedFlags;
    public final OralCreationRp rp;
    public final int kind;

    public OralPanelComposable(OralCreationRp oralCreationRp, int changedFlags, int kind) {
        this.kind = kind;
        this.rp = oralCreationRp;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changedFlags;
        OralCreationRp oralCreationRp = this.rp;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // OR-ing in 1 sets the low force bit, and updateChangedFlags then normalizes the
                // other bits. For example, a stored value of 6 becomes 7 before normalizing.
                OralAiEntryKt.OralAiEntry(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                OralMusicPanelKt.OralMusicPanel(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                OralMusicPanelKt.OralMusicPanel(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                OralStickerPanelKt.OralStickerPanel(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                OralStickerPanelKt.OralStickerPanel(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                OralTextPanelKt.OralTextPanel(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                OralTextPanelKt.OralTextPanel(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 6 falls through to the video controls.
            default:
                OralVideoControlsKt.OralVideoControls(oralCreationRp, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
