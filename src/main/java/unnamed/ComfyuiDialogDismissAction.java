/*
 * Bundles a view model and a dialog state into a no-argument callback whose invoke runs one of
 * four dismiss or confirm actions, chosen by kind. Each action ends by writing a new value into
 * dialogState. Kinds 1 and 2 first confirm a tip on the view model and run the selection callback
 * stored in the dialog data.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipAudioDialogData;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialogData;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComfyuiDialogDismissAction implements Function0 {
   /**
    * Also fixes what dialogState must hold. For 0 and other values it is simply given false. For 1
    * it must hold TipImageDialogData, and for 2 TipAudioDialogData, or the cast in invoke fails.
    */
   public final int kind;
   public final ComfyuiRp viewModel;
   public final MutableState dialogState;

   public Object invoke() {
      int kind = this.kind;
      MutableState dialogState = this.dialogState;
      ComfyuiRp viewModel = this.viewModel;
      Unit result;
      switch(kind) {
   case 0:
      dialogState.setValue(false);
      viewModel.getCursorNode().setValue((Object)null);
      result = Unit.INSTANCE;
      break;
   case 1: {
      viewModel.confirmImageTip();
      Function0 handleFileSelection = ((TipImageDialogData)dialogState.getValue()).getHandleFileSelection();
      if (handleFileSelection != null) {
         handleFileSelection.invoke();
      }

      // keep the callback but hide the dialog
      Function0 selection = ((TipImageDialogData)dialogState.getValue()).handleFileSelection;
      dialogState.setValue(new TipImageDialogData(false, selection));
      result = Unit.INSTANCE;
      break;
   }
   case 2: {
      viewModel.confirmAudioTip();
      Function0 handleFileSelection = ((TipAudioDialogData)dialogState.getValue()).getHandleFileSelection();
      if (handleFileSelection != null) {
         handleFileSelection.invoke();
      }

      Function0 selection = ((TipAudioDialogData)dialogState.getValue()).handleFileSelection;
      dialogState.setValue(new TipAudioDialogData(false, selection));
      result = Unit.INSTANCE;
      break;
   }
   default:
      dialogState.setValue(false);
      viewModel.getAudioSearchKey().setValue("");
      result = Unit.INSTANCE;
      }

      return result;
   }

   public ComfyuiDialogDismissAction(ComfyuiRp viewModel, MutableState dialogState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.dialogState = dialogState;
   }
}
