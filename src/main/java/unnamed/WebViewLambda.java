package unnamed;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextWebRenderer;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 was the canvas's dispose handle (built in OralStickerCanvas), and any other kind returns
 * the renderer's view. The invoke argument is ignored in both.
 */
public final class WebViewLambda implements Function1 {
    public final int kind;
    public final OralTextWebRenderer renderer;

    public WebViewLambda(OralTextWebRenderer oralTextWebRenderer, int i) {
        this.kind = i;
        this.renderer = oralTextWebRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The dispose handle is OralStickerCanvas's own onDispose, built in that file (a
                // Kotlin-compiled anonymous class Java cannot name); nothing constructs kind 0.
                throw new IllegalStateException("OralStickerCanvas builds its own dispose handle");
            default:
                return this.renderer.getView();
        }
    }
}
