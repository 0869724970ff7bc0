/*
 * Defers one of two border calls in HotFollowDialogsKt until Compose invokes it with a Composer,
 * with the kind value fixed at construction choosing the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;

import kotlin.jvm.functions.Function2;

public final class HotFollowDialogLambda implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final float elevation;
    public final boolean visible;


    /**
     * Argument order differs from field order: the first int is the flag word and the second is
     * kind.
     */
    public HotFollowDialogLambda(int n, int n2, float f, boolean flag) {
        super();
        this.kind = n2;
        this.visible = flag;
        this.elevation = f;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Object kt;
        // Kind 0 selects showNoneOptionSelectedBorder; any other value, such as 1 or -5, selects
        // the Copy variant with identical arguments.
        switch (this.kind) {
            case 0: {
                kt = HotFollowDialogsKt.showNoneOptionSelectedBorder(this.visible, this.elevation, composer, this.changedFlags);
                break;
            }
            default: {
                kt = HotFollowDialogsKt.showNoneOptionSelectedBorderCopy(this.visible, this.elevation, composer, this.changedFlags);
            }
        }
        return kt;
    }
}
