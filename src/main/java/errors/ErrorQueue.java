package errors;

import java.util.AbstractList;
import java.util.List;

import results.ContextHolder;

// The unzip job's name for the unzip failure log: pending is a view of results.ContextHolder.reports.
public final class ErrorQueue {
    public static final List pending = new AbstractList() {
        @Override
        public Object get(int index) {
            return ContextHolder.reports.get(index);
        }

        @Override
        public int size() {
            return ContextHolder.reports == null ? 0 : ContextHolder.reports.size();
        }

        @Override
        public void add(int index, Object report) {
            ContextHolder.reports.add(index, report);
        }
    };

    private ErrorQueue() {
    }
}
