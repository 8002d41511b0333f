/*
 * Holds shared file-name endings and the album name for cached, mask, animation, zip, block and
 * progress files.
 */
package com.base.module.tools.model_base

object FileNameSuffix {
    const val SUFFIX_CACHE_FILE = "BlockColor";
    /**
     * Some values are whole file names such as mask.pdf, not bare extensions; only SUFFIX_MP4 and
     * SUFFIX_ZIP start with a dot.
     */
    const val SUFFIX_MASK_PNG = "mask.png";
    const val SUFFIX_PDF = "mask.pdf";
    const val SUFFIX_MP4 = ".mp4";
    const val SUFFIX_PAINT_ANIM = "paintAnim.mp4";
    const val SUFFIX_ANIMATION = "animation.mp4";
    const val SUFFIX_ZIP = ".zip";
    const val SUFFIX_BLOCK_JSON = "block.json";
    const val SUFFIX_LAST_PNG = "last.png";
    const val SUFFIX_CUT_PNG = "clip.png";
    const val SUFFIX_OK_PNG = "ok.png";
    const val SUFFIX_PROGRESS_PNG = "progress.png";
    const val SUFFIX_PROGRESS_JSON = "progress.json";
    const val SUFFIX_PROGRESS_SAVE = "trans.png";
    const val SUFFIX_UNZIP = "info"
    const val SUFFIX_ZIP_FILE = "zip";
    const val ALBUM_NAME = "TuSePai"
}
