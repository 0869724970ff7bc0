/*
 * Holds every argument of one composable content call so it can be passed as a two-argument
 * Compose lambda and run again later. When the runtime calls invoke with the Composer and a
 * changed mask, invoke ignores that mask. It forwards the captured binding, flags, text, fraction,
 * video model and callbacks, plus the captured changed value, to DigitalHumanDetailDialogKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DigitalHumanDetailContent3 implements Function2 {
    public final PublicDetailBinding binding;
    public final boolean flag;
    public final String text;
    public final float fraction;
    public final boolean otherFlag;
    public final LazyVideoModel videoModel;
    public final Function0 firstAction;
    public final Function2 content;
    public final Function0 secondAction;
    public final Function1 callback;
    /**
     * Change mask captured at creation and reused on every invocation, so each call passes these
     * same bits and never the mask the runtime supplies to invoke.
     */
    public final int changed;

    public DigitalHumanDetailContent3(PublicDetailBinding publicDetailBinding, boolean flag, String text, float fraction, boolean otherFlag, LazyVideoModel lazyVideoModel, Function0 firstAction, Function2 content, Function0 secondAction, Function1 callback, int changed) {
        this.binding = publicDetailBinding;
        this.flag = flag;
        this.text = text;
        this.fraction = fraction;
        this.otherFlag = otherFlag;
        this.videoModel = lazyVideoModel;
        this.firstAction = firstAction;
        this.content = content;
        this.secondAction = secondAction;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return DigitalHumanDetailDialogKt.updateDigitalHumanSingleAppearanceContent(this.binding, this.flag, this.text, this.fraction, this.otherFlag, this.videoModel, this.firstAction, this.content, this.secondAction, this.callback, (Composer) composer, this.changed);
    }
}
