/*
 * Maps a card's position in the grid to the QR type name passed to
 * QrCodeFragment.openCreateQrCode.
 */
package app.coderesult;

import android.view.View;

/**
 * Click on one card of the QR-type grid: kind picks the QR_TYPE that QrCodeFragment opens the
 * form for.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * The array is indexed by kind, so kind 3 opens WEB and kind 16 opens EMAIL. Reordering it
     * changes which form each card opens, and a kind outside 0 to 16 throws
     * ArrayIndexOutOfBoundsException on click.
     */
    private static final String[] TYPES = {"SMS", "EVENT", "LOCATION", "WEB", "WIFI", "TEXT", "YOUTUBE",
            "FACEBOOK", "CONTACT", "INSTAGRAM", "WHATSAPP", "X", "SPOTIFY", "TIKTOK", "VIBER", "TELEGRAM", "EMAIL"};
    public final QrCodeFragment fragment;
    public final int kind;

    public CardClickListener(QrCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.openCreateQrCode(TYPES[kind]);
    }
}
