/*
 * Row or column of three CommonTabViews, laid out vertically when ScreenUtils.isVerticalLayout
 * says so, with at most one tab selected at a time. A click maps the tab's id to an index and
 * calls selectTab. selectTab dims all tabs, highlights the chosen one, notifies the listener and
 * records the index. No tab is selected until selectTab is called, either by code or by a click.
 */
package com.to.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.to.common.utils.ScreenUtils;
import com.to.game.R;

import java.util.ArrayList;
import java.util.List;

public class LoginTabLay extends LinearLayout implements View.OnClickListener {

    private List<CommonTabView> tabs;
    private OnLoginTabSelectedListener tabSelectedListener;
    private int selectedIndex = -1;

    public LoginTabLay(Context context) {
        this(context, null);
    }

    public LoginTabLay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginTabLay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (ScreenUtils.isVerticalLayout(context)) {
            setOrientation(VERTICAL);
        } else {
            setOrientation(HORIZONTAL);
        }
        // The inflated layout must contain CommonTabViews with ids tab1, tab2 and tab3, because
        // initTabs uses all three without null checks.
        LayoutInflater.from(context).inflate(R.layout.to_lay_login_tab, this);
        initTabs();
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        CommonTabView tabOne = findViewById(R.id.tab1);
        CommonTabView tabTwo = findViewById(R.id.tab2);
        CommonTabView tabThree = findViewById(R.id.tab3);

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);

        tabs.add(tabOne);
        tabs.add(tabTwo);
        tabs.add(tabThree);

        // All three tabs start dimmed while selectedIndex is -1, so the first selectTab call
        // always goes through.
        deselectAll();
    }

    public void selectTab(int index) {
        // Selecting the current tab again does nothing, so the listener is not called a second
        // time.
        if (selectedIndex == index) {
            return;
        }
        // With three tabs, an index of 3 or more is ignored.
        if (index >= tabs.size()) {
            return;
        }
        // Dimming every tab first ensures that only the new tab stays at full alpha.
        deselectAll();
        tabs.get(index).setTabSelected(true);
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(index);
        }
        this.selectedIndex = index;
    }

    private void deselectAll() {
        for (CommonTabView tabView : tabs) {
            tabView.setTabSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids map to list positions in the order the tabs were added: tab1 to 0, tab2 to 1, tab3
        // to 2.
        if (id == R.id.tab1) {
            selectTab(0);
        } else if (id == R.id.tab2) {
            selectTab(1);
        } else if (id == R.id.tab3) {
            selectTab(2);
        }
    }

    public void setOnLoginTabSelectedListener(OnLoginTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public interface OnLoginTabSelectedListener {

        void onTabSelected(int index);
    }
}
