package unnamed

/** Runs the confirm action it was given. */
class ConfirmCallback(private val onConfirm: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
