/*
 * Declares the Dagger 1 module that registers the app's UI components, screens, tiles, form
 * inputs, signup and upsell steps, and video displays as classes whose fields the object graph may
 * inject. The class body is empty, so the module binds nothing itself, and each listed component's
 * dependencies must come from other modules in the same graph. The annotation's `complete = false`
 * is what permits that. ComponentsModule$$ModuleAdapter carries the same list as `members/` keys
 * with a matching false complete flag, and its `newModule` creates this class through the implicit
 * no-argument constructor.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.ui.components.capture.CaptureLikeButton;
import com.obvimex.chimp.ui.components.capture.CaptureProgressBar;
import com.obvimex.chimp.ui.components.capture.CaptureStepProgressBar;
import com.obvimex.chimp.ui.components.capture.ImageStickerChooser;
import com.obvimex.chimp.ui.components.capture.ImageStickerDisplay;
import com.obvimex.chimp.ui.components.capture.SegmentRecorder;
import com.obvimex.chimp.ui.components.capture.StickerContainer;
import com.obvimex.chimp.ui.components.capture.StickerOverlay;
import com.obvimex.chimp.ui.components.capture.TextStickerDisplay;
import com.obvimex.chimp.ui.components.capture.TextStickerEditDisplay;
import com.obvimex.chimp.ui.components.capture.ThreadHeader;
import com.obvimex.chimp.ui.components.capture.VideoAnnotator;
import com.obvimex.chimp.ui.components.forms.InputBox;
import com.obvimex.chimp.ui.components.forms.InputCalendarDay;
import com.obvimex.chimp.ui.components.forms.InputChoice;
import com.obvimex.chimp.ui.components.forms.InputCreditCard;
import com.obvimex.chimp.ui.components.forms.InputFieldWithArrow;
import com.obvimex.chimp.ui.components.forms.InputGender;
import com.obvimex.chimp.ui.components.forms.InputLabel;
import com.obvimex.chimp.ui.components.forms.InputMonth;
import com.obvimex.chimp.ui.components.forms.InputNumberPicker;
import com.obvimex.chimp.ui.components.forms.InputText;
import com.obvimex.chimp.ui.components.forms.InputYear;
import com.obvimex.chimp.ui.components.layout.StackLayout;
import com.obvimex.chimp.ui.components.screens.ActivityFeedScreen;
import com.obvimex.chimp.ui.components.screens.ActivityTabComponent;
import com.obvimex.chimp.ui.components.screens.AddCaptureChannelScreen;
import com.obvimex.chimp.ui.components.screens.AnnotateCaptureScreen;
import com.obvimex.chimp.ui.components.screens.BrowseScreen;
import com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen;
import com.obvimex.chimp.ui.components.screens.DataUsageScreen;
import com.obvimex.chimp.ui.components.screens.EmbeddedWebScreen;
import com.obvimex.chimp.ui.components.screens.HubScreen;
import com.obvimex.chimp.ui.components.screens.LandingScreen;
import com.obvimex.chimp.ui.components.screens.LoginScreen;
import com.obvimex.chimp.ui.components.screens.NotificationsSettingsScreen;
import com.obvimex.chimp.ui.components.screens.ProfileScreen;
import com.obvimex.chimp.ui.components.screens.RecordCaptureScreen;
import com.obvimex.chimp.ui.components.screens.RepliesTabComponent;
import com.obvimex.chimp.ui.components.screens.ReplyFeedDisplay;
import com.obvimex.chimp.ui.components.screens.SearchScreen;
import com.obvimex.chimp.ui.components.screens.SettingsScreen;
import com.obvimex.chimp.ui.components.screens.ThreadCreationScreen;
import com.obvimex.chimp.ui.components.screens.ThreadFeedDisplay;
import com.obvimex.chimp.ui.components.screens.ThreadScreen;
import com.obvimex.chimp.ui.components.screens.ThreadTabComponent;
import com.obvimex.chimp.ui.components.screens.WatchScreen;
import com.obvimex.chimp.ui.components.screens.WizardScreen;
import com.obvimex.chimp.ui.components.signup.SignupBasicInfo;
import com.obvimex.chimp.ui.components.signup.SignupChannels;
import com.obvimex.chimp.ui.components.signup.SignupDetails;
import com.obvimex.chimp.ui.components.tiles.BoxBelowTile;
import com.obvimex.chimp.ui.components.tiles.BrowseSeedTile;
import com.obvimex.chimp.ui.components.tiles.CapturePreviewDisplay;
import com.obvimex.chimp.ui.components.tiles.CoverMastheadTile;
import com.obvimex.chimp.ui.components.tiles.EndCardTile;
import com.obvimex.chimp.ui.components.tiles.FeaturedMastheadTile;
import com.obvimex.chimp.ui.components.tiles.ListItemTile;
import com.obvimex.chimp.ui.components.tiles.OverlayTile;
import com.obvimex.chimp.ui.components.tiles.PickerTile;
import com.obvimex.chimp.ui.components.tiles.SimpleMastheadTile;
import com.obvimex.chimp.ui.components.tiles.SimpleTile;
import com.obvimex.chimp.ui.components.tiles.SmartStartTile;
import com.obvimex.chimp.ui.components.tiles.TextBelowTile;
import com.obvimex.chimp.ui.components.tiles.ThreadReplyTile;
import com.obvimex.chimp.ui.components.tiles.ThreadSeedFooter;
import com.obvimex.chimp.ui.components.tiles.ThreadSeedOverlay;
import com.obvimex.chimp.ui.components.tiles.ThreadSeedTile;
import com.obvimex.chimp.ui.components.tiles.TileBadge;
import com.obvimex.chimp.ui.components.tiles.TileCoverLogo;
import com.obvimex.chimp.ui.components.tiles.TileDescription;
import com.obvimex.chimp.ui.components.tiles.TileLogo;
import com.obvimex.chimp.ui.components.tiles.TileMetadata;
import com.obvimex.chimp.ui.components.tiles.TilePlayButton;
import com.obvimex.chimp.ui.components.tiles.TileTitle;
import com.obvimex.chimp.ui.components.tiles.VideoBelowBox;
import com.obvimex.chimp.ui.components.upsell.UpsellPayment;
import com.obvimex.chimp.ui.components.upsell.UpsellPaymentReceipt;
import com.obvimex.chimp.ui.components.upsell.UpsellStart;
import com.obvimex.chimp.ui.components.video.ExoDisplay;
import com.obvimex.chimp.ui.components.video.ExoDisplayTexture;
import com.obvimex.chimp.ui.components.video.VideoComponent;
import dagger.Module;

/**
 * Each entry lets the graph accept an instance of that class for field injection; an unlisted
 * component is rejected. `complete = false` skips the check that every dependency of these classes
 * is bound here, which this module needs because it binds nothing. Classes in
 * com.obvimex.chimp.ui.components itself need no import, and the fully qualified entries name the
 * same classes as their simple names. The group comments and the order of entries do not affect
 * lookup. When adding a component, list it here and add its `members/` key to the adapter's
 * INJECTS array.
 */
@Module(
    complete = false,
    injects = {
        ActivityFeedItemDisplay.class,
        AnnouncementDialog.class,
        AnnouncementSlideComponent.class,
        com.obvimex.chimp.ui.components.AssetImage.class,
        AutocompleteRow.class,
        Avatar.class,
        BorderComponent.class,
        Browse.class,
        CaptureAutocompleteRow.class,
        com.obvimex.chimp.ui.components.CaptureEndCard.class,
        com.obvimex.chimp.ui.components.CaptureMuteButton.class,
        CapturePreviewVideoOverlay.class,
        CaptureSeedsSection.class,
        CastButton.class,
        CastDisplay.class,
        CircleButton.class,
        com.obvimex.chimp.ui.components.CommentLikeButton.class,
        CommentPopupMenu.class,
        CommentReplyCount.class,
        CommentReplyDisplay.class,
        CommentsButton.class,
        CommentsSection.class,
        ContentPlayer.class,
        CudaBackground.class,
        CudaForeground.class,
        com.obvimex.chimp.ui.components.CudaPlayer.class,
        CudaTileGrid.class,
        DynamicComponent.class,
        FilterSortSpinners.class,
        FollowButton.class,
        GlowButton.class,
        GrowButton.class,
        HalfCircleButton.class,
        Hatchling.class,
        HubScrollerPager.class,
        IconMenuLink.class,
        ImageComponent.class,
        ImageSource.class,
        InputToolbar.class,
        JustView.class,
        LearnMore.class,
        LoadingIndicator.class,
        MediaElement.class,
        NextVideoSplash.class,
        NotificationBell.class,
        NotificationButton.class,
        NotificationSpinner.class,
        NowPlaying.class,
        PipelineComponent.class,
        PlaybackOption.class,
        PlaybackPreferenceList.class,
        PlayerControlBar.class,
        ProfileUserInfo.class,
        RadioGroupComponent.class,
        RadioItemComponent.class,
        ResolutionChooser.class,
        RootCommentDisplay.class,
        SampleTextSticker.class,
        ScrollContainer.class,
        SearchToolbarContent.class,
        ShareDialog.class,
        ShareMenuLink.class,
        SideMenu.class,
        SimpleMenuLabel.class,
        SimpleMenuLink.class,
        SpinnerItem.class,
        SpinnerItemDropdown.class,
        StylizedDialog.class,
        TextStickerShelf.class,
        TextureComponent.class,
        TileGrid.class,
        Toggleable.class,
        ToggleMenuItem.class,
        ToolbarMenuButton.class,
        UserWidget.class,
        VesselButton.class,
        VesselDrawer.class,
        VesselEditText.class,
        VesselSpinner.class,
        VesselText.class,
        VesselToolbarContent.class,
        com.obvimex.chimp.ui.components.VideoAdTime.class,
        VideoDetails.class,
        VideoEndCard.class,
        VideoErrorDisplay.class,
        VideoLikeButton.class,
        VideoPlayer.class,
        ViewMoreReplies.class,
        VMSpinner.class,
        VoteButton.class,
        WatchScreenCapturePreview.class,
        WatchScreenContent.class,
        WatchScreenNavigation.class,
        WatermarkComponent.class,
        WizardToolbar.class,
        // Capture
        CaptureLikeButton.class,
        CaptureProgressBar.class,
        CaptureStepProgressBar.class,
        com.obvimex.chimp.ui.components.capture.ImageStickerChooser.class,
        ImageStickerDisplay.class,
        com.obvimex.chimp.ui.components.capture.SegmentRecorder.class,
        StickerContainer.class,
        com.obvimex.chimp.ui.components.capture.StickerOverlay.class,
        TextStickerDisplay.class,
        com.obvimex.chimp.ui.components.capture.TextStickerEditDisplay.class,
        com.obvimex.chimp.ui.components.capture.ThreadHeader.class,
        com.obvimex.chimp.ui.components.capture.VideoAnnotator.class,
        // Forms
        InputBox.class,
        InputCalendarDay.class,
        InputChoice.class,
        InputCreditCard.class,
        InputFieldWithArrow.class,
        InputGender.class,
        InputLabel.class,
        InputMonth.class,
        InputNumberPicker.class,
        InputText.class,
        InputYear.class,
        // Layout
        StackLayout.class,
        // Screens
        ActivityFeedScreen.class,
        ActivityTabComponent.class,
        AddCaptureChannelScreen.class,
        AnnotateCaptureScreen.class,
        BrowseScreen.class,
        CaptureCommentsScreen.class,
        DataUsageScreen.class,
        EmbeddedWebScreen.class,
        HubScreen.class,
        LandingScreen.class,
        LoginScreen.class,
        NotificationsSettingsScreen.class,
        ProfileScreen.class,
        RecordCaptureScreen.class,
        com.obvimex.chimp.ui.components.screens.RepliesTabComponent.class,
        ReplyFeedDisplay.class,
        SearchScreen.class,
        SettingsScreen.class,
        ThreadCreationScreen.class,
        ThreadFeedDisplay.class,
        ThreadScreen.class,
        com.obvimex.chimp.ui.components.screens.ThreadTabComponent.class,
        WatchScreen.class,
        WizardScreen.class,
        // Signup
        SignupBasicInfo.class,
        SignupChannels.class,
        SignupDetails.class,
        // Tiles
        BoxBelowTile.class,
        BrowseSeedTile.class,
        CapturePreviewDisplay.class,
        CoverMastheadTile.class,
        EndCardTile.class,
        FeaturedMastheadTile.class,
        ListItemTile.class,
        OverlayTile.class,
        PickerTile.class,
        SimpleMastheadTile.class,
        SimpleTile.class,
        SmartStartTile.class,
        TextBelowTile.class,
        ThreadReplyTile.class,
        ThreadSeedFooter.class,
        ThreadSeedOverlay.class,
        ThreadSeedTile.class,
        TileBadge.class,
        TileCoverLogo.class,
        TileDescription.class,
        TileLogo.class,
        TileMetadata.class,
        TilePlayButton.class,
        TileTitle.class,
        VideoBelowBox.class,
        // Upsell
        UpsellPayment.class,
        UpsellPaymentReceipt.class,
        UpsellStart.class,
        // Video
        ExoDisplay.class,
        ExoDisplayTexture.class,
        VideoComponent.class
    }
)
public class ComponentsModule {
}
