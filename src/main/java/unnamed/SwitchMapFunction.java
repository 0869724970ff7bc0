/*
 * Adapts a MediatorLiveData to Function1, so each incoming value is handed, together with the
 * mediator, to one of two switchMap helpers from the Lifecycle library.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.Transformations$switchMap$2;

import kotlin.jvm.functions.Function1;

public final class SwitchMapFunction implements Function1 {
    public final int variant;
    public final MediatorLiveData liveData;

    public SwitchMapFunction(MediatorLiveData mediatorLiveData, int i) {
        this.variant = i;
        this.liveData = mediatorLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A nonzero variant uses the switchMap$2 helper a; only 0 uses Transformations.e.
        return this.variant != 0 ? Transformations$switchMap$2.a(this.liveData, obj) : Transformations.e(this.liveData, obj);
    }
}
