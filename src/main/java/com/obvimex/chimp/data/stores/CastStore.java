/*
 * Singleton RxPlayerControl that plays videos on a cast device and mirrors the device's state back
 * as Rx streams. Connected-device changes from the media router drive connect and tearDown.
 * connect builds a GoogleApiClient whose listener chain launches the cast app, registers a
 * VesselChannel and publishes a session id. startCasting waits for that id before sending
 * PLAY_MEDIA, and later commands go out as JSON through sendMessage. Replies pass through
 * handleMessage, which updates the position, playing, connected and cudaPlayback subjects that
 * observers read; tearDown resets all of this.
 */
package com.obvimex.chimp.data.stores;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.JsonObject;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.annotations.UserToken;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.ui.components.ResolutionChooser$Resolution;
import com.obvimex.chimp.ui.rx.RxMediaRouter;
import com.obvimex.chimp.ui.video.RxPlayerControl;
import com.obvimex.chimp.ui.viewmodel.PlayerVM;
import com.obvimex.chimp.util.SubscriptionManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

@Singleton
public class CastStore extends RxPlayerControl {
    /**
     * Added to or subtracted from the current volume on each step, so a volume of 0.5 becomes 0.55
     * after volumeUp.
     */
    private static double volumeStep = 0.05;

    private final AppStore appStore;
    private final RxMediaRouter mediaRouter;
    private final VesselApp app;
    private final MetricsStore metrics;
    private final StringPreference userToken;
    final VesselEnvironment environment;

    @Inject
    public CastStore(AppStore appStore, @UserToken StringPreference userToken, VesselEnvironment environment, RxMediaRouter mediaRouter, VesselApp app, MetricsStore metrics) {
        this.userToken = userToken;
        this.environment = environment;
        this.mediaRouter = mediaRouter;
        this.app = app;
        this.metrics = metrics;
        // Every subject is seeded here, so getValue never meets an empty subject; currentPlayer
        // and sessionId start as null, meaning no player and no session.
        position = BehaviorSubject.create(0L);
        playing = BehaviorSubject.create(false);
        currentPlayer = BehaviorSubject.create((PlayerVM) null);
        sessionId = BehaviorSubject.create((String) null);
        mediaLoaded = false;
        subscriptions = new SubscriptionManager(VesselHandlerScheduler.INSTANCE, getClass());
        connected = BehaviorSubject.create(false);
        cudaPlayback = BehaviorSubject.create(false);
        this.appStore = appStore;

        // Must stay last, because the subscriptions it starts use the subjects, the manager and
        // appStore assigned above.
        subscribeToEvents();
    }

    private void subscribeToEvents() {
        // pairWithPrevious hands DeviceChangeAction each device together with the one before it,
        // so it can tell a new device from a lost one.
        subscriptions.runSafely("connected", RxUtil.pairWithPrevious(mediaRouter.observeConnectedDevice()), new CastStore$DeviceChangeAction(this));
        // Pairs the connected flag with each distinct resolution, so repeating the current
        // resolution sends nothing.
        subscriptions.runPairSafely("changeResolution", connected, appStore.resolution.distinctUntilChanged(), new CastStore$ResolutionChangeAction(this));
    }

    private BehaviorSubject<PlayerVM> currentPlayer;
    private final BehaviorSubject<Boolean> playing;
    private final BehaviorSubject<Long> position;
    /**
     * Package-private, like sessionId, channel and reconnecting, because the listener classes read
     * and write these fields directly.
     */
    GoogleApiClient apiClient;
    /**
     * Null means there is no cast session; a non-null value is the id published by
     * ApplicationLaunchCallback.
     */
    final BehaviorSubject<String> sessionId;
    CastStore$VesselChannel channel;
    /**
     * True only from a PLAYBACK_COMPLETE message until PLAY_MEDIA is next sent or playback starts;
     * while true, play and seekTo resend PLAY_MEDIA instead of PLAY or SEEK.
     */
    private Boolean mediaLoaded;
    private final SubscriptionManager subscriptions;
    private final BehaviorSubject<Boolean> connected;
    /**
     * Last playbackIsCuda value from the receiver; while true, seeking is reported as unavailable
     * and PLAYBACK_UPDATE leaves position and playing untouched.
     */
    private final BehaviorSubject<Boolean> cudaPlayback;
    Boolean reconnecting = false;

    public void startCasting(PlayerVM vm) {
        // Skips the setup when this same player is already current and in CAST mode, so a repeated
        // call neither tracks the cast again nor adds another subscription.
        if (!currentPlayer.hasValue() || currentPlayer.getValue() != vm || vm.playerMode.get() != PlayerVM.PlayerMode.CAST) {
            currentPlayer.onNext(vm);
            playing.onNext(true);
            vm.playerMode.set(PlayerVM.PlayerMode.CAST);
            setPosition(vm.session.positionMs);
            metrics.trackVideoCasted(vm.session.video);
            // Because sessionId is a BehaviorSubject, an existing session fires this at once;
            // otherwise it waits until ApplicationLaunchCallback publishes an id.
            subscriptions.run("applicationLaunched", sessionId.filter(RxUtil.notNullFilter), new CastStore$PlaybackStartAction(this, vm));
        }
    }

    /**
     * Requires a current player, whose video id is sent. startTime arrives in milliseconds and
     * goes out as whole seconds, so 65432 ms becomes 65.
     */
    void sendPlayMedia(int startTime) {
        mediaLoaded = false;
        PlayerVM vm = currentPlayer.getValue();
        CastStore$CastSenderMessage message = new CastStore$CastSenderMessage(CastStore$CastContract$Topic.PLAY_MEDIA)
                .addString("userToken", userToken.get())
                .addNumber("media", vm.session.video.getUniqueId())
                .addNumber("startTime", startTime / 1000)
                .addNumber("version", 1);
        ResolutionChooser$Resolution resolution = appStore.resolution.getValue();
        if (resolution != null) {
            message.addString("resolution", resolution.name());
        }
        sendMessage(message);
    }

    /**
     * Any exception while building or handing over the message, such as a null channel before the
     * app has launched, is logged and the message dropped.
     */
    void sendMessage(CastStore$CastSenderMessage message) {
        try {
            CastStore$SendResultCallback callback = new CastStore$SendResultCallback(this);
            Cast.b.a(apiClient, channel.getNamespace(), message.toString()).a(callback);
        }
        catch (Exception x) {
            Timber.e("Exception while sending message: ", x);
        }
    }

    void handleMessage(JsonObject jsonMessage) {
        // Expects meta.topic as a string; data is optional and reaches the handlers as null when
        // it is absent.
        String topicName = jsonMessage.getAsJsonObject("meta").get("topic").getAsString();
        JsonObject data = jsonMessage.get("data") != null ? jsonMessage.getAsJsonObject("data") : null;
        CastStore$CastContract$Topic topic;
        try {
            // Topic names map to constants by exact name, so an unknown topic is logged and
            // ignored.
            topic = CastStore$CastContract$Topic.valueOf(topicName);
        } catch (IllegalArgumentException x) {
            Timber.e("Unknown topic received", x);
            return;
        }
        // Only six topics act here; any other, such as BUFFERSTART or the command topics, matches
        // no case and is ignored.
        switch (topic) {
            case PLAYBACK_STARTED:
                onPlaybackStarted(data);
                break;
            case PLAYBACK_COMPLETE:
                onPlaybackComplete(data);
                break;
            case PLAYBACK_ERROR:
                onPlaybackError(data);
                break;
            case PLAYBACK_PAUSED:
                onPlaybackPaused(data);
                break;
            case PLAYBACK_UPDATE:
                onPlaybackUpdate(data);
                break;
            case TIME_UPDATE:
                onTimeUpdate(data);
                break;
        }
    }

    private void onPlaybackStarted(JsonObject data) {
        setPlaybackState(true);
        // Clears the flag so that play and seekTo go back to sending PLAY and SEEK, and reads
        // playbackIsCuda from data, so this topic needs a data object.
        mediaLoaded = false;
        cudaPlayback.onNext(data.get("playbackIsCuda").getAsBoolean());
    }

    private void onPlaybackPaused(JsonObject data) {
        setPlaybackState(false);
    }

    /**
     * Takes over the cuda state; position and playing state
     * are only taken over when playback is not cuda.
     */
    private void onPlaybackUpdate(JsonObject data) {
        cudaPlayback.onNext(data.get("playbackIsCuda").getAsBoolean());
        if (!cudaPlayback.getValue()) {
            // Progress arrives in seconds, possibly fractional, so 12.5 becomes 12500 ms.
            setPosition((long) (data.get("progress").getAsDouble() * 1000));
            setPlaybackState(data.get("isPlaying").getAsBoolean());
        }
    }

    private void onPlaybackComplete(JsonObject data) {
        PlayerVM vm = currentPlayer.getValue();
        if (vm != null) {
            vm.session.complete();
            // Setting the position to the duration makes a later PlaybackStartAction restart from
            // 0 rather than at the end.
            setPosition(vm.session.durationMs);
            vm.playerMode.set(PlayerVM.PlayerMode.VIDEO_COMPLETED);
        }
        mediaLoaded = true;
        setPlaybackState(false);
        // Set explicitly because setPlaybackState(false) never clears connected; this also stops
        // resolution changes from being sent.
        connected.onNext(false);
    }

    private void onTimeUpdate(JsonObject data) {
        // Unlike PLAYBACK_UPDATE, this applies the position even during cuda playback.
        setPosition((long) (data.get("progress").getAsDouble() * 1000));
    }

    private void onPlaybackError(JsonObject data) {
        tearDown("Chromecast playback error");
    }

    final void onConnectionLost() {

    }

    final void rejoinSession() {

    }

    /**
     * Common exit for every failure and disconnect path; the message is only logged. A second call
     * finds apiClient null and only repeats the resets at the end.
     */
    public void tearDown(String message) {
        Timber.e(message);

        if (currentPlayer.getValue() != null) {
            currentPlayer.onNext(null);
        }

        Timber.d("Tearing down chromecast");

        // The remote steps run only while apiClient.f() or apiClient.g() is true; any exception in
        // them is logged, and the resets below still run.
        if (apiClient != null && (apiClient.f() || apiClient.g())) {
            try {
                if (sessionId.getValue() != null) {
                    Timber.d("Stopping cast app");
                    Cast.b.b(apiClient, sessionId.getValue());
                    sessionId.onNext(null);
                    if (channel != null) {
                        Timber.d("Removing messaging callbacks");
                        Cast.b.c(apiClient, channel.getNamespace());
                        channel = null;
                    }
                }
                Timber.d("Disconnecting api client");
                apiClient.e();
            } catch (Exception x) {
                Timber.e("Exception while stopping app and removing channel", x);
            }
        }
        // These resets run whether or not the remote steps ran or failed, leaving no client, no
        // session and connected set to false.
        apiClient = null;
        reconnecting = false;
        sessionId.onNext(null);
        mediaRouter.setDiscoveryFlags(1);
        connected.onNext(false);
    }

    public Observable<CastDevice> getCastDevices() {
        return mediaRouter.observeConnectedDevice();
    }

    public Observable<Boolean> isCastAvailable() {
        return mediaRouter.observeCastAvailable();
    }

    public Observable<Boolean> connectedObservable() {
        return connected;
    }

    /**
     * Only a true state can set connected; it is cleared elsewhere, by onPlaybackComplete and
     * tearDown.
     */
    private void setPlaybackState(boolean state) {
        if (!connected.getValue() && state) {
            connected.onNext(true);
        }
        playing.onNext(state);
    }

    /**
     * True only with a client, apiClient.f() true and a session id; changeVolume does nothing
     * otherwise.
     */
    public boolean isCasting() {
        return apiClient != null && apiClient.f() && sessionId.getValue() != null;
    }

    @Override
    public Observable<Long> observePosition() {
        return position;
    }

    @Override
    public Observable<Boolean> observeSeekable() {
        return RxUtil.allTrue(
                observeDeviceAvailable(),
                RxUtil.not(cudaPlayback)
        );
    }

    public void setPosition(long position) {
        if (currentPlayer.getValue() != null) {
            // Also writes the player's session, so PlaybackStartAction resumes from here; the int
            // cast holds positions up to 2147483647 ms, about 24.8 days.
            currentPlayer.getValue().session.positionMs = (int) position;
        }
        this.position.onNext(position);
    }

    @Override
    public Observable<Long> observeDuration() {
        // Nulls emitted by tearDown are filtered out, so duration only emits while a player is
        // set.
        return currentPlayer.filter(RxUtil.notNullFilter).map(new CastStore$DurationFunc(this));
    }

    @Override
    public Observable<Boolean> observePlaying() {
        return playing;
    }

    @Override
    public Observable<Boolean> observeDeviceAvailable() {
        return getCastDevices().map(new CastStore$DeviceAvailableFunc(this));
    }

    @Override
    public Observable<Boolean> observeBuffering() {
        return Observable.just(false);
    }

    @Override
    public void seekTo(long newPosition) {
        // After completion the media is reloaded from newPosition with PLAY_MEDIA; otherwise SEEK
        // sends whole seconds, so 90500 ms becomes 90.
        if (mediaLoaded) {
            sendPlayMedia((int)newPosition);
        }
        else {
            sendMessage(new CastStore$CastSenderMessage(CastStore$CastContract$Topic.SEEK).addNumber("time", newPosition / 1000));
        }
    }

    @Override
    public void togglePlayback() {
        if (playing.getValue()) {
            pause();
        }
        else {
            play();
        }
    }

    @Override
    public void play() {
        // After completion, this restarts from 0 and moves the player from VIDEO_COMPLETED back
        // into CAST mode.
        if (mediaLoaded) {
            sendPlayMedia(0);
            PlayerVM vm = currentPlayer.getValue();
            if (vm != null) {
                vm.playerMode.set(PlayerVM.PlayerMode.CAST);
            }
        }
        else {
            sendMessage(new CastStore$CastSenderMessage(CastStore$CastContract$Topic.PLAY));
        }
    }

    @Override
    public void pause() {
        sendMessage(new CastStore$CastSenderMessage(CastStore$CastContract$Topic.PAUSE));
    }

    public void volumeUp() {
        changeVolume(volumeStep);
    }

    public void volumeDown() {
        changeVolume(-volumeStep);
    }

    private void changeVolume(double delta) {
        if (!isCasting()) {
            return;
        }

        try {
            // Adds delta to the value from Cast.b.a(apiClient) and passes the sum to
            // Cast.b.a(apiClient, value); failures are only logged.
            double newVolume = Cast.b.a(apiClient) + delta;
            Timber.d("Setting cast volume to: " + newVolume);
            Cast.b.a(apiClient, newVolume);
        } catch (Exception x) {
            Timber.e("Error while changing cast volume", x);
        }
    }

    /**
     * Called for every new non-null device. It replaces apiClient with a client built on app as
     * its context and the device's CastOptions, and registers ConnectionListener and
     * ConnectionFailedListener on it.
     */
    protected GoogleApiClient connect(CastDevice device) {
        Cast.CastOptions.Builder apiOptionsBuilder = Cast.CastOptions.a(device, new CastStore$CastStatusListener(this))
                .a(true);


        apiClient = new GoogleApiClient.Builder(app)
                .a(Cast.a, apiOptionsBuilder.a())
                .a(new CastStore$ConnectionListener(this, device))
                .a(new CastStore$ConnectionFailedListener(this))
                .b();
        // apiClient is assigned before apiClient.c() runs, because the listeners read the store's
        // field.
        apiClient.c();
        return apiClient;
    }
}
