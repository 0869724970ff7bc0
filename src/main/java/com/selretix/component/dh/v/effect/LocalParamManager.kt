/*
 * Saves and restores the last beauty and filter settings as JSON files in an app-private
 * directory, and turns them into an AllBeautyAndFilterConfig. One shared instance keeps the
 * restored state in its fields, while the companion helpers find the directory and read or write
 * untyped maps with Moshi. buildConfig reads beautyParams.json into beautyParams and reads
 * filterParams.json to choose lastFilter by matching a saved path. It then builds the config from
 * the current EffectDataManager and EffectFilterDataManager lists and two disable flags. A missing
 * or unreadable file falls back to the default or to the previous value.
 */
package com.selretix.component.dh.v.effect

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import java.io.File
import timber.log.Timber

class LocalParamManager {
    companion object {
        private var cachedInstance: LocalParamManager?= null
            private set
        /**
         * The instance is created on first access and reused after that, so the fields that
         * buildConfig fills keep their values between calls.
         */
        val instance:LocalParamManager
            get() {
                if(cachedInstance == null) {
                    cachedInstance = LocalParamManager()
                }
                return cachedInstance!!
            }

        /**
         * java.io.File normalises the path and drops the trailing separator, so callers must add
         * File.separator themselves before a file name, as buildConfig does.
         */
        fun getParamsDirectory(context: Context): String{
            val dirPath = context.filesDir.path + File.separator + "beauty_params" + File.separator
            val f = File(dirPath)
            if(!f.exists()){
                f.mkdirs()
            }
            return f.path
        }

        /**
         * Returns null when the file can't be read or its JSON fails to parse. Moshi decodes
         * untyped JSON numbers as Double, so a stored 1 comes back as 1.0.
         */
        fun readParamsFile(file: File): Map<String, Any?>? {
            try {
                val json  = file.readText()
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val mapType = Map::class.java
                val jsonAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter<Map<String, Any?>>(mapType)
                return jsonAdapter.fromJson(json)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Replaces the whole file content with the serialised map. Exceptions are printed and not
         * rethrown, so the caller gets no sign of failure.
         */
        fun writeParamsFile(file: File, params: HashMap<*, *>) {
            try {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                val mapType = Map::class.java
                val jsonAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(mapType)
                val json = jsonAdapter.toJson(params)
                file.writeText(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 最后的美颜参数是否开
     */
    var openBeauty = true
    /**
     * 最后的滤镜是否开
     */
    var openFilter = true

    var frameRate = 30

    /**
     * 最后的美颜参数数据
     */
    var beautyParams:Map<String, Any?> = mapOf()
    /**
     * 最后的滤镜素材
     */
    private var lastFilter = EffectFilterDataManager.NONE_FILTER_NONE to EffectFilterDataManager.DEFAULT_FILTER_INTENSITY

    /**
     * Reads both files before it builds the lists, because the result needs lastFilter and the
     * disable flags taken from beautyParams.
     */
    fun buildConfig(context: Context): AllBeautyAndFilterConfig{
        Timber.d("加载上次保存的美颜参数")
        try {
            val dirPath = getParamsDirectory(context)
            val beautyLocalFile = File("$dirPath${File.separator}beautyParams.json")
            if(beautyLocalFile.exists()){
                // If the file is absent, beautyParams keeps its earlier value. If the file exists
                // but fails to parse, beautyParams is reset to an empty map.
                beautyParams = readParamsFile(beautyLocalFile) ?: mapOf()
            }
            val filterLocalFile = File("$dirPath${File.separator}filterParams.json")
            if (filterLocalFile.exists()) {
                // 读取失败时按没有保存过的滤镜处理
                val config = try {
                    val jstring = filterLocalFile.readText()
                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val  jsonAdapter = moshi.adapter(LastFilterSaveConfig::class.java)
                    try{
                        jsonAdapter.fromJson(jstring)
                    } catch (e: Exception) {
                        println("JSON 解析错误: ${e.message}")
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                if (config != null) {
                    // An empty saved path means no filter was chosen, so the none filter is
                    // restored with the default intensity.
                    if (config.filterPath.isEmpty()) {
                        lastFilter =
                            EffectFilterDataManager.NONE_FILTER_NONE to EffectFilterDataManager.DEFAULT_FILTER_INTENSITY
                    } else {
                        // The first filter whose current node path equals the saved path wins. If
                        // nothing matches, or reading the list throws, the previous lastFilter
                        // stays in place.
                        runCatching {
                            for (it in EffectFilterDataManager.filterEffectList) {
                                if (runCatching { it.currentNode?.path }.getOrNull() == config.filterPath) {
                                    lastFilter = it to config.filterIntensity
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Gathers the path of every child node of each top-level beauty node, in list order.
        val listLeafPath = mutableListOf<String>()
        val listBeautyTop = mutableListOf<EffectNode>()
        Timber.d("初始化美颜参数")
        EffectDataManager.getBeautyEffectList(false).forEach{ data ->
            listBeautyTop.add(data)
            data.childNodeList.forEach {
                listLeafPath.add(it.path)
            }
        }
        val listBeautyLeaf = listLeafPath.toTypedArray()

        val listFilter = mutableListOf<EffectNode>()
        EffectFilterDataManager.filterEffectList.forEach {
            listFilter.add(it)
        }
        // Example: a stored value of 1 is parsed as 1.0 and gives true, a value of 0 gives false,
        // and a missing key gives false.
        val disableBeauty = beautyParams["disableBeauty"]?.let { if((it as Double) == 1.0) true else false }?: false
        val disableFilter = beautyParams["disableFilter"]?.let { if((it as Double) == 1.0) true else false }?: false
        return AllBeautyAndFilterConfig(disableBeauty, disableFilter, listBeautyTop, listBeautyLeaf, listFilter, lastFilter.first, lastFilter.second)
    }
}
