package app.injector;

import android.content.Context;

import game.GameType;
import logging.EventLog;
import model.InjectResult;
import observer.InjectObserver;
import app.task.AsyncTaskRunner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Injector {

  /**
   * SimpleDateFormat is not thread-safe, and this instance is shared by every injector.
   */
  public static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
  public final Context context;
  public final EventLog cache;
  public InjectListener listener;
  public String gamePath;
  public GameType storageMode;
  public OkHttpClient httpClient;

  public Injector(Context context) {
    this.context = context;
    // The shared log is created on first use.
    if (EventLog.instance == null) {
      EventLog log = new EventLog(1);
      EventLog.entries = new ArrayList<>();
      EventLog.instance = log;
    }
    this.cache = EventLog.instance;
  }

  public static void flushCache(Injector injector, long startTime) {
    long endTime = System.currentTimeMillis();
    dateFormat.format(new Date(endTime));
    injector.cache.record();
    injector.cache.record();
  }

  public final OkHttpClient getHttpClient()
      throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
          NoSuchProviderException {
    // The client is built once and reused. Timeouts are 30000 ms to connect and 25000 ms to read
    // and to write.
    if (httpClient == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      try {
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(25000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(25000L, TimeUnit.MILLISECONDS);
      } catch (Exception e) {
        e.printStackTrace();
      }
      httpClient = builder.build();
    }
    return httpClient;
  }

  /**
   * Records the start and calls onStart. It then fetches apkUrl, passes the resulting path to
   * GameLoader, and delivers the outcome through InjectObserver.
   */
  public final void injectGame(String apkUrl) {
    long startTime = System.currentTimeMillis();
    dateFormat.format(new Date(startTime));
    cache.record();
    InjectResult result = new InjectResult();
    if (listener != null) {
      listener.onStart();
    }
    AsyncTaskRunner runner = new AsyncTaskRunner(this, 12, apkUrl);
    Single chain = Single.fromCallable(runner);
    GameLoader loader = new GameLoader(this);
    Single parallelTask = chain.flatMap(loader);
    // Work runs on the I/O scheduler. The null check fails fast if it was never set.
    Scheduler scheduler = Schedulers.io();
    Objects.requireNonNull(scheduler, "scheduler is null");
    // Results are observed on the main thread. The observer gets startTime and the result object
    // to complete.
    parallelTask.subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new InjectObserver(this, startTime, result));
  }
}
