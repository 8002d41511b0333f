// A stand-in for RxFFmpeg's RxFFmpegInvoke (the library bundles ffmpeg as a native library and is
// not on Maven Central): runs the command with the ffmpeg program installed on the host, reads
// its log for the input duration and the time reached, and reports progress, finish or error.
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** The command runs once a subscriber is attached, on its own thread. */
    public Run runCommandRxJava(String[] command) {
        return new Run(command);
    }

    public static final class Run {
        private final String[] command;

        Run(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            Thread thread = new Thread(() -> execute(command, subscriber), "rxffmpeg");
            thread.start();
        }
    }

    private static void execute(String[] command, RxFFmpegSubscriber subscriber) {
        StringBuilder log = new StringBuilder();
        try {
            Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
            long durationMicros = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    log.append(line).append('\n');
                    Matcher duration = DURATION.matcher(line);
                    if (duration.find()) {
                        // with several inputs the longest one bounds the output
                        durationMicros = Math.max(durationMicros, micros(duration));
                    }
                    Matcher time = TIME.matcher(line);
                    if (time.find()) {
                        long timeMicros = micros(time);
                        int percent = durationMicros > 0 ? (int) Math.min(100, timeMicros * 100 / durationMicros) : -1;
                        subscriber.onProgress(percent, timeMicros);
                    }
                }
            }
            int exit = process.waitFor();
            if (exit == 0) {
                subscriber.onFinish();
            } else {
                subscriber.onError("ffmpeg exit " + exit + "\n" + log);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            subscriber.onCancel();
        } catch (Exception e) {
            subscriber.onError(e.getMessage());
        }
    }

    private static long micros(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1_000_000);
    }
}
