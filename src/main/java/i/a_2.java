package i;

// Adapts androidx.appcompat.view.ActionMode under the name the code uses.
public abstract class a_2 extends androidx.appcompat.view.ActionMode {
}
