/*
 * Bridges an FFmpegKit session completion into a kotlinx CompletableDeferred, so a coroutine
 * awaiting that deferred resumes when the session finishes. Success completes the deferred with
 * Unit. Any other return code, a cancel included, fails it with a kind-specific message.
 */
package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;

import kotlin.Unit;

import kotlinx.coroutines.CompletableDeferred;

public final class FFmpegCompletionCallback implements FFmpegSessionCompleteCallback {
    // Selects which failure message is reported.
    public final int kind;
    /**
     * Completed exactly once per callback. Since a CompletableDeferred ignores completion after
     * its first one, any later call has no effect.
     */
    public final CompletableDeferred deferred;

    public FFmpegCompletionCallback(CompletableDeferred completableDeferred, int kind) {
        this.kind = kind;
        this.deferred = completableDeferred;
    }

    @Override
    public final void apply(FFmpegSession session) {
        CompletableDeferred continuation = this.deferred;
        switch (this.kind) {
            case 0:
                // A true result from ReturnCode.isSuccess completes the deferred normally. Anything else
                // fails it with an IllegalStateException.
                if (ReturnCode.isSuccess(session.getReturnCode())) {
                    continuation.complete(Unit.INSTANCE);
                    return;
                } else {
                    // Awaiting code receives this exception when it calls await on the deferred.
                    continuation.completeExceptionally(new IllegalStateException("完整包装预览渲染失败，请重试"));
                    return;
                }
            default:
                if (ReturnCode.isSuccess(session.getReturnCode())) {
                    continuation.complete(Unit.INSTANCE);
                    return;
                } else {
                    continuation.completeExceptionally(new IllegalStateException("模板效果预览失败"));
                    return;
                }
        }
    }
}
