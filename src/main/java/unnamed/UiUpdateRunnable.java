/*
 * Applies one int value to a target object when run, with the variant deciding the target's type
 * and what is done: audio, camera, font and side-sheet callbacks, a buffer resize, a watermark,
 * export progress, scrolling-text lines and a view pager page. Each branch casts target to its own
 * type, so the variant and target given to a constructor must match or run throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil;
import com.selretix.chanjing.ui.fragment.editor.TextFragment;
import com.selretix.component.dh.databinding.ActivityExportBinding;
import com.selretix.component.dh.v.export.ExportEffectVideoActivity;
import com.selretix.widget.view.news.ScrollingTextView;
import com.google.android.material.sidesheet.SideSheetBehavior;

// Shared Runnable carrying one int value; the body is selected by variant.
public final class UiUpdateRunnable implements Runnable {
    public final int value;
    public final Object target;
    public final int variant;

    /**
     * Takes the value before the View target; the other constructor takes the target first, and
     * both fill the same three fields.
     */
    public UiUpdateRunnable(int i, View view, int i2) {
        this.variant = i2;
        this.value = i;
        this.target = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) obj, i2);
                return;
            case 1:
                BufferedAudioStream bufferedAudioStream = (BufferedAudioStream) obj;
                // Nothing changes unless the request differs from l: e.g. with h = 4 and l = 800,
                // a request of 1001 sets l to 1000 and logs it, while a request of 800 does
                // nothing.
                int i3 = bufferedAudioStream.l;
                if (i3 != i2) {
                    int i4 = bufferedAudioStream.h;
                    // Round the requested size down to a multiple of the frame size.
                    bufferedAudioStream.l = (i2 / i4) * i4;
                    Logger.a("BufferedAudioStream", MiscUtils.newBuilder(i3, "Update buffer size from ", " to ").append(bufferedAudioStream.l).toString());
                    return;
                }
                return;
            case 2:
                ((CameraCaptureCallback) obj).a((int) i2);
                return;
            case 3:
                CardView container = (CardView) obj;
                ComplianceLabelUtil complianceLabelUtil = ComplianceLabelUtil.INSTANCE;
                complianceLabelUtil.getClass();
                // The value is raised by one before it is passed, e.g. 0 becomes 1.
                ComplianceLabelUtil.addWatermarkView(container, i2 + 1);
                return;
            case 4:
                ExportEffectVideoActivity exportEffectVideoActivity = (ExportEffectVideoActivity) obj;
                ((ActivityExportBinding) exportEffectVideoActivity.getViewBinding()).progressBar.setProgress(i2);
                ((ActivityExportBinding) exportEffectVideoActivity.getViewBinding()).tvProgressPercent.setText(i2 + "%");
                // The status text has three bands: below 10, 10 through 89, and 90 or more, e.g.
                // 9, 10 and 90 each land in a different band.
                if (i2 < 10) {
                    ((ActivityExportBinding) exportEffectVideoActivity.getViewBinding()).tvProgressStatus.setText("正在初始化...");
                    return;
                } else if (i2 < 90) {
                    ((ActivityExportBinding) exportEffectVideoActivity.getViewBinding()).tvProgressStatus.setText("正在进行离屏渲染...");
                    return;
                } else {
                    ((ActivityExportBinding) exportEffectVideoActivity.getViewBinding()).tvProgressStatus.setText("正在完成处理...");
                    return;
                }
            case 5:
                ((ResourcesCompat.FontCallback) obj).onFontRetrievalFailed(i2);
                return;
            case 6:
                // Variants 6 and 7 use two different ScrollingTextView classes from separate
                // packages.
                ScrollingTextView.applyCurrentLine(i2, (ScrollingTextView) obj);
                return;
            case 7:
                com.selretix.widget.view.ScrollingTextView.postSetCurrentLine(i2, (com.selretix.widget.view.ScrollingTextView) obj);
                return;
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                View view = (View) sideSheetBehavior.v0.get();
                // If v0 yields no view, nothing is done.
                if (view != null) {
                    sideSheetBehavior.z(view, i2, false);
                    return;
                }
                return;
            default:
                ((TextFragment) obj).binding.viewPager.d(i2, true);
                return;
        }
    }

    public UiUpdateRunnable(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.value = i;
    }
}
