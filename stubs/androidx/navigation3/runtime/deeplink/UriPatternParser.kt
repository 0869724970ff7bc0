// Stands in for androidx.navigation3.runtime.deeplink.UriPatternParser (not in the served navigation3 1.1.4):
// turns the text of a deep-link pattern into a regex: literal text is quoted, "{name}" becomes a capture group
// named in the argument list, and ".*" stays a wildcard.
package androidx.navigation3.runtime.deeplink

import java.util.regex.Pattern

object UriPatternParser {
    /** Appends the regex for [text] to [regex], adding each "{name}" in it to [arguments]. */
    fun buildPathRegex(text: String, arguments: MutableList<String>, regex: StringBuilder) {
        var last = 0
        for (match in FILL_IN_PATTERN.findAll(text)) {
            regex.append(Pattern.quote(text.substring(last, match.range.first)))
            regex.append("([^/]+?)")
            arguments += match.groupValues[1]
            last = match.range.last + 1
        }
        if (last < text.length) regex.append(Pattern.quote(text.substring(last)))
    }

    /** Lets a ".*" that was quoted as literal text act as a wildcard again. */
    fun finalizeRegex(regex: String): String = regex.replace(".*", "\\E.*\\Q").replace("\\Q\\E", "")
}
