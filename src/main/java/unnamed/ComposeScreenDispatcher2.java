package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI;
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation;
import com.selretix.chanjing.nav.AigcClt;
import com.selretix.chanjing.nav.AigcDialog1;
import com.selretix.chanjing.nav.AigcDialog2;
import com.selretix.chanjing.nav.AigcDialog3;
import com.selretix.chanjing.nav.AigcDialog4;
import com.selretix.chanjing.nav.AigcDisclaimerCheck;
import com.selretix.chanjing.nav.AigcMedia;
import com.selretix.chanjing.nav.AigcModelCheck;
import com.selretix.chanjing.nav.AigcTplMedia;
import com.selretix.chanjing.nav.AigcTplVideo;
import com.selretix.chanjing.nav.ComfyuiApp;
import com.selretix.chanjing.nav.ComfyuiChineseNewYear;
import com.selretix.chanjing.nav.ComfyuiClt;
import com.selretix.chanjing.nav.ComfyuiCnyRule;
import com.selretix.chanjing.nav.RecordInfo;
import com.selretix.chanjing.nav.wxBindOrUnbindAction;
import com.selretix.chanjing.ui.navigation.aigc.components.AigcDisclaimerDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNoticeKt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog1Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog2Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog3Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplVideoScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ChineseNewYearScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.CnyRuleScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationVideoPreviewKt;
import com.selretix.chanjing.ui.navigation.mine.AboutUsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.BindWxScreenKt;
import com.selretix.chanjing.ui.widget.editor.CanvasManager;
import com.selretix.chanjing.ui.widget.editor.PersonPreviewHandle;
import com.selretix.chanjing.ui.widget.editor.alpha.NativeAlphaFrameView;
import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController;
import com.selretix.chanjing.ui.widget.editor.preview.PersonPreviewState;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/**
 * Two-argument dispatcher. Most cases are Compose restart lambdas: obj is the Composer, obj2 an
 * Integer, and changeFlags the $changed bits captured from the original call.
 */
public final class ComposeScreenDispatcher2 implements Function2 {
    public final int caseIndex;
    public final int changeFlags;
    public final Object target;

    /**
     * This constructor always selects case 22. Here changeFlags carries the preview generation the
     * frame callback belongs to, not Compose flags.
     */
    public ComposeScreenDispatcher2(int i, EditorPersonPreviewController editorPersonPreviewController) {
        this.caseIndex = 22;
        this.changeFlags = i;
        this.target = editorPersonPreviewController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is OR'd in before updateChangedFlags, the pattern Compose restart lambdas
                // use so the restarted call runs even when its inputs look unchanged.
                AboutUsScreenKt.RecordInfoScreen((RecordInfo) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 1, 21 and 28 pass changeFlags through untouched and return the callee's
                // result instead of Unit.
                return AboutUsScreenKt.aboutUsCardUpdate((List) this.target, composer2, this.changeFlags);
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AigcDisclaimerDialogKt.AigcDisclaimerDialog((AigcDisclaimerCheck) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AigcListScreenKt.AigcListScreen((AigcClt) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AigcMediaScreenKt.AigcMediaScreen((AigcMedia) this.target, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reading this static forces AigcModelDialogKt to initialise before the call.
                // Cases 15 and 27 do the same with their classes.
                TextStyle textStyle = AigcModelDialogKt.titleStyle;
                AigcModelDialogKt.AigcModelDialog((AigcModelCheck) this.target, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                AigcTplMediaScreenKt.AigcTplMediaScreen((AigcTplMedia) this.target, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                AigcTplVideoScreenKt.AigcTplVideoScreen((AigcTplVideo) this.target, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppListScreenKt.AppListScreen((ComfyuiClt) this.target, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreenKt.AppScreen((ComfyuiApp) this.target, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                BindWxScreenKt.BindWxScreen((wxBindOrUnbindAction) this.target, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChineseNewYearScreenKt.ChineseNewYearScreen((ComfyuiChineseNewYear) this.target, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                CnyRuleScreenKt.CnyRuleScreen((ComfyuiCnyRule) this.target, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComplianceLabelComposeUI complianceLabelComposeUI = (ComplianceLabelComposeUI) this.target;
                ComplianceLabelComposeUI complianceLabelComposeUI2 = ComplianceLabelComposeUI.instance;
                complianceLabelComposeUI.PubScriptAiTipsUI(composer14, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                CreationPriceNoticeKt.AigcDialogPriceEffects((AigcDialogRp) this.target, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                return DigitalHumanDialogKt.showDigitalHumanCardImage((DigitalHumanCardPresentation) this.target, composer16, this.changeFlags);
            case 22:
                Bitmap bitmap = (Bitmap) obj;
                // obj is a frame Bitmap. The flag selects between creating the preview layer and
                // updating the existing one.
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                EditorPersonPreviewController editorPersonPreviewController = (EditorPersonPreviewController) this.target;
                // Frames from an outdated preview generation are ignored
                if (this.changeFlags != editorPersonPreviewController.generation) {
                    return Unit.INSTANCE;
                }
                // Creation path: a new NativeAlphaFrameView is built with this frame and attached
                // to the canvas.
                if (booleanValue) {
                    CanvasManager canvasManager = editorPersonPreviewController.canvasManager;
                    View view = canvasManager.elementLayer;
                    PersonPreviewHandle personPreviewHandle = null;
                    // Without an element layer or its context, the handle stays null and the
                    // failure branch below runs.
                    if (view != null) {
                        Context context = view.getContext();
                        if (context != null) {
                            NativeAlphaFrameView nativeAlphaFrameView = new NativeAlphaFrameView(context);
                            nativeAlphaFrameView.setFrame(bitmap);
                            PersonPreviewHandle attachPersonPreview = canvasManager.attachPersonPreview(nativeAlphaFrameView);
                            if (attachPersonPreview != null) {
                                CanvasManager canvasManager2 = attachPersonPreview.manager;
                                // The hidden element is made INVISIBLE (4), which keeps its layout
                                // space. This happens only while this handle is still the
                                // manager's current preview, so a superseded attach cannot hide
                                // it.
                                if (canvasManager2 != null && canvasManager2.personPreviewHandle == attachPersonPreview) {
                                    View view2 = canvasManager2.hiddenPersonElement;
                                    if (view2 != null) {
                                        view2.setVisibility(4);
                                    }
                                }
                            }
                            personPreviewHandle = attachPersonPreview;
                        }
                    }
                    // Failure returns before the controller's handle or state changes. READY is
                    // never sent.
                    if (personPreviewHandle == null) {
                        EditorPersonPreviewController.reportFailure(editorPersonPreviewController, "Failed to attach native alpha preview layer");
                        return Unit.INSTANCE;
                    }
                    // The handle is stored before READY is announced, so it is already set when
                    // state observers run.
                    editorPersonPreviewController.personPreviewHandle = personPreviewHandle;
                    editorPersonPreviewController.notifyState(PersonPreviewState.READY);
                } else {
                    PersonPreviewHandle personPreviewHandle2 = editorPersonPreviewController.personPreviewHandle;
                    // Frames that arrive before a handle exists are dropped.
                    if (personPreviewHandle2 != null) {
                        personPreviewHandle2.setFrame(bitmap);
                    }
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                FaceAuthorizationVideoPreviewKt.FaceAuthorizationVideoPreview((File) this.target, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                GenerateDialog1Kt.GenerateDialog1((AigcDialog1) this.target, composer18, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                GenerateDialog2Kt.GenerateDialog2((AigcDialog2) this.target, composer19, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 26:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                GenerateDialog3Kt.GenerateDialog3((AigcDialog3) this.target, composer20, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                GenerateDialog4Kt.GenerateDialog4((AigcDialog4) this.target, composer21, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return Unit.INSTANCE;
            case 28:
            default:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                return GenerateDialog4Kt.ReferenceAggregateErrorGroupEntry((Map) this.target, composer22, this.changeFlags);
        }
    }

    /**
     * Arguments arrive as (target, flags, caseIndex). The other constructor takes (flags,
     * controller).
     */
    public ComposeScreenDispatcher2(Object obj, int i, int i2) {
        this.caseIndex = i2;
        this.target = obj;
        this.changeFlags = i;
    }
}
