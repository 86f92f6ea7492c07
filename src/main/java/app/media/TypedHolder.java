/*
 * Gives one class many separate roles. The kind field picks the role, and the data and aux slots
 * hold that role's two objects, set by whichever constructor ran. Each method casts the slots to
 * the types it needs, so a method called on a holder built for another role fails with
 * ClassCastException. The roles include a grouped linked map of pooled values, a cache of hex
 * digest keys, a registry of named decoder lists, a table of counted write locks, pending-task
 * bookkeeping, showing a consent form, action mode callbacks, card padding, and Glide encode and
 * decode callbacks. get, onComplete and toString switch on kind. The other methods rely on the
 * constructor having picked the matching role.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.talletec.gfx.MainActivity;
import com.talletec.gfx.R;
import com.talletec.gfx.managers.CallbackAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import actionmode.ActionModeHost;
import actionmode.CallbackWrapper;
import actionmode.FadeOutListener;
import app.events.EventSource;
import app.events.OwnerListener;
import app.flow.MappingCollector;
import app.holders.PayloadHolder;
import appset.FallbackContinuation;
import appset.LocalAppSetIdClient;
import appset.ServiceAppSetIdClient;
import consent.Checks;
import consent.ConsentDebugSettings;
import consent.ConsentForm;
import consent.DeviceInfo;
import consent.FormActivityWatch;
import consent.FormErrorBuilder;
import consent.FormLoader;
import consent.FormLoaderProvider;
import consent.FormSettings;
import consent.FormSettingsProvider;
import consent.FormView;
import consent.FormViewProvider;
import consent.LoaderRunnable;
import consent.MainThread;
import consent.OnConsentFormLoadSuccessListener;
import imaging.AnimatedImageResource;
import imaging.DecoderEntry;
import imaging.DigestFactory;
import imaging.HexChars;
import imaging.LinkedEntry;
import imaging.Poolable;
import imaging.PoolableDigest;
import imaging.WriteLock;
import playcore.InstanceProvider;
import playcore.PendingCalls;
import review.ReviewClient;
import strings.StringFormatter;

public class TypedHolder
        implements InstanceProvider,
        OnCompleteListener,
        Flow,
        ResourceEncoder,
        Downsampler.DecodeCallbacks,
        AppSetIdClient,
        OnConsentFormLoadSuccessListener,
        FormViewProvider {
    /**
     * Fixed at construction. get, onComplete and toString branch on it, and it tells which types
     * data and aux hold.
     */
    public final int kind;
    public Object data;
    public Object aux;

    /**
     * Kind 18 pairs a list with the application context, which buildDebugSettings reads. Kind 23
     * pairs the service client with a shared local client. Any other kind keeps the resources and
     * a package name for getStringResource.
     */
    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 18: {
                this.data = new ArrayList<>();
                this.aux = context.getApplicationContext();
                return;
            }
            case 23: {
                GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
                this.data = new ServiceAppSetIdClient(context, availability);
                LocalAppSetIdClient instance;
                // The local client is created lazily under the class lock, so concurrent
                // constructions share one instance. It is built from the application context, not
                // from the caller's context.
                synchronized (LocalAppSetIdClient.class) {
                    if (LocalAppSetIdClient.instance == null) {
                        LocalAppSetIdClient.instance = new LocalAppSetIdClient(context.getApplicationContext());
                    }
                    instance = LocalAppSetIdClient.instance;
                }
                this.aux = instance;
                return;
            }
            default: {
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                Resources resources = context.getResources();
                this.data = resources;
                // The package name comes from a known resource id, so getStringResource looks
                // names up in the package that holds that resource.
                this.aux = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                return;
            }
        }
    }

    /**
     * Kind 14 keeps the review client in data and a handler bound to the main looper in aux.
     */
    public TypedHolder(ReviewClient client) {
        this.kind = 14;
        this.aux = new Handler(Looper.getMainLooper());
        this.data = client;
    }

    public TypedHolder(Object data, int kind, Object aux) {
        this.kind = kind;
        this.data = data;
        this.aux = aux;
    }

    public TypedHolder(Object aux, Object data, int kind, boolean auxFirst) {
        this.kind = kind;
        this.aux = aux;
        this.data = data;
    }

    /**
     * Kind 24: aux is the card and data is a Rect that keeps the last padding passed to
     * setPadding.
     */
    public TypedHolder(CardView cardView) {
        this.kind = 24;
        this.aux = cardView;
        this.data = new Rect();
    }

    /**
     * Kind 27 registers a listener owned by this holder on the source. aux keeps the flow and data
     * starts as an empty set.
     */
    public TypedHolder(EventSource source, Flow flow) {
        this.kind = 27;
        this.aux = flow;
        source.addListener(new OwnerListener(this, 0));
        this.data = new HashSet<>();
    }

    /**
     * Kind 1: aux is the object whose simple class name toString prints, and data collects the
     * entries added by addParam.
     */
    public TypedHolder(Object instance) {
        this.kind = 1;
        this.aux = instance;
        this.data = new ArrayList<>();
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5: {
                // Kind 5 is the grouped linked map used by get(Poolable), put, removeLast and
                // toString. data is the list sentinel and aux maps each key to its entry.
                this.data = new LinkedEntry(null);
                this.aux = new HashMap<>();
                return;
            }
            case 7: {
                // Kind 7 is used by failPendingTasks. Each map goes from a pending item to a
                // Boolean flag. Weak keys let unreachable items drop out, and the synchronized
                // wrappers give the lock that failPendingTasks copies under.
                this.data = Collections.synchronizedMap(new WeakHashMap<>());
                this.aux = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            }
            case 10: {
                // Kind 10 is the lock table for unlock: data maps safe keys to write locks, and
                // aux holds the queue that removed locks go back to.
                this.data = new HashMap<>();
                this.aux = new PayloadHolder(18);
                return;
            }
            case 11: {
                // Kind 11 feeds getSafeKey: an LRU cache with capacity 1000 for computed keys, and
                // a thread-safe pool holding up to 10 digest holders.
                this.data = new LruCache(1000L);
                this.aux = FactoryPools.threadSafe(10, new DigestFactory(0));
                return;
            }
            case 19: {
                // Kind 19 leaves both slots null.
                return;
            }
            case 25: {
                this.data = new AtomicReference<>();
                this.aux = new ArrayMap<>();
                return;
            }
            case 26: {
                // Kind 26 feeds getOrCreateList and getResourceClasses: data lists the bucket
                // names in first-use order and aux maps each name to its entries.
                this.data = new ArrayList<>();
                this.aux = new HashMap<>();
                return;
            }
            default: {
                // Every other kind holds a SparseIntArray and the shared availability instance.
                GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                this.data = new SparseIntArray();
                this.aux = availability;
                return;
            }
        }
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T is never checked at runtime and the throwable is
        // thrown unchanged. Because the declared return type is RuntimeException, callers can
        // write throw rethrow(e) and the compiler accepts it.
        throw (T) thrown;
    }

    public static AnimatedImageResource decodeAnimated(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // The header listener gets the target width, height and options, so the decoder can size
        // the output. A source that decodes to a still drawable fails here with IOException.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DefaultOnHeaderDecodedListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        return new AnimatedImageResource((AnimatedImageDrawable) drawable, 2);
    }

    public void addParam(Object value, String name) {
        // String.valueOf writes "null" for a null value instead of failing. The entries are later
        // joined by toString for kind 1.
        String entry = StringFormatter.join(name, "=", String.valueOf(value));
        ((ArrayList) this.data).add(entry);
    }

    public ConsentDebugSettings buildDebugSettings() {
        // A device counts as a test device on an emulator, or when the list holds the hashed id
        // derived from the stored context.
        boolean testDevice = DeviceInfo.isEmulator() || ((ArrayList) this.data).contains(DeviceInfo.hashedDeviceId((Context) this.aux));
        return new ConsentDebugSettings(this, testDevice);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Every value from the flow in data passes through the function in aux before it reaches
        // the caller's collector.
        MappingCollector mappingCollector = new MappingCollector(collector, (Function2) this.aux, 0);
        Object result = ((Flow) this.data).collect(mappingCollector, continuation);
        // The suspended marker passes through unchanged. Any other result is replaced by
        // Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                // Kind 0 builds a new helper on each call. The context comes through the payload
                // in data, and the calculator comes from the provider in aux, which is asked again
                // each time.
                Context context = ((ContextHolder) ((PayloadHolder) this.data).payload).context;
                Object provided = ((InstanceProvider) this.aux).get();
                return new CacheSizeHelper(context, (CacheSizeCalculator) provided);
            }
            default: {
                // If the main-thread handler is missing, checkNotNull fails here, so no FormView
                // is built. The settings and loader each come fresh from their providers.
                FormSettings settings = (FormSettings) ((FormSettingsProvider) this.data).get();
                Handler handler = MainThread.HANDLER;
                Checks.checkNotNull(handler);
                FormLoader loader = ((FormLoaderProvider) this.aux).get();
                return new FormView(settings, handler, loader);
            }
        }
    }

    @Override
    public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {
        try {
            // Once decoding ends, the stream in aux reports any IOException it recorded. The
            // decoded bitmap is then given back to the pool so its memory can be reused, and the
            // exception is thrown.
            IOException exception = ((ExceptionPassthroughInputStream) this.aux).getException();
            if (exception != null) {
                if (bitmap != null) {
                    pool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable throwable) {
            // The interface method declares no checked exception, so rethrow carries the
            // IOException out unchanged.
            throw TypedHolder.rethrow(throwable);
        }
    }

    @Override
    public Task getAppSetIdInfo() {
        Task task = ((ServiceAppSetIdClient) this.data).getAppSetIdInfo();
        FallbackContinuation continuation = new FallbackContinuation(this, 25);
        // The continuation runs on the main-thread executor. The returned task completes with the
        // task that the continuation returns, not directly with the service client's result.
        return task.continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        Objects.requireNonNull(consentForm);
        MainThread.check();
        // compareAndSet lets only the first call go on to show the form. Any later call reports
        // error code 3 through the callback and returns, with a message that depends on whether
        // privacy options are still loading.
        boolean firstShow = consentForm.shown.compareAndSet(false, true);
        CallbackAdapter callback = (CallbackAdapter) this.aux;
        if (!firstShow) {
            String message = consentForm.privacyOptionsLoading ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.";
            callback.onDismissed(new FormErrorBuilder(3, message).build());
            return;
        }
        FormView formView = consentForm.view;
        FormLoader loader = formView.loader;
        Objects.requireNonNull(loader);
        // The loader work is posted to the form view's handler, so it runs later and not inside
        // this call.
        LoaderRunnable loadTask = new LoaderRunnable(loader, 0);
        formView.handler.post(loadTask);
        Activity activity = (Activity) this.data;
        // The activity watch is registered on the application and stored on the form before the
        // dialog exists, and the form is pointed at the activity.
        FormActivityWatch lifecycleCallbacks = new FormActivityWatch(consentForm, activity);
        consentForm.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        consentForm.lifecycleCallbacks.set(lifecycleCallbacks);
        consentForm.site.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(consentForm.view);
        // Not cancelable, so the back key or a touch outside cannot dismiss the form.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window == null) {
            callback.onDismissed(new FormErrorBuilder(3, "Activity with null windows is passed in.").build());
            return;
        }
        // The window fills the screen, has a transparent background, uses hardware acceleration
        // and draws behind the system bars because decorFitsSystemWindows is false.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // The callback is stored as the dismiss listener before the dialog is shown, and the
        // dialog is stored on the form only after show returns.
        consentForm.dismissListener.set(callback);
        dialog.show();
        consentForm.dialog = dialog;
        consentForm.view.sendEvent("UMP_messagePresented", "");
    }

    @Override
    public boolean encode(Object object, File file, Options options) {
        Resource resource = (Resource) object;
        // Assumes the resource holds a BitmapDrawable. Its bitmap is wrapped with the pool from
        // data and written by the encoder in aux.
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.data);
        return ((BitmapEncoder) this.aux).encode(bitmapResource, file, options);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // TRANSFORMED tells Glide to cache the transformed resource to disk, not the source data.
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * The name is recorded once in data, in first-use order. getResourceClasses walks names in this
     * order, so registration order fixes the order of its results.
     */
    public synchronized List getOrCreateList(String bucket) {
        if (!((ArrayList) this.data).contains(bucket)) {
            ((ArrayList) this.data).add(bucket);
        }
        List list = (List) ((HashMap) this.aux).get(bucket);
        // The returned list is the one kept in the map, so adding to it changes what
        // getResourceClasses sees later.
        if (list == null) {
            list = new ArrayList<>();
            ((HashMap) this.aux).put(bucket, list);
        }
        return list;
    }

    public String getStringResource(String name) {
        String packageName = (String) this.aux;
        Resources resources = (Resources) this.data;
        // getIdentifier returns 0 when the package has no string resource with that name. That
        // case gives null instead of an exception from getString.
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        return resources.getString(id);
    }

    /**
     * Synchronized on this, like getOrCreateList, so the name list and the map are read
     * consistently.
     */
    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList arrayList = new ArrayList<>();
        for (String name : (ArrayList<String>) this.data) {
            List list = (List) ((HashMap) this.aux).get(name);
            if (list == null) {
                continue;
            }
            // Example: an entry with data class Object and resource class BitmapDrawable, queried
            // with InputStream and Drawable. Object accepts InputStream and Drawable accepts
            // BitmapDrawable, so BitmapDrawable is added.
            for (DecoderEntry entry : (List<DecoderEntry>) list) {
                // An entry matches when its dataClass is a supertype of dataClass and its
                // resourceClass is a subtype of resourceClass. Repeated resource classes are added
                // only once.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !arrayList.contains(entry.resourceClass)) {
                    arrayList.add(entry.resourceClass);
                }
            }
        }
        return arrayList;
    }

    /**
     * Cached lookups and stores happen under the LruCache's lock, but the digest is computed outside
     * it. Two threads may then hash the same key at once; both store the same string, so the race
     * only costs work.
     */
    public String getSafeKey(Key key) {
        String safeKey;
        synchronized ((LruCache) this.data) {
            safeKey = (String) ((LruCache) this.data).get(key);
        }
        if (safeKey == null) {
            // The digest holder comes from the pool in aux, and the finally block returns it even
            // when updateDiskCacheKey throws. digest() also resets the MessageDigest, so the
            // holder is ready for its next use.
            PoolableDigest container = (PoolableDigest) ((Pools.Pool) this.aux).acquire();
            try {
                key.updateDiskCacheKey(container.messageDigest);
                byte[] digest = container.messageDigest.digest();
                char[] hexChars = HexChars.SHA_256_CHARS;
                // The hex buffer is one static array shared by every thread, so filling it and
                // copying it out happen under its lock.
                synchronized (hexChars) {
                    for (int i = 0; i < digest.length; i++) {
                        byte value = digest[i];
                        int index = i * 2;
                        char[] hexDigits = HexChars.HEX_CHAR_ARRAY;
                        // The 0xff mask stops the sign from spreading before the shift. Example:
                        // byte -85 gives (171 >>> 4) = 10 and (-85 & 0xf) = 11 as the two digit
                        // indexes, while -85 >>> 4 unmasked would be far out of range.
                        hexChars[index] = hexDigits[(value & 0xff) >>> 4];
                        hexChars[index + 1] = hexDigits[value & 0xf];
                    }
                    // new String copies the array, so the shared buffer can be overwritten later.
                    safeKey = new String(hexChars);
                }
            } finally {
                ((Pools.Pool) this.aux).release(container);
            }
        }
        synchronized ((LruCache) this.data) {
            ((LruCache) this.data).put(key, safeKey);
            return safeKey;
        }
    }

    public boolean isSameSize() {
        // Compares the activity adapter's item count with the size of the list in data.
        return ((ArrayList) ((MainActivity) this.aux).adapter.items).size() == ((List) this.data).size();
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 6: {
                ((Map) ((TypedHolder) this.aux).aux).remove((TaskCompletionSource) this.data);
                return;
            }
            case 9: {
                PendingCalls owner = (PendingCalls) this.data;
                TaskCompletionSource completer = (TaskCompletionSource) this.aux;
                // The completer is removed under the owner's lock, the same lock that guards
                // completers.
                synchronized (owner.lock) {
                    owner.completers.remove(completer);
                    return;
                }
            }
            // Same removal as kind 9: the completer leaves the owner's set under the owner's lock.
            default: {
                PendingCalls owner = (PendingCalls) this.data;
                TaskCompletionSource completer = (TaskCompletionSource) this.aux;
                synchronized (owner.lock) {
                    owner.completers.remove(completer);
                    return;
                }
            }
        }
    }

    public boolean onPrepareActionMode(ActionMode mode, MenuBuilder menuBuilder) {
        ViewGroup subDecor = ((ActionModeHost) this.aux).subDecor;
        // Insets are requested again on the sub-decor before the wrapped callback runs.
        ViewCompat.requestApplyInsets(subDecor);
        CallbackWrapper callbackWrapper = (CallbackWrapper) this.data;
        SupportActionModeWrapper wrapper = callbackWrapper.getActionModeWrapper(mode);
        SimpleArrayMap<Menu, Menu> menus = callbackWrapper.menus;
        // One menu wrapper is cached for each MenuBuilder, so repeated prepares pass the wrapped
        // callback the same Menu object.
        Menu menu = menus.getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new MenuWrapperICS(callbackWrapper.context, menuBuilder);
            menus.put(menuBuilder, menu);
        }
        return callbackWrapper.wrappedCallback.onPrepareActionMode(wrapper, menu);
    }

    public void onDestroyActionMode(ActionMode mode) {
        CallbackWrapper callbackWrapper = (CallbackWrapper) this.data;
        SupportActionModeWrapper wrapper = callbackWrapper.getActionModeWrapper(mode);
        callbackWrapper.wrappedCallback.onDestroyActionMode(wrapper);
        ActionModeHost delegate = (ActionModeHost) this.aux;
        // A pending post that would show the popup is removed from the decor view's queue.
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // Any running fade is cancelled first. The new fade to alpha 0 is stored in fadeAnim
            // so a later call can cancel it in turn.
            ViewPropertyAnimatorCompat fadeAnim = delegate.fadeAnim;
            if (fadeAnim != null) {
                fadeAnim.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(delegate.actionModeView);
            animator.alpha(0.0f);
            delegate.fadeAnim = animator;
            animator.setListener(new FadeOutListener(this, 2));
        }
        // The action mode is cleared before insets are requested and the back-callback state is
        // refreshed, so both see that no mode is active.
        delegate.actionMode = null;
        ViewGroup subDecor = delegate.subDecor;
        ViewCompat.requestApplyInsets(subDecor);
        delegate.updateBackInvokedCallbackState();
    }

    /**
     * Keys live in a circular list around the data sentinel. A lookup moves its entry to the
     * front, right after the sentinel, and pops the most recently added value, or null when none
     * is left. The entry stays in the list and map even when empty. When an entry already exists,
     * the passed key is not stored and its offer() is called.
     */
    public Object get(Poolable key) {
        HashMap entries = (HashMap) this.aux;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // Unlink the entry and move it to the head of the list.
        LinkedEntry previous = entry.previous;
        previous.next = entry.next;
        entry.next.previous = previous;
        (entry.next = (entry.previous = (LinkedEntry) this.data).next).previous = entry;
        entry.previous.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object result;
        if (size > 0) {
            size--;
            // Values come off the end of the list, so an entry gives back the value added to it
            // most recently first.
            result = entry.values.remove(size);
        } else {
            result = null;
        }
        return result;
    }

    public void put(Poolable key, Object value) {
        HashMap entries = (HashMap) this.aux;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            // A new key goes to the tail, just before the sentinel. removeLast therefore reaches
            // it first unless a get moves it to the front.
            entry = new LinkedEntry(key);
            entry.previous = entry;
            LinkedEntry head = (LinkedEntry) this.data;
            // Links the entry between the old tail and the sentinel. The next line closes the
            // chain from the old tail to the entry.
            entry.previous = head.previous;
            entry.next = head;
            head.previous = entry;
            entry.previous.next = entry;
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // The value list is created on the first put. get and removeLast treat a null list as
        // empty.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    /**
     * Walks backward from the sentinel and returns the first value it can pop. Each entry found
     * empty is unlinked, dropped from the map and has offer() called on its key. Null is returned once
     * the walk comes back to the sentinel.
     */
    public Object removeLast() {
        LinkedEntry head = (LinkedEntry) this.data;
        LinkedEntry entry = head.previous;
        while (true) {
            Object removed = null;
            if (entry.equals(head)) {
                return null;
            }
            ArrayList values = entry.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                size--;
                removed = entry.values.remove(size);
            }
            if (removed != null) {
                return removed;
            }
            // Only an entry that yields nothing is removed, and removing it also drops its key
            // from the map.
            LinkedEntry previous = entry.previous;
            previous.next = entry.next;
            entry.next.previous = previous;
            HashMap entries = (HashMap) this.aux;
            Poolable key = entry.key;
            entries.remove(key);
            key.offer();
            // The unlinked entry still points back to its old neighbour, so the walk goes on
            // toward the front.
            entry = entry.previous;
        }
    }

    /**
     * Called by the Glide Downsampler after the image bounds are decoded. The buffered stream in
     * data then fixes its mark limit.
     */
    @Override
    public void onObtainBounds() {
        ((RecyclableBufferedInputStream) this.data).fixMarkLimit();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.aux;
        ((Rect) this.data).set(left, top, right, bottom);
        Rect rect = new Rect(cardView.getContentPaddingLeft(), cardView.getContentPaddingTop(), cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
        // The requested padding is kept in data, and the view gets it plus the content padding. For
        // example, left 8 with a content padding of 4 gives 12.
        cardView.setPadding(left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    public void failPendingTasks(boolean force, Status status) {
        HashMap pendingResults;
        // Both maps are copied under their own locks and then walked without holding those locks.
        synchronized ((Map) this.data) {
            pendingResults = new HashMap<>((Map) this.data);
        }
        HashMap pendingTasks;
        synchronized ((Map) this.aux) {
            pendingTasks = new HashMap<>((Map) this.aux);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            // With force set, every pending result fails. Otherwise only those flagged true fail.
            // forceFailureUnlessReady leaves a result that is already ready as it is.
            if (force || (Boolean) entry.getValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingTasks.entrySet()) {
            // The same flag rule applies to tasks. trySetException does nothing to a task that has
            // already completed.
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                // Example: aux is a String and data holds "a=1" and "b=2", which gives String{a=1,
                // b=2}.
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.aux.getClass().getSimpleName());
                stringBuilder.append('{');
                ArrayList arrayList = (ArrayList) this.data;
                int size = arrayList.size();
                for (int i = 0; i < size; ++i) {
                    stringBuilder.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                return stringBuilder.append('}').toString();
            }
            case 5: {
                // Walks forward from the sentinel, from the front of the list to the back,
                // printing each key with its value count, such as GroupedLinkedMap( {k:2}, {j:0}
                // ).
                StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.data;
                LinkedEntry entry = head.next;
                boolean printed = false;
                while (!entry.equals(head)) {
                    stringBuilder.append('{');
                    stringBuilder.append(entry.key);
                    stringBuilder.append(':');
                    ArrayList values = entry.values;
                    stringBuilder.append(values != null ? values.size() : 0);
                    stringBuilder.append("}, ");
                    entry = entry.next;
                    printed = true;
                }
                if (printed) {
                    // Removes the trailing ", " after the last entry. An empty map prints as
                    // GroupedLinkedMap(  ).
                    stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                }
                return stringBuilder.append(" )").toString();
            }
            default:
                return super.toString();
        }
    }

    public void unlock(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            Object object = ((HashMap) this.data).get(safeKey);
            // A safe key with no lock in the table fails here with an exception and changes
            // nothing.
            Preconditions.checkNotNull(object, "Argument must not be null");
            writeLock = (WriteLock) object;
            // Counts how many threads still hold or wait for this lock. Releasing when the count
            // is below 1 throws, and the count is left as it was.
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // Example: a count of 2 drops to 1 and the lock stays in the table. A count of 1 drops
            // to 0, so the lock is removed and offered to the spare queue if that queue holds
            // fewer than 10.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.data).remove(safeKey);
                // The removed lock must be the very object that was counted down.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                PayloadHolder pool = (PayloadHolder) this.aux;
                synchronized ((ArrayDeque) pool.payload) {
                    if (((ArrayDeque) pool.payload).size() < 10) {
                        ((ArrayDeque) pool.payload).offer(removed);
                    }
                }
            }
        }
        // The lock itself is released after the synchronized block ends, so the table's monitor is
        // not held during the unlock.
        writeLock.lock.unlock();
    }
}
