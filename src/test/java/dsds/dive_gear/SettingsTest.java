/*
 * Tests the admin settings page: its help texts and combo lists, adding, editing, deleting and
 * returning items by scan, the repairs list, checking all items in, and the scanner controls. Each
 * job starts its own scan from a settings button. The tag goes straight to the settings page's
 * scanner through decode, and then either the job's panel opens or an error shows. Results are
 * checked against the server through item and ask.
 */
package dsds.dive_gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class SettingsTest extends AppTest {

    private settings2 settings() {
        // The settings page is a field of the main page, so it is reached through page().
        return page()._settings_pg;
    }

    /** Logs in, then opens the settings page with the admin passcode. */
    private void openSettings() {
        login();
        click(R.id.setting_btn);
        answer("9876");
        waitFor(() -> view(R.id.item_add) != null && view(R.id.item_add).isShown());
    }

    /** Starts a settings job's scan and hands the scanner a tag. */
    private void scan(int button, String tag) {
        click(button);
        // The settings scanner panel must be open before the tag is handed over.
        assertTrue(view(R.id.zx_pnl2).isShown());
        settings()._scanner2.decode(tag);
        settle();
    }

    /**
     * Unlike find, this also searches hidden views and matches part of the text, checking each
     * view before its children.
     */
    private static TextView textWith(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textWith(((ViewGroup) v).getChildAt(i), part);
                if (t != null) return t;
            }
        return null;
    }

    private void tick(int box) {
        ((CheckBox) ((ViewGroup) view(box)).getChildAt(0)).performClick();
        settle();
    }

    @Test
    public void settingsPageShowsHelpTextsListsAndRepairColumns() {
        openSettings();
        assertTrue(screen(), screen().contains("to ADD NEW QR Code to system"));
        assertTrue(screen(), screen().contains("to view usage charts"));
        assertTrue(screen(), screen().contains("to check IN all OUT items"));
        assertEquals(5, settings()._scan3_size._indexof("XL"));
        assertEquals(3, settings()._scan3_brand._indexof("Mares"));
        assertEquals(2, settings()._scan_reason2._indexof("Zipper"));
        // The repairs list loads from the server, hence the wait for a known fault.
        click(R.id.repairs_view);
        waitFor(() -> screen().contains("Zipper"));
        // These are the repairs table's column headings.
        assertTrue(screen(), screen().contains("TAG | TYPE | ISSUE | WHO"));
    }

    @Test
    public void addRegistersAnUnknownTag() {
        openSettings();
        scan(R.id.item_add, "5001");
        waitFor(() -> view(R.id.scanner3_pnl).isShown());
        assertEquals("5001", text(R.id.scan_id_lbl3));
        // scan_cb1 selects BCD, as the stored type shows.
        tick(R.id.scan_cb1);
        pick(settings()._scan3_size, "M");
        pick(settings()._scan3_brand, "Mares");
        click(R.id.scan3_ok);
        waitFor(() -> screen().contains("New item added"));
        // New items are stored as in.
        assertTrue(item("5001"), item("5001").contains("\"type\":\"BCD\",\"size\":\"M\",\"state\":\"in\",\"brand\":\"Mares\""));
        // The main page's counts update as well.
        waitFor(() -> text(R.id.bcd_in).equals("2"));
    }

    @Test
    public void addRefusesAKnownTagAMissingSizeAndAMissingSerial() {
        openSettings();
        scan(R.id.item_add, "1001");
        // A tag already known is refused before the panel opens.
        waitFor(() -> screen().contains("ERROR, Tag found!"));
        assertFalse(view(R.id.scanner3_pnl).isShown());
        scan(R.id.item_add, "5002");
        waitFor(() -> view(R.id.scanner3_pnl).isShown());
        tick(R.id.scan_cb1);
        click(R.id.scan3_ok);
        assertTrue(screen(), screen().contains("You must select a SIZE"));
        // Unticking BCD and ticking scan_cb3 switches to a regulator, which asks for a serial in
        // place of a size.
        tick(R.id.scan_cb1);
        tick(R.id.scan_cb3);
        assertTrue(view(R.id.scan3_serial).isShown());
        pick(settings()._scan3_brand, "Aqualung");
        click(R.id.scan3_ok);
        assertTrue(screen(), screen().contains("You must enter a SERIAL NUMBER"));
        // Nothing is stored while a check fails.
        assertEquals("NO DATA", item("5002"));
        ((EditText) view(R.id.scan3_serial)).setText("SN-9");
        click(R.id.scan3_ok);
        // A regulator's serial is stored in the size field.
        waitFor(() -> item("5002").contains("\"type\":\"Reg\",\"size\":\"SN-9\",\"state\":\"in\",\"brand\":\"Aqualung\""));
    }

    @Test
    public void deleteRemovesTheItemAndItsMovesAfterBothConfirmations() throws Exception {
        openSettings();
        scan(R.id.item_del, "4002");
        waitFor(() -> view(R.id.scanner2_pnl).isShown());
        assertTrue(screen(), screen().contains("DELETING QR TAG"));
        // Deleting needs two OKs: first the DELETE confirmation, then the CAN NOT warning.
        click(R.id.scan2_ok);
        assertTrue(screen(), screen().contains("DELETE"));
        // The confirmation is centred in this page's own dialog.
        assertEquals(Gravity.CENTER, textWith(view(R.id.settings_pnl).getRootView(), "CAUTION").getGravity());
        press("OK");
        assertTrue(screen(), screen().contains("CAN NOT"));
        press("OK");
        waitFor(() -> item("4002").equals("NO DATA"));
        // The item's moves are removed too, so the move log no longer names 4002.
        assertFalse(ask("moves-new.php", "Action=moves_all&dt=1").contains("4002"));
    }

    @Test
    public void editSavesNewSizeAndBrand() {
        openSettings();
        scan(R.id.item_edit, "1001");
        waitFor(() -> view(R.id.scanner3_pnl).isShown());
        // The panel opens preset to the item's stored size and brand.
        assertEquals("M", settings()._scan3_size._getselecteditem());
        assertEquals("Aqualung", settings()._scan3_brand._getselecteditem());
        pick(settings()._scan3_size, "L");
        pick(settings()._scan3_brand, "Mares");
        click(R.id.scan3_ok);
        waitFor(() -> screen().contains("item updated"));
        assertTrue(item("1001"), item("1001").contains("\"type\":\"BCD\",\"size\":\"L\",\"state\":\"in\",\"brand\":\"Mares\""));
    }

    @Test
    public void editOfARegSavesItsNewSerialAndBrand() {
        openSettings();
        scan(R.id.item_edit, "2001");
        waitFor(() -> view(R.id.scanner3_pnl).isShown());
        // For a regulator, the serial field is prefilled from the stored size field.
        assertEquals("SN-77", text(R.id.scan3_serial));
        ((EditText) view(R.id.scan3_serial)).setText("SN-78");
        pick(settings()._scan3_brand, "Scubapro");
        click(R.id.scan3_ok);
        waitFor(() -> screen().contains("item updated"));
        assertTrue(item("2001"), item("2001").contains("\"type\":\"Reg\",\"size\":\"SN-78\",\"state\":\"in\",\"brand\":\"Scubapro\""));
    }

    @Test
    public void returnBooksARepairedItemInAndRefusesOneNotInRepair() {
        openSettings();
        scan(R.id.item_return, "1001");
        // An item not in repair is refused, and no panel opens.
        waitFor(() -> screen().contains("Item NOT in repair!"));
        assertFalse(view(R.id.scanner2_pnl).isShown());
        scan(R.id.item_return, "4002");
        waitFor(() -> view(R.id.scanner2_pnl).isShown());
        assertTrue(screen(), screen().contains("RETURN ITEM TO INVENTORY"));
        click(R.id.scan2_ok);
        // OK confirms the return.
        press("OK");
        waitFor(() -> item("4002").contains("\"state\":\"in\""));
    }

    @Test
    public void repairsListReturnsALongPressedRow() {
        openSettings();
        click(R.id.repairs_view);
        waitFor(() -> screen().contains("Zipper"));
        assertTrue(view(R.id.repairs_list).isShown());
        // Each row reads tag, type, fault and the person who reported it.
        assertTrue(screen(), screen().contains("4002 | Wetsuit | Zipper | Sam"));
        // Long-pressing a cell of the row opens a return confirmation naming type and tag.
        findText("Wetsuit").performLongClick();
        settle();
        assertTrue(screen(), screen().contains("Wetsuit-4002"));
        press("OK");
        waitFor(() -> item("4002").contains("\"state\":\"in\""));
        // The returned item leaves the list.
        waitFor(() -> !screen().contains("Zipper"));
        click(R.id.repairs_back);
        assertFalse(view(R.id.repairs_list).isShown());
    }

    @Test
    public void allInChecksEveryOutItemIn() {
        openSettings();
        click(R.id.all_in);
        assertTrue(screen(), screen().contains("Move ALL items into shop?"));
        press("OK");
        waitFor(() -> item("1002").contains("\"state\":\"in\""));
        assertTrue(item("2002").contains("\"state\":\"in\""));
        // Items in repair are left in repair.
        assertTrue(item("4002").contains("\"state\":\"repair\""));
    }

    @Test
    public void scannerControlsTypedTagTorchCloseBackButtonsAndSettingsBack() {
        openSettings();
        click(R.id.item_return);
        click(R.id.scanner_tor2);
        // The torch button sets the settings page's torch flag.
        assertTrue(settings()._torchon2);
        click(R.id.scan_close3);
        assertFalse(view(R.id.zx_pnl2).isShown());
        click(R.id.item_return);
        click(R.id.scan_manual2);
        assertTrue(screen(), screen().contains("Enter tag ID"));
        // A typed tag closes the scanner and opens the job panel, just as a scan does.
        answer("4002");
        assertFalse(view(R.id.zx_pnl2).isShown());
        waitFor(() -> view(R.id.scanner2_pnl).isShown());
        click(R.id.scan2_back);
        assertFalse(view(R.id.scanner2_pnl).isShown());
        scan(R.id.item_add, "5003");
        waitFor(() -> view(R.id.scanner3_pnl).isShown());
        click(R.id.scan3_back);
        assertFalse(view(R.id.scanner3_pnl).isShown());
        click(R.id.settings_back);
        waitFor(() -> view(R.id.button6).isShown());
        // settings_back returns to the main page and hides the settings page.
        assertFalse(view(R.id.item_add).isShown());
    }
}
