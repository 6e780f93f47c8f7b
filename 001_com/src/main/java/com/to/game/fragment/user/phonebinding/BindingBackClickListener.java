/*
 * Handles the back icon on every phone-binding screen. After the header's own handling, it closes
 * the screen, unless ClickUtils reports the tap as too fast.
 */
package com.to.game.fragment.user.phonebinding;

import android.view.View;

import com.to.common.utils.ClickUtils;
import com.to.game.view.CommonHeaderView;

class BindingBackClickListener extends CommonHeaderView.OnIconClickListener {
    final BasePhoneBindingFragment fragment;

    BindingBackClickListener(BasePhoneBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIconClick(View icon) {
        super.onIconClick(icon);
        if (ClickUtils.isFastClick()) {
            return;
        }
        fragment.close();
    }
}
