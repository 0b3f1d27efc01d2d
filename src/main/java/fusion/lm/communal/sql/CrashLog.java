/*
 * Plain holder that JGDbHelper saves and returns; its utime also serves as the key for removal.
 */
package fusion.lm.communal.sql;

/**
 * 一条崩溃日志：堆栈文本和时间（毫秒）。
 */
public class CrashLog {
    public String log;
    public String utime;

    public CrashLog(String log, String utime) {
        this.log = log;
        this.utime = utime;
    }
}
