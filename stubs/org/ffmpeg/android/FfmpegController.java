// Stand-in for android-ffmpeg-java (org.ffmpeg.android): needs its native ffmpeg binary, which
// can't run here. Compressing fails at once with an IOException, and no callback is called.
package org.ffmpeg.android;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FfmpegController {

    public FfmpegController(Context context, File fileTemp) {
    }

    public void compressVideo(String in, String out, int width, int height, ShellUtils.ShellCallback callback) throws IOException {
        throw new IOException("ffmpeg is not available in this build");
    }
}
