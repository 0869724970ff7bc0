/*
 * Hosts the OCR capture flow by mounting a content fragment, either a configured custom one or the
 * default, and wiring it to an OCRController that holds the flow's shared state. Permission
 * results, photos from the camera or gallery, back presses and window focus are forwarded through
 * the controller to that fragment, or start verification. onCreate has to run before the other
 * handlers: it binds the controller to this activity, creates the photo presenter and sets the
 * fragment and its callback. onDestroy drops the controller's pending handler work and resets the
 * custom OCR configuration.
 */
package com.veldavan.face.ocr.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.selretix.chanjing.R;
import com.veldavan.face.ToygerConfig;
import com.veldavan.face.api.IDTBaseOCRUICallBack;
import com.veldavan.face.camera.utils.DisplayUtil;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.OCRCustomConfigUtil;
import com.veldavan.face.ocr.api.IDTOCRContentFragment;
import com.veldavan.face.ocr.ui.Fragment.OCRContentFragment;
import com.veldavan.face.ocr.ui.Fragment.OCRTakePhotoPresenter;
import com.veldavan.face.ocr.verify.DTFOcrFacade;
import com.veldavan.face.ui.FaceBaseActivity;
import com.veldavan.face.utils.MiscUtil;
import com.veldavan.face.verify.IOcrResultCallback;

import java.util.ArrayList;

import ocrverify.NoPermissionDialogCallback;
import ocrverify.OCRController;

import unnamed.MiscUtils;

public class OCRActivity extends FaceBaseActivity
{
    /**
     * Set in onCreate only while still null, so the first fragment mounted stays here.
     */
    public Fragment contentFragment;

    /**
     * Created once per activity instance and bound to it in onCreate.
     */
    public final OCRController ocrController;

    /**
     * When true, the next gain of window focus rechecks permissions, may start verification, and
     * then clears the flag.
     */
    public boolean pendingFocusCheck;

    public OCRActivity()
    {
        ocrController = new OCRController();
        pendingFocusCheck = false;
    }

    @Override
    public final void handlePermissionResult(ArrayList deniedPermissions)
    {
        OCRController controller = ocrController;
        // Any denied permission counts as a denial: it is logged and the fragment is asked to show
        // a dialog handled by NoPermissionDialogCallback with code Z1019. With no content
        // fragment, the denial is only logged.
        if (deniedPermissions.size() > 0)
        {
            RecordService.getInstance().recordEvent(2, "ocrError", new String[] {
                "status", "No permission"
            });
            if (controller.contentFragment != null)
            {
                String title = MiscUtils.getLocalizedString(R.string.faceid_ocr_dialog_no_permission_title, "dialogNoPermissionTitle");
                String msg = MiscUtils.getLocalizedString(R.string.faceid_ocr_dialog_no_permission_msg, "dialogNoPermissionMsg");
                String negativeBtnText = MiscUtils.getLocalizedString(R.string.faceid_ocr_dialog_no_permission_cancel, "dialogNoPermissionCancel");
                String positiveBtnText = MiscUtils.getLocalizedString(R.string.faceid_ocr_dialog_no_permission_to_set, "dialogNoPermissionToSet");
                controller.contentFragment.onMessageBoxShow(title, msg, positiveBtnText, negativeBtnText, "Z1019", new NoPermissionDialogCallback(controller));

            }
        } else
        if (OCRConst.OCRStage.DTFOCRVerifyTransition.equals(controller.stage))
        {
            controller.startVerify();
        } else
        {
            IDTOCRContentFragment contentCallback = controller.contentFragment;
            if (contentCallback != null)
            {
                contentCallback.onPermissionGranted();
            }
        }
    }

    public Fragment getOCRContentFragment()
    {
        Class targetClass = OCRCustomConfigUtil.getInstance().getOcrContentFragment();
        // Fall back to the default fragment when no valid custom one is configured
        if (targetClass == null || !Fragment.class.isAssignableFrom(targetClass))
        {
            targetClass = null;
        }
        if (targetClass == null)
        {
            targetClass = OCRContentFragment.class;
        }
        Fragment contentFragment = null;
        try {
            // The tag joins the activity name, container id and fragment class, so a fragment the
            // manager already holds, for example after recreation, is reattached instead of added
            // twice.
            String key = getClass().getSimpleName() + ":" + R.id.ocr_content_fragment_container + ":" + targetClass;
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            contentFragment = fm.findFragmentByTag(key);
            if (contentFragment != null)
            {
                ft.attach(contentFragment);
            } else
            {
                // Needs a public no-argument constructor; if it fails, the exception is caught
                // below and null is returned.
                contentFragment = (Fragment)targetClass.newInstance();
                if (contentFragment instanceof IDTOCRContentFragment)
                {
                    // Only fragments implementing IDTOCRContentFragment are added. Others end the
                    // flow with Z7001 but are still returned, and onCreate then skips them through
                    // its own instanceof check.
                    ft.replace(R.id.ocr_content_fragment_container, contentFragment, key);
                } else
                {
                    RecordService.getInstance().recordEvent(4, "invalidOCRContentFragment", new String[] {
                        "errMsg", contentFragment.getClass().getName()
                    });
                    ocrController.finishWithError("Z7001");
                }
            }
            // Committed even when nothing was added; allowing state loss lets this run after state
            // was saved.
            ft.commitAllowingStateLoss();
        }
        catch(Exception e)
        {
            // Any failure is logged, and the method returns whatever fragment had been found or
            // created before it, possibly null.
            RecordService.getInstance().recordEvent(2, "OCRContentFragmentInit", new String[] {
                "msg", RecordService.getStackTraceString(e)
            });
        }
        return contentFragment;
    }

    public final void applyWindowFlags(boolean hideStatusBar, boolean hideNavBar)
    {
        // Kept in the inherited fields so they match what is applied to the window.
        statusBarHidden = hideStatusBar;
        navBarHidden = hideNavBar;
        DisplayUtil.setSystemBars(getWindow(), ToygerConfig.getInstance().statusBarColor, statusBarHidden, navBarHidden, lightStatusBar);
    }

    public final void handlePhotoResult(Bitmap bmpOriginal, RectF realRect, String sourceTag)
    {
        // Camera photos are cropped to realRect from the presenter's full capture, while gallery
        // photos are stored whole. An unknown source is logged and leaves the stored bitmap
        // unchanged.
        OCRController controller = ocrController;
        if (controller.contentFragment != null)
        {
            if ("camera".equals(sourceTag))
            {
                controller.photoBitmap = MiscUtil.cropBitmap(controller.takePhotoPresenter.getBitmapTaken(), realRect);
            } else
            if ("photo".equals(sourceTag))
            {
                controller.photoBitmap = bmpOriginal;
            } else
            {
                RecordService.getInstance().recordEvent(4, "ocrSourceError", new String[] {
                    "source", TextUtils.isEmpty(sourceTag) ? "NULL" : sourceTag
                });
            }
            // The fragment gets the uncropped bitmap and rect on every source, including unknown
            // ones, not controller.photoBitmap.
            controller.contentFragment.onPhotoTakenCompleted(bmpOriginal, realRect, sourceTag);

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only request code 188 with RESULT_OK (-1) is handled; other results are ignored.
        if (requestCode == 188 && resultCode == -1)
        {
            Uri uri = intent.getData();
            if (uri != null)
            {
                try
                {
                    ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r");
                    Bitmap originalImage;
                    try
                    {
                        // If decoding fails, the null bitmap is passed on unchanged.
                        originalImage = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                    }
                    finally
                    {
                        // Closed in finally so the descriptor is released even if decoding throws.
                        pfd.close();
                    }
                    handlePhotoResult(originalImage, null, "photo");
                }
                catch(Exception e)
                {
                    // Failures to open or decode, and anything thrown by handlePhotoResult, are
                    // recorded and the pick is dropped.
                    RecordService.getInstance().recordException(e);
                }
            }
        }
    }

    @Override
    public final void onBackPressed()
    {
        // super is not called, so back never finishes the activity here: the fragment decides, and
        // without one, back does nothing.
        IDTBaseOCRUICallBack contentCallback = ocrController.contentFragment;
        if (contentCallback != null)
        {
            contentCallback.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate so the value is already in place while the base class
        // initialises.
        navBarHidden = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceid_face_ocr_activity);

        OCRController controller = ocrController;
        controller.activity = this;
        controller.takePhotoPresenter = new OCRTakePhotoPresenter();

        // init() is called only when a listener is already registered on the facade.
        IOcrResultCallback persistedDto = DTFOcrFacade.ocrListener;
        if (persistedDto != null)
        {
            persistedDto.init();
        }

        ToygerConfig.getInstance().setFlowCode("ocrFront");

        Fragment fragment = getOCRContentFragment();
        // The bound fragment receives controller.ocrCallback, which routes its UI events back to
        // the controller.
        if (fragment != null && (fragment instanceof IDTOCRContentFragment))
        {
            IDTOCRContentFragment contentCallback = (IDTOCRContentFragment)fragment;
            if (contentFragment == null)
                contentFragment = fragment;

            controller.contentFragment = contentCallback;
            contentCallback.setOCRCallback(controller.ocrCallback);
        }

        // onVerifyBegin fires only when a valid fragment was bound above.
        IDTBaseOCRUICallBack uiCallback = controller.contentFragment;
        if (uiCallback != null)
        {
            uiCallback.onVerifyBegin();
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        OCRController controller = ocrController;
        // Pending handler work is dropped and the pending result cleared after teardown begins.
        controller.handler.removeCallbacks(null);
        controller.handler.removeMessages(0);
        controller.pendingResult = null;
        // Cost is the milliseconds elapsed since controller.startTime.
        RecordService.getInstance().recordEvent(2, "destroyOCRActivity", new String[] {
            "cost", Long.toString(System.currentTimeMillis() - controller.startTime)
        });

        // Custom fragment classes and the document config are shared singleton and static state,
        // cleared here so a later launch does not see this session's choices.
        OCRCustomConfigUtil config = OCRCustomConfigUtil.getInstance();
        config.ocrContentFragment = null;
        config.ocrTakePhotoFragment = null;
        OCRCustomConfigUtil.docConfig = null;
        OCRCustomConfigUtil.configLoaded = false;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared after the first focus gain whether or not permissions are held, so
        // this check runs once per arming.
        if (pendingFocusCheck && hasFocus)
        {
            if (hasPermissions())
            {
                ocrController.startVerify();
            }
            pendingFocusCheck = false;
        }
    }
}
