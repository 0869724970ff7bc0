package unnamed

/** The ActionDispatcher3 action of this kind, typed as a plain callback. */
class ActivityAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ActionDispatcher3(target, kind).invoke()
    }
}
