package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.coordinatorlayout.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-child layout parameters. anchorId and keyline use -1 for unset, and the gravity and inset
 * fields use 0.
 */
public final class LayoutParams extends CoordinatorLayout.LayoutParams {
    /** Behavior constructors, cached per thread by class name. */
    static final ThreadLocal<Map<String, Constructor>> CONSTRUCTORS = new ThreadLocal<>();
    public CoordinatorLayout.Behavior behavior;
    public boolean blockedTouch;
    public boolean blockedNestedScroll;
    public View dependentView;
    public boolean isLaidOut;
    public int gravity = 0;
    public int anchorId = -1;
    public int keyline = -1;
    public int anchorGravity = 0;
    public int offsetX;
    public int offsetY;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public boolean hasBehavior = false;
    public View anchorView;
    public final Rect tempRect = new Rect();

    public LayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    public LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LayoutParams(LayoutParams layoutParams) {
        super(layoutParams);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public LayoutParams(Context context, AttributeSet attributeSet) {
        super(new ViewGroup.MarginLayoutParams(context, attributeSet));
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CoordinatorLayout_Layout);
        this.gravity = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = obtainStyledAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = obtainStyledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // hasBehavior records that the attribute was present, even when its value is empty and
        // behavior stays null.
        this.hasBehavior = obtainStyledAttributes.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        CoordinatorLayout.Behavior inflated = null;
        if (this.hasBehavior) {
            String string = obtainStyledAttributes.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            if (!TextUtils.isEmpty(string)) {
                String str = CoordinatorLayout.class.getPackage().getName();
                // A leading "." is prefixed with the package name. A name with no dot (46 is '.')
                // gets the layout's package prefix. Any other dotted name is used as is.
                // Example: package "a.b" with ".MyBehavior" resolves to "a.b.MyBehavior".
                if (string.startsWith(".")) {
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String str2 = str;
                    if (!TextUtils.isEmpty(str2)) {
                        string = str2 + '.' + string;
                    }
                }
                try {
                    // Constructors are cached per thread by resolved class name, so each name is
                    // looked up by reflection once per thread.
                    ThreadLocal threadLocal = CONSTRUCTORS;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        // The class is loaded without being initialised. It needs a public
                        // constructor taking (context, attributeSet), and is then called with them.
                        constructor = Class.forName(string, false, context.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    inflated = (CoordinatorLayout.Behavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e2) {
                    // Any lookup or construction failure becomes an unchecked exception that names
                    // the resolved class.
                    throw new RuntimeException("Could not inflate Behavior subclass " + string, e2);
                }
            }
            this.behavior = inflated;
        }
        // Recycled only after every attribute has been read; the array must not be touched
        // afterwards.
        obtainStyledAttributes.recycle();
        CoordinatorLayout.Behavior behavior = this.behavior;
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    /**
     * The old behavior is detached before the new one is attached, and passing the current
     * instance does nothing. hasBehavior becomes true even when the new behavior is null.
     */
    public final void setBehavior(CoordinatorLayout.Behavior behavior) {
        CoordinatorLayout.Behavior current = this.behavior;
        if (current != behavior) {
            if (current != null) {
                current.onDetachedFromLayoutParams();
            }
            this.behavior = behavior;
            this.hasBehavior = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }

    /**
     * Type 0 selects touch and 1 selects nested scroll; any other type reports not blocked.
     */
    public final boolean isBlockingInteraction(int i2) {
        if (i2 == 0) {
            return this.blockedTouch;
        }
        if (i2 != 1) {
            return false;
        }
        return this.blockedNestedScroll;
    }
}
