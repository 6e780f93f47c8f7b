/*
 * Settings row that inflates its layout into itself and fills an optional logo, a title, a status
 * text, a status color and a divider from XML attributes. The setters for status, title and
 * divider are public so code can update the row after inflation. bindViews must run before any
 * setter because each setter uses the fields it fills.
 */
package com.to.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.to.game.R;

public class CommonSettingItemView extends RelativeLayout {

    ImageView logoView;
    TextView titleView;
    TextView statusView;
    View dividerView;

    public CommonSettingItemView(Context context) {
        this(context, null);
    }

    public CommonSettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.to_view_account_setting_item, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonSettingItemView);
        int logoIcon = array.getResourceId(R.styleable.CommonSettingItemView_asiv_logo_icon, -1);
        String title = array.getString(R.styleable.CommonSettingItemView_asiv_title);
        String statusText = array.getString(R.styleable.CommonSettingItemView_asiv_status_text);
        // Default 0 means keep the status color from the layout; see setStatusColor.
        int statusColor = array.getColor(R.styleable.CommonSettingItemView_asiv_status_color, 0);
        // The divider is shown unless the XML turns it off.
        boolean showDivider = array.getBoolean(R.styleable.CommonSettingItemView_asiv_show_divider, true);
        array.recycle();
        bindViews();
        setLogoIcon(logoIcon);
        setTitle(title);
        setStatusText(statusText);
        setStatusColor(statusColor);
        setDividerVisibility(showDivider);
    }

    private void bindViews() {
        logoView = findViewById(R.id.logo_iv);
        titleView = findViewById(R.id.title_tv);
        statusView = findViewById(R.id.status_tv);
        dividerView = findViewById(R.id.divider_view);
    }

    private void setLogoIcon(int resId) {
        // A missing attribute yields -1, so the logo keeps its layout visibility.
        if (resId > 0) {
            logoView.setVisibility(VISIBLE);
            logoView.setImageResource(resId);
        }
    }

    public void setDividerVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the divider's space, so the row height does not change
        // when the divider is hidden.
        dividerView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setStatusColor(int statusColor) {
        // 0 is treated as "not set". Because fully transparent black is also 0, that color can't
        // be applied through this method.
        if (statusColor != 0) {
            statusView.setTextColor(statusColor);
        }
    }

    public void setStatusText(String text) {
        statusView.setText(text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
