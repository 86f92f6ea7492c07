package base;

/**
 * Bridge: androidx.appcompat.app.AppCompatActivity (through f.h) under the name the app's screens
 * extend.
 */
public abstract class BaseActivity extends f.h {
}
