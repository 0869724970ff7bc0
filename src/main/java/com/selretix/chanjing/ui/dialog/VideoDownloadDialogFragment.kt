/*
 * Shows a non-cancelable download dialog whose Compose card holds a percentage, a rounded progress
 * bar and a loading message, hosted in a fixed-size frame. Creating the view starts the download
 * of videoUrl; for status 30 it also begins a slow climb toward 10. Download callbacks, and
 * onDownTimelineFinish, call animateProgress, which keeps a single ValueAnimator running from the
 * value in atomInt to the new target and routes each update through AnimationUpdateDispatcher. The
 * card reads its number from viewModel.progressValue. Reaching 100, a failure or the timeline
 * finishing each dismiss the dialog after short delays, and onDestroy stops the animator.
 */
package com.selretix.chanjing.ui.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.ext.toast
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AnimationUpdateDispatcher
import unnamed.UiHelpers
import unnamed.VideoDownloadProgressFunction

class VideoDownloadDialogFragment : BaseVideoDownloadDialog() {


    /**
     * Each argument is read on first access; a missing bundle or key gives an empty string here,
     * or 0 for projectStatus.
     */
    val videoUrl: String by lazy { arguments?.getString("videoUrl") ?: "" }
    val projectId: String by lazy { arguments?.getString("projectId") ?: "" }
    val projectName: String by lazy { arguments?.getString("projectName") ?: "" }
    /**
     * The value 30 selects the first branch in onCreateView.
     */
    val projectStatus: Int by lazy { arguments?.getInt("projectStatus") ?: 0 }


    /**
     * Read by animateProgress as both the lowest accepted target and the animation's start value.
     */
    val atomInt = AtomicInteger(0)
    /**
     * Scoped to this fragment by viewModels(), so progressValue outlives configuration changes of
     * the fragment.
     */
    val viewModel: LViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own flag to the dialog after this returns.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // ColorDrawable(0) is fully transparent, so only the rounded Compose card is visible
            // rather than the default window background.
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }


    /**
     * Each report animates from the current value to the new one over 950 ms; a report below the
     * value in atomInt is ignored by animateProgress.
     */
    override fun onDownloadProgress(progress: Int, path: String) {
        animateProgress(progress, 950) {
            // When the value passed to the callback reaches 100, wait 100 ms and then 200 ms
            // before calling dismiss(). Any exception from dismiss() is printed instead of crashing the
            // coroutine.
            if (it >= 100) {
                lifecycleScope.launch {
                    delay(100)
                    this@VideoDownloadDialogFragment.runCatching {
                        delay(200)
                        dismiss()
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
        }
    }


    /**
     * lifecycleScope is cancelled when the fragment's lifecycle is destroyed, so the delayed
     * dismiss is dropped if that happens within the 200 ms.
     */
    override fun onDownloadFailed() {
        toast("下载失败")
        runCatching {
        }.exceptionOrNull()?.printStackTrace()
        lifecycleScope.launch {
            delay(200)
            dismiss()
        }
    }


    /**
     * The download starts every time the view is created, before the Compose content exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The bar animates toward 10 over 2000 ms while the download starts, with callback
        // argument 0.
        if (projectStatus == 30) {
            download(videoUrl)
            lifecycleScope.launch {
                animateProgress(10, 2000, VideoDownloadProgressFunction(this@VideoDownloadDialogFragment,0) as (Int) -> Unit)
            }
        } else {
            // reads the lazily loaded project arguments
            projectId
            projectName
            download(videoUrl)
        }

        // The 327×262 dp size is converted with the system display metrics; at density 2.0 that is
        // 654×524 px, centered in the frame.
        val frame = FrameLayout(requireContext())
        frame.addView(ComposeView(requireContext()).apply { setContent { DialogMain() } },
            FrameLayout.LayoutParams(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 327f, Resources.getSystem().displayMetrics
                ).toInt(), TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 262f, Resources.getSystem().displayMetrics
                ).toInt()
            ).apply {
                gravity = Gravity.CENTER
            })

        return frame
    }


    /**
     * animateProgress only starts the animator and returns, so the 200 ms delay counts from the
     * start of the 950 ms animation toward 100.
     */
    fun onDownTimelineFinish() {
        lifecycleScope.launch {
            animateProgress(100, 950, VideoDownloadProgressFunction(this@VideoDownloadDialogFragment,1) as (Int) -> Unit)
            delay(200)
            dismiss()
        }
    }

    @Composable
    fun DialogMain() {
        // Collection pauses while the lifecycle is below STARTED, and each new value recomposes
        // both the number and the bar.
        val value by viewModel.progressValue.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .width(327.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = Color(0xFF171B22)),
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom,
                ) {

                    Text(
                        modifier = Modifier.wrapContentSize(),
                        text = value.toString(),

                        fontSize = 40.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                    )

                    Text(
                        text = "%",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 6.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // The same value drives the bar, so the number and the bar fill always match.
                ProgressBar(value)

                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    text = "视频加载中，请稍后",

                    fontSize = 16.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Medium
                )
                // The spacer supplies the card's bottom padding, since the Column has none of its
                // own.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }


    /**
     * Cancelling and removing every listener means no update callback reaches this fragment after
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val localVar = mValueAnimation
        localVar?.cancel();localVar?.removeAllListeners();localVar?.removeAllUpdateListeners()
    }

/**
 * Holds at most one animator; animateProgress tears down the old one before assigning a new one.
 */
var mValueAnimation: ValueAnimator?=null

companion object{
        @Composable
        fun ProgressBar(percentage: Int) {
            // Integer percent becomes a fraction, e.g. 40 gives 0.4, so the fill covers 40% of the
            // track width.
            val progress = percentage / 100.0f
            val strokeWidth = 12.dp
            val bottomRight = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                .height(strokeWidth)

            Canvas(
                modifier = UiHelpers.clipRounded(bottomRight, strokeWidth.value),
            ) {
                // The track is drawn first across the full size; a corner radius of half the
                // height (6 dp for 12 dp) gives round ends.
                drawRoundRect(
                    Color(0x1A404040),
                    topLeft = Offset(0f, 0f),
                    size = size,
                    cornerRadius = CornerRadius(size.height / 2),
                )
                // Drawn over the track with the same height; at 0 percent its width is 0 and
                // nothing shows.
                drawRoundRect(
                    Color(0xfff3a712),
                    topLeft = Offset(0f, 0f),
                    size = size.copy(width = size.width * progress),
                    cornerRadius = CornerRadius(size.height / 2),
                )
            }
        }}


    fun animateProgress(progress: Int, duration: Long, lis: (Int) -> Unit) {
        // Targets below the value in atomInt are ignored, e.g. with 40 held, a call for 30 returns
        // and the running animation continues; an equal target is accepted.
        if (atomInt.get() > progress) return

        // The previous animator is stopped and detached first, so two animators never drive the
        // dialog at once.
        mValueAnimation?.cancel()
        mValueAnimation?.removeAllListeners()
        mValueAnimation?.removeAllUpdateListeners()

        // Runs from the value in atomInt to the target, e.g. from 10 to 100 over 950 ms.
        mValueAnimation = ValueAnimator.ofInt(atomInt.get(), progress)
        mValueAnimation?.setDuration(duration)
        mValueAnimation?.addUpdateListener (AnimationUpdateDispatcher(this,lis, 4))
        mValueAnimation?.start()
    }

    class LViewModel : ViewModel() {
        /**
         * Starts at 0, so the card shows 0% and an empty bar until a value is emitted.
         */
        val progressValue = MutableStateFlow(0)
    }

}
