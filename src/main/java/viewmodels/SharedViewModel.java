package viewmodels;

import A4.SkinViewModel;

/**
 * The screen's choice of a replaceable preparation (ReplaceableFragment): a selection of its own,
 * apart from the skin selection.
 */
public final class SharedViewModel extends SkinViewModel {
}
