/*
 * One listener class serves many clickable views: kind picks the action, target is the object the
 * action runs on, and payload is the item, dialog or binding it uses. Each branch casts target and
 * payload to the types that its kind implies, so a mismatched pair throws ClassCastException on
 * click. Most branches reach an adapter's callback or a screen and then either forward the clicked
 * item or start an activity or sheet.
 */
package app.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.elfilibustero.mlbbdbc.models.Preparation;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talletec.gfx.CustomMapActivity;
import com.talletec.gfx.LoadingIntroActivity;
import com.talletec.gfx.MainActivity;
import com.talletec.gfx.MainActivityCallback;
import com.talletec.gfx.MultiTypeAdapter;
import com.talletec.gfx.PreparationActivity;
import com.talletec.gfx.R;
import com.talletec.gfx.RoleActivity;
import com.talletec.gfx.RoleCallback;
import com.talletec.gfx.model.CustomMap;
import com.talletec.gfx.utils.Config;

import app.adapters.CardViewHolder;
import app.adapters.ContainerViewHolder;
import app.adapters.MapSkinHolder;
import app.adapters.PreparationItemHolder;
import app.adapters.PreparationViewHolder;
import app.adapters.RoleViewHolder;
import app.adapters.SkinViewHolder;
import app.adapters.UpgradeViewHolder;

import app.shizuku.permission.PermissionActivity;
import app.shizuku.permission.PermissionDialog;

import app.storage.StorageUris;

import bindings.FourViewBinding;
import app.task.SkinSource;

import binding.InputDialogBinding;

import callbacks2.Callback;

import dialogs.HeroDetailFragment;
import dialogs.MapTypeFragment;
import dialogs.NicknameDialogFragment;
import dialogs.SkinClickListener;
import dialogs.SkinDetailFragment;

import game.GameType;

import items.RoleItem;
import items.TagItem;

import launch.ActivityLauncher;

import prefs.PreferenceStore;

import reflect.ClassHolder;

import ui.ToastUtil;

import java.util.Map;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Values 0 to 16 each have their own case, and any other value falls to the default branch,
     * which starts an intent.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Nothing here checks that target and payload fit kind; the caller must pass the pair that the
     * matching branch casts to.
     */
    public ClickActionListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        Object target = this.target;
        Object payload = this.payload;
        switch (this.kind) {
            // Restarts the app from the crash screen: target is the error activity and payload
            // holds the activity class to relaunch.
            case 0: {
                DefaultErrorActivity activity = (DefaultErrorActivity) target;
                Intent intent = new Intent(activity, ((ClassHolder) payload).type);
                // NEW_TASK together with CLEAR_TASK starts the activity in a fresh task and clears
                // the old one, so no screen from before the crash stays on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // An Intent built from a context and a class always has a component, so MAIN and
                // LAUNCHER are always added, and the start looks like a launch from the home
                // screen.
                if (intent.getComponent() != null) {
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                }
                // The old screen finishes and the new one starts before the process is killed;
                // System.exit with status 10 follows as a last step.
                activity.finish();
                activity.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                break;
            }
            // Selects the clicked map entry in the view model of the activity that backs the
            // adapter.
            case 1:
                ((CustomMapActivity) ((MultiTypeAdapter) target).source).viewModel.selectSkin((CustomMap) payload);
                break;
            // payload is a map whose link value is opened through openUrl; if the map has no link
            // key, toString throws NullPointerException.
            case 2: {
                String[] items = MainActivity.ITEMS;
                PermissionActivity activity = (MainActivity) target;
                activity.getClass();
                activity.openUrl(((Map) payload).get("link").toString());
                break;
            }
            // If an interstitial ad is loaded it is shown. Otherwise the skin dialog opens at once
            // and a new ad load starts. In both cases the dialog in payload is then dismissed.
            case 3: {
                RoleActivity activity = (RoleActivity) target;
                InterstitialAd ad = activity.interstitialAd;
                if (ad != null) {
                    ad.show(activity);
                } else {
                    activity.showSkinDialog();
                    activity.loadInterstitialAd();
                }
                ((PermissionDialog) payload).dismiss();
                break;
            }
            // Adapter callbacks may be unset, so this branch and the other holder branches check
            // for null and do nothing when no callback is set.
            case 4: {
                Callback callback = ((SkinViewHolder) target).adapter.callback;
                if (callback != null) callback.onItemSelected((Skin) payload);
                break;
            }
            case 5: {
                SkinClickListener listener = (SkinClickListener) ((ContainerViewHolder) target).adapter.source;
                if (listener != null) {
                    listener.onUpgradeSkinClick((UpgradeSkin) payload);
                }
                break;
            }
            case 6: {
                SkinSource source = ((UpgradeViewHolder) target).adapter.callback;
                if (source != null) {
                    source.onDataClick((UpgradeSkin.Data) payload);
                }
                break;
            }
            // Opens the hero detail sheet for the skin's hero on the callback's activity, passing
            // the hero id as the hero_id argument.
            case 7: {
                RoleCallback callback = (RoleCallback) ((PreparationViewHolder) target).adapter.source;
                if (callback != null) {
                    String unitId = RoleActivity.SKINS_AD_UNIT;
                    AppCompatActivity activity = callback.activity;
                    int heroId = ((Skin) payload).getHeroId();
                    HeroDetailFragment fragment = new HeroDetailFragment();
                    Bundle args = new Bundle();
                    args.putInt("hero_id", heroId);
                    fragment.setArguments(args);
                    fragment.show(activity.getSupportFragmentManager(), "BottomHeroDetailFragment");
                }
                break;
            }
            case 8: {
                MainActivityCallback callback = (MainActivityCallback) ((CardViewHolder) target).adapter.source;
                if (callback != null) {
                    String[] items = MainActivity.ITEMS;
                    MainActivity activity = callback.activity;
                    int id = ((TagItem) payload).id;
                    // 1001 and 1000 are special tiles; any other id opens its preparation screen
                    if (id == 1001) {
                        new MapTypeFragment().show(activity.getSupportFragmentManager(), "");
                    } else if (id == 1000) {
                        // Start failures are caught and shown as a toast with the exception text,
                        // so a failed launch does not crash the list.
                        try {
                            activity.startActivity(new Intent(activity.getApplicationContext(), LoadingIntroActivity.class));
                            activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
                        } catch (Exception e) {
                            ToastUtil.show(e.toString());
                        }
                    } else {
                        try {
                            // The tag id goes as the int extra id; for example, tag id 5 opens
                            // PreparationActivity with id set to 5.
                            Intent intent = new Intent(activity.getApplicationContext(), PreparationActivity.class);
                            intent.putExtra("id", id);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
                        } catch (Exception e) {
                            ToastUtil.show(e.toString());
                        }
                    }
                }
                break;
            }
            // Sends the item's role type to RoleActivity as role_type. The transition step casts
            // the item view's context to Activity; if that cast fails, the activity has already
            // started and the exception only shows up as a toast.
            case 9: {
                RoleItem item = (RoleItem) payload;
                View root = ((RoleViewHolder) target).itemView;
                try {
                    Intent intent = new Intent(root.getContext(), RoleActivity.class);
                    intent.putExtra("role_type", item.roleType);
                    root.getContext().startActivity(intent);
                    ((Activity) root.getContext()).overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
                } catch (Exception e) {
                    ToastUtil.show(e.toString());
                }
                break;
            }
            // Passes the clicked preparation to the adapter callback when one is set.
            case 10: {
                Callback callback = ((PreparationItemHolder) target).adapter.callback;
                if (callback != null) callback.onItemSelected((Preparation) payload);
                break;
            }
            // Does the same work as case 10 for the same holder type.
            case 11: {
                Callback callback = ((PreparationItemHolder) target).adapter.callback;
                if (callback != null) callback.onItemSelected((Preparation) payload);
                break;
            }
            // Forwards the clicked skin to the main screen callback through onSkinClick.
            case 12: {
                MainActivityCallback callback = (MainActivityCallback) ((MapSkinHolder) target).adapter.source;
                if (callback != null) callback.onSkinClick((Skin) payload);
                break;
            }
            // Opens the system folder picker so the user can grant access to a folder. It starts
            // at a location built from the stored permission game type and the package name. The
            // read and write grant flags ask for both permissions on the chosen tree, and the
            // confirm dialog in payload is dismissed after the launch.
            case 13: {
                PermissionActivity activity = (PermissionActivity) target;
                activity.getClass();
                String packageName = Config.getPackageName();
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(StorageUris.getExternalFilesDir(GameType.fromType(Config.getPermission()), packageName)));
                activity.permissionLauncher.launch(intent);
                ((PermissionDialog) payload).dismiss();
                break;
            }
            // Selects the skin in the fragment's view model and then closes the sheet.
            case 14: {
                HeroDetailFragment fragment = (HeroDetailFragment) target;
                fragment.viewModel.selectSkin((Skin) payload);
                fragment.dismiss();
                break;
            }
            // canReopen is cleared before dismiss runs, so any code that reads it while the
            // dismissal is handled already sees false.
            case 15: {
                SkinDetailFragment fragment = (SkinDetailFragment) target;
                fragment.viewModel.selectSkin((UpgradeSkin) payload);
                fragment.canReopen.set(false);
                fragment.dismiss();
                break;
            }
            case 16: {
                NicknameDialogFragment fragment = (NicknameDialogFragment) target;
                fragment.getClass();
                // The binding's editText field is cast to EditText to read the typed text.
                String name = ((EditText) ((InputDialogBinding) payload).editText).getText().toString().trim();
                // The input is trimmed, so a name made only of whitespace is rejected and the sheet
                // stays open.
                if (name.isEmpty()) {
                    ToastUtil.show("Please enter your nickname");
                } else {
                    PreferenceStore.instance.getClass();
                    // The name is stored in preferences and in the repository before the sheet is dismissed.
                    PreferenceStore.preferences.edit().putString("nickname", name).apply();
                    fragment.viewModel.repository.setNickname(name);
                    fragment.dismiss();
                }
                break;
            }
            // Any kind not matched above starts the intent held in the binding, using the holder's
            // context; an exception from the start is swallowed without any message.
            default: {
                FourViewBinding binding = (FourViewBinding) payload;
                ActivityLauncher holder = (ActivityLauncher) target;
                holder.getClass();
                try {
                    ((Context) holder.context).startActivity((Intent) binding.intent);
                } catch (Exception ignored) {}
                break;
            }
        }
    }
}
