/*
 * Six stateless one-argument callbacks share this class. Two convert between animation data and a
 * four-component animation vector, one takes a Long for the non-touch scrolling logic, and three
 * take pointer changes for non-touch transform detection.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which body runs.
public final class d implements Function1 {
    public final int V;

    public d(int selector) {
        this.V = selector;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        // Cases 0 to 4 match exactly. Any other value, negatives included, reaches the default
        // pointer-change body, so a wrong selector shows up only as a failed cast.
        switch (this.V) {
            case 0:
                result = AnimationDataConverter.b((AnimationData) argument);
                break;
            case 1:
                result = AnimationDataConverter.a((AnimationVector4D) argument);
                break;
            case 2:
                result = NonTouchScrollingLogicKt$busyReceive$2$job$1.d((Long) argument);
                break;
            case 3:
                result = TransformableKt$detectNonTouchGestures$2.i((PointerInputChange) argument);
                break;
            case 4:
                result = TransformableKt$detectNonTouchGestures$2.d((PointerInputChange) argument);
                break;
            default:
                result = TransformableKt$detectNonTouchGestures$2.j((PointerInputChange) argument);
                break;
        }
        return result;
    }
}
