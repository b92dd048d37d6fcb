// Stand-in for B4A's TabStripViewPager: a row of tab titles over pages, one page showing at a time.
// PageSelected is raised when a page is chosen by a tab tap, a swipe or ScrollTo.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    private TabStrip tabStrip;
    private FrameLayout pages;

    static class TabStrip extends HorizontalScrollView {
        private final LinearLayout tabsContainer;

        TabStrip(Context context) {
            super(context);
            tabsContainer = new LinearLayout(context);
            addView(tabsContainer);
        }
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        Context c = getObject().getContext();
        getObject().setOrientation(LinearLayout.VERTICAL);
        tabStrip = new TabStrip(c);
        getObject().addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48));
        final GestureDetector swipe = new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int page = current() + (vx < 0 ? 1 : -1);
                if (Math.abs(vx) > Math.abs(vy) && page >= 0 && page < pages.getChildCount())
                    ScrollTo(page, true);
                return true;
            }
        });
        pages = new FrameLayout(c) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                swipe.onTouchEvent(ev);
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return swipe.onTouchEvent(ev) || true;
            }
        };
        getObject().addView(pages, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private int current() {
        for (int i = 0; i < pages.getChildCount(); i++)
            if (pages.getChildAt(i).getVisibility() == android.view.View.VISIBLE)
                return i;
        return -1;
    }

    /** Adds a page with the layout and a tab with the title. */
    public void LoadLayout(String layout, CharSequence title) {
        Context c = getObject().getContext();
        final int index = pages.getChildCount();
        BALayout page = new BALayout(c);
        page.setLayoutParams(new FrameLayout.LayoutParams(getWidth(), getHeight() - Common.DipToCurrent(48)));
        page.setVisibility(index == 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        pages.addView(page);
        TextView tab = new TextView(c);
        tab.setText(title);
        tab.setTextColor(index == 0 ? 0xFF0000FF : 0xFF333333);
        tab.setOnClickListener(x -> ScrollTo(index, true));
        tabStrip.tabsContainer.addView(tab, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutBuilder.loadLayout(layout, ba, page);
    }

    /**
     * smoothScroll is ignored here and the page switches at once, where B4A's pager animates the
     * change when it is true; an out-of-range page also hides every page here, while ViewPager
     * clamps the index to the first or last page.
     */
    public void ScrollTo(int page, boolean smoothScroll) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == page ? android.view.View.VISIBLE : android.view.View.GONE);
            ((TextView) tabStrip.tabsContainer.getChildAt(i)).setTextColor(i == page ? 0xFF0000FF : 0xFF333333);
        }
        ba.raiseEvent(getObject(), eventName + "_pageselected", page);
    }
}
