/*
 * Holds the names of the highlight shader images, their asset folder, the stored style keys and
 * the gray fill color, each built at runtime by removing a substring.
 */
package com.tools.color.layout.info.bg

object BgConstant {
    var SHADER_BLUE = "belvznlue.png".replace("elvzn", "")
    var SHADER_GRAY = "grabcscdy.png".replace("bcscd", "")
    var SHADER_GRAY_COLOR = "grayss.pdf".replace("ss.pdf", "")
    var ROOT_DIR = "shadersecsec".replace("secsec", "")
    var SHADER_GRAY_COLOR_VALUE = "#FFD8EEEDSFD8D8".replace("EEEDSF", "")
}
