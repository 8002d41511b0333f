// Stand-in for RxFFmpeg's io.microshow.rxffmpeg.RxFFmpegInvoke. The library runs its own native
// ffmpeg; this stand-in runs an `ffmpeg` executable found on the PATH with the same arguments, and
// reports an error (so callers take their failure path) when there is none or it fails.
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");
    private static volatile RxFFmpegInvoke instance;

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) {
                    instance = new RxFFmpegInvoke();
                }
            }
        }
        return instance;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        long ms = ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                                + Long.parseLong(m.group(3))) * 1000 + Long.parseLong(m.group(4)) * 10;
                        emitter.onNext(new RxFFmpegProgress(-1, ms));
                    }
                }
            }
            int code = process.waitFor();
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("ffmpeg exit code " + code));
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
