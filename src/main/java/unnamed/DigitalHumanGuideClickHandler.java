/*
 * Click handler for two buttons of the digital-human guide screen, told apart by caseIndex and
 * sharing the activity's view binding. Both branches act on the pager's current item. Case 0 posts
 * a start report when on item 1 and always goes on to the permission check. The default case runs
 * the permission check on item 1, and on any other item it posts a continue report and moves the
 * pager one item forward.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.selretix.component.dh.databinding.ActivityDigitalHumanGuideBinding;
import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.v.activity.DigitalHumanGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public final class DigitalHumanGuideClickHandler implements Function1 {
    public final int caseIndex;
    public final ActivityDigitalHumanGuideBinding binding;
    public final DigitalHumanGuideActivity activity;

    public DigitalHumanGuideClickHandler(ActivityDigitalHumanGuideBinding activityDigitalHumanGuideBinding, DigitalHumanGuideActivity digitalHumanGuideActivity, int i) {
        this.caseIndex = i;
        this.binding = activityDigitalHumanGuideBinding;
        this.activity = digitalHumanGuideActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                View view = (View) obj;
                DigitalHumanGuideActivity digitalHumanGuideActivity = this.activity;
                int i = DigitalHumanGuideActivity.defaultIndex;
                // Only the report depends on the page; the permission check below runs whatever
                // item is showing.
                if (this.binding.viewpager.getCurrentItem() == 1) {
                    EventBus.getDefault().post(new DhReportEvent(DhReportKt.getShoot_guide_click_start()));
                }
                digitalHumanGuideActivity.checkAndRequestPermissions();
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                DigitalHumanGuideActivity digitalHumanGuideActivity2 = this.activity;
                int i2 = DigitalHumanGuideActivity.defaultIndex;
                ActivityDigitalHumanGuideBinding activityDigitalHumanGuideBinding = this.binding;
                // On item 1 this acts like case 0 without the report. From item 0, for example, it
                // posts the continue event and moves to item 1.
                if (activityDigitalHumanGuideBinding.viewpager.getCurrentItem() == 1) {
                    digitalHumanGuideActivity2.checkAndRequestPermissions();
                } else {
                    EventBus.getDefault().post(new DhReportEvent(DhReportKt.getShoot_guide_click_continue()));
                    ViewPager2 viewPager2 = activityDigitalHumanGuideBinding.viewpager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                }
                return Unit.INSTANCE;
        }
    }
}
