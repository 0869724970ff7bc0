/*
 * Packs a deferred callback into a Runnable made of a receiver, an argument and one int, with
 * variant choosing which call run makes. The branches deliver camera capture failures or results,
 * activity results, a canceled intent-sender result, a DRM session acquired event, a widened touch
 * area, a snap-to-position scroll or an upload progress update. The int becomes the camera
 * callbacks' first argument, the activity request code, the DRM event's last argument, the touch
 * padding, the adapter position or the progress. Each branch casts receiver and argument, so a
 * construction with the wrong types fails with ClassCastException only when the runnable executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding;
import com.selretix.component.dh.v.activity.UploadVideoActivity;

public final class DispatchRunnable4 implements Runnable {
    public final int variant;
    public final Object receiver;
    public final Object argument;
    public final int value;

    /**
     * This constructor fixes variant 5, so the listener always gets onDrmSessionAcquired with the
     * dispatcher's window index and period id.
     */
    public DispatchRunnable4(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener listener, int value) {
        this.variant = 5;
        this.receiver = eventDispatcher;
        this.argument = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        int value = this.value;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // Variants with no case of their own, such as 4 and 7, fall through to the upload progress
        // branch.
        switch (this.variant) {
            case 0:
                ((CameraCaptureCallback) receiver).onCaptureFailed(value, (CameraCaptureFailure) argument);
                return;
            case 1:
                ((CameraCaptureCallback) receiver).onCaptureCompleted(value, (CameraCaptureResult) argument);
                return;
            case 2:
                ActivityResultRegistry activityResultRegistry = (ActivityResultRegistry) receiver;
                // Variant 2 dispatches a result that is already known synchronously, with no
                // activity launched.
                activityResultRegistry.dispatchResult(value, ((ActivityResultContract.SynchronousResult) argument).getValue());
                return;
            case 3:
                ActivityResultRegistry activityResultRegistry2 = (ActivityResultRegistry) receiver;
                // Sending the IntentSender failed, so the request is answered with
                // RESULT_CANCELED. The exception travels in the intent extra.
                Intent intent = new Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST);
                intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) argument);
                activityResultRegistry2.dispatchResult(value, Activity.RESULT_CANCELED, intent);
                return;
            case 5:
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) receiver;
                ((DrmSessionEventListener) argument).onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, value);
                return;
            case 6:
                View view = (View) receiver;
                View view2 = (View) argument;
                Rect rect = new Rect();
                view.getHitRect(rect);
                // Each side moves out by value pixels. For example, a hit rect of (10, 20, 50, 60)
                // with value 8 becomes (2, 12, 58, 68), and a negative value shrinks the rect
                // instead.
                rect.left -= value;
                rect.top -= value;
                rect.right += value;
                rect.bottom += value;
                // Touches on view2 that fall inside the grown rect are forwarded to view, and this
                // replaces any delegate view2 already had.
                view2.setTouchDelegate(new TouchDelegate(rect, view));
                return;
            case 8:
                RecyclerView recyclerView = (RecyclerView) receiver;
                LinearSnapHelper linearSnapHelper = (LinearSnapHelper) argument;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Nothing happens when there is no layout manager or when the item at position
                // value is not laid out, because findViewByPosition then returns null.
                if (layoutManager != null) {
                    View child = layoutManager.findViewByPosition(value);
                    if (child != null) {
                        int[] distance = linearSnapHelper.calculateDistanceToFinalSnap(layoutManager, child);
                        // The snap helper gives the x and y distances to the snapped position, and
                        // scrollBy moves by exactly that amount.
                        recyclerView.scrollBy(distance[0], distance[1]);
                        return;
                    }
                    return;
                }
                return;
            default:
                UploadVideoActivity uploadVideoActivity = (UploadVideoActivity) receiver;
                VideoEditorFunction3Dispatcher videoEditorFunction3Dispatcher = (VideoEditorFunction3Dispatcher) argument;
                // reading this static field makes sure UploadVideoActivity is initialized
                uploadVideoActivity.getBinding().gradientProgressBar.setProgress(value);
                // The progress is also forwarded as a float, together with an empty string and
                // zero.
                videoEditorFunction3Dispatcher.invoke((float) value, "", 0L);
                return;
        }
    }

    /**
     * This is the general constructor, where the caller picks the variant; it must match the
     * receiver and argument types that run casts to.
     */
    public DispatchRunnable4(Object receiver, int value, Object argument, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.value = value;
        this.argument = argument;
    }
}
