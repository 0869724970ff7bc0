// Part of the ffmpeg-kit stand-in (ffmpeg-kit is not served): reads an ffmpeg argument list into inputs (each
// with the options written before its -i) and output options, the way ffmpeg reads them.
package com.arthenica.ffmpegkit.platform

internal class InputSpec(val path: String, val options: Map<String, String>) {
    val isLavfi: Boolean get() = options["-f"] == "lavfi"
    val loops: Boolean get() = options["-loop"]?.let { it != "0" } == true
}

internal class CommandLine(
    val inputs: List<InputSpec>,
    val options: Map<String, String>,
    val flags: Set<String>,
    val output: String?,
) {
    /** Log level "error" and quieter hide the informational lines. */
    val quiet: Boolean
        get() = options["-loglevel"]?.substringAfterLast('+') in setOf("quiet", "panic", "fatal", "error", "-8", "0", "8", "16")

    companion object {
        private val FLAGS = setOf(
            "-y", "-n", "-vn", "-an", "-sn", "-dn", "-hide_banner", "-xerror", "-nostdin", "-nostats", "-stats",
            "-shortest", "-re", "-show_format", "-show_streams", "-show_chapters",
        )
        private val ALIASES = mapOf(
            "-acodec" to "-c:a", "-vcodec" to "-c:v", "-codec" to "-c", "-codec:a" to "-c:a", "-codec:v" to "-c:v",
            "-v" to "-loglevel", "-vframes" to "-frames:v", "-filter:a" to "-af", "-filter:v" to "-vf", "-ab" to "-b:a",
        )

        fun parse(args: Array<String>): CommandLine {
            val inputs = mutableListOf<InputSpec>()
            val global = mutableMapOf<String, String>()
            var pending = mutableMapOf<String, String>()
            val flags = mutableSetOf<String>()
            var output: String? = null
            var i = 0
            while (i < args.size) {
                val arg = args[i]
                when {
                    arg == "-i" -> {
                        require(i + 1 < args.size) { "Option -i needs an argument" }
                        inputs += InputSpec(args[i + 1], pending)
                        global.putAll(pending.filterKeys { it == "-loglevel" })
                        pending = mutableMapOf()
                        i += 2
                    }
                    arg in FLAGS -> {
                        flags += arg
                        i++
                    }
                    arg.length > 1 && arg.startsWith("-") -> {
                        require(i + 1 < args.size) { "Option $arg needs an argument" }
                        pending[ALIASES[arg] ?: arg] = args[i + 1]
                        i += 2
                    }
                    else -> {
                        output = arg
                        i++
                    }
                }
            }
            return CommandLine(inputs, global + pending, flags, output)
        }
    }
}

/** A time written as seconds ("1.5") or as [[HH:]MM:]SS[.fraction], in microseconds. */
internal fun parseTimeUs(text: String): Long {
    val parts = text.trim().split(':')
    var seconds = 0.0
    for (part in parts) seconds = seconds * 60 + part.toDouble()
    return (seconds * 1_000_000).toLong()
}

/** "128k", "2M" or a plain number, in units per second. */
internal fun parseRate(text: String): Int {
    val t = text.trim()
    return when (t.last().lowercaseChar()) {
        'k' -> (t.dropLast(1).toDouble() * 1000).toInt()
        'm' -> (t.dropLast(1).toDouble() * 1_000_000).toInt()
        else -> t.toDouble().toInt()
    }
}

/** Formats microseconds as ffmpeg's HH:MM:SS.cc. */
internal fun formatDuration(us: Long): String {
    val centis = us / 10_000
    return String.format(
        java.util.Locale.US, "%02d:%02d:%02d.%02d",
        centis / 360_000, centis / 6_000 % 60, centis / 100 % 60, centis % 100,
    )
}
