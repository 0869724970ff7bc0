/*
 * A composable-content callback that holds an image string, a Modifier, a ContentScale and a flags
 * word. When called with a Composer, it calls
 * FaceAuthorizationScreenKt.updateAuthorizationReferenceImage for kind 0. For any other kind it
 * calls OralLayoutKt.renderOralCanvasPersonImage. It returns the callee's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLayoutKt;

import kotlin.jvm.functions.Function2;

public final class ContentScreenInvoker implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int flags;

    public ContentScreenInvoker(String str, Modifier modifier, ContentScale contentScale, int i, int i2) {
        // The constructor's order differs from the field order: the fourth argument is flags and
        // the fifth is kind.
        this.kind = i2;
        this.text = str;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument above is only dereferenced, never read, so null throws
        // NullPointerException. The held flags word is passed on whatever that Integer holds.
        String str = this.text;
        switch (i) {
            case 0:
                return FaceAuthorizationScreenKt.updateAuthorizationReferenceImage(str, this.modifier, this.contentScale, composer, this.flags);
            default:
                return OralLayoutKt.renderOralCanvasPersonImage(str, this.modifier, this.contentScale, composer, this.flags);
        }
    }
}
