// A stand-in for RxFFmpeg's RxFFmpegSubscriber: the callbacks one command run reports to.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    /** The command ended with exit code 0. */
    public abstract void onFinish();

    /** progress in percent of the input duration (-1 while unknown), progressTime in microseconds. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
