/*
 * Checks what main_2 shows right after start, switching tabs with a swipe, the file label that
 * shrinks its text, and the box shown when ffmpeg cannot be found. The unsupported-device cases
 * point the ffmpeg.path system property at a missing file before start. The @After method clears
 * that property so later tests in the same JVM see the default again.
 */
package com.galbefen.to.mp4.video.converter;

import static com.galbefen.to.mp4.video.converter.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @After
    public void ffmpegBack() {
        System.clearProperty("ffmpeg.path");
    }

    @Test
    public void startShowsTheMainScreen() throws Exception {
        main_2 app = start();
        assertEquals(Arrays.asList("\uD83C\uDFACMOV Converter", "\uD83D\uDCBE Converted files"), texts(app._tabstrip1.getObject().getChildAt(0)));
        TextView tab = (TextView) main_2._getalltablabels(app._tabstrip1).Get(1);
        // Each of the two tabs is half the layout's width.
        assertEquals(app.layout.getWidth() / 2, tab.getLayoutParams().width);
        assertNotNull(tab.getTypeface());
        Spinner s = app._spnoutputfile.getObject();
        assertEquals(6, s.getCount());
        assertEquals(".mpeg", s.getItemAtPosition(5));
        assertEquals(".mp4", app._spnoutputfile.getSelectedItem());
        assertEquals("Select file MOV Files and click \"Convert\" to start", app._lbltenfile._gettext());
        assertFalse(app._cmdconvert.getObject().isShown());
        assertEquals("Ad", ((TextView) app.layout.getChildAt(1)).getText());
        // The ad placeholder is the layout's second child and sits at the very top.
        assertEquals(0, app.layout.getChildAt(1).getTop());
        // Start must request write access to external storage and no other permission.
        assertArrayEquals(new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, shadowOf(app).getLastRequestedPermission().requestedPermissions);
        // With ffmpeg available, start shows no dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void swipeLeftSelectsTheConvertedFilesTab() throws Exception {
        main_2 app = start();
        View pages = app._tabstrip1.getObject().getChildAt(1);
        // A drag from x=300 to x=10 over 40 ms, moving only from 200 to 210 vertically, counts as
        // a swipe left and moves to the second tab.
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 150, 205, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 10, 210, 0));
        idle();
        assertTrue(app._lvdownload._asview().getObject().isShown());
        // The manual button belongs to the first tab, so it is hidden once the second tab is
        // showing.
        assertFalse(app._cmdmanual.getObject().isShown());
        assertTrue(ShadowToast.showedToast("Converted files are saved in SDCard/MOVConverter"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longFileNameShrinksTheLabelText() throws Exception {
        main_2 app = start();
        TextView label = app._lbltenfile._mlbl.getObject();
        // The size before any text is set counts as full size. The long path must make it smaller,
        // and a short name must bring back exactly that size (delta 0).
        float full = label.getTextSize();
        app._lbltenfile._settext("/storage/emulated/0/some/very/long/folder/names/that/go/on/and/on/and/on/clip-with-a-long-name.mov");
        assertTrue(label.getTextSize() < full);
        app._lbltenfile._settext("a.mov");
        assertEquals(full, label.getTextSize(), 0);
    }

    private AlertDialog unsupportedBox() throws Exception {
        // A missing ffmpeg binary makes start show "Device not supported"; ffmpegBack clears the
        // property after every test.
        System.setProperty("ffmpeg.path", "/nonexistent/ffmpeg");
        start();
        AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Device not supported", shadowOf(box).getTitle());
        return box;
    }

    @Test
    public void unsupportedDeviceExitAppEndsTheProcess() throws Exception {
        unsupportedBox();
        click(DialogInterface.BUTTON_POSITIVE);
        // "Exit app" must both finish the activity and kill the process.
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void unsupportedDeviceEmailToMeStartsTheMail() throws Exception {
        unsupportedBox();
        click(DialogInterface.BUTTON_NEUTRAL);
        Intent mail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // "Email to me" starts a mailto SENDTO intent and leaves the activity running.
        assertFalse(controller.get().isFinishing());
    }
}
