package B1;

import android.content.Intent;

import mehdi.sakout.aboutpage.Element;

/**
 * android-about-page's Element under the name the About sheet uses: title o, icon p, icon tint q,
 * intent r, and s set to skip the tint of a brand icon.
 */
public class f_2 extends Element {
    public String o;
    public Integer p;
    public Integer q;
    public Intent r;
    public Boolean s;

    /** This item with its fields handed to the library's setters. */
    public final Element element() {
        setTitle(this.o);
        setIconDrawable(this.p);
        setIconTint(this.q);
        setIntent(this.r);
        if (this.s != null) {
            setSkipTint(this.s);
        }
        return this;
    }
}
