/*
 * Handles the back and done buttons of the Wi-Fi create screen. Done requires a non-blank network
 * name. It takes the optional password and the security type that SpinnerItemListener stored on
 * CreateWifiFragment, and builds a WIFI: string with escaped values. SaveWifiCoroutine then stores
 * that string on the IO dispatcher as a WIFI code.
 */
package app.qrcode.create;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.util.NativeAdBinder;
import app.ui.binding.WifiBinding;
import app.qrcode.model.CodeContent;

import java.util.Calendar;

public final class WifiClickListener implements View.OnClickListener {
    // 0 closes the screen, any other value saves the entered network code
    public final int mode;
    public final CreateWifiFragment fragment;

    public WifiClickListener(CreateWifiFragment createWifiFragment, int mode) {
        this.mode = mode;
        this.fragment = createWifiFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final CreateWifiFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            // The name warning is hidden first and shown again only for a blank name. Nothing else
            // is validated.
            default:
                ((WifiBinding) fragment.getBinding()).tvWarningSsid.setVisibility(View.GONE);
                Editable ssidText = ((WifiBinding) fragment.getBinding()).edtSsid.getText();
                if (ssidText == null || StringsKt.isBlank(ssidText)) {
                    ((WifiBinding) fragment.getBinding()).tvWarningSsid.setVisibility(View.VISIBLE);
                    return;
                }
                String ssidName = NativeAdBinder.textOf(((WifiBinding) fragment.getBinding()).edtSsid);
                String password = null;
                Editable passwordText = ((WifiBinding) fragment.getBinding()).edtPassword.getText();
                // A blank password, including the one cleared by choosing nopass, leaves password
                // null, so no P: field is written.
                if (!StringsKt.isBlank(passwordText)) {
                    password = NativeAdBinder.textOf(((WifiBinding) fragment.getBinding()).edtPassword);
                }
                String securityType = null;
                // fragment.securityType holds the security type picked in the spinner: "WPA", "WEP", "nopass"
                // or "". An empty value leaves out the T: field.
                if (!StringsKt.isBlank(fragment.securityType)) {
                    securityType = fragment.securityType;
                }
                // Each field is written only when it is present. For example, "Home", "secret" and
                // WPA give "WIFI:S:Home;P:secret;T:WPA;", while "Cafe" with nopass gives
                // "WIFI:S:Cafe;T:nopass;". A backslash, ';', ',', '"' or ':' in a value is escaped
                // with a backslash.
                StringBuilder wifiConfig = new StringBuilder("WIFI:");
                if (!TextUtils.isEmpty(ssidName)) {
                    // The replacement puts one backslash before the captured character. For
                    // example, the name A;B becomes S:A\;B; in the output.
                    wifiConfig.append("S:").append(ssidName.replaceAll("([\\\\;,\":])", "\\\\$1")).append(';');
                }
                if (!TextUtils.isEmpty(password)) {
                    wifiConfig.append("P:").append(password.replaceAll("([\\\\;,\":])", "\\\\$1")).append(';');
                }
                if (!TextUtils.isEmpty(securityType)) {
                    // The type is written as stored, without escaping. WPA, WEP and nopass contain
                    // none of the special characters.
                    wifiConfig.append("T:").append(securityType).append(';');
                }
                String result = wifiConfig.toString();
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                CodeContent codeContent = new CodeContent("WIFI", result, "QR_CODE", "generated", currentTimeMillis);
                CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                // Launched in a new IO scope, so the click returns without waiting for the save.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveWifiCoroutine(fragment, codeContent, null));
                return;
        }
    }
}
