/*
 * Handles clicks on the create-barcode screen in one of two modes chosen at construction: mode 0
 * closes the activity, and any other mode checks the typed content against the selected barcode
 * format and, if it passes, saves it. The check switches on the hash of activity.codeFormat,
 * confirms the name with equals, and reads the input field that belongs to that format. On failure
 * it shows the error line, a toast, or both, and returns. On success the text goes into
 * activity.barcodeContent, is wrapped with the current time in a CodeContent, and is passed to a
 * SaveBarcodeContinuation launched on the IO dispatcher.
 */
package app.coderesult;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateBarcodeActivity;

import java.util.Calendar;
import java.util.regex.Pattern;

import app.qrcode.model.CodeContent;
import app.ui.binding.CreateBarcodeBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One listener object serves one button. The activity reference is the only state it uses, and all
 * results are written back into that activity.
 */
public final class CreateBarcodeClickListener implements View.OnClickListener {
    /**
     * Compared only against 0: the value 0 finishes the activity, and every other value, for
     * example 1 or -1, runs the check-and-save path.
     */
    public final int mode;
    /**
     * Read and written by the check path. codeFormat chooses the branch, the binding supplies the
     * input fields and the error line, and barcodeContent receives the accepted text that the save
     * step reads back.
     */
    public final CreateBarcodeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    CreateBarcodeActivity activity = this.activity;
                    // Finishes without saving, whatever the input fields contain.
                    activity.finish();
                    return;
                }
            default:
                {
                    // The error line is hidden first on every attempt. A message from an earlier
                    // failed click therefore disappears unless this attempt fails again and shows
                    // it.
                    CreateBarcodeActivity activity = this.activity;
                    ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.GONE);
                    // codeFormat must not be null, because hashCode() is called on it directly.
                    String barcodeType = activity.codeFormat;
                    // Each case pairs a hash with an equals check on the same name. A different
                    // string with a colliding hash reaches a case but returns without action, and
                    // a name with no case, such as a QR format name, reaches default.
                    switch (barcodeType.hashCode()) {
                        case -1688587926:
                            {
                                if (barcodeType.equals("Codabar")) {
                                    // The pattern accepts one or more of the digits 0 to 9 and the
                                    // characters $ / : + . -, anchored at both ends. So "12-34"
                                    // passes, while "12A4" fails and an empty string fails.
                                    Pattern compile = Pattern.compile("^[0-9$/:+.-]+$");
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText();
                                    // When the text is null or StringsKt.isBlank returns true, the else branch
                                    // shows the fill-content message instead of a format error.
                                    // The fixed-length formats below follow the same rule for
                                    // their own fields.
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        String input = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        // matches() requires the whole string to fit, so a valid
                                        // start followed by a space, as in "12 3", is rejected
                                        // even though it passed the blank check.
                                        if (!compile.matcher(input).matches()) {
                                            // Codabar is the only format that shows both a toast
                                            // and the error line, the latter listing the allowed
                                            // characters, before returning without setting
                                            // barcodeContent.
                                            Toast.makeText(activity, activity.getString(R.string.Invalid_format_barcode), Toast.LENGTH_SHORT).show();
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setText("(0-9) and $/-: +.");
                                            return;
                                        }
                                        // barcodeContent is assigned only after a passing check; a
                                        // failed click leaves whatever an earlier valid click
                                        // stored there.
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        // break leaves the format switch and reaches the save step
                                        // below. Every failure path returns instead, so the save
                                        // runs only for accepted input.
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    // Reached when the hash matched but equals did not; the click
                                    // ends with the error line still hidden and nothing saved.
                                    return;
                                }
                            }
                        case -1688533671:
                            {
                                if (barcodeType.equals("Code 39")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // Unlike Codabar, a rejection by isAsciiText gives only a toast.
                                        // The error line stays hidden because it was set to GONE
                                        // above.
                                        if (!isAsciiText(((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString())) {
                                            Toast.makeText(activity, activity.getString(R.string.Invalid_format_barcode), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The accepted text is read from inputField again and
                                        // stored unchanged, including any leading or trailing
                                        // spaces.
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case -1688533491:
                            {
                                // Same ASCII-only rule as Code 39. For example "AB12" is accepted,
                                // while "é" (code 233) is rejected with a toast only.
                                if (barcodeType.equals("Code 93")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        if (!isAsciiText(((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString())) {
                                            Toast.makeText(activity, activity.getString(R.string.Invalid_format_barcode), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case -804938332:
                            {
                                // Code 128 uses the same inputField and the same isAsciiText check
                                // as Codes 39 and 93, so the three differ only in the name
                                // matched.
                                if (barcodeType.equals("Code 128")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        if (!isAsciiText(((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString())) {
                                            Toast.makeText(activity, activity.getString(R.string.Invalid_format_barcode), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case -1715956:
                            {
                                // PDF 417, Aztec and Data matrix accept any text that passes the
                                // null and StringsKt.isBlank check, with no format check.
                                if (barcodeType.equals("PDF 417")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // Stored as typed, without trimming; only whether the text
                                        // is null or blank is checked.
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case 63778073:
                            {
                                if (barcodeType.equals("Aztec")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // Aztec takes the same path as PDF 417: any non-blank text
                                        // is stored and then saved.
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case 65735370:
                            {
                                if (barcodeType.equals("EAN 8")) {
                                    // Each fixed-length format reads its own field instead of
                                    // inputField. EAN 8 reads ean8Field and checks only the
                                    // length, which must be exactly 7.
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).ean8Field.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // length() counts characters, so "1234567" passes, while
                                        // "123456" or "12345678" shows the Digits message
                                        // formatted with 7.
                                        if (((CreateBarcodeBinding) activity.getBinding()).ean8Field.getText().length() != 7) {
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                            CreateBarcodeBinding createBarcodeBinding = (CreateBarcodeBinding) activity.getBinding();
                                            // R.string.Digits is formatted with the required count
                                            // as its argument, so one message string serves the
                                            // lengths 7, 11, 12 and 14 used below.
                                            String string = activity.getString(R.string.Digits, 7);
                                            createBarcodeBinding.errorText.setText(string);
                                            return;
                                        }
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).ean8Field.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case 72827:
                            {
                                if (barcodeType.equals("ITF")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).itfField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // ITF requires exactly 14 characters in itfField;
                                        // "12345678901234" passes and 13 or 15 characters show the
                                        // Digits message with 14.
                                        if (((CreateBarcodeBinding) activity.getBinding()).itfField.getText().length() != 14) {
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                            CreateBarcodeBinding createBarcodeBinding = (CreateBarcodeBinding) activity.getBinding();
                                            String string = activity.getString(R.string.Digits, 14);
                                            createBarcodeBinding.errorText.setText(string);
                                            return;
                                        }
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).itfField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case 71083223:
                            {
                                if (barcodeType.equals("Data matrix")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // Data matrix, like PDF 417 and Aztec, stores the
                                        // inputField text with no length or character check.
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).inputField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case 80948009:
                            {
                                if (barcodeType.equals("UPC A")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).upcAField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // UPC A requires exactly 11 characters in upcAField, for
                                        // example "01234567890"; any other length shows the Digits
                                        // message with 11.
                                        if (((CreateBarcodeBinding) activity.getBinding()).upcAField.getText().length() != 11) {
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                            CreateBarcodeBinding createBarcodeBinding = (CreateBarcodeBinding) activity.getBinding();
                                            String string = activity.getString(R.string.Digits, 11);
                                            createBarcodeBinding.errorText.setText(string);
                                            return;
                                        }
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).upcAField.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case 80948013:
                            {
                                if (barcodeType.equals("UPC E")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).upcEField.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // UPC E has two checks, in order. First the text must be
                                        // exactly 7 characters. Then StringsKt.startsWith must accept it with "0"
                                        // or with "1". Failing the second check shows the
                                        // Start_with_0_1 message.
                                        if (((CreateBarcodeBinding) activity.getBinding()).upcEField.getText().length() != 7) {
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                            CreateBarcodeBinding createBarcodeBinding = (CreateBarcodeBinding) activity.getBinding();
                                            String string = activity.getString(R.string.Digits, 7);
                                            createBarcodeBinding.errorText.setText(string);
                                            return;
                                        } else if (StringsKt.startsWith(((CreateBarcodeBinding) activity.getBinding()).upcEField.getText().toString(), "0", false) || StringsKt.startsWith(((CreateBarcodeBinding) activity.getBinding()).upcEField.getText().toString(), "1", false)) {
                                            activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).upcEField.getText().toString();
                                            break;
                                        } else {
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                            CreateBarcodeBinding createBarcodeBinding = (CreateBarcodeBinding) activity.getBinding();
                                            String string = activity.getString(R.string.Start_with_0_1);
                                            createBarcodeBinding.errorText.setText(string);
                                            return;
                                        }
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        case 2037796304:
                            {
                                if (barcodeType.equals("EAN 13")) {
                                    Editable text = ((CreateBarcodeBinding) activity.getBinding()).ean13Field.getText();
                                    if (text != null && !StringsKt.isBlank(text)) {
                                        // EAN 13 requires exactly 12 characters in ean13Field;
                                        // "123456789012" passes, and 11 or 13 characters show the
                                        // Digits message with 12.
                                        if (((CreateBarcodeBinding) activity.getBinding()).ean13Field.getText().length() != 12) {
                                            ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                            CreateBarcodeBinding createBarcodeBinding = (CreateBarcodeBinding) activity.getBinding();
                                            String string = activity.getString(R.string.Digits, 12);
                                            createBarcodeBinding.errorText.setText(string);
                                            return;
                                        }
                                        activity.barcodeContent = ((CreateBarcodeBinding) activity.getBinding()).ean13Field.getText().toString();
                                        break;
                                    } else {
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setVisibility(View.VISIBLE);
                                        ((CreateBarcodeBinding) activity.getBinding()).errorText.setText(activity.getString(R.string.Please_fill_this_content));
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                        // A format name with no case ends the click with the error line hidden and
                        // nothing saved.
                        default:
                            return;
                    }
                    // Reached only through a break, so barcodeContent holds the text accepted on
                    // this click. The timestamp is taken at click time, in milliseconds since the
                    // epoch.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    String inputText = activity.barcodeContent;
                    // The title comes from barcodeFormat, a different field from the codeFormat
                    // that chose the check branch; the two are read independently.
                    String title = activity.barcodeFormat;
                    // The fixed strings "BARCODE" and "generated" are passed with the content, the
                    // title and the timestamp.
                    CodeContent codeContent = new CodeContent("BARCODE", inputText, title, "generated", timeInMillis);
                    // The save runs in a new CoroutineScope on Dispatchers.IO with default start,
                    // so onClick returns at once. SaveBarcodeContinuation receives the activity
                    // and the CodeContent and does the saving and navigation.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveBarcodeContinuation(activity, codeContent, null));
                    return;
                }
        }
    }

    /**
     * Takes the activity first and the mode second; mode 0 builds a close button, and any other
     * value builds a save button.
     */
    public CreateBarcodeClickListener(CreateBarcodeActivity createBarcodeActivity, int mode) {
        this.mode = mode;
        this.activity = createBarcodeActivity;
    }

    /** Code 39, 93 and 128 take plain ASCII text only. */
    public static boolean isAsciiText(String text) {
        // Compares each UTF-16 code unit with 127, so "ABC-12" gives true and "Ä" (196) gives
        // false. Control characters below 32 count as ASCII, and an empty string gives true.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        // Reached only after every character is 127 or less.
        return true;
    }
}
