/*
 * Tests the main page end to end against the seeded server. It covers the first-start PIN and name
 * prompts, count loading and its failure, scanning in, out and for repair, typed tags, beeps, the
 * admin passcode, the details table and the sync subs. Scans skip the camera by handing a tag
 * straight to the page's scanner through decode. Counts are read from the page's labels, and the
 * server's state is checked through item and ask.
 */
package dsds.dive_gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioTrack;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MainPageTest extends AppTest {

    /** The number on the repair button's badge, "" without one. */
    private String badge() {
        // The badge is found as a sibling of the repair button: the first TextView in the same
        // parent that has no id.
        View button = view(R.id.repair_btn);
        ViewGroup parent = (ViewGroup) button.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v.getId() == View.NO_ID && v instanceof TextView) return ((TextView) v).getText().toString();
        }
        return "";
    }

    @Test
    public void firstStartStoresPinAndNameThenLoadsCountsAndUnlocks() {
        launch();
        // Before the PIN is given, the main buttons stay disabled.
        assertFalse(view(R.id.button6).isEnabled());
        answer("1234");
        waitFor(() -> screen().contains("Enter your first name"));
        answer("Dave");
        waitFor(() -> view(R.id.button6).isEnabled());
        assertTrue(view(R.id.setting_btn).isEnabled() && view(R.id.repair_btn).isEnabled() && view(R.id.button1).isEnabled());
        // These list sizes and counts come from the seed data.
        assertEquals(5, page()._size_list.getSize());
        assertEquals(3, page()._brand_list.getSize());
        assertEquals(3, page()._reason_list.getSize());
        assertEquals("1", text(R.id.bcd_in));
        assertEquals("1", text(R.id.bcd_out));
        assertEquals("1", text(R.id.reg_out));
        assertEquals("2", text(R.id.tank_in));
        // A zero count is shown as "-", not "0".
        assertEquals("-", text(R.id.tank_out));
        assertEquals("1", text(R.id.wetsuit_in));
        assertEquals("-", text(R.id.wetsuit_out));
        // One seeded item is in repair, so the badge reads 1.
        assertEquals("1", badge());

        // The next start asks neither and loads straight away.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(main.class).setup();
        waitFor(() -> view(R.id.button6).isEnabled());
        assertFalse(screen(), screen().contains("Enter security PIN"));
        assertFalse(screen(), screen().contains("Enter your first name"));
        assertEquals("2", text(R.id.tank_in));
    }

    /** A wrong PIN, or no connection to check it, keeps the app locked even with a name stored. */
    @Test
    public void wrongOrUncheckedPinIsRefusedAndNotStored() throws Exception {
        launch();
        // Storing a name first leaves the PIN as the only gate under test.
        page()._kvs._put("user_id", "Dave");
        answer("1111");
        waitFor(() -> screen().contains("ERROR: Incorrect Pin!"));
        settle();
        assertFalse(view(R.id.button6).isEnabled());
        // An empty brand list shows the lists were not loaded.
        assertEquals(0, page()._brand_list.getSize());
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(main.class).setup();
        settle();
        assertTrue(screen(), screen().contains("Enter security PIN"));
        // An .invalid host never resolves, so the PIN check cannot reach the server.
        page()._strurl = "http://nohost.invalid:8765/";
        answer("1234");
        settle();
        assertFalse(view(R.id.button6).isEnabled());
        // The unchecked PIN is not stored: the store returns "" for it.
        assertEquals("", page()._kvs._get("user_pin"));
        // Checked at last, the right PIN loads the lists once.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(main.class).setup();
        answer("1234");
        waitFor(() -> view(R.id.button6).isEnabled());
        assertEquals(3, page()._brand_list.getSize());
    }

    @Test
    public void nameGivenAfterACancelledOneLoadsAndUnlocks() {
        launch();
        answer("1234");
        waitFor(() -> screen().contains("Enter your first name"));
        press("CANCEL");
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(main.class).setup();
        answer("Dave");
        waitFor(() -> view(R.id.button6).isEnabled());
        assertEquals("2", text(R.id.tank_in));
    }

    @Test
    public void failedCountLoadShowsOops() throws Exception {
        server.stop();
        // The seeded server was stopped so this bare HttpServer can take its port. It answers
        // user_check with OK, the count and move queries with HTML instead of JSON, and everything
        // else with an empty JSON array.
        HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        fake.createContext("/", exchange -> {
            String q = exchange.getRequestURI().getQuery();
            // || binds tighter than ?:, so the middle test covers both items_count and moves_all.
            byte[] body = (q.contains("user_check") ? "OK" : q.contains("items_count") || q.contains("moves_all") ? "<html>busy</html>" : "[]").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fake.start();
        try {
            launch();
            answer("1234");
            waitFor(() -> messageBox() != null);
            assertTrue(screen(), screen().contains("O O P S"));
            assertTrue(screen(), screen().contains("Seems like a problem getting the items!"));
            assertFalse(view(R.id.button6).isEnabled());
            // The loading indicator is hidden again after the failure.
            assertFalse(view(R.id.load1).isShown());
            press("OK");
            Object[] done = new Object[1];
            // _get_moves is awaited directly: WaitFor resumes the anonymous sub when _get_moves
            // raises complete, and result[0] holds its return value.
            Common.WaitFor("complete", page().ba, new BA.ResumableSub() {
                public void resume(BA ba, Object[] result) { done[0] = result[0]; }
            }, page()._get_moves());
            waitFor(() -> done[0] != null);
            // The HTML reply makes the sub complete with false.
            assertEquals(false, done[0]);
            assertFalse(view(R.id.load1).isShown());
        } finally {
            fake.stop(0);
            // A new seeded server is started so the @After stop has a running one to stop.
            startServer();
        }
    }

    @Test
    public void scanInBooksAnOutItemAndRefusesAnUnknownTag() {
        login();
        click(R.id.button6);
        assertTrue(view(R.id.zx_pnl).isShown());
        assertEquals("SCAN IN", text(R.id.scanner_title));
        // decode hands the tag over as if the camera had read it.
        page()._scanner1.decode("1002");
        waitFor(() -> text(R.id.bcd_in).equals("2"));
        assertEquals("-", text(R.id.bcd_out));
        // Passing the record as the message makes a failed assert show what the server holds.
        assertTrue(item("1002"), item("1002").contains("\"state\":\"in\""));
        page()._scanner1.decode("9999");
        waitFor(() -> screen().contains("ERROR, Tag not found!"));
        // An item already in is not booked again.
        page()._scanner1.decode("1001");
        settle();
        // bcd_in stays at 2, so no second booking was made.
        assertEquals("2", text(R.id.bcd_in));
    }

    @Test
    public void scanOutBooksAnInItemOnly() throws Exception {
        login();
        click(R.id.button5);
        assertEquals("SCAN OUT", text(R.id.scanner_title));
        page()._scanner1.decode("1001");
        waitFor(() -> text(R.id.bcd_out).equals("2"));
        assertEquals("-", text(R.id.bcd_in));
        assertTrue(item("1001").contains("\"state\":\"out\""));
        // 4002 is in repair, and scanning it out leaves it there.
        page()._scanner1.decode("4002");
        settle();
        assertTrue(item("4002").contains("\"state\":\"repair\""));
        // The move log records the booking out of 1001.
        assertTrue(ask("moves-new.php", "Action=moves_all&dt=1").contains("\"qr_code\":\"1001\",\"state\":\"out\""));
    }

    @Test
    public void repairBooksTheChosenFaultOnly() throws Exception {
        login();
        click(R.id.repair_btn);
        assertEquals("SCAN REPAIR ITEM", text(R.id.scanner_title));
        page()._scanner1.decode("3001");
        waitFor(() -> view(R.id.scanner_pnl).isShown());
        assertEquals("3001", text(R.id.scan_id_lbl));
        assertNotNull(((ImageView) view(R.id.scan_img)).getDrawable());
        // Other is the third reason for a tank, at index 2.
        assertEquals(3, page()._scan_reason._indexof("Other") + 1);
        click(R.id.scan_ok);
        // OK with no fault picked is refused, and the item stays in.
        assertTrue(screen(), screen().contains("You must select a fault!"));
        assertTrue(item("3001").contains("\"state\":\"in\""));
        pick(page()._scan_reason, "Leaking Valve");
        click(R.id.scan_ok);
        // The badge rising from 1 to 2 shows the repair was booked.
        waitFor(() -> badge().equals("2"));
        assertFalse(view(R.id.scanner_pnl).isShown());
        // The repair record holds the tag, type, chosen fault and the logged-in name.
        assertTrue(ask("items-new.php", "Action=items_repair").contains("{\"qr_code\":\"3001\",\"type\":\"Tank\",\"note\":\"Leaking Valve\",\"who\":\"Dave\"}"));
    }

    @Test
    public void repairOfAnItemInRepairOnlySaysSoAndBackClosesThePanel() {
        login();
        click(R.id.repair_btn);
        page()._scanner1.decode("4002");
        // 4002 is already in repair, so this is only reported and no fault panel opens.
        waitFor(() -> screen().contains("Item in for REPAIR"));
        assertFalse(view(R.id.scanner_pnl).isShown());
        page()._scanner1.decode("2001");
        waitFor(() -> view(R.id.scanner_pnl).isShown());
        // A regulator gets its own reason list, with this fault at index 3.
        assertEquals(3, page()._scan_reason._indexof("Leaking 2nd Stage, Octo"));
        click(R.id.scan_back);
        assertFalse(view(R.id.scanner_pnl).isShown());
        // Backing out of the panel books nothing.
        assertTrue(item("2001").contains("\"state\":\"in\""));
    }

    @Test
    public void typedTagIsHandledAsAScan() {
        login();
        click(R.id.button6);
        click(R.id.scan_manual);
        assertTrue(screen(), screen().contains("Enter tag D"));
        answer("1002");
        // The typed tag closes the scanner panel and books 1002 in, just as a scan does.
        assertFalse(view(R.id.zx_pnl).isShown());
        waitFor(() -> text(R.id.bcd_in).equals("2"));
    }

    @Test
    public void eachNewScanBeepsAndTheSameTagAgainIsIgnored() {
        ArrayList<Integer> tones = new ArrayList<>();
        // Records the byte length of every audio write.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> tones.add(data.length));
        login();
        click(R.id.button6);
        page()._scanner1.decode("9999");
        waitFor(() -> screen().contains("ERROR, Tag not found!"));
        assertEquals(1, tones.size());
        // 12000 bytes is 6000 16-bit samples, which is 150 ms at the starter's 40000 Hz.
        assertEquals(12000, (int) tones.get(0));
        // 3 s of looper time lets the first error message go away, so its absence afterwards shows
        // the repeated tag raised none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page()._scanner1.decode("9999");
        settle();
        // The repeated tag gives no second beep.
        assertEquals(1, tones.size());
        assertFalse(screen(), screen().contains("ERROR, Tag not found!"));
    }

    @Test
    public void adminPasscodeOpensSettingsAndAWrongOneIsRefused() {
        login();
        click(R.id.setting_btn);
        assertTrue(screen(), screen().contains("Passcode"));
        answer("1111");
        // A wrong passcode is refused with this message.
        waitFor(() -> screen().contains("INCORRECT Passcode"));
        click(R.id.setting_btn);
        answer("9876");
        waitFor(() -> view(R.id.item_add) != null && view(R.id.item_add).isShown());
        // Settings replaces the main page, so its buttons are no longer shown.
        assertFalse(view(R.id.button6).isShown());
    }

    @Test
    public void detailsShowTheTypesTableAndCounters() {
        login();
        click(R.id.button1);
        // Cells read tag : size.
        waitFor(() -> screen().contains("1001 : M"));
        assertTrue(view(R.id.details_pnl).isShown());
        assertNotNull(((ImageView) view(R.id.detail_img)).getDrawable());
        assertTrue(screen(), screen().contains("1002 : L"));
        // Counters for the first tab: one BCD in, one out, none in repair.
        assertEquals("1", text(R.id.items_in));
        assertEquals("1", text(R.id.items_out));
        assertEquals("0", text(R.id.items_repair));
        click(R.id.details_back);
        assertFalse(view(R.id.details_pnl).isShown());
    }

    @Test
    public void tappingACellShowsTheItemsDetails() {
        login();
        click(R.id.button1);
        waitFor(() -> screen().contains("1002 : L"));
        tap("1002 : L");
        waitFor(() -> messageBox() != null);
        assertTrue(screen(), screen().contains("D E T A I L S"));
        // The details box shows brand, type and size.
        assertTrue(screen(), screen().contains("Scubapro BCD, L"));
        press("OK");
        click(R.id.details_back);
        click(R.id.button4);
        waitFor(() -> screen().contains("3002"));
        tap("3002");
        waitFor(() -> messageBox() != null);
        assertTrue(screen(), screen().contains("na Tank"));
        // 3002 has no size, so its line ends at the type with no trailing comma.
        assertFalse(screen(), screen().contains("na Tank,"));
    }

    @Test
    public void syncFillsItemAndMoveListsAndCompletesWithTrue() throws Exception {
        login();
        Object[] done = new Object[2];
        Common.WaitFor("complete", page().ba, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) { done[0] = result[0]; }
        }, page()._get_items());
        Common.WaitFor("complete", page().ba, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) { done[1] = result[0]; }
        }, page()._get_moves());
        waitFor(() -> done[0] != null && done[1] != null);
        assertEquals(true, done[0]);
        assertEquals(true, done[1]);
        // The seed holds eight items and one move.
        assertEquals(8, page()._itemlist._getsize());
        assertEquals(1, page()._movelist._getsize());
    }
}
