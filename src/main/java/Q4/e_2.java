package Q4;

import io.reactivex.rxjava3.schedulers.Schedulers;

import L4.j_2;

// Adapts io.reactivex.rxjava3.schedulers.Schedulers: b is the I/O scheduler.
public final class e_2 {
    public static final j_2 b = new j_2(Schedulers.io());

    private e_2() {
    }
}
