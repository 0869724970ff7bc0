/*
 * Wraps three operations on a Room InvalidationTracker as a no-argument Kotlin function, with one
 * operation chosen per instance by kind. Two of them call into the tracker's optional AutoCloser
 * and return Unit. The third returns the result of isOpenInternal$room3_runtime on the tracker's
 * a_5 field.
 */
package unnamed;

import androidx.room3.InvalidationTracker;
import androidx.room3.autoclose.AutoCloser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerAction implements Function0 {

    /**
     * Selects which action {@link #invoke} performs.
     */
    public final int kind;

    public final InvalidationTracker instance;

    public InvalidationTrackerAction(InvalidationTracker instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object invoke() {
        Unit unitA;
        Unit unitB;
        switch(this.kind) {
            case 0 -> {
                AutoCloser autoCloser = this.instance.g;
                // The auto-closer field may be null; the call is then skipped and Unit is still
                // returned.
                if (autoCloser != null) {
                    autoCloser.b();
                }
                unitB = Unit.INSTANCE;
                return unitB;
            }
            case 1 -> {
                AutoCloser autoCloser = this.instance.g;
                if (autoCloser != null) {
                    autoCloser.a();
                }
                unitA = Unit.INSTANCE;
                return unitA;
            }
            // Any kind other than 0 or 1 lands here, and the call's result is returned directly
            // rather than Unit.
            default -> {return this.instance.a_5.isOpenInternal$room3_runtime();}
        }
    }
}
