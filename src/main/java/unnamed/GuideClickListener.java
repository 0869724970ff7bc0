/*
 * Routes a view click to one of four actions fixed by kind, each using the stored owner and
 * position. The default kind reports a guidance event and hands the route of the button at
 * position to a UserGuideDialog. Kinds 2 and 0 move a ViewPager2 to page position. Kind 1 passes
 * position to an adapter's start-button callback.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.selretix.chanjing.base.ui.BaseAppThemeActivity;
import com.selretix.chanjing.databinding.ActivityTeamAssetBinding;
import com.selretix.chanjing.entity.home.Btn;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;
import com.selretix.chanjing.ui.activity.TeamAssetActivity;
import com.selretix.chanjing.ui.adapter.EditorHotspotAdapter;
import com.selretix.chanjing.ui.dialog.UserGuideDialog;
import com.selretix.component.dh.databinding.DhDialogChooseDigitalHumanVoiceBinding;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog;

import kotlin.jvm.functions.Function1;

public final class GuideClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object owner;

    /**
     * Fixes kind 3, which invoke handles in its default branch.
     */
    public GuideClickListener(int position, UserGuideDialog userGuideDialog) {
        super();
        this.kind = 3;
        this.position = position;
        this.owner = userGuideDialog;
    }

    /**
     * Takes kind as given. Any value other than 0, 1 or 2 reaches the default branch and requires
     * owner to be a UserGuideDialog.
     */
    public GuideClickListener(Object object, int position, int kind) {
        super();
        this.kind = kind;
        this.owner = object;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                UserGuideDialog userGuideDialog = (UserGuideDialog) this.owner;
                UserGuideDialog.Companion companion = UserGuideDialog.Companion;
                // Position 0 reports a dismiss click and any other position reports a go click.
                // Both then run handleGuideAction with the route at that index, so position must
                // be a valid index into getBtn().
                if (this.position == 0) {
                    ExtensionKt.reportEvent(SimpleReport.INSTANCE.functionGuidancePageDismissClick(userGuideDialog.getGuide().getTitle()));
                } else {
                    ExtensionKt.reportEvent(SimpleReport.INSTANCE.functionGuidancePageGoClick(userGuideDialog.getGuide().getTitle()));
                }
                userGuideDialog.handleGuideAction(userGuideDialog.getGuide().getBtn().get(this.position).getRoute());
                return;
            }
            case 2: {
                // The cast to ActivityTeamAssetBinding fails if the activity's binding has another
                // type.
                BaseAppThemeActivity baseAppThemeActivity = (TeamAssetActivity) this.owner;
                ((ActivityTeamAssetBinding) baseAppThemeActivity.getViewBinding()).viewPager.setCurrentItem(this.position);
                return;
            }
            case 0: {
                DhDialogChooseDigitalHumanVoiceBinding viewpager2 = ((ChooseDigitalHuManVoiceDialog) this.owner).getBinding();
                // A null binding or pager makes the click a no-op, because break leaves the switch
                // and the method ends.
                if (viewpager2 == null) break;
                ViewPager2 viewPager2 = viewpager2.viewpager;
                if (viewPager2 == null) break;
                viewPager2.setCurrentItem(this.position);
                return;
            }
            case 1: {
                Function1 onStartButtonClickListener = ((EditorHotspotAdapter) this.owner).getOnStartButtonClickListener();
                // With no listener set, the click is ignored. Otherwise the listener receives the
                // boxed position.
                if (onStartButtonClickListener != null) {
                    onStartButtonClickListener.invoke(this.position);
                }
                return;
            }
        }
    }
}
