package app.task;

import android.net.Uri;

import app.injector.Injector;

import com.elfilibustero.injector.R;
import com.elfilibustero.injector.exceptions.InjectException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 12: the download step of an inject run. It fetches the archive at the url with the
 * injector's HTTP client into the app's cache folder and returns the file's path. A failed
 * download ends the run with the download-failed message.
 */
public final class AsyncTaskRunner implements Callable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public AsyncTaskRunner(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object call() throws Exception {
        Injector injector = (Injector) owner;
        String url = (String) argument;
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment is saved as inject.zip; a cached file of the same name is
        // overwritten.
        File file = new File(injector.context.getCacheDir(), name == null ? "inject.zip" : name);
        Request request = new Request.Builder().url(url).build();
        try (Response response = injector.getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status ends the run with the same message as a network failure, before
                // the file is opened.
                throw new InjectException(injector.context.getString(R.string.download_failed));
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // An IOException from the call, the body or the file write becomes the same
            // download-failed error.
            throw new InjectException(injector.context.getString(R.string.download_failed));
        }
        // Returned only after both streams are closed, so the file is complete.
        return file.getAbsolutePath();
    }
}
