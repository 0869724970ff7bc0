/*
 * Lets an AndroidViewHolder be passed as a no-argument function. caseId, fixed at construction,
 * picks which of two static AndroidViewHolder helpers receives the holder, and that helper's
 * result is returned unchanged.
 */
package unnamed;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;

public final class AndroidViewHolderCallback2 implements Function0 {
    public final int caseId;
    public final AndroidViewHolder holder;

    public AndroidViewHolderCallback2(AndroidViewHolder androidViewHolder, int i10) {
        this.caseId = i10;
        this.holder = androidViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return AndroidViewHolder.k(this.holder);
            // Every caseId except 0 takes this branch.
            default:
                return AndroidViewHolder.f(this.holder);
        }
    }
}
