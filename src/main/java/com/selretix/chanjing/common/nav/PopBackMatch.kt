package com.selretix.chanjing.common.nav

/**
 * Chooses which route of a class a pop targets: the first or the last, optionally filtered by a
 * predicate.
 */
sealed class PopBackMatch<out R> {
  data object Last : PopBackMatch<Nothing>()
  data object First : PopBackMatch<Nothing>()
  data class LastWhere<R>(val predicate: (R) -> kotlin.Boolean) : PopBackMatch<R>()
  data class FirstWhere<R>(val predicate: (R) -> kotlin.Boolean) : PopBackMatch<R>()
}
