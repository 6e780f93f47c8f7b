/*
 * Picker between WeChat Pay and Alipay tabs, laid out vertically or horizontally depending on
 * ScreenUtils.isVerticalLayout. A click on a tab hides both selection backgrounds, shows the
 * clicked tab's background, and reports the matching PayType to the listener. Until the first
 * click, both backgrounds keep the visibility set in the layout. Clicking the tab that is already
 * chosen reports it again, because no previous choice is stored.
 */
package com.to.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.to.common.utils.ScreenUtils;
import com.to.game.R;
import com.to.game.constant.PayType;

public class PayTabLay extends LinearLayout implements View.OnClickListener {

    private ViewGroup wxPayTab;
    private ViewGroup aliPayTab;

    private ViewGroup wxPaySelectedBg;
    private ViewGroup aliPaySelectedBg;

    private OnPaySelectedListener selectedListener;

    public PayTabLay(Context context) {
        this(context, null);
    }

    public PayTabLay(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTabLay(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (ScreenUtils.isVerticalLayout(context)) {
            setOrientation(VERTICAL);
        } else {
            setOrientation(HORIZONTAL);
        }
        // The layout must supply all four ids below, because they are used without null checks.
        LayoutInflater.from(context).inflate(R.layout.to_layout_pay_tab, this);

        wxPayTab = findViewById(R.id.ll_wx_pay);
        aliPayTab = findViewById(R.id.ll_ali_pay);

        wxPaySelectedBg = findViewById(R.id.wx_pay_selected_bg);
        aliPaySelectedBg = findViewById(R.id.ali_pay_selected_bg);

        wxPayTab.setOnClickListener(this);
        aliPayTab.setOnClickListener(this);
    }

    /**
     * Clearing both backgrounds before one is shown again means only one tab looks selected at a
     * time.
     */
    private void hideSelectedBgs() {
        wxPaySelectedBg.setVisibility(GONE);
        aliPaySelectedBg.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks from any other view fall through without changing the highlight or notifying the
        // listener.
        if (R.id.ll_wx_pay == id) {
            hideSelectedBgs();
            wxPaySelectedBg.setVisibility(VISIBLE);
            // The highlight changes even when no listener is set, so a choice made before
            // setSelectedListener is shown on screen but never reported.
            if (selectedListener != null) {
                selectedListener.onPayTypeSelected(PayType.WX_PAY);
            }
        } else if (R.id.ll_ali_pay == id) {
            hideSelectedBgs();
            aliPaySelectedBg.setVisibility(VISIBLE);
            if (selectedListener != null) {
                selectedListener.onPayTypeSelected(PayType.ALI_PAY);
            }
        }
    }

    public void setSelectedListener(OnPaySelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface OnPaySelectedListener {
        void onPayTypeSelected(PayType payType);
    }
}
