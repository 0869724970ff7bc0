/*
 * Retrofit converter factory that sends each body type to either a Moshi or a Gson factory.
 * Request and response lookups both go through pick, which calls the recursive isMoshiType check.
 * The chosen factory has the final say: if it returns null, Retrofit moves on to its next
 * registered factory and does not try the other one held here.
 */
package com.selretix.chanjing.ext

import com.squareup.moshi.JsonClass
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts with [moshiFactory] the types Moshi has adapters for (a class marked @JsonClass, at
 * the top or as a type argument, e.g. ResponseDto<SomeDto>), and every other type with
 * [gsonFactory].
 */
class SmartConverterFactory(
    private val gsonFactory: Converter.Factory,
    private val moshiFactory: Converter.Factory,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = pick(type).responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        pick(type).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    private fun pick(type: Type): Converter.Factory = if (isMoshiType(type)) moshiFactory else gsonFactory

    private fun isMoshiType(type: Type): Boolean = when (type) {
        is Class<*> -> type.isAnnotationPresent(JsonClass::class.java) ||
            (type.isArray && isMoshiType(type.componentType))
        is ParameterizedType -> isMoshiType(type.rawType) || type.actualTypeArguments.any { isMoshiType(it) }
        is GenericArrayType -> isMoshiType(type.genericComponentType)
        is WildcardType -> type.upperBounds.any { isMoshiType(it) }
        else -> false
    }
}
