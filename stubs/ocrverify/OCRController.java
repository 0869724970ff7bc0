// Stands in for the OCR SDK's ocrverify.OCRController (vendor SDK, not served): the state of an OCR
// session that OCRActivity drives (stage, pages, the photo taken) and the IOCRCallback its pages call.
// The SDK is not rebuilt: the pages, camera, album and stages run, but card recognition and the
// liveness step after it need the vendor's service, so recognition answers that it is not available
// and the session ends with that code.
package ocrverify;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.ITakePhotoPresenter;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.ocr.api.IOCRCallback;
import com.veldavan.face.ocr.entify.ErrorModel;
import com.veldavan.face.ocr.ui.OCRActivity;

public class OCRController {
    /** The code recognition answers with: the service is not available. */
    public static final String CODE_UNAVAILABLE = "Z1042";

    public OCRActivity activity;
    public ITakePhotoPresenter takePhotoPresenter;
    public IDTOCRContentFragment contentFragment;
    public OCRConst.OCRStage stage = OCRConst.OCRStage.DTFOCRVerifyFront;
    public Bitmap photoBitmap;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object pendingResult;
    public final long startTime = System.currentTimeMillis();
    /** The code the session ended with, null while it runs. */
    public String resultCode;

    public final IOCRCallback ocrCallback = new IOCRCallback() {
        @Override
        public boolean checkPermission() {
            if (activity.hasPermissions()) {
                return true;
            }
            activity.requestPermissions();
            return false;
        }

        @Override
        public void choosePhoto() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(intent, 188);
        }

        @Override
        public OCRConst.OCRStage getCurrentStage() {
            return stage;
        }

        @Override
        public OCRConst.OCRStage nextStage(ErrorModel errorModel) {
            if (photoBitmap == null) {
                errorModel.errorDesc = "Z1003";
                return stage;
            }
            photoBitmap = null;
            stage = stage == OCRConst.OCRStage.DTFOCRVerifyFront ? OCRConst.OCRStage.DTFOCRVerifyBack
                    : OCRConst.OCRStage.DTFOCRVerifyTransition;
            if (stage == OCRConst.OCRStage.DTFOCRVerifyTransition) {
                startVerify();
            }
            return stage;
        }

        @Override
        public ITakePhotoPresenter getOCRTakePhotoPresenter() {
            return takePhotoPresenter;
        }

        @Override
        public void startOCRIdentify(Bitmap photo, String side) {
            ErrorModel error = new ErrorModel(CODE_UNAVAILABLE);
            error.errorCode = CODE_UNAVAILABLE;
            error.errorTip = "card recognition is not available in this build";
            error.errorSource = "startOCRIdentify";
            handler.post(() -> {
                if (contentFragment != null) {
                    contentFragment.onIdentityResult(null, error);
                }
            });
        }

        @Override
        public String updateOcrInfo(OCRInfo info) {
            if (TextUtils.isEmpty(info.certName) || TextUtils.isEmpty(info.certNo)) {
                return "empty";
            }
            return null;
        }

        @Override
        public void onTakePhotoCloseClick() {
            if (contentFragment != null) {
                contentFragment.finishTakePhotoPage();
            }
        }

        @Override
        public void onError(String errorCode) {
            finishWithError(errorCode);
        }

        @Override
        public void onExit() {
            finishWithError("Z1008");
        }
    };

    /** The liveness step after the card: not available, so the session ends. */
    public void startVerify() {
        finishWithError(CODE_UNAVAILABLE);
    }

    public void finishWithError(String code) {
        resultCode = code;
        RecordService.getInstance().recordEvent(2, "ocrFinish", "code", code);
        if (contentFragment != null) {
            contentFragment.onVerifyEnd();
        }
        if (activity != null) {
            activity.finish();
        }
    }
}
