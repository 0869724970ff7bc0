// Stand-in for avif-coder-coil's HeifDecoder (com.github.awxkee.avifcoil.decoder, not served): a coil3 Decoder
// for AVIF and HEIF sources (recognised by their ISO-BMFF "ftyp" brand) that decodes through HeifCoder,
// i.e. the platform, at full size or at the size the request asks for.
package com.github.awxkee.avifcoil.decoder

import android.graphics.Bitmap
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import com.radzivon.bartoshyk.avif.coder.HeifCoder
import com.radzivon.bartoshyk.avif.coder.PreferredColorConfig
import com.radzivon.bartoshyk.avif.coder.ScaleMode
import kotlinx.coroutines.runInterruptible
import okio.ByteString.Companion.encodeUtf8

/**
 * Decodes AVIF and HEIF for Coil: Factory peeks 12 bytes and accepts only an "ftyp" box whose
 * brand is in BRANDS; decode reads the source into HeifCoder at full size for Size.ORIGINAL, else
 * sampled to the requested pixels, and on an Exception reports it to exceptionLogger and returns
 * null.
 */
class HeifDecoder(
    private val source: SourceFetchResult,
    private val options: Options,
    private val exceptionLogger: ((Exception) -> Unit)? = null,
) : Decoder {

    private val coder = HeifCoder()

    override suspend fun decode(): DecodeResult? = runInterruptible {
        try {
            val bytes = source.source.source().readByteArray()
            val config = colorConfig()
            val size = options.size
            if (size == Size.ORIGINAL) {
                DecodeResult(coder.decode(bytes, config).asImage(), isSampled = false)
            } else {
                val width = (size.width as? Dimension.Pixels)?.px ?: 0
                val height = (size.height as? Dimension.Pixels)?.px ?: 0
                val mode = if (options.scale == Scale.FILL) ScaleMode.FILL else ScaleMode.FIT
                DecodeResult(coder.decodeSampled(bytes, width, height, config, mode).asImage(), isSampled = true)
            }
        } catch (e: Exception) {
            exceptionLogger?.invoke(e)
            null
        }
    }

    private fun colorConfig(): PreferredColorConfig = when (options.bitmapConfig) {
        Bitmap.Config.RGB_565 -> if (options.allowRgb565) PreferredColorConfig.RGB_565 else PreferredColorConfig.DEFAULT
        Bitmap.Config.RGBA_F16 -> PreferredColorConfig.RGBA_F16
        Bitmap.Config.HARDWARE -> PreferredColorConfig.HARDWARE
        else -> PreferredColorConfig.RGBA_8888
    }

    class Factory(private val exceptionLogger: ((Exception) -> Unit)? = null) : Decoder.Factory {
        override fun create(result: SourceFetchResult, options: Options, imageLoader: ImageLoader): Decoder? {
            val peek = result.source.source().peek()
            if (!peek.request(12)) return null
            val header = peek.readByteString(12)
            if (header.substring(4, 8) != FTYP) return null
            return if (header.substring(8, 12) in BRANDS) HeifDecoder(result, options, exceptionLogger) else null
        }
    }

    private companion object {
        val FTYP = "ftyp".encodeUtf8()
        val BRANDS = listOf("avif", "avis", "heic", "heix", "heim", "heis", "hevc", "hevx", "mif1", "msf1")
            .map { it.encodeUtf8() }
    }
}
