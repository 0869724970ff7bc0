/*
 * Single click callback that passes a category as a plain string.
 */
package com.selretix.chanjing.ext.itf

interface IPublicDigitalCategoryItemView {
    fun onPublicCategoryClicked(item: String)
}
