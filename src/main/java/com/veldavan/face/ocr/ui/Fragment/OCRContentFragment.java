/*
 * Runs the content screen of a document-capture flow: it finds its views in the layout, shows the
 * current stage, and passes user actions to an IOCRCallback that owns the stage order, the
 * permission check and recognition. A photo starts from the card view, the "photo required" prompt
 * or the source chooser, and each of these ends in showTakePhotoFragment, which attaches a capture
 * fragment and its presenter. onPhotoTakenCompleted stores the cropped image in bitmapCrop and
 * starts recognition. onIdentityResult then shows an error prompt, or fills the info view and
 * shows the image again cropped to the card bounds it reports. The next button asks the callback
 * for the next stage, and updateStateUI redraws for it. setOCRCallback should run before
 * onCreateView; without it the screen assumes the front stage and callback-driven clicks do
 * nothing.
 */
package com.veldavan.face.ocr.ui.Fragment;

import com.veldavan.face.ocr.R;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.camera.utils.DisplayUtil;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.ITakePhotoPresenter;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.ocr.api.IDTOCRTakePhotoFragment;
import com.veldavan.face.ocr.api.IOCRCallback;
import com.veldavan.face.ocr.entify.ErrorModel;
import com.veldavan.face.ocr.ui.overlay.OcrCommonOverlay;
import com.veldavan.face.ocr.ui.overlay.OcrLoadingOverlay;
import com.veldavan.face.ocr.ui.overlay.OcrPhotoRequiredOverlay;
import com.veldavan.face.ocr.ui.widget.PhotoSourceChooseOverlay;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.utils.ClientConfigUtil;
import com.veldavan.face.utils.CustomConfigUtil;
import com.veldavan.face.utils.MiscUtil;
import com.veldavan.face.utils.MultiLangUtils;
import com.veldavan.face.verify.IOcrResultCallback;

import ocrverify.CommAlertOverlayListener;

import unnamed.MiscUtils;

/**
 * Screen fragment that keeps the looked-up views in fields and routes their events to
 * iOCRCallback. Overlays are switched by visibility rather than recreated, so each field holds the
 * same view for the life of the screen.
 */
public class OCRContentFragment extends OCRBaseFragment implements IDTOCRContentFragment {
    private View bottomView;
    private IOCRCallback iOCRCallback;
    private IDTOCRContentFragment.IInfoView iOCRInfoView;
    private IDTOCRContentFragment.ICardPhotoView iCardPhotoView;
    private IDTOCRContentFragment.IGuideStageView iGuideStageView;
    private IDTOCRContentFragment.IBottomBtnView iBottomBtnView;
    private View infoView;
    private View ocrContainer;
    private View takeRequiredDialog;
    private View commonDialog;
    private View photoSourceChooseOverlay;
    private View livenessGuide;
    private View loadingView;
    private Fragment ocrTakePhotoFragment;
    private FrameLayout takePhotoFragmentContainer;
    private int screenWidth;
    /**
     * Debounce window in milliseconds. The bottom button and the card photo's secondary click use
     * it with separate timestamps, so a tap on one never blocks the other.
     */
    private final long minDoubleClickInterval = 1000;
    /**
     * Starts at -1 so the first click always passes: the current time minus -1 is far more than
     * 1000.
     */
    private long lastBottomClickTime = -1;
    private long imageClickTime = -1;

    /**
     * Latest captured image. onPhotoTakenCompleted sets it and onIdentityResult reads and replaces
     * it, so a result is only cropped and shown correctly if a photo arrived before it.
     */
    private Bitmap bitmapCrop = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = super.onCreateView(inflater, container, savedInstanceState);

        getOCRActivity().applyWindowFlags(true, true);

        // Screen width in pixels, used later as the distance the capture page slides out in
        // finishTakePhotoPage.
        screenWidth = DisplayUtil.getScreenSize(ToygerConfig.getInstance().getContext()).x;

        final View titleView = getTitleView();
        // Each view is wired only if it implements the matching interface, so a layout that
        // supplies a plain View just gets no behaviour for that part.
        if (titleView instanceof IDTOCRContentFragment.ITitleView) {
            ((IDTOCRContentFragment.ITitleView) titleView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header click takes the same path as the hardware back key, so the
                    // layered back handling applies to both.
                    onBackPressed();
                }
            });
        }

        final View stageView = getStageView();
        if (stageView instanceof IDTOCRContentFragment.IGuideStageView) {
            iGuideStageView = (IDTOCRContentFragment.IGuideStageView) stageView;
        }

        final View cardPhotoView = getCardPhotoView();
        if (cardPhotoView != null && cardPhotoView instanceof IDTOCRContentFragment.ICardPhotoView) {
            iCardPhotoView = (IDTOCRContentFragment.ICardPhotoView) cardPhotoView;
            iCardPhotoView.setOnClickListener(new IDTOCRContentFragment.ICardPhotoView.IClickListener() {
                @Override
                public void onPrimaryClick() {
                    showRequireDialog();
                }

                @Override
                public void onSecondaryClick() {
                    // Example: a tap at t=0 passes and stores 0; a tap at t=600 is dropped (600 is
                    // not greater than 1000); a tap at t=1200 passes and stores 1200.
                    if ((System.currentTimeMillis() - imageClickTime) > minDoubleClickInterval) {
                        imageClickTime = System.currentTimeMillis();

                        // 拍摄证件按钮
                        int imageSourceChooseMode = ClientConfigUtil.photoSourceMode;
                        // A value of -1 means the source mode is not resolved yet. It is resolved
                        // once from the "OCR_SOURCE_ALBUM" feature flag into 1 (offer a choice) or
                        // 0 (camera only) and written back to the static field, so later clicks
                        // and the prompt's OK handler use the same result.
                        if (-1 == imageSourceChooseMode) {
                            if (ClientConfigUtil.isFeatureEnabled("OCR_SOURCE_ALBUM")) {
                                imageSourceChooseMode = 1;
                            } else {
                                imageSourceChooseMode = 0;
                            }
                            ClientConfigUtil.photoSourceMode = imageSourceChooseMode;
                        }

                        // In mode 1 with a chooser present, the chooser is shown and the method
                        // returns. If the chooser is missing, an event is recorded and the code
                        // falls through to the camera path below.
                        if (1 == imageSourceChooseMode) {
                            if (null != photoSourceChooseOverlay) {
                                if (photoSourceChooseOverlay instanceof PhotoSourceChooseOverlay) {
                                    PhotoSourceChooseOverlay dialog = (PhotoSourceChooseOverlay) photoSourceChooseOverlay;
                                    Activity context = mOCRActivity;
                                    dialog.setVisibility(View.VISIBLE);
                                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.faceId_ocr_photo_source_choose_container);
                                    if (linearLayout != null) {
                                        try {
                                            DisplayMetrics metrics = new DisplayMetrics();
                                            WindowManager windowManager = context.getWindowManager();
                                            windowManager.getDefaultDisplay().getMetrics(metrics);
                                            int totalHeight = linearLayout.getHeight();
                                            // 界面还未加载
                                            float fromY = totalHeight == 0 ? DisplayUtil.dpToPx(context, 164) : totalHeight;
                                            linearLayout.setTranslationY(fromY);

                                            ObjectAnimator animator =
                                                    ObjectAnimator.ofFloat(linearLayout, "translationY", fromY, 0);
                                            animator.setDuration(300);
                                            animator.setInterpolator(new DecelerateInterpolator());
                                            animator.start();
                                        } catch (Throwable e) {
                                            // If the animation setup throws, the exception is
                                            // recorded and the container is made visible, so the
                                            // chooser still appears, only without the slide.
                                            RecordService.getInstance().recordException(e);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    // A chooser that is not a PhotoSourceChooseOverlay is shown at
                                    // once, with no animation.
                                    photoSourceChooseOverlay.setVisibility(View.VISIBLE);
                                }
                                return;
                            } else {
                                RecordService.getInstance().recordEvent(4,
                                        "ocrSourceEx",
                                        "errMsg",
                                        "photoSourceChooseOverlayIsNull");
                            }
                        }
                        // The capture page opens here only when checkPermission returns true.
                        // Otherwise nothing opens now, and onPermissionGranted is the other way
                        // into showTakePhotoFragment.
                        if (iOCRCallback != null) {
                            if (iOCRCallback.checkPermission()) {
                                showTakePhotoFragment();
                            }
                        }
                    }
                }
            });
        }

        infoView = getInfoView();
        if (this.infoView != null) {
            if (infoView instanceof IDTOCRContentFragment.IInfoView) {
                iOCRInfoView = (IDTOCRContentFragment.IInfoView) infoView;
            }
            // INVISIBLE keeps the info view's space in the layout while it is empty.
            // onIdentityResult makes it visible after a successful front-side result.
            DisplayUtil.setViewVisibility(View.INVISIBLE, infoView);
        }

        bottomView = getBottomBtnView();
        if (bottomView != null && bottomView instanceof IDTOCRContentFragment.IBottomBtnView) {
            iBottomBtnView = (IDTOCRContentFragment.IBottomBtnView) bottomView;
            iBottomBtnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounced like the card photo, so a quick double tap cannot advance two
                    // stages.
                    if ((System.currentTimeMillis() - lastBottomClickTime) > minDoubleClickInterval) {
                        lastBottomClickTime = System.currentTimeMillis();
                        onClickNext();
                    }
                }
            });
            // The second argument starts as false. Only a successful result in onIdentityResult
            // sets it to true, and error and stage resets set it back to false.
            iBottomBtnView.setButtonText(MultiLangUtils.getString(R.string.faceid_ocr_next_txt, "nextTxt", ToygerConfig.getInstance().getContext()), false);
        }

        // getTakeRequiredDialog also installs the prompt's OK handler. That handler reads
        // photoSourceChooseOverlay when it is clicked, so it still sees the chooser even though
        // the chooser is assigned on a later line.
        takeRequiredDialog = getTakeRequiredDialog();
        commonDialog = getCommonDialog();
        photoSourceChooseOverlay = getPhotoSourceChooseView();
        if (photoSourceChooseOverlay != null && photoSourceChooseOverlay instanceof IDTOCRContentFragment.IPhotoSourceChooseView) {
            ((IDTOCRContentFragment.IPhotoSourceChooseView) photoSourceChooseOverlay).setPhotoSourceChooseClickListener(new IDTOCRContentFragment.IPhotoSourceChooseView.PhotoSourceChooseClickListener() {
                @Override
                public void onCameraClick() {
                    if (iOCRCallback != null) {
                        if (iOCRCallback.checkPermission()) {
                            showTakePhotoFragment();
                        }
                    }
                }

                @Override
                public void onAlbumClick() {
                    // Choosing the album hands off entirely to the callback. The fragment takes
                    // part again only through onPhotoTakenCompleted.
                    if (iOCRCallback != null) {
                        iOCRCallback.choosePhoto();
                    }
                }

            });
        }

        // With no callback yet, the screen is drawn for the front stage.
        OCRConst.OCRStage stage = OCRConst.OCRStage.DTFOCRVerifyFront;
        if (iOCRCallback != null) {
            stage = iOCRCallback.getCurrentStage();
        }
        updateStateUI(stage);

        applyUIConfig();

        // Empty hook called after the views are wired, configured and drawn for the current stage,
        // so an override sees a complete UI.
        onUILoadSuccess();

        return mRootView;
    }

    public void onUILoadSuccess() {
    }

    /**
     * 在界面初始化完成以后，可以同步 UI 相关的配置等工作
     */
    private void applyUIConfig() {
        // 修改背景色
        ocrContainer = getContainer();
        if (ocrContainer != null) {
            // Background and divider colours come from the document configuration, with the given
            // resources as fallbacks. Views missing from the layout are skipped.
            int mainBackgroundColor = OCRCustomConfigUtil.getDocConfig().getInfoPageBgColor(ToygerConfig.getInstance().getContext(), R.color.faceid_ocr_page_background);
            ocrContainer.setBackgroundColor(mainBackgroundColor);
        }

        // 标题分割线颜色
        View titleDivider = findViewById(R.id.divider_ocr_background);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(OCRCustomConfigUtil.getDocConfig().getInfoDividerColor(ToygerConfig.getInstance().getContext(), R.color.faceid_ocr_black_line));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled in layers: an open source chooser is hidden first, then an open capture
        // page slides away, and only on the base screen does the exit confirmation appear. The
        // method always returns true, so back never falls through to the default handling.
        if (photoSourceChooseOverlay != null && photoSourceChooseOverlay.getVisibility() == View.VISIBLE) {
            photoSourceChooseOverlay.setVisibility(View.GONE);
        } else if (ocrTakePhotoFragment != null) {
            finishTakePhotoPage();
        } else {
            // "Z1008" is also the id that makes onMessageBoxShow apply the exit-dialog
            // configuration.
            String errorDesc = "Z1008";
            onMessageBoxShow(MiscUtils.getLocalizedString(R.string.faceid_ocr_dialog_exit_title, "dialogExitTitle"), MiscUtils.getLocalizedString(-1, "dialogExitMsg"), MiscUtils.getLocalizedString(R.string.faceid_ocr_dialog_exit_confirm, "dialogExitConfirm"), MiscUtils.getLocalizedString(R.string.faceid_ocr_dialog_exit_cancel, "dialogExitCancel"), errorDesc,
                    new IDTUICallBack.MessageBoxCallBack() {
                        @Override
                        public void onOK() {
                            if (iOCRCallback != null) {
                                // Confirming exit goes only through the callback. Cancelling just
                                // hides the shared dialog and leaves the screen as it was.
                                iOCRCallback.onExit();
                            }
                        }

                        @Override
                        public void onCancel() {
                            DisplayUtil.setViewVisibility(View.INVISIBLE, commonDialog);
                        }
                    });
        }
        return true;
    }

    /**
     * 底部确认按钮的点击事件（信息确认）
     */
    public void onClickNext() {
        // Only the front stage checks the entered info. The back stage goes straight to asking for
        // the next stage.
        if (isFront()) {
            // 人像面(正面)
            if (iOCRInfoView != null) {
                OCRInfo ocrInfo = iOCRInfoView.getInfo();
                if (ocrInfo != null) {
                    if (iOCRCallback != null) {
                        String ocrInfoMsg = iOCRCallback.updateOcrInfo(ocrInfo);
                        // updateOcrInfo returns a status code. The four codes listed show a toast
                        // and stop here without changing stage; any other value falls through to
                        // the stage change below.
                        switch (ocrInfoMsg) {
                            case "ocr_cert_name_empty":
                                Toast.makeText(ToygerConfig.getInstance().getContext(), MultiLangUtils.getString(R.string.faceid_ocr_empty_cert_name, "emptyCertName", ToygerConfig.getInstance().getContext()), Toast.LENGTH_SHORT).show();
                                return;
                            case "ocr_cert_name_invalid":
                                Toast.makeText(ToygerConfig.getInstance().getContext(), MultiLangUtils.getString(R.string.faceid_ocr_invalid_cert_name, "invalidCertName", ToygerConfig.getInstance().getContext()), Toast.LENGTH_SHORT).show();
                                return;
                            case "ocr_cert_no_invalid_empty":
                                Toast.makeText(ToygerConfig.getInstance().getContext(), MultiLangUtils.getString(R.string.faceid_ocr_empty_cert_no, "emptyCertNo", ToygerConfig.getInstance().getContext()), Toast.LENGTH_SHORT).show();
                                return;
                            case "ocr_cert_no_invalid":
                                Toast.makeText(ToygerConfig.getInstance().getContext(), MultiLangUtils.getString(R.string.faceid_ocr_invalid_cert_no, "invalidCertNo", ToygerConfig.getInstance().getContext()), Toast.LENGTH_SHORT).show();
                                return;
                            default:
                                break;
                        }

                    }
                }
            }
        }
        // 国徽面(背面) 或 人像面(正面)信息都确认完毕的情况下，进入下一个阶段
        ErrorModel errorModel = new ErrorModel();
        if (iOCRCallback != null) {
            OCRConst.OCRStage nextStage = iOCRCallback.nextStage(errorModel);
            if (TextUtils.isEmpty(errorModel.errorDesc)) {
                updateStateUI(nextStage);
            }
        }
    }

    /**
     * Redraws for a stage. The guide view gets the stage, and the card photo is reset to an empty
     * placeholder for the side that isFront reports from the callback, not from this parameter.
     * The back stage then hides the info and resets the button. The transition stage shows the
     * liveness guide, hides the button bar and shows the loading view with its text. The front
     * stage needs neither of these steps.
     */
    private void updateStateUI(OCRConst.OCRStage stage) {
        if (iGuideStageView != null) {
            iGuideStageView.setStage(stage);
        }

        if (iCardPhotoView != null) {
            iCardPhotoView.setCardPhoto(null, isFront());
        }

        if (OCRConst.OCRStage.DTFOCRVerifyBack == stage) {
            // 背面
            infoView = getInfoView();
            DisplayUtil.setViewVisibility(View.INVISIBLE, infoView);

            if (iBottomBtnView != null) {
                // 更新底部按钮文案
                iBottomBtnView.setButtonText(
                        MultiLangUtils.getString(R.string.faceid_ocr_next_txt, "nextTxt", ToygerConfig.getInstance().getContext()),
                        false);
            }
        } else if (OCRConst.OCRStage.DTFOCRVerifyTransition == stage) {
            livenessGuide = getLivenessGuide();
            DisplayUtil.setViewVisibility(View.VISIBLE, livenessGuide);

            View bottomButtonContainer = findViewById(R.id.view_ocr_content_button_container);
            DisplayUtil.setViewVisibility(View.GONE, bottomButtonContainer);

            setLoadingVisibility(View.VISIBLE, true);
        }
    }

    @Override
    public void onIdentityResult(OCRInfo info, ErrorModel errorModel) {
        // The side comes from the callback's current stage: any stage but the back one, or no
        // callback at all, counts as the front.
        boolean isFrontSide = true;
        if (iOCRCallback != null && OCRConst.OCRStage.DTFOCRVerifyBack.equals(iOCRCallback.getCurrentStage())) {
            isFrontSide = false;
        }

        // A null errorModel or an errorDesc of "1000" is treated as success; any other desc is a
        // failure.
        if (errorModel != null
                && !"1000".equals(errorModel.errorDesc)) {
            // For "Z6001" the errorModel fields are passed by position into the shared message box
            // as title, message, positive text, negative text, id and callback. This also selects
            // the too-many-failures dialog configuration, and no retry prompt is shown.
            if ("Z6001".equals(errorModel.errorDesc)) {
                onMessageBoxShow(errorModel.errorCode, errorModel.errorMessage, errorModel.errorSource,
                        errorModel.errorDetail, errorModel.errorDesc, errorModel.errorInfo);
                return;
            }
            // 回调OCR识别的错误码
            showIdentifyErrDialog(errorModel.errorTip);

            if (iCardPhotoView != null) {
                iCardPhotoView.setCardPhoto(null, isFrontSide);
            }

            if (isFrontSide) {
                DisplayUtil.setViewVisibility(View.INVISIBLE, infoView);
            }

            if (iBottomBtnView != null) {
                // 更新底部按钮文案
                iBottomBtnView.setButtonText(
                        MultiLangUtils.getString(R.string.faceid_ocr_next_txt, "nextTxt", ToygerConfig.getInstance().getContext()),
                        false);
            }
            return;
        } else {
            if (isFrontSide) {
                // Name and number are shown only for the front side and only when both the info
                // view and the result exist; otherwise an event is recorded.
                if (iOCRInfoView != null && info != null) {
                    iOCRInfoView.setInfoItem(info.name, info.num);
                    DisplayUtil.setViewVisibility(View.VISIBLE, infoView);
                } else {
                    RecordService.getInstance().recordEvent(3,
                            "ocrContentEx",
                            "errMsg",
                            iBottomBtnView == null ? "iBottomBtnViewIsNull" : "OcrInfoIsNull",
                            "isFront", String.valueOf(true));

                }
            }

            if (iBottomBtnView != null) {
                // 更新底部按钮文案
                iBottomBtnView.setButtonText(isFrontSide ?
                        MiscUtils.getLocalizedString(R.string.faceid_ocr_confirm_txt, "confirmTxt"):
                        MiscUtils.getLocalizedString(R.string.faceid_ocr_next_txt, "nextTxt"), true);
            } else {
                RecordService.getInstance().recordEvent(3,
                        "ocrContentEx",
                        "errMsg",
                        "iBottomBtnViewIsNull",
                        "isFront",
                        String.valueOf(false));
            }

            RectF cardCropRectF = null;
            try {
                // The result gives the card bounds as pixel strings. Each one is divided by the
                // image size to get ratios for cropBitmap. Example: a 1000x600 image with left
                // 100, top 60, width 800 and height 480 gives RectF(0.1, 0.1, 0.9, 0.9).
                if (info != null && !TextUtils.isEmpty(info.cardLeft)
                        && !TextUtils.isEmpty(info.cardTop)
                        && !TextUtils.isEmpty(info.cardWidth)
                        && !TextUtils.isEmpty(info.cardHeight)) {

                    int width = bitmapCrop.getWidth();
                    int height = bitmapCrop.getHeight();

                    cardCropRectF = new RectF(Float.parseFloat(info.cardLeft)/width,
                            Float.parseFloat(info.cardTop)/height,
                            (Float.parseFloat(info.cardLeft) + Float.parseFloat(info.cardWidth))/width,
                            (Float.parseFloat(info.cardTop) + Float.parseFloat(info.cardHeight))/height);
                }
            } catch (Throwable throwable) {
                RecordService.getInstance().recordException(throwable);
            }

            if (cardCropRectF != null) {
                // The cropped image replaces bitmapCrop, so the field always holds the most
                // recently shown version.
                bitmapCrop = MiscUtil.cropBitmap(bitmapCrop, cardCropRectF);
            }

            if (iCardPhotoView != null && bitmapCrop != null) { // 信息正确
                iCardPhotoView.setCardPhoto(bitmapCrop, isFrontSide);
            }
        }
    }

    @Override
    public boolean onMessageBoxShow(String contentTitle, String contentMessage, String positiveTitle, String negativeTitle, final String id, IDTUICallBack.MessageBoxCallBack msgBoxCallBack) {
        // Shows the shared common dialog; commonDialog must be an OcrCommonOverlay or the cast
        // throws. The id picks a configuration: "Z1042" and "Z1028" for network errors, "Z1008"
        // for exit, "Z6001" for too many failures, "Z1019" for no permission. Any other id gets a
        // default DialogConfig.
        final OcrCommonOverlay dialog = (OcrCommonOverlay) commonDialog;

        final Context context = ToygerConfig.getInstance().getContext();
        CustomConfigUtil.DialogConfig tmpConfig = new CustomConfigUtil.DialogConfig();
        if ("Z1042".equals(id) || "Z1028".equals(id)) {
            // network_error
            tmpConfig = OCRCustomConfigUtil.getDocConfig().getDialogNetworkErrConfig(context);
        } else if ("Z1008".equals(id)) {
            // exit_check
            tmpConfig = OCRCustomConfigUtil.getDocConfig().getDialogExitConfig(context);
        } else if ("Z6001".equals(id)) {
            // ocr too many fail
            tmpConfig = OCRCustomConfigUtil.getDocConfig().getDialogFailTooManyConfig(context);
        } else if ("Z1019".equals(id)) {
            tmpConfig = OCRCustomConfigUtil.getDocConfig().getDialogNoPermissionConfig(context);
        }
        CustomConfigUtil.applyDialogConfig(dialog, tmpConfig);

        // buttonType is true only when a negative title was passed.
        boolean buttonType = negativeTitle != null;
        dialog.setButtonType(buttonType);
        // The dialog's button events reach msgBoxCallBack through this wrapper, which holds both
        // the dialog and the callback.
        dialog.setCommAlertOverlayListener(new CommAlertOverlayListener(dialog, msgBoxCallBack));
        boolean isTitleCustom = false;
        boolean isContentCustom = false;
        boolean isNegativeCustom = false;
        boolean isPositiveCustom = false;
        IDTUIListener uiCallback = null;
        // A host-level UI listener can replace each of the four texts. A null or empty return
        // keeps the current text, and a non-empty one also marks that text as custom. The button
        // hooks receive the localized exit-dialog defaults, not the titles passed in.
        IOcrResultCallback iOverAllListenerCallback = DTFOcrFacade.ocrListener;
        if (iOverAllListenerCallback != null) {
            uiCallback = iOverAllListenerCallback.getUiCustomListener();
        }
        if (uiCallback != null) {
            String newContentTitle = uiCallback.onAlertTitle(contentTitle);
            if (!TextUtils.isEmpty(newContentTitle)) {
                contentTitle = newContentTitle;
                isTitleCustom = true;
            }

            String newContentMessage = uiCallback.onAlertMessage(contentMessage);
            if (!TextUtils.isEmpty(newContentMessage)) {
                contentMessage = newContentMessage;
                isContentCustom = true;
            }

            String defaultNegativeTitle = MultiLangUtils.getString(R.string.faceid_ocr_dialog_exit_cancel, "dialogExitCancel", ToygerConfig.getInstance().getContext());
            String newNegativeTitle = uiCallback.onAlertCancelButton(defaultNegativeTitle);
            if (!TextUtils.isEmpty(newNegativeTitle)) {
                negativeTitle = newNegativeTitle;
                isNegativeCustom = true;
            }

            String defaultPositiveTitle = MultiLangUtils.getString(R.string.faceid_ocr_dialog_exit_confirm, "dialogExitConfirm", ToygerConfig.getInstance().getContext());
            String newPositiveTitle = uiCallback.onAlertOKButton(defaultPositiveTitle);
            if (!TextUtils.isEmpty(newPositiveTitle)) {
                positiveTitle = newPositiveTitle;
                isPositiveCustom = true;
            }
        }

        // Texts are set after the configuration has been applied, each with its custom flag, and
        // only then is the dialog made visible.
        dialog.setTitleText(contentTitle, isTitleCustom);
        dialog.setMessageText(contentMessage, isContentCustom);
        dialog.setCancelText(negativeTitle, isNegativeCustom);
        dialog.setConfirmText(positiveTitle, isPositiveCustom);

        DisplayUtil.setViewVisibility(View.VISIBLE, dialog);
        return true;
    }

    @Override
    public void hideLoading(){
        // Hides or shows the loading view without touching its text. Only the transition stage
        // passes true to set the liveness loading message.
        setLoadingVisibility(View.INVISIBLE, false);
    }

    @Override
    public void showLoading(){
        setLoadingVisibility(View.VISIBLE, false);
    }

    public void setLoadingVisibility(int visibility, boolean setLoadingText) {
        // Looked up through the lazy getter each time, so it works whichever method calls first.
        // The text is set only when the view is an OcrLoadingOverlay.
        loadingView = getLoadingView();
        DisplayUtil.setViewVisibility(visibility, loadingView);
        if (setLoadingText) {
            if (loadingView instanceof OcrLoadingOverlay) {
                OcrLoadingOverlay loading = (OcrLoadingOverlay) loadingView;
                String loadingTips = MultiLangUtils.getString(R.string.faceid_ocr_loading_msg, "livenessLoadingMsg", ToygerConfig.getInstance().getContext());
                loading.setLoadingText(loadingTips);
            }
        }
    }

    /**
     * Uses the same overlay as showIdentifyErrDialog: false with "photo" shows the capture
     * request, and true with a message shows a recognition error.
     */
    public void showRequireDialog() {
        if (takeRequiredDialog != null) {
            if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
                OcrPhotoRequiredOverlay photoRequiredOverlay = (OcrPhotoRequiredOverlay) takeRequiredDialog;
                photoRequiredOverlay.showMessage(false, "photo");
            }
            DisplayUtil.setViewVisibility(View.VISIBLE, takeRequiredDialog);
        }
    }

    public void showIdentifyErrDialog(String message) {
        if (takeRequiredDialog != null) {
            if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
                OcrPhotoRequiredOverlay photoRequiredOverlay = (OcrPhotoRequiredOverlay) takeRequiredDialog;
                photoRequiredOverlay.showMessage(true, message);
            }
            DisplayUtil.setViewVisibility(View.VISIBLE, takeRequiredDialog);
        }
    }

    @Override
    public void finishTakePhotoPage(){
        // Slides the capture container right by screenWidth over 250 ms. Only after the animation
        // ends is the fragment removed, the reference cleared, the container hidden and its
        // translation reset to 0, so the next open starts in place. The reference stays set during
        // the slide, and the null check in onAnimationEnd stops a second overlapping call from
        // removing the fragment twice.
        getOCRActivity().applyWindowFlags(true, true);
        if (ocrTakePhotoFragment != null){
            takePhotoFragmentContainer = getTakePhotoFragmentContainer();
            ObjectAnimator animator = ObjectAnimator.ofFloat(takePhotoFragmentContainer, "translationX", 0, screenWidth).setDuration(250);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (ocrTakePhotoFragment != null) {
                        transaction.remove(ocrTakePhotoFragment);
                        transaction.commit();
                    }
                    ocrTakePhotoFragment = null;

                    DisplayUtil.setViewVisibility(View.INVISIBLE, takePhotoFragmentContainer);
                    takePhotoFragmentContainer.setTranslationX(0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }
    }

    /**
     * Shows the capture page only for a fragment that implements IDTOCRTakePhotoFragment. The
     * container becomes visible, the fragment is kept for back handling and finishTakePhotoPage,
     * and the presenter is bound to the activity, the fragment and the same callback.
     */
    public void showTakePhotoFragment() {
        // This precondition requires iOCRCallback to be set, since it is dereferenced without a
        // check. onPermissionGranted reaches here directly.
        ITakePhotoPresenter ocrTakePhotoPresenter = iOCRCallback.getOCRTakePhotoPresenter();
        Fragment fragment = getFragment();
        if (fragment != null) {
            if (fragment instanceof IDTOCRTakePhotoFragment) {
                takePhotoFragmentContainer = getTakePhotoFragmentContainer();
                DisplayUtil.setViewVisibility(View.VISIBLE, takePhotoFragmentContainer);
                ocrTakePhotoFragment = fragment;

                IDTOCRTakePhotoFragment takePhotoFragment = (IDTOCRTakePhotoFragment) fragment;
                ocrTakePhotoPresenter.attachView(getOCRActivity(), takePhotoFragment);
                ocrTakePhotoPresenter.setOCRCallBack(iOCRCallback);
            }
        }
    }

    /**
     * Lazily cached lookup, shared by showing and finishing the capture page.
     */
    private FrameLayout getTakePhotoFragmentContainer(){
        if (takePhotoFragmentContainer == null) {
            takePhotoFragmentContainer = (FrameLayout) findViewById(R.id.view_ocr_content_take_photo_container);
        }
        return takePhotoFragmentContainer;
    }

    /**
     * Finds or creates the capture fragment. The tag joins this class's simple name, the container
     * id and the class's string form, so a fragment from an earlier open is found and re-attached
     * rather than created again. A new instance replaces the container contents.
     * commitAllowingStateLoss lets the commit go through after the activity state has been saved.
     */
    public Fragment getFragment() {
        Class ocrTakePhotoFragment = getFragmentClass();
        if (ocrTakePhotoFragment == null) {
            RecordService.getInstance().recordEvent(4,
                    "OCRActivityInit",
                    "msg",
                    "OCRTakePhotoFragmentClz Null");
            return null;
        }
        Fragment ocrTakePhoto = null;

        try {
            String tag = this.getClass().getSimpleName() + ":" + R.id.view_ocr_content_take_photo_container + ":" + ocrTakePhotoFragment;
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            ocrTakePhoto = fragmentManager.findFragmentByTag(tag);

            if (ocrTakePhoto != null) {
                transaction.attach(ocrTakePhoto);
            } else {
                // newInstance needs an accessible no-argument constructor. If it fails, the
                // exception is recorded and null is returned.
                ocrTakePhoto = (Fragment) ocrTakePhotoFragment.newInstance();
                if (ocrTakePhoto instanceof IDTOCRTakePhotoFragment) {
                    transaction.replace(R.id.view_ocr_content_take_photo_container, ocrTakePhoto, tag);
                } else {
                    // A wrong type records an event and ends the flow with "Z7001". The instance
                    // is still returned, and the instanceof check in showTakePhotoFragment then
                    // keeps it off screen.
                    RecordService.getInstance().recordEvent(4, "invalidOCRTakePhotoFragment", "errMsg", ocrTakePhoto.getClass().getName());
                    getOCRActivity().ocrController.finishWithError("Z7001");
                }
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            RecordService.getInstance().recordEvent(2,
                    "OCRActivityInit",
                    "msg",
                    RecordService.getStackTraceString(e));
        }

        return ocrTakePhoto;
    }

    /**
     * A configured class is used only if it is a Fragment subclass; otherwise it falls back to
     * OCRTakePhotoFragment, so this method never returns null.
     */
    public Class getFragmentClass() {
        Class ocrTakePhotoFragmentClz = OCRCustomConfigUtil.getInstance().getOcrTakePhotoFragment();
        if (ocrTakePhotoFragmentClz != null && !Fragment.class.isAssignableFrom(ocrTakePhotoFragmentClz)) {
            ocrTakePhotoFragmentClz = null;
        }

        if (ocrTakePhotoFragmentClz == null) {
            ocrTakePhotoFragmentClz = OCRTakePhotoFragment.class;
        }
        return ocrTakePhotoFragmentClz;
    }

    @Override
    public void onPhotoTakenCompleted(Bitmap bitmap, RectF cropRatio, String side) {

        bitmapCrop = bitmap;

        if (cropRatio != null) {
            bitmapCrop = MiscUtil.cropBitmap(bitmap, cropRatio);
        }

        if (iOCRCallback != null) {
            iOCRCallback.startOCRIdentify(bitmapCrop, side);
        }
    }

    @Override
    public void onVerifyBegin() {
    }

    @Override
    public void onVerifyEnd() {
    }


    /**
     * 设置回调处理器
     */
    @Override
    public void setOCRCallback(IOCRCallback iOCRCallback) {
        this.iOCRCallback = iOCRCallback;
    }

    /**
     * Without a callback the screen counts as the front stage, matching the default in
     * onCreateView.
     */
    public boolean isFront() {
        if (iOCRCallback != null) {
            return OCRConst.OCRStage.DTFOCRVerifyFront == iOCRCallback.getCurrentStage();
        }
        return true;
    }

    @Override
    public void onPermissionGranted() {
        // The second way into the capture page after the permission check; it opens the camera
        // directly, with no source chooser.
        showTakePhotoFragment();
    }

    @Override
    public int getLayoutID() {
        return R.layout.faceid_face_ocr_fragment_content;
    }

    public View getContainer() {
        if (ocrContainer == null) {
            ocrContainer = findViewById(R.id.id_faceid_face_ocr_content_container);
        }
        return ocrContainer;
    }

    public View getTitleView() {
        return findViewById(R.id.view_ocr_content_header);
    }

    public View getStageView() {
        return findViewById(R.id.view_ocr_content_guide);
    }

    public View getCardPhotoView() {
        return findViewById(R.id.view_ocr_content_card_image);
    }

    /**
     * Lazily cached, like the other getters. The first call after inflation finds the view, and
     * later calls reuse it.
     */
    public View getInfoView() {
        if (infoView == null) {
            infoView = findViewById(R.id.view_ocr_content_info);
        }
        return infoView;
    }

    public View getBottomBtnView() {
        if (bottomView == null) {
            bottomView = findViewById(R.id.view_ocr_content_button);
        }
        return bottomView;
    }

    public View getLivenessGuide(){
        if (livenessGuide == null) {
            livenessGuide = findViewById(R.id.view_ocr_content_liveness_guide);
        }
        return livenessGuide;
    }

    public View getLoadingView() {
        if (loadingView == null) {
            loadingView = findViewById(R.id.view_ocr_content_loading);
        }
        return loadingView;
    }

    /**
     * Each call installs a fresh OK handler on the prompt. The handler resolves the source mode
     * the same way the card click does. In mode 1 with a chooser it shows the chooser without the
     * slide animation; otherwise it opens the camera once checkPermission returns true.
     */
    public View getTakeRequiredDialog() {
        if (takeRequiredDialog == null) {
            takeRequiredDialog = findViewById(R.id.view_ocr_content_photo_require_dialog);
        }
        if (takeRequiredDialog instanceof OcrPhotoRequiredOverlay) {
            final OcrPhotoRequiredOverlay dialog = (OcrPhotoRequiredOverlay) takeRequiredDialog;
            dialog.setOnClickListener(new IDTUICallBack.MessageBoxCallBack() {

                @Override
                public void onOK() {
                    int imageSourceChooseMode = ClientConfigUtil.photoSourceMode;
                    if (-1 == imageSourceChooseMode) {
                        if (ClientConfigUtil.isFeatureEnabled("OCR_SOURCE_ALBUM")) {
                            imageSourceChooseMode = 1;
                        } else {
                            imageSourceChooseMode = 0;
                        }
                        ClientConfigUtil.photoSourceMode = imageSourceChooseMode;
                    }
                    if (1 == imageSourceChooseMode && photoSourceChooseOverlay != null) {
                        photoSourceChooseOverlay.setVisibility(View.VISIBLE);
                    } else if (iOCRCallback != null && iOCRCallback.checkPermission()) {
                        showTakePhotoFragment();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }

        return takeRequiredDialog;
    }

    /**
     * Unlike the other getters, this one looks up the dialog again on every call and overwrites
     * the field.
     */
    public View getCommonDialog() {
        commonDialog = findViewById(R.id.view_ocr_content_common_dialog);
        return commonDialog;
    }

    public View getPhotoSourceChooseView() {
        if (photoSourceChooseOverlay == null) {
            photoSourceChooseOverlay = findViewById(R.id.view_ocr_content_photo_source_choose_overlay);
        }
        return photoSourceChooseOverlay;
    }

}
