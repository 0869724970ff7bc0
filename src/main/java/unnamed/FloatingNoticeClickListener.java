/*
 * Click handler for a FloatingNoticeView whose variant picks between closing the notice and
 * reporting its action button. Both paths record the event in the private floating_notice_prefs
 * SharedPreferences before doing anything else.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.selretix.chanjing.ui.widget.FloatingNoticeView;

import kotlin.jvm.functions.Function0;

public final class FloatingNoticeClickListener implements View.OnClickListener {
    /**
     * 0 is the close path; every other value is the action path.
     */
    public final int variant;
    public final FloatingNoticeView noticeView;

    public FloatingNoticeClickListener(FloatingNoticeView floatingNoticeView, int variant) {
        this.variant = variant;
        this.noticeView = floatingNoticeView;
    }

    @Override
    public final void onClick(View view) {
        FloatingNoticeView floatingNoticeView = this.noticeView;
        switch (this.variant) {
            case 0: {
                FloatingNoticeView.Companion companion = FloatingNoticeView.Companion;
                // Stores the current time under last_close_time. apply writes asynchronously, so
                // the view is removed without waiting on disk.
                floatingNoticeView.getContext().getSharedPreferences("floating_notice_prefs", 0).edit().putLong("last_close_time", System.currentTimeMillis()).apply();
                // A null token clears every pending callback and message on this handler, so
                // queued work no longer runs once the view is detached.
                floatingNoticeView.handler.removeCallbacksAndMessages(null);
                ViewParent parent = floatingNoticeView.getParent();
                // The notice is removed only if its parent is a ViewGroup; otherwise it stays
                // attached.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(floatingNoticeView);
                    return;
                }
                return;
            }
            default: {
                FloatingNoticeView.Companion companion = FloatingNoticeView.Companion;
                // The flag is saved even when no onActionClickListener is set; a null listener
                // simply ends the click.
                floatingNoticeView.getContext().getSharedPreferences("floating_notice_prefs", 0).edit().putBoolean("action_clicked", true).apply();
                Function0 listener = floatingNoticeView.onActionClickListener;
                if (listener != null) {
                    listener.invoke();
                    return;
                }
                return;
            }
        }
    }
}
