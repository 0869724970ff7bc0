/*
 * Click listener that reports a banner entry click event, logs through Timber, and then opens
 * NewWebViewActivity using the held ImageView's context. The URL is the second element of the
 * stored pair. Both mode branches run these same steps.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;

import kotlin.Pair;

import timber.log.Timber;

public final class BannerClickListener implements View.OnClickListener {
    public final int mode;
    public final Pair pair;
    public final ImageView view;

    public BannerClickListener(Pair pair, ImageView imageView, int mode) {
        this.mode = mode;
        this.pair = pair;
        this.view = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ExtensionKt.reportEvent(ConstReportKt.get首页底banner新手任务活动入口点击领取());
                Timber.Forest.d("跳转到新手引导H5");
                // The pair's second value must be a String or null; any other type throws
                // ClassCastException here, outside the try.
                String url = (String) this.pair.getSecond();
                // A failure to start the activity is printed and swallowed, so the click then does
                // nothing visible beyond the report and the log line.
                try {
                    NewWebViewActivity.Companion.start(this.view.getContext(), url, "");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                ExtensionKt.reportEvent(ConstReportKt.get首页底banner新手任务活动入口点击领取());
                Timber.Forest.d("跳转到新手引导H5");
                // Same cast rule as the first branch: a non-String second value throws before the
                // try is reached.
                String url2 = (String) this.pair.getSecond();
                try {
                    NewWebViewActivity.Companion.start(this.view.getContext(), url2, "");
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    break;
                }
        }
    }
}
