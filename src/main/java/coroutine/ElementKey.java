/*
 * Key type with one shared instance, KEY, used for context lookups.
 */
package coroutine;

public final class ElementKey implements ContextKey {
  public static final ElementKey KEY = new ElementKey();
}
