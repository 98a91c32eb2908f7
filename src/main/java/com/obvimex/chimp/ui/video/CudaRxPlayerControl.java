/*
 * Exposes an ad Slot through the reactive RxPlayerControl interface. play and pause call slot
 * methods and push the new state into playingSubject, which was seeded from slot.w(). Position
 * streams are driven by that playing state, and each position re-emits the duration. Seeking is
 * refused: observeSeekable emits false and seekTo throws.
 */
package com.obvimex.chimp.ui.video;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import tv.freewheel.ad.slot.Slot;

public class CudaRxPlayerControl extends RxPlayerControl {
  private Slot slot;

  private final BehaviorSubject<Boolean> playingSubject;
  final BehaviorSubject<Long> durationSubject;

  private long playedMillis = 0l;
  /**
   * -1 means no previous tick, so the first tick after a pause adds nothing.
   */
  private long lastTickMillis = -1;

  public CudaRxPlayerControl(Slot slot) {
    this.slot = slot;
    playingSubject = BehaviorSubject.create(slot.w());
    durationSubject = BehaviorSubject.create(1000l * slot.o());
  }

  protected long getDurationMillis() {
    return 1000l * slot.o();
  }

  /**
   * When slot.r qualifies, played time is counted locally from wall-clock gaps between ticks and
   * capped at 1000 * r.x(); e.g. 1000 played, last tick 500 ms ago and r.x() of 1 gives min(1500,
   * 1000) = 1000.
   */
  protected long computePlayedMillis(boolean ticking) {
    if (slot.r != null && slot.r.y() > slot.r.x()) {
      if (ticking) {
        playedMillis = Math.min(playedMillis + (lastTickMillis == -1 ? 0
            : (System.currentTimeMillis() - lastTickMillis)), 1000l * slot.r.x());
        lastTickMillis = System.currentTimeMillis();
      } else {
        playedMillis = playedMillis;
        lastTickMillis = -1;
      }
      return playedMillis;
    } else {
      return 1000l * slot.p();
    }
  }

  @Override public Observable<Boolean> observeSeekable() {
    return Observable.just(false);
  }

  @Override public Observable<Long> observePosition() {
    // switchMap drops the previous interval each time the playing state flips, so only one ticker
    // runs; the outer distinctUntilChanged stops repeated values from emitting twice.
    return observePlaying()
        .distinctUntilChanged()
        .switchMap(new CudaRxPlayerControl$2(this))
        .distinctUntilChanged()
        .doOnNext(new CudaRxPlayerControl$1(this));
  }

  @Override public Observable<Long> observeDuration() {
    return durationSubject.distinctUntilChanged();
  }

  @Override public Observable<Boolean> observePlaying() {
    return playingSubject.distinctUntilChanged();
  }

  @Override public Observable<Boolean> observeReady() {
    return observeDuration().distinctUntilChanged()
        .map(new CudaRxPlayerControl$3(this));
  }

  @Override public void seekTo(long millis) {
    throw new UnsupportedOperationException("Cannot seek during an ad");
  }

  @Override public void togglePlayback() {

    // getValue() always holds a value here because playingSubject is seeded in the constructor.
    if (playingSubject.getValue()) {
      pause();
    } else {
      play();
    }
  }

  @Override public void play() {
    slot.h();
    playingSubject.onNext(true);
  }

  @Override public void pause() {
    slot.v();
    playingSubject.onNext(false);
  }
}
