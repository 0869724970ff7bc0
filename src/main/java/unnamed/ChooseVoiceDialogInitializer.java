/*
 * Supplies two dialog actions behind one Function0, chosen by the variant passed at construction.
 * Variant 0 builds a tab navigator bound to the dialog's activity and returns it. Any other
 * variant starts a 300 ms animation whose end goes to the dialog's collapseSearchView listener,
 * moves the pager back to its first page and makes the first voice fragment reload from page one
 * with a cleared keyword.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selretix.component.dh.databinding.DhDialogChooseDigitalHumanVoiceBinding;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog;
import com.selretix.component.dh.v.dialog.ChooseDigitalHuManVoiceDialog$collapseSearchView$2;
import com.selretix.component.dh.v.fragment.DhDialogChooseVoiceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class ChooseVoiceDialogInitializer implements Function0 {
   public final int variant;
   public final ChooseDigitalHuManVoiceDialog dialog;

   public ChooseVoiceDialogInitializer(ChooseDigitalHuManVoiceDialog dialog, int variant) {
      this.variant = variant;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            ChooseDigitalHuManVoiceDialog voiceDialog = this.dialog;
            // requireActivity throws when the dialog is not attached, so this variant must run
            // while it is attached.
            CommonNavigator navigator = new CommonNavigator(voiceDialog.requireActivity());
            navigator.setScrollPivotX(0.5F);
            return navigator;
         }
         default: {
            ChooseDigitalHuManVoiceDialog voiceDialog = this.dialog;
            // The animator runs from 0 to 1 with accelerating speed; each frame's value goes to a
            // VoicePanelUpdateListener built with this dialog.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(new VoicePanelUpdateListener(voiceDialog, 1));
            animator.setDuration(300L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addListener(new ChooseDigitalHuManVoiceDialog$collapseSearchView$2(voiceDialog));
            animator.start();
            DhDialogChooseDigitalHumanVoiceBinding binding = (DhDialogChooseDigitalHumanVoiceBinding) voiceDialog.getBinding();
            if (binding != null) {
               ViewPager2 viewpager = binding.viewpager;
               if (viewpager != null) {
                  viewpager.setCurrentItem(0);
               }
            }

            // When the binding, pager or adapter is missing this is null, the tag below becomes
            // "fnull", no pager fragment matches it and the reload is skipped; with a first item
            // id of 0 the tag is "f0".
            RecyclerView.Adapter adapter = binding != null && binding.viewpager != null ? binding.viewpager.getAdapter() : null;
            // ViewPager2 tags its fragments as "f" + item id
            String tag = "f" + String.valueOf(adapter != null ? Long.valueOf(adapter.getItemId(0)) : null);
            Fragment fragment = voiceDialog.getChildFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment instanceof DhDialogChooseVoiceFragment) {
               DhDialogChooseVoiceFragment voiceFragment = (DhDialogChooseVoiceFragment) fragment;
               // These four fields are set before loadData so that call sees the refresh flag, the
               // searched flag off, a cleared keyword and page 1.
               voiceFragment.refreshing = true;
               voiceFragment.searched = false;
               voiceFragment.keyword = "";
               voiceFragment.page = 1;
               voiceFragment.loadData();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
