/*
 * Finishes an offscreen video export on ExportEffectVideoActivity. It clears the rendering flag,
 * hides the progress layout, re-enables btnRender and btnAop, and restores the controls' opacity.
 * It then reports success, with the output file's size and path, through two toasts and a debug
 * log, or reports failure through one toast and an error log. The first constructor captures the
 * activity, outcome and path. The second stores a Fetch listener and download under variant 1, for
 * which run has no branch and throws.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selretix.component.dh.databinding.ActivityExportBinding;
import com.selretix.component.dh.v.export.ExportEffectVideoActivity;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;

import java.io.File;

public final class ExportCompletionRunnable implements Runnable {
    public final Object instance;
    public final Object payload;
    public final boolean success;
    /**
     * 0 is the export-finished case handled by run. 1 is set by the Fetch constructor.
     */
    public final int switching_field;

    public ExportCompletionRunnable(ExportEffectVideoActivity exportEffectVideoActivity, boolean success, String path) {
        this.switching_field = 0;
        this.instance = exportEffectVideoActivity;
        this.success = success;
        this.payload = path;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                ExportEffectVideoActivity exportEffectVideoActivity = (ExportEffectVideoActivity) this.instance;
                String path = (String) this.payload;
                // The UI is reset before the outcome is checked, so the controls come back on both
                // success and failure.
                exportEffectVideoActivity.setRendering(false);
                exportEffectVideoActivity.getViewBinding().layoutProgress.setVisibility(View.GONE);
                exportEffectVideoActivity.getViewBinding().btnRender.setEnabled(true);
                exportEffectVideoActivity.getViewBinding().btnAop.setEnabled(true);
                exportEffectVideoActivity.getViewBinding().layoutControls.setAlpha(1.0f);
                if (this.success) {
                    // File.length() returns 0 for a missing file, so a success with an absent path
                    // reports 0B.
                    long length = new File(path).length();
                    // Uses 1024-based units with integer division: 3,500,000 bytes gives 3MB,
                    // 2,048 gives 2KB, and 900 gives 900B.
                    String sizeText = length >= 1048576 ? (length / 1048576) + "MB" : length >= 1024 ? (length / 1024) + "KB" : length + "B";
                    Toast.makeText(exportEffectVideoActivity, LogStringUtils.concatFourStrings("离屏渲染完成!\n文件大小: ", sizeText, "\n路径: ", path), Toast.LENGTH_LONG).show();
                    Log.d("OffscreenRender", "导出完成: 文件大小=" + sizeText + ", 路径=" + path);
                    Toast.makeText(exportEffectVideoActivity, "视频已保存到: " + path, Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(exportEffectVideoActivity, "离屏渲染失败", Toast.LENGTH_SHORT).show();
                Log.e("OffscreenRender", "导出失败");
                return;
            default:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
        }
    }

    /**
     * Variant 1 constructor. run reaches its default branch for this value and throws
     * UnsupportedOperationException.
     */
    public ExportCompletionRunnable(FetchListener fetchListener, Download download, boolean success) {
        this.switching_field = 1;
        this.instance = fetchListener;
        this.payload = download;
        this.success = success;
    }
}
