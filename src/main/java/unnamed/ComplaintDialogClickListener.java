/*
 * Click handler for ComplaintDialog chosen by classId: 0 closes the dialog, and any other value
 * saves the dialog's QR code image into shared storage. The save inserts a MediaStore image row,
 * writes a PNG taken from the ivQrCode view's drawing cache into the stream opened for that row,
 * then shows a toast. Any exception during the save is logged, the half-made row is deleted if it
 * exists, and a failure toast is shown instead.
 */
package unnamed;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.databinding.DialogContactUsBinding;
import com.selretix.chanjing.ui.dialog.ComplaintDialog;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class ComplaintDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final ComplaintDialog dialog;

    public ComplaintDialogClickListener(ComplaintDialog complaintDialog, int classId) {
        this.classId = classId;
        this.dialog = complaintDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 dismisses; every other classId runs the save path below.
        switch (this.classId) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                ComplaintDialog complaintDialog = this.dialog;
                // Declared outside the try so the catch block can delete the row when a later step
                // throws.
                Uri insert = null;
                try {
                    ContentValues contentValues = new ContentValues();
                    // The millisecond timestamp gives each save its own display name, so repeated
                    // taps do not reuse one name.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "telegram_qr_" + System.currentTimeMillis() + ".png");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    // RELATIVE_PATH puts the file in a PicSaver folder under the shared Pictures
                    // directory.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PicSaver");
                    insert = complaintDialog.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null Uri means MediaStore did not create the row; the method then returns
                    // with no toast at all.
                    if (insert == null) {
                        return;
                    }
                    // When openOutputStream returns null nothing is written, yet the code still
                    // reaches the success toast below.
                    OutputStream openOutputStream = complaintDialog.getContext().getContentResolver().openOutputStream(insert);
                    if (openOutputStream != null) {
                        try {
                            DialogContactUsBinding dialogContactUsBinding = complaintDialog.binding;
                            if (dialogContactUsBinding == null) {
                                dialogContactUsBinding = null;
                            }
                            // Drawing cache must be on before getDrawingCache can return the
                            // rendered bitmap; it is switched off again once the PNG is written.
                            dialogContactUsBinding.ivQrCode.setDrawingCacheEnabled(true);
                            DialogContactUsBinding dialogContactUsBinding2 = complaintDialog.binding;
                            (dialogContactUsBinding2 != null ? dialogContactUsBinding2 : null).ivQrCode.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                            // Quality 100 is passed to compress, and PNG encoding ignores that
                            // value anyway since the format is lossless.
                            DialogContactUsBinding dialogContactUsBinding3 = complaintDialog.binding;
                            (dialogContactUsBinding3 != null ? dialogContactUsBinding3 : null).ivQrCode.setDrawingCacheEnabled(false);
                        } catch (Throwable th) {
                            // If writing throws, closeFinally closes the stream and attaches any
                            // close error to the first throwable, which is then rethrown to the
                            // outer catch.
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(openOutputStream, th);
                                throw th2;
                            }
                        }
                        // Reached only when writing succeeds, so the stream is closed on both the
                        // normal and the failing path.
                        openOutputStream.close();
                    }
                    ToastUtil.INSTANCE.showToast("二维码已保存至相册");
                    return;
                } catch (Exception e) {
                    // Any Exception from insert, open, compress or close ends up here; Errors are
                    // not caught and pass on to the caller.
                    Log.e("ContactUsDialog", "保存二维码失败", e);
                    // Deleting the row keeps an empty or partial image out of the gallery when the
                    // write did not finish.
                    if (insert != null) {
                        complaintDialog.getContext().getContentResolver().delete(insert, null, null);
                    }
                    ToastUtil.INSTANCE.showToast("保存失败，请重试");
                    return;
                }
        }
    }
}
