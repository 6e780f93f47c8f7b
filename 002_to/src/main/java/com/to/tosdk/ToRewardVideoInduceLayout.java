package com.to.tosdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.to.base.ActivityStackManager;
import com.to.base.common.ScreenUtil;
import com.to.base.network2.ToastConfig;
import com.to.base.runtime.AdConfigStore;
import com.to.common.utils.ImageLoader;

/**
 * The reward-video induce toast: the toast config's icon beside its text.
 */
public class ToRewardVideoInduceLayout extends LinearLayout {

    /**
     * The place name the toast config's jsonParam lists when this toast is to be shown.
     */
    static final String DOC_REWARD_VIDEO = "reward_video";

    final ImageView iconView;
    final TextView textView;

    public ToRewardVideoInduceLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtil.dp2px(10f);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xCC000000);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(ScreenUtil.dp2px(24f), ScreenUtil.dp2px(24f)));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
    }

    /**
     * Shows the toast config that AdInitializer stored, when it says to show it here.
     */
    public static void showInduceToast() {
        ToastConfig config = AdConfigStore.adConfig;
        Context context = ActivityStackManager.getApplication();
        if (config == null || context == null || !config.containsDoc(DOC_REWARD_VIDEO)) {
            return;
        }
        ToRewardVideoInduceLayout layout = new ToRewardVideoInduceLayout(context);
        layout.textView.setText(config.getDocuments());
        new ImageLoader().fill(layout.iconView, config.getIcon());
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
