/*
 * Returns a FileInputStream for the file, opened on Dispatchers.IO. The caller closes it when
 * done.
 */
package com.obtetro.coloringbynumber.view.svg

import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun openTextureBgFileStream6(file: File): FileInputStream = withContext(Dispatchers.IO) {
    FileInputStream(file)
}
