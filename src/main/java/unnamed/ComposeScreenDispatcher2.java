/*
 * Implements a two-argument Kotlin function whose behaviour caseIndex selects. Cases 3 and 18
 * re-run a Compose screen or dialog with the stored target and recomputed change flags. Case 22 is
 * a bitmap-frame callback for the editor's person preview: its first frame builds and attaches a
 * native alpha layer, and later frames update it. In case 22 the changeFlags field carries a
 * preview generation instead of Compose flags. Every other index throws when invoked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.nav.AigcClt;
import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNoticeKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.chanjing.ui.widget.editor.PersonPreviewHandle;
import com.selretix.chanjing.ui.widget.editor.alpha.NativeAlphaFrameView;
import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController;
import com.selretix.chanjing.ui.widget.editor.preview.PersonPreviewState;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenDispatcher2 implements Function2 {
    public final int caseIndex;
    /**
     * In cases 3 and 18 this is the Compose changed-flags word. In case 22 it is the controller
     * generation that this callback was created for.
     */
    public final int changeFlags;
    public final Object target;

    /**
     * Fixes the case at 22, so every invocation is checked against the controller's current
     * generation.
     */
    public ComposeScreenDispatcher2(int changeFlags, EditorPersonPreviewController editorPersonPreviewController) {
        this.caseIndex = 22;
        this.changeFlags = changeFlags;
        this.target = editorPersonPreviewController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming Integer is unboxed but ignored. The stored flags with bit 0 set go
                // through updateChangedFlags, and the composable is called again with the same
                // target.
                AigcListScreenKt.AigcListScreen((AigcClt) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                CreationPriceNoticeKt.AigcDialogPriceEffects((AigcDialogRp) this.target, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 22:
                Bitmap bitmap = (Bitmap) obj;
                // True asks this call to create and attach a new preview layer. False only pushes
                // the bitmap into the handle the controller already holds.
                boolean createLayer = ((Boolean) obj2).booleanValue();
                EditorPersonPreviewController editorPersonPreviewController = (EditorPersonPreviewController) this.target;
                // Frames from an outdated preview generation are ignored
                if (this.changeFlags != editorPersonPreviewController.generation) {
                    return Unit.INSTANCE;
                }
                if (createLayer) {
                    CanvasManager canvasManager = editorPersonPreviewController.canvasManager;
                    // A missing element layer, or one without a context, leaves
                    // personPreviewHandle null, and that leads to the failure report below.
                    View view = canvasManager.getElementLayer();
                    PersonPreviewHandle personPreviewHandle = null;
                    if (view != null) {
                        Context context = view.getContext();
                        if (context != null) {
                            // The first bitmap is set before the view is attached, so the layer
                            // already has content when it is added.
                            NativeAlphaFrameView nativeAlphaFrameView = new NativeAlphaFrameView(context);
                            nativeAlphaFrameView.setFrame(bitmap);
                            PersonPreviewHandle attachPersonPreview = canvasManager.attachPersonPreview(nativeAlphaFrameView);
                            if (attachPersonPreview != null) {
                                CanvasManager handleManager = attachPersonPreview.getManager();
                                // The hidden element is made INVISIBLE, which keeps its layout
                                // space. This happens only while this handle is still the
                                // manager's current preview, so a superseded attach cannot hide
                                // it.
                                if (handleManager != null && handleManager.getPersonPreviewHandle() == attachPersonPreview) {
                                    View hiddenElement = handleManager.getHiddenPersonElement();
                                    if (hiddenElement != null) {
                                        hiddenElement.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                            // The handle is kept even if the hiding step was skipped. A null
                            // result from attachPersonPreview also ends in the failure report.
                            personPreviewHandle = attachPersonPreview;
                        }
                    }
                    if (personPreviewHandle == null) {
                        // On failure the controller keeps its previous handle, and no READY state
                        // is sent.
                        EditorPersonPreviewController.Companion.reportFailure(editorPersonPreviewController, "Failed to attach native alpha preview layer");
                        return Unit.INSTANCE;
                    }
                    // Storing the handle lets later calls with false reach this same layer through
                    // the controller.
                    editorPersonPreviewController.personPreviewHandle = personPreviewHandle;
                    editorPersonPreviewController.notifyState(PersonPreviewState.READY);
                } else {
                    // If no handle is stored, for example after a failed attach, the frame is
                    // dropped.
                    PersonPreviewHandle currentHandle = editorPersonPreviewController.personPreviewHandle;
                    if (currentHandle != null) {
                        currentHandle.setFrame(bitmap);
                    }
                }
                return Unit.INSTANCE;
            // Compose restart lambdas of screens and dialogs outside App's closure (or whose
            // functions no file defines under these names); the Compose compiler makes its own
            // restart lambdas and nothing builds this dispatcher with these cases.
            case 0:
            case 1:
            case 2:
            case 21:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                throw new UnsupportedOperationException("Compose restart lambda: not dispatched by the app");
        }
    }

    /**
     * Accepts any caseIndex, but only 3, 18 and 22 do anything when invoked.
     */
    public ComposeScreenDispatcher2(Object target, int changeFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.changeFlags = changeFlags;
    }
}
