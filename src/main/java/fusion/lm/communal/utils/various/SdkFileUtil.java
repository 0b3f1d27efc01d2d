/*
 * Singleton appender that writes one timestamped line per step into a file in the activity's
 * internal files directory.
 */
package fusion.lm.communal.utils.various;

import android.app.Activity;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把接入步骤逐行追加到应用私有目录的 lm_sdk_steps.txt，便于核对接口调用顺序。
 */
public class SdkFileUtil {
    private static SdkFileUtil instance;

    public static SdkFileUtil getInstence() {
        if (instance == null) {
            instance = new SdkFileUtil();
        }
        return instance;
    }

    /**
     * synchronized keeps lines from concurrent callers on this instance from interleaving; a null
     * activity writes nothing.
     */
    public synchronized void write(String step, Activity activity) {
        if (activity == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Append mode keeps earlier lines; try-with-resources closes the file even if the write
        // throws, and errors are only logged.
        try (FileWriter writer = new FileWriter(new File(activity.getFilesDir(), "lm_sdk_steps.txt"), true)) {
            writer.write(time + "  " + step + "\n");
        } catch (Exception e) {
            LmGameLogger.Ex("lmgame_sdk", e);
        }
    }
}
