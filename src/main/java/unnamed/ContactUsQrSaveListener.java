/*
 * Handles clicks in the contact dialog. Indexes 0 and 1 only dismiss it, while any other index
 * first saves the dialog's QR code image to the shared Pictures collection and reports the outcome
 * with a toast before dismissing. Every branch works on the single ContactUsDialog reference
 * stored at construction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.ui.dialog.ContactUsDialog;

import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class ContactUsQrSaveListener implements View.OnClickListener {
    public final int caseIndex;
    public final ContactUsDialog contactDialog;

    public ContactUsQrSaveListener(ContactUsDialog contactUsDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.contactDialog = contactUsDialog;
    }

    @Override
    public final void onClick(View view) {
        ContactUsDialog contactUsDialog = this.contactDialog;
        switch (this.caseIndex) {
            case 0: {
                contactUsDialog.dismiss();
                return;
            }
            case 1: {
                contactUsDialog.dismiss();
                return;
            }
        }
        Context context = contactUsDialog.getContext();
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            // Appending the current time in milliseconds gives each save its own file name, so
            // repeated taps do not overwrite each other.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, "telegram_qr_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // Places the file in an app-named subfolder under Pictures.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/SampleStudio");
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Without a media entry the dialog closes silently
            if (uri != null) {
                OutputStream stream = context.getContentResolver().openOutputStream(uri);
                if (stream != null) {
                    try {
                        contactUsDialog.binding.ivQrCode.setDrawingCacheEnabled(true);
                        // Renders the QR view through its drawing cache. PNG is lossless, so the
                        // quality value 100 has no effect.
                        contactUsDialog.binding.ivQrCode.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, stream);
                        contactUsDialog.binding.ivQrCode.setDrawingCacheEnabled(false);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                }
                ToastUtil.INSTANCE.showToast("二维码已保存至相册");
            }
        } catch (Exception e) {
            Log.e("ContactUsDialog", "保存二维码失败", e);
            // Deleting the inserted row keeps a failed save from leaving an empty image entry in
            // the gallery.
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            ToastUtil.INSTANCE.showToast("保存失败，请重试");
        }
        // Runs after a successful save and after a caught Exception alike.
        contactUsDialog.dismiss();
    }
}
