package com.example.lib_common.utils;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.example.lib_common.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's log: to logcat and to one file a day under {@link #getLogPath()}, which the running-log
 * screen lists and uploads.
 */
public class MLog {
    private static final String TAG = "MLog";
    private static boolean started;

    public static synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        XLog.init(new LogConfiguration.Builder().logLevel(LogLevel.ALL).tag(TAG).build(),
                new AndroidPrinter(),
                new FilePrinter.Builder(getLogPath()).fileNameGenerator(new DateFileNameGenerator()).build());
    }

    public static String getLogPath() {
        return new File(BaseApplication.getInstance().getFilesDir(), "log").getPath();
    }

    public static void d(String msg) {
        init();
        XLog.d(msg);
    }

    /** An object (an array too), as XLog formats it. */
    public static void d(Object msg) {
        init();
        XLog.d(msg);
    }

    public static void d(String tag, String msg) {
        init();
        XLog.tag(tag).d(msg);
    }

    public static void i(String tag, String msg) {
        init();
        XLog.tag(tag).i(msg);
    }

    /** The text of the log file of that name, or "" when there is none. */
    public static String readFile(String name) {
        try {
            return new String(Files.readAllBytes(new File(getLogPath(), name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
