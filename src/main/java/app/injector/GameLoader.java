/*
 * Turns a downloaded archive path into the step that unpacks it into the game folder.
 * Injector.injectGame flatMaps its download runner's result through apply, so a null path becomes
 * an error Single and any other path becomes a Single that runs the unzip when subscribed.
 */
package app.injector;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.elfilibustero.injector.R;
import com.elfilibustero.injector.exceptions.InjectException;

import java.io.File;

import app.storage.StorageUris;
import unzip.Unzipper;
import app.task2.WorkCallable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class GameLoader implements Function {
  public final Injector injector;

  public GameLoader(Injector injector) {
    this.injector = injector;
  }

  public Object apply(Object value) {
    String apk = (String) value;
    Context context = injector.context;
    Single result;
    // A null path means the download produced no file, so the chain fails with the download_failed
    // message instead of unpacking.
    if (apk == null) {
      String errorMsg = context.getString(R.string.download_failed);
      InjectException ex = new InjectException(errorMsg);
      result = Single.error(ex);
    } else {
      Unzipper unzipTask = null;
      // Shizuku mode writes through a plain File path (Unzipper mode 1). The other two modes write
      // through a Storage Access Framework tree DocumentFile (mode 0).
      switch (injector.storageMode) {
        case SHIZUKU:
          String gamePath = StorageUris.getGamePath(injector.gamePath);
          unzipTask = new Unzipper(context, apk, 1);
          unzipTask.destination = new File(gamePath);
          break;

        case DEFAULT:
        case NEW_PERMISSION:
          Uri uri = StorageUris.getGameUri(injector.storageMode, injector.gamePath);
          unzipTask = new Unzipper(context, apk, 0);
          unzipTask.destination = DocumentFile.fromTreeUri(context, uri);
          break;
      }
      unzipTask.progressCallback = new GameLoader(injector);
      WorkCallable unzipSource = new WorkCallable(unzipTask, 2);
      // fromCallable defers the unzip until subscription, which Injector runs on the I/O
      // scheduler.
      result = Single.fromCallable(unzipSource);
    }
    return result;
  }
}
