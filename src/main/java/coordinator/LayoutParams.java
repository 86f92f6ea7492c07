package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import strings.StringUtils;
import styleables.CoordinatorStyleables;

/**
 * Per-child layout parameters. anchorId and keyline use -1 for unset, and the gravity and inset
 * fields use 0.
 */
public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public Behavior behavior;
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
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CoordinatorStyleables.layoutAttributes);
        this.gravity = obtainStyledAttributes.getInteger(0, 0);
        this.anchorId = obtainStyledAttributes.getResourceId(1, -1);
        this.anchorGravity = obtainStyledAttributes.getInteger(2, 0);
        this.keyline = obtainStyledAttributes.getInteger(6, -1);
        this.insetEdge = obtainStyledAttributes.getInt(5, 0);
        this.dodgeInsetEdges = obtainStyledAttributes.getInt(4, 0);
        // hasBehavior records that the attribute was present, even when its value is empty and
        // behavior stays null.
        this.hasBehavior = obtainStyledAttributes.hasValue(3);
        Behavior inflated = null;
        if (this.hasBehavior) {
            String string = obtainStyledAttributes.getString(3);
            if (!TextUtils.isEmpty(string)) {
                String str = CoordinatorLayout.G;
                // A leading "." is prefixed with the package name. A name with no dot (46 is '.')
                // gets the G prefix when G is non-empty. Any other dotted name is used as is.
                // Example: package "a.b" with ".MyBehavior" resolves to "a.b.MyBehavior".
                if (string.startsWith(".")) {
                    string = context.getPackageName() + string;
                } else if (string.indexOf(46) < 0) {
                    String str2 = CoordinatorLayout.G;
                    if (!TextUtils.isEmpty(str2)) {
                        string = str2 + '.' + string;
                    }
                }
                try {
                    // Constructors are cached per thread by resolved class name, so each name is
                    // looked up by reflection once per thread.
                    ThreadLocal threadLocal = CoordinatorLayout.I;
                    Map map = (Map) threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(string);
                    if (constructor == null) {
                        // The class is loaded without being initialised. It needs a public
                        // constructor with the parameter types in H, and is then called with
                        // (context, attributeSet).
                        constructor = Class.forName(string, false, context.getClassLoader()).getConstructor(CoordinatorLayout.H);
                        constructor.setAccessible(true);
                        map.put(string, constructor);
                    }
                    inflated = (Behavior) constructor.newInstance(context, attributeSet);
                } catch (Exception e2) {
                    // Any lookup or construction failure becomes an unchecked exception that names
                    // the resolved class.
                    throw new RuntimeException(StringUtils.concat("Could not inflate Behavior subclass ", string), e2);
                }
            }
            this.behavior = inflated;
        }
        // Recycled only after every attribute has been read; the array must not be touched
        // afterwards.
        obtainStyledAttributes.recycle();
        Behavior behavior = this.behavior;
        if (behavior != null) {
            behavior.onAttached(this);
        }
    }

    /**
     * The old behavior is detached before the new one is attached, and passing the current
     * instance does nothing. hasBehavior becomes true even when the new behavior is null.
     */
    public final void setBehavior(Behavior behavior) {
        Behavior current = this.behavior;
        if (current != behavior) {
            if (current != null) {
                current.onDetached();
            }
            this.behavior = behavior;
            this.hasBehavior = true;
            if (behavior != null) {
                behavior.onAttached(this);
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
