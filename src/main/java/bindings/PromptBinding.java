/*
 * Inflates the prompt layout and looks up its views once, so callers reach them through fields;
 * inflate is the only way to get an instance.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletec.gfx.R;

/**
 * View binding of the app's prompt (layout dialog_prompt): icon, title, message, a container for
 * a custom view and a bar of three text buttons.
 */
public final class PromptBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final FrameLayout customContainer;
    public final LinearLayout buttonBar;
    public final TextView tutorialButton;
    public final TextView negativeButton;
    public final TextView positiveButton;

    /**
     * findViewById gives null for an id the layout lacks, so a renamed id shows up later as a null
     * field rather than failing here.
     */
    private PromptBinding(LinearLayout root) {
        this.root = root;
        this.iconView = root.findViewById(R.id.icon);
        this.titleView = root.findViewById(R.id.title);
        this.messageView = root.findViewById(R.id.message);
        this.customContainer = root.findViewById(R.id.custom_container);
        this.buttonBar = root.findViewById(R.id.button_bar);
        this.tutorialButton = root.findViewById(R.id.tutorial_button);
        this.negativeButton = root.findViewById(R.id.negative_button);
        this.positiveButton = root.findViewById(R.id.positive_button);
    }

    /**
     * Passing false for attachToRoot keeps the parent's layout params on the root without adding
     * it; the caller attaches the root itself.
     */
    public static PromptBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new PromptBinding((LinearLayout) inflater.inflate(R.layout.dialog_prompt, parent, false));
    }
}
