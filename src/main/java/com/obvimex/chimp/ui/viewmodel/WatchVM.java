/*
 * View model for the watch screen. It holds the video and sections from a VideoLink, keeps the
 * current player, the selected section and the content pane in behavior subjects, and exposes
 * layout props. A new PlayerVM is created only for a different session, and its video drives
 * comments, next-video selection and the now-playing tile mark. Section items and grids are built
 * lazily and cached by section index. Store fields are injected at the end of the constructor, so
 * nothing the constructor calls may use them.
 */
package com.obvimex.chimp.ui.viewmodel;

import android.content.Context;

import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.data.api.model.WatchSection;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.rx.ListFetchable;
import com.obvimex.chimp.ui.model.TileType;
import com.obvimex.chimp.ui.model.VideoSession;
import com.obvimex.chimp.ui.model.links.VideoLink;
import com.obvimex.chimp.ui.props.Prop;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * ViewModel for the watch surface
 */
public class WatchVM extends BaseVM {
    @Inject QueryStore queryStore;
    @Inject CaptureQueryStore captureQueryStore;
    @Inject AppStore appStore;

    public Prop<Boolean> expanded = new Prop<>(false);
    public Prop<WatchVM$LayoutMode> layoutMode = new Prop<>(WatchVM$LayoutMode.PORTRAIT);

    public final Video video;
    public final List<WatchSection> sections;

    private final BehaviorSubject<PlayerVM> playerSubject;
    private final BehaviorSubject<WatchSection> sectionSubject;

    public final ThreadedCommentsVM comments;

    public final boolean showToolbarLogo;

    private final BehaviorSubject<WatchVM$ContentView> contentViewSubject;

    private VideoLink videoLink;

    public WatchVM(Context context, VideoLink videoLink) {
        this.video = videoLink.video;
        this.sections = videoLink.sections;

        playerSubject = BehaviorSubject.create();

        // start with first section
        sectionSubject = BehaviorSubject.create(videoLink.sections.get(0));
        // The initial pane matches the first section chosen above; the sections list must be
        // non-empty, or get(0) throws.
        contentViewSubject = BehaviorSubject.create(WatchVM$ContentView.SECTION_0);
        showToolbarLogo = videoLink.showToolbarLogo;
        this.videoLink = videoLink;

        // Comments follow the player-video stream, so they change with each player opened.
        comments =  new ThreadedCommentsVM(context, observePlayerVideo());

        updateVideoLink(videoLink);

        VesselApp.injectInto(context, this);
    }

    public void updateVideoLink(VideoLink videoLink) {
        this.videoLink = videoLink;

        // update showcased comment
        this.comments.showcaseComment(videoLink.showcasedCommentId);
    }

    public VideoLink getVideoLink() {
        return videoLink;
    }

    public Observable<Video> observeNextVideo() {
        // The next video is always taken from the first section, whichever section is selected.
        // WatchVM$1 searches forward from the playing video and wraps around, and null results are
        // dropped.
        Observable<Video> nextSelector = Observable.combineLatest(
                RxUtil.filterNotNull(getSectionItems(sections.get(0)).fetchResults()),
                observePlayerVideo(),
                new WatchVM$1(this));

        return nextSelector.filter(RxUtil.notNullFilter);
    }

    public void setContentView(WatchVM$ContentView view) {
        contentViewSubject.onNext(view);

        // DETAILS and COMMENTS leave the selected section unchanged; SECTION_1 needs at least two
        // sections.
        if (view == WatchVM$ContentView.SECTION_0) {
            selectSection(sections.get(0));
        }

        if (view == WatchVM$ContentView.SECTION_1) {
            selectSection(sections.get(1));
        }
    }

    public Observable<WatchVM$ContentView> observeContentView() {
        return contentViewSubject;
    }

    public void selectSection(WatchSection section) {
        sectionSubject.onNext(section);
    }

    public void openSession(VideoSession session) {
        PlayerVM player = playerSubject.getValue();
        // Sessions are compared by reference: reopening the same session object keeps the player,
        // and any other session replaces it.
        if (player == null || player.session != session) {
            playerSubject.onNext(new PlayerVM(
                    queryStore,
                    appStore,
                    session,
                    captureQueryStore,
                    observeFullscreen(),
                    observeNextVideo()));
        }
    }

    public Observable<Boolean> observeFullscreen() {
        // Repeated values are dropped, so switching from PORTRAIT to LANDSCAPE emits nothing
        // because both map to false.
        return layoutMode.observable().map(new WatchVM$2(this)).distinctUntilChanged();
    }

    public Observable<WatchSection> observeSection() {
        return sectionSubject.distinctUntilChanged();
    }

    public Observable<PlayerVM> observePlayer() {
        // The subject starts empty, so this emits only after openSession.
        return playerSubject.filter(RxUtil.notNullFilter);
    }

    public Observable<Video> observePlayerVideo() {
        return playerSubject.map(new WatchVM$3(this));
    }

    public String getSectionTitle(int index) {
        return sections.get(index).title;
    }

    public ListFetchable<Item> getSectionItems(final WatchSection section) {
        // Entries are keyed by index, not by object; for example, the first section uses
        // "section_items|0".
        String key = String.format("section_items|%s", sections.indexOf(section));
        return getCacher().getOrComputeUnexpiring(key, new WatchVM$5(this, section));
    }

    public TileGridVM getSectionGrid(final WatchSection section, final TileType type) {
        String key = String.format("section_grid_vm|%s|%s", sections.indexOf(section), type);
        // The tile type is part of the key, so different types get separate grids while sharing
        // the cached item fetch.
        return getCacher().getOrComputeUnexpiring(key, new WatchVM$6(this, section, type));
    }
}
