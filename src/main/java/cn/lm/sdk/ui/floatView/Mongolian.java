/*
 * A plain view that passes its own clicks to an optional listener. With no listener set, a click
 * does nothing, so the owner can register its close handler after inflation.
 */
package cn.lm.sdk.ui.floatView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 侧滑菜单后面的遮罩，点击时通知菜单关闭。
 */
public class Mongolian extends View {

	private OnClickMongoListener mongoClickListener;

	public Mongolian(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mongoClickListener != null) {
					mongoClickListener.onMongoClick();
				}
			}
		});
	}

	public void setMongoClickListener(OnClickMongoListener listener) {
		this.mongoClickListener = listener;
	}

	public interface OnClickMongoListener {
		void onMongoClick();
	}
}
