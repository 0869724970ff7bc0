/*
 * Routes a click to one of many unrelated screens, dialogs, models and views, so that many
 * listeners can share one class. Each instance holds a kind code and one target object. onClick
 * reads the kind, casts the target to the type that kind expects, and then toggles, dismisses,
 * finishes, goes back or fires a stored callback on it. Only the constructor's caller decides
 * which kind goes with which target type, and nothing checks the pairing until a click arrives.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog;
import kotlinx.coroutines.channels.ProducerScope;
import androidx.mediarouter.app.MediaRouteChooserDialog;

import com.selretix.chanjing.databinding.ActivityBeanRechargeBinding;
import com.selretix.chanjing.entity.editor.EditorMusicModel;
import com.selretix.chanjing.ext.ui.PreviewViolationVideoActivity;
import com.selretix.chanjing.ui.activity.bean.BeanDetailActivity;
import com.selretix.chanjing.ui.activity.editor.EditorInspirationActivity;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.activity.vip.way.PayWayModel;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;
import com.selretix.chanjing.ui.adapter.editor.MusicAdapter;
import com.selretix.chanjing.ui.dialog.CaptchaDialog;
import com.selretix.chanjing.ui.dialog.ChanDianConfirmDialog;
import com.selretix.chanjing.ui.dialog.LongErrorDialog;
import com.selretix.chanjing.ui.fragment.editor.DigitalHumanFragment;
import com.selretix.chanjing.ui.fragment.editor.EditorInspirationFragment;
import com.selretix.chanjing.ui.fragment.editor.MaterialFragment;
import com.selretix.chanjing.ui.fragment.sub.model.EmptyStateModel;
import com.selretix.chanjing.ui.guide.model.NoviceGuideTaskModel;
import com.selretix.chanjing.ui.mine.script.MyScriptActivity;
import com.selretix.chanjing.ui.view.AgreementCheckBox;
import com.selretix.chanjing.ui.widget.editor.CheckableLayout;
import com.selretix.component.dh.v.beauty.BeautyActivity;
import com.selretix.component.dh.v.beauty.model.BeautyFilterModel;
import com.selretix.component.dh.v.beauty.model.BeautyParamModel;
import com.selretix.component.dh.v.dialog.DHNewRemoveBacAskDialog;
import com.selretix.widget.groupwidget.ExpandTextviewLayout;
import com.lannoza.reporter.EventLogFloatWindowController;
import com.lannoza.reporter.EventLogFloatWindowView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0 to 27 have their own cases except 19. Kind 19, or any
     * value outside that range, falls to the default, which treats the target as a
     * PreviewViolationVideoActivity.
     */
    public final int kind;

    /**
     * Cast on every click to the type its kind expects. A mismatched pair constructs without
     * complaint but throws ClassCastException inside onClick.
     */
    public final Object target;

    /**
     * Fixes kind 22, so a click calls the adapter's cancel callback. Only the adapter is kept; the
     * music item is not stored.
     */
    public ClickRouter(MusicAdapter _this, EditorMusicModel item) {
        this.kind = 22;
        this.target = _this;
    }

    /**
     * General form used by every other kind. The caller must pass a target whose type matches the
     * case for that kind.
     */
    public ClickRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AgreementCheckBox agreementCheckBox = (AgreementCheckBox) target;
                // Flip the stored flag first, then copy it to the bound checkbox view and report
                // it, so the view and the listener both see the new value. For example, false
                // becomes true and onCheckedChange receives true.
                agreementCheckBox.checked = !agreementCheckBox.checked;
                agreementCheckBox.binding.agreementCheckbox.setChecked(agreementCheckBox.checked);
                Function1 onCheckedChange = agreementCheckBox.onCheckedChange;
                // A checkbox without a listener still toggles; only the notification is skipped.
                if (onCheckedChange != null) {
                    onCheckedChange.invoke(agreementCheckBox.checked);
                }
                return;
            case 1:
                ((BeanDetailActivity) target).finish();
                return;
            case 2:
                BeautyActivity beautyActivity = (BeautyActivity) target;
                DialogFragment beautyDialog = beautyActivity.beautyDialog;
                // No dialog is built here, so if the activity has not created beautyDialog yet the
                // click does nothing.
                if (beautyDialog != null) {
                    beautyDialog.show(beautyActivity.getSupportFragmentManager(), "BeautyFragment");
                }
                return;
            case 3:
                // Kinds 3, 4, 5, 14, 26 and 27 all follow this pattern: read the model's optional
                // onClick at click time and call it only when it is set.
                Function0 filterClick = ((BeautyFilterModel) target).onClick;
                if (filterClick != null) {
                    filterClick.invoke();
                }
                return;
            case 4:
                Function0 paramClick = ((BeautyParamModel) target).onClick;
                if (paramClick != null) {
                    paramClick.invoke();
                }
                return;
            case 5:
                Function0 captchaClick = ((CaptchaDialog) target).onClick;
                if (captchaClick != null) {
                    captchaClick.invoke();
                }
                return;
            case 6:
                ((ChanDianConfirmDialog) target).dismiss();
                return;
            case 7:
                ((CheckableLayout) target).toggle();
                return;
            case 8:
                DialogFragment voiceDialog = (ChooseDigitalHuManVoiceDialog) target;
                voiceDialog.dismiss();
                return;
            case 9:
                ((ProducerScope) target).offer(view);
                return;
            case 10:
                ((DHNewRemoveBacAskDialog) target).dismiss();
                return;
            case 11:
                ((VideoEditorActivity) ((DigitalHumanFragment) target).requireActivity()).closePanel();
                return;
            case 12:
                ((EditorInspirationActivity) target).onBackPressed();
                return;
            case 13:
                ((EditorInspirationFragment) target).getParentFragmentManager().V();
                return;
            case 14:
                Function0 emptyStateClick = ((EmptyStateModel) target).onClick;
                if (emptyStateClick != null) {
                    emptyStateClick.invoke();
                }
                return;
            case 15:
                // Kinds 15, 16, 17 and the default hand both the target and the clicked view to a
                // static handleClick on the target's class.
                EventLogFloatWindowController.handleClick((EventLogFloatWindowController) target, view);
                return;
            case 16:
                EventLogFloatWindowView.handleClick((EventLogFloatWindowView) target, view);
                return;
            case 17:
                ExpandTextviewLayout.handleClick((ExpandTextviewLayout) target, view);
                return;
            case 18:
                ((LongErrorDialog) target).dismiss();
                return;
            case 20:
                ((VideoEditorActivity) ((MaterialFragment) target).requireActivity()).closePanel();
                return;
            case 21:
                ((MediaRouteChooserDialog) target).dismiss();
                return;
            case 22:
                // The callback is read at click time, so one set after the router was built still
                // receives the cancel.
                MusicAdapter.Callback callback = ((MusicAdapter) target).callback;
                if (callback != null) {
                    callback.onCancelClick();
                }
                return;
            case 23:
                ((MyScriptActivity) target).finish();
                return;
            case 24:
                ((ActivityBeanRechargeBinding) target).etRecommend.setText("");
                return;
            case 25:
                ((NewWebViewActivity) target).onBackPressed();
                return;
            case 26:
                Function0 guideTaskClick = ((NoviceGuideTaskModel) target).onClick;
                if (guideTaskClick != null) {
                    guideTaskClick.invoke();
                }
                return;
            case 27:
                Function0 payWayClick = ((PayWayModel) target).onClick;
                if (payWayClick != null) {
                    payWayClick.invoke();
                }
                return;
            default:
                PreviewViolationVideoActivity.handleClick((PreviewViolationVideoActivity) target, view);
                return;
        }
    }
}
