package dialogs;

import D.q_2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Iterator;

/**
 * Bottom sheet showing the about page: description, version, contact links, a rate link and a
 * rights notice.
 */
public class AboutDialogFragment extends BottomSheetDialogFragment {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Show-listener variant 0 must stay paired with this class, because DialogShowListener
        // casts owner to AboutDialogFragment.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this, 0));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131492942, viewGroup, false);
        int viewId = 2131296408;
        // The page is built only if the container frame exists. Otherwise a NullPointerException
        // names the missing id.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131296408);
        if (frameLayout != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            Context context = requireContext();
            F5.f_2 aboutPage = new F5.f_2(context);
            Context fontContext = requireContext();
            // A restricted context gets no custom font. h_2 stays null, and the typeface step
            // below is skipped.
            aboutPage.h_2 = fontContext.isRestricted() ? null : q_2.a(fontContext, 2131230720, new TypedValue(), 0, null, false, false);
            aboutPage.a = 2131623940;
            aboutPage.g = "Give your MLBB experience a fresh look with this app! Unlock and upgrade awesome skins and battle effects to level up the visuals\u2014no changes to the gameplay, just a cooler vibe.";
            B1.f_2 versionItem = new B1.f_2();
            versionItem.o = "Version: 1.9.3";
            aboutPage.b(versionItem);
            aboutPage.a("Connect with us");
            B1.f_2 telegramItem = new B1.f_2();
            telegramItem.o = "Telegram";
            telegramItem.p = 2131165393;
            telegramItem.s = Boolean.TRUE;
            telegramItem.r = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/ExamplePage"));
            aboutPage.b(telegramItem);
            B1.f_2 facebookItem = new B1.f_2();
            facebookItem.o = "Facebook";
            facebookItem.p = 2131165305;
            facebookItem.q = 2131034141;
            Intent intent = new Intent();
            int versionCode = 0;
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            // Open the page in the Facebook app when it is installed, otherwise in the browser
            Iterator<PackageInfo> it = context.getPackageManager().getInstalledPackages(0).iterator();
            while (true) {
                if (!it.hasNext()) {
                    intent.setData(Uri.parse("http://m.facebook.com/https://web.facebook.com/ExamplePage"));
                    break;
                } else if (it.next().packageName.equals("com.facebook.katana")) {
                    intent.setPackage("com.facebook.katana");
                    try {
                        versionCode = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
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
            facebookItem.r = intent;
            aboutPage.b(facebookItem);
            B1.f_2 rateItem = new B1.f_2();
            rateItem.o = "Rate us";
            rateItem.p = 2131165307;
            rateItem.q = 2131034147;
            rateItem.r = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.skinapp"));
            aboutPage.b(rateItem);
            aboutPage.a("Acknowledgment of Moonton's Rights:");
            B1.f_2 rightsItem = new B1.f_2();
            rightsItem.o = "This app fully acknowledges and respects the rights of Moonton, the creator of Mobile Legends: Bang Bang (MLBB). All MLBB trademarks and intellectual property are owned by Moonton.";
            aboutPage.b(rightsItem);
            View view = (View) aboutPage.f;
            TextView textView = (TextView) view.findViewById(2131296435);
            ImageView imageView = (ImageView) view.findViewById(2131296536);
            View separator = view.findViewById(2131296786);
            View separator2 = view.findViewById(2131296436);
            // The image is set only for a positive resource id. A value of 0 keeps whatever the
            // layout shows.
            int image = aboutPage.a;
            if (image > 0) {
                imageView.setImageResource(image);
            }
            // A null or empty description leaves the text view's existing text.
            if (!TextUtils.isEmpty((String) aboutPage.g)) {
                textView.setText((String) aboutPage.g);
            }
            // 17 is Gravity.CENTER.
            textView.setGravity(17);
            textView.setTextColor(aboutPage.c);
            Typeface typeface = (Typeface) aboutPage.h_2;
            if (typeface != null) {
                textView.setTypeface(typeface);
            }
            // Color 0 is fully transparent. The separators are hidden visually but keep their
            // place in the layout.
            separator.setBackgroundColor(0);
            separator2.setBackgroundColor(0);
            frameLayout.addView(view);
            // Returns the inflated root with the built page added inside the frame.
            return linearLayout;
        } else {
            String resourceName = inflate.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
