/*
 * Reads the JSON array file at the receiver path into a list of ColorInformation using Gson.
 */
package com.tools.color.layout.info.correlation

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.color.layout.info.data.ColorInformation

import java.io.FileInputStream
import java.io.InputStreamReader

fun String.pathToMutableObject(): List<ColorInformation> {
    return FileInputStream(this).use { inputStream ->
        val gson = Gson()
        // The TypeToken keeps the element type, so Gson builds ColorInformation objects rather
        // than maps.
        val type = object : TypeToken<List<ColorInformation>>() {}.type
        gson.fromJson<List<ColorInformation>>(InputStreamReader(inputStream), type)
    }
}
