/*
 * A composable-content callback that holds a label, a Modifier and two int flag words. When called
 * with a Composer and an Integer, it renders one element chosen by kind. Five kinds pass the held
 * values on unchanged and return the callee's result. Kind 4 sets the low bit of the changed word,
 * runs it through RecomposeScopeImplKt.updateChangedFlags, calls LoadingDialog and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.common.components.LoadingDialogKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskResultItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenInvoker implements Function2 {
    /**
     * Kind picks the callee: 0 AigcMediaScreenKt, 1 AigcTplMediaScreenKt, 2 CreativeHistoryTaskKt,
     * 3 FileUploadCardKt, 4 LoadingDialogKt, and any other value TaskResultItemKt.
     */
    public final int kind;
    public final String label;
    public final Modifier modifier;
    public final int changed;
    public final int extraFlags;

    public ComposableScreenInvoker(String str, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.modifier = modifier;
        this.changed = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The Integer's value is never read. getClass() only dereferences it, so a null
                // argument throws NullPointerException.
                num.getClass();
                return AigcMediaScreenKt.imagePreviewWithFlags(this.label, this.modifier, composer, this.changed, this.extraFlags);
            case 1:
                num.getClass();
                return AigcTplMediaScreenKt.imagePreviewEntry(this.label, this.modifier, composer, this.changed, this.extraFlags);
            case 2:
                num.getClass();
                return CreativeHistoryTaskKt.renderCreativeHistoryTag(this.label, this.modifier, composer, this.changed, this.extraFlags);
            case 3:
                num.getClass();
                return FileUploadCardKt.showFileFormatHint(this.label, this.modifier, composer, this.changed, this.extraFlags);
            case 4:
                num.intValue();
                // For example, a changed word of 0b110 becomes 0b111 before updateChangedFlags
                // sees it. A word whose low bit is already set is left unchanged by the OR.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoadingDialogKt.LoadingDialog(this.label, this.modifier, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            default:
                num.getClass();
                return TaskResultItemKt.VideoThumbnailDisplayRestart(this.label, this.modifier, composer, this.changed, this.extraFlags);
        }
    }
}
