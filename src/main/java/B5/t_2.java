package B5;

// Adapts okhttp3.OkHttpClient.Builder: the timeouts (milliseconds) that the client is built with.
public final class t_2 {
    public int u;
    public int v;
    public int w;

    /** The OkHttp builder with the connect (u), read (v) and write (w) timeouts set. */
    public okhttp3.OkHttpClient.Builder builder() {
        return new okhttp3.OkHttpClient.Builder()
                .connectTimeout(u, java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(v, java.util.concurrent.TimeUnit.MILLISECONDS)
                .writeTimeout(w, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
