/*
 * A single Function1 serves two roles. In mode 0, it is a Context-to-view factory that returns the
 * captured PAGView. In other modes, it is a DisposableEffect body that returns a dispose result
 * built around that same view.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectScope;

import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt$AssetVideoPlayer$lambda$1$0$$inlined$onDispose$1;

import kotlin.jvm.functions.Function1;

import org.libpag.PAGView;

public final class PagViewLambda implements Function1 {
    public final PAGView view;
    public final int mode;

    public PagViewLambda(PAGView pAGView, int i) {
        this.mode = i;
        this.view = pAGView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Context context = (Context) obj;
                // The Context is ignored, and the same view instance is returned on every call.
                return this.view;
            default:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                // A new result object is created on each invoke, and each one wraps the captured
                // view.
                return new HomeMyDigitalHumansSectionKt$AssetVideoPlayer$lambda$1$0$$inlined$onDispose$1(this.view);
        }
    }
}
