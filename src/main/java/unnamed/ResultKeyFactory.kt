package unnamed

/** A new result key from LazyValueProvider for this kind. */
class ResultKeyFactory(private val kind: Int) : () -> String {
    override fun invoke(): String = LazyValueProvider(kind).invoke() as String
}
