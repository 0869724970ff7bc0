/*
 * Maps entity fields that Room cannot store directly to TEXT columns and back: most as Moshi JSON,
 * and List<String> as a comma-separated string. Each converter looks up Moshi from Koin on every
 * call, so Koin must be started before any such column is read or written. The reified toJson and
 * fromJson helpers serve the plain list types, while the rest build their adapters inline; the
 * file-level opt-in covers Moshi's reified adapter<T>() extension. Failure handling differs: most
 * converters return null on any exception, the metadata converters and two list writers let
 * exceptions escape, and two list readers fall back to an empty list.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.selretix.chanjing.db

import androidx.room3.ColumnTypeConverter

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.net.dto.AigcRefResource
import com.selretix.chanjing.net.dto.AigcRichPromptBlock
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapter

import org.koin.java.KoinJavaComponent

object Converters {

    /**
     * Builds an adapter for List<T> from the reified element class on every call; any
     * serialisation exception yields null instead of failing the write, and a null list is handed
     * to the adapter as is.
     */
    private inline fun <reified T : Any> toJson(list: List<T>?): String? {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java))
        return runCatching { adapter.toJson(list) }.getOrNull()
    }

    /**
     * Parses a JSON array into List<T>; malformed text yields null rather than an exception.
     */
    private inline fun <reified T : Any> fromJson(str: String): List<T>? {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java))
        return runCatching { adapter.fromJson(str) }.getOrNull()
    }

    @ColumnTypeConverter
    fun aigcBtnListToJson(list: List<AigcTask.AigcBtn>?): String? = toJson(list)

    @ColumnTypeConverter
    fun aigcBtnListFromJson(str: String): List<AigcTask.AigcBtn>? = fromJson(str)

    /** Serialisation errors are swallowed and stored as null. */
    @ColumnTypeConverter
    fun digitalPersonToJson(person: AigcCreationDigitalPerson?): String? =
        person?.let {
            val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
                .adapter<AigcCreationDigitalPerson>()
            runCatching { adapter.toJson(it) }.getOrNull()
        }

    /**
     * A null column returns null without consulting Moshi, and text that fails to parse also
     * returns null.
     */
    @ColumnTypeConverter
    fun digitalPersonFromJson(str: String?): AigcCreationDigitalPerson? =
        str?.let {
            val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
                .adapter<AigcCreationDigitalPerson>()
            runCatching { adapter.fromJson(it) }.getOrNull()
        }

    /**
     * Builds its list adapter by hand instead of using toJson, but any exception still yields
     * null.
     */
    @ColumnTypeConverter
    fun configListToJson(list: List<AigcModel.ConfigModel>?): String? {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<List<AigcModel.ConfigModel>>(
                Types.newParameterizedType(
                    List::class.java,
                    AigcModel.ConfigModel::class.java,
                    AigcModel.ClipConfigModel::class.java,
                )
            )
        return runCatching { adapter.toJson(list) }.getOrNull()
    }

    /**
     * Uses the same hand-built type as configListToJson; unreadable text yields null.
     */
    @ColumnTypeConverter
    fun configListFromJson(str: String): List<AigcModel.ConfigModel>? {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<List<AigcModel.ConfigModel>>(
                Types.newParameterizedType(
                    List::class.java,
                    AigcModel.ConfigModel::class.java,
                    AigcModel.ClipConfigModel::class.java,
                )
            )
        return runCatching { adapter.fromJson(str) }.getOrNull()
    }

    @ColumnTypeConverter
    fun dynamicParamListToJson(list: List<AigcModel.DynamicParam>?): String? = toJson(list)

    @ColumnTypeConverter
    fun dynamicParamListFromJson(str: String): List<AigcModel.DynamicParam>? = fromJson(str)

    @ColumnTypeConverter
    fun referenceImageToJson(image: AigcModel.ReferenceImage?): String? {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter<AigcModel.ReferenceImage>()
        // A null image is passed to the adapter as is, and any exception yields null.
        return runCatching { adapter.toJson(image) }.getOrNull()
    }

    @ColumnTypeConverter
    fun referenceImageFromJson(str: String): AigcModel.ReferenceImage? {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter<AigcModel.ReferenceImage>()
        return runCatching { adapter.fromJson(str) }.getOrNull()
    }

    /**
     * Null metadata maps to a null column; there is no runCatching here, so a serialisation
     * exception propagates to the Room call.
     */
    @ColumnTypeConverter
    fun metadataToJson(metadata: AICreativeTaskMetadata?): String? =
        metadata?.let {
            KoinJavaComponent.get<Moshi>(Moshi::class.java)
                .adapter<AICreativeTaskMetadata>()
                .toJson(it)
        }

    /**
     * Null text gives null, but malformed JSON throws out of this converter instead of becoming
     * null.
     */
    @ColumnTypeConverter
    fun metadataFromJson(str: String?): AICreativeTaskMetadata? {
        return str?.let {
            KoinJavaComponent.get<Moshi>(Moshi::class.java)
                .adapter<AICreativeTaskMetadata>()
                .fromJson(it)
        }
    }

    /** AIGC reference resources: JSON string of `List<AigcRefResource>` */
    @ColumnTypeConverter
    fun refResourceListToJson(list: List<AigcRefResource>?): String? =
        KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<List<AigcRefResource>>()
            .toJson(list)

    @ColumnTypeConverter
    fun refResourceListFromJson(str: String?): List<AigcRefResource> {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter<List<AigcRefResource>>()
        // Never returns null: a null column is parsed as "[]", and a JSON null or any parse
        // failure also gives emptyList(). For example, null → "[]" → [], and "null" → adapter null
        // → [].
        return runCatching { adapter.fromJson(str ?: "[]") ?: emptyList() }.getOrDefault(emptyList())
    }

    /** Rich prompt text: JSON string of `List<AigcRichPromptBlock>` */
    @ColumnTypeConverter
    fun richPromptBlockListToJson(list: List<AigcRichPromptBlock>?): String? =
        KoinJavaComponent.get<Moshi>(Moshi::class.java)
            .adapter<List<AigcRichPromptBlock>>()
            .toJson(list)

    @ColumnTypeConverter
    fun richPromptBlockListFromJson(str: String?): List<AigcRichPromptBlock> {
        val adapter = KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter<List<AigcRichPromptBlock>>()
        // Has the same fallback as refResourceListFromJson: a null column, JSON null or bad text
        // all read as an empty list.
        return runCatching { adapter.fromJson(str ?: "[]") ?: emptyList() }.getOrDefault(emptyList())
    }

    // Comfy: List<InNode.ChoiceOption>
    @ColumnTypeConverter
    fun choiceOptionListToJson(list: List<InNode.ChoiceOption>?): String? = toJson(list)

    @ColumnTypeConverter
    fun choiceOptionListFromJson(str: String): List<InNode.ChoiceOption>? = fromJson(str)

    // Comfy: List<ComfyTask.ComfyBtn>
    @ColumnTypeConverter
    fun comfyBtnListToJson(list: List<ComfyTask.ComfyBtn>?): String? = toJson(list)

    @ColumnTypeConverter
    fun comfyBtnListFromJson(str: String): List<ComfyTask.ComfyBtn>? = fromJson(str)

    @ColumnTypeConverter
    fun inputListToJson(list: List<ComfyTask.Input>?): String? = toJson(list)

    @ColumnTypeConverter
    fun inputListFromJson(str: String): List<ComfyTask.Input>? = fromJson(str)

    @ColumnTypeConverter
    fun outItemListToJson(list: List<OutItem>?): String? = toJson(list)

    @ColumnTypeConverter
    fun outItemListFromJson(str: String): List<OutItem>? = fromJson(str)

    /**
     * Null stays null and an empty list becomes "", e.g. ["a","b"] → "a,b"; only elements without
     * commas, blank content or edge spaces come back unchanged through splitCommaSeparated.
     */
    @ColumnTypeConverter
    fun joinStrings(list: List<String>?): String? =
        list?.joinToString(",")

    /**
     * Null or "" gives an empty list; otherwise pieces are trimmed and blanks dropped, e.g. " a,
     * ,b" → [" a"," ","b"] → ["a","b"].
     */
    @ColumnTypeConverter
    fun splitCommaSeparated(str: String?): List<String> =
        str?.takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotBlank() }
            ?: emptyList()
}
