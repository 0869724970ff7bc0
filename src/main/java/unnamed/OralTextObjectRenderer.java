/*
 * Stores every argument of one OralTextCanvasKt.OralTextObject call so that the same call can be
 * made again later under a Composer supplied at that time. invoke() passes the stored text object,
 * overrides, selection and editing state, typeface, controller, render result, content lambda,
 * cursor and read-only flags and click handler in their original order. It then adds the Composer
 * and the three flag words, and returns Unit.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.entity.editor.EditorObjModel;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextRenderResult;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * This is a raw Function2. The first invoke argument must be a Composer, and the second argument
 * is never read.
 */
public final class OralTextObjectRenderer implements Function2 {
    public final OralTextController $controller;
    public final OralTextRenderResult $renderResult;
    public final EditorObjModel $textObj;
    public final String $textOverride;
    public final float $textSizeOverride;
    public final Typeface $typeface;
    public final Function2 content;
    public final boolean isEditing;
    public final boolean isSelected;
    public final Function0 onClick;
    public final boolean readOnly;
    public final boolean showCursor;
    /**
     * The flag words are kept exactly as received. Any adjustment happens only inside invoke(), so
     * repeated invocations always start from the same values.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public OralTextObjectRenderer(EditorObjModel textObj, String textOverride, float textSizeOverride, 
            boolean isSelected, boolean isEditing, Typeface typeface, OralTextController controller, 
            OralTextRenderResult renderResult, Function2 content, boolean showCursor, boolean readOnly, 
            Function0 onClick, int changed, int changed1, int defaultFlags) {
        this.$textObj = textObj;
        this.$textOverride = textOverride;
        this.$textSizeOverride = textSizeOverride;
        this.isSelected = isSelected;
        this.isEditing = isEditing;
        this.$typeface = typeface;
        this.$controller = controller;
        this.$renderResult = renderResult;
        this.content = content;
        this.showCursor = showCursor;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first changed word is ORed with 1 before updateChangedFlags, which sets its lowest
        // bit; a stored value of 6 becomes 7, for example. The second word goes through
        // updateChangedFlags unchanged, and the default mask is passed as it was stored.
        OralTextCanvasKt.OralTextObject(this.$textObj, 
                this.$textOverride, 
                this.$textSizeOverride, 
                this.isSelected, 
                this.isEditing, 
                this.$typeface, 
                this.$controller, 
                this.$renderResult, 
                this.content, 
                this.showCursor, 
                this.readOnly, 
                this.onClick, 
                (Composer) obj, 
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), 
                this.$$default);
        // The result of OralTextObject is not used; callers always receive Unit.
        return Unit.INSTANCE;
    }
}
