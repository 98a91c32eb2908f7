package com.obvimex.chimp.ui.props;

import android.content.res.TypedArray;

import com.obvimex.chimp.core.util.RxUtil;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * A value that can be observed and read from xml.
 *
 * @param <T> value type
 */
public class Prop<T> {
  private T value = null;

  private Subject<T, T> subject;

  public Prop() {
  }

  public Prop(T value) {
    this.value = value;
  }

  public void onAttach() {
  }

  public void onDetach() {
  }

  public void bind() {
    onAttach();
  }

  public void unbind() {
    onDetach();
  }

  public void attach() {
    onAttach();
  }

  public void detach() {
    onDetach();
  }

  public void onBind() {
    onAttach();
  }

  public void onUnbind() {
    onDetach();
  }

  public void activate() {
    onAttach();
  }

  public void deactivate() {
    onDetach();
  }

  public void readAttribute(TypedArray typedArray, int attr) {
  }

  public void loadAttribute(TypedArray typedArray, int attr) {
    readAttribute(typedArray, attr);
  }

  protected Subject<T, T> createSubject() {
    // The subject starts from the value current at first observation, so later subscribers see the
    // latest value.
    return BehaviorSubject.create(value);
  }

  /**
   * Method to get this {@link com.obvimex.chimp.ui.props.Prop}'s current value.
   */
  public T getValue() {
    return value;
  }

  /**
   * Method to set a new value for this {@link com.obvimex.chimp.ui.props.Prop}.
   */
  public void setValue(T value) {
    // The value is stored even when no one has observed yet, so getValue and a later subject stay
    // current.
    this.value = value;
    if (subject != null) {
      subject.onNext(value);
    }
  }

  public T get() {
    return getValue();
  }

  public void set(T value) {
    setValue(value);
  }

  public Observable<T> observe() {
    return observeSafe(true);
  }

  public Observable<T> observe(boolean onSubscribe) {
    return observeSafe(onSubscribe);
  }

  public Observable<T> asObservable() {
    return observable();
  }

  /**
   * @param onSubscribe passed on to {@link #getObservable(boolean)}; the result goes through
   *                    {@link RxUtil#filterNotNull}.
   */
  public Observable<T> observeSafe(boolean onSubscribe) {
    // Drops null values, so observers of observe never receive null.
    return RxUtil.filterNotNull(getObservable(onSubscribe));
  }

  public Observable<T> observable() {
    return getObservable(true);
  }

  /**
   * Creates the subject lazily on first use.
   */
  public Observable<T> getObservable(boolean onSubscribe) {
    if (subject == null) {
      subject = createSubject();
    }
    // onSubscribe picks subject.distinctUntilChanged() over the raw subject; the subject is created on the first call
    // only.
    return onSubscribe ? subject.distinctUntilChanged() : subject;
  }
}
