/*
 * Runs one of three blocking jobs chosen by kind and returns a boxed value. Kinds 0 and 1 take an
 * Injector and a path relative to its game folder: kind 0 deletes that file and kind 1 creates the
 * folder chain. Both use shell helpers in Shizuku mode and Storage Access Framework DocumentFiles
 * in the other two modes. Any other kind takes a Context and an Intent, queues the intent on the
 * shared MessagingServiceStarter, starts the messaging service and returns a status code.
 */
package app.injector;

import app.compat2.CompatUtils;
import app.storage.StorageUris;


import wakelock.MessagingServiceStarter;
import wakelock.WakefulServiceStarter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

public final class InjectTask implements Callable {
  /**
   * Selects the operation: 0 deletes a file, 1 creates directories, and any other value starts the
   * messaging service. It also fixes what target and argument must be.
   */
  public final int kind;
  public final Object target;
  /**
   * A path relative to the game folder for kinds 0 and 1, an Intent otherwise.
   */
  public final Object argument;

  public InjectTask(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object call() throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, InterruptedException {
    Object result;
    switch (this.kind) {
      case 0:
        Injector injector = (Injector) this.target;
        String relativePath = (String) this.argument;
        switch (injector.storageMode) {
          case SHIZUKU:
            File file = new File(StorageUris.getGamePath(injector.gamePath), relativePath);
            // Shizuku path: a file that is already absent counts as deleted, so the result is
            // true. Otherwise the shell delete's return value decides.
            result =
                !CompatUtils.fileExistsViaShell(file.getAbsolutePath())
                    ? true
                    : CompatUtils.deleteFileViaShell(file.getAbsolutePath());
            break;
          case DEFAULT:
          case NEW_PERMISSION:
            Uri uri = StorageUris.getGameUri(injector.storageMode, injector.gamePath);
            DocumentFile parent = DocumentFile.fromTreeUri(injector.context, uri);
            // Only a path with a separator needs its parent folders walked. For example,
            // "a/b/c.txt" walks "a" then "b", creating any that is missing, and leaves parent at
            // "b".
            if (relativePath.contains(File.separator)) {
              for (String part : new File(relativePath).getParent().split("/")) {
                // Each level lists its children and matches by exact name; the first match wins.
                DocumentFile[] files = parent.listFiles();
                DocumentFile child = null;
                for (DocumentFile f : files) {
                  if (part.equals(f.getName())) {
                    child = f;
                    break;
                  }
                }
                if (child == null) {
                  parent = parent.createDirectory(part);
                } else {
                  parent = child;
                }
              }
            }
            // The target document URI is the parent's tree URI plus an encoded slash plus the last
            // path segment, e.g. parent URI + "%2F" + "c.txt".
            Uri source = Uri.parse(relativePath);
            String lastSegment = source.getLastPathSegment();
            String targetUri = parent.getUri().toString() + Uri.encode("/") + lastSegment;
            Uri targetFileUri = Uri.parse(targetUri);
            boolean deleted = false;
            // deleteDocument can throw when the document is missing or the provider refuses. Any
            // exception is swallowed and reported as false.
            try {
              deleted =
                  DocumentsContract.deleteDocument(
                      injector.context.getContentResolver(), targetFileUri);
            } catch (Exception ignore) {
            }
            result = deleted;
            break;
          // Storage modes other than these three yield false.
          default:
            result = false;
            break;
        }
        break;
      case 1:
        Injector injector1 = (Injector) this.target;
        relativePath = (String) this.argument;
        switch (injector1.storageMode) {
          case SHIZUKU:
            File file = new File(StorageUris.getGamePath(injector1.gamePath), relativePath);
            // Kind 1 under Shizuku returns true when the path was absent and the mkdirs call was
            // issued. A path that already exists returns false.
            if (!CompatUtils.fileExistsViaShell(file.getAbsolutePath())) {
              CompatUtils.makeDirectoriesViaShell(file.getAbsolutePath());
              result = true;
            } else {
              result = false;
            }
            break;
          case DEFAULT:
          case NEW_PERMISSION:
            Uri uri = StorageUris.getGameUri(injector1.storageMode, injector1.gamePath);
            DocumentFile parent = DocumentFile.fromTreeUri(injector1.context, uri);
            // The whole path is split, so every segment, including the last, becomes a directory.
            // For example, "x/y" ensures x and then y under the game root.
            for (String part : relativePath.split("/")) {
              DocumentFile[] files = parent.listFiles();
              DocumentFile child = null;
              for (DocumentFile f : files) {
                if (part.equals(f.getName())) {
                  child = f;
                  break;
                }
              }
              if (child == null) {
                parent = parent.createDirectory(part);
              } else {
                parent = child;
              }
            }
            // A null from the last createDirectory makes this false.
            result = parent != null;
            break;
          default:
            result = false;
            break;
        }
        break;
      default:
        // Other kinds treat target as a Context and argument as the message Intent.
        Context context = (Context) this.target;
        Intent intent = (Intent) this.argument;
        MessagingServiceStarter serviceStarter = MessagingServiceStarter.getInstance();
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
          Log.d("FirebaseMessaging", "Starting service");
        }
        // The incoming intent is queued on the shared starter. The start intent built next carries
        // only the action and this app's package, not the message.
        serviceStarter.messagingEvents.offer(intent);
        Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        serviceIntent.setPackage(context.getPackageName());
        String currentTargetService = null;
        // The resolved class name is cached in serviceStarter.serviceClassName under the lock. It is set only on
        // success, so failed lookups are retried on every call.
        synchronized (serviceStarter) {
          String cachedTargetService = serviceStarter.serviceClassName;
          if (cachedTargetService != null) {
            currentTargetService = cachedTargetService;
          } else {
            ResolveInfo resolveInfo =
                context.getPackageManager().resolveService(serviceIntent, 0);
            if (resolveInfo != null && resolveInfo.serviceInfo != null) {
              ServiceInfo serviceInfo = resolveInfo.serviceInfo;
              // A service from another package, or one without a name, leaves currentTargetService
              // null, so the intent is not pinned to a class.
              if (!context.getPackageName().equals(serviceInfo.packageName)
                  || serviceInfo.name == null) {
                Log.e(
                    "FirebaseMessaging",
                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                        + serviceInfo.packageName
                        + "/"
                        + serviceInfo.name);
              } else {
                String receiverName = serviceInfo.name;
                // A resolved name beginning with a dot is relative to the package, so the package
                // name is prefixed. For example, ".MyService" under "com.x" becomes
                // "com.x.MyService".
                if (receiverName.startsWith(".")) {
                  String packageName = context.getPackageName();
                  String name = serviceInfo.name;
                  serviceStarter.serviceClassName = packageName + name;
                } else {
                  serviceStarter.serviceClassName = serviceInfo.name;
                }
                currentTargetService = serviceStarter.serviceClassName;
              }
            } else {
              Log.e(
                  "FirebaseMessaging",
                  "Failed to resolve target intent service, skipping classname enforcement");
            }
          }
        }
        ComponentName componentName = null;
        // With a known class, the intent is made explicit within this package. Otherwise it stays
        // an implicit intent limited only by package.
        if (currentTargetService != null) {
          if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                "FirebaseMessaging", "Restricting intent to a specific service: ".concat(currentTargetService));
          }
          serviceIntent.setClassName(context.getPackageName(), currentTargetService);
        }
        try {
          // With the wake lock permission, the start goes through WakefulServiceStarter; otherwise
          // it is a plain startService.
          if (serviceStarter.hasWakeLockPermission(context)) {
            componentName = WakefulServiceStarter.startWakefulService(context, serviceIntent);
          } else {
            componentName = context.startService(serviceIntent);
            Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
          }
          // Status codes are 404 when no service matched, -1 on a successful start, 401 on
          // SecurityException, and 402 when starting from the background throws
          // IllegalStateException.
          if (componentName == null) {
            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
            result = 404;
          } else {
            result = -1;
          }
        } catch (SecurityException e) {
          Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
          result = 401;
        } catch (IllegalStateException e) {
          Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
          result = 402;
        }
        break;
    }
    return result;
  }
}
