/*
 * Single tab of an icon above a title, centered vertically, with both values read from XML
 * attributes. Selection is shown only through alpha: full opacity when selected and half opacity
 * otherwise. LoginTabLay drives the state through setTabSelected.
 */
package com.to.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.to.game.R;

public class CommonTabView extends LinearLayout {

    private TextView titleView;
    private ImageView iconView;

    public CommonTabView(Context context) {
        this(context, null);
    }

    public CommonTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The two-argument inflate attaches the layout's views directly to this LinearLayout, so
        // the orientation and gravity set above apply to them.
        LayoutInflater.from(context).inflate(R.layout.to_view_common_tab, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTabView);
        String title = array.getString(R.styleable.CommonTabView_ltv_tab_title);
        // -1 marks a missing icon, which setTabIcon skips, leaving the layout's image.
        int iconRes = array.getResourceId(R.styleable.CommonTabView_ltv_tab_icon, -1);
        array.recycle();
        bindViews();
        setTabIcon(iconRes);
        setTabTitle(title);
    }

    private void bindViews() {
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
    }

    private void setTabIcon(int iconRes) {
        if (iconRes > 0) {
            iconView.setImageResource(iconRes);
        }
    }

    private void setTabTitle(String title) {
        // A null or empty title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void setTabSelected(boolean selected) {
        // For example, an unselected tab is drawn at 0.5 alpha, so it appears dimmed.
        float alpha = selected ? 1f : 0.5f;
        setAlpha(alpha);
    }
}
