package a3;

/**
 * actions.ClickHandler under the name the nickname sheet uses (kind 7).
 */
public final class ClickHandler extends actions.ClickHandler {
    public ClickHandler(Object owner, int kind) {
        super(owner, kind);
    }
}
