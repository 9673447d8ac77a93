package app.qrcode.create;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.ui.adapter.DropDownAdapter;
import app.ui.binding.WifiBinding;

/**
 * One listener class for three kinds of owner. The mode fixes how owner is cast, so a mode paired
 * with the wrong owner throws ClassCastException.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object owner;

    public SpinnerItemListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    private final void ignoreSelectionOne(AdapterView adapterView) {
    }

    private final void ignoreSelectionTwo(AdapterView adapterView) {
    }

    private final void ignoreSelectionThree(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.mode;
        CreateWifiFragment cwft;
        DropDownAdapter dropDownAdapter;
        switch (i2) {
            case 0:
                // Selected position picks the network security type
                cwft = (CreateWifiFragment) this.owner;
                dropDownAdapter = cwft.dropDownListAdapter;
                // Updates the adapter's selected position and refreshes it so the highlight
                // follows the choice.
                dropDownAdapter.selectedPosition = i;
                dropDownAdapter.notifyDataSetChanged();

                // Maps position 0 to "", 1 to WPA, 2 to WEP and 3 to nopass. Any higher position
                // keeps the previous type.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                // With nopass the password is cleared and the field disabled, so
                                // no P: field can be written. Picking another type enables the
                                // field again but does not restore the text.
                                cwft.ssid = "nopass";
                                ((WifiBinding) cwft.getBinding()).passwordInput.setText("");
                                ((WifiBinding) cwft.getBinding()).passwordInput.setEnabled(false);
                                return;
                            }
                            return;
                        }
                        cwft.ssid = "WEP";
                        ((WifiBinding) cwft.getBinding()).passwordInput.setEnabled(true);
                        return;
                    }
                    cwft.ssid = "WPA";
                    ((WifiBinding) cwft.getBinding()).passwordInput.setEnabled(true);
                    return;
                }
                // An empty type makes WifiClickListener leave out the T: field.
                cwft.ssid = "";
                ((WifiBinding) cwft.getBinding()).passwordInput.setEnabled(true);
                return;
            default:
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.mode;
    }
}
