package unnamed;

import android.util.Log;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.ui.PlayerView;

import com.selretix.chanjing.app.basic.App;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.fragment.editor.StyleUpdateListener;
import com.selretix.chanjing.ui.fragment.editor.TextStyleFragment;
import com.selretix.chanjing.ui.vm.editor.BaseStyleViewModel;
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel;
import com.selretix.chanjing.ui.vm.editor.TextViewModel;
import com.selretix.component.dh.utils.ReusableFboWrapper;
import com.selretix.component.dh.utils.WorkingOffscreenRenderer;
import com.selretix.widget.databinding.WidgetTipsToastBinding;
import com.selretix.widget.textview.VerticalMarqueeTextView;
import com.selretix.widget.toast.TipsToast;
import com.selretix.widget.trim2.VideoTimelineView;

import java.util.Date;

import kotlin.Lazy;

/**
 * Runnable whose task is picked by caseIndex. target must have the type that branch casts to, or
 * the cast throws ClassCastException.
 */
public final class UiTaskRunnable implements Runnable {
    public final int caseIndex;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 1: {
                TextStyleFragment fragment = (TextStyleFragment) obj;
                TextStyleFragment.Companion companion = TextStyleFragment.COMPANION;
                LogPrinter.INSTANCE.log("TextStyleFragment.registerStyleUpdateListeners");
                // Each child fragment implementing StyleUpdateListener is added to the style view
                // model's listeners. Only TextViewModel and SubtitleEditorViewModel are handled;
                // with any other model, nothing is registered.
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof StyleUpdateListener) {
                        Object viewModel = fragment.styleViewModel;
                        if (viewModel instanceof TextViewModel) {
                            LogPrinter.INSTANCE.log("  Registering " + child.getClass().getSimpleName() + " to TextViewModel");
                            BaseStyleViewModel model = (TextViewModel) fragment.styleViewModel;
                            StyleUpdateListener listener = (StyleUpdateListener) child;
                            LogPrinter.INSTANCE.log("BaseStyleViewModel.addStyleUpdateListener - listener: "
                                    .concat(listener.getClass().getSimpleName()));
                            model.styleUpdateListeners.add(listener);
                            continue;
                        }
                        if (viewModel instanceof SubtitleEditorViewModel) {
                            LogPrinter.INSTANCE.log("  Registering " + child.getClass().getSimpleName()
                                    + " to SubtitleEditorViewModel");
                            BaseStyleViewModel model = (SubtitleEditorViewModel) fragment.styleViewModel;
                            StyleUpdateListener listener = (StyleUpdateListener) child;
                            LogPrinter.INSTANCE.log("BaseStyleViewModel.addStyleUpdateListener - listener: "
                                    .concat(listener.getClass().getSimpleName()));
                            model.styleUpdateListeners.add(listener);
                        }
                    }
                }
                return;
            }
            case 2: {
                String message = (String) obj;
                try {
                    App app = TipsToast.app;
                    // Each call creates a new Toast and stores it in TipsToast.toast, replacing
                    // the previous one. All calls share one view, through the lazy binding.
                    Toast toast = TipsToast.toast = new Toast(app);
                    Lazy binding = TipsToast.binding;
                    toast.setView(((WidgetTipsToastBinding) binding.getValue()).getRoot());
                    ((WidgetTipsToastBinding) binding.getValue()).tipToastTxt.setText(message);
                    ((WidgetTipsToastBinding) binding.getValue()).tipToastTxt
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    Toast current = TipsToast.toast;
                    if (current != null) {
                        // 17 is Gravity.CENTER and duration 0 is Toast.LENGTH_SHORT.
                        current.setGravity(17, 0, 0);
                    }
                    Toast current1 = TipsToast.toast;
                    if (current1 != null) {
                        current1.setDuration(0);
                    }
                    Toast current2 = TipsToast.toast;
                    if (current2 != null) {
                        current2.show();
                    }
                } catch (Exception e) {
                    // A failure while building or showing the toast is only printed and never
                    // reaches the code that posted this task.
                    e.printStackTrace();
                }
                return;
            }
            case 3:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 4:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 5:
                VerticalMarqueeTextView.scrollNext((VerticalMarqueeTextView) obj);
                return;
            case 6:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 7: {
                VideoHelper helper = (VideoHelper) obj;
                Player player = helper.player;
                PlayerView playerView = helper.playerView;
                VideoSize videoSize = player.getVideoSize();
                if (videoSize != null) {
                    int width = videoSize.width;
                    int height = videoSize.height;
                    // A video reporting a width or height of 0 leaves the resize mode unchanged.
                    // For example, a 1920x1080 video (ratio 1.78) in a 1080x1920 view (0.56) is
                    // not narrower, so it zooms. A 720x1280 video (0.5625) in that view has an
                    // equal ratio and also zooms.
                    if (width > 0 && height > 0) {
                        // Zoom unless the video is narrower than the view, in which case fit
                        playerView.setResizeMode(!((float) width / height < (float) playerView.getWidth() / playerView.getHeight()) ? 4 : 0);
                    }
                }
                return;
            }
            case 8:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return;
            case 9:
                VideoTimelineView.refresh((VideoTimelineView) obj);
                return;
            case 10:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 11: {
                WorkingOffscreenRenderer renderer = (WorkingOffscreenRenderer) obj;
                // failed and the render state are reset first so the same renderer can export
                // again.
                renderer.failed = false;
                String input = renderer.inputPath;
                renderer.renderState = renderer.initialState;
                // The buffer wrapper uses videoWidth and videoHeight as they are before
                // readVideoInfo runs below.
                renderer.fboWrapper = new ReusableFboWrapper(renderer.videoWidth, renderer.videoHeight);
                renderer.exportStartTime = System.currentTimeMillis();
                Log.d("WorkingOffscreenRenderer", "\ud83d\ude80 Export started at: " + new Date(renderer.exportStartTime));
                try {
                    Log.d("WorkingOffscreenRenderer", "\ud83d\ude80 \u5f00\u59cb\u79bb\u5c4f\u6e32\u67d3");
                    Log.d("WorkingOffscreenRenderer", "\u8f93\u5165: " + input);
                    Log.d("WorkingOffscreenRenderer", "\u8f93\u51fa: " + renderer.outputPath);
                    // Order matters: EGL, effect manager, extractor, video info, encoder, then
                    // frames. Each step relies on the ones before it. failed is set to true only
                    // on effect-manager failure and in the catch; the other early returns leave it
                    // false.
                    if (!renderer.setupEgl()) {
                        return;
                    }
                    if (!WorkingOffscreenRenderer.initEffectManager(renderer)) {
                        renderer.failed = true;
                        return;
                    }
                    Log.e("WorkingOffscreenRenderer", "\u7279\u6548\u7ba1\u7406\u5668\u5df2\u7ecf\u521d\u59cb\u5316");
                    if (!renderer.setupExtractor()) {
                        return;
                    }
                    renderer.readVideoInfo();
                    // A zero dimension after readVideoInfo stops the export before the encoder is
                    // set up.
                    if (renderer.videoWidth == 0 || renderer.videoHeight == 0) {
                        return;
                    }
                    // The frame count is estimated only when readVideoInfo left it at 0.
                    if (renderer.totalFrames == 0) {
                        Log.d("WorkingOffscreenRenderer", "\ud83e\udd14 \u5e27\u6570\u4f30\u8ba1: "
                                + (renderer.totalFrames = renderer.estimateFrameCount(0, input)));
                    }
                    if (!renderer.setupEncoder()) {
                        return;
                    }
                    Log.d("WorkingOffscreenRenderer", "\ud83d\udcfa \u89c6\u9891\u4fe1\u606f: " + renderer.videoWidth
                            + "x" + renderer.videoHeight + ", fps=" + renderer.fps);
                    renderer.renderFrames();
                    renderer.finishExport();
                    Log.d("WorkingOffscreenRenderer", "\u2705 \u79bb\u5c4f\u6e32\u67d3\u5b8c\u6210");
                } catch (Exception e) {
                    Log.e("WorkingOffscreenRenderer", "\u274c \u79bb\u5c4f\u6e32\u67d3\u5931\u8d25", e);
                    e.getMessage();
                    renderer.failed = true;
                } finally {
                    Log.d("WorkingOffscreenRenderer", "\ud83c\udfc1 Export finished, elapsed = "
                            + (System.currentTimeMillis() - renderer.exportStartTime) + " ms");
                    renderer.release();
                }
                return;
            }
            default:
                // Every index above 11 takes this branch.
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
        }
    }

    public UiTaskRunnable(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }
}
