/*
 * Resolves a list of view ids under one root into an array in the same order, for the forms'
 * hand-built bindings.
 */
package app.qrcode.create;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Looks up the views a form's binding needs, in order; a missing one fails as the other forms'
 * createBinding do.
 */
public final class FormViews {
    private FormViews() {
    }

    public static View[] require(View root, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Fails on the first missing id. getResourceName makes the message show the id's
                // name instead of its number.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}
