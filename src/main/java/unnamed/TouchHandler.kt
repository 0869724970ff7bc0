/*
 * Packs several view touch behaviours into one View.OnTouchListener, chosen by an integer kind and
 * applied to a target cast to the type that kind expects. The supported kinds select elements on
 * an editor canvas, drag a layout within its parent, hide the soft keyboard on touch-down on two
 * login screens, and tint a view's background while it is pressed. The return value tells the
 * framework whether the event is consumed. Dragging consumes every event, while the keyboard and
 * tint branches return false so normal view handling still runs. Kinds 0, 2 and 4 throw.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.chanjing.ui.activity.login.ResetLoginPasswordActivity
import com.selretix.chanjing.ui.widget.editor.CanvasManager
import com.selretix.widget.framlayout.DraggableLayout

/**
 * target is cast per kind, so a target of the wrong type throws ClassCastException on the first
 * touch.
 */
class TouchHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (kind) {
        0 -> {
            // BeautyFragment's compare button sets its own touch listener and has no callback; nothing builds this listener with kind 0.
            throw UnsupportedOperationException("kind 0: not dispatched by the app")
        }
        1 -> {
            target as CanvasManager
            // While the canvas is locked every event returns false, so touches pass through
            // without selecting anything.
            if (!target.isLocked) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Raw screen coordinates are used, so hit testing does not depend on the
                        // touched view's own position.
                        val clickedView = target.findElementAt(event.rawX, event.rawY)

                        LogPrinter.i("CanvasManager.backgroundImageView.onTouch - Touch at (${event.rawX}, ${event.rawY}), clicked view: ${clickedView}")

                        if (clickedView != null) {
                            target.setElementSelected(clickedView)
                            // After a hit, ancestors may not intercept the rest of the gesture,
                            // and returning true keeps it here; on a miss the parent may
                            // intercept, and false lets the view's own handling decide.
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            true
                        } else {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            false
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Hit-tests again at release: a release over empty canvas notifies the
                        // background listener, then clears the selection; the up event is never
                        // consumed.
                        val clickedView = target.findElementAt(event.rawX, event.rawY)
                        if (clickedView == null) {
                            LogPrinter.i("CanvasManager.backgroundImageView.onTouch - No element clicked, handling background click")

                            target.onBackgroundClickListener?.invoke()
                            target.setElementSelected(null)
                        }
                        false
                    }
                    else -> false
                }
            } else false
        }
        2 -> {
            // CharacterSetupActivity handles its play button itself and keeps sourceMode/isPlayPending private; nothing builds this listener with kind 2.
            throw UnsupportedOperationException("kind 2: not dispatched by the app")
        }
        3 -> {
            target as DraggableLayout
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the offset between the layout and the finger so the grab point stays
                    // under the finger: with x = 100 and rawX = 250 the offset is -150, and a move
                    // to rawX = 300 gives x = 150.
                    target.lastTouchX = target.x - event.rawX
                    target.lastTouchY = target.y - event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val parentView = target.parent as View
                    // Worked example: a parent width of 1000, a layout width of 200 and a
                    // parentWidth of 50 give maxX = 750.
                    val maxX = parentView.width - target.width - target.parentWidth
                    val maxY = parentView.height - target.height - target.parentHeight

                    // dragState is the lower x bound; when it exceeds maxX the range is empty and
                    // coerceIn would throw, so the layout stays at dragState instead.
                    val newX =
                        if (target.dragState <= maxX) (event.rawX + target.lastTouchX).coerceIn(
                            target.dragState.toFloat(),
                            maxX.toFloat()
                        )
                        else target.dragState.toFloat()

                    // Same clamping on y, with activePointerId as the lower bound.
                    val newY = if (target.activePointerId <= maxY)
                        (event.rawY + target.lastTouchY).coerceIn(
                            target.activePointerId.toFloat(),
                             maxY.toFloat()
                        )
                    else target.activePointerId.toFloat()

                    // A zero duration moves the layout at once through the animator, with no
                    // visible animation.
                    target.animate().x(newX).y(newY).setDuration(0).start()
                    true
                }

                else -> true
            }
        }
        4 -> {
            // No file defines bottomDialogTouch; nothing builds this listener with kind 4.
            throw UnsupportedOperationException("kind 4: not dispatched by the app")
        }
        5 -> {
            target as LoginActivity
            // Acts only on touch-down; if nothing has focus or the focused view is not an
            // EditText, nothing happens.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = target.currentFocus
                if (view is EditText) {
                    val inputMethodManager =
                        target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
                // Returns false even after hiding the keyboard, so the touch still reaches normal
                // handling.
                false
            } else false
        }
        // Same keyboard dismissal as kind 5, for the password reset screen.
        6 -> {
            target as ResetLoginPasswordActivity
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = target.currentFocus
                if (view is EditText) {
                    val inputMethodManager =
                        target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
                false
            } else false
        }
        else -> {
            // Any unmatched kind treats target as a colour filter that tints the touched view's
            // background while pressed.
            target as PorterDuffColorFilter
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.background?.colorFilter = target
                    false
                }
                // Cancel is handled with up so the tint is removed when a parent takes over the
                // gesture; a view without a background is skipped by the null-checked calls.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.background?.clearColorFilter()
                    false
                }
                else -> false
            }
        }
    }
}
