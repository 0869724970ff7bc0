package unnamed

/** The TemplateSwitchConfirm action of this kind, typed as a plain callback. */
class ActivityBoundAction(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        TemplateSwitchConfirm(first, second, kind).invoke()
    }
}
