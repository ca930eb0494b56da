package com.huawei.agconnect.auth.internal;

import com.huawei.agconnect.core.service.auth.TokenSnapshot;

/**
 * What token listeners are told: the state and the uid that it was built with.
 */
public class TokenSnapshotImpl implements TokenSnapshot {
  /**
   * Both fields are final, so a snapshot keeps the state and uid it was built with.
   */
  private final State state;
  private final String uid;

  public TokenSnapshotImpl(State state, String uid) {
    this.state = state;
    this.uid = uid;
  }

  @Override
  public State getState() {
    return state;
  }

  @Override
  public String getUid() {
    return uid;
  }
}
