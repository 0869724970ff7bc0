/*
 * Handles clicks in the contact-us dialog: caseIndex 0 closes the dialog, and any other value
 * saves the dialog's QR code image as a PNG into the shared Pictures collection. A save first
 * inserts a MediaStore row, then streams the image view's drawing cache into it, and shows a toast
 * on success. On any exception it logs the error, deletes the inserted row if one was created, and
 * shows a failure toast.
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
import com.selretix.chanjing.databinding.DialogContactUsV2Binding;
import com.selretix.chanjing.ui.dialog.ContactUsDialogV2;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class ContactUsQrClickListener implements View.OnClickListener {
    public final ContactUsDialogV2 dialog;
    public final int caseIndex;

    public ContactUsQrClickListener(ContactUsDialogV2 contactUsDialogV2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = contactUsDialogV2;
    }

    @Override
    public final void onClick(View view) {
        ContactUsDialogV2 dialog = this.dialog;
        switch (this.caseIndex) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                // insert is declared outside the try so that the catch block can delete a
                // half-written entry. It stays null if the failure happens before the row exists.
                Uri insert = null;
                try {
                    ContentValues contentValues = new ContentValues();
                    // The timestamp suffix gives each save a distinct display name; for example,
                    // when currentTimeMillis returns 12345, the name ends in _12345.png.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "telegram_qr_" + System.currentTimeMillis() + ".png");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    // RELATIVE_PATH places the file in a subfolder of the Pictures directory;
                    // MediaStore honors this column from Android 10 (API 29) onward.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ExampleApp");
                    insert = dialog.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null row means the resolver did not create the entry, so the method
                    // returns with no toast and nothing to clean up.
                    if (insert == null) {
                        return;
                    }
                    OutputStream openOutputStream = dialog.getContext().getContentResolver().openOutputStream(insert);
                    if (openOutputStream != null) {
                        try {
                            DialogContactUsV2Binding binding = dialog.binding;
                            if (binding == null) {
                                binding = null;
                            }
                            // The drawing cache is enabled only long enough to capture the view's
                            // rendered bitmap and is disabled again after compressing, so the view
                            // does not keep a cached bitmap.
                            binding.ivQrCode.setDrawingCacheEnabled(true);
                            DialogContactUsV2Binding binding2 = dialog.binding;
                            if (binding2 == null) {
                                binding2 = null;
                            }
                            // PNG is lossless, so the quality argument 100 does not affect the
                            // output.
                            binding2.ivQrCode.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                            DialogContactUsV2Binding binding3 = dialog.binding;
                            if (binding3 == null) {
                                binding3 = null;
                            }
                            binding3.ivQrCode.setDrawingCacheEnabled(false);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(openOutputStream, th);
                                throw th2;
                            }
                        }
                        // Closing on the normal path finishes writing the PNG bytes to the
                        // MediaStore entry before the toast reports success.
                        openOutputStream.close();
                    }
                    ToastUtil.INSTANCE.showToast("二维码已保存至相册");
                    return;
                } catch (Exception e) {
                    Log.e("ContactUsDialog", "保存二维码失败", e);
                    // Deleting the inserted row removes the empty or partial image, so a failed
                    // save leaves no broken entry in the gallery.
                    if (insert != null) {
                        dialog.getContext().getContentResolver().delete(insert, null, null);
                    }
                    ToastUtil.INSTANCE.showToast("保存失败，请重试");
                    return;
                }
            }
        }
    }
}
