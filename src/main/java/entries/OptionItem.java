package entries;

/**
 * A row of a single-choice list: title, summary and whether it is the chosen one.
 */
public class OptionItem {
    public final String title;
    public final String summary;
    /**
     * The one mutable field; moving the choice updates it in place.
     */
    public boolean checked;

    public OptionItem(String title, String summary, boolean checked) {
        this.title = title;
        this.summary = summary;
        this.checked = checked;
    }
}
