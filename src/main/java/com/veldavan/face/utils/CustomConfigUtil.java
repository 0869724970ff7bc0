package com.veldavan.face.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.overlay.OcrCommonOverlay;

/**
 * The host app's UI customisation of the face SDK: the document pages' config (docConfigJson) and the NFC
 * pages' config (nfcConfigJson) as JSON, images given as Base64 or a file path, and dialog colours.
 */
public class CustomConfigUtil {
    public static JSONObject docConfigJson;
    public static JSONObject nfcConfigJson;

    /** The image of the Base64 text, else of the file path, else the drawable resource defaultRes (-1: none). */
    public static Drawable getDrawable(int defaultRes, String base64, String path) {
        Context context = ToygerConfig.getInstance().getContext();
        Bitmap bitmap = getBitmap(base64, path);
        if (bitmap != null && context != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        if (defaultRes != -1 && context != null) {
            return context.getDrawable(defaultRes);
        }
        return null;
    }

    /** The bitmap of the Base64 text, else of the file at path; null when neither decodes. */
    public static Bitmap getBitmap(String base64, String path) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(base64)) {
            try {
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                RecordService.getInstance().recordException(e);
            }
        }
        if (bitmap == null && !TextUtils.isEmpty(path)) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        return bitmap;
    }

    /** Text colours of a dialog's title, message and buttons; 0 keeps the layout's colour. */
    public static class DialogConfig {
        public int title;
        public int message;
        public int confirm;
        public int cancel;
    }

    public static void applyDialogConfig(OcrCommonOverlay dialog, DialogConfig config) {
        setColor(dialog.getTitleView(), config.title);
        setColor(dialog.getMessageView(), config.message);
        setColor(dialog.getConfirmView(), config.confirm);
        setColor(dialog.getCancelView(), config.cancel);
    }

    private static void setColor(TextView view, int color) {
        if (view != null && color != 0) {
            view.setTextColor(color);
        }
    }
}
