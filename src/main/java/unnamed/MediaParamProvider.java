/*
 * Supplies a value lazily for one media item: variant 0 wraps the media as Koin injection
 * parameters, and any other variant returns how many media URLs it holds, boxed as an Integer.
 */
package unnamed;

import com.selretix.chanjing.nav.ComfyuiMedia;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class MediaParamProvider implements Function0 {
    public final int variant;
    public final ComfyuiMedia $media;

    public MediaParamProvider(final ComfyuiMedia media, final int variant) {
        this.variant = variant;
        this.$media = media;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                return this.$media.getMediaUrl().size();
            }
            case 0: {
                return ParametersHolderKt.parametersOf(this.$media);
            }
        }
    }
}
