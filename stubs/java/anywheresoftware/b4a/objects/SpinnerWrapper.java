// Stand-in for B4A's spinner wrapper: a drop-down list of strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        if (getObject().getAdapter() == null)
            getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_dropdown_item));
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    public void Clear() {
        adapter().clear();
    }

    public void Add(String item) {
        adapter().add(item);
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        return (String) getObject().getSelectedItem();
    }
}
