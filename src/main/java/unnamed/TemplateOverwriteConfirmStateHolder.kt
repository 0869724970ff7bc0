package unnamed

/** The answers of the template overwrite dialog: confirm runs the overwrite, cancel does nothing. */
fun interface TemplateOverwriteConfirmStateHolder {
    fun onConfirm()

    fun onCancel() {
    }
}
