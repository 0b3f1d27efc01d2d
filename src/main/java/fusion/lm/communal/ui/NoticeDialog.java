/*
 * Builds one of four AlertDialog variants from the stored title and message strings, shows it, and
 * forwards taps to a dialogListener as clickConfirm or clickCancel. show(type) builds the dialog
 * only when mDialog is null, caches it there, and shows it unless it is already showing. Every
 * variant's dismiss listener calls listener.onDismiss and resets mDialog to null, so the next show
 * call builds a fresh dialog of the requested type. While a dialog is still cached, a call with a
 * different type shows the cached one instead. Layouts and view ids are looked up by name through
 * ResUtils each time a dialog is built.
 */
package fusion.lm.communal.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fusion.lm.communal.primary.listenercallbacks.dialogListener;
import fusion.lm.communal.utils.various.LmGameLogger;
import fusion.lm.communal.utils.various.ResUtils;

public class NoticeDialog {

    /**
     * Values accepted by show; any other value builds nothing.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_EXIT = 3;
    public static final int TYPE_AGREEMENT = 4;
    /**
     * The exit variant puts title in the message area and uses msg and msg2 as its two button
     * labels; the other variants use title as a heading and msg as body text, and never read msg2.
     */
    private String title;
    private String msg;
    private String msg2;
    private dialogListener listener;
    private Activity mActivity;
    /**
     * Holds the dialog currently built; null before the first show and again after each dismiss,
     * which is what lets show rebuild.
     */
    private AlertDialog mDialog;

    public NoticeDialog(Activity activity, String title, String msg, String msg2, dialogListener listener) {
        this.title = title;
        this.msg = msg;
        this.msg2 = msg2;
        this.mActivity = activity;
        this.listener = listener;
    }

    /**
     * With an unrecognised type and no cached dialog, mDialog stays null, so the isShowing call
     * throws inside the try; the exception is logged and nothing appears.
     */
    public void show(int type) {
        // A cached dialog is reused regardless of type, e.g. show(TYPE_EXIT) after an undismissed
        // show(TYPE_NORMAL) reshows the normal dialog.
        if (mDialog == null) {
            if (type == TYPE_NORMAL) {
                mDialog = initNormalDialog();
            } else if (type == TYPE_WARNING) {
                mDialog = initWainningDialog();
            } else if (type == TYPE_EXIT) {
                mDialog = initExitDialog();
            } else if (type == TYPE_AGREEMENT) {
                mDialog = initAgreementDialog();
            }
        }
        try {
            if (!mDialog.isShowing()) {
                mDialog.show();
            } else {
                LmGameLogger.d("lmgame_sdk","dialog is showing...");
            }
        } catch (Exception e) {
            LmGameLogger.Ex("lmgame_sdk",e);
        }
    }

    /**
     * Dismissing fires the variant's dismiss listener, so listener.onDismiss runs and mDialog
     * becomes null as a side effect.
     */
    public void disMiss() {
        if (mDialog != null && mDialog.isShowing()) {
            LmGameLogger.v("lmgame_sdk","disMiss");
            mDialog.dismiss();
        }
    }


    /**
     * The positive button, labelled msg, reports clickCancel, while the neutral button, labelled
     * msg2, reports clickConfirm. Because the dialog is cancelable, back or an outside tap closes
     * it with only onDismiss reported.
     */
    private AlertDialog initExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setMessage(title);
        builder.setCancelable(true);
        builder.setPositiveButton(msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.clickCancel();
                }
                mDialog.dismiss();
            }
        });
        builder.setNeutralButton(msg2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.clickConfirm();
                }
                mDialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
                // Clearing the cache here covers every way the dialog closes, both button taps and
                // cancellation.
                mDialog = null;
            }
        });
        return builder.create();
    }

    /**
     * Uses a custom layout with a bold title, an indented message and a single confirm area; no
     * click on it reports clickCancel, so closing by back or an outside tap reports only
     * onDismiss.
     */
    private AlertDialog initWainningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        View view = View.inflate(mActivity, ResUtils.getInstance().getLayoutResByName("fusion_lmsdk_commonsdk_wdialog"), null);
        TextView tvtitle = view.findViewById(ResUtils.getInstance().getIdResByName("tv_title"));
        tvtitle.getPaint().setFakeBoldText(true);
        tvtitle.setText(title);
        TextView tvmsg = view.findViewById(ResUtils.getInstance().getIdResByName("tv_msg"));
        // Two leading tab characters indent the first line of the message.
        tvmsg.setText("\t\t" + msg);
        TextView conf = view.findViewById(ResUtils.getInstance().getIdResByName("confi"));
        conf.getPaint().setFakeBoldText(true);
        // The button label is a fixed literal here, not taken from msg or msg2.
        conf.setText("确定");
        RelativeLayout rl_confrim = view.findViewById(ResUtils.getInstance().getIdResByName("rl_confrim"));
        builder.setView(view);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
                mDialog = null;
            }
        });
        // The listener sits on the container layout rather than the label, so a tap anywhere in
        // that area confirms.
        rl_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickConfirm();
                }
                mDialog.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Single-button variant: the confirm view reports clickConfirm and closes the dialog, and the
     * view is attached after the dismiss listener is set.
     */
    private AlertDialog initNormalDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        View view = View.inflate(mActivity, ResUtils.getInstance().getLayoutResByName("fusion_lmsdk_commonsdk_ndialog"), null);
        TextView tv_title = view.findViewById(ResUtils.getInstance().getIdResByName("fusion_commonsdk_tv_title"));
        tv_title.setText(title);
        TextView tv_content = view.findViewById(ResUtils.getInstance().getIdResByName("fusion_commonsdk_tv_content"));
        tv_content.setText(msg);
        TextView tv_comfir = view.findViewById(ResUtils.getInstance().getIdResByName("fusion_commonsdk_tv_comfi"));
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickConfirm();
                }
                mDialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
                mDialog = null;
            }
        });
        builder.setView(view);
        return builder.create();
    }


    /**
     * Two-button variant with separate cancel and confirm views; each reports its own callback
     * before dismissing, and onDismiss follows either way.
     */
    private AlertDialog initAgreementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        View view = View.inflate(mActivity, ResUtils.getInstance().getLayoutResByName("fusion_lmsdk_commonsdk_pdialog"), null);
        TextView tv_title = view.findViewById(ResUtils.getInstance().getIdResByName("fusion_commonsdk_tv_title"));
        tv_title.setText(title);
        TextView tv_content = view.findViewById(ResUtils.getInstance().getIdResByName("fusion_commonsdk_tv_content"));
        tv_content.setText(msg);
        TextView tv_cancel = view.findViewById(ResUtils.getInstance().getIdResByName("fusion_commonsdk_tv_cancel"));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickCancel();
                }
                mDialog.dismiss();
            }
        });
        TextView tv_comfir = view.findViewById(ResUtils.getInstance().getIdResByName("fusion_commonsdk_tv_comfi"));
        tv_comfir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickConfirm();
                }
                mDialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
                mDialog = null;
            }
        });
        builder.setView(view);
        return builder.create();
    }
}
