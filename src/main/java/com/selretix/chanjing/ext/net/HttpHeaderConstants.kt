/*
 * Holds fixed headers written as "Name:value" for Retrofit's @Headers, and bare header names used
 * as keys in @HeaderMap maps.
 */
package com.selretix.chanjing.ext.net

const val agentHeader = "User-Agent:demoapp-android/2.9.12"
const val clientHeader = "client_id:YOUR_CLIENT_ID"
const val contentTypeHeader = "Content-Type:application/json"
const val deviceHeader = "device:app"
const val streamingHeader = "X-Streaming:true"
const val keyDevice = "X-Device-Model"
const val keyAuthorization = "Authorization"
const val packageSource = "package-source"
