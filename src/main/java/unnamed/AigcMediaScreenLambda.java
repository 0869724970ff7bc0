/*
 * Holds the arguments of one AIGC media item so Compose can call it again. When invoked with a
 * Composer and an Integer, it passes the nine stored values and the Composer to
 * aigcMediaItemRecompose and returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcMediaItf;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;

import kotlin.jvm.functions.Function2;

public final class AigcMediaScreenLambda implements Function2 {
    public final AigcMedia media;
    public final AigcMediaItf mediaItf;
    /**
     * changed and defaults are forwarded exactly as stored; this class does not run
     * updateChangedFlags on them, unlike several other wrappers here.
     */
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final int index;
    public final String text;
    public final boolean flag;
    public final boolean secondFlag;

    public AigcMediaScreenLambda(Modifier modifier, int index, String text, boolean flag, boolean secondFlag, AigcMedia aigcMedia, AigcMediaItf aigcMediaItf, int changed, int defaults) {
        this.modifier = modifier;
        this.index = index;
        this.text = text;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.media = aigcMedia;
        this.mediaItf = aigcMediaItf;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The Integer argument is cast and null-checked with getClass, which throws
        // NullPointerException on null, but its value never reaches the call.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        return AigcMediaScreenKt.aigcMediaItemRecompose(this.modifier, this.index, this.text, this.flag, this.secondFlag, this.media, this.mediaItf, composer, this.changed, this.defaults);
    }
}
