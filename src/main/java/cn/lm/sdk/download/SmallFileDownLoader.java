/*
 * Downloads one URL into a local file in a single pass, on whatever thread runs it. It sends a GET
 * with 10-second connect and read timeouts and writes each chunk straight to the file. The
 * optional listener gets percentage updates while bytes arrive and onComplete once the stream ends
 * with the expected byte count. It gets onFailure on a non-200 status or on any exception.
 */
package cn.lm.sdk.download;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *@Description：适用于文件很小的情况下
 */

public class SmallFileDownLoader implements Runnable {

	private String loadUrl;
	private String filePath;
	/**
	 * currLength and currPosition both count the bytes written in this run. fileLength holds the
	 * reported content length, which is -1 when the server sends none.
	 */
	private int currLength = 0;
	private int fileLength = 0;
	private int currPosition;

	private DownLoadListener mDownLoadListener;

	public SmallFileDownLoader(String loadUrl, String filePath,
			DownLoadListener mDownLoadListener) {
		this.loadUrl = loadUrl;
		this.filePath = filePath;
		this.mDownLoadListener = mDownLoadListener;
	}

	public interface DownLoadListener {
		public void progress(int progress);

		public void onFailure();
		
		public void onComplete();

	}

	@Override
	public void run() {
		try {
			URL url = new URL(loadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				fileLength = conn.getContentLength();
				InputStream is = conn.getInputStream();
				// Mode "rwd" writes each change to the file's content synchronously to storage.
				// Seeking to 0 and truncating to length 0 drop anything a previous download left
				// in the file.
				RandomAccessFile raf = new RandomAccessFile(filePath, "rwd");
				raf.seek(0l);
				raf.setLength(0);
				byte[] b = new byte[1024];
				int len = 0;
				while ((len = is.read(b)) != -1) {
					raf.write(b, 0, len);
					currLength += len;
					// Progress is reported only when the length is known and positive, so there is
					// no division by zero or negative percentage. Example: 512 of 2048 bytes gives
					// 0.25, which is passed on as 25.
					if (mDownLoadListener!=null && fileLength > 0) {
						float progress = (float) currLength
								/ fileLength;
						mDownLoadListener.progress((int)(progress*100));
					}
					currPosition += len;
				}
				is.close();
				raf.close();
				// 如果当前文件已经下载完毕 (a length of -1 means the server did not give one)
				if (fileLength < 0 || currPosition == fileLength) {
					if (mDownLoadListener!=null) {
						mDownLoadListener.onComplete();
					}
				}
			}else {
				if (mDownLoadListener!=null) {
					mDownLoadListener.onFailure();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (mDownLoadListener!=null) {
				mDownLoadListener.onFailure();
			}
			
		}
	}
}
