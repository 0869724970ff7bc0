/*
 * A single Throwable object whose message asks the user to check the network.
 */
package com.selretix.chanjing.ui.activity.vip

data object CheckNetwork :Throwable("请检查网络"){

}
