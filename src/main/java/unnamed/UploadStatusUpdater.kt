/*
 * Runs one of two deferred tasks chosen by kind, and each branch casts the loosely typed arguments
 * it needs. Kind 0 passes the receiver, code, byte array, future and format on to d. Any other
 * kind sets the upload activity's state title to styled text. The text is a bold 20sp title in a
 * fixed light colour, then a 14sp message whose colour comes from the suffix string. A failure
 * image goes in front whenever the code is not 0, 10 or 200.
 */
package unnamed

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import com.selretix.component.dh.v.activity.UploadVideoActivity
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_utils.spannable.appendStyledText
import com.selretix.lib_utils.spannable.span.CenterImageSpan
import com.selretix.lib_utils.spannable.span.ColorSpan
import com.google.common.util.concurrent.SettableFuture
import java.io.Serializable

/**
 * Every argument is typed Any or Serializable, so passing the wrong values for a kind only shows
 * up as a ClassCastException inside run.
 */
internal class UploadStatusUpdater(
    private val receiver: Any,
    private val code: Int,
    private val extra: Serializable,
    private val message: Any,
    private val suffix: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
    0 -> {
        OfflineLicenseHelper.d(receiver as OfflineLicenseHelper, code, extra as ByteArray, message as SettableFuture<*>, suffix as Format)
    }
    else -> {
        // This branch sets a view's text, so Android requires the runnable to run on the main
        // thread.
        receiver as UploadVideoActivity
                        extra as String
                        message as String
                        // The suffix string is used as the message colour, in place of a fixed
                        // colour.
                        suffix as String
                        // Codes 0, 10 and 200 get the plain layout, and any other code, such as
                        // 500, gets the failure image in front.
                        receiver.binding.tvUpLoadStateTitle.text = if (code == 0 || code == 10 || code == 200) {
                            // The inner call builds the title from an empty start and the outer
                            // call appends the message, so the title always comes first.
                            appendStyledText(
                                appendStyledText(
                                    "",
                                    extra, ColorSpan("#F7F8FA"), Typeface.defaultFromStyle(Typeface.BOLD), AbsoluteSizeSpan(20, true)
                                ),
                                message, ColorSpan(suffix), AbsoluteSizeSpan(14, true)
                            )
                        } else {
                            // The image is attached to placeholder text, drawn 32dp square with
                            // 8dp side margins and aligned to the text top, before the same title
                            // and message as the plain case.
                            appendStyledText(
                                appendStyledText(
                                    appendStyledText(
                                        "",
                                        "emoji_failure",
                                        CenterImageSpan(receiver, 2131231291)
                                            .setDrawableSize(32.dpToPx, 32.dpToPx)
                                            .setMarginHorizontal(8.dpToPx)
                                            .setTextGravity(Gravity.TOP)
                                    ),
                                    extra, ColorSpan("#F7F8FA"), Typeface.defaultFromStyle(Typeface.BOLD), AbsoluteSizeSpan(20, true)
                                ),
                                message, ColorSpan(suffix), AbsoluteSizeSpan(14, true)
                            )
                        }
    }
}
    }
}
