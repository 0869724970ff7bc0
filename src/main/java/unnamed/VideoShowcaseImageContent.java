package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import com.selretix.chanjing.ui.navigation.home.HomeVideoShowcaseSectionKt;

import kotlin.jvm.functions.Function4;

/**
 * Subcompose slot for a showcase card image. Kind 0 renders the loading state and any other kind
 * the error state. Both share the same isError state.
 */
public final class VideoShowcaseImageContent implements Function4 {
    public final MutableState isError$delegate;
    public final int kind;

    public VideoShowcaseImageContent(MutableState mutableState, int kind) {
        this.kind = kind;
        this.isError$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        SubcomposeAsyncImageScope scope = (SubcomposeAsyncImageScope) first;
        switch (kind) {
            case 0: {
                // The second argument must be the painter state matching kind, Loading here and
                // Error below, or the cast throws.
                AsyncImagePainter.State.Loading loading = (AsyncImagePainter.State.Loading) second;
                Composer composer = (Composer) third;
                int changed = ((Integer) fourth).intValue();
                return HomeVideoShowcaseSectionKt.buildCardLoadingShimmer(this.isError$delegate, scope, loading, composer, changed);
            }
            default: {
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) second;
                Composer composer = (Composer) third;
                int changed = ((Integer) fourth).intValue();
                return HomeVideoShowcaseSectionKt.buildCardErrorImage(this.isError$delegate, scope, error, composer, changed);
            }
        }
    }
}
