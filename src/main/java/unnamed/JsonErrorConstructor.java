/*
 * Serves two roles around one stored string. As a Gson ObjectConstructor it refuses to build any
 * object, and as a constraint-layout Interpolator it maps a fraction through Transition.d using
 * that string.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class JsonErrorConstructor implements ObjectConstructor, Interpolator {
    public final int variant;
    public final String value;

    public JsonErrorConstructor(String str, int variant) {
        this.variant = variant;
        this.value = str;
    }

    @Override
    public Object construct() {
        // Every variant throws JsonIOException with the stored message, so construct never returns
        // normally.
        switch (this.variant) {
            case 0:
                throw new JsonIOException(this.value);
            case 1:
                throw new JsonIOException(this.value);
            case 2:
                throw new JsonIOException(this.value);
            case 3:
                throw new JsonIOException(this.value);
            case 4:
                throw new JsonIOException(this.value);
            default:
                throw new JsonIOException(this.value);
        }
    }

    @Override
    public float getInterpolation(float f) {
        // The fraction and the stored string pass through unchanged, and the curve itself comes
        // from Transition.d.
        return Transition.d(f, this.value);
    }
}
