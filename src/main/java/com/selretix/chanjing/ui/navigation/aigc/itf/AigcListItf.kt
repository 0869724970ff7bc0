package com.selretix.chanjing.ui.navigation.aigc.itf

/**
 * Declares no members, so implementing it imposes no obligations on a class.
 */
interface AigcListItf {

}
