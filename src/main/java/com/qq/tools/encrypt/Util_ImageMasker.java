package com.qq.tools.encrypt;

import java.io.InputStream;

/**
 * A stand-in for the reader of the message hidden inside the config PNG. The hidden text is not
 * decoded here: read takes nothing from the image, content stays null, and HttpConfigManager
 * takes its path for an empty answer.
 */
public class Util_ImageMasker {

    public String content;

    public void read(InputStream inputStream) {
    }
}
