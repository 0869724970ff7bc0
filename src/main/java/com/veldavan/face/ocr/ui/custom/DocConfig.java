/*
 * Holds appearance settings for a document-capture and liveness flow as raw strings, and turns
 * them into usable values only when they are read. Each image setting comes as a pair, a file path
 * and a Base64 string, and both are returned untouched so the caller decides which one to load.
 * Colour settings stay as strings until a getter receives a Context and a fallback colour resource
 * id, and then ResourceUtil.resolveColor produces the int colour. The dialog helpers bundle
 * several such lookups into one CustomConfigUtil.DialogConfig with fixed fallback resources, and
 * the cover alpha is parsed and range-checked on every read. Setters store values without checks,
 * so the next getter sees whatever was set last, including null.
 */
package com.veldavan.face.ocr.ui.custom;

import android.content.Context;
import android.text.TextUtils;

import com.selretix.chanjing.R;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.UICustomParams;
import com.veldavan.face.utils.CustomConfigUtil;
import com.veldavan.face.utils.ResourceUtil;

/**
 * A mutable holder with no constructor, so every field starts as null and each getter must cope
 * with a value that was never set.
 */
public class DocConfig {
    /**
     * Like every Path/Base64 pair below, the two forms are stored separately, and nothing here
     * keeps them in step or prefers one over the other.
     */
    private String cleanIconPath;
    private String cleanIconBase64;

    //info界面背景颜色
    private String infoPageBgColor;
    //退出按钮图片
    private String exitIconPath;
    /**
     * Base64 form of the shared exit icon. It is separate from the take-request, take-photo and
     * identify-fail dialog exit icons, which have their own fields.
     */
    private String exitIconBase64;
    /**
     * Placeholder images for the front and back of the document, each kept as a path and as
     * Base64.
     */
    private String frontDefaultImgPath;
    private String frontDefaultImgBase64;
    private String backDefaultImgPath;
    private String backDefaultImgBase64;
    /**
     * Notice strip colours. The background colour has no fixed fallback here because its getter
     * derives the fallback from the card type.
     */
    private String infoNoticeBgColor;
    private String infoNoticeTxtColor;
    /**
     * Notice icon kept as a path and as Base64, returned as stored.
     */
    private String infoNoticeIconPath;
    private String infoNoticeIconBase64;
    /**
     * Stage indicator backgrounds for three states (default, selected and done), each kept as a
     * path and as Base64.
     */
    private String stageDefaultBgPath;
    private String stageDefaultBgBase64;
    private String stageSelectedBgPath;
    private String stageSelectedBgBase64;
    private String stageDoneBgPath;
    private String stageDoneBgBase64;
    /**
     * Text and connecting-line colours for the stage indicator. There is one colour for the
     * default state and one for the selected state, and no separate colour for the done state.
     */
    private String stageDefaultTxtColor;
    private String stageSelectedTxtColor;
    private String stageLineDefaultColor;
    private String stageLineSelectedColor;

    //底部提示文字颜色
    private String bottomTipsColor;
    //info页文字颜色
    private String infoCertNameColor;
    /**
     * Info page text colours. Like every colour field, they stay unparsed until a getter resolves
     * them with a Context.
     */
    private String infoCertNoColor;
    private String infoHintColor;
    //result页字体颜色
    private String resultCertNameColor;
    /**
     * Result page colour for the certificate number, resolved the same way as the info page
     * colours.
     */
    private String resultCertNoColor;
    /**
     * Divider and tips colours for the info page.
     */
    private String infoDividerColor;
    private String infoTipsColor;

    /**
     * Next-button colours for the enabled and disabled states. nextBgColor can be replaced on read
     * by the global primary colour; see getNextBgColor.
     */
    private String nextBgColor;
    private String nextDisableBgColor;
    private String nextTxtColor;
    private String nextDisableTxtColor;
    //活体检测相关设置
    private String livenessImgPath;
    /**
     * Liveness screen image as Base64, paired with livenessImgPath above, plus the message and
     * tips text colours.
     */
    private String livenessImgBase64;
    private String livenessMsgColor;
    private String livenessTipsColor;
    /**
     * Loading overlay image for liveness, kept as a path and as Base64, with its own background
     * and message colours.
     */
    private String livenessLoadingImgPath;
    private String livenessLoadingImgBase64;
    private String livenessLoadingBgColor;
    private String livenessLoadingMsgColor;
    //请求拍照页面设置相关
    private String takeRequestColor;
    /**
     * Title colour for the take-request screen, alongside its exit icon and illustration image in
     * path and Base64 form.
     */
    private String takeRequestTitleColor;
    private String takeRequestExitIconPath;
    private String takeRequestExitIconBase64;
    private String takeRequestImgPath;
    private String takeRequestImgBase64;
    //拍摄页面设置
    private String takePhotoIconPath;
    /**
     * Shutter icon and guide rectangle images for the capture screen, each kept as a path and as
     * Base64.
     */
    private String takePhotoIconBase64;
    private String takePhotoRectPath;
    private String takePhotoRectBase64;
    private String takePhotoExitIconPath;
    private String takePhotoExitIconBase64;
    /**
     * Kept as the raw configured text. getTakePhotoCoverAlpha parses it on each read and
     * substitutes 0.8 for anything unusable.
     */
    private String takePhotoCoverAlpha;
    private String takePhotoTipColor;
    //预览页面设置
    private String photoConfirmIconPath;
    /**
     * Confirm and retake icons for the photo preview, each kept as a path and as Base64.
     */
    private String photoConfirmIconBase64;
    private String photoRetakeIconPath;
    private String photoRetakeIconBase64;
    //身份证相册选择提示框设置
    private String chooseTakePhotoColor;
    /**
     * Text colours for the photo/album choice sheet, plus its enter icon as a path and as Base64.
     */
    private String chooseFromAlbumColor;
    private String chooseCancelColor;
    private String chooseEnterIconPath;
    private String chooseEnterIconBase64;

    //闪光灯开关按钮图标
    private String flashOnIconPath;
    /**
     * Flash on and off icons. Each state has its own path and Base64 form, so four fields cover
     * the toggle.
     */
    private String flashOnIconBase64;
    private String flashOffIconPath;
    private String flashOffIconBase64;

    /**
     * Dialog colours grouped by dialog: exit, identify-fail, network-error, fail-too-many and
     * no-permission.
     */
    private String dialogExitTitleColor;
    private String dialogExitMsgColor;
    private String dialogExitCancelColor;
    private String dialogExitConfirmColor;
    private String dialogIdentifyFailTitleColor;
    private String dialogIdentifyFailHintColor;
    private String dialogIdentifyFailTxtColor;
    private String dialogIdentifyFailConfirmColor;
    private String dialogNetworkErrTitleColor;
    private String dialogNetworkErrMsgColor;
    private String dialogNetworkErrCancelColor;
    private String dialogNetworkErrConfirmColor;
    private String dialogFailTooManyTitleColor;
    private String dialogFailTooManyMsgColor;
    private String dialogFailTooManyConfirmColor;
    /**
     * For the no-permission dialog, the "to set" colour fills the confirm slot of its DialogConfig
     * and the cancel colour fills the cancel slot.
     */
    private String dialogNoPermissionTitleColor;
    private String dialogNoPermissionMsgColor;
    private String dialogNoPermissionCancelColor;
    private String dialogNoPermissionToSetColor;
    /**
     * Images for the identify-fail dialog, its exit icon and its main picture, each kept as a path
     * and as Base64.
     */
    private String dialogIdentifyFailExitIconPath;
    private String dialogIdentifyFailExitIconBase64;
    private String dialogIdentifyFailImgPath;
    private String dialogIdentifyFailImgBase64;
    /**
     * Mask colour behind the photo/album action sheet.
     */
    private String ocrActionSheetMaskColor;

    /**
     * 刷脸相关配置
     */
    public int getLivenessLoadingBgColor(Context context, int defaultRes) {
        // Passes the caller's fallback resource id, the stored string and the context to
        // ResourceUtil.resolveColor and returns its int. Every int-returning colour getter below
        // uses this same call shape, and only the field differs.
        return ResourceUtil.resolveColor(defaultRes, livenessLoadingBgColor, context);
    }

    public int getLivenessLoadingMsgColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, livenessLoadingMsgColor, context);
    }

    /**
     * Returned exactly as stored, possibly null. No decoding or file access happens here.
     */
    public String getLivenessLoadingImgBase64() {
        return livenessLoadingImgBase64;
    }

    public String getLivenessLoadingImgPath() {
        return livenessLoadingImgPath;
    }

    public int getLivenessTipsColor(Context context, int defaultRes) {
        // Resolves the liveness tips colour against the caller's fallback resource.
        return ResourceUtil.resolveColor(defaultRes, livenessTipsColor, context);
    }

    public int getLivenessMsgColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, livenessMsgColor, context);
    }

    public String getLivenessImgBase64() {
        return livenessImgBase64;
    }

    public String getLivenessImgPath() {
        // Returns the raw path. The loading of the image, and the choice between it and the Base64
        // form, are left to the caller.
        return livenessImgPath;
    }

    /**
     * 动态识别通用配置
     */
    //退出按钮
    public String getExitIconPath() {
        return exitIconPath;
    }

    public String getExitIconBase64() {
        // Returns the Base64 form of the shared exit icon as stored, without decoding it.
        return exitIconBase64;
    }

    //下一步按钮
    public int getNextBgColor(Context context, int defaultRes) {
        // Whenever the global UICustomParams.COLOR_PRIMARY is non-empty, it overwrites the field
        // itself and not just the returned value. For example, after setNextBgColor("#00FF00")
        // with a primary of "#0000FF", the field becomes "#0000FF" and stays that way even if the
        // primary is later emptied.
        if (!TextUtils.isEmpty(UICustomParams.COLOR_PRIMARY)){
            nextBgColor = UICustomParams.COLOR_PRIMARY;
        }
        // When no primary colour is set, the stored nextBgColor (or null) reaches resolveColor
        // unchanged.
        return ResourceUtil.resolveColor(defaultRes, nextBgColor, context);
    }

    public int getNextDisableBgColor(Context context, int defaultRes) {
        // The disabled background is not affected by the primary colour override; only the enabled
        // background is.
        return ResourceUtil.resolveColor(defaultRes, nextDisableBgColor, context);
    }

    public int getNextTxtColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, nextTxtColor, context);
    }

    public int getNextDisableTxtColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, nextDisableTxtColor, context);
    }

    //info界面
    public int getInfoPageBgColor(Context context, int defaultRes) {
        // Resolves the info page background against the caller's fallback resource.
        return ResourceUtil.resolveColor(defaultRes, infoPageBgColor, context);
    }

    public CustomConfigUtil.DialogConfig getDialogExitConfig(Context context) {
        // Builds a new DialogConfig on every call. Each slot is resolved against a fixed
        // ocr_dialog_* colour resource, unlike the single-colour getters below, which take their
        // fallback from the caller.
        CustomConfigUtil.DialogConfig dialogConfig = new CustomConfigUtil.DialogConfig();
        dialogConfig.title = ResourceUtil.resolveColor(R.color.ocr_dialog_title_color, dialogExitTitleColor, context);
        dialogConfig.message = ResourceUtil.resolveColor(R.color.ocr_dialog_msg_color, dialogExitMsgColor, context);
        dialogConfig.confirm = ResourceUtil.resolveColor(R.color.ocr_dialog_confirm_color, dialogExitConfirmColor, context);
        dialogConfig.cancel = ResourceUtil.resolveColor(R.color.ocr_dialog_cancel_color, dialogExitCancelColor, context);
        return dialogConfig;
    }

    public int getDialogExitTitleColor(Context context, int defaultRes) {
        // Reads the same field as the title slot of getDialogExitConfig, but against the caller's
        // fallback rather than ocr_dialog_title_color.
        return ResourceUtil.resolveColor(defaultRes, dialogExitTitleColor, context);
    }

    public int getDialogExitMsgColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogExitMsgColor, context);
    }

    public int getDialogExitCancelColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogExitCancelColor, context);
    }

    public int getDialogExitConfirmColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogExitConfirmColor, context);
    }

    public CustomConfigUtil.DialogConfig getDialogNetworkErrConfig(Context context) {
        // Same four-slot pattern as the exit dialog, filled from the network-error fields.
        // Changing any of those setters affects both this bundle and the matching single getter.
        CustomConfigUtil.DialogConfig dialogConfig = new CustomConfigUtil.DialogConfig();
        dialogConfig.title = ResourceUtil.resolveColor(R.color.ocr_dialog_title_color, dialogNetworkErrTitleColor, context);
        dialogConfig.message = ResourceUtil.resolveColor(R.color.ocr_dialog_msg_color, dialogNetworkErrMsgColor, context);
        dialogConfig.confirm = ResourceUtil.resolveColor(R.color.ocr_dialog_confirm_color, dialogNetworkErrConfirmColor, context);
        dialogConfig.cancel = ResourceUtil.resolveColor(R.color.ocr_dialog_cancel_color, dialogNetworkErrCancelColor, context);
        return dialogConfig;
    }

    public int getDialogNetworkErrTitleColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogNetworkErrTitleColor, context);
    }

    public int getDialogNetworkErrMsgColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogNetworkErrMsgColor, context);
    }

    public int getDialogNetworkErrCancelColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogNetworkErrCancelColor, context);
    }

    public int getDialogNetworkErrConfirmColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogNetworkErrConfirmColor, context);
    }

    public int getBottomTipsColor(Context context, int defaultRes) {
        // Resolves the bottom tips colour against the caller's fallback resource.
        return ResourceUtil.resolveColor(defaultRes, bottomTipsColor, context);
    }

    public int getInfoCertNameColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, infoCertNameColor, context);
    }

    public int getInfoCertNoColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, infoCertNoColor, context);
    }

    public int getInfoHintColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, infoHintColor, context);
    }

    /**
     * Resolves the info page divider colour against the caller's fallback resource.
     */
    public int getInfoDividerColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, infoDividerColor, context);
    }

    public int getInfoTipsColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, infoTipsColor, context);
    }

    public String getBackDefaultImgPath() {
        // Back placeholder path, returned as stored. The Base64 form below is independent and may
        // also be set.
        return backDefaultImgPath;
    }

    public String getBackDefaultImgBase64() {
        return backDefaultImgBase64;
    }

    public String getFrontDefaultImgPath() {
        return frontDefaultImgPath;
    }

    public String getFrontDefaultImgBase64() {
        return frontDefaultImgBase64;
    }

    public String getPhotoConfirmIconPath() {
        // Confirm icon path for the preview screen, returned without checking that the file
        // exists.
        return photoConfirmIconPath;
    }

    public String getPhotoConfirmIconBase64() {
        return photoConfirmIconBase64;
    }

    public String getPhotoRetakeIconPath() {
        return photoRetakeIconPath;
    }

    public String getPhotoRetakeIconBase64() {
        return photoRetakeIconBase64;
    }

    public int getChooseTakePhotoColor(Context context, int defaultRes) {
        // Resolves the "take photo" entry colour of the choice sheet.
        return ResourceUtil.resolveColor(defaultRes, chooseTakePhotoColor, context);
    }

    public int getChooseFromAlbumColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, chooseFromAlbumColor, context);
    }

    public int getChooseCancelColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, chooseCancelColor, context);
    }

    public int getOcrActionSheetMaskColor(Context context, int defaultRes) {
        // Resolves the mask colour behind the action sheet against the caller's fallback.
        return ResourceUtil.resolveColor(defaultRes, ocrActionSheetMaskColor, context);
    }

    public int getInfoNoticeBgColor(Context context, String cardtype) {
        // The fallback colour is not passed in. ResourceUtil.getColorResId looks it up from the
        // card type, so different card types can get different defaults, while the configured
        // infoNoticeBgColor is the same for all of them.
        int defaultColorRes = ResourceUtil.getColorResId(cardtype);
        return ResourceUtil.resolveColor(defaultColorRes, infoNoticeBgColor, context);
    }

    public int getInfoNoticeTxtColor(Context context, int defaultRes) {
        // Unlike the background colour, the notice text colour takes its fallback directly from
        // the caller.
        return ResourceUtil.resolveColor(defaultRes, infoNoticeTxtColor, context);
    }

    public String getInfoNoticeIconPath() {
        return infoNoticeIconPath;
    }

    public String getInfoNoticeIconBase64() {
        return infoNoticeIconBase64;
    }

    public int getResultCertNameColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, resultCertNameColor, context);
    }

    public int getResultCertNoColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, resultCertNoColor, context);
    }

    public String getStageDefaultBgPath() {
        // Default stage background path. The selected and done getters that follow work the same
        // way for their states.
        return stageDefaultBgPath;
    }

    public String getStageDefaultBgBase64() {
        return stageDefaultBgBase64;
    }

    public String getStageSelectedBgPath() {
        return stageSelectedBgPath;
    }

    public String getStageSelectedBgBase64() {
        return stageSelectedBgBase64;
    }

    public String getStageDoneBgPath() {
        return stageDoneBgPath;
    }

    public String getStageDoneBgBase64() {
        return stageDoneBgBase64;
    }

    public int getStageDefaultTxtColor(Context context, int defaultRes) {
        // Resolves the stage text colour for the default state.
        return ResourceUtil.resolveColor(defaultRes, stageDefaultTxtColor, context);
    }

    public int getStageSelectedTxtColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, stageSelectedTxtColor, context);
    }

    public int getStageLineDefaultColor(Context context, int defaultRes) {
        // Resolves the connecting-line colour for the default stage state.
        return ResourceUtil.resolveColor(defaultRes, stageLineDefaultColor, context);
    }

    public int getStageLineSelectedColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, stageLineSelectedColor, context);
    }

    public int getTakeRequestColor(Context context, int defaultRes) {
        // Resolves the take-request screen colour against the caller's fallback resource.
        return ResourceUtil.resolveColor(defaultRes, takeRequestColor, context);
    }

    public int getTakeRequestTitleColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, takeRequestTitleColor, context);
    }

    public String getTakeRequestImgPath() {
        return takeRequestImgPath;
    }

    public String getTakeRequestImgBase64() {
        return takeRequestImgBase64;
    }

    public String getTakeRequestExitIconPath() {
        return takeRequestExitIconPath;
    }

    public String getTakeRequestExitIconBase64() {
        return takeRequestExitIconBase64;
    }

    /**
     * 动态识别拍照相关配置
     */
    public String getTakePhotoIconPath() {
        // Shutter icon path for the capture screen, returned as stored.
        return takePhotoIconPath;
    }

    public String getTakePhotoIconBase64() {
        return takePhotoIconBase64;
    }

    public String getTakePhotoRectPath() {
        return takePhotoRectPath;
    }

    public String getTakePhotoRectBase64() {
        return takePhotoRectBase64;
    }

    public String getTakePhotoExitIconPath() {
        return takePhotoExitIconPath;
    }

    public String getTakePhotoExitIconBase64() {
        return takePhotoExitIconBase64;
    }

    public double getTakePhotoCoverAlpha() {
        // A null or empty string skips parsing and returns 0.8.
        if (!TextUtils.isEmpty(takePhotoCoverAlpha)) {
            // Starts at 0.8, so a failed parse falls through to the range check with the default
            // still in place.
            double alpha = 0.8;
            try {
                // Accepts any text Double.parseDouble understands, including forms such as "5e-1",
                // which becomes 0.5.
                alpha = Double.parseDouble(takePhotoCoverAlpha);
            } catch (Throwable e) {
                // A parse failure such as "abc" is logged through RecordService with the tag
                // docConfigEx and the raw text, and the exception is not rethrown.
                RecordService.getInstance().recordEvent(3, "docConfigEx", "takePhotoCoverAlpha", takePhotoCoverAlpha);
            }
            // Only values strictly between 0 and 1 are kept. "0.5" gives 0.5, while "0", "1",
            // "1.5", "-0.2" and "NaN" all fail the check and give 0.8.
            if (alpha > 0 && alpha < 1) {
                return alpha;
            } else {
                return 0.8;
            }
        }
        return 0.8;
    }

    public int getTakePhotoTipColor(Context context, int defaultRes) {
        // Resolves the tip text colour on the capture screen.
        return ResourceUtil.resolveColor(defaultRes, takePhotoTipColor, context);
    }

    public String getChooseEnterIconPath() {
        return chooseEnterIconPath;
    }

    public String getChooseEnterIconBase64() {
        return chooseEnterIconBase64;
    }

    public String getFlashOnIconPath() {
        // Icon for the flash-on state, as a path. The Base64 form is read separately.
        return flashOnIconPath;
    }

    public String getFlashOnIconBase64() {
        return flashOnIconBase64;
    }

    public String getFlashOffIconPath() {
        return flashOffIconPath;
    }

    public String getFlashOffIconBase64() {
        return flashOffIconBase64;
    }

    public String getDialogIdentifyFailExitIconBase64() {
        // Base64 exit icon for the identify-fail dialog. It is independent of the shared exit icon
        // returned by getExitIconBase64.
        return dialogIdentifyFailExitIconBase64;
    }

    public String getDialogIdentifyFailExitIconPath() {
        return dialogIdentifyFailExitIconPath;
    }

    public int getDialogIdentifyFailTitleColor(Context context, int defaultRes) {
        // Resolves the identify-fail dialog title colour. There is no bundled DialogConfig for
        // this dialog, so callers resolve each colour separately.
        return ResourceUtil.resolveColor(defaultRes, dialogIdentifyFailTitleColor, context);
    }

    public int getDialogIdentifyFailHintColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogIdentifyFailHintColor, context);
    }

    public int getDialogIdentifyFailTxtColor(Context context, int defaultRes) {
        // Resolves the identify-fail dialog's body text colour.
        return ResourceUtil.resolveColor(defaultRes, dialogIdentifyFailTxtColor, context);
    }

    public int getDialogIdentifyFailConfirmColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogIdentifyFailConfirmColor, context);
    }

    public String getDialogIdentifyFailImgBase64() {
        return dialogIdentifyFailImgBase64;
    }

    public String getDialogIdentifyFailImgPath() {
        return dialogIdentifyFailImgPath;
    }

    public int getDialogFailTooManyTitleColor(Context context, int defaultRes) {
        // Single-colour access to the fail-too-many title, separate from the bundled
        // getDialogFailTooManyConfig.
        return ResourceUtil.resolveColor(defaultRes, dialogFailTooManyTitleColor, context);
    }

    public int getDialogFailTooManyMsgColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogFailTooManyMsgColor, context);
    }

    public int getDialogFailTooManyConfirmColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogFailTooManyConfirmColor, context);
    }

    public CustomConfigUtil.DialogConfig getDialogFailTooManyConfig(Context context) {
        // Only title, message and confirm are filled. Cancel keeps the value a new DialogConfig
        // starts with, because this dialog has no cancel colour field.
        CustomConfigUtil.DialogConfig dialogConfig = new CustomConfigUtil.DialogConfig();
        dialogConfig.title = ResourceUtil.resolveColor(R.color.ocr_dialog_title_color, dialogFailTooManyTitleColor, context);
        dialogConfig.message = ResourceUtil.resolveColor(R.color.ocr_dialog_msg_color, dialogFailTooManyMsgColor, context);
        dialogConfig.confirm = ResourceUtil.resolveColor(R.color.ocr_dialog_confirm_color, dialogFailTooManyConfirmColor, context);
        return dialogConfig;
    }

    public int getDialogNoPermissionTitleColor(Context context, int defaultRes) {
        // Single-colour access to the no-permission title against the caller's fallback.
        return ResourceUtil.resolveColor(defaultRes, dialogNoPermissionTitleColor, context);
    }

    public int getDialogNoPermissionMsgColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogNoPermissionMsgColor, context);
    }

    public int getDialogNoPermissionCancelColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogNoPermissionCancelColor, context);
    }

    public int getDialogNoPermissionToSetColor(Context context, int defaultRes) {
        return ResourceUtil.resolveColor(defaultRes, dialogNoPermissionToSetColor, context);
    }

    public CustomConfigUtil.DialogConfig getDialogNoPermissionConfig(Context context) {
        // Unlike the other bundles, the confirm slot here is fed from
        // dialogNoPermissionToSetColor, and the cancel slot from dialogNoPermissionCancelColor.
        CustomConfigUtil.DialogConfig dialogConfig = new CustomConfigUtil.DialogConfig();
        dialogConfig.title = ResourceUtil.resolveColor(R.color.ocr_dialog_title_color, dialogNoPermissionTitleColor, context);
        dialogConfig.message = ResourceUtil.resolveColor(R.color.ocr_dialog_msg_color, dialogNoPermissionMsgColor, context);
        dialogConfig.confirm = ResourceUtil.resolveColor(R.color.ocr_dialog_confirm_color, dialogNoPermissionToSetColor, context);
        dialogConfig.cancel = ResourceUtil.resolveColor(R.color.ocr_dialog_cancel_color, dialogNoPermissionCancelColor, context);
        return dialogConfig;
    }

    public String getCleanIconPath() {
        return cleanIconPath;
    }

    public String getCleanIconBase64() {
        return cleanIconBase64;
    }

    /**
     * Stores the value as given, including null or an empty string. This setter does no
     * validation, and neither does any other setter below.
     */
    public void setCleanIconPath(String cleanIconPath) {
        this.cleanIconPath = cleanIconPath;
    }

    public void setCleanIconBase64(String cleanIconBase64) {
        this.cleanIconBase64 = cleanIconBase64;
    }

    /**
     * 通知界面相关配置
     *
     * @param infoNoticeBgColor
     */
    public void setInfoNoticeBgColor(String infoNoticeBgColor) {
        // Only the colour string is stored. The fallback for this field is chosen per card type
        // when it is read.
        this.infoNoticeBgColor = infoNoticeBgColor;
    }

    public void setInfoNoticeTxtColor(String infoNoticeBgTxtColor) {
        // The parameter has a different name, but the value lands in infoNoticeTxtColor.
        this.infoNoticeTxtColor = infoNoticeBgTxtColor;
    }

    public void setInfoNoticeIconPath(String infoNoticeIconPath) {
        this.infoNoticeIconPath = infoNoticeIconPath;
    }

    public void setInfoNoticeIconBase64(String infoNoticeIconBase64) {
        this.infoNoticeIconBase64 = infoNoticeIconBase64;
    }

    public void setInfoPageBgColor(String infoPageBgColor) {
        // Stores the info page background colour string for getInfoPageBgColor to resolve.
        this.infoPageBgColor = infoPageBgColor;
    }

    public void setExitIconPath(String exitIconPath) {
        this.exitIconPath = exitIconPath;
    }

    public void setExitIconBase64(String exitIconBase64) {
        // Sets only the shared exit icon. Dialog and capture screens read their own exit icon
        // fields.
        this.exitIconBase64 = exitIconBase64;
    }

    public void setFrontDefaultImgPath(String frontDefaultImgPath) {
        this.frontDefaultImgPath = frontDefaultImgPath;
    }

    public void setStageDefaultBgPath(String stageDefaultBgPath) {
        this.stageDefaultBgPath = stageDefaultBgPath;
    }

    public void setBackDefaultImgBase64(String backDefaultImgBase64) {
        this.backDefaultImgBase64 = backDefaultImgBase64;
    }

    public void setFrontDefaultImgBase64(String frontDefaultImgBase64) {
        this.frontDefaultImgBase64 = frontDefaultImgBase64;
    }

    public void setStageDefaultBgBase64(String stageDefaultBgBase64) {
        this.stageDefaultBgBase64 = stageDefaultBgBase64;
    }

    public void setBackDefaultImgPath(String backDefaultImgPath) {
        // Back placeholder path. Setting it does not clear a Base64 form set earlier.
        this.backDefaultImgPath = backDefaultImgPath;
    }

    public void setStageSelectedBgPath(String stageSelectedBgPath) {
        this.stageSelectedBgPath = stageSelectedBgPath;
    }

    public void setStageSelectedBgBase64(String stageSelectedBgBase64) {
        this.stageSelectedBgBase64 = stageSelectedBgBase64;
    }

    public void setStageDoneBgPath(String stageDoneBgPath) {
        this.stageDoneBgPath = stageDoneBgPath;
    }

    public void setStageDoneBgBase64(String stageDoneBgBase64) {
        this.stageDoneBgBase64 = stageDoneBgBase64;
    }

    /**
     * Despite the generic parameter name, this writes only stageDefaultTxtColor.
     */
    public void setStageDefaultTxtColor(String defaultColor) {
        this.stageDefaultTxtColor = defaultColor;
    }

    /**
     * Despite the generic parameter name, this writes only stageSelectedTxtColor.
     */
    public void setStageSelectedTxtColor(String selectedColor) {
        this.stageSelectedTxtColor = selectedColor;
    }

    public void setStageLineDefaultColor(String defaultColor) {
        // Sets the line colour between stages in the default state.
        this.stageLineDefaultColor = defaultColor;
    }

    public void setStageLineSelectedColor(String selectedColor) {
        this.stageLineSelectedColor = selectedColor;
    }

    /**
     * info页字体颜色及后续分隔线颜色配置
     *
     * @param textColor
     */
    public void setBottomTipsColor(String textColor) {
        // Despite the generic parameter name, this sets the bottom tips colour.
        this.bottomTipsColor = textColor;
    }

    public void setInfoCertNameColor(String infoCertNameColor) {
        this.infoCertNameColor = infoCertNameColor;
    }

    public void setInfoCertNoColor(String infoCertNoColor) {
        this.infoCertNoColor = infoCertNoColor;
    }

    public void setInfoHintColor(String infoHintColor) {
        this.infoHintColor = infoHintColor;
    }

    public void setResultCertNoColor(String resultCertNoColor) {
        this.resultCertNoColor = resultCertNoColor;
    }

    public void setResultCertNameColor(String resultCertNameColor) {
        this.resultCertNameColor = resultCertNameColor;
    }

    public void setInfoDividerColor(String infoDividerColor) {
        // Sets the divider colour that getInfoDividerColor resolves.
        this.infoDividerColor = infoDividerColor;
    }

    public void setInfoTipsColor(String infoTipsColor) {
        this.infoTipsColor = infoTipsColor;
    }

    /**
     * 下一步按钮配置
     *
     * @param nextBgColor
     */
    public void setNextBgColor(String nextBgColor) {
        // Can be replaced at read time: getNextBgColor overwrites this field with
        // UICustomParams.COLOR_PRIMARY whenever that value is non-empty.
        this.nextBgColor = nextBgColor;
    }

    public void setNextDisableBgColor(String nextDisableBgColor) {
        // Disabled background colour. This one is never replaced by the primary colour.
        this.nextDisableBgColor = nextDisableBgColor;
    }

    public void setNextTxtColor(String nextTxtColor) {
        this.nextTxtColor = nextTxtColor;
    }

    public void setNextDisableTxtColor(String nextDisableTxtColor) {
        this.nextDisableTxtColor = nextDisableTxtColor;
    }


    /**
     * 活体检测页面配置
     *
     * @param livenessImgPath
     */

    public void setLivenessImgPath(String livenessImgPath) {
        // Stores the liveness image path. getLivenessImgPath returns it unchanged.
        this.livenessImgPath = livenessImgPath;
    }

    public void setLivenessImgBase64(String livenessImgBase64) {
        this.livenessImgBase64 = livenessImgBase64;
    }

    public void setLivenessMsgColor(String livenessMsgColor) {
        this.livenessMsgColor = livenessMsgColor;
    }

    public void setLivenessTipsColor(String livenessTipsColor) {
        this.livenessTipsColor = livenessTipsColor;
    }

    public void setLivenessLoadingImgPath(String livenessLoadingImgPath) {
        this.livenessLoadingImgPath = livenessLoadingImgPath;
    }

    public void setLivenessLoadingImgBase64(String livenessLoadingImgBase64) {
        this.livenessLoadingImgBase64 = livenessLoadingImgBase64;
    }

    public void setLivenessLoadingBgColor(String livenessLoadingBgColor) {
        // Background colour string for the liveness loading overlay.
        this.livenessLoadingBgColor = livenessLoadingBgColor;
    }

    public void setLivenessLoadingMsgColor(String livenessLoadingMsgColor) {
        this.livenessLoadingMsgColor = livenessLoadingMsgColor;
    }


    /**
     * 请求页面背景颜色配置
     *
     * @param takeRequestColor
     */
    public void setTakeRequestColor(String takeRequestColor) {
        // Background colour string for the take-request screen.
        this.takeRequestColor = takeRequestColor;
    }

    public void setTakeRequestTitleColor(String takeRequestTitleColor) {
        this.takeRequestTitleColor = takeRequestTitleColor;
    }

    public void setTakeRequestImgPath(String takeRequestImgPath) {
        this.takeRequestImgPath = takeRequestImgPath;
    }

    public void setTakeRequestImgBase64(String takeRequestImgBase64) {
        this.takeRequestImgBase64 = takeRequestImgBase64;
    }

    public void setTakeRequestExitIconPath(String takeRequestExitIconPath) {
        // Exit icon for the take-request screen only.
        this.takeRequestExitIconPath = takeRequestExitIconPath;
    }

    public void setTakeRequestExitIconBase64(String takeRequestExitIconBase64) {
        this.takeRequestExitIconBase64 = takeRequestExitIconBase64;
    }

    /**
     * 拍摄界面相关icon配置
     *
     * @param takePhotoIconPath
     */
    public void setTakePhotoIconPath(String takePhotoIconPath) {
        this.takePhotoIconPath = takePhotoIconPath;
    }

    public void setTakePhotoIconBase64(String takePhotoIconBase64) {
        this.takePhotoIconBase64 = takePhotoIconBase64;
    }

    public void setTakePhotoRectPath(String takePhotoRectPath) {
        // Guide rectangle image path for the capture screen.
        this.takePhotoRectPath = takePhotoRectPath;
    }

    public void setTakePhotoRectBase64(String takePhotoRectBase64) {
        this.takePhotoRectBase64 = takePhotoRectBase64;
    }

    public void setTakePhotoExitIconPath(String takePhotoExitIconPath) {
        this.takePhotoExitIconPath = takePhotoExitIconPath;
    }

    public void setTakePhotoExitIconBase64(String takePhotoExitIconBase64) {
        this.takePhotoExitIconBase64 = takePhotoExitIconBase64;
    }

    public void setTakePhotoCoverAlpha(String takePhotoCoverAlpha) {
        // Stores the raw text. A bad value is not rejected here; it is logged and replaced with
        // 0.8 when getTakePhotoCoverAlpha reads it.
        this.takePhotoCoverAlpha = takePhotoCoverAlpha;
    }

    public void setTakePhotoTipColor(String takePhotoTipColor) {
        // Tip text colour string for the capture screen.
        this.takePhotoTipColor = takePhotoTipColor;
    }

    /**
     * 拍摄结果预览界面
     *
     * @param photoConfirmIconPath
     */
    public void setPhotoConfirmIconPath(String photoConfirmIconPath) {
        this.photoConfirmIconPath = photoConfirmIconPath;
    }

    public void setPhotoConfirmIconBase64(String photoConfirmIconBase64) {
        this.photoConfirmIconBase64 = photoConfirmIconBase64;
    }

    public void setPhotoRetakeIconPath(String photoRetakeIconPath) {
        // Retake icon path for the preview screen.
        this.photoRetakeIconPath = photoRetakeIconPath;
    }

    public void setPhotoRetakeIconBase64(String photoRetakeIconBase64) {
        this.photoRetakeIconBase64 = photoRetakeIconBase64;
    }

    /**
     * 相册选择提示框
     *
     * @param chooseTakePhotoColor
     */
    public void setChooseTakePhotoColor(String chooseTakePhotoColor) {
        // Colour string for the "take photo" entry of the choice sheet.
        this.chooseTakePhotoColor = chooseTakePhotoColor;
    }

    public void setChooseFromAlbumColor(String chooseFromAlbumColor) {
        this.chooseFromAlbumColor = chooseFromAlbumColor;
    }

    public void setChooseCancelColor(String chooseCancelColor) {
        this.chooseCancelColor = chooseCancelColor;
    }

    public void setChooseEnterIconPath(String chooseEnterIconPath) {
        // Enter icon path for the choice sheet.
        this.chooseEnterIconPath = chooseEnterIconPath;
    }

    public void setChooseEnterIconBase64(String chooseEnterIconBase64) {
        this.chooseEnterIconBase64 = chooseEnterIconBase64;
    }

    /**
     * 闪光灯按钮
     *
     * @param flashOnIconPath
     */
    public void setFlashOnIconPath(String flashOnIconPath) {
        this.flashOnIconPath = flashOnIconPath;
    }

    public void setFlashOnIconBase64(String flashOnIconBase64) {
        // Flash-on icon as Base64.
        this.flashOnIconBase64 = flashOnIconBase64;
    }

    public void setFlashOffIconPath(String flashOffIconPath) {
        this.flashOffIconPath = flashOffIconPath;
    }

    public void setFlashOffIconBase64(String flashOffBase64) {
        // The parameter is named flashOffBase64, but it writes flashOffIconBase64.
        this.flashOffIconBase64 = flashOffBase64;
    }

    /**
     * 检测失败页面配置
     *
     * @param exitIconPath
     */
    public void setDialogIdentifyFailExitIconPath(String exitIconPath) {
        // Writes the identify-fail dialog's own exit icon, not the shared exitIconPath, even
        // though the parameter has that name.
        this.dialogIdentifyFailExitIconPath = exitIconPath;
    }

    public void setDialogIdentifyFailExitIconBase64(String exitIconBase64) {
        this.dialogIdentifyFailExitIconBase64 = exitIconBase64;
    }

    public void setDialogIdentifyFailImgPath(String failImgPath) {
        // The parameter name drops the dialog prefix, but the value goes to
        // dialogIdentifyFailImgPath.
        this.dialogIdentifyFailImgPath = failImgPath;
    }

    public void setDialogIdentifyFailImgBase64(String failImgBase64) {
        this.dialogIdentifyFailImgBase64 = failImgBase64;
    }

    /**
     * 弹框配置项
     *
     * @param dialogExitTitleColor
     */

    public void setDialogExitTitleColor(String dialogExitTitleColor) {
        // Feeds both getDialogExitTitleColor and the title slot of getDialogExitConfig.
        this.dialogExitTitleColor = dialogExitTitleColor;
    }

    public void setDialogExitMsgColor(String dialogExitMsgColor) {
        this.dialogExitMsgColor = dialogExitMsgColor;
    }

    public void setDialogExitCancelColor(String dialogExitCancelColor) {
        // Feeds the cancel slot of the exit dialog bundle and its single getter.
        this.dialogExitCancelColor = dialogExitCancelColor;
    }

    public void setDialogExitConfirmColor(String dialogExitConfirmColor) {
        this.dialogExitConfirmColor = dialogExitConfirmColor;
    }

    public void setDialogIdentifyFailTitleColor(String dialogIdentifyFailTitleColor) {
        this.dialogIdentifyFailTitleColor = dialogIdentifyFailTitleColor;
    }

    public void setDialogIdentifyFailHintColor(String dialogIdentifyFailHintColor) {
        this.dialogIdentifyFailHintColor = dialogIdentifyFailHintColor;
    }

    public void setDialogIdentifyFailTxtColor(String dialogIdentifyFailTxtColor) {
        // Body text colour for the identify-fail dialog. It is only read back by
        // getDialogIdentifyFailTxtColor.
        this.dialogIdentifyFailTxtColor = dialogIdentifyFailTxtColor;
    }

    public void setDialogIdentifyFailConfirmColor(String dialogIdentifyFailConfirmColor) {
        this.dialogIdentifyFailConfirmColor = dialogIdentifyFailConfirmColor;
    }

    public void setDialogNetworkErrTitleColor(String dialogNetworkErrTitleColor) {
        // Feeds the title slot of getDialogNetworkErrConfig and its single getter.
        this.dialogNetworkErrTitleColor = dialogNetworkErrTitleColor;
    }

    public void setDialogNetworkErrMsgColor(String dialogNetworkErrMsgColor) {
        this.dialogNetworkErrMsgColor = dialogNetworkErrMsgColor;
    }

    public void setDialogNetworkErrCancelColor(String dialogNetworkErrCancelColor) {
        this.dialogNetworkErrCancelColor = dialogNetworkErrCancelColor;
    }

    public void setDialogNetworkErrConfirmColor(String dialogNetworkErrConfirmColor) {
        this.dialogNetworkErrConfirmColor = dialogNetworkErrConfirmColor;
    }

    public void setDialogFailTooManyTitleColor(String dialogFailTooManyTitleColor) {
        // Title colour for the fail-too-many dialog, used in its bundle and its single getter.
        this.dialogFailTooManyTitleColor = dialogFailTooManyTitleColor;
    }

    public void setDialogFailTooManyMsgColor(String dialogFailTooManyMsgColor) {
        this.dialogFailTooManyMsgColor = dialogFailTooManyMsgColor;
    }

    public void setDialogFailTooManyConfirmColor(String dialogFailTooManyConfirmColor) {
        // Confirm colour for the fail-too-many dialog. This is the last of the three slots that
        // bundle fills.
        this.dialogFailTooManyConfirmColor = dialogFailTooManyConfirmColor;
    }

    public void setDialogNoPermissionTitleColor(String dialogNoPermissionTitleColor) {
        this.dialogNoPermissionTitleColor = dialogNoPermissionTitleColor;
    }

    public void setDialogNoPermissionMsgColor(String dialogNoPermissionMsgColor) {
        // Message colour for the no-permission dialog.
        this.dialogNoPermissionMsgColor = dialogNoPermissionMsgColor;
    }

    public void setDialogNoPermissionCancelColor(String dialogNoPermissionCancelColor) {
        this.dialogNoPermissionCancelColor = dialogNoPermissionCancelColor;
    }

    public void setDialogNoPermissionToSetColor(String dialogNoPermissionToSetColor) {
        // Goes into the confirm slot of getDialogNoPermissionConfig, not into a separate slot of
        // its own.
        this.dialogNoPermissionToSetColor = dialogNoPermissionToSetColor;
    }

    /**
     * 拍照/相册弹框背景
     *
     * @param ocrActionSheetMaskColor
     */
    public void setOcrActionSheetMaskColor(String ocrActionSheetMaskColor) {
        // Read back by getOcrActionSheetMaskColor, which resolves it against the caller's fallback
        // resource.
        this.ocrActionSheetMaskColor = ocrActionSheetMaskColor;
    }
}
