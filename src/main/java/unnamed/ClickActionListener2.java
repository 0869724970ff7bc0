package unnamed;

import android.view.View;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.databinding.ActivityVipRedemptionCodeBinding;
import com.selretix.chanjing.databinding.DialogResourceRenameBinding;
import com.selretix.chanjing.databinding.FragmentVipSubscribeBinding;
import com.selretix.chanjing.ui.activity.SmartScriptActivity;
import com.selretix.chanjing.ui.activity.WebViewActivity;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.dialog.RenameDialog;
import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment;
import com.selretix.chanjing.ui.mine.script.ViewMoreCreateTopicModel;
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog;
import com.selretix.chanjing.ui.script.ScriptResultActivity;
import com.selretix.chanjing.ui.view.item.SampleEmptyModel;
import com.selretix.lib_utils.ext.DebounceAction;
import com.selretix.lib_utils.ext.ViewExtKtKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Shared click listener. kind chooses the action and fixes the runtime type of target, so a
 * mismatch throws ClassCastException on click. Kind 13 expects a (View) -> Unit block and kind 14 a
 * Function1 taking the clicked view.
 */
public final class ClickActionListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                RenameDialog renameDialog = (RenameDialog) target;
                renameDialog.dismiss();
                return;
            case 1:
                DialogResourceRenameBinding dialogResourceRenameBinding = (DialogResourceRenameBinding) target;
                int i3 = ResourceRenameDialog.DEFAULT_STATE;
                // Clears the name field; the dialog stays open.
                dialogResourceRenameBinding.etName.setText("");
                return;
            case 2:
                ResourceRenameDialog resourceRenameDialog = (ResourceRenameDialog) target;
                int i4 = ResourceRenameDialog.DEFAULT_STATE;
                resourceRenameDialog.dismiss();
                return;
            case 3:
                SampleEmptyModel sampleEmptyModel = (SampleEmptyModel) target;
                Function0 buttonClickCallback = sampleEmptyModel.getButtonClickCallback();
                // With no callback set, the click does nothing.
                if (buttonClickCallback != null) {
                    buttonClickCallback.invoke();
                    return;
                }
                return;
            case 4:
                ScriptResultActivity scriptResultActivity = (ScriptResultActivity) target;
                LogPrinter.INSTANCE.logMessage("ScriptResultActivity.ivBack.onClick - Finishing activity");
                scriptResultActivity.finish();
                return;
            case 5:
                SmartScriptActivity smartScriptActivity = (SmartScriptActivity) target;
                smartScriptActivity.onBackPressed();
                return;
            case 6:
            case 7:
                // The subtitle panel's and the identity dialog's close buttons of the earlier layout
                // (VideoEditorViewModel.canClosePanel/closePanel, SwitchIdentityDialog.I); nothing
                // builds this listener with kind 6 or 7.
                throw new UnsupportedOperationException("kind 6/7: not dispatched by the app");
            case 8:
                ((VideoEditorActivity) ((TemplateGalleryFragment) target).requireActivity()).hidePanel();
                return;
            case 9:
                // No file defines TranscribeActivity; nothing builds this listener with kind 9.
                throw new UnsupportedOperationException("kind 9: not dispatched by the app");
            case 10:
                // UploadFileRequestDialog sets its own button listeners; nothing builds this listener
                // with kind 10.
                throw new UnsupportedOperationException("kind 10: not dispatched by the app");
            case 11:
                // UploadVideoActivity has no handleClick; nothing builds this listener with kind 11.
                throw new UnsupportedOperationException("kind 11: not dispatched by the app");
            case 12:
                // UserInfoCollectComposeFragment draws its own close action; nothing builds this
                // listener with kind 12.
                throw new UnsupportedOperationException("kind 12: not dispatched by the app");
            case 13:
                // Debounce: the block runs 200 ms after the last click on this view.
                Function1 block = (Function1) target;
                // View tag id holding the view's pending DebounceAction
                Object tag = view.getTag(R.id.debounce_action);
                // A tag of any other type is treated as absent and gets overwritten.
                if (!(tag instanceof DebounceAction)) {
                    tag = null;
                }
                DebounceAction debounceAction = (DebounceAction) tag;
                if (debounceAction == null) {
                    debounceAction = new DebounceAction(view, block);
                    view.setTag(R.id.debounce_action, debounceAction);
                } else {
                    // The pending action is reused with the latest block swapped in, so only the
                    // newest block runs.
                    debounceAction.setBlock(block);
                }
                // Removing the pending run before re-posting restarts the window, e.g. clicks at 0
                // and 150 ms run once, at 350 ms.
                view.removeCallbacks(debounceAction);
                view.postDelayed(debounceAction, 200L);
                return;
            case 14:
                // Ignore clicks within 500 ms of the previous one for the same view id.
                Function1 throttledBlock = (Function1) target;
                long currentTimeMillis = System.currentTimeMillis();
                Map clickTimes = ViewExtKtKt.getCache();
                // Timestamps are keyed by view id in a map shared by all views, so views with the
                // same id, including those without one, throttle each other.
                Long lastClickTime = (Long) clickTimes.get(view.getId());
                // The first click for an id compares against 0, so it always passes.
                long lastClickMillis = lastClickTime != null ? lastClickTime.longValue() : 0L;
                // A time is stored only when a click passes, so the window counts from the last
                // accepted click, e.g. clicks at 0, 400 and 600 ms run at 0 and 600.
                if (currentTimeMillis - lastClickMillis >= 500) {
                    clickTimes.put(view.getId(), currentTimeMillis);
                    throttledBlock.invoke(view);
                    return;
                }
                return;
            case 15:
                ViewMoreCreateTopicModel viewMoreCreateTopicModel = (ViewMoreCreateTopicModel) target;
                Function0 clickCallback = viewMoreCreateTopicModel.getClickCallback();
                // With no callback set, the click does nothing.
                if (clickCallback != null) {
                    clickCallback.invoke();
                    return;
                }
                return;
            case 16:
                ActivityVipRedemptionCodeBinding activityVipRedemptionCodeBinding = (ActivityVipRedemptionCodeBinding) target;
                // Clears the redemption code input; kind 17 does the same for the recommend field.
                activityVipRedemptionCodeBinding.etRedemption.setText("");
                return;
            case 17:
                FragmentVipSubscribeBinding fragmentVipSubscribeBinding = (FragmentVipSubscribeBinding) target;
                fragmentVipSubscribeBinding.etRecommend.setText("");
                return;
            default:
                // Any kind above 17 finishes the WebViewActivity.
                WebViewActivity webViewActivity = (WebViewActivity) target;
                webViewActivity.finish();
                return;
        }
    }
}
