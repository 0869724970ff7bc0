/*
 * Click handler for VideoAuthorizationUploaderDialog chosen by classId: 0 forwards the click to
 * onActionClick, and any other value captures the dialog window as a PNG in the shared Pictures
 * folder. The capture draws the window's decor view onto a bitmap, inserts a MediaStore row marked
 * pending, writes the image, clears the pending flag and then shows a toast. Checked exceptions
 * from the stream calls are rethrown unchanged through rethrow.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.selretix.component.dh.v.dialog.VideoAuthorizationUploaderDialog;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class ScreenshotClickListener implements View.OnClickListener {
    public final int classId;
    public final VideoAuthorizationUploaderDialog dialog;

    public ScreenshotClickListener(VideoAuthorizationUploaderDialog videoAuthorizationUploaderDialog, int i) {
        this.classId = i;
        this.dialog = videoAuthorizationUploaderDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.classId) {
                case 0:
                    this.dialog.onActionClick();
                    return;
                default:
                    VideoAuthorizationUploaderDialog videoAuthorizationUploaderDialog = this.dialog;
                    // requireActivity throws if the fragment is not attached, so this path needs a
                    // live host activity.
                    Context context = videoAuthorizationUploaderDialog.requireActivity();
                    // getDialog is used without a null check, so the dialog must be showing when
                    // the click arrives.
                    Dialog shownDialog = videoAuthorizationUploaderDialog.getDialog();
                    Window window = shownDialog.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            // Render the dialog window into a bitmap and store it in the public pictures folder
                            Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
                            decorView.draw(new Canvas(bitmap));
                            String fileName = StringHelper.concatLong(System.currentTimeMillis(), "dialog_screenshot_", ".png");
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_display_name", fileName);
                            contentValues.put("mime_type", "image/png");
                            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                            // is_pending set to 1 keeps the row hidden from other apps until the
                            // PNG is fully written.
                            contentValues.put("is_pending", Integer.valueOf(1));
                            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            // A null Uri skips the write and the pending reset, but the toast
                            // below still shows.
                            if (uri != null) {
                                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                                if (outputStream != null) {
                                    // A throw while compressing is passed to closeFinally, which
                                    // closes the stream before the throwable travels on.
                                    try {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } finally {
                                            CloseableKt.closeFinally(outputStream, th);
                                        }
                                    }
                                    outputStream.close();
                                }
                                // Clearing first means the update sends only is_pending, not the
                                // name, type and path again.
                                contentValues.clear();
                                contentValues.put("is_pending", Integer.valueOf(0));
                                context.getContentResolver().update(uri, contentValues, null, null);
                            }
                            // The 0 passed to makeText is Toast.LENGTH_SHORT.
                            Toast.makeText(videoAuthorizationUploaderDialog.requireActivity(), "已保存截图，可发送给录制本人来授权", 0).show();
                            return;
                        }
                    }
                    // Reached when the window or its decor view is null.
                    ErrorHelper.error("Dialog has no window");
                    return;
            }
        } catch (Throwable th) {
            // Every throwable, checked or not, leaves onClick unchanged, since
            // OnClickListener.onClick declares no checked exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows checked I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
