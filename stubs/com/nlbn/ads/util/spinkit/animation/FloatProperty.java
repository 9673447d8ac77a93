// Stand-in for the float property of the SpinKit copy inside the private ads SDK (com.nlbn.ads
// cannot be had here), written from what its Wave drawable calls.
package com.nlbn.ads.util.spinkit.animation;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    public abstract void setValue(T object, float value);

    @Override
    public final void set(T object, Float value) {
        setValue(object, value);
    }
}
