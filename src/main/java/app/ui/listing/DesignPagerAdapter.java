/*
 * Feeds ViewPager2 in one of three modes. listType 0 gives two pages, a QR fragment and a barcode
 * fragment. listType 1 gives four design pages: background colour, front colour, logo and
 * template. The list constructor sets mode 2, which shows the given fragments in order. The
 * fragment field is shared by the modes: in modes 0 and 1 it holds the fragment created most
 * recently, and in mode 2 it holds the whole list.
 */
package app.ui.listing;

import app.coderesult.BarcodeFragment;
import app.coderesult.QrCodeFragment;
import app.ui.chooser.ChooseColorFragment;
import app.ui.chooser.ChooseLogoFragment;
import app.ui.chooser.ChooseTemplateFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DesignPagerAdapter extends FragmentStateAdapter {
    /**
     * Any value other than 0 or 1 is treated as the list mode by both getItemCount and
     * createFragment.
     */
    public final int listType;
    /**
     * fragment holds a Fragment in modes 0 and 1 but a List in mode 2, so each use casts it to
     * match listType.
     */
    public Object fragment;

    /**
     * With listType 0 or 1, each page fragment is created when createFragment asks for it.
     */
    public DesignPagerAdapter(FragmentActivity activity, int listType) {
        super(activity);
        this.listType = listType;
    }

    // pages are the given fragments
    public DesignPagerAdapter(FragmentActivity activity, ArrayList fragments) {
        super(activity);
        // Setting listType to 2 sends both overrides to their default branch, which reads the
        // given list.
        this.listType = 2;
        this.fragment = fragments;
    }

    @Override
    public final int getItemCount() {
        switch (this.listType) {
            case 0:
                return 2;
            case 1:
                return 4;
            default:
                return ((List) this.fragment).size();
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.listType) {
            case 0:
                {
                    // Each call builds a new fragment: position 0 gives a QrCodeFragment and
                    // position 1 gives a BarcodeFragment.
                    if (position != 0) {
                        if (position == 1) {
                            this.fragment = new BarcodeFragment();
                        }
                    } else {
                        this.fragment = new QrCodeFragment();
                    }
                    Fragment current = (Fragment) this.fragment;
                    // If nothing has been assigned yet this throws
                    // UninitializedPropertyAccessException, as a Kotlin lateinit read would.
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    }
                    return current;
                }
            case 1:
                {
                    if (position != 0) {
                        if (position != 1) {
                            if (position != 2) {
                                if (position == 3) {
                                    this.fragment = new ChooseTemplateFragment();
                                }
                            } else {
                                this.fragment = new ChooseLogoFragment();
                            }
                        } else {
                            // Positions 0 and 1 both use ChooseColorFragment and differ only by
                            // the "currentFragment" argument: "bgColor" for 0 and "frontColor" for
                            // 1.
                            Fragment colorFragment = new ChooseColorFragment();
                            this.fragment = colorFragment;
                            Bundle bundle = new Bundle();
                            bundle.putString("currentFragment", "frontColor");
                            colorFragment.setArguments(bundle);
                        }
                    } else {
                        Fragment colorFragment = new ChooseColorFragment();
                        this.fragment = colorFragment;
                        Bundle bundle = new Bundle();
                        bundle.putString("currentFragment", "bgColor");
                        colorFragment.setArguments(bundle);
                    }
                    Fragment current = (Fragment) this.fragment;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    }
                    return current;
                }
            default:
                // The list is read by index, so every call for a position returns the same
                // fragment instance.
                return (Fragment) ((List) this.fragment).get(position);
        }
    }
}
