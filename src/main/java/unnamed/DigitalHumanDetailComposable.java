/*
 * Captures every argument of updateDigitalHumanAppearancePager except the Composer and replays
 * them when Compose invokes it with a Composer and an Integer. The Integer is unboxed and ignored,
 * so the changed and defaults values fixed at construction are passed on each call, and the
 * callee's result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DigitalHumanDetailComposable implements Function2 {
    public final Function0 onDismiss;
    public final List items;
    public final PagerState pagerState;
    public final Function2 content;
    /**
     * Forwarded together with defaults after the composer, unchanged between calls.
     */
    public final int changed;
    public final int defaults;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Boolean flag;
    public final String extraText;
    public final boolean enabled;
    public final float ratio;
    public final LazyVideoModel videoModel;

    /**
     * Arguments are stored in the same order the call uses, with onDismiss and content after the
     * video model.
     */
    public DigitalHumanDetailComposable(List items, PagerState pagerState, String firstText, String secondText, String thirdText, Boolean flag, String extraText, boolean enabled, float ratio, LazyVideoModel videoModel, Function0 onDismiss, Function2 content, int changed, int defaults) {
        this.items = items;
        this.pagerState = pagerState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.flag = flag;
        this.extraText = extraText;
        this.enabled = enabled;
        this.ratio = ratio;
        this.videoModel = videoModel;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; anything else fails the cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Returns whatever the callee returns instead of Unit.
        return DigitalHumanDetailDialogKt.updateDigitalHumanAppearancePager(this.items, this.pagerState, this.firstText, this.secondText, this.thirdText, this.flag, this.extraText, this.enabled, this.ratio, this.videoModel, this.onDismiss, this.content, composer, this.changed, this.defaults);
    }
}
