/*
 * Supplies the images for the NFC screens and lets a JSON config replace the built-in artwork.
 * getNFCConfig converts CustomConfigUtil.nfcConfigJson into an NFCConfig on first use and caches
 * it in static fields. Each image getter then reads a Base64 value and a path from that config and
 * hands them, with a built-in resource id, to CustomConfigUtil.getDrawable, which returns the
 * Drawable. All getters are static, so callers need neither getInstance nor any set-up call first.
 */
package com.veldavan.face.nfc.ui;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.selretix.chanjing.R;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.utils.CustomConfigUtil;
import com.veldavan.face.utils.ResourceUtil;

/**
 * NFC SDK中自定义UI配置类
 * dtf.nfc api中用到的素材，开发者都可以通过下述的方式进行替换
 */
public class NFCCustomConfigUtil {
    /**
     * Created lazily by getInstance; none of the static image getters use it.
     */
    public static NFCCustomConfigUtil instance;
    /**
     * Set once the conversion has been attempted, whether it succeeded or threw, so a failing
     * config is not converted again on later calls.
     */
    public static boolean configLoaded;
    /**
     * Cached config; replaced by an empty NFCConfig when the conversion throws or yields null, so
     * getNFCConfig does not hand back null.
     */
    public static NFCConfig nfcConfig;

    /**
     * Double-checked creation: the inner null check stops a thread that waited on the lock from
     * building a second instance.
     */
    public static NFCCustomConfigUtil getInstance() {
        if (instance == null) {
            synchronized (NFCCustomConfigUtil.class) {
                if (instance == null) {
                    instance = new NFCCustomConfigUtil();
                }
            }
        }
        return instance;
    }

    public static NFCConfig getNFCConfig() {
        if (!configLoaded) {
            synchronized (NFCCustomConfigUtil.class) {
                try {
                    // Any Throwable from the conversion is recorded through RecordService and
                    // swallowed, which leaves nfcConfig null for the fallback below.
                    nfcConfig = JSON.toJavaObject(CustomConfigUtil.nfcConfigJson, NFCConfig.class);
                } catch (Throwable e) {
                    RecordService.getInstance().recordException(e);
                }
                configLoaded = true;
            }
        }

        // Covers both a conversion that threw and one that returned null, so chained calls such as
        // getAnimPassportBase64() in the getters cannot hit a null config.
        if (nfcConfig == null) {
            nfcConfig = new NFCConfig();
        }
        return nfcConfig;
    }

    public static Drawable getAnimPassportPortBitmap() {
        // Each getter calls getNFCConfig twice; after the first load, both calls return the same
        // cached object.
        return CustomConfigUtil.getDrawable(R.mipmap.dtf_passport, getNFCConfig().getAnimPassportBase64(), getNFCConfig().getAnimPassportPath());
    }

    public static Drawable getAnimIDCardBitmap() {
        // Looks up the fallback image by name through ResourceUtil rather than a compile-time
        // R.mipmap constant, as the finger, dialog and reading-background getters also do.
        return CustomConfigUtil.getDrawable(ResourceUtil.getResId("dtf_idcard"), getNFCConfig().getAnimIDCardBase64(), getNFCConfig().getAnimIDCardPath());

    }

    public static Drawable getAnimFingerBitmap() {
        return CustomConfigUtil.getDrawable(ResourceUtil.getResId("dtf_finger"), getNFCConfig().getAnimFingerBase64(), getNFCConfig().getAnimFingerPath());
    }

    public static Drawable getChooseIconBitmap() {
        return CustomConfigUtil.getDrawable(R.mipmap.dtf_nfc_choose, getNFCConfig().getChooseIconBase64(), getNFCConfig().getChooseIconPath());
    }

    public static Drawable getConfigExitBitmap() {
        return CustomConfigUtil.getDrawable(R.mipmap.dtf_nfc_exit, getNFCConfig().getConfigExitIconBase64(), getNFCConfig().getConfigExitIconPath());
    }

    public static Drawable getReadExitIconBitmap() {
        return CustomConfigUtil.getDrawable(R.mipmap.dtf_nfc_exit, getNFCConfig().getReadExitIconBase64(), getNFCConfig().getReadExitIconPath());
    }

    public static Drawable getReadBackIconBitmap() {
        return CustomConfigUtil.getDrawable(R.mipmap.dtf_nfc_back, getNFCConfig().getReadBackIconBase64(), getNFCConfig().getReadBackIconPath());
    }

    public static Drawable getReadDialogSuccessIconBitmap() {
        return CustomConfigUtil.getDrawable(ResourceUtil.getResId("dtf_read_success"), getNFCConfig().getReadDialogSuccessIconBase64(), getNFCConfig().getReadDialogSuccessIconPath());
    }

    public static Drawable getReadDialogErrIconBitmap() {
        return CustomConfigUtil.getDrawable(ResourceUtil.getResId("dtf_read_error"), getNFCConfig().getReadDialogErrIconBase64(), getNFCConfig().getReadDialogErrIconPath());
    }

    public static Drawable getLoadingIconBitmap() {
        // -1 fills the resource slot where the other getters here pass a built-in image.
        return CustomConfigUtil.getDrawable(-1, getNFCConfig().getVerifyLoadingBase64(), getNFCConfig().getVerifyLoadingPath());
    }

    public static Drawable getReadingAnimBgBitmap() {
        return CustomConfigUtil.getDrawable(ResourceUtil.getResId("dtf_nfc_reading_bg"), getNFCConfig().getReadingAnimBgBase64(), getNFCConfig().getReadingAnimBgPath());
    }

}
