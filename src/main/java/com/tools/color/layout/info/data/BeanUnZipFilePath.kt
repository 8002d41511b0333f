package com.tools.color.layout.info.data

/**
 * 解压所需要文件的路径
 */
data class BeanUnZipFilePath(
    /**
     * Fill cutout file
     *
     * 填充抠图文件
     */
    val clipPath: String,
    /**
     * 色块分析文件
     */
    val blockJsonPath: String,
    /**
     * 轮廓线文件
     */
    val maskPdfPath: String,
    /**
     * 成图文件
     */
    val okPngPath: String,
    /**
     * 形状及填色不透明
     */
    val maskPngPath: String
)
