// Stand-in for FreeWheel's Logger (tv.freewheel.utils), which is not served: it keeps the log level.
package tv.freewheel.utils;

public class Logger {
    public static int logLevel = 3;

    /** Sets the log level (android.util.Log priorities). */
    public static void a(int level) {
        logLevel = level;
    }
}
