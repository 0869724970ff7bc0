package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateKt;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.platform.ViewCompositionStrategy$DisposeOnDetachedFromWindow$installFor$listener$1;
import androidx.compose.ui.platform.ViewCompositionStrategy$DisposeOnViewTreeLifecycleDestroyed$installFor$listener$1;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.window.layout.WindowInfoTrackerImpl;

import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.entity.template.Template;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp$audioStateFlow$1$lis$1;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp$volumeLocal$1$listener$1;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImagePromptPreset;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.GenerationFrontContent;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;
import com.selretix.component.dh.databinding.DhDialogTermsAndConditionsBinding;
import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog;
import com.selretix.lib_utils.ext.ViewExtKt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

/**
 * One Function0 shared by many call sites. The kind value picks the action, and first and second
 * hold that action's two captured values, whose types depend on kind. A kind paired with the wrong
 * values fails with ClassCastException only when invoked, not when constructed.
 */
public final class TemplateSwitchConfirm implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The parameter named second is stored in first, and any is stored in second. Call sites must
     * pass the receiver-like value first.
     */
    public TemplateSwitchConfirm(Object second, Object any, int kind) {
        this.kind = kind;
        this.first = second;
        this.second = any;
    }

    @Override
    public final Object invoke() {
        Object any = this.second;
        Object second = this.first;
        switch (this.kind) {
            case 0:
                // Kind 0 switches the editor to the template's id, then calls V on the parent
                // fragment manager. The switch is issued before that call.
                TemplateGalleryFragment fragment = (TemplateGalleryFragment) second;
                Template template = (Template) any;
                VideoEditorViewModel viewModel = fragment.editorViewModel;
                if(viewModel == null) {
                    viewModel = null;
                }

                viewModel.switchTemplate(template.getId());
                fragment.getParentFragmentManager().V();
                return Unit.INSTANCE;
            case 1: {
                DhDialogTermsAndConditionsBinding binding = (DhDialogTermsAndConditionsBinding) second;
                TermsAndConditionsDialog dialog = (TermsAndConditionsDialog) any;
                // The agree button is made clickable, then given its press touch listener and its
                // click listener. The click listener is built with the dialog and kind 1.
                binding.btnAgree.setClickable(true);
                View btnAgree = binding.btnAgree;
                LinkedHashMap cache = ViewExtKt.cache;
                btnAgree.setOnTouchListener(new PressScaleTouchListener(3));
                binding.btnAgree.setOnClickListener(new TermsDialogClickListener(dialog, 1));
                return Unit.INSTANCE;
            }
            case 2:
                return TextFieldSelectionManager_androidKt.k(((TextFieldSelectionManager) second), ((MutableState) any));
            case 3: {
                TextImagePromptPreset preset = (TextImagePromptPreset) any;
                RoundedCornerShape shape = TextImageCustomPersonScreenKt.cardShape;
                ((Function1) second).invoke(preset);
                return Unit.INSTANCE;
            }
            case 4: {
                GenerationFrontContent.Success success = (GenerationFrontContent.Success) any;
                RoundedCornerShape shape = TextImageCustomPersonScreenKt.cardShape;
                ((Function1) second).invoke(success.getTaskId());
                return Unit.INSTANCE;
            }
            case 5: {
                RoundedCornerShape shape = TextImageCustomPersonScreenKt.cardShape;
                TextImageCustomPersonRp rp = (TextImageCustomPersonRp) second;
                // generate receives a dispatcher built with kind 7 that captures both the activity
                // and this rp.
                rp.generate(new VideoEditorFunction3Dispatcher(((FragmentActivity) any), rp, 7));
                return Unit.INSTANCE;
            }
            case 6:
                return ToggleableAppBarItem.d(((ToggleableAppBarItem) second), ((AppBarMenuState) any));
            case 7:
                return ToggleableButtonGroupItem.b(((ToggleableButtonGroupItem) second), ((ButtonGroupMenuState) any));
            case 8:
                return TransformedTextFieldState.b(((TransformedTextFieldState) second), ((OutputTransformation) any));
            case 9:
                return TransformedTextFieldState.a(((TransformedTextFieldState) second), ((CodepointTransformation) any));
            case 10:
                ((VipSubscribeFragment) second).G(((FragmentManager) any), "VipSubscribeFragment");
                return Unit.INSTANCE;
            case 11:
                ((VideoEditorActivity) second).handleIntent(((Intent) any));
                return Unit.INSTANCE;
            case 12:
                ((VideoAndDraftViewModel) second).deleteWorks(Collections.singletonList(((VideoDraftProject) any)));
                return Unit.INSTANCE;
            case 13:
                ((VideoPositionRp) second).getAudioPlayer().removeListener(((VideoPositionRp$audioStateFlow$1$lis$1) any));
                return Unit.INSTANCE;
            case 14:
                ((VideoPositionRp) second).getVideoPlayer().removeListener(((VideoPositionRp$volumeLocal$1$listener$1) any));
                return Unit.INSTANCE;
            case 15: {
                return ViewCompositionStrategy.DisposeOnDetachedFromWindow.a(((AbstractComposeView) second), ((ViewCompositionStrategy$DisposeOnDetachedFromWindow$installFor$listener$1) any));
            }
            case 16: {
                return ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.a(((AbstractComposeView) second), ((ViewCompositionStrategy$DisposeOnViewTreeLifecycleDestroyed$installFor$listener$1) any));
            }
            case 17: {
                return ViewCompositionStrategy_androidKt.a(((Lifecycle) second), ((LifecycleDispatchObserver) any));
            }
            case 18: {
                // The index is the state's current int value. A null result becomes "", so this
                // branch always returns a non-null String.
                String item = (String) CollectionsKt.J(((MutableIntState) any).getIntValue(), ((List) second));
                return item == null ? "" : item;
            }
            case 19: {
                return WideNavigationRailKt.u(((Channel) second), ((WideNavigationRailState) any));
            }
            case 20: {
                return WideNavigationRailKt.k(((CoroutineScope) second), ((WideNavigationRailState) any));
            }
            case 21: {
                return WideNavigationRailKt.h(((CoroutineScope) second), ((Animatable) any));
            }
            case 22: {
                return WideNavigationRailStateKt.a(((WideNavigationRailValue) second), ((FiniteAnimationSpec) any));
            }
            case 23: {
                ((WindowInfoTrackerImpl) second).c.a(((ProducerWindowInfoConsumer) any));
                return Unit.INSTANCE;
            }
            default: {
                ((WindowInfoTrackerImpl) second).c.a(((ProducerWindowInfoConsumer) any));
                return Unit.INSTANCE;
            }
        }
    }
}
