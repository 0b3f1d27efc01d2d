/*
 * Feeds the account chooser of the fast login screen from a list of saved accounts. Each row shows
 * the account's phone number, or its user name when it has none. The list position serves as the
 * row id.
 */
package cn.lm.sdk.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lm.sdk.entry.UserInfo;
import cn.lm.sdk.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 快速登录下拉框：每行一个保存过的账号，有手机号的显示手机号。
 */
public class SelectItemAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The caller's list is kept as passed, not copied, so later changes to it show once the view
     * refreshes.
     */
    private final ArrayList<UserInfo> users;

    public SelectItemAdapter(Activity activity, ArrayList<UserInfo> users) {
        this.activity = activity;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the list has no recycled view to reuse.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, "lmsdk_login_select_item"), parent, false);
        }
        UserInfo user = users.get(position);
        TextView name = convertView.findViewById(ResourceUtil.getId(activity, "pb_login_select_account_username"));
        // Example: a user with phone empty or null shows the user name; any non-empty phone is
        // shown instead.
        name.setText(TextUtils.isEmpty(user.getPhone()) ? user.getUserName() : user.getPhone());
        return convertView;
    }
}
