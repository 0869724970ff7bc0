/*
 * Shows a fixed-size centered dialog with a looping PAG loading animation above a download message
 * whose percentage comes from progressFlow. Callers move the percentage either at once through
 * setProgressValue or gradually through setProgressValueAnimation, which drives progressFlow with
 * a ValueAnimator. A direct set cancels any running animation so the two paths do not overwrite
 * each other. configureDialog converts the layout size from dp to pixels.
 */
package com.selretix.chanjing.compliance.dialog

import android.animation.ValueAnimator
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.dialog.BaseCenterScreenComposeDialog
import com.selretix.chanjing.ui.dialog.DialogConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGView

class ComplianceLoadingDialog : BaseCenterScreenComposeDialog() {
    /**
     * Holds the shown percentage; at 0 the text omits the number, so "0%" is never displayed.
     */
    val progressFlow = MutableStateFlow<Int>(0)
    /**
     * The animator currently feeding progressFlow; it is replaced on each animated call and
     * cancelled by a direct set.
     */
    var mValueAnimation: ValueAnimator? = null

    override fun setComposeContent(view: ComposeView) {
        view.setContent {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF202124)),
                contentAlignment = Alignment.Center
            ) {
                // 背景图片
                Image(
                    painter = painterResource(id = R.drawable.compliance_dialog_bg),
                    contentDescription = "弹窗背景",
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    contentScale = ContentScale.FillBounds
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // remember keeps one PAGView across recompositions, so the file is loaded and
                    // play() is called only once.
                    val pagView = remember {
                        PAGView(context).apply {
                            val pagFile = PAGFile.Load(context.assets, "pag/white_loading_ball.pag")
                            composition = pagFile
                            setRepeatCount(-1)
                            play()
                        }
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    // The factory hands back the remembered view, so AndroidView hosts that same
                    // playing instance.
                    AndroidView(
                        factory = { pagView },
                        modifier = Modifier
                            .size(50.dp)
                            .background(Color.Transparent),
                    )
                    Spacer(modifier = Modifier.height(15.dp))

                    // Recomposes the text on each new progress value and collects only while the
                    // lifecycle is at least STARTED.
                    val progress by progressFlow.collectAsStateWithLifecycle()
                    Text(
                        text = if (progress > 0) {
                            "正在下载中，请稍后 $progress%"
                        } else "正在下载中，请稍后",
                        color = Color(0xFFF7F8FA),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 14.sp,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }

    override fun configureDialog(config: DialogConfig) {
        // Converts dp to pixels and rounds with +0.5. At density 3.0 the width is 215*3+0.5 =
        // 645.5, giving 645, and the height is 414.5, giving 414.
        config.width = (215f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        config.height = (138f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * toInt truncates toward zero, so 99.9 becomes 99 and -0.5 becomes 0, which passes the range
     * check.
     */
    fun setProgressValue(progress: Float) {
        setProgressValue(progress.toInt())
    }

    fun setProgressValue(progress: Int) {
        // Values outside 0..100 are dropped silently, with no clamping.
        if (progress > 100) return
        if (progress < 0) return
        // Listeners are detached before cancel, so the stopped animator emits nothing over the
        // directly set value.
        lifecycleScope.launch {
            mValueAnimation?.removeAllListeners()
            mValueAnimation?.removeAllUpdateListeners()
            mValueAnimation?.cancel()
            progressFlow.emit(progress)
        }
    }

    /**
     * 设置动画
     */
    fun setProgressValueAnimation(end: Int, duration: Int) {
        if (end > 100) return
        if (end < 0) return
        // The previous animator is detached at once, while its cancel is posted through
        // lifecycleScope.
        mValueAnimation?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            lifecycleScope.launch {
                it.cancel()
            }
        }
        // The animation counts from the current value. For example, going from 40 to end 80 with
        // duration 1000 steps through ints over one second. StateFlow ignores an emit equal to its
        // current value, so repeated frames cause no recomposition.
        mValueAnimation = ValueAnimator.ofInt(progressFlow.value, end).apply {
            addUpdateListener {
                val v = it.animatedValue as Int
                lifecycleScope.launch {
                    progressFlow.emit(v)
                }
            }
        }
        mValueAnimation?.duration = duration.toLong()
        // Started through lifecycleScope, so the start is skipped once the dialog's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            mValueAnimation?.start()
        }
    }
}
