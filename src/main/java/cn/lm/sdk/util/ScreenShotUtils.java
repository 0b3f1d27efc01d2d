/*
 * Captures an activity's window as a bitmap and saves it as a JPEG under the public DCIM folder.
 * It then asks the media scanner to index the file and shows a toast with the outcome.
 */
package cn.lm.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import fusion.lm.communal.utils.various.LmGameLogger;

public class ScreenShotUtils {

	/**
	 * 把当前窗口画成一张图。
	 */
	public static Bitmap captureScreenWindow(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Width and height are clamped to at least 1, because a view not yet laid out reports 0
		// and createBitmap rejects a zero size.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Android 10 以下：存为 DCIM/包名/name.jpg 并通知相册刷新。
	 */
	public static void saveBitmapForSdCard(Context context, String name, Bitmap bitmap) {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName());
		dir.mkdirs();
		// Reusing a name overwrites the earlier file.
		File file = new File(dir, name + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 keeps the most JPEG detail, at the cost of a larger file.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (Exception e) {
			LmGameLogger.e("saveBitmapForSdCard:" + e);
			JGToastUtil.getInstance(context, Gravity.CENTER).show(3000, "保存图片失败");
			// After a failed write, the scan broadcast and the success toast are both skipped.
			return;
		}
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		JGToastUtil.getInstance(context, Gravity.CENTER).show(3000, "截屏成功，请在相册中查看！");
	}
}
