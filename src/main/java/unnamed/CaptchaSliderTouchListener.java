/*
 * Touch listener for the captcha dialog's slider; all drag state lives on the CaptchaDialog, not
 * here. In variant 0, ACTION_DOWN resets the drag state and ACTION_MOVE moves the slider and card
 * image together while recording each position in dragPoints. ACTION_UP or ACTION_CANCEL ends the
 * attempt, logs it and hands the points and a percentage to onDragComplete. Any other variant only
 * forwards the event to the slider view's own onTouchEvent.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.databinding.DialogCaptchaBinding;
import com.selretix.chanjing.ui.dialog.CaptchaDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class CaptchaSliderTouchListener implements View.OnTouchListener {
    public final int variant;
    public final CaptchaDialog dialog;

    public CaptchaSliderTouchListener(CaptchaDialog captchaDialog, int variant) {
        this.variant = variant;
        this.dialog = captchaDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DialogCaptchaBinding dialogCaptchaBinding = null;
        CaptchaDialog captchaDialog = this.dialog;
        switch (this.variant) {
            case 0:
                // Drag the slider, record its positions and report the final percentage on release.
                List arrayList = captchaDialog.dragPoints;
                // verifyEnabled is cleared when a drag ends, so after a release every touch is
                // refused until the dialog sets it again.
                if (!captchaDialog.verifyEnabled) {
                    return false;
                }
                // The action is not masked. Any value other than DOWN, UP, MOVE and CANCEL returns
                // false.
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            float rawX = motionEvent.getRawX();
                            // Movement is measured from the last raw screen X, not from the
                            // touch-down point, so each MOVE applies only the increment since the
                            // previous event.
                            float deltaX = rawX - captchaDialog.dragOffset;
                            captchaDialog.dragOffset = rawX;
                            float targetX = captchaDialog.binding.slider.getX() + deltaX;
                            int containerWidth = captchaDialog.binding.sliderContainer.getWidth();
                            // Clamps to the range from 0 to containerWidth minus sliderWidth. With
                            // a 300 container, a 60 slider at 200 and a delta of +70, the target
                            // of 270 clamps to 240. The outer max still yields 0 if the container
                            // is narrower than the slider.
                            float max = Math.max(0.0f, Math.min(targetX, containerWidth - captchaDialog.binding.slider.getWidth()));
                            captchaDialog.binding.slider.setX(max);
                            captchaDialog.binding.cardImage.setX(max);
                            captchaDialog.setProgressWidth(max);
                            captchaDialog.addDragPoint(max);
                            return true;
                        } else if (action != MotionEvent.ACTION_CANCEL) {
                            return false;
                        }
                    }
                    captchaDialog.verifyEnabled = false;
                    // getWidth() / 2 is integer division, so a 61-pixel slider contributes 30.
                    // With x at 240 and a width of 60, the center is 270, which over a 300-pixel
                    // container gives 90 percent.
                    float center = captchaDialog.binding.slider.getX() + captchaDialog.binding.slider.getWidth() / 2;
                    float percent = center / captchaDialog.binding.sliderContainer.getWidth() * 100.0f;
                    LogPrinter logPrinter = LogPrinter.INSTANCE;
                    StringBuilder sb = new StringBuilder("拖动完成，最终位置: ");
                    sb.append(percent);
                    sb.append("%, 记录点数: ");
                    sb.append(arrayList.size());
                    logPrinter.getClass();
                    LogPrinter.INSTANCE.logTagged("CaptchaDialog", sb.toString());
                    Function2 onDragComplete = captchaDialog.getOnDragComplete();
                    if (onDragComplete != null) {
                        // toList hands the callback a snapshot, so the clear() on the next
                        // ACTION_DOWN does not change the list it received.
                        onDragComplete.invoke(CollectionsKt.toList(arrayList), Float.valueOf(percent));
                    }
                } else {
                    captchaDialog.dragOffset = motionEvent.getRawX();
                    captchaDialog.startTime = System.currentTimeMillis();
                    arrayList.clear();
                    captchaDialog.addDragPoint(captchaDialog.binding.slider.getX());
                }
                return true;
            default:
                DialogCaptchaBinding current = captchaDialog.binding;
                if (current != null) {
                    dialogCaptchaBinding = current;
                }
                return dialogCaptchaBinding.slider.onTouchEvent(motionEvent);
        }
    }
}
