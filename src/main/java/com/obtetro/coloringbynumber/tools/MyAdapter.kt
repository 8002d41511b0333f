package com.obtetro.coloringbynumber.tools

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a JSON array as a List whose whole numbers are Int (plain Gson gives Double); other
 * entries are read by the given Gson.
 */
class MyAdapter(private val gson: Gson) : JsonDeserializer<List<Any?>> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<Any?> = json.asJsonArray.map { element ->
        if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
            val number = element.asBigDecimal
            if (number.stripTrailingZeros().scale() <= 0) number.toInt() else number.toDouble()
        } else {
            gson.fromJson(element, Any::class.java)
        }
    }
}
