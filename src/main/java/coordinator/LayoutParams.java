/*
 * Layout parameters for a CoordinatorLayout child, holding its gravity, anchor, keyline, offsets,
 * inset edges and an optional Behavior. The XML constructor reads margins and size first, then the
 * coordinator attributes. It then resolves the layout_behavior class name and builds the Behavior
 * through a per-thread cache of constructors. A Behavior that gets attached, whether built from
 * XML or passed to setBehavior, receives onAttachedToLayoutParams with these params. A Behavior
 * that is replaced receives onDetachedFromLayoutParams first.
 */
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

public final class LayoutParams extends CoordinatorLayout.LayoutParams {
    /** Behavior constructors, cached per thread by class name. */
    static final ThreadLocal<Map<String, Constructor>> CONSTRUCTORS = new ThreadLocal<>();
    /**
     * May be null even when hasBehavior is true, for example when layout_behavior is present but
     * an empty string.
     */
    public CoordinatorLayout.Behavior behavior;
    public boolean blockedTouch;
    public boolean blockedNestedScroll;
    public View dependentView;
    public boolean isLaidOut;
    public int gravity = 0;
    /**
     * -1 means no anchor, matching the default passed to getResourceId below.
     */
    public int anchorId = -1;
    /**
     * -1 means no keyline was given.
     */
    public int keyline = -1;
    public int anchorGravity = 0;
    public int offsetX;
    public int offsetY;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    /**
     * True whenever the XML declared layout_behavior or setBehavior has been called, even with
     * null.
     */
    public boolean hasBehavior = false;
    public View anchorView;
    public final Rect tempRect = new Rect();

    public LayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // Size and margins come from the MarginLayoutParams parse; the coordinator-specific
        // attributes are read separately after it.
        super(new ViewGroup.MarginLayoutParams(context, attributeSet));
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CoordinatorLayout_Layout);
        this.gravity = attributes.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        this.anchorId = attributes.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        this.anchorGravity = attributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        this.keyline = attributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = attributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = attributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        this.hasBehavior = attributes.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        // Stays null when the attribute's string is empty, so behavior is then set to null.
        CoordinatorLayout.Behavior inflated = null;
        if (this.hasBehavior) {
            String name = attributes.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            if (!TextUtils.isEmpty(name)) {
                String widgetPackageName = CoordinatorLayout.class.getPackage().getName();
                // A leading "." is prefixed with the package name. A name with no dot gets the
                // layout's package prefix. Any other dotted name is used as is.
                // Example: package "a.b" with ".MyBehavior" resolves to "a.b.MyBehavior".
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // With no package name available, a bare class name is used unqualified.
                    if (!TextUtils.isEmpty(widgetPackageName)) {
                        name = widgetPackageName + '.' + name;
                    }
                }
                try {
                    // Each thread has its own map, so the cache needs no locking; a thread that
                    // has never inflated a Behavior starts with an empty map.
                    ThreadLocal threadLocal = CONSTRUCTORS;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // The class is loaded without being initialised. It needs a public
                        // constructor taking (context, attributeSet), and is then called with them.
                        constructor = Class.forName(name, false, context.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    // Only the constructor is cached: every inflation builds a fresh Behavior
                    // instance.
                    inflated = (CoordinatorLayout.Behavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e) {
                    // Any failure is rethrown with the resolved name, including a missing class, a
                    // missing (Context, AttributeSet) constructor, a class that is not a Behavior,
                    // or an exception from the constructor.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
            this.behavior = inflated;
        }
        // Recycled only after every attribute is read; the Behavior constructor was given the
        // AttributeSet, not this TypedArray.
        attributes.recycle();
        CoordinatorLayout.Behavior behavior = this.behavior;
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public final void setBehavior(CoordinatorLayout.Behavior behavior) {
        CoordinatorLayout.Behavior current = this.behavior;
        // Passing the current instance again does nothing, so it is not detached and re-attached.
        if (current != behavior) {
            if (current != null) {
                current.onDetachedFromLayoutParams();
            }
            this.behavior = behavior;
            // Set even when behavior is null, which records an explicit "no behavior".
            this.hasBehavior = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }

    /**
     * Type 0 reports touch blocking and type 1 nested-scroll blocking; any other type, for example
     * 2, returns false.
     */
    public final boolean isBlockingInteraction(int type) {
        if (type == 0) {
            return this.blockedTouch;
        }
        if (type != 1) {
            return false;
        }
        return this.blockedNestedScroll;
    }
}
