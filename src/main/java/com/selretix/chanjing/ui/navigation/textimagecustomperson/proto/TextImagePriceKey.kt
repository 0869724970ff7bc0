package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import org.json.JSONObject

/**
 * Request keys the validated snapshot sets itself (model, creation mode, reference metadata), so
 * copies of them in the request params are left out of the price body.
 */
internal val textImageContractKeys: Set<String> = setOf("model_id", "creation_mode_code", "ref_meta_info")

/** Key of a price body: its JSON with the top-level keys sorted, so equal bodies give equal keys. */
internal fun textImagePriceKey(body: Map<String, Any?>): String =
    JSONObject(body.toSortedMap() as Map<*, *>).toString()
