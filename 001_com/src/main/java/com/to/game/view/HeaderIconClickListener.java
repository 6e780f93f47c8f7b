/*
 * Forwards clicks on the header's left icon to the header's current iconClickListener, and does
 * nothing while none is set.
 */
package com.to.game.view;

import android.view.View;

class HeaderIconClickListener implements View.OnClickListener {

    final CommonHeaderView header;

    HeaderIconClickListener(CommonHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        if (header.iconClickListener != null) {
            header.iconClickListener.onIconClick(view);
        }
    }
}
