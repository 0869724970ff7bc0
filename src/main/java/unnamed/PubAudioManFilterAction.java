/*
 * Wraps the public audio filter view model in two callbacks. Kind 0 serves as a disposable-effect
 * setup that returns a dispose handler built around the model. Any other kind forwards a search
 * string to the model's requestSearchAction.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$lambda$5$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PubAudioManFilterAction implements Function1 {
    public final int kind;
    public final PubAudioManViewModel model;

    public PubAudioManFilterAction(PubAudioManViewModel model, int startingOffset) {
        this.kind = startingOffset;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        PubAudioManViewModel model = this.model;
        switch (i) {
            case 0:
                DisposableEffectScope scope = (DisposableEffectScope) obj;
                // Each call creates a new handler built around the stored model.
                return new PubAudioManFilterPagerUIKt$PubAudioManFilterPagerUI$lambda$5$0$$inlined$onDispose$1(model);
            default:
                // The argument is cast to String, so a null value passes the cast and reaches
                // requestSearchAction as null.
                model.requestSearchAction((String) obj);
                return Unit.INSTANCE;
        }
    }
}
