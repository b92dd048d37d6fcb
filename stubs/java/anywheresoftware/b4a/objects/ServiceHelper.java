// Stand-in for B4A's service helper. This app has no starter service to start first, so the activity
// schedules its own first-layout wait at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean dontStartService) {
            return true;
        }
    }
}
