/*
 * Drives the Convert tab and the rating prompt of main_2 under Robolectric, using the helpers
 * imported from AppRunner. Each conversion test puts a path in the file label, picks an output
 * format on the spinner and clicks Convert. It then reads the result from toasts, alert dialogs,
 * the B4A log tag and the progress dialog's private text view. The rating tests call
 * main_2._giverate with a dialog answer set up beforehand, then check the stored darate setting
 * and any started activity. Output is looked for in the MOVConverter folder of external storage.
 */
package com.galbefen.to.mp4.video.converter;

import static com.galbefen.to.mp4.video.converter.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import njdude.custom.progressdialog.customprogressdialog;

@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * The app's output folder; its Temp subfolder holds the first test's input, and that subfolder
     * must be gone after a successful convert.
     */
    private final File saved = new File(root, "MOVConverter");

    /**
     * Reads customprogressdialog's private text field by reflection; a null TextView is how these
     * tests tell that no conversion progress was ever shown.
     */
    private static String progressText(main_2 app) throws Exception {
        Field f = customprogressdialog.class.getDeclaredField("text");
        f.setAccessible(true);
        TextView t = (TextView) f.get(app._myprogressdialog);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Setting darate to roi first puts the rating prompt in the state that fiveStars and
     * dontRemind end in, where _giverate shows no dialog. Index 0 of the spinner is used for .mp4
     * output and 1 for .avi.
     */
    private main_2 chosen(File input, int format) throws Exception {
        main_2 app = start();
        statemanager._setsetting(null, "darate", "roi");
        app._lbltenfile._settext(input.getPath());
        app._spnoutputfile.setSelectedIndex(format);
        app._cmdconvert.getObject().performClick();
        idle();
        return app;
    }

    @Test
    public void convertsAMovToMp4WithProgress() throws Exception {
        File in = video(new File(saved, "Temp/clip.mov"));
        main_2 app = chosen(in, 0);
        File out = new File(saved, "clip.mp4");
        // The progress text is read only after the success toast, so it holds the last value
        // written.
        idleUntil(() -> ShadowToast.showedToast("Successfull converting!!!!!!!!"));
        // The pattern needs a non-zero first digit: "Converting 42.5% \nPlease wait..." passes,
        // while "Converting 0% ..." fails.
        assertTrue(progressText(app), progressText(app).matches("Converting [1-9][0-9.]*% \nPlease wait..."));
        // ffprobe lists the codec type of each video stream; csv=p=0 prints bare values, so
        // exactly one video stream gives the single word "video".
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=codec_type",
                "-of", "csv=p=0", out.getPath()).start();
        assertEquals("video", new String(probe.getInputStream().readAllBytes()).trim());
        assertFalse(in.getParentFile().exists());
        // After a success, the converted-files list is the view that is shown.
        assertTrue(app._lvdownload._asview().getObject().isShown());
    }

    @Test
    public void noFileChosenAsksForOne() throws Exception {
        main_2 app = start();
        app._cmdconvert.getObject().performClick();
        assertEquals("Please correct file to convert!!!", ShadowToast.getTextOfLatestToast());
        assertNull(progressText(app));
    }

    @Test
    public void existingOutputAsksFirstAndCancelOrGoToConvertedFilesConvertsNothing() throws Exception {
        saved.mkdirs();
        Files.write(new File(saved, "old.avi").toPath(), "x".getBytes());
        // old.mov is never written to disk; the test only needs its name, because the expected
        // outcome is the "File exists" box and no conversion.
        main_2 app = chosen(new File(root, "old.mov"), 1);
        AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("File exists??", shadowOf(box).getTitle());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(progressText(app));
        assertFalse(app._lvdownload._asview().getObject().isShown());
        app._cmdconvert.getObject().performClick();
        idle();
        assertEquals("Go to converted files", ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText());
        click(DialogInterface.BUTTON_NEUTRAL);
        View list = app._lvdownload._asview().getObject();
        idleUntil(() -> texts(list).stream().anyMatch(t -> t.startsWith("old.avi\n")));
        assertTrue(list.isShown());
        assertNull(progressText(app));
        // The folder must still hold only old.avi, so neither Cancel nor "Go to converted files"
        // wrote any output.
        assertArrayEquals(new String[] {"old.avi"}, saved.list());
    }

    @Test
    public void sameFormatConvertAnywayOfABadFileFails() throws Exception {
        File in = new File(root, "broken.mp4");
        Files.write(in.toPath(), "not a video".getBytes());
        // A .mp4 input with .mp4 output brings up the "Same format" box; "Convert anyway" then
        // runs on a text file, which must fail.
        main_2 app = chosen(in, 0);
        assertEquals("Same format??", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(DialogInterface.BUTTON_POSITIVE);
        // "Progress" as the second-to-last text in the layout shows that the convert did start.
        assertEquals("Progress", texts(app.layout).get(texts(app.layout).size() - 2));
        // Waits for a B4A log message that is exactly "null". After that, ffmpeg's "Invalid data"
        // error must be in the log and no toast may have appeared.
        idleUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("null")));
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.contains("Invalid data")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private void rate(int button) throws Exception {
        // Clears earlier started activities, so the next one read is the one the rating choice
        // starts. The answer is set up before _giverate so that the dialog it shows gets the
        // click.
        shadowOf(start()).clearNextStartedActivities();
        answer(d -> d.getButton(button).performClick());
        main_2._giverate();
        idle();
    }

    @Test
    public void fiveStarsOpensTheStorePageAndAsksNoMore() throws Exception {
        rate(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.galbefen.to.mp4.video.converter", store.getDataString());
        assertEquals("roi", statemanager._getsetting(null, "darate"));
        AlertDialog last = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // With darate now roi, a second _giverate shows no new dialog, so the latest dialog is
        // still the same object.
        main_2._giverate();
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelAsksAgainNextTime() throws Exception {
        rate(DialogInterface.BUTTON_NEUTRAL);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // The neutral button leaves darate empty, so the next call asks again.
        assertEquals("", statemanager._getsetting(null, "darate"));
    }

    @Test
    public void dontRemindStopsAsking() throws Exception {
        rate(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please rate app again"));
        assertEquals("roi", statemanager._getsetting(null, "darate"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
