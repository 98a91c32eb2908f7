/*
 * Describes ComponentsModule to the Dagger 1 runtime as plain data, so the runtime does not have
 * to read the module's annotation. The string array names the classes whose instances the object
 * graph may inject. The two empty arrays declare no static injections and no included modules. The
 * constructor hands all of this, plus three false flags, to ModuleAdapter in the order that base
 * class expects. When a graph is built with this module, it uses these lists to decide which
 * component instances `inject` accepts and how strictly to check their dependencies, and
 * `newModule` lets the runtime create the module itself.
 */
package com.obvimex.chimp.ui.components;

import dagger.internal.ModuleAdapter;

public final class ComponentsModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * Each entry is a members-injection key: the literal prefix `members/` followed by the class's
   * fully qualified name, including sub-packages such as capture, forms, screens, tiles and video.
   * For example, injecting an Avatar instance makes the graph look for
   * `members/com.obvimex.chimp.ui.components.Avatar`. A class that is missing here, or spelled
   * differently from its real name, is therefore not accepted as an injection target through this
   * module. Entries are sorted by simple name within each package, which does not affect lookup
   * but makes a missing class easy to spot.
   */
  private static final String[] INJECTS = new String[] {
      "members/com.obvimex.chimp.ui.components.ActivityFeedItemDisplay",
      "members/com.obvimex.chimp.ui.components.AnnouncementDialog",
      "members/com.obvimex.chimp.ui.components.AnnouncementSlideComponent",
      "members/com.obvimex.chimp.ui.components.AssetImage",
      "members/com.obvimex.chimp.ui.components.AutocompleteRow",
      "members/com.obvimex.chimp.ui.components.Avatar",
      "members/com.obvimex.chimp.ui.components.BorderComponent",
      "members/com.obvimex.chimp.ui.components.Browse",
      "members/com.obvimex.chimp.ui.components.CaptureAutocompleteRow",
      "members/com.obvimex.chimp.ui.components.CaptureEndCard",
      "members/com.obvimex.chimp.ui.components.CaptureMuteButton",
      "members/com.obvimex.chimp.ui.components.CapturePreviewVideoOverlay",
      "members/com.obvimex.chimp.ui.components.CaptureSeedsSection",
      "members/com.obvimex.chimp.ui.components.CastButton",
      "members/com.obvimex.chimp.ui.components.CastDisplay",
      "members/com.obvimex.chimp.ui.components.CircleButton",
      "members/com.obvimex.chimp.ui.components.CommentLikeButton",
      "members/com.obvimex.chimp.ui.components.CommentPopupMenu",
      "members/com.obvimex.chimp.ui.components.CommentReplyCount",
      "members/com.obvimex.chimp.ui.components.CommentReplyDisplay",
      "members/com.obvimex.chimp.ui.components.CommentsButton",
      "members/com.obvimex.chimp.ui.components.CommentsSection",
      "members/com.obvimex.chimp.ui.components.ContentPlayer",
      "members/com.obvimex.chimp.ui.components.CudaBackground",
      "members/com.obvimex.chimp.ui.components.CudaForeground",
      "members/com.obvimex.chimp.ui.components.CudaPlayer",
      "members/com.obvimex.chimp.ui.components.CudaTileGrid",
      "members/com.obvimex.chimp.ui.components.DynamicComponent",
      "members/com.obvimex.chimp.ui.components.FilterSortSpinners",
      "members/com.obvimex.chimp.ui.components.FollowButton",
      "members/com.obvimex.chimp.ui.components.GlowButton",
      "members/com.obvimex.chimp.ui.components.GrowButton",
      "members/com.obvimex.chimp.ui.components.HalfCircleButton",
      "members/com.obvimex.chimp.ui.components.Hatchling",
      "members/com.obvimex.chimp.ui.components.HubScrollerPager",
      "members/com.obvimex.chimp.ui.components.IconMenuLink",
      "members/com.obvimex.chimp.ui.components.ImageComponent",
      "members/com.obvimex.chimp.ui.components.ImageSource",
      "members/com.obvimex.chimp.ui.components.InputToolbar",
      "members/com.obvimex.chimp.ui.components.JustView",
      "members/com.obvimex.chimp.ui.components.LearnMore",
      "members/com.obvimex.chimp.ui.components.LoadingIndicator",
      "members/com.obvimex.chimp.ui.components.MediaElement",
      "members/com.obvimex.chimp.ui.components.NextVideoSplash",
      "members/com.obvimex.chimp.ui.components.NotificationBell",
      "members/com.obvimex.chimp.ui.components.NotificationButton",
      "members/com.obvimex.chimp.ui.components.NotificationSpinner",
      "members/com.obvimex.chimp.ui.components.NowPlaying",
      "members/com.obvimex.chimp.ui.components.PipelineComponent",
      "members/com.obvimex.chimp.ui.components.PlaybackOption",
      "members/com.obvimex.chimp.ui.components.PlaybackPreferenceList",
      "members/com.obvimex.chimp.ui.components.PlayerControlBar",
      "members/com.obvimex.chimp.ui.components.ProfileUserInfo",
      "members/com.obvimex.chimp.ui.components.RadioGroupComponent",
      "members/com.obvimex.chimp.ui.components.RadioItemComponent",
      "members/com.obvimex.chimp.ui.components.ResolutionChooser",
      "members/com.obvimex.chimp.ui.components.RootCommentDisplay",
      "members/com.obvimex.chimp.ui.components.SampleTextSticker",
      "members/com.obvimex.chimp.ui.components.ScrollContainer",
      "members/com.obvimex.chimp.ui.components.SearchToolbarContent",
      "members/com.obvimex.chimp.ui.components.ShareDialog",
      "members/com.obvimex.chimp.ui.components.ShareMenuLink",
      "members/com.obvimex.chimp.ui.components.SideMenu",
      "members/com.obvimex.chimp.ui.components.SimpleMenuLabel",
      "members/com.obvimex.chimp.ui.components.SimpleMenuLink",
      "members/com.obvimex.chimp.ui.components.SpinnerItem",
      "members/com.obvimex.chimp.ui.components.SpinnerItemDropdown",
      "members/com.obvimex.chimp.ui.components.StylizedDialog",
      "members/com.obvimex.chimp.ui.components.TextStickerShelf",
      "members/com.obvimex.chimp.ui.components.TextureComponent",
      "members/com.obvimex.chimp.ui.components.TileGrid",
      "members/com.obvimex.chimp.ui.components.Toggleable",
      "members/com.obvimex.chimp.ui.components.ToggleMenuItem",
      "members/com.obvimex.chimp.ui.components.ToolbarMenuButton",
      "members/com.obvimex.chimp.ui.components.UserWidget",
      "members/com.obvimex.chimp.ui.components.VesselButton",
      "members/com.obvimex.chimp.ui.components.VesselDrawer",
      "members/com.obvimex.chimp.ui.components.VesselEditText",
      "members/com.obvimex.chimp.ui.components.VesselSpinner",
      "members/com.obvimex.chimp.ui.components.VesselText",
      "members/com.obvimex.chimp.ui.components.VesselToolbarContent",
      "members/com.obvimex.chimp.ui.components.VideoAdTime",
      "members/com.obvimex.chimp.ui.components.VideoDetails",
      "members/com.obvimex.chimp.ui.components.VideoEndCard",
      "members/com.obvimex.chimp.ui.components.VideoErrorDisplay",
      "members/com.obvimex.chimp.ui.components.VideoLikeButton",
      "members/com.obvimex.chimp.ui.components.VideoPlayer",
      "members/com.obvimex.chimp.ui.components.ViewMoreReplies",
      "members/com.obvimex.chimp.ui.components.VMSpinner",
      "members/com.obvimex.chimp.ui.components.VoteButton",
      "members/com.obvimex.chimp.ui.components.WatchScreenCapturePreview",
      "members/com.obvimex.chimp.ui.components.WatchScreenContent",
      "members/com.obvimex.chimp.ui.components.WatchScreenNavigation",
      "members/com.obvimex.chimp.ui.components.WatermarkComponent",
      "members/com.obvimex.chimp.ui.components.WizardToolbar",
      "members/com.obvimex.chimp.ui.components.capture.CaptureLikeButton",
      "members/com.obvimex.chimp.ui.components.capture.CaptureProgressBar",
      "members/com.obvimex.chimp.ui.components.capture.CaptureStepProgressBar",
      "members/com.obvimex.chimp.ui.components.capture.ImageStickerChooser",
      "members/com.obvimex.chimp.ui.components.capture.ImageStickerDisplay",
      "members/com.obvimex.chimp.ui.components.capture.SegmentRecorder",
      "members/com.obvimex.chimp.ui.components.capture.StickerContainer",
      "members/com.obvimex.chimp.ui.components.capture.StickerOverlay",
      "members/com.obvimex.chimp.ui.components.capture.TextStickerDisplay",
      "members/com.obvimex.chimp.ui.components.capture.TextStickerEditDisplay",
      "members/com.obvimex.chimp.ui.components.capture.ThreadHeader",
      "members/com.obvimex.chimp.ui.components.capture.VideoAnnotator",
      "members/com.obvimex.chimp.ui.components.forms.InputBox",
      "members/com.obvimex.chimp.ui.components.forms.InputCalendarDay",
      "members/com.obvimex.chimp.ui.components.forms.InputChoice",
      "members/com.obvimex.chimp.ui.components.forms.InputCreditCard",
      "members/com.obvimex.chimp.ui.components.forms.InputFieldWithArrow",
      "members/com.obvimex.chimp.ui.components.forms.InputGender",
      "members/com.obvimex.chimp.ui.components.forms.InputLabel",
      "members/com.obvimex.chimp.ui.components.forms.InputMonth",
      "members/com.obvimex.chimp.ui.components.forms.InputNumberPicker",
      "members/com.obvimex.chimp.ui.components.forms.InputText",
      "members/com.obvimex.chimp.ui.components.forms.InputYear",
      "members/com.obvimex.chimp.ui.components.layout.StackLayout",
      "members/com.obvimex.chimp.ui.components.screens.ActivityFeedScreen",
      "members/com.obvimex.chimp.ui.components.screens.ActivityTabComponent",
      "members/com.obvimex.chimp.ui.components.screens.AddCaptureChannelScreen",
      "members/com.obvimex.chimp.ui.components.screens.AnnotateCaptureScreen",
      "members/com.obvimex.chimp.ui.components.screens.BrowseScreen",
      "members/com.obvimex.chimp.ui.components.screens.CaptureCommentsScreen",
      "members/com.obvimex.chimp.ui.components.screens.DataUsageScreen",
      "members/com.obvimex.chimp.ui.components.screens.EmbeddedWebScreen",
      "members/com.obvimex.chimp.ui.components.screens.HubScreen",
      "members/com.obvimex.chimp.ui.components.screens.LandingScreen",
      "members/com.obvimex.chimp.ui.components.screens.LoginScreen",
      "members/com.obvimex.chimp.ui.components.screens.NotificationsSettingsScreen",
      "members/com.obvimex.chimp.ui.components.screens.ProfileScreen",
      "members/com.obvimex.chimp.ui.components.screens.RecordCaptureScreen",
      "members/com.obvimex.chimp.ui.components.screens.RepliesTabComponent",
      "members/com.obvimex.chimp.ui.components.screens.ReplyFeedDisplay",
      "members/com.obvimex.chimp.ui.components.screens.SearchScreen",
      "members/com.obvimex.chimp.ui.components.screens.SettingsScreen",
      "members/com.obvimex.chimp.ui.components.screens.ThreadCreationScreen",
      "members/com.obvimex.chimp.ui.components.screens.ThreadFeedDisplay",
      "members/com.obvimex.chimp.ui.components.screens.ThreadScreen",
      "members/com.obvimex.chimp.ui.components.screens.ThreadTabComponent",
      "members/com.obvimex.chimp.ui.components.screens.WatchScreen",
      "members/com.obvimex.chimp.ui.components.screens.WizardScreen",
      "members/com.obvimex.chimp.ui.components.signup.SignupBasicInfo",
      "members/com.obvimex.chimp.ui.components.signup.SignupChannels",
      "members/com.obvimex.chimp.ui.components.signup.SignupDetails",
      "members/com.obvimex.chimp.ui.components.tiles.BoxBelowTile",
      "members/com.obvimex.chimp.ui.components.tiles.BrowseSeedTile",
      "members/com.obvimex.chimp.ui.components.tiles.CapturePreviewDisplay",
      "members/com.obvimex.chimp.ui.components.tiles.CoverMastheadTile",
      "members/com.obvimex.chimp.ui.components.tiles.EndCardTile",
      "members/com.obvimex.chimp.ui.components.tiles.FeaturedMastheadTile",
      "members/com.obvimex.chimp.ui.components.tiles.ListItemTile",
      "members/com.obvimex.chimp.ui.components.tiles.OverlayTile",
      "members/com.obvimex.chimp.ui.components.tiles.PickerTile",
      "members/com.obvimex.chimp.ui.components.tiles.SimpleMastheadTile",
      "members/com.obvimex.chimp.ui.components.tiles.SimpleTile",
      "members/com.obvimex.chimp.ui.components.tiles.SmartStartTile",
      "members/com.obvimex.chimp.ui.components.tiles.TextBelowTile",
      "members/com.obvimex.chimp.ui.components.tiles.ThreadReplyTile",
      "members/com.obvimex.chimp.ui.components.tiles.ThreadSeedFooter",
      "members/com.obvimex.chimp.ui.components.tiles.ThreadSeedOverlay",
      "members/com.obvimex.chimp.ui.components.tiles.ThreadSeedTile",
      "members/com.obvimex.chimp.ui.components.tiles.TileBadge",
      "members/com.obvimex.chimp.ui.components.tiles.TileCoverLogo",
      "members/com.obvimex.chimp.ui.components.tiles.TileDescription",
      "members/com.obvimex.chimp.ui.components.tiles.TileLogo",
      "members/com.obvimex.chimp.ui.components.tiles.TileMetadata",
      "members/com.obvimex.chimp.ui.components.tiles.TilePlayButton",
      "members/com.obvimex.chimp.ui.components.tiles.TileTitle",
      "members/com.obvimex.chimp.ui.components.tiles.VideoBelowBox",
      "members/com.obvimex.chimp.ui.components.upsell.UpsellPayment",
      "members/com.obvimex.chimp.ui.components.upsell.UpsellPaymentReceipt",
      "members/com.obvimex.chimp.ui.components.upsell.UpsellStart",
      "members/com.obvimex.chimp.ui.components.video.ExoDisplay",
      "members/com.obvimex.chimp.ui.components.video.ExoDisplayTexture",
      "members/com.obvimex.chimp.ui.components.video.VideoComponent", };

  /**
   * Empty, so no class has static fields filled in through this module, and the graph's
   * static-injection pass has nothing to do for it.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  /**
   * Empty, so no other module is loaded along with this one. Because the module is also declared
   * incomplete, anything the listed components need injected must be bound by other modules placed
   * in the same graph.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  /**
   * Takes no arguments because everything it passes is fixed in the static fields above.
   */
  public ComponentsModule$$ModuleAdapter() {
    // The arguments follow ModuleAdapter's parameter order: module class, injectable keys, static
    // injections, overrides, includes, complete, library. `overrides` false means this module may
    // not replace bindings from other modules. `complete` false allows the listed classes to
    // depend on bindings this module does not supply, matching `complete = false` on the
    // annotation. `library` false means unused bindings are not excused, which has no effect here
    // because the module provides none.
    super(com.obvimex.chimp.ui.components.ComponentsModule.class, INJECTS, STATIC_INJECTIONS, false,
        INCLUDES, false, false);
  }

  /**
   * Supplies a module instance when the runtime needs one it was not handed. The return type
   * narrows the raw base-class method to ComponentsModule. The module has no fields and no
   * provider methods, so every instance carries no state and any two are interchangeable.
   */
  @Override public ComponentsModule newModule() {
    // Relies on ComponentsModule's implicit public no-argument constructor. Giving that class only
    // constructors with parameters would stop this line from compiling.
    return new ComponentsModule();
  }
}
