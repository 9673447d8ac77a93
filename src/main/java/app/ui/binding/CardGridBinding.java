/*
 * View binding for a card-grid screen, holding typed references to a ConstraintLayout root,
 * seventeen CardViews, a FrameLayout, a RelativeLayout and one TextView. No lookup or inflate
 * method exists here, so whoever builds it must already have found each view and pass them in
 * constructor order. Once built, the fields are read directly and getRoot() gives the view to
 * display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are public and final, so the set of views is fixed when the binding is created and
 * callers reach each view directly.
 */
@SuppressWarnings("all")
public final class CardGridBinding implements ViewBinding {
    /**
     * Outermost view of the layout; getRoot() returns this exact object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cvContact;

    @NonNull
    public final CardView cvEmail;

    @NonNull
    public final CardView cvEvent;

    @NonNull
    public final CardView cvFacebook;

    @NonNull
    public final CardView cvInstagram;

    @NonNull
    public final CardView cvLocation;

    @NonNull
    public final CardView cvSms;

    @NonNull
    public final CardView cvSpotify;

    @NonNull
    public final CardView cvTelegram;

    @NonNull
    public final CardView cvText;

    @NonNull
    public final CardView cvTiktok;

    @NonNull
    public final CardView cvViber;

    @NonNull
    public final CardView cvWeb;

    @NonNull
    public final CardView cvWhatsapp;

    @NonNull
    public final CardView cvWifi;

    @NonNull
    public final CardView cvX;

    @NonNull
    public final CardView cvYoutube;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final RelativeLayout layoutAds;

    @NonNull
    public final TextView tvEmail;

    public CardGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvContact,
                           @NonNull CardView cvEmail, @NonNull CardView cvEvent, @NonNull CardView cvFacebook,
                           @NonNull CardView cvInstagram, @NonNull CardView cvLocation, @NonNull CardView cvSms,
                           @NonNull CardView cvSpotify, @NonNull CardView cvTelegram, @NonNull CardView cvText,
                           @NonNull CardView cvTiktok, @NonNull CardView cvViber, @NonNull CardView cvWeb,
                           @NonNull CardView cvWhatsapp, @NonNull CardView cvWifi, @NonNull CardView cvX,
                           @NonNull CardView cvYoutube, @NonNull FrameLayout frAds,
                           @NonNull RelativeLayout layoutAds, @NonNull TextView tvEmail) {

        this.rootView = rootView;
        this.cvContact = cvContact;

        this.cvEmail = cvEmail;
        this.cvEvent = cvEvent;

        this.cvFacebook = cvFacebook;
        this.cvInstagram = cvInstagram;

        this.cvLocation = cvLocation;
        this.cvSms = cvSms;

        this.cvSpotify = cvSpotify;
        this.cvTelegram = cvTelegram;

        this.cvText = cvText;
        this.cvTiktok = cvTiktok;

        this.cvViber = cvViber;
        this.cvWeb = cvWeb;

        this.cvWhatsapp = cvWhatsapp;
        this.cvWifi = cvWifi;

        this.cvX = cvX;
        this.cvYoutube = cvYoutube;

        this.frAds = frAds;
        this.layoutAds = layoutAds;

        this.tvEmail = tvEmail;
    }

    /**
     * Returns the ConstraintLayout given first to the constructor, typed as View to satisfy
     * ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
