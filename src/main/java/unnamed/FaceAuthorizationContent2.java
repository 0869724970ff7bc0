/*
 * Holds the values needed by two composable bodies of the face authorization screen and runs one
 * of them when invoked with three arguments. The body that runs depends on which constructor built
 * the object, because the first constructor sets caseId 0 and the second sets 1. Case 0 receives a
 * LazyItemScope and calls FaceAuthorizationScreenKt.q. The other case receives PaddingValues and
 * calls FaceAuthorizationScreenKt.a. Both pass the same captured callback, FaceAuthorizationRp,
 * consent, State and activity-result launcher, followed by the Composer and the Integer flag word.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationConsent;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FaceAuthorizationContent2 implements Function3 {
    public final int caseId;
    public final Function0 function;
    public final FaceAuthorizationConsent consent;
    public final ManagedActivityResultLauncher launcher;
    public final State state;
    public final FaceAuthorizationRp viewModel;

    public FaceAuthorizationContent2(Function0 function0, FaceAuthorizationRp faceAuthorizationRp, FaceAuthorizationConsent faceAuthorizationConsent, State state, ManagedActivityResultLauncher managedActivityResultLauncher) {
        this.caseId = 0;
        this.function = function0;
        this.viewModel = faceAuthorizationRp;
        this.consent = faceAuthorizationConsent;
        this.state = state;
        this.launcher = managedActivityResultLauncher;
    }

    /**
     * Putting State first, instead of fourth as in the other constructor, gives the two
     * five-argument overloads distinct signatures. Callers therefore choose the case by the
     * argument order they use.
     */
    public FaceAuthorizationContent2(State state, Function0 function0, FaceAuthorizationRp faceAuthorizationRp, FaceAuthorizationConsent faceAuthorizationConsent, ManagedActivityResultLauncher managedActivityResultLauncher) {
        this.caseId = 1;
        this.state = state;
        this.function = function0;
        this.viewModel = faceAuthorizationRp;
        this.consent = faceAuthorizationConsent;
        this.launcher = managedActivityResultLauncher;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                return FaceAuthorizationScreenKt.q(this.function, this.viewModel, this.consent, this.state, this.launcher, lazyItemScope, composer, ((Integer) obj3).intValue());
            default:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                return FaceAuthorizationScreenKt.a(this.state, this.function, this.viewModel, this.consent, this.launcher, paddingValues, composer2, ((Integer) obj3).intValue());
        }
    }
}
