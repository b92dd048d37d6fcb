// Stand-in for B4A's list view wrapper: two-line rows, each with a value, and the ItemClick event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final TwoLinesLayout twoLines = new TwoLinesLayout();
    private final ArrayList<Object[]> items = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[2];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(twoLines.Label.make(parent, (CharSequence) items.get(position)[0]));
            row.addView(twoLines.SecondLabel.make(parent, (CharSequence) items.get(position)[1]));
            return row;
        }
    };

    /** The text size and colour of one line of the rows. */
    public static class LineStyle {
        private float textSize = 16;
        private int textColor = 0xFF000000;

        public void setTextSize(float size) {
            textSize = size;
        }

        public void setTextColor(int color) {
            textColor = color;
        }

        TextView make(ViewGroup parent, CharSequence text) {
            TextView t = new TextView(parent.getContext());
            t.setText(text);
            t.setTextSize(textSize);
            t.setTextColor(textColor);
            return t;
        }
    }

    /**
     * Only text size and colour are kept for each line, whereas B4A's TwoLinesLayout also has
     * ItemHeight and full label settings.
     */
    public static class TwoLinesLayout {
        public final LineStyle Label = new LineStyle();
        public final LineStyle SecondLabel = new LineStyle();
    }

    @Override
    public void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setAdapter(adapter);
        getObject().setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(getObject(), this.eventName + "_itemclick", position, items.get(position)[2]));
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
        items.add(new Object[] {text1, text2, value});
        adapter.notifyDataSetChanged();
    }
}
