package unnamed

/** Told why a digital human list entry was rejected. */
fun interface DigitalHumanListFunction {
    fun invoke(message: String)
}
