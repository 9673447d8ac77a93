/*
 * Reuses ArrayAdapter's string rendering and adds only a selected state on the drop-down row at
 * selectedPosition.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over plain strings. selectedPosition marks the chosen row in the drop-down (-1:
 * none).
 */
public final class DropDownAdapter extends ArrayAdapter<String> {
    /**
     * The next drop-down render picks this value up; -1 matches no row because positions start at
     * 0.
     */
    public int selectedPosition = -1;

    public DropDownAdapter(Context context, int itemLayout, List<String> items) {
        super(context, itemLayout, items);
    }

    public DropDownAdapter(Context context, List<String> items) {
        // Defaults to the platform's simple spinner drop-down row layout.
        this(context, android.R.layout.simple_spinner_dropdown_item, items);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Set to true or false on every call, because a recycled convertView can carry a stale
        // selected state.
        view.setSelected(position == this.selectedPosition);
        return view;
    }
}
