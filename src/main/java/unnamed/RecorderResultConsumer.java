/*
 * Gives CameraX recording and surface code one Consumer type whose accept does one of five jobs on
 * a target stored as Object, picked by the type code. The jobs are setting a URI on a Recorder,
 * clearing a MediaStore entry's pending flag, closing a file descriptor, pushing rotation updates
 * to surface edges, and completing a future with a surface request result.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.util.OutConfig;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class RecorderResultConsumer implements Consumer {
    public final int type;
    public final Object target;

    public RecorderResultConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Recorder recorder = (Recorder) obj2;
                Uri uri = (Uri) obj;
                Set set = Recorder.o0;
                // Case 0 writes the given URI into the recorder's N field.
                recorder.N = uri;
                return;
            case 1:
                MediaStoreOutputOptions mediaStoreOutputOptions = (MediaStoreOutputOptions) obj2;
                Uri uri2 = (Uri) obj;
                // Uri.EMPTY means there is no entry, so nothing is updated. Otherwise is_pending
                // is set to 0 through the options' content resolver, which makes the media store
                // entry visible to other apps.
                if (!uri2.equals(Uri.EMPTY)) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("is_pending", (Integer) 0);
                    mediaStoreOutputOptions.getContentResolver().update(uri2, contentValues, null, null);
                    return;
                }
                return;
            case 2:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj2;
                // The URI is ignored. A failure to close is logged under the Recorder tag instead
                // of being thrown.
                Uri unused = (Uri) obj;
                try {
                    parcelFileDescriptor.close();
                    return;
                } catch (IOException e) {
                    Logger.d("Recorder", "Failed to close dup'd ParcelFileDescriptor", e);
                    return;
                }
            case 3:
                Map map = (Map) obj2;
                SurfaceRequest.TransformationInfo transformationInfo = (SurfaceRequest.TransformationInfo) obj;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // For each output, the rotation is the source's rotation minus the output's
                    // own, and the sign flips when b() is true. For example, source 90 and output
                    // 270 give -180, which flips to 180 before TransformUtils.l.
                    int rotationDegrees = transformationInfo.getRotationDegrees() - ((OutConfig) entry.getKey()).getRotationDegrees();
                    if (((OutConfig) entry.getKey()).b()) {
                        rotationDegrees = -rotationDegrees;
                    }
                    int relativeRotation = TransformUtils.l(rotationDegrees);
                    SurfaceEdge surfaceEdge = (SurfaceEdge) entry.getValue();
                    surfaceEdge.getClass();
                    // getClass throws NullPointerException early for a null edge. Each update,
                    // carrying the rotation, -1 and 1, is then handed to Threads.c.
                    Threads.c(new SurfaceEdgeUpdate(surfaceEdge, relativeRotation, -1, 1));
                }
                return;
            default:
                ((CallbackToFutureAdapter.Completer) obj2).set((SurfaceRequest.Result) obj);
                return;
        }
    }
}
