/*
 * Composable Function2 shared by two content lambdas: kind 0 calls
 * DigitalHumanDetailDialogKt.singleAppearanceContentLambda and kind 1 calls
 * LazyImageKt.lazyImageContent. Each constructor fixes the kind and stores its captured values in
 * the shared fields, and invoke casts them back and forwards them with the Composer and the
 * unboxed changed int. The field names fit kind 0; in kind 1 the same fields carry image values,
 * so the mapping noted on each field, not its name, tells what it holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.request.ImageRequest;

import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo;
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.ui.common.components.LazyImageKt;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding;
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PublicDetailLambda implements Function2 {
    /**
     * String argument in both kinds, passed just before the boolean.
     */
    public final String text;
    /**
     * PublicSelection in kind 0, the Modifier in kind 1.
     */
    public final Object selection;
    /**
     * Resolved digital-human model in kind 0, a MutableFloatState in kind 1.
     */
    public final Object model;
    /**
     * Figure pojo in kind 0, a MutableState in kind 1.
     */
    public final Object pojo;
    /**
     * LazyVideoModel in kind 0, the coil ImageRequest in kind 1.
     */
    public final Object videoModel;
    /**
     * PublicDetailBinding in kind 0, Alignment in kind 1.
     */
    public final Object binding;
    /**
     * Function2 callback in kind 0, ContentScale in kind 1.
     */
    public final Object callback;
    /**
     * Function0 in kind 0, ColorFilter in kind 1.
     */
    public final Object onDismiss;
    /**
     * Boolean passed in both kinds, right after the String in kind 0 and right after the float
     * state in kind 1.
     */
    public final boolean enabled;
    /**
     * Float passed in both kinds: first argument in kind 0, second (after the Modifier) in kind 1.
     */
    public final float ratio;
    public final int kind;

    /**
     * Kind 0 constructor; each value goes to the field case 0 reads for the same parameter of
     * singleAppearanceContentLambda.
     */
    public PublicDetailLambda(float f, PublicSelection selection, DigitalHumanResolvedModel digitalHumanResolvedModel, DigitalHumanFigurePojo digitalHumanFigurePojo, LazyVideoModel model, PublicDetailBinding detail, String text, boolean flag, Function2 callback, Function0 onDismiss) {
        this.kind = 0;
        this.ratio = f;
        this.selection = selection;
        this.model = digitalHumanResolvedModel;
        this.pojo = digitalHumanFigurePojo;
        this.videoModel = model;
        this.binding = detail;
        this.text = text;
        this.enabled = flag;
        this.callback = callback;
        this.onDismiss = onDismiss;
    }

    /**
     * Kind 1 constructor; the Modifier goes into selection and the image parameters into the
     * remaining object fields.
     */
    public PublicDetailLambda(Modifier modifier, float f, MutableFloatState mutableFloatState, boolean flag, MutableState state, ImageRequest request, String text, Alignment alignment, ContentScale contentScale, ColorFilter colorFilter) {
        this.kind = 1;
        this.selection = modifier;
        this.ratio = f;
        this.model = mutableFloatState;
        this.enabled = flag;
        this.pojo = state;
        this.videoModel = request;
        this.text = text;
        this.binding = alignment;
        this.callback = contentScale;
        this.onDismiss = colorFilter;
    }

    @Override
    public final Object invoke(Object composable, Object i) {
        switch (this.kind) {
            case 0:
                PublicSelection publicSelection = (PublicSelection) this.selection;
                DigitalHumanResolvedModel digitalHumanResolvedModel = (DigitalHumanResolvedModel) this.model;
                DigitalHumanFigurePojo digitalHumanFigurePojo = (DigitalHumanFigurePojo) this.pojo;
                LazyVideoModel videoModel = (LazyVideoModel) this.videoModel;
                PublicDetailBinding publicDetailBinding = (PublicDetailBinding) this.binding;
                Function2 function2 = (Function2) this.callback;
                Function0 function0 = (Function0) this.onDismiss;
                Composer composer = (Composer) composable;
                int changed = (Integer) i;
                return DigitalHumanDetailDialogKt.singleAppearanceContentLambda(this.ratio, publicSelection, digitalHumanResolvedModel, digitalHumanFigurePojo, videoModel, publicDetailBinding, this.text, this.enabled, function2, function0, composer, changed);
            // Every kind other than 0 is treated as the image case.
            default:
                Modifier modifier = (Modifier) this.selection;
                MutableFloatState mutableFloatState = (MutableFloatState) this.model;
                MutableState state = (MutableState) this.pojo;
                ImageRequest request = (ImageRequest) this.videoModel;
                Alignment alignment = (Alignment) this.binding;
                ContentScale contentScale = (ContentScale) this.callback;
                ColorFilter colorFilter = (ColorFilter) this.onDismiss;
                Composer composer2 = (Composer) composable;
                int changed2 = (Integer) i;
                return LazyImageKt.lazyImageContent(modifier, this.ratio, mutableFloatState, this.enabled, state, request, this.text, alignment, contentScale, colorFilter, composer2, changed2);
        }
    }
}
