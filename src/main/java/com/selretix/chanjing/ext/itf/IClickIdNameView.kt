/*
 * Single click callback passing an id and a name, both non-null strings.
 */
package com.selretix.chanjing.ext.itf

interface IClickIdNameView {
    fun onClick(id: String, name: String);
}
