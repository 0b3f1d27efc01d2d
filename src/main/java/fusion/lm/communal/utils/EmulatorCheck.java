/*
 * Guesses an emulator by probing a fixed list of file paths; the first one that exists gives true.
 */
package fusion.lm.communal.utils;

import java.io.File;

/**
 * 模拟器检测。
 */
public class EmulatorCheck {
    private static final String[] EMULATOR_FILES = {
            "/system/bin/qemu-props",
            "/system/bin/androVM-prop",
            "/system/bin/microvirt-prop",
            "/system/bin/nox-prop",
            "/system/bin/ttVM-prop",
            "/system/bin/nemuVM-prop",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/dev/qemu_pipe"
    };

    /**
     * 存在模拟器特有的系统文件时返回 true。
     */
    public static boolean checkStaticBin() {
        for (String path : EMULATOR_FILES) {
            // File.exists returns false both for a missing path and for one that cannot be
            // accessed, so no path ends the loop early except one that is found.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
