/*
 * Single shared throwable whose fixed message asks the user to check the network.
 */
package com.selretix.chanjing.ui.vm

data object CheckNetwork : Throwable("请检查网络")
