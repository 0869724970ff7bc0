// Stands in for androidx.navigation3.runtime.deeplink.QueryParamPattern (not in the served navigation3 1.1.4):
// how one query parameter of a deep-link pattern is matched: its value regex and the argument names it fills.
package androidx.navigation3.runtime.deeplink

class QueryParamPattern {
    val arguments: MutableList<String> = mutableListOf()
    var paramRegex: String? = null
    var isUnnamedParams: Boolean = false
}
