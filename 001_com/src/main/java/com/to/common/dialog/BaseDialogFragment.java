/*
 * Base class for dialog fragments that inflate a subclass layout and style their window through
 * overridable hooks. show() adds the fragment under its simple class name, or returns an instance
 * already added under that tag. onAttach keeps the hosting activity, and onCreateView removes the
 * title and can install DialogKeyListener. onViewCreated makes the window unfocusable and installs
 * DialogShowListener, and onStart applies size, dim, gravity, animation and outside-touch
 * settings. Dismissal ignores saved state, then notifies an optional DismissListener.
 */
package com.to.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Set only when the attach context is an Activity; DialogShowListener reads it to copy that
     * activity's system UI visibility.
     */
    public Activity activity;
    /**
     * Tag that show() uses both to add the fragment and to look for one already added; as the
     * simple class name, every instance of a subclass shares it.
     */
    public final String tag = getClass().getSimpleName();

    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Runs from onStart, after the dialog's window exists. The transparent background removes the
     * window's default background drawable. Animations are set only for an id above 0, so the
     * default 0 leaves the theme's animation in place.
     */
    private void applyWindowLayout() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = getWindowWidth();
                lp.height = getWindowHeight();
                lp.dimAmount = getDimAmount();
                lp.gravity = getGravity();
                window.setAttributes(lp);
                if (getWindowAnimations() > 0) {
                    window.setWindowAnimations(getWindowAnimations());
                }
            }
            dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        }
    }

    protected int getWindowAnimations() {
        return 0;
    }

    protected int getWindowWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected float getDimAmount() {
        return 0.6f;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        // Plain dismiss() throws IllegalStateException once the host state is saved; this variant
        // dismisses anyway.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container, false);
        if(shouldInterceptBackKey()) {
            getDialog().setOnKeyListener(new DialogKeyListener(this));
        }
        return view;
    }

    protected boolean shouldInterceptBackKey() {
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    protected abstract int getLayoutId();

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The window stays unfocusable until shown; DialogShowListener clears this flag in
                // onShow.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                getDialog().setOnShowListener(new DialogShowListener(this, window));
            }
        }
    }

    public BaseDialogFragment show(FragmentManager manager) {
        try {
            manager.executePendingTransactions();
            Fragment oldFragment = manager.findFragmentByTag(tag);
            // If an instance is already added under the tag, it is returned and this one is never
            // added, so callers must use the returned fragment.
            if (oldFragment != null && oldFragment.isAdded()) {
                return (BaseDialogFragment) oldFragment;
            } else {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // The exception is only printed, and this is still returned even though it may never
            // have been added.
            e.printStackTrace();
        }
        return this;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
