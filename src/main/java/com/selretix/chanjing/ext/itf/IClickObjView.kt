/*
 * Single click callback that passes one non-null string value.
 */
package com.selretix.chanjing.ext.itf

interface IClickObjView {
    fun onClick(value: String)
}
