/*
 * Shows a dialog that cannot be cancelled, with a running frame animation and a caption; its
 * style, layout and view ids are all resolved by name through ResUtils.
 */
package fusion.lm.communal.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import fusion.lm.communal.utils.various.ResUtils;

public class LoadingDialog extends Dialog {

    private String mText;

    /**
     * A subclass may return another layout name, but that layout must still contain views named
     * imageView and text, because onCreate looks up both.
     */
    protected String getLayoutName() {
        return "jgsdk_dialog_loading";
    }

    /**
     * Resolves the dialog style by name; the caption is only stored here and shown in onCreate.
     */
    public LoadingDialog(Context context, String text) {
        this(context, ResUtils.getInstance().getStyleResIDByName("jg_public_dialog"));
        mText = text;
    }

    /**
     * Leaves mText null, so the caption view gets null text, which TextView shows as empty.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getInstance().getLayoutResByName(getLayoutName()));
        // Neither the back key nor an outside touch dismisses it; the caller must call dismiss.
        setCancelable(false);

        ImageView imageView = findViewById(ResUtils.getInstance().getIdResByName("imageView"));
        // The image view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();

        TextView textView = findViewById(ResUtils.getInstance().getIdResByName("text"));
        textView.setText(mText);


    }
}
