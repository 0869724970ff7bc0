/*
 * Runs one of three actions on a RecordTimerView when posted as a Runnable. classId 0 fades the
 * record dot back to full opacity, but only when isBlinking is set. classId 1 refreshes the time
 * with updateTime, and any other value calls fadeDot. Branch 0 chains a classId 2 instance as the
 * end action of its 500 ms animation, so fadeDot runs after each fade-in completes.
 */
package unnamed;

import com.selretix.chanjing.ui.clone.widget.RecordTimerView;

public final class RecordTimerRunnable implements Runnable {
    // Selects which action run() performs.
    public final int classId;
    public final RecordTimerView timerView;

    public RecordTimerRunnable(RecordTimerView recordTimerView, int classId) {
        this.classId = classId;
        this.timerView = recordTimerView;
    }

    @Override
    public final void run() {
        final RecordTimerView recordTimerView = this.timerView;
        switch (this.classId) {
            case 0:
                // When isBlinking is false, no animation starts and no end action is queued, so
                // the fade chain stops at this point.
                if (recordTimerView.isBlinking) {
                    recordTimerView.recordDot.animate().alpha(1.0f).setDuration(500L).withEndAction(new RecordTimerRunnable(recordTimerView, 2)).start();
                    break;
                }
                break;
            case 1:
                int defaultValue = RecordTimerView.DEFAULT_VALUE;
                recordTimerView.updateTime();
                break;
            // Covers classId 2, which is the value branch 0 uses for its end action, and any other
            // unmatched value.
            default:
                RecordTimerView.fadeDot(recordTimerView);
                break;
        }
    }
}
