package com.selretix.chanjing.ui.navigation.dialog

/**
 * 标识目的地是 dialog
 */
interface TagDialogItf
