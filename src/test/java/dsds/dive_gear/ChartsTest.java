/*
 * Checks the usage charts page reached from settings: per-type tabs, per-item usage and repair
 * counts, a late reply being ignored, and the centred back button.
 */
package dsds.dive_gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class ChartsTest extends AppTest {

    @Test
    public void chartsShowUsageAndRepairsPerTypeAndGoBackToSettings() throws Exception {
        long now = System.currentTimeMillis();
        // Seeding one BCD move of 1001 before login makes its usage count 1, so the first card
        // reads 1001 | 1 | 0.
        ask("moves-new.php", "Action=moves_add&qr=1001&st=out&dt=" + now + "&who=Dave&nt=none&syc=" + now + "&tp=BCD");
        login();
        click(R.id.setting_btn);
        answer("9876");
        // view may be null until the settings page has been built, hence the null check.
        waitFor(() -> view(R.id.item_chart) != null && view(R.id.item_chart).isShown());
        click(R.id.item_chart);
        // The page opens on the BCD tab: one card per item, usage then repair bar.
        waitFor(() -> screen().contains("1001 | 1 | 0 | 1002 | 0 | 0"));
        // Reg's reply, still on its way when Wetsuit is tapped, is not shown.
        findText("Reg").performClick();
        tap("Wetsuit");
        waitFor(() -> screen().contains("4001 | 0 | 0 | 4002 | 0 | 1"));
        assertFalse(screen(), screen().contains("1001 |"));
        assertFalse(screen(), screen().contains("2001 |"));
        View back = view(R.id.settings_back);
        // The back button's centre must lie within 1 px of its parent's horizontal centre.
        assertEquals(((View) back.getParent()).getWidth() / 2, back.getLeft() + back.getWidth() / 2, 1);
        click(R.id.settings_back);
        waitFor(() -> view(R.id.item_add).isShown());
        assertTrue(view(R.id.item_chart).isShown());
    }
}
