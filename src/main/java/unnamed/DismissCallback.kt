package unnamed

/** Told when a panel goes away. */
fun interface DismissCallback {
    fun invoke()
}
