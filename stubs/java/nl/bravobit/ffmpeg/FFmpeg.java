// Stand-in for the FFmpeg-for-Android library: runs Debian's ffmpeg program (system property
// "ffmpeg.path", default "ffmpeg") on a background thread.
package nl.bravobit.ffmpeg;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class FFmpeg {
    private static final FFmpeg instance = new FFmpeg();

    public static String program() {
        return System.getProperty("ffmpeg.path", "ffmpeg");
    }

    public static FFmpeg getInstance(Context context) {
        return instance;
    }

    /** True when the ffmpeg program runs. */
    public boolean isSupported() {
        try {
            Process p = new ProcessBuilder(program(), "-version").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            return p.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    /** Hands each output line to onProgress, then onSuccess or onFailure with the whole output, then onFinish. */
    public void execute(String[] args, final ExecuteBinaryResponseHandler handler) {
        final ArrayList<String> cmd = new ArrayList<>(Arrays.asList(args));
        cmd.add(0, program());
        // Every handler callback runs on this new thread, while the library's AsyncTask-based
        // executor calls them on the main thread, so a handler that touches views behaves
        // differently here.
        new Thread(() -> {
            handler.onStart();
            StringBuilder out = new StringBuilder();
            try {
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                        .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
                BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                for (String line; (line = r.readLine()) != null;) {
                    out.append(line).append('\n');
                    handler.onProgress(line);
                }
                if (p.waitFor() == 0)
                    handler.onSuccess(out.toString());
                else
                    handler.onFailure(out.toString());
            } catch (IOException | InterruptedException e) {
                handler.onFailure(out + e.toString());
            }
            handler.onFinish();
        }).start();
    }
}
