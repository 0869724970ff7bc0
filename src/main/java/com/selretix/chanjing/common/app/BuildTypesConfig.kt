/*
 * Holds the API, ad API and base hosts for one build type.
 */
package com.selretix.chanjing.common.app

data class BuildTypesConfig(
    val apiHost: String,
    val adApiHost: String,
    val baseHost: String = "https://www.product.example/",
)
