/*
 * Packs many small no-argument callbacks into one class: kind selects the action, and the two
 * untyped slots carry the object acted on and its argument. Branches cast those slots to concrete
 * types such as a fragment and template, a dialog binding, UI state holders, players or a list
 * with an index state, so each call site must pair a kind with matching values. Most branches
 * perform a side effect and return Unit; the last branch instead returns a string.
 */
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


public final class TemplateSwitchConfirm implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Call sites must pass the receiver-like value first.
     */
    public TemplateSwitchConfirm(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // second is read as the argument and first as the receiver in every branch, matching the
        // constructor's documented order.
        Object argument = this.second;
        Object receiver = this.first;
        switch (this.kind) {
            case 0:
                // Kind 0 switches the editor to the template's id, then pops the parent
                // fragment manager's back stack. The switch is issued before that call.
                TemplateGalleryFragment fragment = (TemplateGalleryFragment) receiver;
                Template template = (Template) argument;
                VideoEditorViewModel viewModel = fragment.editorViewModel;
                if(viewModel == null) {
                    viewModel = null;
                }

                viewModel.switchTemplate(template.getId());
                fragment.getParentFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 1: {
                // Kind 1 makes the agree button clickable, adds a press scale touch effect with
                // kind 3 and routes clicks to the dialog through the kind 1 click listener.
                DhDialogTermsAndConditionsBinding binding = (DhDialogTermsAndConditionsBinding) receiver;
                TermsAndConditionsDialog dialog = (TermsAndConditionsDialog) argument;
                binding.btnAgree.setClickable(true);
                View btnAgree = binding.btnAgree;
                btnAgree.setOnTouchListener(new PressScaleTouchListener(3));
                binding.btnAgree.setOnClickListener(new TermsDialogClickListener(dialog, 1));
                return Unit.INSTANCE;
            }
            case 3: {
                TextImagePromptPreset preset = (TextImagePromptPreset) argument;
                ((Function1) receiver).invoke(preset);
                return Unit.INSTANCE;
            }
            case 4: {
                GenerationFrontContent.Success success = (GenerationFrontContent.Success) argument;
                ((Function1) receiver).invoke(success.getTaskId());
                return Unit.INSTANCE;
            }
            case 5: {
                TextImageCustomPersonRp rp = (TextImageCustomPersonRp) receiver;
                // The activity and the same rp instance are handed to a dispatcher built with kind
                // 7, which is passed to generate.
                rp.generate(new VideoEditorFunction3Dispatcher(((FragmentActivity) argument), rp, 7));
                return Unit.INSTANCE;
            }
            case 10:
                ((VipSubscribeFragment) receiver).show(((FragmentManager) argument), "VipSubscribeFragment");
                return Unit.INSTANCE;
            case 11:
                ((VideoEditorActivity) receiver).loadFromIntent(((Intent) argument));
                return Unit.INSTANCE;
            case 12:
                ((VideoAndDraftViewModel) receiver).deleteWorks(Collections.singletonList(((VideoDraftProject) argument)));
                return Unit.INSTANCE;
            case 13:
                ((VideoPositionRp) receiver).getAudioPlayer().removeListener(((Player.Listener) argument));
                return Unit.INSTANCE;
            case 14:
                ((VideoPositionRp) receiver).getVideoPlayer().removeListener(((Player.Listener) argument));
                return Unit.INSTANCE;
            case 18:
            default: {
                // Looks up the string at the index held by the int state; getOrNull returns null
                // for an index outside the list, for example index 3 in a three-item list, and
                // that case yields an empty string.
                String item = (String) CollectionsKt.getOrNull(((List) receiver), ((MutableIntState) argument).getIntValue());
                return item == null ? "" : item;
            }
        }
    }
}
