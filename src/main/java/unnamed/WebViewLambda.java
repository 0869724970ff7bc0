/*
 * A one-argument lambda bound to an OralTextWebRenderer; its argument is never read. Kind 0
 * returns a new onDispose object built around the renderer, and any other kind returns the
 * renderer's view.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerCanvasKt$OralStickerCanvas$lambda$7$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextWebRenderer;

import kotlin.jvm.functions.Function1;

public final class WebViewLambda implements Function1 {
    public final int kind;
    public final OralTextWebRenderer renderer;

    public WebViewLambda(OralTextWebRenderer oralTextWebRenderer, int i) {
        this.kind = i;
        this.renderer = oralTextWebRenderer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each invoke with kind 0 builds a fresh object, so two calls never share one.
        switch (this.kind) {
            case 0:
                OralTextWebRenderer oralTextWebRenderer = this.renderer;
                return new OralStickerCanvasKt$OralStickerCanvas$lambda$7$0$$inlined$onDispose$1(oralTextWebRenderer);
            default:
                return this.renderer.getView();
        }
    }
}
