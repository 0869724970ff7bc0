/*
 * Declares an empty class with no members or behaviour.
 */
package com.selretix.chanjing.ui.activity.vip

class VipSubscribeViewModelKt
