/*
 * File-name extensions, each with its leading dot, kept as shared constants.
 */
package com.tools.color.layout.info.bg

const val SUFFIX_MP4 = ".mp4"
const val SUFFIX_PNG = ".png"
const val SUFFIX_JPG = ".jpg"
const val SUFFIX_ZIP = ".zip"
const val SUFFIX_JSON = ".json"
const val SUFFIX_SVG = ".svg"
