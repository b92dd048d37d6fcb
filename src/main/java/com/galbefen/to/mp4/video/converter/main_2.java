/*
 * Runs a screen that converts MOV videos to other formats, built on the B4A runtime. The Android
 * lifecycle methods at the top create the shared BA objects and wait for the first layout pass.
 * They then raise named events such as activity_create, resume, pause, keypress and permission
 * results, which reach the static underscore subs. A source file comes from a file picker, a
 * content chooser or a wildcard search, and its path is kept as the text of _lbltenfile. The
 * convert flow turns that path into an FFmpeg command that thuchienlenh runs in the background;
 * its callbacks come back as events that drive the progress dialog and finally open the
 * converted-files tab, which napdulieu and _lvdownload_visiblerangechanged fill lazily. Every sub
 * reaches views through the static mostCurrent, so each one assumes an activity is current, and
 * the resumable subs are state machines that return at each Sleep or WaitFor and carry on from
 * their stored state.
 */
package com.galbefen.to.mp4.video.converter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.maximus.id.id;
import com.maximus.n.n;

import de.donmanfred.DialogPropertiesWrapper;
import de.donmanfred.FilePickerDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import njdude.custom.progressdialog.customprogressdialog;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

import uberprogressviewwrapper.uberProgressViewWrapper;

public class main_2 extends Activity implements B4AActivity {
    /**
     * The instance the static subs act on. It is set in onCreate and onResume and cleared in
     * onPause, so any sub that reads mostCurrent fields expects the activity to be in the
     * foreground or in the middle of being created.
     */
    public static main_2 mostCurrent;
    /**
     * WaitForLayout sets this static flag once the first real layout pass has run. onCreate clears
     * it for each new instance so that the next layout pass runs afterFirstLayout again.
     */
    static boolean afterFirstLayout;
    /**
     * True until the process has raised its first activity_create. It is passed to that event as
     * the FirstTime argument and then cleared for good.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the process-wide globals of this module and the other
     * modules are built once per process even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it so that
     * only one instance stays alive, and the weak link lets the paused instance be collected in
     * the meantime.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Caches whether an activity_keypress sub exists. Null means the lookup has not run yet, so
     * subExists runs only on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * Created in _process_globals and used for the write-storage permission request in activity
     * create and in the permission result handler.
     */
    public static RuntimePermissions _rp = null;
    public static B4XViewWrapper.XUI _xui = null;
    /**
     * Full path of the current conversion's output. ResumableSub_chuanbifiledauvao builds it from
     * the external root, the save folder, the input base name and the extension selected in the
     * spinner.
     */
    public static String _tenfilexuat = "";
    public static String _matkhaumofile = "";
    public static boolean _isprotect = false;
    public Common __c = null;
    /**
     * Floating window that _taocuaso configures each time the search button opens it;
     * _lvchonfile_itemclick hides it again.
     */
    public clsfloatingwindow _cuaso = null;
    public List _listinputfile = null;
    public List _listoutputfile = null;
    public doubletaptoclose _d = null;
    public FilePickerDialogWrapper _fp = null;
    public ButtonWrapper _cmdmanual = null;
    public ButtonWrapper _cmdweb = null;
    public autotextsizelabel _lbltenfile = null;
    public ButtonWrapper _cmdconvert = null;
    public LabelWrapper _lblguide = null;
    public SpinnerWrapper _spnoutputfile = null;
    public Phone.ContentChooser _cc = null;
    public TabStripViewPager _tabstrip1 = null;
    public EditTextWrapper _txtview = null;
    public autotextsizelabel _lbltenfiletxt = null;
    public ButtonWrapper _cmdmanualtxt = null;
    /**
     * List on the second tab. napdulieu fills it with one panel per converted file, and each
     * panel's value is a _filedata.
     */
    public customlistview _lvdownload = null;
    public ImageViewWrapper _imganhnho = null;
    public LabelWrapper _lbltieudenho = null;
    public LabelWrapper _lbltrongsuot = null;
    public ButtonWrapper _cmdsharefile = null;
    public ButtonWrapper _cmdcopytext = null;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public ButtonWrapper _cmdopentxt = null;
    public customprogressdialog _myprogressdialog = null;
    public ButtonWrapper _cmdfind = null;
    public ListViewWrapper _lvchonfile = null;
    public wildcardlisting _wcl = null;
    public uberProgressViewWrapper _uberprogressview1 = null;
    public LabelWrapper _lblloading = null;
    public starter _starter = null;
    public statemanager _statemanager = null;
    public initcode _initcode = null;
    // Total length of the video being converted, in seconds (parsed from the FFmpeg output)
    double totalSecs = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processBA is static, so only the first instance in this process builds it and sets the
        // device scale. Later instances reuse it and instead finish the previous paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.galbefen.to.mp4.video.converter", "com.galbefen.to.mp4.video.converter.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // Drops the link to the old activity's BA until afterFirstLayout installs a new one, so
        // nothing routes through the old activity in between.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset for this new instance, so WaitForLayout goes through afterFirstLayout again
        // instead of returning at once.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the starter helper returns true, the layout check is posted here after 5 ms.
        // Otherwise this method does not post the waitForLayout runnable at all.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5);
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
     * into its layout params and runs afterFirstLayout once. It returns without doing anything if
     * an earlier poll already finished or no activity is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The size measured in this first pass is written into the layout params before any
            // layout file is loaded into the root.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity-level BA and its wrapper, runs the two global initializers, then raises
     * activity_create followed by activity_resume. The order matters: process globals come before
     * globals, which come before create, because create reads fields that both of them set.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.galbefen.to.mp4.video.converter", "com.galbefen.to.mp4.video.converter.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.galbefen.to.mp4.video.converter.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first because _globals and activity_create use _rp and the other
        // modules' state. The guard inside turns later calls into no-ops.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so later recreations of the activity pass FirstTime
        // false.
        isFirst = false;
        // activity_create can leave another instance current, for example by starting or finishing
        // an activity. In that case this instance stops here and raises no resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that the menu is rebuilt with the
        // items addMenuItem collected during activity_create. On API levels below Honeycomb the
        // call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items added during activity_create. onCreateOptionsMenu turns them into real menu
     * entries, each with its own click listener.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Reflection keeps this working where ActionBar is missing; there the exception is
            // only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely, and the collected items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items were added tells Android not to show a menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul, so an item whose event name is "Settings"
            // raises "settings_click", matching the lowercase sub names used throughout this
            // class.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick. Other items are handled
        // by their B4AMenuItemsClickListener or by the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Raises "<event>_click" with the item title as the sender and always reports the click as
     * consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Returns this class. _getba reads its static processBA field through the class name, and
     * _taocuaso and timtudong pass the class as the module that receives events.
     */
    public static Class<?> getObject() {
        return main_2.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling order: a hook first, then the activity_keypress sub if one exists, and the
        // default key handling only when neither consumed the key.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // The back key is posted to the handler and reported as consumed right away. The sub
            // runs on a later message, and if it does not consume the key, HandleKeyDelayed calls
            // finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            } else {
                // Other keys are handled synchronously, so the sub's result decides whether
                // super.onKeyDown runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the activity_keypress sub for one key. A null or true result means the key was
     * consumed. A false result on the back key closes the activity, and any other false result
     * lets onKeyDown fall through to the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as keypress: a null or true result from activity_keyup consumes the event.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets later code read it through getIntent instead of getting the
        // intent that first started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null if the activity pauses before its first layout pass. No
        // activity_pause is raised then, because activity_create never ran.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before the pause event so none of them outlives the
        // paused window.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed comes from isFinishing: it is true when the activity is finishing, as after
        // back or finish, and false when it is only paused.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible return false and turns any pending
        // ResumeMessage into a no-op.
        mostCurrent = null;
        // Kept only when the activity is not finishing, so a new instance created later can finish
        // this one in onCreate.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is posted instead of raised directly, so the sub runs after this lifecycle
            // callback has returned.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume only if the activity it was made for is still current. A pause or a
     * newer instance in between makes it do nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first and then to any onactivityresult hook; the hook
        // receives only the two codes, not the intent data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the "globals" event, which runs _globals and gives this instance fresh view and
     * object wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One activity_permissionresult event is raised per requested permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * True from onCreate or onResume until onPause, because that is the span in which mostCurrent
     * is set.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

    /**
     * Value stored with each item in _lvdownload. tieude is the file name inside
     * initcode._duongdanmacdinh, used to open, share, delete and rename the file; ngaythang holds
     * a time as numeric text that the caption code parses.
     */
    public static class _filedata {
        public boolean IsInitialized;
        public String tieude;
        public String dinhdang;
        public String ngaythang;

        /**
         * Sets every string to empty, so code that concatenates these fields never meets null.
         */
        public void Initialize() {
            IsInitialized = true;
            tieude = "";
            dinhdang = "";
            ngaythang = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Starts the create sub with a null parent; all of its steps reach the activity through the
     * static mostCurrent.
     */
    public static void _activity_create(boolean _firsttime) throws Exception {
        ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
        rsub.resume(processBA, null);
    }

    /**
     * State machine for activity creation. It builds the format lists and fills the spinner with a
     * loop through states 16, 3 and 17. It then asks for storage permission and styles the tabs.
     * If FFmpeg is unsupported, it waits on a dialog whose answer lands in state 18 and then
     * branches to exit or email.
     */
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        main_2 parent;
        boolean _firsttime;
        int _ketquachon = 0;
        int _i = 0;
        int step;
        int limit;

        public ResumableSub_Activity_Create(main_2 parent, boolean _firsttime) {
            this.parent = parent;
            this._firsttime = _firsttime;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        mostCurrent._activity.LoadLayout("frmchinh", mostCurrent.activityBA);
                        // The converter page is tab 0 and the converted-files page is tab 1.
                        // ScrollTo(1) and the PageSelected handler depend on this loading order.
                        mostCurrent._tabstrip1.LoadLayout("frmchonfile", BA.ObjectToCharSequence("\uD83C\uDFACMOV Converter"));
                        mostCurrent._tabstrip1.LoadLayout("frmdownloadmanage", BA.ObjectToCharSequence("\uD83D\uDCBE Converted files"));
                        mostCurrent._listinputfile.Initialize();
                        mostCurrent._listinputfile.Add(".mov");
                        mostCurrent._listoutputfile.Initialize();
                        // The spinner is filled from this list in the same order, so index 0,
                        // ".mp4", is the default output that state 4 selects.
                        mostCurrent._listoutputfile.Add(".mp4");
                        mostCurrent._listoutputfile.Add(".avi");
                        mostCurrent._listoutputfile.Add(".flv");
                        mostCurrent._listoutputfile.Add(".webm");
                        mostCurrent._listoutputfile.Add(".mkv");
                        mostCurrent._listoutputfile.Add(".mpeg");
                        // The interstitial starts loading here, so it may be ready by the time a
                        // file is picked.
                        _napquangcao();
                        mostCurrent._d._initialize(processBA, "Press Back again to exit");
                        // The banner is added after the layouts are loaded, so it is placed over
                        // the top strip of the loaded layout.
                        _quangcaoadmob123("YOUR_BANNER_AD_UNIT_ID");
                        mostCurrent._spnoutputfile.Clear();
                        break;
                    case 1:
                        state = 4;
                        step = 1;
                        // With six output formats, limit is 5 and _i runs from 0 to 5, adding one
                        // spinner entry on each pass through state 3.
                        limit = mostCurrent._listoutputfile.getSize() - 1;
                        _i = 0;
                        state = 16;
                        break;
                    case 3:
                        state = 17;
                        mostCurrent._spnoutputfile.Add(BA.ObjectToString(mostCurrent._listoutputfile.Get(_i)));
                        break;
                    case 4:
                        state = 5;
                        mostCurrent._spnoutputfile.setSelectedIndex(0);
                        // Whether the permission is granted or denied, the answer reaches
                        // _activity_permissionresult.
                        _rp.CheckAndRequest(processBA, RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
                        _cauhinhtabstrip();
                        break;
                    case 5:
                        state = 15;
                        // When _checkhotro returns false the sub goes to the unsupported-device
                        // dialog; otherwise it ends through state 15.
                        if (!_checkhotro()) {
                            state = 7;
                        }
                        break;
                    case 7:
                        state = 8;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Sorry your Android device is not supported by app. May be use some special CPU or my mistake.\nPlease email to me to fix it !!"),
                                BA.ObjectToCharSequence("Device not supported"), "Exit app", "Email to me", "",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, false);
                        // The sub returns here, and state 18 later receives the pressed button in
                        // result[0].
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 18;
                        return;
                    case 8:
                        state = 11;
                        // "Exit app" is the positive button and closes the app. "Email to me" is
                        // the cancel button and leads to initcode._emailme in state 13.
                        if (_ketquachon == DialogResponse.POSITIVE) {
                            state = 10;
                        }
                        break;
                    case 10:
                        state = 11;
                        Common.ExitApplication();
                        break;
                    case 11:
                        state = 14;
                        if (_ketquachon == DialogResponse.CANCEL) {
                            state = 13;
                        }
                        break;
                    case 13:
                        state = 14;
                        initcode._emailme(mostCurrent.activityBA);
                        break;
                    case 14:
                        state = 15;
                        break;
                    case 15:
                        state = -1;
                        break;
                    case 16:
                        state = 4;
                        // The loop test covers both directions. With step 1 it reduces to _i <=
                        // limit, so an empty list jumps straight to state 4.
                        if (step > 0 && _i <= limit || step < 0 && _i >= limit) {
                            state = 3;
                        }
                        break;
                    case 17:
                        state = 16;
                        _i = _i + step;
                        break;
                    case 18:
                        state = 8;
                        // Stores the pressed button before state 8 compares it.
                        _ketquachon = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static void _msgbox_result(int _result) throws Exception {
    }

    /**
     * A denied storage permission shows a modal message and then requests the permission again, so
     * the request repeats until the user grants it. Results for any other permission are only
     * logged.
     */
    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        if (_permission.equals(RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE)) {
            if (!_result) {
                Common.Msgbox(BA.ObjectToCharSequence("Please allow app to save file to your SDCard. Without this permission, app can not work! Thank you!!"),
                        BA.ObjectToCharSequence("Allow app to save files"), mostCurrent.activityBA);
                _rp.CheckAndRequest(processBA, RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            Common.Log("Nguoi dung ko cap quyen");
        }
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    // Shrinks the image view to the bitmap's aspect ratio and centers it in the original area
    public static String _adjustimageview2(ImageViewWrapper _imgview, CanvasWrapper.BitmapWrapper _bmp) throws Exception {
        _imgview.setVisible(true);
        // When the bitmap is wider than the view, the width is kept and the height shrinks. Worked
        // example: a 1920x1080 bitmap in a 200x200 view compares 1.78 with 1, so the height
        // becomes (1080/1920)*200 = 112 and the top moves down by (200-112)/2 = 44. The view
        // itself is resized, so a second call measures the already shrunk view.
        if ((_bmp.getWidth() / (double) _bmp.getHeight()) > (_imgview.getWidth() / (double) _imgview.getHeight())) {
            int _iheight = (int) ((_bmp.getHeight() / (double) _bmp.getWidth()) * _imgview.getWidth());
            int _t = (int) ((_imgview.getHeight() - _iheight) / 2.0);
            _imgview.setHeight(_iheight);
            _imgview.setTop(_imgview.getTop() + _t);
        } else {
            // Otherwise the height is kept. For example, a 1080x1920 bitmap in a 200x200 view
            // gives width 112, and the left edge moves right by 44.
            int _iwidth = (int) ((_bmp.getWidth() / (double) _bmp.getHeight()) * _imgview.getHeight());
            int _l = (int) ((_imgview.getWidth() - _iwidth) / 2.0);
            _imgview.setWidth(_iwidth);
            _imgview.setLeft(_imgview.getLeft() + _l);
        }
        // FILL stretches the bitmap over a view that already has the bitmap's aspect ratio, so the
        // picture keeps its proportions.
        _imgview.setGravity(Gravity.FILL);
        _imgview.setBitmap(_bmp.getObject());
        return "";
    }

    /**
     * Target of the "baoloi" event that thuchienlenh raises when FFmpeg fails; it logs the failure
     * text.
     */
    public static String _baoloi(String _output) throws Exception {
        Common.Log(_output);
        return "";
    }

    /**
     * Target of the "batdau" event raised when FFmpeg starts; its argument is always null.
     */
    public static String _batdau(String _output) throws Exception {
        Common.Log("Bat dau");
        return "";
    }

    /**
     * Styles both text lines of the list's shared two-line layout, which every item in _lvchonfile
     * uses.
     */
    public static String _cauhinhlv() throws Exception {
        mostCurrent._lvchonfile.getTwoLinesLayout().Label.setTextSize(13);
        mostCurrent._lvchonfile.getTwoLinesLayout().Label.setTextColor(Colors.Blue);
        mostCurrent._lvchonfile.getTwoLinesLayout().SecondLabel.setTextSize(12);
        mostCurrent._lvchonfile.getTwoLinesLayout().SecondLabel.setTextColor(Colors.Black);
        return "";
    }

    /**
     * Gives each tab title the asset font, centering, text size 13 and a width of half the screen.
     * With the two tabs loaded in activity_create, the titles share the width equally.
     */
    public static String _cauhinhtabstrip() throws Exception {
        LabelWrapper _lbl = new LabelWrapper();
        BA.IterableList group = _getalltablabels(mostCurrent._tabstrip1);
        int groupLen = group.getSize();
        for (int index = 0; index < groupLen; index++) {
            _lbl.setObject((TextView) group.Get(index));
            _lbl.setTypeface(TypefaceWrapper.LoadFromAssets("font.ttf"));
            _lbl.setGravity(Gravity.CENTER);
            _lbl.setWidth(Common.PerXToCurrent(50, mostCurrent.activityBA));
            _lbl.setTextSize(13);
        }
        return "";
    }

    /**
     * Target of the "CC" content chooser started by _chonwebngoai. The chosen content is copied
     * into the temp folder under the save folder, and the copy's full path becomes the label text
     * that convert reads. Nothing happens when _success is false.
     */
    public static String _cc_result(boolean _success, String _dir, String _filename) throws Exception {
        if (_success) {
            try {
                // The save folder is created first, then the temp folder inside it.
                File.MakeDir(File.getDirRootExternal(), initcode._duongdanluu);
                File.MakeDir(File.getDirRootExternal(), initcode._duongdanluu + "/" + initcode._duongdantem);
                // The copy's name is a random whole number from 1 to 999 followed by the current
                // tick count and ".mov". The extension is always .mov, whatever type was picked.
                String _tentam = BA.NumberToString(_randomnumber(1, 1000, 0, true));
                String _hientai = BA.NumberToString(DateTime.getNow());
                String _tenmoi = _tentam + _hientai + ".mov";
                File.Copy(_dir, _filename, File.getDirRootExternal() + "/" + initcode._duongdanluu + "/" + initcode._duongdantem, _tenmoi);
                mostCurrent._lbltenfile._settext(File.getDirRootExternal() + "/" + initcode._duongdanluu + "/" + initcode._duongdantem + "/" + _tenmoi);
                mostCurrent._cmdconvert.setVisible(true);
                _hienquangcaotoanmanhinh();
            } catch (Exception e) {
                // Any failure is stored as the last exception and reported in a dialog. The label
                // and the convert button then keep their previous state.
                processBA.setLastException(e);
                Common.Msgbox(BA.ObjectToCharSequence("Have error when open file via file manager!Please email to me to fix!!"), BA.ObjectToCharSequence("Error"), mostCurrent.activityBA);
            }
        }
        return "";
    }

    /**
     * Calls checkhotro on this activity through reflection, by name. Renaming that method
     * therefore breaks device detection at run time rather than at compile time.
     */
    public static boolean _checkhotro() throws Exception {
        JavaObject _jo = new JavaObject();
        _jo.InitializeContext(processBA);
        return BA.ObjectToBoolean(_jo.RunMethod("checkhotro", (Object[]) Common.Null));
    }

    /**
     * From API 24, sharing copies the file into starter._shared and sends a FileProvider content
     * URI with read permission granted to the receiving app.
     */
    public static String _chiasefilenewversionsdk24(String _thumucgoc, String _filegoc) throws Exception {
        File.Copy(_thumucgoc, _filegoc, starter._shared, _filegoc);
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize(_in.ACTION_SEND, "");
        _in.SetType(_travetype(_filegoc));
        _in.PutExtra(_in.EXTRA_STREAM, _createfileprovideruri(starter._shared, _filegoc));
        _in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
        Common.StartActivity(processBA, _in.getObject());
        return "";
    }

    public static String _chiasefilethongthuong(String _thumucgoc, String _filegoc) throws Exception {
        IntentWrapper _in = new IntentWrapper();
        _in.Initialize(_in.ACTION_SEND, "file://" + File.Combine(_thumucgoc, _filegoc));
        _in.SetComponent("android/com.android.internal.app.ResolverActivity");
        _in.SetType(_travetype(_filegoc));
        Common.StartActivity(processBA, _in.getObject());
        return "";
    }

    /**
     * Opens a file picker rooted at external storage that lists only .mov files. The "FilePicker"
     * event name sends the selection to _filepicker_onselectedfilepaths.
     */
    public static String _chonthucong2() throws Exception {
        DialogPropertiesWrapper _prop = new DialogPropertiesWrapper();
        final String[] _allowedextensions = new String[]{".mov"};
        _prop.Initialize(processBA, "", File.getDirRootExternal(), 0, 0, _allowedextensions);
        mostCurrent._fp.Initialize(mostCurrent.activityBA, "FilePicker");
        mostCurrent._fp.setProperties(_prop.getObject());
        mostCurrent._fp.show();
        return "";
    }

    /**
     * The chooser accepts any MIME type, so a file of any type picked from another app reaches
     * _cc_result and is copied under a .mov name.
     */
    public static String _chonwebngoai() throws Exception {
        mostCurrent._cc.Initialize("CC");
        mostCurrent._cc.Show(processBA, "*/*", "Choose MOV file from Dropbox,Driver,One,Ex-Card....");
        return "";
    }

    /**
     * Starts the preparation sub. The convert handler calls it only after its checks pass or the
     * user confirms.
     */
    public static void _chuanbifiledauvao(String _duongdanfilevao) throws Exception {
        ResumableSub_chuanbifiledauvao rsub = new ResumableSub_chuanbifiledauvao(null, _duongdanfilevao);
        rsub.resume(processBA, null);
    }

    /**
     * Builds the output path, hides the keyboard, shows the progress dialog and then starts
     * FFmpeg. It yields with Sleep(0) between these steps so each change to the screen can be
     * drawn before the next step runs.
     */
    public static class ResumableSub_chuanbifiledauvao extends BA.ResumableSub {
        main_2 parent;
        String _duongdanfilevao;
        boolean _cochuyenkhong = false;

        public ResumableSub_chuanbifiledauvao(main_2 parent, String _duongdanfilevao) {
            this.parent = parent;
            this._duongdanfilevao = _duongdanfilevao;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        File.MakeDir(File.getDirRootExternal(), initcode._duongdanluu);
                        // Example: input "/sdcard/DCIM/clip.mov" with ".mp4" selected gives the
                        // external root, then initcode._duongdanluu, then "clip.mp4". Only the
                        // input's base name is kept.
                        _tenfilexuat = File.getDirRootExternal() + "/" + initcode._duongdanluu + "/" + _getbasename(_duongdanfilevao) + mostCurrent._spnoutputfile.getSelectedItem();
                        // Set to true just before the check in state 1, so that check always
                        // branches to state 3.
                        _cochuyenkhong = true;
                        break;
                    case 1:
                        state = 4;
                        if (_cochuyenkhong) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        Phone.HideKeyboard(mostCurrent._activity);
                        Common.DoEvents();
                        // Sleep(0) hands control back to the message loop; the sub continues in
                        // state 5 on a later message.
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 5;
                        return;
                    case 4:
                        state = -1;
                        break;
                    case 5:
                        state = 4;
                        // The dialog is 60% of the screen width and centered: left = (100%x -
                        // 60%x) / 2. For a 1080 px screen that is width 648 and left 216. The top
                        // is at 10% of the screen height.
                        mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA, mostCurrent._activity,
                                Common.PerXToCurrent(60, mostCurrent.activityBA),
                                (Common.PerXToCurrent(100, mostCurrent.activityBA) - Common.PerXToCurrent(60, mostCurrent.activityBA)) / 2.0,
                                Common.PerYToCurrent(10, mostCurrent.activityBA), "", "button_down",
                                Colors.DarkGray, Colors.Transparent, "Progress", false);
                        // A maximum of 100 matches the percentages that _layphantramchuyendoi
                        // passes in as progress.
                        mostCurrent._myprogressdialog._setsetmax(100);
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 6;
                        return;
                    case 6:
                        state = 4;
                        // Runs after the dialog has had a message cycle to appear. FFmpeg then
                        // works in the background, so this sub ends while the conversion
                        // continues.
                        _chuyendoifile(_duongdanfilevao, _tenfilexuat);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * "-y" makes FFmpeg overwrite an existing output, so "Convert anyway" in the convert dialog
     * replaces the older file. FFmpeg picks the output format from the output file's extension.
     */
    public static String _chuyendoifile(String _input, String _output) throws Exception {
        List _dong = new List();
        _dong.Initialize();
        _dong.AddAll(Common.ArrayToList(new String[]{"-y", "-i", _input, _output}));
        _thuchiencommand(_dong);
        return "";
    }

    public static void _cmdconvert_click() throws Exception {
        ResumableSub_cmdconvert_Click rsub = new ResumableSub_cmdconvert_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Handler for the convert button. An empty label or the placeholder text only gets a toast. If
     * the output already exists in the default folder, or the input already has the chosen
     * extension, a dialog asks first; otherwise conversion starts at once. Both dialogs share the
     * same three buttons and the same handling.
     */
    public static class ResumableSub_cmdconvert_Click extends BA.ResumableSub {
        main_2 parent;
        int _result = 0;

        public ResumableSub_cmdconvert_Click(main_2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 32;
                        // The placeholder must match the label's starting text exactly; any other
                        // text is treated as a file path.
                        if (mostCurrent._lbltenfile._gettext().equals("") || mostCurrent._lbltenfile._gettext().equals("Select file MOV Files and click \"Convert\" to start")) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 32;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Please correct file to convert!!!"), true);
                        break;
                    case 5:
                        state = 6;
                        break;
                    case 6:
                        state = 31;
                        // Looks for the input's base name plus the selected extension, such as
                        // "clip" + ".mp4", in initcode._duongdanmacdinh.
                        if (File.Exists(initcode._duongdanmacdinh(mostCurrent.activityBA), _getbasename(mostCurrent._lbltenfile._gettext()) + mostCurrent._spnoutputfile.getSelectedItem())) {
                            state = 8;
                        } else {
                            state = 17;
                        }
                        break;
                    case 8:
                        state = 9;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("File " + _getbasename(mostCurrent._lbltenfile._gettext()) + mostCurrent._spnoutputfile.getSelectedItem() + " already exists on SDCard/" + initcode._duongdanluu + ". Do you want to convert it again???"),
                                BA.ObjectToCharSequence("File exists??"), "Convert anyway", "Go to converted files", "Cancel",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        // State 33 stores the pressed button and continues at state 9.
                        state = 33;
                        return;
                    case 9:
                        state = 12;
                        // Only "Convert anyway" (POSITIVE) starts the conversion. "Go to converted
                        // files" (CANCEL) shows the converted files tab; "Cancel" ends the sub.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 11;
                        }
                        break;
                    case 11:
                        state = 12;
                        _chuanbifiledauvao(mostCurrent._lbltenfile._gettext());
                        break;
                    case 12:
                        state = 15;
                        // CANCEL here is the "Go to converted files" button, and tab index 1 holds
                        // the converted list.
                        if (_result == DialogResponse.CANCEL) {
                            state = 14;
                        }
                        break;
                    case 14:
                        state = 15;
                        mostCurrent._tabstrip1.ScrollTo(1, true);
                        break;
                    case 15:
                        state = 31;
                        break;
                    case 17:
                        state = 18;
                        break;
                    case 18:
                        state = 30;
                        // Worked example: the label "/sdcard/x/clip.MOV" gives the extension
                        // "MOV", which becomes ".mov" after the dot is added and the text is
                        // lowercased. With ".mov" selected, the same-format dialog appears; with
                        // ".mp4" selected, state 29 converts straight away.
                        if (("." + _getfileext(mostCurrent._lbltenfile._gettext()).toLowerCase()).equals(mostCurrent._spnoutputfile.getSelectedItem())) {
                            state = 20;
                        } else {
                            state = 29;
                        }
                        break;
                    case 20:
                        state = 21;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Format file output same input file is " + mostCurrent._spnoutputfile.getSelectedItem() + " . Do you want to convert it anyway???"),
                                BA.ObjectToCharSequence("Same format??"), "Convert anyway", "Go to converted files", "Cancel",
                                AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                processBA, false);
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        state = 34;
                        return;
                    case 21:
                        state = 24;
                        if (_result == DialogResponse.POSITIVE) {
                            state = 23;
                        }
                        break;
                    case 23:
                        state = 24;
                        _chuanbifiledauvao(mostCurrent._lbltenfile._gettext());
                        break;
                    case 24:
                        state = 27;
                        if (_result == DialogResponse.CANCEL) {
                            state = 26;
                        }
                        break;
                    case 26:
                        state = 27;
                        mostCurrent._tabstrip1.ScrollTo(1, true);
                        break;
                    case 27:
                        state = 30;
                        break;
                    case 29:
                        state = 30;
                        _chuanbifiledauvao(mostCurrent._lbltenfile._gettext());
                        break;
                    case 30:
                        state = 31;
                        break;
                    case 31:
                        state = 32;
                        break;
                    case 32:
                        state = -1;
                        break;
                    case 33:
                        state = 9;
                        _result = (Integer) result[0];
                        break;
                    case 34:
                        state = 21;
                        _result = (Integer) result[0];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static void _cmdfind_click() throws Exception {
        ResumableSub_cmdfind_Click rsub = new ResumableSub_cmdfind_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Opens the floating search window 10 dip from the left and 120 dip from the top, as wide as
     * the screen minus 20 dip and as tall as the screen minus 195 dip. It shows the loading views,
     * yields once so they appear, and then starts the wildcard search.
     */
    public static class ResumableSub_cmdfind_Click extends BA.ResumableSub {
        main_2 parent;

        public ResumableSub_cmdfind_Click(main_2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        _taocuaso(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), mostCurrent._activity.getObject()),
                                "Find MOV files on your Phone", "frmtimtudong", false,
                                Common.DipToCurrent(10), Common.DipToCurrent(120),
                                Common.PerXToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(20),
                                Common.PerYToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(195));
                        mostCurrent._uberprogressview1.setVisible(true);
                        mostCurrent._lblloading.setVisible(true);
                        mostCurrent._lvchonfile.setVisible(false);
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _timtudong();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static String _cmdmanual_click() throws Exception {
        _chonthucong2();
        return "";
    }

    public static String _cmdopentxt_click() throws Exception {
        if (!mostCurrent._lbltenfiletxt._gettext().equals("")) {
            if (Phone.getSdkVersion() >= Build.VERSION_CODES.N) {
                _mofilenewversionsdk24(_getpath(mostCurrent._lbltenfiletxt._gettext()), _getfilename(mostCurrent._lbltenfiletxt._gettext()));
            } else {
                _mofilethongthuong(_getpath(mostCurrent._lbltenfiletxt._gettext()), _getfilename(mostCurrent._lbltenfiletxt._gettext()));
            }
        }
        return "";
    }

    /**
     * Uses the same split by API level as the open button, but sends the file with ACTION_SEND.
     */
    public static String _cmdsharefile_click() throws Exception {
        if (!mostCurrent._lbltenfiletxt._gettext().equals("")) {
            if (Phone.getSdkVersion() >= Build.VERSION_CODES.N) {
                _chiasefilenewversionsdk24(_getpath(mostCurrent._lbltenfiletxt._gettext()), _getfilename(mostCurrent._lbltenfiletxt._gettext()));
            } else {
                _chiasefilethongthuong(_getpath(mostCurrent._lbltenfiletxt._gettext()), _getfilename(mostCurrent._lbltenfiletxt._gettext()));
            }
        }
        return "";
    }

    public static String _cmdweb_click() throws Exception {
        _chonwebngoai();
        return "";
    }

    /**
     * Builds a content URI with the authority "<package>.provider". getUriForFile needs a
     * FileProvider declared under that authority with paths that cover the folder, which here is
     * starter._shared.
     */
    public static Object _createfileprovideruri(String _dir, String _filename) throws Exception {
        JavaObject _fileprovider = new JavaObject();
        JavaObject _context = new JavaObject();
        _context.InitializeContext(processBA);
        // The support-library FileProvider class is looked up by name at run time, so it must be
        // present on the class path.
        _fileprovider.InitializeStatic("android.support.v4.content.FileProvider");
        JavaObject _f = new JavaObject();
        _f.InitializeNewInstance("java.io.File", new Object[]{_dir, _filename});
        return _fileprovider.RunMethod("getUriForFile", new Object[]{_context.getObject(), B4AApplication.getPackageName() + ".provider", _f.getObject()});
    }

    /**
     * Decodes percent-encoded text as UTF-8, so "a%20b" becomes "a b".
     */
    public static String _decodeurl(String _url) throws Exception {
        return new StringUtils().DecodeUrl(_url, "UTF-8");
    }

    /**
     * Deletes every listed entry of the folder, from last to first, and logs each one. Returns
     * "SUCCESS" when something was listed, "FILESNOTFOUND" for an empty folder, and "" when
     * listing or deleting throws, in which case the exception is kept as the last exception.
     */
    public static String _deleteall_filesinfolder(String _folder) throws Exception {
        String _status;
        try {
            List _files = File.ListFiles(_folder);
            if (_files.getSize() > 0) {
                for (int _i = _files.getSize() - 1; _i >= 0; _i--) {
                    String _f = BA.ObjectToString(_files.Get(_i));
                    File.Delete(_folder, _f);
                    Common.LogColor(_folder + _f + " [removed]", Colors.Yellow);
                }
                _status = "SUCCESS";
            } else {
                _status = "FILESNOTFOUND";
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            _status = "";
        }
        return _status;
    }

    /**
     * Reads the whole text file into _txtview and stores its path in _lbltenfiletxt, where the
     * open and share buttons read it.
     */
    public static String _docfiletext(String _duongdan) throws Exception {
        mostCurrent._txtview.setText(BA.ObjectToCharSequence(File.GetText(_getpath(_duongdan), _getfilename(_duongdan))));
        mostCurrent._lbltenfiletxt._settext(_duongdan);
        return "";
    }

    public static String _duochotro_log() throws Exception {
        Common.Log("Duoc ho tro");
        return "";
    }

    /**
     * Target of the "FilePicker" dialog. Only the first selected path is used, and its folder is
     * saved as the "savepath" setting, which _getduongdanmacdinh returns afterwards. An empty
     * selection shows a toast and changes nothing.
     */
    public static String _filepicker_onselectedfilepaths(String[] _filepaths) throws Exception {
        Common.Log("FilePicker_onSelectedFilePaths(" + Common.SmartStringFormatter("", _filepaths.length) + ")");
        for (int _i = 0; _i <= _filepaths.length - 1; _i++) {
            Common.Log("" + Common.SmartStringFormatter("", _filepaths[_i]));
        }
        if (_filepaths.length >= 1) {
            mostCurrent._lbltenfile._settext(_filepaths[0]);
            _ghiduongdanmacdinh(mostCurrent._lbltenfile._gettext());
            mostCurrent._fp.dismiss();
            _hienquangcaotoanmanhinh();
            mostCurrent._cmdconvert.setVisible(true);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Please select file to convert"), true);
        }
        return "";
    }

    /**
     * Counterpart for text files: the picked file is read into the text view instead of being set
     * as the conversion input.
     */
    public static String _filepickertxt_onselectedfilepaths(String[] _filepaths) throws Exception {
        Common.Log("FilePicker_onSelectedFilePaths(" + Common.SmartStringFormatter("", _filepaths.length) + ")");
        for (int _i = 0; _i <= _filepaths.length - 1; _i++) {
            Common.Log("" + Common.SmartStringFormatter("", _filepaths[_i]));
        }
        if (_filepaths.length >= 1) {
            mostCurrent._lbltenfiletxt._settext(_filepaths[0]);
            _docfiletext(mostCurrent._lbltenfiletxt._gettext());
            mostCurrent._fp.dismiss();
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Please select file mov to convert"), true);
        }
        return "";
    }

    /**
     * Target of the "finish" event that thuchienlenh raises after FFmpeg's success or failure
     * callback.
     */
    public static String _finish(String _output) throws Exception {
        Common.Log(_output);
        return "";
    }

    public static void _tabstrip1_pageselected(int _position) throws Exception {
        ResumableSub_TabStrip1_PageSelected rsub = new ResumableSub_TabStrip1_PageSelected(null, _position);
        rsub.resume(processBA, null);
    }

    /**
     * Acts only when tab 1, the converted-files page, is selected. It yields twice, then shows the
     * save folder in a toast and reloads the list.
     */
    public static class ResumableSub_TabStrip1_PageSelected extends BA.ResumableSub {
        main_2 parent;
        int _position;

        public ResumableSub_TabStrip1_PageSelected(main_2 parent, int _position) {
            this.parent = parent;
            this._position = _position;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        break;
                    case 1:
                        state = 4;
                        if (_position == 1) {
                            state = 3;
                        }
                        break;
                    case 3:
                        state = 4;
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 5;
                        return;
                    case 4:
                        state = -1;
                        break;
                    case 5:
                        state = 4;
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 6;
                        return;
                    case 6:
                        state = 4;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Converted files are saved in SDCard/" + initcode._duongdanluu), true);
                        _napdulieu();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static void _napdulieu() throws Exception {
        ResumableSub_napdulieu rsub = new ResumableSub_napdulieu(null);
        rsub.resume(processBA, null);
    }

    /**
     * Reloads _lvdownload. It shows a loading dialog, builds classdownloadedfile, clears the list,
     * and adds one bordered panel per entry with a _filedata as its value. It then fills the first
     * items, jumps to the top and hides the dialog. The views inside each panel are loaded later
     * by _lvdownload_visiblerangechanged.
     */
    public static class ResumableSub_napdulieu extends BA.ResumableSub {
        main_2 parent;
        classdownloadedfile _filetaive = null;
        int _i = 0;
        Map _mapday = null;
        _filedata _cd = null;
        B4XViewWrapper _p = null;
        int step;
        int limit;

        public ResumableSub_napdulieu(main_2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            break;
                        case 1:
                            state = 14;
                            // catchState 13 sends any exception in the following states to state
                            // 13, which hides the progress dialog, logs and ends the sub.
                            catchState = 13;
                            state = 3;
                            break;
                        case 3:
                            state = 4;
                            catchState = 13;
                            // Sleep(0) lets the loading dialog appear before classdownloadedfile
                            // is built in state 15.
                            Common.ProgressDialogShow(mostCurrent.activityBA, BA.ObjectToCharSequence("Loading......"));
                            Common.Sleep(mostCurrent.activityBA, this, 0);
                            state = 15;
                            return;
                        case 4:
                            state = 11;
                            // If the list inside classdownloadedfile was never initialized, the
                            // loop is skipped and state 11 only jumps to the top and hides the
                            // dialog.
                            if (_filetaive._danhsachfiledatai.IsInitialized()) {
                                state = 6;
                            }
                            break;
                        case 6:
                            state = 7;
                            break;
                        case 7:
                            state = 10;
                            step = 1;
                            // With 3 entries, limit is 2 and _i goes 0, 1, 2 through states 17, 9
                            // and 18.
                            limit = _filetaive._danhsachfiledatai.getSize() - 1;
                            _i = 0;
                            state = 17;
                            break;
                        case 9:
                            state = 18;
                            _mapday = new Map();
                            // Each entry is a map with "ten" for the file name and "ngaygio" for
                            // the time. The name becomes tieude, which open, share, delete and
                            // rename use as the file name.
                            _mapday.setObject((Map.MyMap) _filetaive._danhsachfiledatai.Get(_i));
                            _cd = new _filedata();
                            _cd.Initialize();
                            _cd.tieude = BA.ObjectToString(_mapday.Get("ten"));
                            _cd.ngaythang = BA.ObjectToString(_mapday.Get("ngaygio"));
                            _p = B4XViewWrapper.XUI.CreatePanel(processBA, "");
                            _p.SetColorAndBorder(Colors.White, Common.DipToCurrent(1), Colors.Black, Common.DipToCurrent(1));
                            // The panel height is the screen width minus 4 dip plus 35 dip. For
                            // example, 1080 px at density 3 gives 1080 - 12 + 105 = 1173 px.
                            _p.SetLayoutAnimated(0, 0, 0, mostCurrent._lvdownload._asview().getWidth(),
                                    Common.PerXToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(4) + Common.DipToCurrent(35));
                            mostCurrent._lvdownload._add(_p, _cd);
                            break;
                        case 10:
                            state = 11;
                            // Called with 0 and 0, so items 0 and 1 get their views right away
                            // when the list holds two or more entries.
                            _lvdownload_visiblerangechanged(0, 0);
                            break;
                        case 11:
                            state = 14;
                            mostCurrent._lvdownload._jumptoitem(0);
                            Common.ProgressDialogHide();
                            break;
                        case 13:
                            state = 14;
                            catchState = 0;
                            Common.ProgressDialogHide();
                            Common.Log("Loi");
                            break;
                        case 14:
                            state = -1;
                            catchState = 0;
                            break;
                        case 15:
                            state = 4;
                            Common.Log("nAP DANH SACH FILE CO SAN O DAY");
                            _filetaive = new classdownloadedfile();
                            _filetaive._initialize(processBA);
                            Common.Sleep(mostCurrent.activityBA, this, 0);
                            state = 16;
                            return;
                        case 16:
                            state = 4;
                            mostCurrent._lvdownload._clear();
                            mostCurrent._lvdownload._asview().setColor(Colors.White);
                            break;
                        case 17:
                            state = 10;
                            if (step > 0 && _i <= limit || step < 0 && _i >= limit) {
                                state = 9;
                            }
                            break;
                        case 18:
                            state = 17;
                            _i = _i + step;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // An exception in a state whose catchState is 0 propagates to the caller.
                    // Otherwise the sub continues at catchState, with the exception stored as the
                    // last exception.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    public static String _quangcaoadmob123(String _maquangcao) throws Exception {
        AdViewWrapper _ad = new AdViewWrapper();
        _ad.Initialize2(mostCurrent.activityBA, "Ad123", _maquangcao, AdViewWrapper.SIZE_SMART_BANNER);
        int _heightad = 0;
        // Screens of 6 inches or more get a 90 dip banner. Smaller screens get 50 dip in portrait
        // and 32 dip in landscape.
        if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 6.0) {
            // Landscape phones get the short banner
            if (Common.PerXToCurrent(100, mostCurrent.activityBA) > Common.PerYToCurrent(100, mostCurrent.activityBA)) {
                _heightad = Common.DipToCurrent(32);
            } else {
                _heightad = Common.DipToCurrent(50);
            }
        } else {
            _heightad = Common.DipToCurrent(90);
        }
        // The banner sits at the top across the full width.
        mostCurrent._activity.AddView(_ad.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0), Common.PerXToCurrent(100, mostCurrent.activityBA), _heightad);
        _ad.LoadAd();
        return "";
    }

    /**
     * Sets up the shared floating window _cuaso over _thepanel at the given pixel rectangle, then
     * loads the layout _name into its panel. The close button raises Before_Close2, and its second
     * flag is the opposite of _autodispose, which makes it true for the search window.
     */
    public static String _taocuaso(PanelWrapper _thepanel, String _title, String _name, boolean _autodispose, int _left1, int _top1, int _width1, int _height1) throws Exception {
        mostCurrent._cuaso._initialize(mostCurrent.activityBA, _thepanel, _left1, _top1, _width1, _height1, getObject());
        mostCurrent._cuaso._settitletext(_title);
        mostCurrent._cuaso._enableclosebutton(true, Common.Not(_autodispose), "Before_Close2");
        mostCurrent._cuaso._enableresizebutton(true);
        // Resizing stays between 210x140 dip and the screen size minus 10 dip in each direction.
        mostCurrent._cuaso._minimumheightafterresize = Common.DipToCurrent(140);
        mostCurrent._cuaso._minimumwidthafterresize = Common.DipToCurrent(210);
        mostCurrent._cuaso._maximumheightafterresize = Common.PerYToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(10);
        mostCurrent._cuaso._maximumwidthafterresize = Common.PerXToCurrent(100, mostCurrent.activityBA) - Common.DipToCurrent(10);
        ColorDrawable _titlebackground = new ColorDrawable();
        _titlebackground.Initialize(Colors.Blue, Common.DipToCurrent(0));
        mostCurrent._cuaso._settitlebackground(_titlebackground.getObject());
        mostCurrent._cuaso._settitletextcolor(Colors.White);
        mostCurrent._cuaso._settitletextsize(13);
        mostCurrent._cuaso._aspanel().LoadLayout(_name, mostCurrent.activityBA);
        mostCurrent._cuaso._colorw(Colors.RGB(119, 136, 153));
        mostCurrent._cuaso._setborder(Colors.Black, 1);
        return "";
    }

    /**
     * Target of the "thanhcong" event on FFmpeg success. It hides the progress dialog, deletes the
     * _duongdantem folder under initcode._duongdanmacdinh with all its content, switches to the
     * converted tab and then shows the rating prompt.
     */
    public static String _thanhcong(String _output) throws Exception {
        Common.Log("Chuyen doi thanh cong!!!");
        mostCurrent._myprogressdialog._hide();
        Common.ToastMessageShow(BA.ObjectToCharSequence("Successfull converting!!!!!!!!"), true);
        _xoathumuc(initcode._duongdanmacdinh(mostCurrent.activityBA) + "/" + initcode._duongdantem);
        mostCurrent._tabstrip1.ScrollTo(1, true);
        _giverate();
        return "";
    }

    /**
     * Calls thuchienlenh on this activity through reflection, by name, passing the list's
     * underlying object as the ArrayList argument. It returns right away because FFmpeg runs in
     * the background.
     */
    public static String _thuchiencommand(List _dong) throws Exception {
        JavaObject _jo = new JavaObject();
        _jo.InitializeContext(processBA);
        _jo.RunMethod("thuchienlenh", new Object[]{_dong.getObject()});
        return "";
    }

    public static void _timtudong() throws Exception {
        ResumableSub_timtudong rsub = new ResumableSub_timtudong(null);
        rsub.resume(processBA, null);
    }

    /**
     * Searches external storage recursively for "*.mov" through _wcl with the event prefix "wcl".
     * The results arrive in the _wcl_... subs, and _wcl_filesandfoldersfinish fills _lvchonfile.
     */
    public static class ResumableSub_timtudong extends BA.ResumableSub {
        main_2 parent;

        public ResumableSub_timtudong(main_2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        mostCurrent._wcl._initialize(processBA, getObject(), "wcl");
                        mostCurrent._wcl._listfilesandfolders(File.getDirRootExternal(), true, "*.mov", true, true);
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static String _travetype(String _filegoc) throws Exception {
        return "video/*";
    }

    public static String _wcl_dirlistingerror(String _error) throws Exception {
        Common.Log("wcl_DirListingError(" + _error + ")");
        return "";
    }

    /**
     * Each entry of _folders becomes a two-line item showing its last path element and its full
     * path. The full path is also the item's value, which _lvchonfile_itemclick puts into
     * _lbltenfile. _cauhinhlv runs once per item.
     */
    public static String _wcl_filesandfoldersfinish(List _files, List _folders) throws Exception {
        Common.Log("wcl_FilesAndFoldersFinish(" + BA.NumberToString(_files.getSize()) + "," + BA.NumberToString(_folders.getSize()) + ")");
        mostCurrent._lvchonfile.Clear();
        for (int _j = 0; _j <= _folders.getSize() - 1; _j++) {
            mostCurrent._lvchonfile.AddTwoLines2(BA.ObjectToCharSequence(_getfilename(BA.ObjectToString(_folders.Get(_j)))), BA.ObjectToCharSequence(_folders.Get(_j)), _folders.Get(_j));
            _cauhinhlv();
        }
        // The loading views are hidden and the list is shown; the empty case below reverses this
        // and shows a not-found message in the loading label.
        mostCurrent._uberprogressview1.setVisible(false);
        mostCurrent._lblloading.setVisible(false);
        mostCurrent._lvchonfile.setVisible(true);
        if (_folders.getSize() == 0) {
            mostCurrent._lblloading.setVisible(true);
            mostCurrent._lvchonfile.setVisible(false);
            mostCurrent._lblloading.setText(BA.ObjectToCharSequence("Not found MOV on your Internal Memory!!Try select by FileManager!"));
        }
        return "";
    }

    /**
     * Only logs the count and each path; the list that the user sees is filled in
     * _wcl_filesandfoldersfinish.
     */
    public static String _wcl_listfilesfinish(List _files) throws Exception {
        Common.Log("wcl_ListFilesFinish(" + BA.NumberToString(_files.getSize()) + ")");
        for (int _i = 0; _i <= _files.getSize() - 1; _i++) {
            Common.Log(BA.ObjectToString(_files.Get(_i)));
        }
        return "";
    }

    public static String _wcl_listfoldersfinish(List _folders) throws Exception {
        Common.Log("wcl_ListFoldersFinish(" + BA.NumberToString(_folders.getSize()) + ")");
        for (int _i = 0; _i <= _folders.getSize() - 1; _i++) {
            Common.Log(BA.ObjectToString(_folders.Get(_i)));
        }
        return "";
    }

    // Deletes the folder's content recursively, then the folder itself
    public static String _xoathumuc(String _thumuc) throws Exception {
        try {
            List _files = File.ListFiles(_thumuc);
            int groupLen = _files.getSize();
            for (int index = 0; index < groupLen; index++) {
                String _f = BA.ObjectToString(_files.Get(index));
                // A subfolder is emptied by recursion before the delete below runs on it, since
                // every entry gets that delete whether it is a file or a folder.
                if (File.IsDirectory(_thumuc, _f)) {
                    _xoathumuc(File.Combine(_thumuc, _f));
                }
                File.Delete(_thumuc, _f);
            }
            Common.Log(_getpath(_thumuc));
            // Finally removes the folder itself by splitting its path, for example
            // "/sdcard/app/tmp" into "/sdcard/app" and "tmp". A failure at any point is stored as
            // the last exception, and the remaining steps are skipped.
            File.Delete(_getpath(_thumuc), _getfilename(_thumuc));
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Reached through reflection from _checkhotro. Returns the FFmpeg library's answer on whether
     * this device is supported.
     */
    public Boolean checkhotro() {
        return FFmpeg.getInstance(this).isSupported();
    }

    /**
     * Reached through reflection from _thuchiencommand, which passes the arguments on to FFmpeg
     * unchanged. The handler's callbacks run off the UI thread, so each one is forwarded with
     * raiseEventFromDifferentThread to the sub of the same name in lowercase.
     */
    public void thuchienlenh(final ArrayList<String> lenh) {
        FFmpeg ffmpeg = FFmpeg.getInstance(this);

        String[] args = lenh.toArray(new String[lenh.size()]);

        // Each callback is forwarded as a named event through raiseEventFromDifferentThread. It
        // reaches the subs _batdau, _laygiatritongthoigian, _layphantramchuyendoi, _baoloi,
        // _thanhcong and _finish.
        ffmpeg.execute(args, new ExecuteBinaryResponseHandler() {

            @Override
            public void onStart() {
                // Raised with a single null argument to match the one parameter of _batdau.
                processBA.raiseEventFromDifferentThread(this, null, 0, "batdau", false, new Object[]{null});
            }

            @Override
            public void onProgress(String message) {
                try {
                    // "Duration: hh:mm:ss.xx, start:" gives the total length of the input
                    if (message.contains("Duration:")) {
                        // The +10 skips "Duration: " itself, and the text ends where ", start:"
                        // begins. A line without both markers, or with text that does not parse,
                        // throws and is ignored by the catch below.
                        String durationText = message.substring(message.indexOf("Duration: ") + 10, message.indexOf(", start:"));
                        String[] parts = durationText.split(":");
                        int hours = Integer.parseInt(parts[0]);
                        int mins = Integer.parseInt(parts[1]);
                        double secs = Double.parseDouble(parts[2]);

                        // Kept in the field so that later progress lines in the same handler can
                        // divide by it.
                        totalSecs = ((hours * 3600) + (mins * 60) + secs);
                        processBA.raiseEventFromDifferentThread(this, null, 0, "laygiatritongthoigian", false, new Object[]{totalSecs});
                    }
                    // Progress lines carry " time=hh:mm:ss.xx bitrate"; report it as a percentage
                    if (message.contains(" time=") && message.contains("frame=") && message.contains("speed=") && message.contains("fps=")) {
                        // The +6 skips " time=", and the time text runs up to " bitrate".
                        String timeText = message.substring(message.indexOf(" time=") + 6, message.indexOf(" bitrate"));
                        String[] parts = timeText.split(":");
                        int hours = Integer.parseInt(parts[0]);
                        int mins = Integer.parseInt(parts[1]);
                        double secs = Double.parseDouble(parts[2]);
                        // Worked example: a Duration of 00:01:30.00 gives totalSecs 90, and a line
                        // with time=00:00:45.00 makes time 4500 and percent 50.0. That is the
                        // percentage the progress dialog expects, against its max of 100.
                        double time = ((hours * 3600) + (mins * 60) + secs) * 100;
                        double percent = time / totalSecs;
                        processBA.raiseEventFromDifferentThread(this, null, 0, "layphantramchuyendoi", false, new Object[]{percent});
                    }
                } catch (Exception e) {}
            }

            @Override
            public void onFailure(String s) {
                processBA.raiseEventFromDifferentThread(this, null, 0, "baoloi", false, new Object[]{s});
            }

            @Override
            public void onSuccess(String s) {
                // On success, "thanhcong" is raised and FFmpeg's full output is also logged.
                processBA.raiseEventFromDifferentThread(this, null, 0, "thanhcong", false, new Object[]{s});
                BA.Log(s);
            }

            @Override
            public void onFinish() {
                // Raises "finish" after the success or failure callback.
                BA.Log("Hoan thanh!");
                processBA.raiseEventFromDifferentThread(this, null, 0, "finish", false, new Object[]{null});
            }
        });
    }

    /**
     * Target of "laygiatritongthoigian"; it logs the total length in seconds.
     */
    public static String _laygiatritongthoigian(double _output) throws Exception {
        Common.Log(BA.NumberToString(_output));
        return "";
    }

    /**
     * Shows 45.678, for example, as "Converting 45.68%" with at most two decimals, while the bar
     * gets the truncated value 45 out of the maximum of 100 set in ResumableSub_chuanbifiledauvao.
     */
    public static String _layphantramchuyendoi(double _output) throws Exception {
        Common.Log(BA.NumberToString(_output));
        mostCurrent._myprogressdialog._showprogress("Converting " + Common.NumberFormat(_output, 0, 2) + "% \nPlease wait...", Colors.White, (int) _output);
        return "";
    }

    public static void _lbltrongsuot_click() throws Exception {
        ResumableSub_lbltrongsuot_Click rsub = new ResumableSub_lbltrongsuot_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Item menu for the converted list. The clicked label is traced back to its item's _filedata,
     * and the choice _m selects Open (0), Share (1), Delete (3) or Rename (2). The checks run one
     * after another, so at most one branch matches. Delete waits for an asynchronous confirmation,
     * while rename uses a modal input dialog.
     */
    public static class ResumableSub_lbltrongsuot_Click extends BA.ResumableSub {
        main_2 parent;
        _filedata _ml = null;
        int _m = 0;
        String[] _chucnang = null;
        List _r = null;
        int _result = 0;
        InputDialog _inputmoi = null;
        String _duoigoc = "";

        public ResumableSub_lbltrongsuot_Click(main_2 parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;
                        case 0:
                            state = 1;
                            // Sender is the transparent label that was clicked; _getitemfromview
                            // finds the list item that holds it.
                            _ml = (_filedata) mostCurrent._lvdownload._getvalue(mostCurrent._lvdownload._getitemfromview(
                                    AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), Common.Sender(mostCurrent.activityBA))));
                            _chucnang = new String[]{"\ud83c\udfa5 Open it", "\u27a1\ufe0f Share it", "\u270f\ufe0f Rename", "\u274c Delete"};
                            _r = new List();
                            _r.Initialize();
                            _r.AddAll(Common.ArrayToList(_chucnang));
                            _m = id.InputList1(_r, "\ud83d\udcc4 Function", mostCurrent.activityBA);
                            break;
                        case 1:
                            state = 10;
                            if (_m == 0) {
                                state = 3;
                            }
                            break;
                        case 3:
                            state = 4;
                            break;
                        case 4:
                            state = 9;
                            if (Phone.getSdkVersion() >= Build.VERSION_CODES.N) {
                                state = 6;
                            } else {
                                state = 8;
                            }
                            break;
                        case 6:
                            state = 9;
                            // The file is opened from initcode._duongdanmacdinh under its listed
                            // name, the same folder that delete and rename use.
                            _mofilenewversionsdk24(initcode._duongdanmacdinh(mostCurrent.activityBA), _ml.tieude);
                            break;
                        case 8:
                            state = 9;
                            _mofilethongthuong(initcode._duongdanmacdinh(mostCurrent.activityBA), _ml.tieude);
                            break;
                        case 9:
                            state = 10;
                            break;
                        case 10:
                            state = 19;
                            if (_m == 1) {
                                state = 12;
                            }
                            break;
                        case 12:
                            state = 13;
                            break;
                        case 13:
                            state = 18;
                            if (Phone.getSdkVersion() >= Build.VERSION_CODES.N) {
                                state = 15;
                            } else {
                                state = 17;
                            }
                            break;
                        case 15:
                            state = 18;
                            _chiasefilenewversionsdk24(initcode._duongdanmacdinh(mostCurrent.activityBA), _ml.tieude);
                            break;
                        case 17:
                            state = 18;
                            _chiasefilethongthuong(initcode._duongdanmacdinh(mostCurrent.activityBA), _ml.tieude);
                            break;
                        case 18:
                            state = 19;
                            break;
                        case 19:
                            state = 32;
                            if (_m == 3) {
                                state = 21;
                            }
                            break;
                        case 21:
                            state = 22;
                            Common.Msgbox2Async(BA.ObjectToCharSequence("Do you want to delete file " + _ml.tieude + " ?"), BA.ObjectToCharSequence("Delete"), "OK", "Cancel", "",
                                    AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                    processBA, false);
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            // State 46 stores the pressed button and continues at state 22.
                            state = 46;
                            return;
                        case 22:
                            state = 31;
                            if (_result == DialogResponse.POSITIVE) {
                                state = 24;
                            }
                            break;
                        case 24:
                            state = 25;
                            break;
                        case 25:
                            state = 30;
                            // catchState 29 makes a failing delete log the last exception instead
                            // of ending the sub with an error, and the list is then not reloaded.
                            catchState = 29;
                            state = 27;
                            break;
                        case 27:
                            state = 30;
                            catchState = 29;
                            File.Delete(initcode._duongdanmacdinh(mostCurrent.activityBA), _ml.tieude);
                            _napdulieu();
                            break;
                        case 29:
                            state = 30;
                            catchState = 0;
                            Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
                            break;
                        case 30:
                            state = 31;
                            catchState = 0;
                            break;
                        case 31:
                            state = 32;
                            break;
                        case 32:
                            state = 45;
                            if (_m == 2) {
                                state = 34;
                            }
                            break;
                        case 34:
                            state = 35;
                            _inputmoi = new InputDialog();
                            _inputmoi.setHint("Rename file for " + _ml.tieude);
                            // The input starts with the base name, and the original extension is
                            // set aside, so the user edits only the name part.
                            _inputmoi.setInput(_getbasename(_ml.tieude));
                            _duoigoc = _getfileext(_ml.tieude);
                            break;
                        case 35: {
                            state = 44;
                            int _answer = _inputmoi.Show("Rename for " + _ml.tieude, "Rename-WITHOUT SPACE!!!!", "OK", "Cancel", "", mostCurrent.activityBA, (Bitmap) Common.Null);
                            // A cancelled or blank input leaves the file as it is.
                            if (_answer == DialogResponse.POSITIVE && !_inputmoi.getInput().trim().equals("")) {
                                state = 37;
                            }
                            break;
                        }
                        case 37:
                            state = 38;
                            break;
                        case 38:
                            state = 43;
                            catchState = 42;
                            state = 40;
                            break;
                        case 40:
                            state = 43;
                            catchState = 42;
                            // Spaces become dashes and the old extension is added back, so "my
                            // clip" with extension "mp4" becomes "my-clip.mp4".
                            _renamefilemoi(initcode._duongdanmacdinh(mostCurrent.activityBA), _ml.tieude,
                                    initcode._duongdanmacdinh(mostCurrent.activityBA),
                                    _inputmoi.getInput().replace(" ", "-") + "." + _duoigoc);
                            _napdulieu();
                            break;
                        case 42:
                            state = 43;
                            catchState = 0;
                            Common.Log(BA.ObjectToString(Common.LastException(mostCurrent.activityBA)));
                            break;
                        case 43:
                            state = 44;
                            catchState = 0;
                            break;
                        case 44:
                            state = 45;
                            break;
                        case 45:
                            state = -1;
                            break;
                        case 46:
                            state = 22;
                            _result = (Integer) result[0];
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * The value is the full path stored by _wcl_filesandfoldersfinish. It becomes the conversion
     * input, the search window closes and the convert button appears.
     */
    public static String _lvchonfile_itemclick(int _position, Object _value) throws Exception {
        mostCurrent._lbltenfile._settext(BA.ObjectToString(_value));
        mostCurrent._cuaso._hide();
        mostCurrent._cmdconvert.setVisible(true);
        _hienquangcaotoanmanhinh();
        return "";
    }

    // Lazily fills the list items around the visible range with their layout, thumbnail and caption
    public static String _lvdownload_visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
        // Fills the visible range plus one item on each side. Worked example: indexes 3 to 6 in a
        // list of 10 fill items 2 to 7. An empty list gives last = -1, so the loop does nothing.
        int _last = (int) Common.Min(_lastindex + 1, mostCurrent._lvdownload._getsize() - 1);
        for (int _i = (int) Common.Max(0, _firstindex - 1); _i <= _last; _i++) {
            B4XViewWrapper _p = mostCurrent._lvdownload._getpanel(_i);
            // A panel that already holds views was filled before and is skipped, so each item
            // loads its layout once.
            if (_p.getNumberOfViews() == 0) {
                _filedata _cd = (_filedata) mostCurrent._lvdownload._getvalue(_i);
                // Right after LoadLayout, _imganhnho and _lbltieudenho are used for this panel's
                // views, so these steps must stay in this order.
                _p.LoadLayout("singitem", mostCurrent.activityBA);
                try {
                    CanvasWrapper.BitmapWrapper _thumb = new CanvasWrapper.BitmapWrapper();
                    _thumb.setObject(n.CreateVideoThumb(initcode._duongdanmacdinh(mostCurrent.activityBA) + "/" + _cd.tieude));
                    _adjustimageview2(mostCurrent._imganhnho, _thumb);
                } catch (Exception e) {
                    // If building the thumbnail throws, the asset err.png, sampled at 200 dip, is
                    // shown instead.
                    processBA.setLastException(e);
                    mostCurrent._imganhnho.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "err.png", Common.DipToCurrent(200), Common.DipToCurrent(200)).getObject());
                }
                // ngaythang is parsed as a number and used as a tick value for both the time and
                // the date in the caption.
                mostCurrent._lbltieudenho.setText(BA.ObjectToCharSequence(_cd.tieude + Common.CRLF
                        + DateTime.Time((long) Double.parseDouble(_cd.ngaythang)) + " - "
                        + DateTime.Date((long) Double.parseDouble(_cd.ngaythang))));
            }
        }
        return "";
    }

    public static void _mofilenewversionsdk24(String _thumucgoc, String _filegoc) throws Exception {
        ResumableSub_mofilenewversionsdk24 rsub = new ResumableSub_mofilenewversionsdk24(null, _thumucgoc, _filegoc);
        rsub.resume(processBA, null);
    }

    /**
     * Copies the file into starter._shared and yields once. Then it opens the file with
     * ACTION_VIEW on a FileProvider content URI, with read permission granted to the viewer app.
     */
    public static class ResumableSub_mofilenewversionsdk24 extends BA.ResumableSub {
        main_2 parent;
        String _thumucgoc;
        String _filegoc;
        IntentWrapper _in = null;

        public ResumableSub_mofilenewversionsdk24(main_2 parent, String _thumucgoc, String _filegoc) {
            this.parent = parent;
            this._thumucgoc = _thumucgoc;
            this._filegoc = _filegoc;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        File.Copy(_thumucgoc, _filegoc, starter._shared, _filegoc);
                        Common.Sleep(mostCurrent.activityBA, this, 0);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _in = new IntentWrapper();
                        _in.Initialize(_in.ACTION_VIEW, BA.ObjectToString(_createfileprovideruri(starter._shared, _filegoc)));
                        _in.SetType(_travetype(_filegoc));
                        _in.setFlags(_in.FLAG_GRANT_READ_URI_PERMISSION);
                        Common.StartActivity(processBA, _in.getObject());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static String _mofilethongthuong(String _thumucgoc, String _filegoc) throws Exception {
        try {
            IntentWrapper _in = new IntentWrapper();
            _in.Initialize(_in.ACTION_VIEW, "file://" + File.Combine(_thumucgoc, _filegoc));
            _in.SetComponent("android/com.android.internal.app.ResolverActivity");
            _in.SetType(_travetype(_filegoc));
            Common.StartActivity(processBA, _in.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Loads the interstitial with the event prefix "iad", so closing it reaches _iad_adclosed.
     */
    public static String _napquangcao() throws Exception {
        mostCurrent._iad.Initialize(mostCurrent.activityBA, "iad", "YOUR_INTERSTITIAL_AD_UNIT_ID");
        mostCurrent._iad.LoadAd();
        return "";
    }

    /**
     * Builds the process globals of this module and then of starter, statemanager and initcode, in
     * that order. A checked exception is rethrown as a RuntimeException because this method
     * declares none.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                starter._process_globals();
                statemanager._process_globals();
                initcode._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String _process_globals() throws Exception {
        _rp = new RuntimePermissions();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    // Random number between n1 and n2, with the given number of decimal digits
    public static double _randomnumber(double _n1, double _n2, int _thaptrongso, boolean _retry) throws Exception {
        double _so1 = Common.Round(_n1);
        double _so2 = Common.Round(_n2);
        double _thaphan = 0;
        if (_thaptrongso > 0) {
            // With 2 decimal digits, a draw from Rnd(0, 100) divided by 100 adds a fraction such
            // as 0.37.
            _thaphan = Common.Rnd(0, (int) Common.Power(10, _thaptrongso)) / Common.Power(10, _thaptrongso);
        }
        // Equal bounds return the rounded value unchanged. Otherwise the bounds are swapped so
        // that _so1 holds the larger one.
        if (_so1 != _so2) {
            if (!(_so1 > _so2)) {
                double _tam = _so2;
                _so2 = _so1;
                _so1 = _tam;
            }
            // Worked example from _cc_result: the arguments (1, 1000, 0, true) give _so1 = 1000,
            // _so2 = 1 and no fraction, so the result is Rnd(0, 999) + 1, a whole number from 1 to
            // 999, since Rnd leaves out its upper bound.
            double _giatri = _thaphan + (Common.Rnd(0, (int) (_so1 - _so2)) + _so2);
            // A zero result with _retry set draws again with the same bounds, which can only
            // happen when the lower bound allows zero.
            if (_giatri == 0 && _retry) {
                _so1 = _randomnumber(_so2, _so1, _thaptrongso, _retry);
            } else {
                _so1 = _giatri;
            }
        }
        return _so1;
    }

    /**
     * Renames by running "mv" in a shell with both paths in double quotes. Returns true only when
     * the command exits with 0; the collected output and error text are not returned.
     */
    public static boolean _renamefile(String _cudan, String _moidan) throws Exception {
        StringBuilderWrapper _td = new StringBuilderWrapper();
        StringBuilderWrapper _loibao = new StringBuilderWrapper();
        _td.Initialize();
        _loibao.Initialize();
        return Phone.Shell("mv \"" + _cudan + "\" \"" + _moidan + "\"", (String[]) Common.Null, _td.getObject(), _loibao.getObject()) == 0;
    }

    /**
     * Uses java.io.File.renameTo, which signals failure by returning false instead of throwing,
     * and passes that result back unchanged.
     */
    public static boolean _renamefilemoi(String _cdir, String _cname, String _mdir, String _mname) throws Exception {
        JavaObject _cfile = new JavaObject();
        JavaObject _mfile = new JavaObject();
        _cfile.InitializeNewInstance("java.io.File", new Object[]{_cdir, _cname});
        _mfile.InitializeNewInstance("java.io.File", new Object[]{_mdir, _mname});
        return BA.ObjectToBoolean(_cfile.RunMethod("renameTo", new Object[]{_mfile.getObject()}));
    }

    // Collects the tab title labels from the TabStrip's internal tabsContainer
    public static List _getalltablabels(TabStripViewPager _tbs) throws Exception {
        // Reads the tab strip library's internal fields "tabStrip" and "tabsContainer" by name, so
        // GetField throws if the library names them differently.
        JavaObject _tabstripjo = new JavaObject();
        _tabstripjo.setObject(_tbs);
        Reflection _r = new Reflection();
        _r.Target = _tabstripjo.GetField("tabStrip");
        PanelWrapper _tabscontainer = new PanelWrapper();
        _tabscontainer.setObject((ViewGroup) _r.GetField("tabsContainer"));
        List _list1 = new List();
        _list1.Initialize();
        ConcreteViewWrapper _p = new ConcreteViewWrapper();
        int groupLen = _tabscontainer.getSize();
        for (int _i = 0; _i < groupLen; _i++) {
            _p.setObject((View) _tabscontainer.Get(_i));
            // Only TextView children are kept, because _cauhinhtabstrip casts every entry to
            // TextView.
            if (_p.getObjectOrNull() instanceof TextView) {
                _list1.Add(_p.getObject());
            }
        }
        return _list1;
    }

    /**
     * getObject's text has the form "class " followed by the full class name. Cutting that prefix
     * leaves the class name, whose static processBA field is then read.
     */
    public static JavaObject _getba() throws Exception {
        JavaObject _jo = new JavaObject();
        _jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
        return _jo.GetFieldJO("processBA");
    }

    /**
     * Example: "/sdcard/a/clip.v2.mov" gives "clip.v2", because only the last dot counts. A name
     * without a dot makes substring receive -1 and throw.
     */
    public static String _getbasename(String _ten) throws Exception {
        String _filename = _getfilename(_ten);
        return _filename.substring(0, _filename.lastIndexOf("."));
    }

    /**
     * Wraps the "context" field of the BA that _getba returns.
     */
    public static JavaObject _getcontext() throws Exception {
        return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba().GetField("context"));
    }

    /**
     * Reads the "savepath" setting written by _ghiduongdanmacdinh and falls back to the external
     * storage root when it is empty.
     */
    public static String _getduongdanmacdinh() throws Exception {
        if (!statemanager._getsetting(mostCurrent.activityBA, "savepath").equals("")) {
            return statemanager._getsetting(mostCurrent.activityBA, "savepath");
        } else {
            return File.getDirRootExternal();
        }
    }

    /**
     * Returns the extension without its dot, so "clip.MOV" gives "MOV". With no dot, lastIndexOf
     * returns -1 and the whole name comes back.
     */
    public static String _getfileext(String _tenfile) throws Exception {
        return _tenfile.substring(_tenfile.lastIndexOf(".") + 1);
    }

    /**
     * Returns the text after the last slash. With no slash the whole string comes back, and a
     * trailing slash gives "".
     */
    public static String _getfilename(String _folderandfile) throws Exception {
        return _folderandfile.substring(_folderandfile.lastIndexOf("/") + 1);
    }

    public static String _getpath(String _folderandfile) throws Exception {
        String _dir;
        // Examples: "/sdcard/a/b.mov" gives "/sdcard/a", "/sdcard/a/" gives "/sdcard", and "/x"
        // gives "/". A path with no slash makes substring receive -1 and throw.
        if (_folderandfile.equals("/")) {
            _dir = "/";
        } else {
            int _lastslash = _folderandfile.lastIndexOf("/");
            // Drop a trailing slash before cutting off the last path element
            String _trimmed = _lastslash == _folderandfile.length() - 1 ? _folderandfile.substring(0, _lastslash) : _folderandfile;
            _lastslash = _trimmed.lastIndexOf("/");
            _dir = _trimmed.substring(0, _lastslash == 0 ? 1 : _lastslash);
        }
        return _dir;
    }

    /**
     * Saves the folder of the chosen file under "savepath" and writes the settings right away.
     */
    public static String _ghiduongdanmacdinh(String _chon) throws Exception {
        statemanager._setsetting(mostCurrent.activityBA, "savepath", _getpath(_chon));
        statemanager._savesettings(mostCurrent.activityBA);
        return "";
    }

    /**
     * Shown after each successful conversion until "darate" is set. "5 stars" stores the flag and
     * calls initcode._danhgiaapp. "Cancel", the cancel button, only tries the interstitial. "Don't
     * remind me again", the negative button, stores the flag and shows a toast. Once the flag is
     * set, only the interstitial is tried.
     */
    public static String _giverate() throws Exception {
        if (statemanager._getsetting(mostCurrent.activityBA, "darate").equals("")) {
            // Msgbox2 is modal, so the pressed button is known on the next line.
            int _kqchon = Common.Msgbox2(BA.ObjectToCharSequence("\uD83D\uDC96\uD83D\uDC96Thank you for your using\nI am an Android developer, i try my best to make this app\nIf you like it. Pls Rate 5 stars to help me!"),
                    BA.ObjectToCharSequence("\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F\uD83C\uDF1F"), "5 stars", "Cancel", "Don't remind me again",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            if (_kqchon == DialogResponse.POSITIVE) {
                statemanager._setsetting(mostCurrent.activityBA, "darate", "roi");
                statemanager._savesettings(mostCurrent.activityBA);
                initcode._danhgiaapp(mostCurrent.activityBA);
            }
            if (_kqchon == DialogResponse.CANCEL) {
                _hienquangcaotoanmanhinh();
            }
            if (_kqchon == DialogResponse.NEGATIVE) {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94Please rate app again if you like it "), true);
                statemanager._setsetting(mostCurrent.activityBA, "darate", "roi");
                statemanager._savesettings(mostCurrent.activityBA);
            }
        } else {
            _hienquangcaotoanmanhinh();
        }
        return "";
    }

    /**
     * Raised through initializeGlobals on every afterFirstLayout, so each activity instance gets
     * fresh wrappers. It writes through mostCurrent, which onCreate has already set.
     */
    public static String _globals() throws Exception {
        mostCurrent._cuaso = new clsfloatingwindow();
        mostCurrent._listinputfile = new List();
        mostCurrent._listoutputfile = new List();
        mostCurrent._d = new doubletaptoclose();
        mostCurrent._fp = new FilePickerDialogWrapper();
        mostCurrent._cmdmanual = new ButtonWrapper();
        mostCurrent._cmdweb = new ButtonWrapper();
        mostCurrent._lbltenfile = new autotextsizelabel();
        mostCurrent._cmdconvert = new ButtonWrapper();
        mostCurrent._lblguide = new LabelWrapper();
        mostCurrent._spnoutputfile = new SpinnerWrapper();
        // The three static strings and the flag are also reset each time an instance is created.
        _tenfilexuat = "";
        _matkhaumofile = "";
        _isprotect = false;
        mostCurrent._cc = new Phone.ContentChooser();
        mostCurrent._tabstrip1 = new TabStripViewPager();
        mostCurrent._txtview = new EditTextWrapper();
        mostCurrent._lbltenfiletxt = new autotextsizelabel();
        mostCurrent._cmdmanualtxt = new ButtonWrapper();
        mostCurrent._lvdownload = new customlistview();
        mostCurrent._imganhnho = new ImageViewWrapper();
        mostCurrent._lbltieudenho = new LabelWrapper();
        mostCurrent._lbltrongsuot = new LabelWrapper();
        mostCurrent._cmdsharefile = new ButtonWrapper();
        mostCurrent._cmdcopytext = new ButtonWrapper();
        mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
        mostCurrent._cmdopentxt = new ButtonWrapper();
        mostCurrent._myprogressdialog = new customprogressdialog();
        mostCurrent._cmdfind = new ButtonWrapper();
        mostCurrent._lvchonfile = new ListViewWrapper();
        mostCurrent._wcl = new wildcardlisting();
        mostCurrent._uberprogressview1 = new uberProgressViewWrapper();
        mostCurrent._lblloading = new LabelWrapper();
        return "";
    }

    /**
     * Shows the interstitial only when it is ready and then starts loading the next one. When it
     * is not ready, nothing happens.
     */
    public static String _hienquangcaotoanmanhinh() throws Exception {
        if (mostCurrent._iad.getReady()) {
            mostCurrent._iad.Show();
            mostCurrent._iad.LoadAd();
        }
        return "";
    }

    /**
     * Loads a new interstitial after one closes, so the next call to _hienquangcaotoanmanhinh can
     * show it.
     */
    public static String _iad_adclosed() throws Exception {
        mostCurrent._iad.LoadAd();
        return "";
    }

    public static String _khonghotro_log() throws Exception {
        Common.Log("Khong duoc ho tro");
        return "";
    }
}
