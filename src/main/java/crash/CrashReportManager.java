/*
 * Installs a process-wide uncaught-exception handler that writes the thread name and stack trace
 * to a timestamped text file in the app's crash folder. It then passes the exception to the
 * handler that was installed before it. getCrashDir creates the folder on demand.
 */
package crash;

import android.content.Context;

import com.wangjing.utilslibrary.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes uncaught exceptions to files in the app's "crash" folder (for the crash log screen),
 * then lets the previous handler run.
 */
public class CrashReportManager {

    private static boolean installed;

    public static synchronized void init(Context context) {
        // The flag makes repeated calls a no-op, so the handler is never wrapped around itself.
        if (installed) {
            return;
        }
        installed = true;
        final File dir = getCrashDir(context);
        // Kept so that after saving, the platform's usual crash handling still runs.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                save(dir, t, e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public static File getCrashDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    static void save(File dir, Thread thread, Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        // The name follows crash_yyyyMMdd_HHmmss.txt, in the US locale so the digits stay ASCII.
        String name = "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".txt";
        try (FileWriter writer = new FileWriter(new File(dir, name))) {
            writer.write("thread: " + thread.getName() + "\n");
            writer.write(sw.toString());
        } catch (Exception io) {
            Logger.e("CrashReportManager", "not saved: " + io);
        }
    }
}
