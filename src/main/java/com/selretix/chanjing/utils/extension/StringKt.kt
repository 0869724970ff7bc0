package com.selretix.chanjing.utils.extension

/**
 * Accepts #RRGGBB or eight hex digits only; shorthand like #FFF fails.
 */
private val hexColorRegex = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

private val hexRgbColorRegex = Regex("^#[0-9a-fA-F]{6}$")

/**
 * Six to sixteen characters, none of them whitespace.
 */
val passwordRegex = Regex("^\\S{6,16}$")

/**
 * to file's extension
 * ```
 *
 * eg.
 * "/foo/123.txt" to extension is "txt"
 * "qwrwr" to extension is "unknow"
 *
 * ```
 * @param showDot includes dot in file extensions
 *
 */
fun String.extractFileExtension(showDot: Boolean): String {
    // Drops any query part first. With no dot in the last segment, the lookup returns the whole
    // string, which maps to "unknow". For example, "/a.b/c" gives "unknow" and "/x/1.txt?v=2"
    // gives "txt".
    return with(substringBefore('?')) {
        (this.takeIf { !it.contains('/') } ?: substring(lastIndexOf('/') + 1))
            .substringAfterLast('.', this)
            .takeIf { it != this }
            .let { it ?: "unknow" }
            .let {
                if (showDot) {
                    ".$it"
                } else {
                    it
                }
            }
    }
}
