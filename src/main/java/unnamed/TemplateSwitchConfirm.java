package unnamed;

import androidx.media3.common.Player;

import android.content.Intent;
import android.view.View;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableIntState;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.entity.template.Template;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImagePromptPreset;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.GenerationFrontContent;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;
import com.selretix.component.dh.databinding.DhDialogTermsAndConditionsBinding;
import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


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
                // Kind 0 switches the editor to the template's id, then pops the parent
                // fragment manager's back stack. The switch is issued before that call.
                TemplateGalleryFragment fragment = (TemplateGalleryFragment) second;
                Template template = (Template) any;
                VideoEditorViewModel viewModel = fragment.editorViewModel;
                if(viewModel == null) {
                    viewModel = null;
                }

                viewModel.switchTemplate(template.getId());
                fragment.getParentFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 1: {
                DhDialogTermsAndConditionsBinding binding = (DhDialogTermsAndConditionsBinding) second;
                TermsAndConditionsDialog dialog = (TermsAndConditionsDialog) any;
                // The agree button is made clickable, then given its press touch listener and its
                // click listener. The click listener is built with the dialog and kind 1.
                binding.btnAgree.setClickable(true);
                View btnAgree = binding.btnAgree;
                btnAgree.setOnTouchListener(new PressScaleTouchListener(3));
                binding.btnAgree.setOnClickListener(new TermsDialogClickListener(dialog, 1));
                return Unit.INSTANCE;
            }
            case 3: {
                TextImagePromptPreset preset = (TextImagePromptPreset) any;
                ((Function1) second).invoke(preset);
                return Unit.INSTANCE;
            }
            case 4: {
                GenerationFrontContent.Success success = (GenerationFrontContent.Success) any;
                ((Function1) second).invoke(success.getTaskId());
                return Unit.INSTANCE;
            }
            case 5: {
                TextImageCustomPersonRp rp = (TextImageCustomPersonRp) second;
                // generate receives a dispatcher built with kind 7 that captures both the activity
                // and this rp.
                rp.generate(new VideoEditorFunction3Dispatcher(((FragmentActivity) any), rp, 7));
                return Unit.INSTANCE;
            }
            case 10:
                ((VipSubscribeFragment) second).show(((FragmentManager) any), "VipSubscribeFragment");
                return Unit.INSTANCE;
            case 11:
                ((VideoEditorActivity) second).loadFromIntent(((Intent) any));
                return Unit.INSTANCE;
            case 12:
                ((VideoAndDraftViewModel) second).deleteWorks(Collections.singletonList(((VideoDraftProject) any)));
                return Unit.INSTANCE;
            case 13:
                ((VideoPositionRp) second).getAudioPlayer().removeListener(((Player.Listener) any));
                return Unit.INSTANCE;
            case 14:
                ((VideoPositionRp) second).getVideoPlayer().removeListener(((Player.Listener) any));
                return Unit.INSTANCE;
            case 18:
            default: {
                // The index is the state's current int value. A null result becomes "", so this
                // branch always returns a non-null String.
                String item = (String) CollectionsKt.getOrNull(((List) second), ((MutableIntState) any).getIntValue());
                return item == null ? "" : item;
            }
        }
    }
}
