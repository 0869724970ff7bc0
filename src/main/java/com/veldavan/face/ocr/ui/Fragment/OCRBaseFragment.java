/*
 * Base for OCR screen fragments that inflates the subclass's layout once and reuses that root view
 * whenever the view is recreated. On the first onCreateView it inflates getLayoutID() and then
 * calls initView(), which caches the hosting OCRActivity. On later calls it detaches the cached
 * root from its old parent so it can be returned again. Whenever a root exists, a one-shot
 * global-layout listener calls initUILayout() after the next layout pass, when view sizes are
 * known. Inflation failures are logged rather than thrown, leaving the fragment with a null view.
 */
package com.veldavan.face.ocr.ui.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.veldavan.face.log.RecordService;
import com.veldavan.face.ocr.ui.OCRActivity;

public abstract class OCRBaseFragment extends Fragment {

    public View mRootView;
    public boolean hasInit = false;
    public OCRActivity mOCRActivity;

    public abstract int getLayoutID();

    /**
     * Returns null until onCreateView has produced a root, so subclasses calling it early must
     * check the result.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView != null ? mRootView.findViewById(id) : null;
    }

    public OCRActivity getOCRActivity() {

        // Cached lazily; it stays null, and is looked up again on the next call, while the
        // fragment is detached or hosted by another activity type.
        if (mOCRActivity == null) {
            Activity mActivity = getActivity();
            if (mActivity instanceof OCRActivity) {
                mOCRActivity = (OCRActivity) mActivity;
            }
        }
        return mOCRActivity;
    }

    public void initView() {
        mOCRActivity = getOCRActivity();
    }

    public void initUILayout(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            try {
                mRootView = inflater.inflate(getLayoutID(), container, false);
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(4, "OCRActivityInit", "msg", RecordService.getStackTraceString(e));
            }
            // Runs even when inflation failed, so overrides of initView must cope with a null
            // mRootView.
            initView();
        } else {
            // A view may have only one parent, and adding the cached root to the new container
            // while it still belongs to the old one would throw.
            ViewParent parent = mRootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }
        }
        if(mRootView != null) {
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so initUILayout runs once per onCreateView; API
                    // 16 renamed the removal method.
                    if(Build.VERSION.SDK_INT >= 16) {
                        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    initUILayout();
                }
            });
        }else{
            RecordService.getInstance().recordEvent(4,"OCRBaseFragmentEx","msg","mRootViewIsNull");
        }
        return mRootView;
    }
}
