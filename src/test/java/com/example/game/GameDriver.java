package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.to.game.R;
import com.to.game.activity.ToLoginActivity;
import com.to.stub.StubTest;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

/**
 * Plays the user of the example game under Robolectric: starts it, finds the SDK's screens and
 * taps and types into their views.
 */
public class GameDriver {

    public final ExampleGameActivity game;
    public ToLoginActivity login;

    private GameDriver(ExampleGameActivity game) {
        this.game = game;
    }

    /** Starts the example game, which asks for login, and opens the login screen it asks for. */
    public static GameDriver start() {
        GameDriver driver = new GameDriver(Robolectric.buildActivity(ExampleGameActivity.class).setup().get());
        StubTest.settle();
        driver.login = next(driver.game, ToLoginActivity.class);
        return driver;
    }

    /** The game asks for login again (the same game activity, as after a logout). */
    public GameDriver relogin() {
        game.login();
        StubTest.settle();
        login = next(game, ToLoginActivity.class);
        return this;
    }

    /** Registers the proposed account from the first tab; returns its name. */
    public String registerProposed() {
        String account = text(R.id.account_et);
        click(R.id.register_login_tv);
        return account;
    }

    /** Opens the activity that {@code from} started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StubTest.settle();
        return activity;
    }

    /** The topmost fragment's view of the activity (dialogs included). */
    public static View top(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    public View view(int id) {
        return top(login).findViewById(id);
    }

    /** A tap, half a second after the last one (taps closer together are dropped). */
    public void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view(id).performClick();
        StubTest.settle();
    }

    public void type(int id, String text) {
        View view = view(id);
        if (!(view instanceof TextView)) {
            view = view.findViewById(R.id.password_edit_text);
        }
        ((TextView) view).setText(text);
    }

    /** Prints the texts of the screen that shows, one line each. */
    public static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString();
            System.out.println("[screen] " + (text.isEmpty() ? "(" + ((TextView) view).getHint() + ")" : text));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
