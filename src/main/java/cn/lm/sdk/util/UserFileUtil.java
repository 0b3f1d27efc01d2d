/*
 * Reads and rewrites one saved-accounts file as JSON. getUsers parses its list array into UserInfo
 * entries. saveUser reloads that list, moves the given account to the front and writes the whole
 * file back. An instance holds only the file path, so nothing is cached between calls.
 */
package cn.lm.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.lm.sdk.entry.UserInfo;
import cn.lm.sdk.entry.UserInfoList;

import fusion.lm.communal.utils.various.LmGameLogger;

/**
 * 本机登录过的账号文件（内容是 UserInfoList.toJson），最近登录的在前。
 */
public class UserFileUtil {
	private final File file;

	private UserFileUtil(String path) {
		file = new File(path);
	}

	public static UserFileUtil getInstance(String path) {
		return new UserFileUtil(path);
	}

	/**
	 * 文件不存在或读不出时为空列表。
	 */
	public ArrayList<UserInfo> getUsers() {
		ArrayList<UserInfo> users = new ArrayList<UserInfo>();
		if (!file.exists()) {
			return users;
		}
		try (InputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reading stops at a result of 0 or less; -1 marks the end of the file.
			for (int len; (len = in.read(buffer)) > 0; ) {
				text.write(buffer, 0, len);
			}
			JSONArray list = new JSONObject(text.toString("UTF-8")).getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject user = list.getJSONObject(i);
				// optString turns an absent field into an empty string instead of failing the
				// whole read.
				users.add(new UserInfo(user.optString("userName"), user.optString("userPassword"), user.optString("phone")));
			}
		} catch (Exception e) {
			LmGameLogger.e("UserFileUtil", "read " + file + ": " + e);
		}
		return users;
	}

	/**
	 * 记下这个账号（同名的旧记录去掉），放在最前面。
	 */
	public void saveUser(UserInfo user) {
		ArrayList<UserInfo> users = getUsers();
		// Walking backwards keeps the indexes valid while removing, and it drops every record with
		// the same name. For example, saving a into [a, b, a] gives [a (new), b].
		for (int i = users.size() - 1; i >= 0; i--) {
			if (users.get(i).getUserName().equals(user.getUserName())) {
				users.remove(i);
			}
		}
		users.add(0, user);
		// FileOutputStream truncates the file first, so a failed write can leave it empty or
		// partial.
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(new UserInfoList(users).toJson().getBytes("UTF-8"));
		} catch (Exception e) {
			LmGameLogger.e("UserFileUtil", "write " + file + ": " + e);
		}
	}
}
