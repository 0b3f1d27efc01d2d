/*
 * Keeps the SDK cache directory under the app's internal files directory and reads saved accounts
 * from USER.DAT inside it. The directory is set up lazily when needed.
 */
package cn.lm.sdk.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import cn.lm.sdk.entry.UserInfo;
import cn.lm.sdk.entry.UserInfoList;

public class FileUtil {
	/**
	 * SDK 缓存目录（以 / 结尾），initCacheDirPath 之后可用。
	 */
	public static String INFO_DIR;

	public static void initCacheDirPath(Context context) {
		File dir = new File(context.getFilesDir(), "lmsdk");
		// mkdirs is not checked; it also returns false when the directory already exists.
		dir.mkdirs();
		INFO_DIR = dir.getAbsolutePath() + File.separator;
	}

	/**
	 * 本机保存过的账号（INFO_DIR/USER.DAT），没有时返回 null。
	 */
	public static UserInfoList getUserNewList(Context context) {
		if (INFO_DIR == null) {
			initCacheDirPath(context);
		}
		ArrayList<UserInfo> users = UserFileUtil.getInstance(INFO_DIR + "USER.DAT").getUsers();
		// An empty list becomes null here, whether the file is missing, unreadable or holds no
		// entries.
		return users.isEmpty() ? null : new UserInfoList(users);
	}
}
