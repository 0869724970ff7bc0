/*
 * Wraps an Animatable in a no-argument function. Calling it returns a boolean from one of two
 * SearchBarKt functions, chosen by index, boxed because invoke must return Object.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

import kotlin.jvm.functions.Function0;

// 根据 Animatable 的状态返回 SearchBarKt 计算出的布尔值
public final class AnimatableStateCheck implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final Animatable animatable;

    @Override
    public Object invoke() {
        // Index 0 selects U. Every other value, including negatives, falls to h0.
        boolean result = false;
        switch (index) {
            case 0: {

                result = SearchBarKt.U(animatable);
                break;
            }
            default: {
                result = SearchBarKt.h0(animatable);
                break;
            }
        }
        return result;
    }

    public AnimatableStateCheck(final Animatable animatable, final int index) {
        this.index = index;
        this.animatable = animatable;


    }
}
