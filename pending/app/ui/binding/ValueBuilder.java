package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One instance serves several unrelated uses; each method assumes the fields were set by the
 * matching constructor.
 */
public final class ValueBuilder implements ViewBinding {

    // Which constructor built this instance; toString depends on it
    public final int mode;
    public Object backendName;
    public Object priority;
    public Object payload;

    public ValueBuilder(String label) {
        mode = 3;

        // Both fields point at the same head node; toString skips the head and prints from its
        // next node.
        this.priority = payload = new LinkedNode(22, false);
        this.backendName = label;
    }

    public ValueBuilder(URL url, RequestInfo request, String apiKey) {
        mode = 1;
        this.backendName = url;
        this.payload = request;
        this.priority = apiKey;
    }

    public ValueBuilder(List entries) {
        mode = 2;
        this.priority = entries;
        // Both lists get one item per entry at the same index; an empty list gives two empty
        // lists.
        this.backendName = new ArrayList(entries.size());
        this.payload = new ArrayList(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            ((ArrayList) this.backendName).add(new RecordList((List) ((RecordEntry) entries.get(i)).group.items));
            ((ArrayList) this.payload).add(((RecordEntry) entries.get(i)).source.snapshot());
        }
    }

    public ValueBuilder(RelativeLayout container, ImageView loaderView, RelativeLayout contentView) {
        mode = 0;
        this.backendName = container;
        this.priority = loaderView;
        this.payload = contentView;
    }

    public ValueBuilder() {
        mode = 4;
    }

    /**
     * Needs backendName as a String and priority set. Example: with both null, the message is
     * "Missing required properties: backendName priority".
     */
    public EventRecord build() {
        String str = (backendName == null) ? " backendName" : "";
        if (priority == null) {
            str += " priority";
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new EventRecord((String) backendName, (byte[]) payload, (d_2) priority);
    }

    @Override
    public View getRoot() {
        // Only valid for the layout constructor; in other modes the cast fails unless backendName
        // is null.
        return (RelativeLayout) backendName;
    }

    /**
     * Rejecting null here means the missing check in build only catches fields never set.
     */
    public void setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
    }

    public void setPriority(d_2 priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 3: {
                Object obj;
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) backendName);
                builder.append('{');
                String label = "";
                for (LinkedNode node = (LinkedNode) ((LinkedNode) this.payload).next; node != null; node = (LinkedNode) node.next) {
                    obj = node.value;
                    builder.append(label);
                    if (obj == null || !obj.getClass().isArray()) {
                        builder.append(obj);
                        label = ", ";
                        continue;
                    }
                    // Wrapping the array lets deepToString handle any array type; the outer
                    // brackets are then cut. Example: int[]{1, 2} gives "[[1, 2]]", appended as
                    // "[1, 2]".
                    String str = Arrays.deepToString(new Object[] { obj });
                    builder.append(str, 1, str.length() - 1);
                    label = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
