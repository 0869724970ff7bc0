// Part of the ffmpeg-kit stand-in (ffmpeg-kit is not served): writes ffmpeg-style lines into the session log.
package com.arthenica.ffmpegkit.platform

import com.arthenica.ffmpegkit.Session

internal class Log(private val session: Session, private val quiet: Boolean) {
    fun info(line: String) {
        if (!quiet) session.addLog(line)
    }

    fun error(line: String) = session.addLog(line)

    /** Throws when the session has been cancelled, ending the command with ffmpeg's cancel code. */
    fun checkCancelled() {
        if (session.isCancelRequested) throw java.util.concurrent.CancellationException("Exiting normally, received signal 2.")
    }
}
