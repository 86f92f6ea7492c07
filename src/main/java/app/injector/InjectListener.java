/*
 * Callbacks an Injector fires as an injection starts, progresses, completes or fails.
 */
package app.injector;

import model.InjectResult;

public interface InjectListener {

  void onStart();

  void onProgress(int progress);

  void onComplete(InjectResult result);

  void onFailure(int errorCode);
}
