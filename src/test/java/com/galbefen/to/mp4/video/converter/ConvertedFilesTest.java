/*
 * Covers the Converted files tab: listing the save folder, filling rows as they come into view,
 * and the row menu of open, share, rename and delete. list() puts a real a.mp4 and a broken b.mp4
 * in the folder and opens the tab by clicking its label. It then waits until the row count equals
 * the folder's file count and the first rows hold views. Menu actions work by setting up an answer
 * for the next dialog and then clicking the row's third child. row() finds which of the two rows
 * is a.mp4, since the tests do not rely on list order. Open and share must hand out a content URI
 * for a copy in starter._shared.
 */
package com.galbefen.to.mp4.video.converter;

import static com.galbefen.to.mp4.video.converter.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConvertedFilesTest {
    private final File saved = new File(Environment.getExternalStorageDirectory(), "MOVConverter");

    /** Starts with a real video "a.mp4" and a broken "b.mp4" in the save folder, on the Converted files tab. */
    private main_2 list() throws Exception {
        video(new File(saved, "a.mp4"));
        Files.write(new File(saved, "b.mp4").toPath(), "broken".getBytes());
        main_2 app = start();
        // Clears activities started during start(), so later getNextStartedActivity calls return
        // the one under test.
        shadowOf(app).clearNextStartedActivities();
        ((TextView) main_2._getalltablabels(app._tabstrip1).Get(1)).performClick();
        idleUntil(() -> filled(app, saved.list().length));
        idle();
        return app;
    }

    /** The list holds n rows, the first two filled. */
    private static boolean filled(main_2 app, int n) {
        try {
            // Math.min(n, 2) - 1 picks the last of the first two rows: for n = 1 it checks row 0,
            // for n = 5 it checks row 1.
            return app._lvdownload._getsize() == n && app._lvdownload._getpanel(Math.min(n, 2) - 1).getNumberOfViews() > 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static int row(main_2 app, String name) throws Exception {
        // Only two rows are expected: if row 0 is not the name, row 1 is returned without checking
        // it.
        return ((main_2._filedata) app._lvdownload._getvalue(0)).tieude.equals(name) ? 0 : 1;
    }

    private static Bitmap thumb(main_2 app, int row) throws Exception {
        // The row panel's first child is the thumbnail ImageView.
        ImageView img = (ImageView) ((ViewGroup) app._lvdownload._getpanel(row).getObject()).getChildAt(0);
        return ((BitmapDrawable) img.getDrawable()).getBitmap();
    }

    @Test
    public void listsEachFileWithThumbnailAndCaption() throws Exception {
        main_2 app = list();
        assertTrue(ShadowToast.showedToast("Converted files are saved in SDCard/MOVConverter"));
        int a = row(app, "a.mp4");
        long ticks = new File(saved, "a.mp4").lastModified();
        // The caption is the name, a newline, then the time and date of the file's last-modified
        // ticks.
        assertEquals("a.mp4\n" + DateTime.Time(ticks) + " - " + DateTime.Date(ticks), texts(app._lvdownload._getpanel(a).getObject()).get(0));
        // The playable a.mp4 gets a thumbnail 320 pixels wide, and the broken b.mp4 still gets a
        // bitmap, 64 pixels wide.
        assertEquals(320, thumb(app, a).getWidth());
        assertEquals(64, thumb(app, 1 - a).getWidth());
    }

    @Test
    public void rowsAreFilledAsTheyScrollIntoView() throws Exception {
        saved.mkdirs();
        for (String n : new String[] {"c.mp4", "d.mp4", "e.mp4"})
            Files.write(new File(saved, n).toPath(), "broken".getBytes());
        main_2 app = list();
        assertEquals(5, app._lvdownload._getsize());
        // Row 3 starts empty, because list() only waited on the first two rows.
        assertEquals(0, app._lvdownload._getpanel(3).getNumberOfViews());
        app._lvdownload._sv.scrollTo(0, app._lvdownload._itemtop(3));
        idle();
        // After scrolling to row 3's top, both row 4 and row 2 hold three views, so rows next to
        // the visible area are filled as well.
        assertEquals(3, app._lvdownload._getpanel(4).getNumberOfViews());
        assertEquals(3, app._lvdownload._getpanel(2).getNumberOfViews());
    }

    /** Taps row "a.mp4" and picks the menu entry. */
    private main_2 menu(int entry) throws Exception {
        main_2 app = list();
        answer(d -> shadowOf(d).clickOnItem(entry));
        ((ViewGroup) app._lvdownload._getpanel(row(app, "a.mp4")).getObject()).getChildAt(2).performClick();
        idle();
        return app;
    }

    @Test
    public void openSendsTheSharedCopyToAViewer() throws Exception {
        main_2 app = menu(0);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        // Masking checks that the read-grant flag is set, whatever other flags are also set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertSharedCopy(view.getData());
    }

    /**
     * The URI must come from the app's provider and open, through the content resolver, to exactly
     * as many bytes as the copy of a.mp4 in starter._shared.
     */
    private static void assertSharedCopy(Uri uri) throws Exception {
        assertEquals("content", uri.getScheme());
        assertEquals("com.galbefen.to.mp4.video.converter.provider", uri.getAuthority());
        assertTrue(new File(starter._shared, "a.mp4").exists());
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertEquals(new File(starter._shared, "a.mp4").length(), in.readAllBytes().length);
        }
    }

    @Test
    public void shareSendsTheSharedCopy() throws Exception {
        main_2 app = menu(1);
        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertSharedCopy(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void belowApi24OpenAndShareNameTheGivenFolder() throws Exception {
        main_2 app = start();
        main_2._mofilethongthuong("/sdcard/Other", "a.txt");
        main_2._chiasefilethongthuong("/sdcard/Other", "a.txt");
        assertEquals("file:///sdcard/Other/a.txt", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("file:///sdcard/Other/a.txt", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private main_2 rename(String newName) throws Exception {
        main_2 app = list();
        // The answers are nested: the menu dialog picks entry 2, which opens an input dialog, and
        // the inner answer types newName there and presses OK.
        answer(d -> {
            shadowOf(d).clickOnItem(2);
            answer(input -> {
                ((EditText) shadowOf(input).getView()).setText(newName);
                input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            });
        });
        ((ViewGroup) app._lvdownload._getpanel(row(app, "a.mp4")).getObject()).getChildAt(2).performClick();
        // Waits for the reload to show two rows again.
        idleUntil(() -> filled(app, 2));
        idle();
        return app;
    }

    @Test
    public void renameKeepsTheExtensionAndReloads() throws Exception {
        main_2 app = rename("my clip");
        // The space in "my clip" becomes a hyphen, and the .mp4 extension is kept.
        assertTrue(new File(saved, "my-clip.mp4").exists());
        assertFalse(new File(saved, "a.mp4").exists());
        assertEquals(Arrays.asList("b.mp4", "my-clip.mp4"), Arrays.asList(saved.list()).stream().sorted().toList());
        assertTrue(Arrays.asList(((main_2._filedata) app._lvdownload._getvalue(0)).tieude, ((main_2._filedata) app._lvdownload._getvalue(1)).tieude).contains("my-clip.mp4"));
    }

    @Test
    public void blankRenameLeavesTheFile() throws Exception {
        // A name made only of spaces must leave a.mp4 untouched.
        rename("  ");
        assertTrue(new File(saved, "a.mp4").exists());
    }

    @Test
    public void deleteAsksThenDeletesAndReloads() throws Exception {
        main_2 app = menu(3);
        assertEquals("Delete", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(DialogInterface.BUTTON_POSITIVE);
        // After the delete, a single row, for b.mp4, must remain.
        idleUntil(() -> filled(app, 1));
        assertFalse(new File(saved, "a.mp4").exists());
    }

    @Test
    public void cancelledDeleteKeepsTheFile() throws Exception {
        main_2 app = menu(3);
        // Neutral cancels the delete: the file stays and the list keeps both rows.
        click(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(new File(saved, "a.mp4").exists());
        assertEquals(2, app._lvdownload._getsize());
    }
}
