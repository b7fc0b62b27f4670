/*
 * Writes the stack trace of any uncaught exception to a timestamped text file on external storage.
 * It then passes the exception to the handler that was the default before this one, or ends the
 * process if there is none. getInstance lazily creates the single instance. The earlier handler is
 * read once, when that instance is constructed. The public writeToFile(String) writes any text to
 * the same directory under the same file naming.
 */
package com.veltaren;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>描述：崩溃捕获统一处理 </p>
 */
public class CrashCatchHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Created on the first getInstance call; the null check is repeated inside the class lock so
     * two racing threads cannot both construct it.
     */
    private static CrashCatchHandler INSTANCE;

    // The handler that was installed before this one, captured when the instance is created.
    private final Thread.UncaughtExceptionHandler mDefaultHandler =
            Thread.getDefaultUncaughtExceptionHandler();

    //存储文件路径
    private static final String PATH = Environment.getExternalStorageDirectory().getPath() +
            "/log/doctor/";


    private CrashCatchHandler() {
    }

    public static CrashCatchHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (CrashCatchHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CrashCatchHandler();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        writeToFile(e);
        uploadToServer();
        // The identity check stops the handler from calling itself forever if it was already the
        // default when the instance was built.
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // Reached only when no other handler exists; the process is killed and, should that
            // return, the JVM exits with status 10.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    private void uploadToServer() {
    }

    private void writeToFile(Throwable e) {
        // If storage is not mounted nothing is written, and the exception is still forwarded by
        // the caller.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File path = new File(PATH);
        if(!path.exists()){
            path.mkdirs();
        }

        @SuppressLint("SimpleDateFormat")
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Colons become hyphens, so "HH:mm:ss" turns into "HH-mm-ss" in the name; two writes in
        // the same second target one file, and FileWriter truncates it, so the later write
        // replaces the earlier.
        File file = new File(PATH + time.replace(':', '-') + ".txt");

        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(time);
            pw.println();

            e.printStackTrace(pw);
            pw.close();
        } catch (Exception e1) {
            // When the file cannot be written, the write error and the original crash both go to
            // logcat instead.
            Log.e("CrashCatchHandler", "Failed to write crash file", e1);
            Log.e("CrashCatchHandler", "Uncaught exception", e);
        }

    }

    /**
     * Same directory, naming and header as the crash file, but the body is the given string; any
     * exception while writing is discarded.
     */
    public void writeToFile(String url) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File path = new File(PATH);
        if(!path.exists()){
            path.mkdirs();
        }

        @SuppressLint("SimpleDateFormat")
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        File file = new File(PATH + time.replace(':', '-') + ".txt");

        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.println(time);
            pw.println();

            pw.println(url);
            pw.close();
        } catch (Exception e) {

        }
    }
}
