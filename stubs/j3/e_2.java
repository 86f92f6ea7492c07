// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// What runs once a form has loaded: a() shows it.
package j3;

public interface e_2 {
    void a(r2.i_2 form);
}
