// Plain stand-in for the ad library: the banner is an empty grey "Ad" box, no ad ever loads and the
// interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";

    /**
     * eventName, adUnitId and size are ignored here, while the ad library requests that unit and
     * size.
     */
    public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
        TextView t = new TextView(ba.activityBA().context);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(0xFFDDDDDD);
        t.setTextColor(0xFF555555);
        setObject(t);
    }

    public void LoadAd() {
        // no ad service: nothing loads
    }

    public static class InterstitialAdWrapper {
        public void Initialize(BA ba, String eventName, String adUnitId) {
        }

        public void LoadAd() {
            // no ad service: nothing loads
        }

        public boolean getReady() {
            return false;
        }

        public void Show() {
        }
    }
}
