/*
 * Event stream prop whose PublishSubject delivers only values emitted after subscribing and
 * replays none.
 */
package com.obvimex.chimp.ui.props;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class EventProp<T> extends Prop<T> {
  @Override protected Subject<T, T> createSubject() {
    return PublishSubject.create();
  }

  public void emit(T value) {
    setValue(value);
  }
}
