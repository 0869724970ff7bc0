/*
 * Holds the document-OCR customization. That covers which Fragment classes replace the content and
 * take-photo screens, and the images used on the take-photo, preview, instructions, recognition,
 * failure and liveness screens. getDocConfig converts CustomConfigUtil.docConfigJson into a
 * DocConfig once and caches it in static state. Each static image getter reads a Base64 value and
 * a path from it and passes them to CustomConfigUtil, getting a Drawable from getDrawable or a
 * Bitmap from getBitmap. The fragment classes live on the getInstance singleton, so a setter and
 * the later getter must go through that same instance.
 */
package com.veldavan.face.ocr;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.custom.DocConfig;
import com.veldavan.face.utils.CustomConfigUtil;

public class OCRCustomConfigUtil {
    /**
     * Custom content fragment class; stays null until setOcrContentFragment is called with a
     * class.
     */
    public Class ocrContentFragment;
    /**
     * Custom take-photo fragment class, set through setOcrTakePhotoFragment; null means none was
     * chosen.
     */
    public Class ocrTakePhotoFragment;
    public static OCRCustomConfigUtil instance;
    /**
     * Set only after the conversion returns normally.
     */
    public static boolean configLoaded;
    public static DocConfig docConfig;

    public static OCRCustomConfigUtil getInstance() {
        if (instance == null) {
            synchronized (OCRCustomConfigUtil.class) {
                if (instance == null) {
                    instance = new OCRCustomConfigUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike the NFC version, the conversion is not wrapped in a try. An exception propagates to
     * the caller before configLoaded is set, so the next call tries the conversion again.
     */
    public static DocConfig getDocConfig() {
        if (!configLoaded) {
            synchronized (OCRCustomConfigUtil.class) {
                docConfig = JSON.toJavaObject(CustomConfigUtil.docConfigJson, DocConfig.class);
                configLoaded = true;
            }
        }

        // A conversion that returned null ends here with an empty DocConfig, which stays in the
        // static field for later calls.
        if (docConfig == null) {
            docConfig = new DocConfig();
        }
        return docConfig;
    }

    public Class<? extends Fragment> getOcrContentFragment() {
        return ocrContentFragment;
    }

    /**
     * Stores the class and logs a customContent event carrying its class name; passing null clears
     * the choice without logging anything.
     */
    public void setOcrContentFragment(Class<? extends Fragment> ocrContentFragment) {
        this.ocrContentFragment = ocrContentFragment;
        if (ocrContentFragment != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "doc", "msg", "ocrContent", "className",
                    ocrContentFragment.getName());
        }
    }

    public Class<? extends Fragment> getOcrTakePhotoFragment() {
        return ocrTakePhotoFragment;
    }

    /**
     * Same pattern as setOcrContentFragment, except that the logged event's msg is ocrTakePhoto.
     */
    public void setOcrTakePhotoFragment(Class<? extends Fragment> ocrTakePhotoFragment) {
        this.ocrTakePhotoFragment = ocrTakePhotoFragment;
        if (ocrTakePhotoFragment != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "doc", "msg", "ocrTakePhoto", "className",
                    ocrTakePhotoFragment.getName());
        }
    }

    /**
     * 拍照引导界面-拍照按钮-按钮背景图
     */
    public static Drawable getOCRTakePhotoIcon(){
        // Every Drawable getter in this class passes -1 where the NFC getters pass a built-in
        // resource id, so the configured Base64 value and path are its only image inputs.
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getTakePhotoIconBase64(),getDocConfig().getTakePhotoIconPath());
    }

    /**
     * 拍照引导界面-退出按钮
     */
    public static Drawable  getOCRTakePhotoExitIcon(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getTakePhotoExitIconBase64(),getDocConfig().getTakePhotoExitIconPath());
    }

    /**
     * 拍照引导界面-开关闪光灯
     */
    public static Drawable getOCRFlashOnIcon(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getFlashOnIconBase64(),getDocConfig().getFlashOnIconPath());
    }

    /**
     * Counterpart image for the flash-off state, read from its own Base64 and path entries.
     */
    public static Drawable getOCRFlashOffIcon(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getFlashOffIconBase64(),getDocConfig().getFlashOffIconPath());
    }

    /**
     * 拍照预览界面-确定按钮
     */
    public static Drawable getOCRConfirmIcon(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getPhotoConfirmIconBase64(),getDocConfig().getPhotoConfirmIconPath());
    }

    /**
     * 拍照预览界面-重拍按钮
     */
    public static Drawable getOCRRetakeTakeIcon(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getPhotoRetakeIconBase64(),getDocConfig().getPhotoRetakeIconPath());
    }

    /**
     * 拍照说明界面-说明图片
     */

    public static Bitmap getOCRRequireImgBitmap(){
        // Bitmap getters call CustomConfigUtil.getBitmap with just the Base64 value and then the path, and
        // return a Bitmap rather than a Drawable.
        return CustomConfigUtil.getBitmap(getDocConfig().getTakeRequestImgBase64(),getDocConfig().getTakeRequestImgPath());
    }

    /**
     * 拍照说明界面-退出按钮
     */
    public static Bitmap getOCRRequireCloseIcon(){
        // Returned as a Bitmap, like the other instruction-screen, failure-dialog and liveness
        // images, while the remaining getters here return Drawables.
        return CustomConfigUtil.getBitmap(getDocConfig().getTakeRequestExitIconBase64(),getDocConfig().getTakeRequestExitIconPath());
    }



    /**
     * 信息识别界面-已选择拍照的步骤
     */
    public static Drawable getOCRStageSelected(){
        // The three stage getters supply the selected, done and default backgrounds for the guide
        // steps, and each reads its own config pair.
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getStageSelectedBgBase64(),getDocConfig().getStageSelectedBgPath());
    }

    /**
     * 信息识别界面-已拍照的步骤（背景）
     */
    public static Drawable getOCRStageDone(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getStageDoneBgBase64(),getDocConfig().getStageDoneBgPath());
    }

    /**
     * 信息识别界面-默认未拍照的步骤（背景）
     */
    public static Drawable getOCRStageDefault(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getStageDefaultBgBase64(),getDocConfig().getStageDefaultBgPath());
    }


    /**
     * 信息识别界面-正面照片底图
     */
    public static Drawable getOCRFrontDefaultBitmap(){
        // Placeholder for the front side of the document; the back-side getter below reads a
        // separate pair.
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getFrontDefaultImgBase64(),getDocConfig().getFrontDefaultImgPath());
    }

    /**
     * 信息识别界面-反面照片底图
     */
    public static Drawable getOCRBackDefaultBitmap(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getBackDefaultImgBase64(),getDocConfig().getBackDefaultImgPath());
    }

    /**
     * 信息识别界面-提醒按钮
     */
    public static Drawable getOCRInfoNoticeIcon(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getInfoNoticeIconBase64(),getDocConfig().getInfoNoticeIconPath());
    }

    /**
     * 信息识别界面-清空内容按钮信息
     */
    public static Drawable getOCRInfoCleanIcon(){
        return CustomConfigUtil.getDrawable(-1,getDocConfig().getCleanIconBase64(),getDocConfig().getCleanIconPath());
    }

    /**
     * 信息识别界面-退出识别
     */
    public static Bitmap getOCRInfoExitIcon(){
        // The recognition screen's exit icon comes back as a Bitmap, while its notice and clean
        // icons above are Drawables.
        return CustomConfigUtil.getBitmap(getDocConfig().getExitIconBase64(),getDocConfig().getExitIconPath());
    }

    /**
     *信息选择进入按钮
     */
    public static Drawable getChooseEnterIconBitmap() {
        return CustomConfigUtil.getDrawable(-1, getDocConfig().getChooseEnterIconBase64(), getDocConfig().getChooseEnterIconPath());
    }

    /**
     * 操作失败弹窗提示
     */
    public static Bitmap getOCRIdentifyFailImgBitmap(){
        return CustomConfigUtil.getBitmap(getDocConfig().getDialogIdentifyFailImgBase64(),getDocConfig().getDialogIdentifyFailImgPath());
    }

    /**
     * 操作失败弹窗-退出按钮
     */
    public static Bitmap getOCRIdentifyFailCloseIcon(){
        // Close icon for the same failure dialog whose image comes from
        // getOCRIdentifyFailImgBitmap, read from its own config pair.
        return CustomConfigUtil.getBitmap(getDocConfig().getDialogIdentifyFailExitIconBase64(),getDocConfig().getDialogIdentifyFailExitIconPath());
    }

    /**
     *活体检测引导图
     */
    public static Bitmap getLivenessGuideImg(){
        return CustomConfigUtil.getBitmap(getDocConfig().getLivenessImgBase64(),getDocConfig().getLivenessImgPath());
    }

    /**
     *活体检测加载图
     */
    public static Bitmap getOCRLivenessLoadingBitmap(){
        // Liveness loading image, built as a Bitmap from its own Base64 and path entries.
        return CustomConfigUtil.getBitmap(getDocConfig().getLivenessLoadingImgBase64(),getDocConfig().getLivenessLoadingImgPath());
    }

}
