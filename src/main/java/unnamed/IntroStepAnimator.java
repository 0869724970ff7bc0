/*
 * Chains fade-ins of four views in an intro layout. Starting from any mode other than 0 to 2, the
 * step-one divider fades in over 200 ms, then step two over 300 ms, the step-two divider over 200
 * ms, and step three over 300 ms. Each end action builds the next animator, and mode 2 ends the
 * chain.
 */
package unnamed;

import com.selretix.component.dh.databinding.ActivityDigitalHumanIntroduceBinding;

public final class IntroStepAnimator implements Runnable {
    public final int mode;
    public final ActivityDigitalHumanIntroduceBinding binding;

    public IntroStepAnimator(ActivityDigitalHumanIntroduceBinding activityDigitalHumanIntroduceBinding, int mode) {
        this.mode = mode;
        this.binding = activityDigitalHumanIntroduceBinding;
    }

    @Override
    public final void run() {
        ActivityDigitalHumanIntroduceBinding binding = this.binding;
        switch (this.mode) {
            case 0:
                // Only the target alpha of 1.0 is set, so the fade is visible only if the view
                // starts below full alpha.
                binding.llStepTwo.animate().alpha(1.0f).setDuration(300L).withEndAction(new IntroStepAnimator(binding, 1)).start();
                return;
            case 1:
                binding.vStepTwoDiver.animate().alpha(1.0f).setDuration(200L).withEndAction(new IntroStepAnimator(binding, 2)).start();
                return;
            case 2:
                binding.llStepThree.animate().alpha(1.0f).setDuration(300L).start();
                return;
            default:
                binding.vStepOneDiver.animate().alpha(1.0f).setDuration(200L).withEndAction(new IntroStepAnimator(binding, 0)).start();
                return;
        }
    }
}
