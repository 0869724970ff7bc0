/*
 * Captures all thirteen arguments of GenerateDialog4Kt.ReferenceMediaTileWrapper plus three
 * changed-flag ints. Whenever it is invoked with a Composer, it replays that single call, so the
 * tile is rendered again with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenerateDialogLambda4 implements Function2 {
    public final Modifier modifier;
    public final ReferenceResource resource;
    public final AigcCreationDigitalPerson person;
    public final boolean flag;
    public final float scale;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final int changed;
    public final int changed2;
    public final int changed3;

    /**
     * Parameter order matches the callee's argument order. The three trailing ints are stored as
     * given and forwarded after the Composer, without setting any bit on them.
     */
    public GenerateDialogLambda4(Modifier modifier, ReferenceResource referenceResource, AigcCreationDigitalPerson digitalPerson, boolean z10, float f, String str, String str2, boolean z11, String str3, boolean z12, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, int i4, int i10, int i11) {
        this.modifier = modifier;
        this.resource = referenceResource;
        this.person = digitalPerson;
        this.flag = z10;
        this.scale = f;
        this.title = str;
        this.subtitle = str2;
        this.selected = z11;
        this.label = str3;
        this.enabled = z12;
        this.onClick = function0;
        this.onDismiss = function02;
        this.onAction = function03;
        this.changed = i4;
        this.changed2 = i10;
        this.changed3 = i11;
    }

    /**
     * The int in obj2 is unboxed, so it must be a Number, but it is not forwarded; only the stored
     * changed values reach the callee. The method returns whatever ReferenceMediaTileWrapper
     * returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        return GenerateDialog4Kt.ReferenceMediaTileWrapper(this.modifier, this.resource, this.person, this.flag, this.scale, this.title, this.subtitle, this.selected, this.label, this.enabled, this.onClick, this.onDismiss, this.onAction, (Composer) obj, this.changed, this.changed2, this.changed3);
    }
}
