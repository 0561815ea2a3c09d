/*
 * Robolectric checks of main's start and back key, using helpers and a controller field inherited
 * from AppTest; the camera test builds and destroys its own activity each round instead of calling
 * launch.
 */
package dsds.dive_gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends AppTest {
    @Test
    public void firstStartOpensTheMainPageAndAsksForThePin() {
        launch();
        // screen() is passed as the assertion message, so a failure shows what was on screen.
        assertTrue(screen(), screen().contains("Enter security PIN"));
        assertTrue(screen(), screen().contains("SCAN IN"));
    }

    /** The camera is asked for at start; granted, the PIN is asked; denied, nothing else runs. */
    @Test
    public void cameraPromptAnswersDecideTheStart() {
        for (boolean granted : new boolean[] {true, false}) {
            controller = Robolectric.buildActivity(main.class).setup();
            settle();
            // The request's own code and permission names are sent back unchanged, so the reply
            // answers exactly the prompt main made.
            ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
            controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            settle();
            // Granted needs the PIN prompt and no denial text; denied needs the reverse.
            assertEquals(screen(), granted, screen().contains("Enter security PIN"));
            assertEquals(screen(), !granted, screen().contains("NO Permission"));
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void backKeyClosesTheSettingsPage() {
        login();
        click(R.id.setting_btn);
        answer("9876");
        // Back is pressed only once item_add is shown, so the key reaches the settings page and
        // not whatever came before it.
        waitFor(() -> view(R.id.item_add) != null && view(R.id.item_add).isShown());
        controller.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(view(R.id.item_add).isShown());
        assertTrue(view(R.id.button6).isShown());
    }
}
