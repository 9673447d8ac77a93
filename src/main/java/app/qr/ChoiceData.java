package app.qr;

import com.galtevik.qrscanner.barcodescanner.reader.R;

import java.util.ArrayList;
import java.util.Arrays;

import qr.history.QrCodeInfoItem;

/** App-wide state: theme, batch-scan results, export sub-folder and the design choices. */
public final class ChoiceData {
    /** 1 day, 2 night (set at app start from the system). */
    public static int currentTheme = 1;
    /** Results collected in batch-scan mode. */
    public static final ArrayList<QrCodeInfoItem> scanResults = new ArrayList<>();
    /** Sub-folder of Download/<app name>/ that exports write to: "SavedFile" or "TemporaryFile". */
    public static String folderName = "SavedFile";
    /** Colour choices; "" stands for no colour. */
    public static final ArrayList<String> colors = new ArrayList<>(Arrays.asList("", "#000000", "#FFFFFF",
            "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3", "#009688", "#4CAF50", "#FFC107", "#FF5722"));
    /** Logo choices; null is no logo, logo_1 the upload entry. */
    public static final ArrayList<Integer> logos = new ArrayList<>(Arrays.asList(null, R.drawable.logo_1,
            R.drawable.logo_facebook, R.drawable.logo_instagram, R.drawable.logo_spotify, R.drawable.logo_telegram,
            R.drawable.logo_tiktok, R.drawable.logo_viber, R.drawable.logo_whatsapp, R.drawable.logo_x,
            R.drawable.logo_youtube));
    /** Template choices; null is no template. */
    public static final ArrayList<Integer> templates = new ArrayList<>(Arrays.asList(null, R.drawable.template_1,
            R.drawable.template_2, R.drawable.template_3));
}
