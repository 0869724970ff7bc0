/*
 * Connects a take-photo fragment to a camera surface view for one OCR capture step. attachView
 * registers the fragment's callback, then creates and initializes the CameraSurfaceView and
 * registers this presenter as its camera callback, so it must run before fragment actions can
 * reach the camera. A shutter press stores the captured bitmap, hands it to the fragment and stops
 * the preview. A retake clears the bitmap and restarts the preview, and a crop is passed to the
 * hosting activity. The time from attachView to finishVerify, and any errors, are reported through
 * RecordService, while close, stage and error events go to the IOCRCallback supplied by
 * setOCRCallBack.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.veldavan.face.camera.CameraData;
import com.veldavan.face.camera.CameraSurfaceView;
import com.veldavan.face.camera.ICameraCallback;
import com.veldavan.face.camera.ICameraInterface;
import com.veldavan.face.camera.ICameraTakePicture;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ITakePhotoPresenter;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.api.IDTOCRTakePhotoFragment;
import com.veldavan.face.ocr.api.IOCRCallback;
import com.veldavan.face.ocr.ui.OCRActivity;

public class OCRTakePhotoPresenter implements ITakePhotoPresenter, ICameraCallback {
    /**
     * Set by attachView, and finishVerify measures its elapsed time from it, so -1 means
     * attachView has not run yet.
     */
    private long startTime = -1;
    private CameraSurfaceView cameraSurfaceView = null;
    private Activity activity;
    /**
     * Latest captured picture, returned by getBitmapTaken; a retake sets it back to null.
     */
    private Bitmap takenBitmap;
    private IOCRCallback ocrCallback;
    private IDTOCRTakePhotoFragment takePhotoFragment;

    public OCRTakePhotoPresenter() {
    }

    @Override
    public void setOCRCallBack(IOCRCallback ocrCallBack) {
        this.ocrCallback = ocrCallBack;
    }

    @Override
    public void attachView(OCRActivity activity, IDTOCRTakePhotoFragment view) {
        startTime = System.currentTimeMillis();
        if (view != null) {
            view.onVerifyBegin();
        }
        this.activity = activity;
        this.takePhotoFragment = view;
        // The callback is registered before the camera view exists, and its handlers read
        // cameraSurfaceView each time they run, which is why onTakePhotoStart and onDetectionCheck
        // check it for null.
        takePhotoFragment.setOCRCallback(new IDTOCRTakePhotoFragment.ITakePhotoCallback() {
            // each action is ignored when repeated within one second
            private long lastTakeTime = -1;
            private long lastResultTime = -1;
            private long lastRestartTime = -1;

            @Override
            public void onTakePhotoStart() {
                // Debounce: a press within 1000 ms of the last accepted one is dropped, so presses
                // at 0 ms and 600 ms take one picture; the timestamp updates even when no camera
                // view exists yet.
                if (System.currentTimeMillis() - lastTakeTime > 1000) {
                    lastTakeTime = System.currentTimeMillis();
                    if (cameraSurfaceView == null) {
                        return;
                    }
                    ICameraInterface cameraInterface = cameraSurfaceView.getCameraInterface();
                    if (cameraInterface != null) {
                        // Held in a final local so the picture callback can stop this camera's
                        // preview, leaving the frame still while the fragment shows the taken
                        // picture.
                        final Camera camera = cameraInterface.getCamera();
                        cameraInterface.takePhoto(new ICameraTakePicture() {
                            @Override
                            public void onPictureTaken(Bitmap bitmap) {
                                takenBitmap = bitmap;
                                if (takePhotoFragment != null) {
                                    takePhotoFragment.setTakenPicture(bitmap);
                                }
                                if (camera != null) {
                                    camera.stopPreview();
                                }

                            }
                        });
                    }
                }

            }

            @Override
            public boolean onDetectionCheck(boolean open) {
                // Switches the flash through the static CameraSurfaceView.cameraInterface, then
                // returns whether the flash mode it now reports is torch, so the caller gets the
                // resulting state rather than the requested one; returns false with no camera
                // view.
                if (cameraSurfaceView != null) {
                    if (open) {
                        CameraSurfaceView.cameraInterface.turnOnTakePhotoFlash();
                    } else {
                        CameraSurfaceView.cameraInterface.turnOffTakePhotoFlash();
                    }
                    return Camera.Parameters.FLASH_MODE_TORCH.equals(CameraSurfaceView.cameraInterface.getFlashMode());
                }
                return false;
            }

            @Override
            public SurfaceView getSurfaceView() {
                return cameraSurfaceView;
            }

            @Override
            public void onPhotoTaken() {
                // Retake path with its own one-second debounce: it drops the stored bitmap so
                // getBitmapTaken returns null, then restarts the preview that was stopped after
                // the last capture.
                if (System.currentTimeMillis() - lastRestartTime > 1000) {
                    lastRestartTime = System.currentTimeMillis();
                    takenBitmap = null;
                    ICameraInterface cameraInterface = cameraSurfaceView.getCameraInterface();
                    if (cameraInterface != null) {
                        Camera camera = cameraInterface.getCamera();
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }
            }

            @Override
            public void onPhotoCropped(Bitmap bitmap, RectF rectF) {
                // The crop is forwarded with the source tag "camera", throttled to one result per
                // second; a host that is not an OCRActivity is logged as an event instead.
                if (System.currentTimeMillis() - lastResultTime > 1000) {
                    lastResultTime = System.currentTimeMillis();
                    if (activity != null && activity instanceof OCRActivity) {
                        activity.handlePhotoResult(bitmap, rectF, "camera");
                    } else {
                        RecordService.getInstance().recordEvent(4,
                                "invalidOCRActivity", "errMsg", activity.getClass().getName());
                    }
                }
            }

            @Override
            public void onCancel() {
                if (ocrCallback != null) {
                    ocrCallback.onTakePhotoCloseClick();
                }
            }

            @Override
            public OCRConst.OCRStage getStage() {
                // Falls back to the front-side stage when no OCR callback has been set.
                return ocrCallback != null ? ocrCallback.getCurrentStage() : OCRConst.OCRStage.DTFOCRVerifyFront;
            }
        });
        // The view is created with a null attribute set and both init flags false; this presenter
        // is then registered as its ICameraCallback.
        cameraSurfaceView = new CameraSurfaceView(this.activity, null);
        cameraSurfaceView.init(this.activity, false, false);
        cameraSurfaceView.setCameraCallback(this);
    }

    @Override
    public void detach() {
    }

    @Override
    public void finishVerify() {
        // Elapsed milliseconds since attachView. The event records this cost with the current
        // stage, or with the marker iOCRCallbackIsNull when no callback is set, before the
        // fragment is told that verification ended.
        long time = System.currentTimeMillis() - startTime;
        OCRConst.OCRStage stage = null;
        if (ocrCallback != null) {
            stage = ocrCallback.getCurrentStage();
        }
        RecordService.getInstance().recordEvent(2, "ocrVerify",
                "takePhotoCost", String.valueOf(time), "stage", stage == null ? "iOCRCallbackIsNull" : stage.toString());
        if (takePhotoFragment != null) {
            takePhotoFragment.onVerifyEnd();
        }
    }

    @Override
    public Bitmap getBitmapTaken() {
        return takenBitmap;
    }

    @Override
    public void onError(Throwable throwable) {
        // Logs the throwable, then reports the fixed error code Z1020 to the OCR callback.
        RecordService.getInstance().recordException(throwable);
        ocrCallback.onError("Z1020");
    }

    @Override
    public void onSurfaceChanged(double aspectRatio, double cameraAspectRatio) {
        if (cameraSurfaceView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cameraSurfaceView.getLayoutParams();
            // Compares the screen and camera ratios to choose which dimension fills the parent;
            // the other becomes their quotient, negated and truncated toward zero, so aspectRatio
            // 0.5 and cameraAspectRatio 0.75 give (int)(-1.5) = -1.
            if (aspectRatio < cameraAspectRatio) {
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = (int) (-1.0 / (1d * aspectRatio) * cameraAspectRatio);
            } else {
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                params.width = (int) (-1.0 / (1d * cameraAspectRatio) * aspectRatio);
            }
            cameraSurfaceView.setLayoutParams(params);
            cameraSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        }
        // The fragment receives the same ratios after the surface view's layout has been updated.
        if (takePhotoFragment != null) {
            takePhotoFragment.onSurfaceChanged(aspectRatio, cameraAspectRatio);
        }
    }

    @Override
    public void onPreviewFrame(CameraData cameraData) {
    }
}
