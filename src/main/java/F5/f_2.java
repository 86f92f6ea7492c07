package F5;

import android.content.Context;
import android.graphics.Typeface;

import mehdi.sakout.aboutpage.AboutPage;

/**
 * android-about-page's AboutPage under the name the About sheet uses: it sets the font h_2, image
 * a and description g and reads them back with the text colour c and the page's view f; b adds an
 * item and a(String) a group.
 */
public class f_2 extends AboutPage {
    public Object h_2;
    public int a;
    public Object g;
    /** The description's text colour: white, for the app's dark sheets. */
    public int c = 0xFFFFFFFF;
    public final Object f;

    public f_2(Context context) {
        super(context);
        this.f = create();
    }

    public final f_2 b(B1.f_2 item) {
        setCustomFont((Typeface) this.h_2);
        addItem(item.element());
        return this;
    }

    public final f_2 a(String group) {
        addGroup(group);
        return this;
    }
}
