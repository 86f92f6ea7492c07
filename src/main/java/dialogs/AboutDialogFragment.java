/*
 * Shows an about page inside a bottom sheet. onCreateDialog attaches a DialogShowListener with
 * variant 0, which gives the sheet its background when it shows. onCreateView inflates the dialog
 * layout and builds the page with the AboutPage library: a description, a version line, a group of
 * link items, a store rating item and a rights note. It then restyles the page's description area
 * and places the page in the layout's container view. The Facebook item's intent is chosen while
 * the page is built, by scanning the installed packages.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletec.gfx.R;

import java.util.Iterator;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class AboutDialogFragment extends BottomSheetDialogFragment {
    /**
     * Left empty: all content is built in onCreateView, so there is nothing to do once the view
     * exists.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Variant 0 makes the listener cast its owner to AboutDialogFragment, so this number must
        // stay paired with this class.
        dialog.setOnShowListener(new DialogShowListener(this, 0));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching to viewGroup; the fragment adds the returned root itself.
        View root = layoutInflater.inflate(R.layout.dialog_about, viewGroup, false);
        int viewId = R.id.container;
        // A layout without the container view takes the else branch, which throws a
        // NullPointerException naming the missing id.
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, R.id.container);
        if (container != null) {
            // The layout's root must be a LinearLayout, or this cast fails.
            LinearLayout linearLayout = (LinearLayout) root;
            Context context = requireContext();
            AboutPage aboutPage = new AboutPage(context);
            // A restricted context gets no custom font, and the page keeps its own.
            aboutPage.setCustomFont(ResourcesCompat.getFont(context, R.font.app_font));
            aboutPage.setImage(R.mipmap.ic_launcher);
            aboutPage.setDescription("Give your MLBB experience a fresh look with this app! Unlock and upgrade awesome skins and battle effects to level up the visuals\u2014no changes to the gameplay, just a cooler vibe.");
            Element versionItem = new Element();
            // The version title is fixed text here and is not read from the installed package.
            versionItem.setTitle("Version: 1.9.3");
            aboutPage.addItem(versionItem);
            aboutPage.addGroup("Connect with us");
            Element telegramItem = new Element();
            telegramItem.setTitle("Telegram");
            telegramItem.setIconDrawable(R.drawable.ic_telegram);
            // Only the Telegram icon skips tinting; the Facebook and rating icons get tint colors
            // instead.
            telegramItem.setSkipTint(Boolean.TRUE);
            telegramItem.setIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/ExamplePage")));
            aboutPage.addItem(telegramItem);
            Element facebookItem = new Element();
            facebookItem.setTitle("Facebook");
            facebookItem.setIconDrawable(R.drawable.about_icon_facebook);
            facebookItem.setIconTint(R.color.about_facebook_color);
            Intent intent = new Intent();
            int versionCode = 0;
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            // Open the page in the Facebook app when it is installed, otherwise in the browser
            Iterator<PackageInfo> it = context.getPackageManager().getInstalledPackages(0).iterator();
            // Stops at the first package whose name matches. With no match, the loop ends by
            // setting the web URI and no package is set on the intent, so any app that handles a
            // browsable view intent can take it.
            while (true) {
                if (!it.hasNext()) {
                    intent.setData(Uri.parse("http://m.facebook.com/https://web.facebook.com/ExamplePage"));
                    break;
                } else if (it.next().packageName.equals("com.facebook.katana")) {
                    intent.setPackage("com.facebook.katana");
                    try {
                        versionCode = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        // A failed lookup is only printed; the intent keeps its package and
                        // versionCode stays 0.
                        e.printStackTrace();
                    }
                    if (versionCode >= 3002850) {
                        intent.setData(Uri.parse("fb://facewebmodal/f?href=http://m.facebook.com/https://web.facebook.com/ExamplePage"));
                    } else {
                        intent.setData(Uri.parse("fb://page/https://web.facebook.com/ExamplePage"));
                    }
                    break;
                }
            }
            facebookItem.setIntent(intent);
            aboutPage.addItem(facebookItem);
            Element rateItem = new Element();
            rateItem.setTitle("Rate us");
            rateItem.setIconDrawable(R.drawable.about_icon_google_play);
            rateItem.setIconTint(R.color.about_play_store_color);
            // Opens the store listing through a plain view intent with no package set.
            rateItem.setIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.skinapp")));
            aboutPage.addItem(rateItem);
            aboutPage.addGroup("Acknowledgment of Moonton's Rights:");
            Element rightsItem = new Element();
            rightsItem.setTitle("This app fully acknowledges and respects the rights of Moonton, the creator of Mobile Legends: Bang Bang (MLBB). All MLBB trademarks and intellectual property are owned by Moonton.");
            aboutPage.addItem(rightsItem);
            // The page shows its image, description and font once it is created.
            View view = aboutPage.create();
            // The description, sub_wrapper and description_separator ids must exist in the view
            // that create() returns; a missing one gives null and the calls below throw.
            TextView textView = view.findViewById(R.id.description);
            View wrapper = view.findViewById(R.id.sub_wrapper);
            View separator = view.findViewById(R.id.description_separator);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            // The page's background and the description's separator become transparent; both
            // keep their place in the layout.
            wrapper.setBackgroundColor(Color.TRANSPARENT);
            separator.setBackgroundColor(Color.TRANSPARENT);
            // The finished page goes into the container, and the inflated root, not the page view,
            // is returned as the fragment's view.
            container.addView(view);
            return linearLayout;
        } else {
            String resourceName = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
