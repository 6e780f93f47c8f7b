/*
 * Password field with an eye icon that switches the text between masked and plain. The constructor
 * applies the hint from XML and starts in the masked state. Each click on the icon reaches a
 * PasswordVisibilityClickListener, which calls setPasswordVisible with the inverse of
 * passwordVisible. That method keeps the flag, the icon and the input type in step.
 */
package com.to.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.to.game.R;

public class PasswordEditTextView extends RelativeLayout {

    private EditText editText;
    private ImageView visibilityIcon;

    /**
     * Package-private so the click listener can read the current state when it flips it.
     */
    boolean passwordVisible;

    public PasswordEditTextView(Context context) {
        this(context, null);
    }

    public PasswordEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.to_view_password_edit_text_view, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditTextView);
        String hint = array.getString(R.styleable.PasswordEditTextView_petv_hint);
        array.recycle();
        bindViews();
        editText.setHint(hint);
        // Runs after bindViews because it changes both the icon and the edit text.
        setPasswordVisible(false);
    }

    private void bindViews() {
        editText = findViewById(R.id.password_edit_text);
        visibilityIcon = findViewById(R.id.pwd_visibility_iv);
        visibilityIcon.setOnClickListener(new PasswordVisibilityClickListener(this));
    }

    final void setPasswordVisible(boolean visible) {
        passwordVisible = visible;
        // The open eye marks plain text; the closed eye marks masked text.
        visibilityIcon.setImageResource(visible ? R.drawable.ic_login_openeye : R.drawable.ic_login_closeeye);
        if (visible) {
            // The visible-password variation already contains the password variation's bits, so
            // OR-ing them leaves the visible-password variation, and the text shows unmasked.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the caret, so the caret is placed back at the end of
        // the current text.
        editText.setSelection(editText.getText().length());
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
