/*
 * Base for the app's UI tests. Each test gets a fresh local HTTP server on port 8765, seeded from
 * a file, then starts main under Robolectric and drives it through clicks, dialog answers and
 * combo picks. Every action is followed by settle or waitFor, which alternate looper time with
 * real sleeps so that server replies arriving on other threads get delivered. View lookups search
 * only shown views, and screen() flattens the visible text into one " | "-joined string for tests
 * to match. ask and item query the same server directly to check what the app wrote.
 */
package dsds.dive_gear;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Runs the app from main under Robolectric against the stand-in server, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected ActivityController<main> controller;

    @Before
    public void startServer() throws Exception {
        // Started before each test so every test begins from the seed data; ask connects to this
        // same port.
        server = StandInServer.start(8765, "stubs/server/seed.txt");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app with the camera allowed, as after the user granted it. */
    protected void launch() {
        // Granted before the activity is built, so camera permission checks made while starting
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // setup() runs create, start and resume, so activity_create has already been raised when
        // settle begins.
        controller = Robolectric.buildActivity(main.class).setup();
        settle();
    }

    /** A first start: PIN 1234 and the name Dave, then the app loads and unlocks. */
    protected void login() {
        launch();
        answer("1234");
        answer("Dave");
        // button6 turning enabled is the sign that the app has loaded and unlocked.
        waitFor(() -> view(R.id.button6).isEnabled());
    }

    /** Runs the main thread until the server's replies and short sleeps have been handled. */
    protected void settle() {
        // 25 steps advance the looper clock 250 ms and sleep about 100 ms of real time.
        for (int i = 0; i < 25; i++) step();
    }

    protected void waitFor(BooleanSupplier condition) {
        // The 10 s deadline is real time. The failure message carries the screen text to show
        // where the app stopped.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen: " + screen());
            step();
        }
        // Settling after the condition holds lets the work it triggered finish before the next
        // action.
        settle();
    }

    private void step() {
        // Looper time moves in 10 ms steps so that delayed posts come due. The real sleep gives
        // the server and network threads time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try { Thread.sleep(4); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }

    /** The view with this id: the shown one where several pages have one (settings_back). */
    protected View view(int id) {
        View shown = shown(controller.get().getWindow().getDecorView(), id);
        // When no shown view has the id, findViewById may return a hidden view or null, which is
        // why some tests check for null first.
        return shown != null ? shown : controller.get().findViewById(id);
    }

    private static View shown(View v, int id) {
        // A hidden view hides its whole subtree, so the subtree is pruned. Among shown matches,
        // the first in child order wins.
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    protected void click(int id) {
        view(id).performClick();
        settle();
    }

    /** Types text into the open dialog's field and presses OK. */
    protected void answer(String text) {
        // The field is looked up only in the activity's own view tree, and the wait covers the
        // time before the prompt appears.
        waitFor(() -> find(controller.get().getWindow().getDecorView(), EditText.class, null) != null);
        find(controller.get().getWindow().getDecorView(), EditText.class, null).setText(text);
        press("OK");
    }

    /** Presses the shown button with this text: in the page, or in an open message box. */
    protected void press(String text) {
        AlertDialog box = messageBox();
        if (box != null) {
            // Labels match case-insensitively and are tried in the order positive, negative,
            // neutral. With no match, the click falls through to a button in the page.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button b = box.getButton(which);
                if (b != null && b.getText().toString().equalsIgnoreCase(text)) {
                    b.performClick();
                    settle();
                    return;
                }
            }
        }
        // find returns null when nothing matches, so a missing button fails the test with a
        // NullPointerException.
        find(controller.get().getWindow().getDecorView(), Button.class, text).performClick();
        settle();
    }

    protected AlertDialog messageBox() {
        // Only the latest dialog is checked, and only while it is showing, so a dismissed box
        // reads as none.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Everything the screen shows as text: the shown views, then an open message box. */
    protected String screen() {
        StringBuilder sb = new StringBuilder();
        collect(controller.get().getWindow().getDecorView(), sb);
        AlertDialog box = messageBox();
        if (box != null) collect(box.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        // Each non-empty text is followed by " | ", parent before children, so a row of cells
        // reads like "1001 | 1 | 0 | ".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                T t = find(((ViewGroup) v).getChildAt(i), type, text);
                if (t != null) return t;
            }
        // When text is given, type must be a TextView subclass, because v is cast to TextView.
        if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().equalsIgnoreCase(text))) return (T) v;
        return null;
    }

    protected b4xmainpage page() {
        // The main page is reached through b4xpages' static accessor, so tests can read its fields
        // and call its subs directly.
        return b4xpages._mainpage(null);
    }

    /** Picks an item in a combo box as a user does: opens its list and taps the item. */
    protected void pick(b4xcombobox box, String item) {
        ((ViewGroup) box._mbase.getObject()).getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(box._indexof(item));
        settle();
    }

    /** The shown view with this text, such as a table cell. */
    protected TextView findText(String text) {
        return find(controller.get().getWindow().getDecorView(), TextView.class, text);
    }

    /** Taps the shown text, such as a table cell. */
    protected void tap(String text) {
        findText(text).performClick();
        settle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The server's record of one item, or NO DATA. */
    protected String item(String qr) {
        try {
            // Server errors are rethrown unchecked so that item can be used inside the lambdas
            // passed to waitFor.
            return ask("items-new.php", "Action=items_check&qr=" + qr);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Asks the server directly, as a check of what it holds. */
    protected String ask(String script, String query) throws Exception {
        // Every direct query carries code=1234 and goes to the port the server was started on. The
        // body is read as UTF-8, and try-with-resources closes the stream.
        try (InputStream in = new URL("http://127.0.0.1:8765/" + script + "?" + query + "&code=1234").openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
