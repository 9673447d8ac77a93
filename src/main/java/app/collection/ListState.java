/*
 * Holds a copy of a list together with a position and a hidden flag. The constructor copies the
 * given list into a new ArrayList, so later edits to the caller's list do not reach this state.
 * The only constructor sets hidden to false.
 */
package app.collection;

import java.util.ArrayList;

public final class ListState<E> {
    public final ArrayList<E> items;
    public final int position;
    public final boolean hidden;
    
    public ListState(final ArrayList<E> items, final int position) {
        this.items = new ArrayList<E>(items);
        this.position = position;
        this.hidden = false;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality looks only at items and hidden, and hashCode combines the same two fields.
        // Position is ignored, so two states with equal items at different positions are equal.
        if (!(o instanceof ListState)) {
            return false;
        }
        final ListState other = (ListState)o;
        final boolean equals = this.items.equals(other.items);
        boolean result = false;
        if (equals) {
            final boolean hidden = this.hidden;
            result = false;
            if (hidden == other.hidden) {
                result = true;
            }
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.hidden).hashCode();
    }
    
    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
    
}
