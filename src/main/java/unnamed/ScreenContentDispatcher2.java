/*
 * Pairs one Function0 callback with an index that selects which of eight composable functions to
 * call. invoke casts its arguments to Composer and Integer and forwards the callback plus both.
 * Indices 0 and 1 go to FaceAuthorizationEffectKt. Indices 2 and 3 go to
 * FaceAuthorizationScreenKt, 4 to MediaPreviewScreenKt, 5 to TextImageCustomPersonScreenKt and 6
 * to TipAudioDialogKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipAudioDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffectKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentDispatcher2 implements Function2 {
    public final Function0 callback;
    public final int index;

    public ScreenContentDispatcher2(Function0 function0, int index) {
        this.index = index;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The last branch is default, so an index outside 0 to 7 reaches TipImageDialogKt.a
        // instead of failing. To add a target, add a case before default and keep existing numbers
        // fixed, because callers pass them as plain ints.
        switch (this.index) {
            case 0:
                return FaceAuthorizationEffectKt.e(this.callback, (Composer) object, ((Integer) object2).intValue());
            case 1:
                return FaceAuthorizationEffectKt.c(this.callback, (Composer) object, ((Integer) object2).intValue());
            case 2:
                return FaceAuthorizationScreenKt.j(this.callback, (Composer) object, ((Integer) object2).intValue());
            case 3:
                return FaceAuthorizationScreenKt.l(this.callback, (Composer) object, ((Integer) object2).intValue());
            case 4:
                return MediaPreviewScreenKt.d(this.callback, (Composer) object, ((Integer) object2).intValue());
            case 5:
                return TextImageCustomPersonScreenKt.g(this.callback, (Composer) object, ((Integer) object2).intValue());
            case 6:
                return TipAudioDialogKt.a(this.callback, (Composer) object, ((Integer) object2).intValue());
            default:
                return TipImageDialogKt.a(this.callback, (Composer) object, ((Integer) object2).intValue());
        }
    }
}
