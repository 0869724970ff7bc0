/*
 * One-argument lambda carrying two ints and a payload whose type depends on kind. Kinds 0 and 2
 * forward to static text and carousel helpers. Kinds 1 and 3 log a goNext result and advance a
 * template index on a view model or dialog. Other kinds configure keyframes for an easing
 * animation. The two constructors differ only in parameter order and fill the same fields.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp;
import com.selretix.chanjing.ui.navigation.vm.PubTemplateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/** Single-argument lambda holding two ints and a payload; {@code kind} selects the action. */
public final class MultiActionLambda implements Function1 {
    public final int kind;
    public final int start;
    public final int end;
    public final Object payload;

    public MultiActionLambda(final Object payload, final int start, final int end, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.start = start;
        this.end = end;
    }

    public MultiActionLambda(final int start, final int end, final Object payload, final int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object p1) {
        final int kind = this.kind;
        final Object payload = this.payload;
        final int end = this.end;
        final int start = this.start;
        switch (kind) {
            default: {
                final CubicBezierEasing easing = (CubicBezierEasing)payload;
                final KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig = (KeyframesSpec.KeyframesSpecConfig)p1;
                // Here start is the total duration in milliseconds and end is the time of a middle
                // keyframe. The value goes from -1 at 0 ms to 2.5 at end, with the payload easing
                // attached to that keyframe, and is held at 2.5 until start. For start 600 and end
                // 300, it reaches 2.5 at 300 ms and stays there until 600 ms.
                keyframesSpecConfig.setDurationMillis(start);
                keyframesSpecConfig.at(-1.0f, 0);
                final Float value = 2.5f;
                keyframesSpecConfig.with(keyframesSpecConfig.at(value, end), easing);
                keyframesSpecConfig.at(value, start);
                return Unit.INSTANCE;
            }
            case 3: {
                // The boolean argument only feeds the debug log line; the advance below runs
                // whether or not an error was reported.
                final boolean error = (boolean)p1;
                final Timber.Forest forest = Timber.Forest;
                forest.tag("@@Template");
                forest.d("goNext call error=" + error);
                // Advance to the next template unless this is the last one.
                if (start < end - 1) {
                    ((TemplateDialogRp)payload).setPlayingNext(start + 1);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                return StrategyKt.a((KeylineList)payload, start, end, (KeylineListScope)p1);
            }
            case 1: {
                // Same flow as kind 3, but it targets the view model and logs under a different
                // tag. For start 2 and end 3, start is not below end minus 1, so nothing advances.
                final boolean error = (boolean)p1;
                final Timber.Forest forest = Timber.Forest;
                forest.tag("@QQ");
                forest.d("goNext call error=" + error);
                // Advance to the next template unless this is the last one.
                if (start < end - 1) {
                    ((PubTemplateViewModel)payload).setTemplatePlayingNext(start + 1);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                return MultiParagraph.a((Path)payload, start, end, (ParagraphInfo)p1);
            }
        }
    }
}
