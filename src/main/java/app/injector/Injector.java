package app.injector;

import android.content.Context;

import game.GameType;
import logging.EventLog;
import model.InjectResult;
import observer.InjectObserver;
import app.task.AsyncTaskRunner;

import B5.t_2;
import B5.u_2;

import L4.j_2;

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
  public u_2 httpClient;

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
    EventLog cache = injector.cache;
    cache.record();
    EventLog cache1 = injector.cache;
    cache1.record();
  }

  public final u_2 getHttpClient()
      throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
          NoSuchProviderException {
    // The client is built once and reused. Timeouts are 30000 ms for u and 25000 ms for v and w.
    if (httpClient == null) {
      t_2 builder = new t_2();
      try {
        builder.u = C5.b_2.b(30000L, TimeUnit.MILLISECONDS);
        builder.v = C5.b_2.b(25000L, TimeUnit.MILLISECONDS);
        builder.w = C5.b_2.b(25000L, TimeUnit.MILLISECONDS);
      } catch (Exception e) {
        e.printStackTrace();
      }
      httpClient = new u_2(builder);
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
    J4.c_2 chain = new J4.c_2(runner, 0);
    GameLoader loader = new GameLoader(this);
    J4.e_2 parallelTask = new J4.e_2(chain, loader, 1);
    // Work runs on this scheduler. The null check fails fast if it was never set.
    j_2 scheduler = Q4.e_2.b;
    Objects.requireNonNull(scheduler, "scheduler is null");
    // Results are observed on B4.b_2.a(). The observer gets startTime and the result object to
    // complete.
    new J4.e_2(parallelTask, scheduler, 3)
        .c(B4.b_2.a())
        .d(new InjectObserver(this, startTime, result));
  }
}
