/*
 * Holds app settings as delegated vars, each backed by a property() delegate in the
 * "AppCommonStore" store with its own default and no explicit key.
 */
package com.selretix.chanjing.mmkv

import com.selretix.lib_utils.sp.MMKVCommonProperty

object MMKVDataStore {

    /**
     * Builds a JSON-serialized delegate in the separate "AppJsonStore" store; the TypeReference
     * carries the full generic type that Moshi needs.
     */
    private fun <T> jsonProperty(type: TypeReference<T>, default: T, key: String? = null) =
        MMKVJsonProperty(type, default, key, "AppJsonStore")

    private fun <T> property(default: T, key: String? = null) =
        MMKVCommonProperty(default, key, "AppCommonStore")


    var exampleBol: Boolean by property(false)


    var exampleInt: Int by property(1)

    var exampleString: String by property("")

    var backgroundRemoveRemember: Boolean by property(false)

    var mComplianceSpecialTipsDialogFlag: Boolean by property(false)

    var editorUserTemplateTipsFlag: Boolean by property(true)

    var editorTemplateListVolumeFlag: Boolean by property(false)

}
