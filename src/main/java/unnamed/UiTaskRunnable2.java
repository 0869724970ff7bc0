/*
 * Performs one small step chosen by kind, using two untyped parameters that run casts to the types
 * that kind expects, so a mismatched pair throws ClassCastException. The steps are: scroll a list
 * so a script result item has room below it, show the soft keyboard, or refill the hotspot list.
 * Others pass CameraX capture results to a request's callbacks, size a tab child to its label, run
 * a command before scheduling an executor's next task, or remove a view from a container. Kinds 1
 * to 3, 19 and 22 throw UnsupportedOperationException, while 25 and any unlisted kind remove a
 * view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room3.TransactionExecutor;

import com.selretix.chanjing.databinding.FragmentBlankCreationBinding;
import com.selretix.chanjing.databinding.ItemLayoutScriptResultBinding;
import com.selretix.chanjing.entity.DataResponse;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.repo.inspiration.RecommendationData;
import com.selretix.chanjing.ui.adapter.HotspotAdapter;
import com.selretix.chanjing.ui.fragment.editor.TextStyleFragment;
import com.selretix.chanjing.ui.script.SmartScriptFragment;
import com.selretix.chanjing.ui.script.controler.ScriptModel;
import com.selretix.widget.search.SearchView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class UiTaskRunnable2 implements Runnable {
    public final int kind;
    public final Object param2;
    public final Object param1;

    /**
     * Arguments come as (param1, param2, kind), unlike the field order; run reads param1 into obj
     * and param2 into obj2.
     */
    public UiTaskRunnable2(Object param1, Object param2, int kind) {
        this.kind = kind;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final void run() {
        // object stays null unless the fallback path finds a RecyclerView parent; childIndex is
        // the loop counter for case 18.
        Object object = null;
        int childIndex = 0;
        Object obj = this.param1;
        Object obj2 = this.param2;
        switch (this.kind) {
            case 0:
                ItemLayoutScriptResultBinding itemLayoutScriptResultBinding = (ItemLayoutScriptResultBinding) obj;
                ScriptModel scriptModel = (ScriptModel) obj2;
                // Free space wanted below the item. Example: screen height 2000 px and item bottom
                // at 1700 give spaceBelow = 300. If getDp(450) returns 1350, the list scrolls by 1050.
                Integer minSpaceDp = 450;
                // Any Exception thrown while measuring or scrolling switches to the fallback
                // below.
                try {
                    // Compares the display height with the item's bottom edge inside its parent,
                    // both in pixels.
                    int spaceBelow = itemLayoutScriptResultBinding.getRoot().getResources().getDisplayMetrics().heightPixels - itemLayoutScriptResultBinding.getRoot().getBottom();
                    // When spaceBelow already reaches the getDp threshold, the item is left where
                    // it is.
                    if (spaceBelow < ((int) ExtensionKt.getDp(minSpaceDp))) {
                        ViewParent parent = itemLayoutScriptResultBinding.getRoot().getParent();
                        // A parent that is not a RecyclerView leaves the list unscrolled.
                        RecyclerView rv = parent instanceof RecyclerView ? (RecyclerView) parent : null;
                        if (rv != null) {
                            rv.smoothScrollBy(0, ((int) ExtensionKt.getDp(minSpaceDp)) - spaceBelow);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    // Fallback: scroll to the item's adapter position instead, taking indexNumber
                    // minus one, so an indexNumber of 3 scrolls to position 2.
                    ViewParent parent2 = itemLayoutScriptResultBinding.getRoot().getParent();
                    if (parent2 instanceof RecyclerView) {
                        object = parent2;
                    }
                    RecyclerView recyclerView = (RecyclerView) object;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(scriptModel.getIndexNumber() - 1);
                        return;
                    }
                    return;
                }
            case 1:
            case 2:
            case 3:
                // ScrollingTextView posts its own text updates (no postSetText/postSetTextLines
                // bridges); nothing builds this runnable with case 1, 2 or 3.
                throw new UnsupportedOperationException("case 1-3: not dispatched by the app");
            case 4: {
                // The SearchView is held as a plain View because only its Context is used.
                View searchView = (SearchView) obj;
                View target = (View) obj2;
                ((InputMethodManager) searchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 8: {
                SmartScriptFragment fragment = (SmartScriptFragment) obj;
                DataResponse response = (DataResponse) obj2;
                // Replaces the adapter's list contents in place with the recommendation list from
                // the response, resets the selection to -1 and redraws every row; a null list
                // makes addAll throw NullPointerException.
                HotspotAdapter adapter = fragment.hotspotAdapter;
                List<String> list = ((RecommendationData) response.getData()).getList();
                ArrayList dataList = adapter.getItems();
                dataList.clear();
                dataList.addAll((Collection) list);
                adapter.setSelectedIndex(-1);
                adapter.notifyDataSetChanged();
                return;
            }
            case 9: {
                // Same refill as case 8 but from a ready list, after which the hotspot
                // RecyclerView is made visible; requireView throws IllegalStateException when the
                // fragment has no view.
                SmartScriptFragment fragment = (SmartScriptFragment) obj;
                List list = (List) obj2;
                HotspotAdapter adapter = fragment.hotspotAdapter;
                ArrayList dataList = adapter.getItems();
                dataList.clear();
                dataList.addAll((Collection) list);
                adapter.setSelectedIndex(-1);
                adapter.notifyDataSetChanged();
                // The fragment's binding is protected; the same views are bound again from its root.
                FragmentBlankCreationBinding.bind(fragment.requireView()).rvHotspot.setVisibility(View.VISIBLE);
                return;
            }
            case 14:
                TakePictureRequest takePictureRequest = (TakePictureRequest) obj;
                ImageCaptureException exception = (ImageCaptureException) obj2;
                // Exactly one of the in-memory and on-disk callbacks must be set. The error goes
                // to the one present, and both-or-neither throws IllegalStateException.
                boolean hasInMemoryCallback = takePictureRequest.getInMemoryCallback() != null;
                boolean hasOnDiskCallback = takePictureRequest.getOnDiskCallback() != null;
                if (hasInMemoryCallback && !hasOnDiskCallback) {
                    ImageCapture.OnImageCapturedCallback inMemoryCallback = takePictureRequest.getInMemoryCallback();
                    // The getter is read again here, so requireNonNull guards the value actually
                    // used.
                    Objects.requireNonNull(inMemoryCallback);
                    inMemoryCallback.onError(exception);
                    return;
                }
                if (hasOnDiskCallback && !hasInMemoryCallback) {
                    ImageCapture.OnImageSavedCallback callback = takePictureRequest.getOnDiskCallback();
                    Objects.requireNonNull(callback);
                    callback.onError(exception);
                    return;
                }
                AssertionLog.illegalState("One and only one callback is allowed.");
                return;
            case 15:
                TakePictureRequest takePictureRequest2 = (TakePictureRequest) obj;
                ImageProxy imageProxy = (ImageProxy) obj2;
                // Delivers a successful in-memory capture; a missing in-memory callback or a null
                // imageProxy throws NullPointerException before any callback runs.
                ImageCapture.OnImageCapturedCallback inMemoryCallback2 = takePictureRequest2.getInMemoryCallback();
                Objects.requireNonNull(inMemoryCallback2);
                Objects.requireNonNull(imageProxy);
                inMemoryCallback2.onCaptureSuccess(imageProxy);
                return;
            case 16:
                TakePictureRequest takePictureRequest3 = (TakePictureRequest) obj;
                Bitmap bitmap = (Bitmap) obj2;
                // The postview bitmap goes to the on-disk callback when it is set, even if an
                // in-memory one is set too; with neither set, the bitmap is dropped.
                if (takePictureRequest3.getOnDiskCallback() != null) {
                    takePictureRequest3.getOnDiskCallback().onPostviewBitmapAvailable(bitmap);
                    return;
                } else {
                    if (takePictureRequest3.getInMemoryCallback() != null) {
                        takePictureRequest3.getInMemoryCallback().onPostviewBitmapAvailable(bitmap);
                        return;
                    }
                    return;
                }
            case 17:
                TakePictureRequest takePictureRequest4 = (TakePictureRequest) obj;
                ImageCapture.OutputFileResults outputFileResults = (ImageCapture.OutputFileResults) obj2;
                // Delivers the saved-file results; the on-disk callback and outputFileResults must
                // both be non-null, or NullPointerException is thrown.
                ImageCapture.OnImageSavedCallback callback2 = takePictureRequest4.getOnDiskCallback();
                Objects.requireNonNull(callback2);
                Objects.requireNonNull(outputFileResults);
                callback2.onImageSaved(outputFileResults);
                return;
            case 18: {
                TabLayout.Tab tab = (TabLayout.Tab) obj;
                TextStyleFragment textStyleFragment = (TextStyleFragment) obj2;
                ViewGroup tabView = tab.view;
                // A tab without a view changes nothing.
                if (tabView != null) {
                    int childCount = tabView.getChildCount();
                    for (; childIndex < childCount; childIndex++) {
                        View childAt = tabView.getChildAt(childIndex);
                        // Only the first TextView child is measured, because the return in this
                        // branch ends the loop after it; a tab with no TextView changes nothing.
                        if (childAt instanceof TextView) {
                            TextView tv = (TextView) childAt;
                            float measureText = tv.getPaint().measureText(tv.getText().toString());
                            TabLayout tabLayout = textStyleFragment.tabLayout;
                            // The width goes to child 1 of the fragment's TabLayout, not to the
                            // tab itself, and the float is truncated, so 123.7 px becomes 123; a
                            // missing child 1 is skipped.
                            View childAt2 = tabLayout.getChildAt(1);
                            if (childAt2 != null) {
                                ViewGroup.LayoutParams layoutParams = childAt2.getLayoutParams();
                                layoutParams.width = (int) measureText;
                                childAt2.setLayoutParams(layoutParams);
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 19:
                // CameraX lifecycle internals.
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 20:
                Runnable command = (Runnable) obj;
                TransactionExecutor transactionExecutor = (TransactionExecutor) obj2;
                // The finally block calls scheduleNext even when command throws, while the
                // exception still propagates to the caller.
                try {
                    command.run();
                    return;
                } finally {
                    transactionExecutor.scheduleNext();
                }
            case 21:
                Runnable command2 = (Runnable) obj;
                androidx.room.TransactionExecutor transactionExecutor2 = (androidx.room.TransactionExecutor) obj2;
                // Same as case 20, for the androidx.room TransactionExecutor.
                try {
                    command2.run();
                    return;
                } finally {
                    transactionExecutor2.scheduleNext();
                }
            case 22:
                // UploadVideoActivity has no requestOptions/onVideoLoaded any more, and the only
                // builder (UploadVideoCallback kind 5) is never built; nothing runs case 22.
                throw new UnsupportedOperationException("case 22: not dispatched by the app");
            case 25:
            default: {
                // obj must be a FrameLayout even though it is held as a ViewGroup; any other type
                // throws ClassCastException.
                ViewGroup container = (FrameLayout) obj;
                View view = (View) obj2;
                container.removeView(view);
                return;
            }
        }
    }
}
