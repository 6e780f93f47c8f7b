/*
 * Feeds a list of saved login accounts to an Android list widget, inflating one row per account
 * and showing only its account name. Rows are recycled through a ViewHolder kept as the view's
 * tag.
 */
package com.to.game.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.to.common.utils.AppLogger;
import com.to.game.R;

import java.util.List;

public class LoginAccountAdapter extends BaseAdapter {
    private Context context;
    private List<LoginAccount> accounts;

    /**
     * accounts must be non-null here, because size() is called for the log. The adapter keeps the
     * caller's list itself, so later changes to that list show after notifyDataSetChanged.
     */
    public LoginAccountAdapter(Context context, List<LoginAccount> accounts) {
        this.context = context;
        this.accounts = accounts;
        AppLogger.debug("dev", accounts.size());
    }

    @Override
    public int getCount() {
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.to_item_login_account, null);
            // the holder attaches itself to the view as its tag
            new ViewHolder(convertView);
        }
        // A recycled convertView already carries its holder, so findViewById runs only once per
        // inflated row.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        LoginAccount account = accounts.get(position);
        holder.accountText.setText(account.account);
        return convertView;
    }

    class ViewHolder {
        TextView accountText;

        public ViewHolder(View view) {
            accountText = view.findViewById(R.id.account_tv);
            view.setTag(this);
        }
    }
}
