/*
 * Adapts two different composable content lambdas to the three-argument Function3 that a
 * BoxWithConstraints scope calls, storing their captured values in shared, loosely typed fields.
 * The first constructor fixes kind 0 and forwards to HomeV2HeaderKt.invokeOwnedAvatarLambda with
 * an avatar snapshot, texts, two callbacks and a TextStyle. The second fixes kind 1 and forwards
 * to SubcomposeAsyncImageKt.b with a size resolver, image painter, alignment, scale and colour
 * filter. invoke receives the scope, the Composer and the Int that Compose supplies with it.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;

import coil3.compose.AsyncImagePainter;
import coil3.compose.ConstraintsSizeResolver;
import coil3.compose.SubcomposeAsyncImageKt;

import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarSnapshot;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2HeaderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HeaderImageContent implements Function3 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final float amount;
    public final Object function;
    public final String text;
    public final Object partner;
    public final Object placement;
    public final Object layout;
    public final Object styling;

    /**
     * In kind 0, placement and layout hold strings, styling holds a TextStyle, and function and
     * partner hold the two Function0 callbacks.
     */
    public HeaderImageContent(HomeAvatarSnapshot homeAvatarSnapshot, float f, String str, Function0 function0, Function0 function02, String str2, String str3, TextStyle textStyle, boolean z) {
        this.kind = 0;
        this.subject = homeAvatarSnapshot;
        this.amount = f;
        this.text = str;
        this.function = function0;
        this.partner = function02;
        this.placement = str2;
        this.layout = str3;
        this.styling = textStyle;
        this.flag = z;
    }

    /**
     * In kind 1, subject holds the ConstraintsSizeResolver, partner the AsyncImagePainter,
     * placement an Alignment, layout a ContentScale and styling a ColorFilter.
     */
    public HeaderImageContent(ConstraintsSizeResolver constraintsSizeResolver, Function3 function3, AsyncImagePainter asyncImagePainter, String str, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, boolean z) {
        this.kind = 1;
        this.subject = constraintsSizeResolver;
        this.function = function3;
        this.partner = asyncImagePainter;
        this.text = str;
        this.placement = alignment;
        this.layout = contentScale;
        this.amount = f;
        this.styling = colorFilter;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object styling = this.styling;
        Object layout = this.layout;
        Object placement = this.placement;
        Object partner = this.partner;
        Object text = this.text;
        // Each branch casts the fields back to the types its constructor stored, so any change to
        // what a constructor puts in a field must be matched here.
        switch (i) {
            case 0:
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                return HomeV2HeaderKt.invokeOwnedAvatarLambda((HomeAvatarSnapshot) this.subject, this.amount, (String) text, (Function0) this.function, (Function0) partner, (String) placement, (String) layout, (TextStyle) styling, this.flag, boxWithConstraintsScope, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SubcomposeAsyncImageKt.b((ConstraintsSizeResolver) this.subject, (Function3) this.function, (AsyncImagePainter) partner, (String) text, (Alignment) placement, (ContentScale) layout, this.amount, (ColorFilter) styling, this.flag, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
