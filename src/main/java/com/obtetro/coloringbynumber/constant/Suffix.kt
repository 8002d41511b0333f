/*
 * Top-level file extension strings, each with a leading dot except SUFFIX_MP4_ZIP.
 */
package com.obtetro.coloringbynumber.constant

public const val SUFFIX_JSON: String = ".json"

public const val SUFFIX_ZIP: String = ".zip"

public const val SUFFIX_JPG: String = ".jpg"

public const val SUFFIX_MP4: String = ".mp4"

public const val SUFFIX_SVG: String = ".svg"

public const val SUFFIX_PNG: String = ".png"

/**
 * Holds no leading dot, unlike the other suffixes.
 */
public const val SUFFIX_MP4_ZIP: String = "zip"
