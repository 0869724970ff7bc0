/*
 * Packs the arguments of one of eleven Compose UI calls into four generic slots plus two flag
 * integers, then replays that call when invoked with a Composer. The constructors only store
 * values; invoke uses the selector to pick a target and casts each slot back to the type that
 * target expects. The constructors place arguments into slots in different orders, so a slot's
 * meaning depends on the selector. A mismatch fails with ClassCastException at invoke time, not at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionState;
import androidx.compose.material3.ScrollFieldColors;
import androidx.compose.material3.ScrollFieldKt;
import androidx.compose.material3.ScrollFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson;
import com.selretix.chanjing.ui.compose.dialog.UnbindAccountDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.components.PromptMentionTextFieldKt;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContentKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskItemCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog;
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchFunction23 implements Function2 {
   /**
    * Picks the branch in invoke: 0 to 9 select named cases, and any other value falls through to
    * the video more-action button call.
    */
   public final int classId;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Every target receives this as its changed mask. Cases 3, 8 and 9 first set its lowest bit and
    * run it through updateChangedFlags; the rest pass it unchanged.
    */
   public final int changedFlags;
   /**
    * Passed through unchanged to every target.
    */
   public final int defaultFlags;

   /**
    * Fixes the selector to 8, the unbind-account dialog. The Function0 given first is stored in
    * fourth, and invoke hands it to the dialog as its first argument.
    */
   public DispatchFunction23(Function0 fourth, Function0 first, Function0 second, Modifier third, int changedFlags, int defaultFlags) {
      this.classId = 8;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Generic form with a String in first and the Function0 in fourth, while second and third keep
    * their caller's types. A String first only fits branches that cast it that way, such as 0, 6
    * and 9.
    */
   public DispatchFunction23(Object second, String first, Function0 fourth, Object third, int changedFlags, int defaultFlags, int classId) {
      this.classId = classId;
      this.second = second;
      this.first = first;
      this.fourth = fourth;
      this.third = third;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes the selector to 3, the error-content branch. The modifier goes into third and the
    * action into fourth, matching the slots branch 3 reads.
    */
   public DispatchFunction23(String message, Throwable error, Function0 fourth, Modifier modifier, int changedFlags, int defaultFlags) {
      this.classId = 3;
      this.first = message;
      this.second = error;
      this.fourth = fourth;
      this.third = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes the selector to 7. The list sits in first, the callback in second, the modifier in
    * third and the action in fourth, in the slots branch 7 casts them from.
    */
   public DispatchFunction23(List list, Function0 fourth, Function1 second, Modifier modifier, int changedFlags, int defaultFlags) {
      this.classId = 7;
      this.first = list;
      this.fourth = fourth;
      this.second = second;
      this.third = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Stores each argument in the slot of the same name. It fits branches that read the slots in
    * order, such as 0, 1, 2, 4, 5 and the default.
    */
   public DispatchFunction23(Object first, Object second, Object third, Object fourth, int changedFlags, int defaultFlags, int classId) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int id = this.classId;
      int changed = this.changedFlags;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (id) {
         case 0: {
            String text = (String)first;
            ReferenceResource resource = (ReferenceResource)second;
            AigcCreationDigitalPerson person = (AigcCreationDigitalPerson)third;
            Function0 action = (Function0)fourth;
            Composer composer = (Composer)p1;
            return PromptMentionTextFieldKt.MentionPopupRowUpdate(text, resource, person, action, composer, changed, this.defaultFlags);
         }
         case 1: {
            ScrollFieldState state = (ScrollFieldState)first;
            Modifier modifier = (Modifier)second;
            ScrollFieldColors colors = (ScrollFieldColors)third;
            Function4 content = (Function4)fourth;
            Composer composer = (Composer)p1;
            int changedValue = (Integer)p2;
            // This library helper takes the two masks before the composer and the p2 value last,
            // an order unlike the app targets.
            return ScrollFieldKt.e(state, modifier, colors, content, changed, this.defaultFlags, composer, changedValue);
         }
         case 2: {
            Modifier modifier = (Modifier)first;
            SelectionState state = (SelectionState)second;
            Function1 onSelectionChange = (Function1)third;
            Function2 content = (Function2)fourth;
            Composer composer = (Composer)p1;
            int changedValue = (Integer)p2;
            return SelectionContainerKt.j(modifier, state, onSelectionChange, content, changed, this.defaultFlags, composer, changedValue);
         }
         case 3: {
            String message = (String)first;
            Throwable error = (Throwable)second;
            Function0 action = (Function0)fourth;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)p1;
            // Example: a changed value of 0b0110 becomes 0b0111 before updateChangedFlags, so the
            // lowest bit is always set on this path.
            StateContentKt.DefaultErrorContent(message, error, action, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return Unit.INSTANCE;
         }
         case 4: {
            Modifier modifier = (Modifier)first;
            ComfyTask task = (ComfyTask)second;
            TaskItf taskItf = (TaskItf)third;
            MutableStateFlow flow = (MutableStateFlow)fourth;
            Composer composer = (Composer)p1;
            return TaskItemCardKt.updateTaskActionButtons(modifier, task, taskItf, flow, composer, changed, this.defaultFlags);
         }
         case 5: {
            Modifier modifier = (Modifier)first;
            TaskItf taskItf = (TaskItf)second;
            ComfyTask task = (ComfyTask)third;
            Function1 callback = (Function1)fourth;
            Composer composer = (Composer)p1;
            return TaskItemCardKt.updateTaskContentArea(modifier, taskItf, task, callback, composer, changed, this.defaultFlags);
         }
         case 6: {
            PricingState pricingState = (PricingState)second;
            String text = (String)first;
            Function0 action = (Function0)fourth;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)p1;
            return TextImageCustomPersonScreenKt.pricingSection(pricingState, text, action, modifier, composer, changed, this.defaultFlags);
         }
         case 7: {
            List list = (List)first;
            Function0 action = (Function0)fourth;
            Function1 callback = (Function1)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)p1;
            return TextImageCustomPersonScreenKt.promptPresetToolbar(list, action, callback, modifier, composer, changed, this.defaultFlags);
         }
         case 8: {
            // The dialog's arguments are read in the order fourth, first, second. This mirrors how
            // the selector-8 constructor stored its first argument in fourth.
            Function0 fourthAction = (Function0)fourth;
            Function0 firstAction = (Function0)first;
            Function0 secondAction = (Function0)second;
            Modifier modifier = (Modifier)third;
            Composer composer = (Composer)p1;
            UnbindAccountDialogKt.UnbindAccountDialog(fourthAction, firstAction, secondAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return Unit.INSTANCE;
         }
         case 9: {
            UserInviteVideoDialog dialog = (UserInviteVideoDialog)second;
            String url = (String)first;
            Function0 fourthAction = (Function0)fourth;
            Function0 thirdAction = (Function0)third;
            Composer composer = (Composer)p1;
            UserInviteVideoDialog.Companion companion = UserInviteVideoDialog.companion;
            // The url from first is passed before the actions from fourth and third, in that
            // order, and the call goes through the dialog instance held in second.
            dialog.VideoPlayerDialog(url, fourthAction, thirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return Unit.INSTANCE;
         }
         default: {
            // Any selector outside 0 to 9 lands here and casts first to FragmentActivity, so a
            // wrong selector surfaces as ClassCastException.
            FragmentActivity activity = (FragmentActivity)first;
            VideoDraftProject project = (VideoDraftProject)second;
            VideoAndDraftViewModel viewModel = (VideoAndDraftViewModel)third;
            Modifier modifier = (Modifier)fourth;
            Composer composer = (Composer)p1;
            return VideoPageScreenKt.updateMineVideoMoreActionButton(activity, project, viewModel, modifier, composer, changed, this.defaultFlags);
         }
      }
   }
}
