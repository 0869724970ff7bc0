package unnamed

/** Told why a SKU list was rejected. */
fun interface SkuListErrorReporter {
    fun invoke(message: String)
}
