package remote;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a remote file over HTTP in the background and hands its text, or the failure, to a
 * callback on the main thread.
 */
public final class HttpFetcher {
    /**
     * One client for every fetcher, so all fetches share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final Executor mainExecutor;

    public interface Callback {
        void onSuccess(String body);

        void onFailure(Exception error);
    }

    public HttpFetcher(Context context) {
        this.mainExecutor = ContextCompat.getMainExecutor(context);
    }

    /** The tag marks the request, so that all requests of one kind can be told apart. */
    public Call fetch(String url, String tag, Callback callback) {
        Call call = CLIENT.newCall(new Request.Builder().url(url).tag(tag).build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on its own thread; the executor moves every outcome to the
                // main thread.
                mainExecutor.execute(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed in every case, which frees the connection; its text is read
                // in full before the hop, as the body is closed by then.
                try (ResponseBody body = response.body()) {
                    // A non-2xx answer goes to onFailure with a message such as "HTTP 404".
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String text = body.string();
                    mainExecutor.execute(() -> callback.onSuccess(text));
                } catch (IOException e) {
                    mainExecutor.execute(() -> callback.onFailure(e));
                }
            }
        });
        return call;
    }
}
