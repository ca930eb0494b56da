/*
 * Process-wide singleton that tracks the last reported user id and tells registered listeners on
 * the main thread when it changes. UserManager calls dispatch after storing a user. Dispatch drops
 * repeats, records the new id and posts a task that builds one snapshot and hands it to every
 * listener.
 */
package com.huawei.agconnect.auth.internal.token;

import android.os.Handler;
import android.os.Looper;

import com.huawei.agconnect.auth.internal.TokenSnapshotImpl;
import com.huawei.agconnect.core.service.auth.OnTokenListener;
import com.huawei.agconnect.core.service.auth.TokenSnapshot;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TokenNotifier {
  private static final TokenNotifier instance = new TokenNotifier();

  /**
   * A copy-on-write list lets the posted task iterate while listeners are added or removed from
   * other threads.
   */
  private final List<OnTokenListener> listeners = new CopyOnWriteArrayList<>();

  /**
   * This starts as "DEFAULT", so the first dispatch with any other id, or with null, is delivered.
   */
  private String currentUid = "DEFAULT";

  private TokenNotifier() {}

  public static TokenNotifier getInstance() {
    return instance;
  }

  public void addListener(OnTokenListener listener) {
    if (listener != null) {
      listeners.add(listener);
    }
  }

  public void removeListener(OnTokenListener listener) {
    if (listener != null) {
      listeners.remove(listener);
    }
  }

  void dispatch(final TokenSnapshot.State state, String uid) {
    // Listeners are only notified when the uid actually changes.
    if (uid != null && uid.equals(currentUid)) {
      return;
    }
    if (uid == null && currentUid == null) {
      return;
    }
    currentUid = uid;

    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new TokenChangeTask(state, uid));
  }

  private class TokenChangeTask implements Runnable {
    final TokenSnapshot.State state;
    final String uid;

    public TokenChangeTask(TokenSnapshot.State state, String uid) {
      this.state = state;
      this.uid = uid;
    }

    @Override
    public void run() {
      TokenSnapshotImpl snapshot = new TokenSnapshotImpl(state, uid);
      for (OnTokenListener listener : listeners) {
        listener.onChanged(snapshot);
      }
    }
  }
}
