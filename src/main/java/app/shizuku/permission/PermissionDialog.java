/*
 * Shows a prompt that callers configure by setting the public fields before show(); onCreate then
 * inflates the prompt layout and copies those fields into its views. An empty title or message
 * hides that view, a null listener hides its button, an iconRes of -1 hides the icon and a null
 * customView hides its container. Dialog.show() runs onCreate first when needed, so the override
 * can then hide the whole button bar when no button has a listener.
 */
package app.shizuku.permission;

import bindings.PromptBinding;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.talletec.gfx.R;
public final class PermissionDialog extends Dialog {

    /**
     * -1 means no icon; any other value goes to setImageResource.
     */
    public int iconRes;
    /*icon res id*/
    public String title;
    /*title text*/
    public String message;
    /*summary text*/
    public String tutorialLabel;
    /*1st button*/
    public View.OnClickListener tutorialListener;
    public String negativeLabel;
    /*2nd button*/
    public View.OnClickListener negativeListener;
    public String positiveLabel;
    /*3rd button*/
    public View.OnClickListener positiveListener;
    /**
     * The button bar; assigned in onCreate and null before then, which show() checks.
     */
    public LinearLayout contentLayout;
    /**
     * Added to its container in onCreate, so it must be set before the first show.
     */
    public View customView;

    /**
     * By default the icon, title and message are hidden and every listener is null, so an
     * unchanged dialog shows no buttons.
     */
    public PermissionDialog(Activity activity) {
        super(activity, R.style.BottomSheetDialogTheme);
        this.iconRes = -1;
        this.title = "";
        this.message = "";
        this.tutorialLabel = "Default";
        this.tutorialListener = null;
        this.negativeLabel = "No";
        this.negativeListener = null;
        this.positiveLabel = "Yes";
        this.positiveListener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        PromptBinding binding = PromptBinding.inflate(getLayoutInflater(), null);
        setContentView((LinearLayout) binding.root);
        contentLayout = (LinearLayout) binding.buttonBar;
        TextView tutorialButton = (TextView) binding.tutorialButton;
        tutorialButton.setText(tutorialLabel);
        tutorialButton.setOnClickListener(tutorialListener);
        TextView negativeButton = (TextView) binding.negativeButton;
        negativeButton.setText(negativeLabel);
        negativeButton.setOnClickListener(negativeListener);
        TextView positiveButton = (TextView) binding.positiveButton;
        positiveButton.setText(positiveLabel);
        positiveButton.setOnClickListener(positiveListener);
        TextView titleView = (TextView) binding.titleView;
        // TextUtils.isEmpty treats null as empty, so a null title hides the view just as "" does.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        TextView messageView = (TextView) binding.messageView;
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            // The message is parsed as HTML, so markup in it renders and a literal < must be
            // escaped.
            messageView.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // A button keeps its label but is hidden when no listener is set; this is how the Shizuku
        // grant prompt loses its tutorial button.
        if (tutorialListener == null)
            tutorialButton.setVisibility(View.GONE);
        if (negativeListener == null)
            negativeButton.setVisibility(View.GONE);
        if (positiveListener == null)
            positiveButton.setVisibility(View.GONE);
        ImageView iconView = (ImageView) binding.iconView;
        if (iconRes == -1) iconView.setVisibility(View.GONE);
        else iconView.setImageResource(iconRes);
        FrameLayout customContainer = (FrameLayout) binding.customContainer;
        // The container is shown only when a custom view is set, and it is hidden otherwise.
        if (customView != null) {
            customContainer.setVisibility(View.VISIBLE);
            customContainer.addView(customView);
        } else {
            customContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void show() {
        super.show();
        // Checked after super.show() because contentLayout is assigned only once onCreate has run.
        if (tutorialListener == null && positiveListener == null && negativeListener == null)
            if (contentLayout != null) contentLayout.setVisibility(View.GONE);
    }

}
