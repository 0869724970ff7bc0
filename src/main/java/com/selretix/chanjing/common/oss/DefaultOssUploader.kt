package com.selretix.chanjing.common.oss

import android.content.Context
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads through signed URLs: the [gateway] signs one URL for a file up to [PART_SIZE] bytes, or
 * one per part for a larger one; each is sent with an HTTP PUT on [httpClient], and a multipart
 * upload is merged by the gateway at the end. A content Uri is first copied into the cache, so its
 * size is known; the copy is deleted afterwards.
 */
class DefaultOssUploader(
    private val appContext: Context,
    private val gateway: OssUploadGateway,
    private val httpClient: OkHttpClient,
) : OssUploader {

    override suspend fun upload(request: OssUploadRequest): String = withContext(Dispatchers.IO) {
        val source = request.source
        val copy = (source as? OssUploadSource.ContentUri)?.let { copyToCache(it) }
        try {
            val file = copy ?: (source as OssUploadSource.LocalFile).file
            if (!file.isFile) throw IOException("文件不存在:${file.path}")
            val size = file.length()
            val maxBytes = request.maxBytes
            if (maxBytes != null && size > maxBytes) {
                throw IllegalArgumentException("文件大小超出限制")
            }
            val chunk = if (size <= PART_SIZE) 1 else ((size + PART_SIZE - 1) / PART_SIZE).toInt()
            val sign = gateway.sign(
                OssSignRequest(request.service, source.fileName, chunk, request.bizName.orEmpty()),
                request.headers,
            )
            when (sign) {
                is OssSignResult.Single -> {
                    put(sign.signUrl, file, 0, size, sign.mimeType, sign.requiredPutHeaders)
                    sign.fullPath
                }

                is OssSignResult.Multipart -> {
                    sign.partUrls.forEachIndexed { index, url ->
                        ensureActive()
                        val offset = index * PART_SIZE
                        put(url, file, offset, minOf(PART_SIZE, size - offset), sign.mimeType, emptyMap())
                    }
                    gateway.merge(sign.uploadId, request.headers)
                }
            }
        } finally {
            copy?.delete()
        }
    }

    private fun copyToCache(source: OssUploadSource.ContentUri): File {
        val dir = File(appContext.cacheDir, "oss_upload").apply { mkdirs() }
        val file = File.createTempFile("upload_", null, dir)
        try {
            val input = appContext.contentResolver.openInputStream(source.uri)
                ?: throw IOException("文件路径无效:${source.uri}")
            input.use { i -> file.outputStream().use { o -> i.copyTo(o) } }
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        return file
    }

    private fun put(
        url: String,
        file: File,
        offset: Long,
        length: Long,
        mimeType: String,
        headers: Map<String, String>,
    ) {
        val bytes = ByteArray(length.toInt())
        RandomAccessFile(file, "r").use {
            it.seek(offset)
            it.readFully(bytes)
        }
        val builder = Request.Builder().url(url).put(bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
        headers.forEach { (name, value) -> builder.header(name, value) }
        httpClient.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("OSS upload failed: HTTP ${response.code}")
        }
    }

    companion object {
        /** The largest single PUT, and the size of each part of a multipart upload. */
        const val PART_SIZE: Long = 5L * 1024 * 1024
    }
}
