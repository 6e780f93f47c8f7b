package com.example.game;

import com.to.game.R;
import com.to.game.activity.ToPayActivity;
import com.to.stub.StubTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the example game under Robolectric with the stand-in server, on a
 * new device. It prints the login screen, registers the proposed account and prints the callback,
 * then buys an item and prints the pay page that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameStart extends StubTest {

    @Test
    public void start() {
        GameDriver driver = GameDriver.start();
        GameDriver.print(GameDriver.top(driver.login));
        driver.click(R.id.register_login_tv);
        driver.game.pay(6, "60 gems", "game-order-1");
        GameDriver.print(GameDriver.next(driver.game, ToPayActivity.class).getWindow().getDecorView());
    }
}
