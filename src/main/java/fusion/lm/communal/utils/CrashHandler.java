/*
 * Installs itself once as the default uncaught-exception handler and keeps the one it replaced.
 * For each crash it writes the stack trace to the log, saves it through JGDbHelper with the
 * current time in milliseconds, then passes the crash on to the previous handler.
 */
package fusion.lm.communal.utils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import fusion.lm.communal.sql.CrashLog;
import fusion.lm.communal.sql.JGDbHelper;
import fusion.lm.communal.utils.various.LmGameLogger;

/**
 * 未捕获异常记录：把堆栈写进崩溃日志库，再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // Skipped when already installed, so a second init cannot store this object as
        // defaultHandler and make it call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        LmGameLogger.e("lmgame_crash", stack.toString());
        // Needs JGDbHelper.init to have run. The save is synchronous, so the row is written before
        // the previous handler runs, since that handler may end the process.
        JGDbHelper.getInstance().save(new CrashLog(stack.toString(), System.currentTimeMillis() + ""));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
