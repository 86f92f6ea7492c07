package crash;

import marker.CrashMarker;

/**
 * What the previous-crash check reads: the crash marker file, the holder of the store of open
 * sessions, and the policy that says whether a session has crash data to send.
 */
public final class CrashReportSender {
    public final CrashMarker record;
    public final Holder storeHolder;
    public final SendPolicy sendPolicy;

    public CrashReportSender(CrashMarker record, Object store, SendPolicy sendPolicy) {
        this.record = record;
        // The store is kept as a plain Object in a Holder whose value is fixed once built.
        this.storeHolder = new Holder(store);
        this.sendPolicy = sendPolicy;
    }

    public static final class Holder {
        public final Object value;

        Holder(Object value) {
            this.value = value;
        }
    }

    public interface SendPolicy {
        /**
         * True when the session with this id has crash data to send.
         */
        boolean shouldSend(String sessionId);
    }
}
