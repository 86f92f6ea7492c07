package packagepicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talletec.gfx.R;

/**
 * View binding of a radio row with a title and a summary (layout item_package_row), used for
 * package names and permission options.
 */
public final class PackageRowBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView summaryText;
    public final RadioButton radioButton;

    private PackageRowBinding(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title);
        this.summaryText = root.findViewById(R.id.summary);
        // findViewById gives null for an id the layout does not contain.
        this.radioButton = root.findViewById(R.id.radio_button);
    }

    public static PackageRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout parameters and the caller adds the
        // row. The layout's root must be a LinearLayout, or the cast throws.
        return new PackageRowBinding((LinearLayout) inflater.inflate(R.layout.item_package_row, parent, false));
    }
}
