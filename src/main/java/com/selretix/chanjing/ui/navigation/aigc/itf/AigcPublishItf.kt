package com.selretix.chanjing.ui.navigation.aigc.itf

/**
 * Declares no members; implementers need provide nothing beyond the type itself.
 */
interface AigcPublishItf {

}
