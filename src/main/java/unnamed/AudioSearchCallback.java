/*
 * One-argument Kotlin callback bound to a ComfyuiRp view model, whose behaviour depends on mode.
 * Mode 0 ignores its argument and returns a new dispose handler built around the view model. Every
 * other mode writes the argument into the audio search key state and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt$AppScreen$lambda$1$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioSearchCallback implements Function1 {
    public final int mode;
    public final ComfyuiRp viewModel;

    public AudioSearchCallback(ComfyuiRp comfyuiRp, int i) {
        this.mode = i;
        this.viewModel = comfyuiRp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        ComfyuiRp comfyuiRp = this.viewModel;
        switch (i) {
            case 0:
                return new AppScreenKt$AppScreen$lambda$1$0$$inlined$onDispose$1(comfyuiRp);
            default:
                // The argument is cast to String, so any other type throws ClassCastException;
                // null passes the cast.
                comfyuiRp.getAudioSearchKey().setValue((String) obj);
                return Unit.INSTANCE;
        }
    }
}
