package com.selretix.chanjing.ui.navigation

import android.net.Uri
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import org.json.JSONObject

/** An app link to [route] with its arguments. */
fun routeLink(route: String, vararg args: Pair<String, String>): String =
    Uri.parse("https://www.studio.example/def/$route").buildUpon()
        .apply { args.forEach { (k, v) -> appendQueryParameter(k, v) } }.build().toString()

/** A custom digital human made from [picture] for the signed-in user, asked of the server as CloneRepository asks it; its id once made. */
fun madeCustomPerson(name: String, picture: String): String {
    val id = HttpManager.createRequest("/custom_dp/submit_custom_base_person")
        .post2(JSONObject().put("name", name).put("pic_url", picture).put("audio_clone", false))
        .fetchParsed<DataResponse<String>>(DataResponse::class.java, String::class.java).data!!
    // The server finishes it after a few progress polls, as the making screen polls it.
    repeat(3) { HttpManager.createRequest("/custom_dp/progress").post2(JSONObject().put("id", id)).fetchParsed<DataResponse<Any>>(DataResponse::class.java, Any::class.java) }
    return id
}
