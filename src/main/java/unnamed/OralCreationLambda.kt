package unnamed

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

class OralCreationLambda(
    private val caseIndex: Int,
    private val viewModel: OralCreationRp,
    private val key: String,
) : () -> Any? {
    /**
     * Cases 0 and 1 always return Unit. Only the lookup case yields a value, which may be null.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            viewModel.beginStickers(key)
            Unit
        }
        1 -> {
            viewModel.mutateSticker(StickerKeyLambda(key, 25))
            Unit
        }
        // First object of the only track with this key; null when none or several match.
        else -> viewModel.pictureTracks().singleOrNull { it.key == key }?.obj?.firstOrNull()
    }
}
