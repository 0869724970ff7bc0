/*
 * Builds a matching structure from the URI pattern in the matcher's b, chosen by kind. Kind 0
 * gives a case-insensitive Regex over scheme, authority and path, paired with the argument names
 * found along the path. Kind 1 gives a map from each query parameter name to its
 * QueryParamPattern. Any other kind gives the fragment regex with its names, or null when the
 * pattern has no fragment. Each call rebuilds its result from b, and every regex text passes
 * through UriPatternParser.b before it is compiled.
 */
package unnamed

import androidx.navigation3.runtime.deeplink.QueryParamPattern
import androidx.navigation3.runtime.deeplink.UriDeepLinkMatcher
import androidx.navigation3.runtime.deeplink.UriDeepLinkMatcherKt
import androidx.navigation3.runtime.deeplink.UriPatternParser

import java.util.regex.Pattern

import kotlin.text.Regex
import kotlin.text.RegexOption

class DeepLinkRegexBuilder(
    private val matcher: UriDeepLinkMatcher,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                with(matcher) {
                    // The regex is anchored at the start, so a match must begin at the scheme.
                    val openRegEx = StringBuilder("^")
                    // Empty segments are dropped, so a path like a//b gives two segments joined by
                    // one slash.
                    val updatedPathSegments = b.pathSegments.filter { it.isNotEmpty() }
                    val scheme = b.scheme
                    if (scheme == null) {
                        openRegEx.append("http[s]?://")
                    } else if (scheme.equals("https", ignoreCase = true)) {
                        openRegEx.append("https://")
                    } else if (scheme.equals("http", ignoreCase = true)) {
                        openRegEx.append("http[s]?://")
                    } else {
                        // Any other scheme is quoted and matched literally.
                        openRegEx.append(Pattern.quote(scheme))
                        openRegEx.append("://")
                    }
                    val authority = b.authority
                    // The authority is quoted as a literal, and a slash follows it only when path
                    // segments come next.
                    if (authority != null) {
                        openRegEx.append(Pattern.quote(authority))
                        if (updatedPathSegments.isNotEmpty()) {
                            openRegEx.append("/")
                        }
                    }
                    // This list goes to UriPatternParser.a with each segment, and it is the list
                    // returned beside the regex.
                    val argsList = mutableListOf<String>()
                    updatedPathSegments.forEachIndexed { index, segment ->
                        UriPatternParser.a(segment, argsList, openRegEx)
                        // Slashes go between segments only, never after the last one.
                        if (index != updatedPathSegments.lastIndex) {
                            openRegEx.append("/")
                        }
                    }
                    if (b.toString().substringBefore('?').substringBefore('#').endsWith("/")) {
                        openRegEx.append("/")
                    }
                    // The path may be followed by nothing, a query or a fragment
                    openRegEx.append("($|(\\?(.)*)|(#(.)*))")
                    // IGNORE_CASE covers the whole regex, including the quoted authority and path
                    // literals.
                    Regex(UriPatternParser.b(openRegEx.toString()), RegexOption.IGNORE_CASE) to argsList
                }

            1 ->
                with(matcher) {
                    val queryArguments = buildMap<String, QueryParamPattern> {
                        var unnamedFlagAvailable: String? = null
                        // Each name is visited once; a name given more than once in the pattern
                        // fails the require with IllegalArgumentException.
                        b.queryParameterNames.forEach { argName ->
                            val paramList =
                                b
                                    .getQueryParameters(argName)
                                    .also { require(it.size <= 1) { "Query parameter [$argName] must only be present once in the pattern [$b]." } }
                            // A parameter with no value is treated as having an empty value.
                            var queryParam = if (paramList.isEmpty()) "" else paramList.first()

                            val queryParamPattern = QueryParamPattern()

                            // UriDeepLinkMatcherKt.a serves as a Regex here: matches tests the
                            // whole name, and split and findAll below locate its matches inside
                            // the value.
                            val containsDot: Boolean = UriDeepLinkMatcherKt.a.matches(argName)
                            val hasEmptyValue: Boolean = queryParam == ""

                            if (containsDot) {
                                // At most one name per pattern may fully match that regex; a
                                // second one throws IllegalStateException.
                                check(unnamedFlagAvailable == null) {
                                    "DeepLink pattern [$b]" +
                                        " already has unnamed query parameter $unnamedFlagAvailable." +
                                        " Cannot add unnamed query parameter $argName."
                                }
                                unnamedFlagAvailable = argName
                            }

                            // In either case the name itself becomes the text to parse, and the
                            // pattern is marked as taking unnamed parameters.
                            if (containsDot || hasEmptyValue) {
                                queryParamPattern.setUnnamedParams(true)
                                queryParam = argName
                            }

                            // The literal text between matches is quoted, so only the matched
                            // spots become captures.
                            val parts = UriDeepLinkMatcherKt.a.split(queryParam, 0).map { Pattern.quote(it) }
                            val dotMatches = UriDeepLinkMatcherKt.a.findAll(queryParam).toList()

                            val queryArgsPattern = StringBuilder()
                            // Parts and matches alternate: each part is followed by one capture
                            // for the match at the same index, so two matches inside a value give
                            // part, capture, part, capture, part.
                            for (i in parts.indices) {
                                queryArgsPattern.append(parts[i])
                                if (i < dotMatches.size) {
                                    // The lazy, optional group takes any characters, newlines
                                    // included, or none at all.
                                    queryArgsPattern.append("([\\s\\S]+?)?")

                                    // Group 1 of each match gives the argument name, in the order
                                    // the captures appear.
                                    val groupName = dotMatches[i].groups[1]!!.value
                                    queryParamPattern.b.add(groupName)
                                }
                            }
                            // The end anchor makes the value match in full.
                            queryArgsPattern.append("$")
                            val finalizedQueryRegex = queryArgsPattern.toString()
                            queryParamPattern.setParamRegex(UriPatternParser.b(finalizedQueryRegex))

                            // Only when no names were captured: a regex containing .* turns that
                            // span into one group named by the parameter; otherwise, for an empty
                            // value, the whole regex minus its $ is wrapped in a group that is
                            // named the same way.
                            if (queryParamPattern.arguments.isEmpty()) {
                                if (queryParamPattern.paramRegex?.contains(".*") == true) {
                                    queryParamPattern.setParamRegex(queryParamPattern.paramRegex?.replace(".*", "(.*)"))
                                    queryParamPattern.b.add(argName)
                                } else if (hasEmptyValue) {
                                    queryParamPattern.setParamRegex("(${queryParamPattern.paramRegex?.removeSuffix("$")})$")
                                    queryParamPattern.b.add(argName)
                                }
                            }
                            // Names are distinct, so no entry is overwritten.
                            this[argName] = queryParamPattern
                        }
                    }
                    queryArguments
                }

            else ->
                with(matcher) {
                    when (val fragment = b.fragment) {
                        // A pattern without a fragment yields null instead of a pair.
                        null -> null
                        else -> {
                            val mFragRegEx = StringBuilder()
                            // The whole fragment is parsed as one piece, with no splitting on
                            // slashes.
                            val fragArguments = mutableListOf<String>().also { UriPatternParser.a(fragment, it, mFragRegEx) }
                            Regex(UriPatternParser.b(mFragRegEx.toString()), RegexOption.IGNORE_CASE) to fragArguments
                        }
                    }
                }
        }
}
