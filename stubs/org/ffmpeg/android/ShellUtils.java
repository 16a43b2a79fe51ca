// Stand-in for android-ffmpeg-java (org.ffmpeg.android): needs its native ffmpeg binary, which
// can't run here. The callback of a shell run.
package org.ffmpeg.android;

public class ShellUtils {

    public interface ShellCallback {
        void shellOut(String line);

        void processComplete(int exitValue);
    }
}
