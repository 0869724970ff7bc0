// Stands in for androidx.navigation3.runtime.deeplink.UriDeepLinkMatcher (not in the served navigation3 1.1.4):
// matches a Uri against a deep-link pattern such as "https://host/item/{id}?tab={tab}#{part}" and returns the
// arguments it fills.
package androidx.navigation3.runtime.deeplink

import android.net.Uri
import java.util.regex.Pattern

/** A "{name}" placeholder in a pattern. */
val FILL_IN_PATTERN: Regex = Regex("\\{(.+?)\\}")

class UriDeepLinkMatcher(val uriPattern: Uri) {
    private val pathPattern: Pair<Regex, List<String>> by lazy {
        val regex = StringBuilder("^")
        val segments = uriPattern.pathSegments.filter { it.isNotEmpty() }
        val scheme = uriPattern.scheme
        // No scheme or http matches http and https; https only https; another scheme only itself.
        when {
            scheme == null || scheme.equals("http", ignoreCase = true) -> regex.append("http[s]?://")
            scheme.equals("https", ignoreCase = true) -> regex.append("https://")
            else -> regex.append(Pattern.quote(scheme)).append("://")
        }
        uriPattern.authority?.let {
            regex.append(Pattern.quote(it))
            if (segments.isNotEmpty()) regex.append("/")
        }
        val arguments = mutableListOf<String>()
        segments.forEachIndexed { index, segment ->
            UriPatternParser.buildPathRegex(segment, arguments, regex)
            if (index != segments.lastIndex) regex.append("/")
        }
        if (uriPattern.toString().substringBefore('?').substringBefore('#').endsWith("/")) regex.append("/")
        regex.append("($|(\\?(.)*)|(#(.)*))")
        Regex(UriPatternParser.finalizeRegex(regex.toString()), RegexOption.IGNORE_CASE) to arguments
    }

    private val queryPatterns: Map<String, QueryParamPattern> by lazy {
        buildMap {
            var unnamed: String? = null
            for (name in uriPattern.queryParameterNames) {
                val values = uriPattern.getQueryParameters(name)
                require(values.size <= 1) { "Query parameter [$name] must only be present once in the pattern [$uriPattern]." }
                var value = values.firstOrNull() ?: ""
                val pattern = QueryParamPattern()
                val nameIsPlaceholder = FILL_IN_PATTERN.matches(name)
                if (nameIsPlaceholder) {
                    check(unnamed == null) {
                        "DeepLink pattern [$uriPattern] already has unnamed query parameter $unnamed. Cannot add unnamed query parameter $name."
                    }
                    unnamed = name
                }
                if (nameIsPlaceholder || value.isEmpty()) {
                    pattern.isUnnamedParams = true
                    value = name
                }
                val regex = StringBuilder()
                val parts = FILL_IN_PATTERN.split(value)
                val fills = FILL_IN_PATTERN.findAll(value).toList()
                parts.forEachIndexed { i, part ->
                    regex.append(Pattern.quote(part))
                    if (i < fills.size) {
                        regex.append("([\\s\\S]+?)?")
                        pattern.arguments += fills[i].groupValues[1]
                    }
                }
                regex.append("$")
                pattern.paramRegex = UriPatternParser.finalizeRegex(regex.toString())
                if (pattern.arguments.isEmpty()) {
                    val current = pattern.paramRegex!!
                    if (current.contains(".*")) {
                        pattern.paramRegex = current.replace(".*", "(.*)")
                        pattern.arguments += name
                    } else if (value == name && !nameIsPlaceholder) {
                        pattern.paramRegex = "(${current.removeSuffix("$")})$"
                        pattern.arguments += name
                    }
                }
                put(name, pattern)
            }
        }
    }

    private val fragmentPattern: Pair<Regex, List<String>>? by lazy {
        uriPattern.fragment?.let { fragment ->
            val regex = StringBuilder()
            val arguments = mutableListOf<String>()
            UriPatternParser.buildPathRegex(fragment, arguments, regex)
            Regex(UriPatternParser.finalizeRegex(regex.toString()), RegexOption.IGNORE_CASE) to arguments
        }
    }

    /** The arguments [uri] fills in the pattern, or null when it does not match the pattern. */
    fun match(uri: Uri): Map<String, String>? {
        val (pathRegex, pathArguments) = pathPattern
        val pathMatch = pathRegex.find(uri.toString()) ?: return null
        val arguments = mutableMapOf<String, String>()
        pathArguments.forEachIndexed { i, name -> arguments[name] = Uri.decode(pathMatch.groupValues[i + 1]) }
        for ((name, pattern) in queryPatterns) {
            val value = if (pattern.isUnnamedParams) uri.query else uri.getQueryParameter(name)
            if (value == null) continue
            val match = Regex(pattern.paramRegex ?: continue).find(value) ?: return null
            pattern.arguments.forEachIndexed { i, argument ->
                match.groups[i + 1]?.value?.let { arguments[argument] = Uri.decode(it) }
            }
        }
        fragmentPattern?.let { (regex, names) ->
            val match = regex.find(uri.fragment ?: return null) ?: return null
            names.forEachIndexed { i, name -> arguments[name] = Uri.decode(match.groupValues[i + 1]) }
        }
        return arguments
    }
}
