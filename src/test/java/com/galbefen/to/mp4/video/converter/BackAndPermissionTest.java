/*
 * Checks the two-press Back exit and the storage permission flow of main_2 from a fresh start. A
 * refused permission must bring up an explanation dialog whose positive button asks for the
 * permission again. A permission that is already held must cause no request at all.
 */
package com.galbefen.to.mp4.video.converter;

import static com.galbefen.to.mp4.video.converter.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackAndPermissionTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private static boolean back(main_2 app) {
        return app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnceShowsTheMessage() throws Exception {
        main_2 app = start();
        assertTrue(back(app));
        assertFalse(app.isFinishing());
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        // Keys other than Back are passed on, not consumed.
        assertFalse(app.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void backTwiceCloses() throws Exception {
        main_2 app = start();
        back(app);
        back(app);
        assertTrue(app.isFinishing());
    }

    @Test
    public void backAfterThreeSecondsStartsOver() throws Exception {
        main_2 app = start();
        back(app);
        // Three seconds is past the two-second window, so the second press counts as a first press
        // again.
        Thread.sleep(3000);
        back(app);
        assertFalse(app.isFinishing());
    }

    @Test
    public void refusedStoragePermissionExplainsAndAsksAgain() throws Exception {
        main_2 app = start();
        ShadowActivity.PermissionsRequest first = shadowOf(app).getLastRequestedPermission();
        // The refusal is fed in directly, with the request code the activity used.
        app.onRequestPermissionsResult(first.requestCode, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        // The answer is queued before idle so that it acts on the dialog the refusal brings up.
        answer(box -> {
            assertEquals("Allow app to save files", shadowOf(box).getTitle());
            box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A new request object shows that the button asked again, rather than the first request
        // being left in place.
        assertNotSame(first, shadowOf(app).getLastRequestedPermission());
        assertArrayEquals(new String[] {STORAGE}, shadowOf(app).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void heldPermissionAsksNothing() throws Exception {
        // The permission is granted before start, so the activity finds it held and never asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main_2 app = start();
        assertNull(shadowOf(app).getLastRequestedPermission());
        // A stray grant result must neither open the explanation nor ask again.
        app.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(app).getLastRequestedPermission());
    }
}
