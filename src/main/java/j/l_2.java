package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

// Adapts androidx.appcompat.view.menu.MenuBuilder under the name the code uses.
public class l_2 extends MenuBuilder {
    public l_2(Context context) {
        super(context);
    }
}
