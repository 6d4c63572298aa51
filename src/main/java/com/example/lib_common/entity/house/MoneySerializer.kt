/*
 * Implements Gson's JsonSerializer for Long, so an instance can be registered with a GsonBuilder
 * as the adapter for Long values.
 */
package com.example.lib_common.entity.house

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class MoneySerializer : JsonSerializer<Long> {
    override fun serialize(
        src: Long?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        TODO("Not yet implemented")
    }

}
