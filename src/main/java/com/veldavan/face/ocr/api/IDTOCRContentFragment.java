/*
 * Contract for a replaceable recognition-screen fragment. It receives permission grants, each
 * taken photo with its frame rectangle and stage, and the OCR result together with an ErrorModel,
 * and it shows or hides loading. Nested interfaces describe the sub-views such a screen is built
 * from, each exposing its own setter or click hook.
 */
package com.veldavan.face.ocr.api;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import com.veldavan.face.api.IDTBaseOCRUICallBack;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.entify.ErrorModel;

public interface IDTOCRContentFragment extends IDTBaseOCRUICallBack {

    void onPermissionGranted();

    void finishTakePhotoPage();

    void setOCRCallback(IOCRCallback ocrCallBack);

    /**
     * 拍照完成的回调函数
     */
    void onPhotoTakenCompleted(Bitmap originPhoto, RectF frameRectF, String stage);

    /**
     * Result and ErrorModel arrive in one call, so an implementation handles both outcomes in one
     * place.
     */
    void onIdentityResult(OCRInfo ocrResult, ErrorModel errorModel);

    void showLoading();
    void hideLoading();


    interface ITitleView {
        /**
         * 设置点击监听器
         *
         * @param listener 点击监听器
         */
        void setOnClickListener(View.OnClickListener listener);
    }


    interface IGuideStageView {
        void setStage(OCRConst.OCRStage ocrStage);
    }

    interface ICardPhotoView {
        void setCardPhoto(Bitmap photo, boolean isFront);

        void setOnClickListener(IClickListener listener);

        /**
         * Two click paths per card photo view; the interface leaves what each one does to the
         * implementer.
         */
        interface IClickListener{
            void onPrimaryClick();
            void onSecondaryClick();
        }
    }

    interface IInfoView {
        void setInfoItem(String label, String text);

        /**
         * Hands back the entered info as an OCRInfo, the same type onIdentityResult receives.
         */
        OCRInfo getInfo();
    }

    interface IBottomBtnView {

        /**
         * Text and loading state are set together in one call.
         */
        void setButtonText(String text, boolean isShowLoading);

        void setOnClickListener(View.OnClickListener listener);
    }

    interface IPhotoSourceChooseView{

        void setPhotoSourceChooseClickListener(PhotoSourceChooseClickListener listener);

        interface PhotoSourceChooseClickListener {
            void onCameraClick();
            void onAlbumClick();
        }
    }
}
