/*
 * Process-wide singleton that attaches one ToFloatingBtn per Activity to the window's content
 * frame at a given position, and detaches it again. A button is found through a fixed view id and
 * is also recorded in a SparseArray keyed by the Activity's hashCode. The map holds weak
 * references, so it does not keep a button alive. showButton adds a button only when neither
 * record shows one already attached.
 */
package com.to.game.view.floating;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.to.game.R;

import java.lang.ref.WeakReference;

public class FloatingButtonManager {

    private FloatingButtonManager() {
    }

    /**
     * Holder idiom: the instance is built once, when getInstance first touches this class.
     */
    private static final class InstanceHolder {
        private static final FloatingButtonManager INSTANCE = new FloatingButtonManager();
    }

    public static FloatingButtonManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SparseArray<WeakReference<ToFloatingBtn>> buttons = new SparseArray<>();

    /**
     * Returns null when the activity is null or the lookup throws.
     */
    private FrameLayout findContentView(Activity parent) {
        if (parent == null) return null;
        try {
            return parent.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示浮动按钮
     *
     * @param parent Activity
     * @param x      位置X
     * @param y      位置Y
     */

    public void showButton(final Activity parent, final int x, final int y) {
        addButton(parent, x, y);
    }

    private void addButton(Activity parent, int x, int y) {
        if (parent == null) return;
        ToFloatingBtn existingButton = parent.findViewById(R.id.to_sdk_floating_center);
        WeakReference<ToFloatingBtn> buttonRef = buttons.get(parent.hashCode());
        // Adds only if no view with this id exists and no live entry is recorded. An entry whose
        // button is gone or was taken out of its parent does not block adding.
        if (existingButton == null && (buttonRef == null || buttonRef.get() == null || buttonRef.get().getParent() == null)) {
            ToFloatingBtn floatingWindow = new ToFloatingBtn(parent);
            floatingWindow.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // setX and setY take pixel positions in the content frame.
            floatingWindow.setY(y);
            floatingWindow.setX(x);
            // This id is what both lookups search for.
            floatingWindow.setId(R.id.to_sdk_floating_center);
            FrameLayout contentView = findContentView(parent);
            contentView.addView(floatingWindow);
            buttons.put(parent.hashCode(), new WeakReference<>(floatingWindow));
        }
    }

    /**
     * 移除浮动按钮
     *
     * @param parent Activity
     */
    public void removeButton(Activity parent) {
        if (parent == null) return;
        // Removal goes by view id; the map entry is dropped only when an attached button was
        // found.
        ToFloatingBtn button = parent.findViewById(R.id.to_sdk_floating_center);
        if (button != null && button.getParent() != null) {
            ViewGroup viewParent = (ViewGroup) button.getParent();
            viewParent.removeView(button);
            buttons.remove(parent.hashCode());
        }
    }
}
