/*
 * Packs many unrelated library callbacks into one class. The type, fixed at construction, picks
 * the role, and the untyped value field holds whatever that role works on. Each method casts value
 * to the class it needs, so an instance should only be used through the methods of its own role.
 * The int constructor builds the value for several roles itself, such as a task, sets, a
 * main-looper handler, a state flow and a parser deque, while the (Object, int) constructor takes
 * the value from the caller. The static instance holds the globally registered versions;
 * ServiceDispatcher creates it and UserAgent reads it.
 */
package app.versions;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.core.os.HandlerCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentHostCallback;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.NoWhenBranchMatchedException;

import app.args.ControllerArgs;
import app.compat.Callback;
import app.controller.ControllerFactory;
import app.controller.SettingsController;
import app.core.StateMachine;
import app.coroutine.Active;
import app.coroutine.Finished;
import app.coroutine.Idle;
import app.coroutine.State;
import app.coroutine.Unset;
import app.encoding.JsonSerializer;
import app.encoding.ObjectWriter;
import app.encoding.WriterOptions;
import app.factories.CombinedFactory;
import app.flow.StateFlowImpl;
import app.fragments.ContainerOperation;
import app.holders.ValueHolder;
import app.internal.DoubleCheck;
import app.internal.ScopedProvider;
import app.internal.Symbol;
import app.loaders.Debouncer;
import app.measurement.BinderProxy;
import app.measurement.MeasurementClient;
import app.measurement.MeasurementService;
import app.measurement.ServiceClient;
import app.media.ContextHolder;
import app.modules.ConfigFactory;
import app.modules.LinkedFactory;
import app.modules.ModuleConfig;
import app.pool.ParserPool;
import app.sentinel.Sentinels;
import app.settings.Settings;
import app.sheet.InsetsListener;
import app.sheet.SheetDialog;
import app.update.UpdateChecker;
import app.wrappers.WrappedFactory;
import imaging.ApplicationWatch;

public class TypedHolder implements OnApplyWindowInsetsListener, javax.inject.Provider, OnCompleteListener, Callback, ControllerFactory,
        RemoteCall, StateMachine, ParserPool, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, ObjectConstructor, JsonSerializer, androidx.work.RunnableScheduler {
    // Shared holder of globally registered library versions
    public static volatile TypedHolder instance;
    // Selects which role this instance plays and how value is interpreted
    public final int type;
    /**
     * Role-dependent payload. Roles such as the serializer options, Resources, a ContentResolver,
     * a latch or a Type get it through the (Object, int) constructor.
     */
    public Object value;
    // Type 2: the insets the app bar last kept.
    private WindowInsetsCompat lastInsets;

    public TypedHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 18: builds a provider graph over the config, each node wrapped through DoubleCheck.of.
     * The creation order follows the dependencies: linked takes first, combined takes linked and
     * second, and value ends up holding the wrapper around combined.
     */
    public TypedHolder(ModuleConfig config) {
        this.type = 18;
        ValueHolder holder = new ValueHolder(config, 16);
        ScopedProvider first = DoubleCheck.of(new ConfigFactory(holder, 1));
        ScopedProvider linked = DoubleCheck.of(new LinkedFactory(holder, 0, first));
        ScopedProvider second = DoubleCheck.of(new ConfigFactory(holder, 0));
        ScopedProvider combined = DoubleCheck.of(new CombinedFactory(linked, second, holder, 22));
        this.value = DoubleCheck.of(new WrappedFactory(combined, 14));
    }

    public TypedHolder(Context context) {
        this.type = 21;
        this.value = new ApplicationWatch(context);
    }

    /**
     * Type 13 leaves value null. Any type not listed, including 0 used for the shared instance,
     * gets an empty HashSet.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.value = new TaskCompletionSource().getTask();
                return;
            case 3:
                this.value = new LinkedHashSet();
                return;
            case 5: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28, HandlerCompat builds the asynchronous main-looper handler directly.
                // Older versions try the three-argument constructor by reflection, with true as
                // its boolean.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor is unwrapped: unchecked
                        // causes and errors are rethrown as they are, and a checked cause is
                        // wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            }
            case 11:
                // Starts at Unset, which updateState replaces with whatever state arrives first.
                this.value = new StateFlowImpl(Unset.INSTANCE);
                return;
            case 13:
                return;
            case 24:
                this.value = new Debouncer(500L);
                return;
            case 29: {
                // Type 29: an empty pool that recycle fills with cleared parsers.
                this.value = new ArrayDeque(0);
                return;
            }
            default:
                this.value = new HashSet();
                return;
        }
    }

    public String serialize(Object obj) {
        // Writes obj into an in-memory writer, using the encoders and null-value setting taken
        // from the WriterOptions in value. An IOException is swallowed, so the result is whatever
        // was written up to that point, possibly an empty string.
        StringWriter stringWriter = new StringWriter();
        try {
            WriterOptions options = (WriterOptions) this.value;
            ObjectWriter objectWriter = new ObjectWriter(stringWriter, options.objectEncoders, options.valueEncoders, options.fallbackEncoder, options.ignoreNullValues);
            objectWriter.write(obj);
            objectWriter.finish();
            objectWriter.output.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    public State getState() {
        StateFlowImpl stateFlowImpl = (StateFlowImpl) this.value;
        Symbol nullSymbol = Sentinels.NULL;
        // Reads the raw slot through the atomic updater; the NULL sentinel that stands for a null
        // state is mapped back to null.
        Object current = StateFlowImpl.STATE_UPDATER.get(stateFlowImpl);
        return (State) (current == nullSymbol ? null : current);
    }

    public void executePendingTransactions() {
        ((FragmentHostCallback) this.value).getFragmentManager().executePendingTransactions();
    }

    /**
     * Synchronized because several threads may return parsers to the shared deque. Parsers are
     * cleared so pooled ones do not keep their data or header alive.
     */
    public synchronized void recycle(GifHeaderParser parser) {
        parser.clear();
        ((ArrayDeque) this.value).offer(parser);
    }

    public void updateState(State newState) {
        StateFlowImpl stateFlowImpl;
        Object expected;
        Object update;
        // Compare-and-set loop: read the current state, decide the next one, and retry if another
        // thread changed the slot in between.
        do {
            stateFlowImpl = (StateFlowImpl) this.value;
            update = Sentinels.NULL;
            expected = StateFlowImpl.STATE_UPDATER.get(stateFlowImpl);
            // Null is stored as the NULL sentinel, so the read value becomes null for the decision
            // and is turned back into the sentinel before the CAS.
            if (expected == update) {
                expected = null;
            }
            State next = (State) expected;
            // Idle and unset states are replaced, an active one only by a higher priority, a finished one stays
            if (!(next instanceof Idle) && !Objects.equals(next, Unset.INSTANCE)) {
                if (!(next instanceof Active)) {
                    if (!(next instanceof Finished)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // Only a strictly higher priority wins. For example, current Active priority 2
                    // with incoming priority 3 switches to the new state, while incoming priority
                    // 2 keeps the current one.
                    int priority = next.priority;
                    if (newState.priority > priority) {
                        next = newState;
                    }
                }
            } else {
                next = newState;
            }
            if (expected == null) {
                expected = update;
            }
            // When the current state is kept, update is the same object as expected, so a
            // successful CAS writes the same value back and ends the loop.
            if (next != null) {
                update = next;
            }
        } while (!stateFlowImpl.compareAndSet(expected, update));
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Type 25 serves Android resources through ResourceLoader, with the unit loader as its
        // delegate. Any other type returns a UriLoader that uses this object as its fetcher
        // factory, so value must then be the ContentResolver that build(Uri) reads.
        switch (this.type) {
            case 25: {
                UnitModelLoader defaults = UnitModelLoader.getInstance();
                Resources resources = (Resources) this.value;
                return new ResourceLoader(resources, defaults);
            }
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Nothing to release, since build creates a new loader on every call.
     */
    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public void teardown() {
    }

    @Override
    public void onReady() {
        ((ContainerOperation) this.value).cancel();
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Returns the package name of the held context; a null name raises NullPointerException
        // because this provider may not return null.
        String packageName = ((ContextHolder) this.value).context.getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public Object createController() {
        ControllerArgs args = (ControllerArgs) this.value;
        return new SettingsController((Settings) args.settings, (UpdateChecker) args.updateChecker);
    }

    @Override // com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory
    public DataFetcher build(Uri uri) {
        // Each call makes a new stream fetcher for the uri over the ContentResolver in value.
        return new StreamLocalUriFetcher((ContentResolver) this.value, uri);
    }

    @Override
    public Object construct() {
        // value must be a parameterized type whose first argument is a Class, e.g. EnumMap<Color,
        // String> gives new EnumMap(Color.class). A type variable or wildcard key throws
        // JsonIOException.
        final Type type = (Type) this.value;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        // Only the first type argument, the key type, is used; the map's value type is ignored.
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object clientObject, Object completerObject) {
        try {
            // Sends the TelemetryData in value to the measurement service as a one-way binder
            // call. After the interface token, a flag of 0 means no data follows and 1 means the
            // parceled data follows. The completer gets a null result once transact returns, and
            // any throwable, checked or not, is rethrown unchanged.
            ServiceClient client = (MeasurementClient) clientObject;
            TaskCompletionSource completer = (TaskCompletionSource) completerObject;
            BinderProxy service = (MeasurementService) client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            TelemetryData data = (TelemetryData) this.value;
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1, one-way, no reply parcel. The parcel is recycled even if
                // transact throws.
                service.binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
            completer.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Counts the latch down once per completed task, success or failure, so a thread waiting on it
     * is released when the count reaches zero.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.type) {
            // Type 2: insets are kept only while the app bar fits system windows, and it is
            // redrawn only when they change. The bar draws only when it has a status bar
            // foreground and a positive top inset; a top inset of 0 or a missing foreground sets
            // willNotDraw to true.
            case 2: {
                AppBarLayout appBarLayout = (AppBarLayout) this.value;
                WindowInsetsCompat newInsets;
                if (appBarLayout.getFitsSystemWindows()) {
                    newInsets = windowInsetsCompat;
                } else {
                    newInsets = null;
                }
                if (!Objects.equals(lastInsets, newInsets)) {
                    lastInsets = newInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && newInsets != null && newInsets.getSystemWindowInsetTop() > 0));
                    appBarLayout.requestLayout();
                }
                // The insets are returned unconsumed, so child views still receive them.
                return windowInsetsCompat;
            }
            default: {
                // Any other type treats value as a SheetDialog. The previous insets listener is
                // removed from the behavior's callbacks, and a new one is built for these insets
                // and attached to the window. The contains check then keeps it from being added
                // twice.
                SheetDialog sheetDialog = (SheetDialog) this.value;
                InsetsListener insetsListener = sheetDialog.insetsListener;
                if (insetsListener != null) {
                    sheetDialog.behavior.callbacks.remove(insetsListener);
                }
                sheetDialog.insetsListener = new InsetsListener(sheetDialog.bottomSheet, windowInsetsCompat);
                sheetDialog.insetsListener.attach(sheetDialog.getWindow());
                SheetDialog.Behavior behavior = sheetDialog.behavior;
                InsetsListener currentListener = sheetDialog.insetsListener;
                ArrayList callbacks = behavior.callbacks;
                if (!callbacks.contains(currentListener)) {
                    callbacks.add(currentListener);
                }
                return windowInsetsCompat;
            }
        }
    }

    /**
     * Type 5: runs the work on the main looper after the delay.
     */
    @Override // androidx.work.RunnableScheduler
    public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
        ((Handler) this.value).postDelayed(runnable, delayInMillis);
    }

    /**
     * Removes pending posts of this runnable from the handler; a run already in progress is not
     * stopped.
     */
    @Override // androidx.work.RunnableScheduler
    public void cancel(Runnable runnable) {
        ((Handler) this.value).removeCallbacks(runnable);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at run time, so any throwable, checked or not,
        // leaves unchanged; the caller's throw statement is never reached.
        throw (T) thrown;
    }
}
