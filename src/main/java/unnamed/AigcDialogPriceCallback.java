/*
 * Turns one Compose or image-picker callback into an action on an AigcDialogRp view model, with
 * the action chosen by the id given at construction. Ids 0 and 1 receive an effect scope and
 * return the handle that Compose keeps for disposal. Id 1 also calls onResume before it builds its
 * pause-or-dispose handle. Ids 2 and 3, and every other id, receive a picked Uri and start an
 * upload into one of the view model's request slots. The view model is the only shared state and
 * is held for the whole life of the callback.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNoticeKt$AigcDialogPriceEffects$lambda$1$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNoticeKt$AigcDialogPriceEffects$lambda$8$0$$inlined$onPauseOrDispose$1;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AigcDialogPriceCallback implements Function1 {
    /**
     * Fixed at construction. Any value other than 0 to 3, including negatives, falls through to
     * the reference-image branch in invoke.
     */
    public final int id;

    public AigcDialogPriceCallback(AigcDialogRp owner, int id) {
        this.id = id;
        this.viewModel = owner;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (id) {
            case 0:
                final DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) arg0;
                // The returned object is what Compose runs when the effect leaves composition, and
                // it is handed the view model so that disposal can act on it.
                return new CreationPriceNoticeKt$AigcDialogPriceEffects$lambda$1$0$$inlined$onDispose$1(viewModel);

            case 1:
                final LifecycleResumePauseEffectScope $this$LifecycleResumeEffect = (LifecycleResumePauseEffectScope) arg0;
                // Runs each time the lifecycle effect resumes. The returned handle is built from
                // the effect scope, not from the view model.
                viewModel.onResume();
                return new CreationPriceNoticeKt$AigcDialogPriceEffects$lambda$8$0$$inlined$onPauseOrDispose$1($this$LifecycleResumeEffect);

            case 2:
                final Uri it1 = (Uri) arg0;
                // Face upload that fills requestImg1.
                viewModel.uploadFaceImage(it1, viewModel.requestImg1);
                return Unit.INSTANCE;

            case 3:
                final Uri it = (Uri) arg0;
                // Uses uploadImage instead of uploadFaceImage and fills requestImg2.
                viewModel.uploadImage(it, viewModel.requestImg2);
                return Unit.INSTANCE;

            default:
                final Uri it2 = (Uri) arg0;
                // If the reference is not uploadable, the picked Uri is dropped without any
                // signal, and Unit is returned either way.
                if (viewModel.isReferenceUploadable()) {
                    viewModel.uploadFaceImage(it2, viewModel.requestImg);
                }
                return Unit.INSTANCE;
        }
    }

    public final AigcDialogRp viewModel;
}
