/*
 * A UIEffect object with no payload, standing for a cancelled payment.
 */
package com.selretix.chanjing.ui.activity.vip

data object PayCancel : UIEffect()
