// A stand-in for RxFFmpeg's RxFFmpegCommandList (io.microshow:rxffmpeg, not on Maven Central):
// collects the arguments of one ffmpeg command line, the program name first.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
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
