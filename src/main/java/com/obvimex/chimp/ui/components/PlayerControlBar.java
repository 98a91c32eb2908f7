/*
 * Binds a player view model to a control bar, showing the active player's play state, seekability,
 * fullscreen ability, seek position and remaining time, and turning taps and seek-bar drags into
 * playback commands. switchOnPlayer follows the view model and then its active RxPlayerControl, so
 * every derived stream resets to a default whenever either changes. bindViewModel subscribes those
 * streams to the views and also stores the active control in playerControl. onBind wires taps on
 * fullscreen, play and rewind, and those handlers, like seekToFraction, act only while
 * playerControl is non-null. onUnbind clears playerControl. During a drag, seeking and
 * draggingSubject hold the drag state.
 */
package com.obvimex.chimp.ui.components;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.events.ToggleFullscreenEvent;
import com.obvimex.chimp.ui.IEventBusSubscriber;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.util.ViewUtil;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public class PlayerControlBar extends VMComponent<PlayerVM, RelativeLayout> implements IEventBusSubscriber {

    /**
     * Set by the injection adapter before the superclass members. Its resolution stream is what
     * closes the quality dialog.
     */
    @Inject AppStore appStore;

    public TextView playButton;
    public View rewindButton;
    public TextView progressText;
    public SeekBar seekBar;
    TextView fullscreenButton;
    View settingsButton;

    /**
     * Latest control from the "player" subscription. It is null before the first emission and
     * after unbind, so every use checks it first.
     */
    RxPlayerControl playerControl;
    /**
     * Dialog opened by a settings tap. The resolution subscription dismisses it and resets it to
     * null.
     */
    Dialog resolutionDialog;
    /**
     * True from start to stop of a thumb drag. onProgressChanged skips seeking while it is true,
     * so a drag seeks once, on release.
     */
    public Prop<Boolean> seeking = new Prop<>(false);
    public Prop<Boolean> playPauseVisible = new Prop<>(true);
    /**
     * A BehaviorSubject replays its latest value to new subscribers of observeDragging. It holds
     * no value until the first drag or play/rewind tap.
     */
    BehaviorSubject<Boolean> draggingSubject = BehaviorSubject.create();

    @Override
    protected void onInit() {
        super.onInit();
        // A max of 1000 makes progress mean thousandths of the duration, matching the scaling in
        // observeSeekProgress; for example, progress 250 means a quarter of the way through.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * switchMap drops the previous inner stream whenever the view model or its active control
     * changes. A null view model or control yields only defaultValue. A new control first yields
     * defaultValue and then the mapper's values, so views reset before the new control reports
     * anything.
     */
    protected <T> Observable<T> switchOnPlayer(final T defaultValue, final Func1<RxPlayerControl, Observable<T>> mapper) {
        return this.viewModel
                .observable()
                .switchMap(new Func1<PlayerVM, Observable<T>>() {
                    @Override
                    public Observable<T> call(PlayerVM vm) {
                        return vm == null ? Observable.just(defaultValue) : vm
                                .observeActiveControl()
                                .switchMap(new Func1<RxPlayerControl, Observable<T>>() {
                                    @Override
                                    public Observable<T> call(RxPlayerControl control) {
                                        return control == null ? Observable.just(defaultValue) : Observable.just(defaultValue).concatWith(mapper.call(control));
                                    }
                                });
                    }
                });
    }

    protected Observable<Boolean> observePlaying() {
        return switchOnPlayer(false, new Func1<RxPlayerControl, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(RxPlayerControl control) {
                return control.observePlaying();
            }
        });
    }

    protected Observable<Long> observeDuration() {
        return switchOnPlayer(0L, new Func1<RxPlayerControl, Observable<Long>>() {
            @Override
            public Observable<Long> call(RxPlayerControl control) {
                return control.observeDuration();
            }
        });
    }

    protected Observable<Long> observePosition() {
        return switchOnPlayer(0L, new Func1<RxPlayerControl, Observable<Long>>() {
            @Override
            public Observable<Long> call(RxPlayerControl control) {
                return control.observePosition();
            }
        });
    }

    protected Observable<Boolean> observeCanSeek() {
        return switchOnPlayer(false, new Func1<RxPlayerControl, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(RxPlayerControl control) {
                return control.observeSeekable();
            }
        });
    }

    protected Observable<Boolean> observeCanFullscreen() {
        return switchOnPlayer(true, new Func1<RxPlayerControl, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(RxPlayerControl control) {
                return control.observeCanFullscreen();
            }
        });
    }

    /**
     * Shows remaining time, not elapsed time. It is the empty string while duration is 0 or
     * position is past duration. For example, duration 125000 and position 5000 give 120000, which
     * formats as "02:00". Both inputs start at their 0L default, so the first emission is "".
     */
    protected Observable<String> observeProgressText() {
        return Observable
                .combineLatest(observeDuration(), observePosition(), new Func2<Long, Long, String>() {
                    @Override
                    public String call(Long duration, Long position) {
                        String timeStr = "";
                        if (duration > 0 && position <= duration) {
                            long durationRemaining = duration - position;
                            timeStr = formatTime(durationRemaining);
                        }
                        return timeStr;
                    }
                })
                .distinctUntilChanged();
    }

    /**
     * Maps position to seek-bar units, truncated. For example, 30000 of 120000 gives (int)(0.25 *
     * 1000) = 250. A duration of 0 returns 0 instead of dividing.
     */
    protected Observable<Integer> observeSeekProgress() {
        return switchOnPlayer(0, new Func1<RxPlayerControl, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(RxPlayerControl control) {
                return Observable.combineLatest(
                        control.observePosition(),
                        control.observeDuration(),
                        new Func2<Long, Long, Integer>() {
                            @Override
                            public Integer call(Long position, Long duration) {
                                return duration == 0 ? 0 : (int) ((double) position / (double) duration * 1000);
                            }
                        }).distinctUntilChanged();
            }
        });
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("fullscreenClick", RxUtil.tapEvents(fullscreenButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                eventStore.post(new ToggleFullscreenEvent());
            }
        });
        subscribeOnce("playClick", RxUtil.tapEvents(playButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                // A play tap ends any drag state before toggling and keeps the bar shown.
                draggingSubject.onNext(false);
                if (playerControl != null) {
                    playerControl.togglePlayback();
                }
                setVisibility(View.VISIBLE);
            }
        });
        subscribeOnce("rewindClick", RxUtil.tapEvents(rewindButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                draggingSubject.onNext(false);
                if (playerControl != null) {
                    // The value received here is the control's position. The seek goes 10 seconds
                    // back, clamped at zero: 25000 becomes 15000, and 7000 becomes 0.
                    subscribe("rewind", playerControl.observePosition(), new Action1<Long>() {
                        @Override
                        public void call(Long duration) {
                            playerControl.seekTo(Math.max(duration - 10000L, 0L));
                        }
                    });
                }
                setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void bindViewModel(final PlayerVM viewModel) {
        // Settings is enabled only in VIDEO or CAST mode.
        subscribeOnce("canTapSettings", viewModel.playerMode.observe().distinctUntilChanged(), new Action1<PlayerVM.PlayerMode>() {
            @Override
            public void call(PlayerVM.PlayerMode mode) {
                settingsButton.setEnabled(mode == PlayerVM.PlayerMode.VIDEO || mode == PlayerVM.PlayerMode.CAST);
            }
        });

        subscribeOnce("settingsClick", RxUtil.tapEvents(settingsButton), new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                // Builds the chooser, shows it inside a dialog and then hands it this view model.
                // The dialog is kept in resolutionDialog so a resolution change can close it.
                ResolutionChooser resolutionChooser = ResolutionChooser.createForContext(ResolutionChooser.class, getActivity());
                resolutionDialog = createDialogBuilder()
                        .setTitle(getString(R.string.playback_quality_prompt))
                        .setView(resolutionChooser.getView())
                        .show();
                resolutionChooser.viewModel.setValue(viewModel);
            }
        });

        subscribeOnce("player", viewModel.observeActiveControl(), new Action1<RxPlayerControl>() {
            @Override
            public void call(RxPlayerControl control) {
                // Shared with the tap handlers and seekToFraction, which read playerControl
                // instead of subscribing to the control themselves.
                playerControl = control;
            }
        });

        subscribeOnce("playing", observePlaying(), new Action1<Boolean>() {
            @Override
            public void call(Boolean playing) {
                if (playing) {
                    // A braced icon token, chosen by playing state; otherwise the play token is
                    // used.
                    playButton.setText("{bison_icon_pause_in_control}");
                }
                else {
                    playButton.setText("{bison_icon_play_in_control}");
                }
            }
        });

        subscribeOnce("canSeek", observeCanSeek(), new Action1<Boolean>() {
            @Override
            public void call(Boolean canSeek) {
                // The seek bar and rewind button are shown or hidden together, because rewinding
                // also seeks.
                ViewUtil.setVisible(seekBar, canSeek);
                ViewUtil.setVisible(rewindButton, canSeek);
            }
        });

        subscribeOnce("progressText", observeProgressText(), new Action1<String>() {
            @Override
            public void call(String progressStr) {
                progressText.setText(progressStr);
            }
        });

        subscribeOnce("seekbarProgress", observeSeekProgress(), new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                seekBar.setProgress(integer);
            }
        });

        subscribeOnce("canFullscreen", observeCanFullscreen(), new Action1<Boolean>() {
            @Override
            public void call(Boolean canFullscreen) {
                ViewUtil.setVisible(fullscreenButton, canFullscreen);
            }
        });

        subscribeOnce("fullscreen", viewModel.getBusyState(), new Action1<Boolean>() {
            @Override
            public void call(Boolean isFullscreen) {
                // The icon comes from the view model's getBusyState stream: true gives the exit
                // icon, false the enter icon.
                String iconName = isFullscreen
                        ? "{bison_icon_fullscreenexit}"
                        : "{bison_icon_fullscreen}";
                fullscreenButton.setText(iconName);
            }
        });

        subscribeOnce("showPlayPause", playPauseVisible.observable().distinctUntilChanged(), new Action1<Boolean>() {
            @Override
            public void call(Boolean isVisible) {
                int visibility;
                if (isVisible) {
                    visibility = View.VISIBLE;
                }
                else {
                    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                    visibility = View.GONE;
                }
                playButton.setVisibility(visibility);
            }
        });

        subscribeOnce("resolutionChanged", appStore.resolution, new Action1<ResolutionChooser$Resolution>() {
            @Override
            public void call(ResolutionChooser$Resolution resolution) {
                // Any resolution emission closes and forgets an open quality dialog. The null
                // check covers emissions that arrive with no dialog open.
                if (resolutionDialog != null) {
                    resolutionDialog.dismiss();
                    resolutionDialog = null;
                }
            }
        });
    }

    @Override
    protected void onUnbind() {
        // Cleared before the superclass unbinds, so later taps or seeks find no control and do
        // nothing.
        playerControl = null;
        super.onUnbind();
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user changes seek. Programmatic setProgress calls from observeSeekProgress have
            // fromUser false, so they don't feed back into seeks. User changes during a drag are
            // skipped until release.
            if (fromUser && !seeking.getValue()) {
                double fraction = (double) progress / seekBar.getMax();
                seekToFraction(fraction);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Timber.d("Seek bar dragging started");
            draggingSubject.onNext(true);
            seeking.setValue(true);
            // ensure the control bar stays visible
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Timber.d("Seek bar dragging ended");
            draggingSubject.onNext(false);
            seeking.setValue(false);
            // On release the bar seeks to the thumb's final place: progress 500 of max 1000 gives
            // fraction 0.5.
            double fraction = (double) seekBar.getProgress() / (double) seekBar.getMax();
            seekToFraction(fraction);
        }
    };

    /**
     * Reads duration from the control's stream and seeks to fraction times duration, truncated to
     * a long. For example, 0.5 with 200000 gives 100000. Nothing happens while playerControl is
     * null.
     */
    private void seekToFraction (final double fraction) {
        if (playerControl != null) {
            subscribe("seekToPercent", playerControl.observeDuration(), new Action1<Long>() {
                @Override
                public void call(Long duration) {
                    playerControl.seekTo((long) (fraction * duration));
                }
            });
        }
    }

    /**
     * Takes milliseconds. Minutes and seconds wrap at 60, and the hours field appears only when
     * nonzero: 3725000 gives "1:02:05", while 65000 gives "01:05". Locale.US keeps the digits
     * ASCII.
     */
    private String formatTime(long duration) {
        long secs = (duration / 1000) % 60;
        long mins = (duration / 1000 / 60) % 60;
        long hrs = duration / 1000 / 3600;
        return hrs > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hrs, mins, secs)
                : String.format(Locale.US, "%02d:%02d", mins, secs);
    }

    @Override
    public void setVisibility(int visibility) {
        // Applies to the bar's root view, which the tap and drag handlers use to keep the bar
        // shown.
        ViewUtil.setVisibility(view, visibility);
    }

    /**
     * Emits true while the thumb is held. It emits false on release and on play or rewind taps.
     */
    public Observable<Boolean> observeDragging() {
        return draggingSubject;
    }
}
