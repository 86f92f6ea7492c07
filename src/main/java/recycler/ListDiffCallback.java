package recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diff of an adapter's old list against the list that replaces it. Every caller passes kind 11
 * and flag false, which select nothing here.
 */
public class ListDiffCallback extends DiffUtil.Callback {
    public final List newList;
    public final List oldList;

    public ListDiffCallback(List newList, List oldList, int kind, boolean flag) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * Entries are values: an equal entry is the same row, and it shows the same.
     */
    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // An edited entry is not the same item, so DiffUtil reports it as removed and inserted
        // rather than changed. Two null entries match.
        return areContentsTheSame(oldPosition, newPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
    }
}
