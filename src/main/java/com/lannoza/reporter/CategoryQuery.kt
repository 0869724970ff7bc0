/*
 * Parses a filter string into groups separated by OR. A category matches when every tag of at
 * least one group appears in it, ignoring case.
 */
package com.lannoza.reporter

internal class CategoryQuery private constructor(private val groups: List<List<String>>) {

    fun matches(category: String?): Boolean {
        // A query parsed from blank input has no groups and matches every category, including
        // null.
        if (groups.isEmpty()) return true
        if (category == null) return false
        return groups.any { group ->
            group.all { tag -> category.contains(tag, ignoreCase = true) }
        }
    }

    companion object {
        fun parse(input: String): CategoryQuery {
            val groups = mutableListOf<List<String>>()
            var currentGroup = mutableListOf<String>()

            // AND tokens are skipped because adjacent tags already combine, so "a AND b OR c"
            // gives groups [a, b] and [c]. A leading, trailing or repeated OR adds no empty group.
            for (token in input.split(Regex("\\s+")).filter { it.isNotEmpty() }) {
                when (token) {
                    "AND" -> continue
                    "OR" -> {
                        if (currentGroup.isNotEmpty()) {
                            groups.add(currentGroup.toList())
                            currentGroup = mutableListOf()
                        }
                    }
                    else -> currentGroup.add(token)
                }
            }
            if (currentGroup.isNotEmpty()) groups.add(currentGroup.toList())
            return CategoryQuery(groups)
        }
    }
}
