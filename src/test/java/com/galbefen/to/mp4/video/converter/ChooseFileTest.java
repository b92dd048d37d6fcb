/*
 * Drives the three ways main_2 gets a MOV file: its own folder picker dialog, a content pick from
 * another app, and the find window that lists MOVs anywhere on external storage through
 * wildcardlisting. Each test writes its own files under Robolectric's external storage folder
 * before start. Each then checks the chosen path shown in _lbltenfile and that the Convert button
 * is on screen. The last tests cover the listing error event, the floating window's resize limits
 * and close button, and the wildcard and walk rules on their own.
 */
package com.galbefen.to.mp4.video.converter;

import static com.galbefen.to.mp4.video.converter.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChooseFileTest {
    private final File root = Environment.getExternalStorageDirectory();

    private static File write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    /**
     * A pick counts as done only when the label shows the exact path and the Convert button is on
     * screen.
     */
    private static void assertChosen(main_2 app, String path) throws Exception {
        assertEquals(path, app._lbltenfile._gettext());
        assertTrue(app._cmdconvert.getObject().isShown());
    }

    @Test
    public void fileManagerPicksAMovFromAFolder() throws Exception {
        File mov = write(new File(root, "Movies/clip.mov"), "m");
        write(new File(root, "Movies/note.txt"), "t");
        main_2 app = start();
        app._cmdmanual.getObject().performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // startsWith allows extra text after the folder name in the item label.
        assertTrue(shadowOf(picker).getItems()[0].toString().startsWith("Movies"));
        shadowOf(picker).clickOnItem(0);
        picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Inside a folder the picker offers ".." to go up plus the .mov file only; note.txt is
        // left out.
        assertEquals(Arrays.asList("..", "clip.mov"), Arrays.asList(shadowOf(picker).getItems()));
        shadowOf(picker).clickOnItem(1);
        idle();
        assertChosen(app, mov.getPath());
        assertFalse(picker.isShowing());
        // Resetting the statemanager globals leaves the settings map unloaded, so the read below
        // must come from the file on disk, which shows the folder was saved.
        main_2.processBA = null;
        statemanager._process_globals();
        assertEquals(mov.getParent(), statemanager._getsetting(null, "savepath"));
    }

    private main_2 pickFromOtherApp(int resultCode, Intent data) throws Exception {
        main_2 app = start();
        app._cmdweb.getObject().performClick();
        // The app wraps its GET_CONTENT request in a chooser, and the real request is the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivityForResult().intent;
        Intent asked = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("*/*", asked.getType());
        // The result is delivered as if the chosen app had answered.
        shadowOf(app).receiveResult(chooser, resultCode, data);
        idle();
        return app;
    }

    @Test
    public void otherAppsPickIsCopiedIntoTemp() throws Exception {
        // The file is put in the shared folder so FileProvider can give it a content URI, as
        // another app would.
        File shared = write(new File(starterShared(), "from-drive.mov"), "video bytes");
        // The authority must match the provider that the app declares.
        Uri uri = FileProvider.getUriForFile(org.robolectric.RuntimeEnvironment.getApplication(), "com.galbefen.to.mp4.video.converter.provider", shared);
        main_2 app = pickFromOtherApp(Activity.RESULT_OK, new Intent().setData(uri));
        File copy = new File(app._lbltenfile._gettext());
        assertEquals(new File(root, "MOVConverter/Temp"), copy.getParentFile());
        // The copy gets a name of digits only, keeping the .mov extension.
        assertTrue(copy.getName().matches("\\d+\\.mov"));
        // The contents are compared to show that the bytes were copied into Temp.
        assertEquals("video bytes", new String(Files.readAllBytes(copy.toPath())));
        assertChosen(app, copy.getPath());
    }

    private static File starterShared() throws Exception {
        // Resolves the shared folder the same way the app does at process start.
        starter._process_globals();
        return new File(starter._shared);
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        main_2 app = pickFromOtherApp(Activity.RESULT_CANCELED, null);
        // After a cancel the label keeps its start prompt and Convert stays hidden.
        assertEquals("Select file MOV Files and click \"Convert\" to start", app._lbltenfile._gettext());
        assertFalse(app._cmdconvert.getObject().isShown());
    }

    @Test
    public void findListsTheMovsOfThePhone() throws Exception {
        File a = write(new File(root, "DCIM/a/clip1.mov"), "1");
        write(new File(root, "DCIM/b/CLIP2.MOV"), "2");
        write(new File(root, "x.txt"), "3");
        main_2 app = start();
        app._cmdfind.getObject().performClick();
        ListView list = app._lvchonfile.getObject();
        // The search runs on a background thread, so the looper is run until the list appears.
        idleUntil(list::isShown);
        assertFalse(app._lblloading.getObject().isShown());
        // Both MOVs are found, in different subfolders and with either case of extension; x.txt is
        // not.
        assertEquals(2, list.getAdapter().getCount());
        // Each row shows the file name first and then its full path.
        assertEquals(Arrays.asList("clip1.mov", a.getPath()), texts(list.getAdapter().getView(0, null, list)));
        list.performItemClick(null, 0, 0);
        assertChosen(app, a.getPath());
        // Choosing a row also hides the find window.
        assertFalse(app._cuaso._window.getObject().isShown());
    }

    @Test
    public void findWithNoMovSaysNotFound() throws Exception {
        write(new File(root, "x.txt"), "3");
        main_2 app = start();
        app._cmdfind.getObject().performClick();
        // The not-found text replaces the loading text in the same label.
        idleUntil(() -> app._lblloading.getText().startsWith("Not found MOV"));
        assertFalse(app._lvchonfile.getObject().isShown());
        assertTrue(app._lblloading.getObject().isShown());
    }

    @Test
    public void unreadableFolderReportsAListingError() throws Exception {
        main_2 app = start();
        // The listing object is initialized again with a known event prefix, so the error can be
        // recognized in the log.
        app._wcl._initialize(main_2.processBA, main_2.class, "wcl");
        app._wcl._listfilesandfolders(new File(root, "missing").getPath(), true, "*.mov", true, true);
        // The raised event is looked for in the log under the B4A tag.
        idleUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("wcl_DirListingError(")));
    }

    @Test
    public void findWindowResizesWithinItsLimitsAndCloses() throws Exception {
        main_2 app = start();
        app._cmdfind.getObject().performClick();
        clsfloatingwindow w = app._cuaso;
        View handle = w._resize.getObject();
        // A press at (0,0) and then a move to (5000,-5000) go far past both limits, so the width
        // clamps to the maximum and the height to the minimum.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5000, -5000, 0));
        assertEquals(w._maximumwidthafterresize, w._window.getWidth());
        assertEquals(w._minimumheightafterresize, w._window.getHeight());
        // The content panel follows the window height minus the title bar.
        assertEquals(w._minimumheightafterresize - w._titleheight, w._aspanel().getHeight());
        w._close.getObject().performClick();
        // After the close button is clicked, the window is no longer on screen.
        assertFalse(w._window.getObject().isShown());
    }

    @Test
    public void wildcardRules() throws Exception {
        // Whether A.MOV matches depends only on the ignore-case flag.
        assertTrue(wildcardlisting._topattern("*.mov", true).matcher("A.MOV").matches());
        assertFalse(wildcardlisting._topattern("*.mov", false).matcher("A.MOV").matches());
        // A ? stands for exactly one character, so clip12.mov fails.
        assertTrue(wildcardlisting._topattern("clip?.mov", false).matcher("clip1.mov").matches());
        assertFalse(wildcardlisting._topattern("clip?.mov", false).matcher("clip12.mov").matches());
        // The whole name must match; a matching prefix is not enough.
        assertFalse(wildcardlisting._topattern("*.mov", false).matcher("a.mov.txt").matches());
        write(new File(root, "top.mov"), "1");
        write(new File(root, "sub/deep.mov"), "2");
        List files = new List(), paths = new List();
        files.Initialize();
        paths.Initialize();
        // Without subfolders, sub/deep.mov is skipped, so only the top-level match remains.
        wildcardlisting._walk(root.getPath(), false, wildcardlisting._topattern("*.mov", true), files, paths);
        assertEquals(Arrays.asList("top.mov"), files.getObject());
        assertEquals(Arrays.asList(new File(root, "top.mov").getPath()), paths.getObject());
    }
}
