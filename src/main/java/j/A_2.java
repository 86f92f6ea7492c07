package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

// Adapts androidx.appcompat.view.menu.MenuWrapperICS: the framework menu of a support menu.
public final class A_2 extends MenuWrapperICS {
    public A_2(Context context, l_2 menu) {
        super(context, menu);
    }
}
