package B5;

import okhttp3.OkHttpClient;

// Adapts okhttp3.OkHttpClient: a client made from the timeouts of a t_2.
public final class u_2 extends OkHttpClient {
    public u_2(t_2 builder) {
        super(builder.builder());
    }
}
