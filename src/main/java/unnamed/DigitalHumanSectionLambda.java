/*
 * Re-runs a recomposition of one of two composables, each called with a stored index, content
 * function, composer and flag word. The constructor used fixes the kind. The int passed to invoke
 * is cast to Number but otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DigitalHumanSectionLambda implements Function2 {
    // Selects which composable this lambda recomposes.
    public final int kind;
    public final int index;
    public final Function1 content;
    public final int flags;

    /**
     * With the index first, the constructor selects kind 1, which is the music dialog content.
     */
    public DigitalHumanSectionLambda(int i, Function1 function1, int i3) {
        this.kind = 1;
        this.index = i;
        this.content = function1;
        this.flags = i3;
    }

    /**
     * With the function first, the constructor selects kind 0, which is the digital-human item.
     * Both constructors take the same three values, so only their order tells the two apart.
     */
    public DigitalHumanSectionLambda(Function1 function1, int i, int i3) {
        this.kind = 0;
        this.content = function1;
        this.index = i;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument above is unboxed only for its cast. The stored flags go to the callee
        // instead.
        int i = this.index;
        switch (i2) {
            case 0:
                return HomeMyDigitalHumansSectionKt.recomposeMyDigitalHumansItem(i, this.content, composer, this.flags);
            default:
                return MusicDialogKt.recomposeMusicDialogContent(i, this.content, composer, this.flags);
        }
    }
}
