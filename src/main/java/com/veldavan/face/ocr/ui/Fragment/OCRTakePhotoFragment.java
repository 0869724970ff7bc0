/*
 * Runs the camera screen where the user photographs one side of a document and confirms or retakes
 * the shot. The callback set through setOCRCallback provides the camera SurfaceView (added in
 * onCreateView) and receives each user action. onSurfaceChanged sizes the preview, still image and
 * mask to the camera frame. setTakenPicture swaps the live preview for the still and stores a crop
 * rectangle, and the confirm button hands both back to the callback. Most view fields are filled
 * lazily by the getX getters and then reused across handlers.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.camera.utils.DisplayUtil;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.api.IDTOCRTakePhotoFragment;
import com.veldavan.face.ocr.ui.OCRUIUtil;
import com.veldavan.face.ocr.ui.widget.RectMaskView;
import com.veldavan.face.utils.MultiLangUtils;
import com.veldavan.face.utils.ResourceUtil;

public class OCRTakePhotoFragment extends OCRBaseFragment implements IDTOCRTakePhotoFragment {

    /**
     * Receives every user action; while it is null the take, confirm and flash buttons do nothing,
     * and retake only resets the UI.
     */
    private IDTOCRTakePhotoFragment.ITakePhotoCallback iOCRTakePhotoCallback;
    private View btnTakePhoto;
    private View btnConfirmPhoto;
    private View btnRetake;
    private View btnFlash;
    private View btnClose;
    /**
     * Last bitmap passed to setTakenPicture; the confirm handler passes it on unchanged.
     */
    private Bitmap takenPicture;
    private View viewPhotoRect;
    private View viewMask;
    private ImageView ivTakenPhoto;
    private SurfaceView surfaceView;
    /**
     * Crop rectangle as fractions of the mask size; it stays null until setTakenPicture runs with
     * a RectMaskView mask.
     */
    private RectF rectCrop = null;
    /**
     * Mirrors the flash state returned by the callback, not the state the user asked for.
     */
    private boolean isFlashOpen = false;
    /**
     * Mask opacity while the live preview shows; initView replaces it from the document config,
     * and the mask is drawn fully opaque over a still picture.
     */
    private double takePhotoAlpha = 0.8f;
    /**
     * Screen size in dp recorded in onCreateView, used as the baseline in onConfigurationChanged.
     */
    private Point screenSizeDp = new Point(0, 0);
    /**
     * Side being photographed; isFront fills it on first use unless it was assigned earlier.
     */
    public OCRConst.OCRStage stage;

    @Override
    public void initView() {
        super.initView();

        // Read before any mask layout so that initRectMaskUI and showTakenPicture apply the
        // configured alpha.
        takePhotoAlpha = OCRCustomConfigUtil.getDocConfig().getTakePhotoCoverAlpha();
        viewPhotoRect = getPhotoRect();
        btnTakePhoto = getBtnTakePhoto();
        if (btnTakePhoto != null) {
            btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        // Disabled so a second tap cannot start another capture; retake turns it
                        // back on through enableTakePhotoButtons(true).
                        btnTakePhoto.setEnabled(false);
                        iOCRTakePhotoCallback.onTakePhotoStart();
                    }
                }
            });
            Drawable takeIcon = OCRCustomConfigUtil.getOCRTakePhotoIcon();
            if (takeIcon != null) {
                OCRUIUtil.setIcon(btnTakePhoto, takeIcon);
            }

        }
        btnConfirmPhoto = getBtnConfirm();
        if (btnConfirmPhoto != null) {
            btnConfirmPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        // All three buttons are disabled before the hand-off, and onCancel is
                        // called right after onPhotoCropped, the same hook that close and back
                        // use.
                        enableTakePhotoButtons(false);
                        iOCRTakePhotoCallback.onPhotoCropped(takenPicture, rectCrop);
                        iOCRTakePhotoCallback.onCancel();
                    }
                }
            });
            Drawable confirmIcon = OCRCustomConfigUtil.getOCRConfirmIcon();
            if (confirmIcon != null) {
                OCRUIUtil.setIcon(btnConfirmPhoto, confirmIcon);
            } else {
                // Without a custom icon the drawable is looked up by name, and -1 means none was
                // found; an ImageView gets it as its image, any other view as its background.
                int confirmId = ResourceUtil.getDrawableId("ocr_take_photo_confirm");
                if (confirmId != -1) {
                    if (btnConfirmPhoto instanceof ImageView) {
                        ((ImageView) btnConfirmPhoto).setImageResource(confirmId);
                    } else {
                        Drawable uiDrawable = ToygerConfig.getInstance().getContext().getDrawable(ResourceUtil.getDrawableId("ocr_take_photo_confirm"));
                        btnConfirmPhoto.setBackground(uiDrawable);
                    }
                }
            }
        }
        btnRetake = getBtnRetake();
        if (btnRetake != null) {
            btnRetake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        // The callback is told through onPhotoTaken; the still is then hidden and
                        // the preview restored. The setEnabled(false) that follows is undone at
                        // once, because enableTakePhotoButtons(true) re-enables retake along with
                        // the other buttons.
                        iOCRTakePhotoCallback.onPhotoTaken();
                    }
                    btnRetake.setEnabled(false);
                    showTakenPicture(false, null);
                    enableTakePhotoButtons(true);
                }
            });
            Drawable retakeIcon = OCRCustomConfigUtil.getOCRRetakeTakeIcon();
            if (retakeIcon != null) {
                OCRUIUtil.setIcon(btnRetake, retakeIcon);
            }
        }
        btnClose = getBtnClose();
        if (btnClose != null) {
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            Drawable closeIcon = OCRCustomConfigUtil.getOCRTakePhotoExitIcon();
            OCRUIUtil.setIcon(btnClose, closeIcon);
        }
        btnFlash = getBtnFlash();
        if (btnFlash != null) {
            Drawable flashIcon = OCRCustomConfigUtil.getOCRFlashOffIcon();
            // The flash icon sits in its own child view, so the icon is swapped there while clicks
            // are handled on the container.
            View flashImageView = findViewById(R.id.image_view_take_photo_flash);
            if (flashImageView != null) {
                OCRUIUtil.setIconOrDefault(flashImageView, flashIcon, R.mipmap.ocr_flash_off);
            }

            btnFlash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOCRTakePhotoCallback != null) {
                        // The callback's return value becomes the new state, so when it returns
                        // the old value the icon stays as it was.
                        isFlashOpen = iOCRTakePhotoCallback.onDetectionCheck(!isFlashOpen);
                    }
                    if (flashImageView != null) {
                        Drawable flashOnIcon = OCRCustomConfigUtil.getOCRFlashOnIcon();
                        if (isFlashOpen) {
                            OCRUIUtil.setIconOrDefault(flashImageView, flashOnIcon, R.mipmap.ocr_flash_on);
                        } else {
                            OCRUIUtil.setIconOrDefault(flashImageView, flashIcon, R.mipmap.ocr_flash_off);
                        }
                    }
                }
            });
        }
        // With a custom listener, true shows the close button and the left back/close layout, and
        // false shows the flash button and its icon; without a listener the layout defaults stay.
        IDTUIListener config = ToygerConfig.getInstance().getUiCustomListener();
        if (config != null) {
            boolean isShowLeft = config.onIsPageScanCloseImageLeft();
            DisplayUtil.setViewsVisible(isShowLeft, btnClose, findViewById(R.id.linear_layout_back_and_close_left));
            DisplayUtil.setViewsVisible(!isShowLeft, btnFlash, findViewById(R.id.image_view_take_photo_flash));
        }
        // Runs last because isFront may ask the callback for the stage.
        setTakePhotoTips();
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_dtf_ocr_take_photo_fragment;
    }

    /**
     * Pushes both top bars below the status bar by setting their top margins to its height. The
     * casts require the left container's parent to be a LinearLayout and the right one's to be a
     * FrameLayout; any other parent throws ClassCastException.
     */
    public void fixImmersiveStyle() {
        getOCRActivity().applyWindowFlags(false, false);
        int MTop = DisplayUtil.getStatusBarHeight(ToygerConfig.getInstance().getContext());
        View topBarContainer = findViewById(R.id.frame_layout_back_and_close_left);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topBarContainer.getLayoutParams();
        params.topMargin = MTop;
        topBarContainer.setLayoutParams(params);
        topBarContainer = findViewById(R.id.frame_layout_back_and_close_right);
        FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) topBarContainer.getLayoutParams();
        flParams.topMargin = MTop;
        topBarContainer.setLayoutParams(flParams);
    }

    @Override
    public void setOCRCallback(IDTOCRTakePhotoFragment.ITakePhotoCallback callback) {
        this.iOCRTakePhotoCallback = callback;
    }

    @Override
    public void setTakenPicture(Bitmap takenPicture) {
        // Order matters: showTakenPicture refreshes viewMask, which getCropRect then reads.
        this.takenPicture = takenPicture;
        showTakenPicture(true, takenPicture);
        rectCrop = getCropRect();
    }

    // Crop rect in fractions of the mask size
    private RectF getCropRect() {
        // Mask-relative values are truncated to int before dividing. Example: a 1000x600 mask with
        // a rect at left 50, top 100, 900 wide and 400 high gives left 0.05, top 0.1667, right
        // 0.95, bottom 0.8333. A mask of width or height 0 yields infinite or NaN fractions, not
        // an exception.
        if (viewMask != null && viewMask instanceof RectMaskView) {
            RectMaskView rectMaskView = (RectMaskView) viewMask;
            int maskWidth = rectMaskView.getWidth();
            int maskHeight = rectMaskView.getHeight();
            int rectLeft = (int) rectMaskView.getRectLeft();
            int rectTop = (int) rectMaskView.getRectTop();
            int rectWidth = (int) rectMaskView.getRectWidth();
            int rectHeight = (int) rectMaskView.getRectHeigth();
            RectF rectF = new RectF();
            rectF.left = rectLeft / (float) maskWidth;
            rectF.top = rectTop / (float) maskHeight;
            rectF.right = rectF.left + rectWidth / (float) maskWidth;
            rectF.bottom = rectF.top + rectHeight / (float) maskHeight;
            return rectF;
        }
        // For any other mask type the previous crop is kept, which is null on the first call.
        return rectCrop;
    }

    /**
     * Toggles between the still picture and the live view with its guide rect, and looks up each
     * view again on every call. The mask is fully opaque over a still and at takePhotoAlpha over
     * the preview.
     */
    private void showTakenPicture(boolean show, Bitmap bitmap) {
        View viewBtnTakePhoto;
        RectMaskView maskView = null;
        btnTakePhoto = getBtnTakePhoto();
        View viewIvTakePhoto = findViewById(R.id.image_view_take_photo_taken_photo);
        viewPhotoRect = getPhotoRect();
        viewMask = getMask();
        if (viewMask != null && viewMask instanceof RectMaskView) {
            maskView = (RectMaskView) viewMask;
        }
        ivTakenPhoto = getIvTakenPhoto();
        if (show) {
            if (ivTakenPhoto != null) {
                ivTakenPhoto.setImageBitmap(bitmap);
            }
            viewBtnTakePhoto = btnTakePhoto;
            DisplayUtil.setViewsVisibility(View.INVISIBLE, viewBtnTakePhoto, viewPhotoRect);
            DisplayUtil.setViewsVisibility(View.VISIBLE, viewIvTakePhoto, ivTakenPhoto);
        } else {
            viewBtnTakePhoto = btnTakePhoto;
            DisplayUtil.setViewsVisibility(View.INVISIBLE, ivTakenPhoto, viewIvTakePhoto);
            DisplayUtil.setViewsVisibility(View.VISIBLE, viewBtnTakePhoto, viewPhotoRect);
        }
        if (maskView != null) {
            maskView.setAlpha(show ? 1.0f : (float) takePhotoAlpha);
        }
    }

    private void enableTakePhotoButtons(boolean enable) {
        btnTakePhoto = getBtnTakePhoto();

        if (btnTakePhoto != null) {
            btnTakePhoto.setEnabled(enable);
        }
        // Retake is found by id directly instead of through getBtnRetake, and the field is
        // overwritten with the result.
        btnRetake = findViewById(R.id.text_view_take_photo_retake);
        if (btnRetake != null) {
            btnRetake.setEnabled(enable);
        }
        btnConfirmPhoto = getBtnConfirm();
        if (btnConfirmPhoto != null) {
            btnConfirmPhoto.setEnabled(enable);
        }
    }

    /**
     * Each getter looks its view up once and caches it; a view missing from the layout yields
     * null, and the lookup is then repeated on the next call.
     */
    public View getBtnConfirm() {
        if (btnConfirmPhoto == null) {
            btnConfirmPhoto = findViewById(R.id.text_view_take_photo_confirm);
        }
        return btnConfirmPhoto;
    }

    public View getBtnRetake() {
        if (btnRetake == null) {
            btnRetake = findViewById(R.id.text_view_take_photo_retake);
        }
        return btnRetake;
    }

    public View getBtnClose() {
        if (btnClose == null) {
            btnClose = findViewById(R.id.text_view_take_photo_close);
        }
        return btnClose;
    }

    public View getBtnFlash() {
        if (btnFlash == null) {
            btnFlash = findViewById(R.id.linear_layout_take_photo_flash);
        }
        return btnFlash;
    }

    public View getBtnTakePhoto() {
        if (btnTakePhoto == null) {
            btnTakePhoto = findViewById(R.id.button_take_photo_take_photo);
        }
        return btnTakePhoto;
    }

    public ImageView getIvTakenPhoto() {
        if (ivTakenPhoto == null) {
            ivTakenPhoto = (ImageView) findViewById(R.id.iamge_view_take_photo);
        }
        return ivTakenPhoto;
    }

    public View getPhotoRect() {
        if (viewPhotoRect == null) {
            viewPhotoRect = findViewById(R.id.image_view_take_photo_rect);
        }
        return viewPhotoRect;
    }

    public View getMask() {
        if (viewMask == null) {
            viewMask = findViewById(R.id.image_view_take_photo_mask);
        }
        return viewMask;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true even when no callback is set.
        if (iOCRTakePhotoCallback != null) {
            iOCRTakePhotoCallback.onCancel();
        }
        return true;
    }

    @Override
    public void onSurfaceChanged(final double previewWidth, final double previewHeight) {
        if (mRootView != null) {
            // Posted so the code runs after the next layout pass, when preview_layout and the
            // photo rect have real sizes.
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    Point screenSize = DisplayUtil.getScreenSize(ToygerConfig.getInstance().getContext());
                    float screenWidth = screenSize.x;
                    if (ToygerConfig.getInstance().useHalfWidthRect) {
                        viewPhotoRect = getPhotoRect();
                        ViewGroup.LayoutParams maskLayoutParams = viewPhotoRect.getLayoutParams();
                        // In half-width mode the guide rect takes half the screen width, e.g. 540
                        // px on a 1080 px screen.
                        maskLayoutParams.width = (int) (screenWidth * 0.5);
                        viewPhotoRect.setLayoutParams(maskLayoutParams);
                        // Lay out the mask once the resized photo rect has been measured
                        viewPhotoRect.post(new Runnable() {
                            @Override
                            public void run() {
                                // A second post lets the resized rect be measured again before
                                // initRectMaskUI reads its size.
                                initRectMaskUI((int) previewWidth, (int) previewHeight, screenWidth);
                            }
                        });
                    } else {
                        initRectMaskUI((int) previewWidth, (int) previewHeight, screenWidth);
                    }
                }
            });
        }
    }

    private void adjustPictureViews(int scaledWidth, int scaledHeight) {
        ivTakenPhoto = getIvTakenPhoto();
        if (ivTakenPhoto != null) {
            ViewGroup.LayoutParams ivTPLP = ivTakenPhoto.getLayoutParams();
            ivTPLP.width = scaledWidth;
            ivTPLP.height = scaledHeight;
            ivTakenPhoto.setLayoutParams(ivTPLP);
        }
        viewMask = getMask();
        if (viewMask != null) {
            ViewGroup.LayoutParams maskLayoutParams = viewMask.getLayoutParams();
            maskLayoutParams.width = scaledWidth;
            maskLayoutParams.height = scaledHeight;
            viewMask.setLayoutParams(maskLayoutParams);
        }
    }

    /**
     * Scales the camera frame to cover preview_layout with its aspect kept, so one side may
     * overflow the container. Ratio r = previewHeight / previewWidth. Example: r = 1080/1920 =
     * 0.5625 against a 1080x1920 container (ratio 1.78): r is smaller, so the height fills 1920
     * and the width becomes 1920 / 0.5625 = 3413. Without preview_layout both sizes stay 0.
     */
    public void initRectMaskUI(double previewWidth, double previewHeight, float screenWidth) {
        int scaledWidth = 0;
        int scaledHeight = 0;
        int rectTop = 0;
        View preview = findViewById(R.id.preview_layout);
        if (preview != null) {
            int previewW = preview.getWidth();
            int previewH = preview.getHeight();
            if (previewHeight / previewWidth < previewH / (double) previewW) {
                scaledHeight = previewH;
                scaledWidth = (int) (previewH / (previewHeight / previewWidth));
            } else {
                scaledWidth = previewW;
                scaledHeight = (int) (previewW * (previewHeight / previewWidth));
            }
        }
        // The surface, still image and mask all get the same size so that the still and the mask
        // line up with the live frame.
        if (surfaceView != null) {
            ViewGroup.LayoutParams tpLayoutParams = surfaceView.getLayoutParams();
            tpLayoutParams.width = scaledWidth;
            tpLayoutParams.height = scaledHeight;
            surfaceView.setLayoutParams(tpLayoutParams);
        }
        adjustPictureViews(scaledWidth, scaledHeight);
        int viewPhotoRectWidth = 0;
        int viewPhotoRectHeight = 0;
        if (viewPhotoRect != null) {
            viewPhotoRectWidth = viewPhotoRect.getWidth();
            viewPhotoRectHeight = viewPhotoRect.getHeight();
            // The rect's top is relative to its parent, and it is offset below by the margin
            // dimen.
            rectTop = viewPhotoRect.getTop();
        }
        // The same left-margin dimen serves as the left offset and as the extra top offset.
        int rectLeft = (int) ToygerConfig.getInstance().getContext().getResources().getDimension(R.dimen.dtf_ocr_rect_left_margin);
        rectTop = (int) (ToygerConfig.getInstance().getContext().getResources().getDimension(R.dimen.dtf_ocr_rect_left_margin) + rectTop);
        viewMask = getMask();
        if (viewMask != null && viewMask instanceof RectMaskView) {
            RectMaskView rectMaskView = (RectMaskView) viewMask;
            rectMaskView.setRectTop(rectTop);
            int realRectLeft = rectLeft;
            int realRectWidth = viewPhotoRectWidth;
            // In half-width mode the rect is centred: left is a quarter and width half of the
            // screen width, e.g. 270 and 540 on a 1080 px screen. Otherwise the measured width of
            // the photo rect is used.
            rectMaskView.setRectLeft(ToygerConfig.getInstance().useHalfWidthRect ? (int) (screenWidth * 0.5 * 0.5) : realRectLeft);
            rectMaskView.setRectWidth(ToygerConfig.getInstance().useHalfWidthRect ? (int) (screenWidth * 0.5) : realRectWidth);
            rectMaskView.setRectHeight(viewPhotoRectHeight);
            rectMaskView.setRectRoundCx(1);
            viewMask.setAlpha((float) takePhotoAlpha);
            // Forces the mask to redraw with the new rect values.
            rectMaskView.invalidate();
        }
    }


    @Override
    public void onVerifyBegin() {
    }

    @Override
    public void onVerifyEnd() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must come first because it sets up mRootView, which findViewById and the
        // return value rely on.
        super.onCreateView(inflater, container, savedInstanceState);
        fixImmersiveStyle();
        screenSizeDp = DisplayUtil.getScreenSizeDp(null);
        // The callback has to be set before this runs; otherwise no camera surface is added and
        // surfaceView stays null, so initRectMaskUI skips resizing it.
        if (iOCRTakePhotoCallback != null) {
            ViewGroup surfaceContainer = (FrameLayout) findViewById(R.id.preview);
            surfaceView = iOCRTakePhotoCallback.getSurfaceView();
            if (surfaceContainer != null && surfaceView != null) {
                surfaceContainer.addView(surfaceView);
            }
        }
        return mRootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Point newScreenSizeDp = DisplayUtil.getScreenSizeDp(newConfig);
        // Only a change in width in dp counts: it is logged and the flow is cancelled. A new width
        // of 0 is ignored, and the baseline is updated in every case.
        if (newScreenSizeDp.x != 0 && screenSizeDp.x != newScreenSizeDp.x) {
            RecordService.getInstance().recordEvent(2, "ocrScreenSizeChanged", "screenSize", screenSizeDp.toString(), "newScreenSize", newScreenSizeDp.toString());
            if (iOCRTakePhotoCallback != null) {
                iOCRTakePhotoCallback.onCancel();
            }
        }
        screenSizeDp = newScreenSizeDp;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        AnimatorSet animatorOut = new AnimatorSet();
        // On enter the view slides in from the right edge, starting one screen width away and
        // ending at 0, over 250 ms with acceleration. On exit an empty AnimatorSet is returned, so
        // no exit animation runs.
        if (enter) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            ObjectAnimator nextAnim2 = ObjectAnimator.ofFloat(getView(), "translationX", dm.widthPixels, 0);
            animatorOut.setInterpolator(new AccelerateInterpolator());
            animatorOut.setDuration(250);
            animatorOut.play(nextAnim2);
        }
        return animatorOut;
    }

    public void setTakePhotoTips() {
        TextView tvPhotoTips = (TextView) findViewById(R.id.text_view_take_photo_tips);
        // White is passed to the document config as the default; the config's color wins if it has
        // one.
        int takePhotoTipColor = R.color.dtf_ocr_white;
        if (tvPhotoTips != null) {
            tvPhotoTips.setTextColor(OCRCustomConfigUtil.getDocConfig().getTakePhotoTipColor(ToygerConfig.getInstance().getContext(), takePhotoTipColor));
            // The front or back tip is chosen from isFront, with a per-language key also passed to
            // the lookup.
            String tipContent  = isFront() ?  MultiLangUtils.getLangString(R.string.dtf_ocr_take_photo_take_front_tips, "takeFrontTips", ToygerConfig.getInstance().getContext()) : MultiLangUtils.getLangString(R.string.dtf_ocr_take_photo_take_back_tips, "takeBackTips", ToygerConfig.getInstance().getContext());
            tvPhotoTips.setText(tipContent);

        }
    }

    public boolean isFront() {
        // The stage is resolved once and cached, so a later change on the callback side has no
        // effect. Without a callback it falls back to the front side.
        if (stage == null) {
            if (iOCRTakePhotoCallback != null) {
                stage = iOCRTakePhotoCallback.getStage();
            } else {
                stage = OCRConst.OCRStage.DTFOCRVerifyFront;
            }
        }

        return OCRConst.OCRStage.DTFOCRVerifyFront.equals(stage);
    }

    @Override
    public boolean onMessageBoxShow(String title, String message, String okButton, String cancelButton, String messageCode, IDTUICallBack.MessageBoxCallBack messageBoxCallBack) {
        // Returns false for every message box.
        return false;
    }

}
