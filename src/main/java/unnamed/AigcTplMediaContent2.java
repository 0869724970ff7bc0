/*
 * Adapts one of two media preview overlays into a three-argument function over an
 * AnimatedVisibilityScope, a Composer and an int. The template, texts, flag, interface and
 * repository are captured at construction and forwarded unchanged on every invoke. The constructor
 * used fixes which overlay runs, so one instance always renders the same kind of preview.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.db.pojo.aigc.AigcTpl;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplMediaRp;

import kotlin.jvm.functions.Function3;

public final class AigcTplMediaContent2 implements Function3 {
    /**
     * Set only by the constructors: 0 selects the video overlay, 1 the image overlay.
     */
    public final int variant;
    public final AigcTplMediaItf mediaItf;
    public final AigcTpl tpl;
    public final AigcTplMediaRp mediaRp;
    public final String firstText;
    public final String secondText;
    public final boolean flag;

    /**
     * The parameter order (template, flag, ...) tells this overload apart from the other one, and
     * calling it yields variant 0.
     */
    public AigcTplMediaContent2(AigcTpl aigcTpl, boolean z, AigcTplMediaItf aigcTplMediaItf, AigcTplMediaRp aigcTplMediaRp, String str, String str2) {
        this.variant = 0;
        this.tpl = aigcTpl;
        this.flag = z;
        this.mediaItf = aigcTplMediaItf;
        this.mediaRp = aigcTplMediaRp;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        AigcTpl aigcTpl = this.tpl;
        String str = this.firstText;
        boolean z = this.flag;
        AigcTplMediaItf aigcTplMediaItf = this.mediaItf;
        AigcTplMediaRp aigcTplMediaRp = this.mediaRp;
        String str2 = this.secondText;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing throws NullPointerException if the third argument is null. Arguments of the
        // wrong type fail with ClassCastException.
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return AigcTplMediaScreenKt.invokeMediaPreviewVideoOverlay(aigcTpl, str, z, aigcTplMediaItf, aigcTplMediaRp, str2, animatedVisibilityScope, composer, intValue);
            default:
                return AigcTplMediaScreenKt.invokeMediaPreviewImageOverlay(aigcTpl, str, z, aigcTplMediaItf, aigcTplMediaRp, str2, animatedVisibilityScope, composer, intValue);
        }
    }

    /**
     * Example: new AigcTplMediaContent2(tpl, "a", true, itf, rp, "b") matches this overload
     * because the String comes second. That gives variant 1, so invoke renders the image overlay
     * with "a" as its second argument.
     */
    public AigcTplMediaContent2(AigcTpl aigcTpl, String str, boolean z, AigcTplMediaItf aigcTplMediaItf, AigcTplMediaRp aigcTplMediaRp, String str2) {
        this.variant = 1;
        this.tpl = aigcTpl;
        this.firstText = str;
        this.flag = z;
        this.mediaItf = aigcTplMediaItf;
        this.mediaRp = aigcTplMediaRp;
        this.secondText = str2;
    }
}
