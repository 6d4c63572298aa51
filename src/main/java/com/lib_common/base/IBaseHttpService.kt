/*
 * Turns maps, lists or raw JSON into OkHttp request bodies. The JSON variants serialize through
 * one shared Gson instance under an application/json UTF-8 media type, the form variant sends
 * entries as URL-encoded fields, and the multipart variant adds each entry as a text field
 * followed by one file part.
 */
package com.lib_common.base

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Builds the bodies the REST services post: form-encoded, JSON, multipart with a file.
 */
interface IBaseHttpService {
    companion object {
        private val JSON = MediaType.parse("application/json; charset=utf-8")
        private val gson = Gson()

        @JvmStatic
        fun mapToFormRequestBody(map: Map<String, *>): RequestBody {
            val form = FormBody.Builder()
            // Null values are dropped rather than sent as "null"; every other value goes through
            // toString.
            map.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
            return form.build()
        }

        @JvmStatic
        fun mapToRequestBody(map: Map<*, *>): RequestBody = RequestBody.create(JSON, gson.toJson(map))

        @JvmStatic
        fun mapToRequestBody(json: String): RequestBody = RequestBody.create(JSON, json)

        @JvmStatic
        fun listToRequestBody(list: List<Map<String, Any>>): RequestBody = RequestBody.create(JSON, gson.toJson(list))

        @JvmStatic
        fun mapToMulipartRequestBody(map: Map<String, Any>, file: File, partName: String): RequestBody {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            map.forEach { (key, value) -> body.addFormDataPart(key, value.toString()) }
            // The file is appended after all text fields, under partName and with the file's own
            // name.
            body.addFormDataPart(partName, file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
            return body.build()
        }
    }
}
