// Stand-in for RxFFmpeg's io.microshow.rxffmpeg.RxFFmpegCommandList (RxFFmpeg is not served by
// Maven Central): the ffmpeg command line, built argument by argument.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        super();
        add("ffmpeg");
    }

    public RxFFmpegCommandList append(String s) {
        add(s);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
