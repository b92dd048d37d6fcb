// Stand-in for the video-thumbnail library: the first frame, taken by the ffmpeg program.
package com.maximus.n;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;

import nl.bravobit.ffmpeg.FFmpeg;

public class n {
    public static Bitmap CreateVideoThumb(String path) throws IOException, InterruptedException {
        File png = File.createTempFile("thumb", ".png");
        try {
            Process p = new ProcessBuilder(FFmpeg.program(), "-y", "-loglevel", "error", "-i", path, "-frames:v", "1", png.getPath())
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            Bitmap b = p.waitFor() == 0 ? BitmapFactory.decodeFile(png.getPath()) : null;
            if (b == null)
                throw new IOException("No thumbnail for " + path);
            return b;
        } finally {
            png.delete();
        }
    }
}
