/*
 * Control runs once through start: main is built, its permission requests are polled and granted
 * while the main looper advances in 10 ms steps, and then print walks the view tree.
 */
package dsds.dive_gear;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The host's part of a start: runs main under Robolectric, answers the camera prompt as the user
 * would, runs the main looper for a few seconds and prints what the screen shows. The stand-in
 * server must already run (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class launcher {
    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        ShadowActivity.PermissionsRequest answered = null;
        // 300 rounds give 3 s of looper time (300 × 10 ms) and at least 1.5 s of real time (300 ×
        // 5 ms).
        for (int i = 0; i < 300; i++) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // getLastRequestedPermission keeps returning the latest request, so the identity check
            // answers each request only once.
            if (request != null && request != answered) {
                answered = request;
                // Granting on the application as well makes later permission checks pass, not just
                // this callback.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // idleFor moves only the looper's clock; the real sleep lets other threads make
            // progress.
            Thread.sleep(5);
        }
        System.out.println("SCREEN:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View v) {
        // A hidden view ends its branch; non-empty TextView texts print depth first, in child
        // order.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
