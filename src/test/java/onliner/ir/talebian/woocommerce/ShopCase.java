/*
 * A Robolectric base class for the shop tests. Before each test it starts a server from the stub
 * file and points General.HOST_ADDRESS at it, and after each test it stops the server. Helpers
 * read and write the app's "session" preferences, sign a user in by storing a token, pump the main
 * looper until a condition holds, and lay out a RecyclerView so its rows can be clicked.
 */
package onliner.ir.talebian.woocommerce;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/**
 * Runs each test against a fresh shop stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopCase {

    /**
     * Fixed user tokens; signIn stores one as userToken, and the server is queried by the same
     * string.
     */
    protected static final String SARA = "sara-7f3k2m9q";
    protected static final String REZA = "reza-4n8p1x6w";
    protected ShopServer shop;

    @Before
    public void startShop() throws Exception {
        shop = ShopServer.start(0, Paths.get("stubs/shop/shop.json"));
        // Set after the application's onCreate has read host_address, so this value is the one
        // requests use.
        General.HOST_ADDRESS = "http://localhost:" + shop.port() + "/";
    }

    @After
    public void stopShop() {
        // Runs after every test, even a failing one, so the next test can start its own server.
        shop.stop();
    }

    protected static String pref(String key) {
        // Unlike Session, returns null for a key that was never written, so a test can tell
        // "unset" from a default.
        return RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).getString(key, null);
    }

    protected static void setPref(String key, String value) {
        // commit writes synchronously, so the value is in place before the activity under test
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    protected static void signIn(String token) {
        setPref("userToken", token);
    }

    /** Runs the main looper until the request's effect shows, for five seconds at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition up to 100 times, 50 ms apart, which gives the five seconds; idle
        // runs the callbacks posted to the main thread meanwhile.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checks the condition once more, so a timeout fails the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    protected static View row(RecyclerView list, int position) {
        // A RecyclerView creates and binds rows only when laid out; measuring and laying out at
        // 1080 by 1920 makes the row at this position exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Would throw if the position lies outside the laid-out area, because the holder lookup
        // then returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
