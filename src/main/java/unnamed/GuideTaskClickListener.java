/*
 * Routes clicks on a novice guide task fragment to one of two actions, picked by an int: running
 * the fragment's task-click handler, or reporting an event and opening a web page.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;
import com.selretix.chanjing.ui.guide.NoviceGuideTaskFragment;

public final class GuideTaskClickListener implements View.OnClickListener {
    // 0 handles the task click, anything else opens the "more tasks" web page
    public final int variant;
    public final NoviceGuideTaskFragment fragment;

    /**
     * The fragment comes first and the variant second; any variant other than 0 takes the web page
     * branch.
     */
    public GuideTaskClickListener(NoviceGuideTaskFragment noviceGuideTaskFragment, int i) {
        this.variant = i;
        this.fragment = noviceGuideTaskFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        NoviceGuideTaskFragment noviceGuideTaskFragment = this.fragment;
        switch (i) {
            case 0:
                NoviceGuideTaskFragment.Companion companion = NoviceGuideTaskFragment.Companion;
                noviceGuideTaskFragment.handleTaskClick();
                return;
            default:
                NoviceGuideTaskFragment.Companion companion2 = NoviceGuideTaskFragment.Companion;
                // Any Exception from reporting, from requireContext (which throws when the
                // fragment is not attached) or from the launch is printed and swallowed. Reporting
                // runs first, so a failure there also skips opening the page.
                try {
                    ExtensionKt.reportEvent(ConstReportKt.get功能路径入口新手任务活动弹窗点击更多任务());
                    NewWebViewActivity.Companion companion3 = NewWebViewActivity.Companion;
                    Context requireContext = noviceGuideTaskFragment.requireContext();
                    // The title is read from the fragment's pendingTitle field at click time, not
                    // at construction.
                    NewWebViewActivity.Companion.launch(companion3, requireContext, noviceGuideTaskFragment.pendingTitle, 12);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
