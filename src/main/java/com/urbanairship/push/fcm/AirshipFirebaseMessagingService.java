/*
 * Handles FCM callbacks for the UAirship singleton. onMessageReceived turns the remote message
 * into a PushMessage and builds an IncomingPushRunnable tagged with FcmPushProvider. It runs that
 * on PushManager.PUSH_EXECUTOR and blocks the callback thread until it finishes. onNewToken starts
 * the SDK through Autopilot and forwards the token only when the SDK is flying or taking off.
 */
package com.urbanairship.push.fcm;

import android.content.Context;
import android.os.BaseBundle;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.Autopilot;
import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.push.IncomingPushRunnable;
import com.urbanairship.push.IncomingPushRunnable$Builder;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;
import com.urbanairship.push.PushProviderBridge$1;

import io.ktor.util.TextKt;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public class AirshipFirebaseMessagingService extends FirebaseMessagingService {
  @Override // com.google.firebase.messaging.FirebaseMessagingService
  public final void onMessageReceived(RemoteMessage remoteMessage) {
    Context applicationContext = getApplicationContext();
    // Build the data map from the raw bundle, skipping Google/FCM internal keys
    if (remoteMessage.data == null) {
      // The filtered map is stored back on remoteMessage.data, so the bundle is scanned at most
      // once per message.
      ArrayMap arrayMap = new ArrayMap(0);
      BaseBundle bundle = remoteMessage.bundle;
      for (String key : bundle.keySet()) {
        Object obj = bundle.get(key);
        // Non-String bundle values are dropped; only String entries reach the PushMessage.
        if (obj instanceof String) {
          String value = (String) obj;
          // Example: google.sent_time, gcm.n.e, from and collapse_key are excluded, while a custom
          // key such as alert is kept.
          if (!key.startsWith("google.")
              && !key.startsWith("gcm.")
              && !key.equals("from")
              && !key.equals("message_type")
              && !key.equals("collapse_key")) {
            arrayMap.put(key, value);
          }
        }
      }
      remoteMessage.data = arrayMap;
    }
    ArrayMap map = remoteMessage.data;
    PushMessage pushMessage = new PushMessage(map);
    CountDownLatch countDownLatch = new CountDownLatch(1);
    IncomingPushRunnable$Builder incomingPushRunnable$Builder =
        new IncomingPushRunnable$Builder(applicationContext, 0);
    incomingPushRunnable$Builder.message = pushMessage;
    // Class.toString() yields "class " followed by the fully qualified name, not getName(); that
    // string is stored on the builder and kept for the check below.
    String providerClass =
        (String) (incomingPushRunnable$Builder.providerClass = FcmPushProvider.class.toString());
    ExecutorService executor = PushManager.PUSH_EXECUTOR;
    TextKt.checkNotNull("Provider class missing", providerClass);
    TextKt.checkNotNull("Push Message missing", (PushMessage) incomingPushRunnable$Builder.message);
    Future<?> future = executor.submit(new IncomingPushRunnable(incomingPushRunnable$Builder));
    try {
      if (false) {
        throw (TimeoutException) null;
      }
      // Blocks until the runnable completes. A failure inside it arrives as an ExecutionException
      // and is logged by the generic catch instead of being rethrown.
      future.get();
    } catch (TimeoutException e) {
      UALog.e("Application took too long to process push. App may get closed.");
    } catch (Exception e) {
      UALog.e(e, "Failed to wait for notification");
    }
    countDownLatch.countDown();
    try {
      countDownLatch.await();
    } catch (InterruptedException e) {
      UALog.e(e, "Failed to wait for push.");
      // Restores the interrupt flag cleared by catching InterruptedException, so code further up
      // the stack still sees it.
      Thread.currentThread().interrupt();
    }
  }

  @Override // com.google.firebase.messaging.FirebaseMessagingService
  public final void onNewToken(String token) {
    Autopilot.automaticTakeOff(getApplicationContext());
    // Takeoff is attempted first. The token is forwarded only if UAirship is flying or taking off
    // afterwards; otherwise this call does nothing with it.
    if (UAirship.isFlying || UAirship.isTakingOff) {
      UAirship.shared(new PushProviderBridge$1(0, token, false));
    }
  }
}
