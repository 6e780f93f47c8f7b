/*
 * Header bar that inflates its layout into itself, reads a title, a title color and an optional
 * left icon from XML attributes, and shows them. A click on the left icon goes through a
 * HeaderIconClickListener, which reads iconClickListener only when the click happens. So
 * setOnIconClickListener can be called, or the listener replaced, at any time after construction.
 */
package com.to.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.to.game.R;

public class CommonHeaderView extends RelativeLayout {

    TextView titleView;
    ImageView leftIcon;
    OnIconClickListener iconClickListener;

    public CommonHeaderView(Context context) {
        this(context, null);
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.to_view_common_header, this, true);
        // Defaults: a missing title color gives white, and a missing icon gives -1, which
        // setLeftIcon treats as no icon.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderView);
        String title = array.getString(R.styleable.CommonHeaderView_chv_title);
        int titleColor = array.getColor(R.styleable.CommonHeaderView_chv_title_color, Color.WHITE);
        int leftIconRes = array.getResourceId(R.styleable.CommonHeaderView_chv_left_icon, -1);
        // The attribute values are already copied into locals, so the array can be recycled before
        // they are applied.
        array.recycle();
        // Must run before the setters below, which use the fields it fills.
        bindViews();
        setLeftIcon(leftIconRes);
        setTitle(title);
        setTitleColor(titleColor);
    }

    private void bindViews() {
        leftIcon = findViewById(R.id.left_iv);
        titleView = findViewById(R.id.title_tv);
    }

    private void setLeftIcon(int resId) {
        // Covers the -1 default; with no icon, visibility stays as the layout defines it and no
        // click listener is attached.
        if (resId > 0) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(resId);
            leftIcon.setOnClickListener(new HeaderIconClickListener(this));
        }
    }

    public void setOnIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * A class with an empty default body, so callers override only onIconClick.
     */
    public static class OnIconClickListener {

        public void onIconClick(View view) {
        }
    }
}
