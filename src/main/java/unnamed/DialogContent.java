/*
 * Wraps the arguments of one of two composables as a Function2 taking a Composer and an Integer: a
 * CustomHumanDetailScreenKt call or a HotFollowDialogsKt call. The constructor chosen fixes which
 * one invoke reaches.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final int kind;
    public final int id;
    public final String title;
    public final boolean visible;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * The (int, String) parameter order selects kind 0, the CustomHumanDetailScreenKt call.
     */
    public DialogContent(int i, String str, boolean z, Function0 function0, int i2) {
        this.kind = 0;
        this.id = i;
        this.title = str;
        this.visible = z;
        this.onDismiss = function0;
        this.changedFlags = i2;
    }

    /**
     * Swapping to (String, int) selects kind 1. Both overloads store the same fields, so argument
     * order alone decides the target.
     */
    public DialogContent(String str, int i, boolean z, Function0 function0, int i2) {
        this.kind = 1;
        this.title = str;
        this.id = i;
        this.visible = z;
        this.onDismiss = function0;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return CustomHumanDetailScreenKt.recomposeFeedbackIcon(this.id, this.title, this.visible, this.onDismiss, composer, this.changedFlags);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotFollowDialogsKt.showReqOptionItem(this.id, this.title, this.visible, this.onDismiss, composer2, this.changedFlags);
        }
    }
}
