/*
 * Reacts to choices in the security-type spinner of the Wi-Fi create screen. It marks the chosen
 * row on the fragment's DropDownAdapter and sets CreateWifiFragment.securityType, which
 * WifiClickListener later writes as the T: field. Choosing the no-password entry also empties and
 * disables the password box, so the saved string then carries no P: field.
 */
package app.qrcode.create;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.ui.adapter.DropDownAdapter;
import app.ui.binding.WifiBinding;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    /**
     * Only mode 0 does anything, and owner must then be a CreateWifiFragment or the cast throws;
     * every other mode ignores the selection.
     */
    public final int mode;
    public final Object owner;

    public SpinnerItemListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        CreateWifiFragment fragment;
        DropDownAdapter dropDownAdapter;
        switch (this.mode) {
            case 0:
                // Selected position picks the network security type
                fragment = (CreateWifiFragment) this.owner;
                dropDownAdapter = fragment.dropDownListAdapter;
                // Stores the position on the adapter and asks it to redraw, so the highlight
                // follows the selection.
                dropDownAdapter.selectedPosition = position;
                dropDownAdapter.notifyDataSetChanged();

                // Positions map as 0 to an empty type, 1 to WPA, 2 to WEP and 3 to nopass. A
                // higher position moves the highlight but leaves the type and the password box
                // unchanged.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position == 3) {
                                fragment.securityType = "nopass";
                                ((WifiBinding) fragment.getBinding()).edtPassword.setText("");
                                ((WifiBinding) fragment.getBinding()).edtPassword.setEnabled(false);
                                return;
                            }
                            return;
                        }
                        // Picking WEP or WPA after nopass enables the password box again, but the
                        // text cleared by nopass is not restored.
                        fragment.securityType = "WEP";
                        ((WifiBinding) fragment.getBinding()).edtPassword.setEnabled(true);
                        return;
                    }
                    fragment.securityType = "WPA";
                    ((WifiBinding) fragment.getBinding()).edtPassword.setEnabled(true);
                    return;
                }
                fragment.securityType = "";
                ((WifiBinding) fragment.getBinding()).edtPassword.setEnabled(true);
                return;
            default:
                return;
        }
    }

    /**
     * Leaves the last selection and securityType as they were.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
