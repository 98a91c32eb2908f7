package com.obvimex.chimp.ui.components.screens;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.capture.CaptureId;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.lion.SeedConfig;
import com.obvimex.chimp.data.stores.CaptureUploadStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselEditText;
import com.obvimex.chimp.ui.model.links.AddCaptureChannelLink;
import com.obvimex.chimp.ui.model.links.RecordCaptureLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.state.State;
import com.obvimex.chimp.ui.views.FlowLayout;
import com.obvimex.chimp.ui.views.VesselToolbar;
import com.obvimex.chimp.util.StringUtil;
import com.obvimex.chimp.util.ViewUtil;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.widget.OnTextChangeEvent;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * First step of a new thread: the user titles the seed, helped by the layout's seed creation
 * phrases, and Next creates the seed capture and goes on to record it (or, with no item, to pick
 * the channel first).
 */
public class ThreadCreationScreen extends Component<LinearLayout> {

  @Inject CaptureUploadStore captureUploadStore;
  @Inject LionStore lionStore;

  FlowLayout phraseSuggestionContainer;
  VesselEditText titleText;
  VesselButton nextButton;
  VesselToolbar toolbar;

  /**
   * The item (channel or space) the new thread is posted to; 0 or null means none chosen yet.
   */
  public final Prop<Long> itemIdProp = new Prop<>(null);
  /**
   * The phrase last tapped; it replaces the title text.
   */
  public final Prop<String> phraseProp = new Prop<>(null);

  /**
   * The layout's seed config: the title hint and the phrases offered as suggestions.
   */
  public final State<SeedConfig> suggestionState = new State<>(null, new Func0<Observable<SeedConfig>>() {
    @Override
    public Observable<SeedConfig> call() {
      return lionStore.fetchApp().map(new Func1<LionApp, SeedConfig>() {
        @Override
        public SeedConfig call(LionApp app) {
          // A null app or a null config maps to a null SeedConfig instead of throwing here.
          return app != null && app.config != null ? app.config.seedConfig : null;
        }
      });
    }
  });

  @Override
  protected void onInit() {
    super.onInit();
    // A fixed title, set once, unlike the other screens that take it from a link.
    toolbar.setTitle("Create Thread");
  }

  @Override
  protected void onBind() {
    super.onBind();

    subscribeOnce("suggestions", suggestionState.observeValues(), new Action1<SeedConfig>() {
      @Override
      public void call(SeedConfig config) {
        if (config.hint != null) {
          titleText.getView().setHint(config.hint);
        }
        // A config without phrases still clears the container, so no earlier buttons remain.
        showPhrases(config.seedCreationPhrases != null ? config.seedCreationPhrases : Collections.<String>emptyList());
      }
    });

    subscribeOnce("phrase", phraseProp.observe(), new Action1<String>() {
      @Override
      public void call(String phrase) {
        // The cursor goes after the phrase so the user can finish the sentence.
        titleText.setText(phrase);
        titleText.getView().setSelection(phrase.length());
        titleText.focus();
      }
    });

    // Next is enabled only while the title has some non-blank text.
    subscribeOnce("title", titleText.textChangeEvents(), new Action1<OnTextChangeEvent>() {
      @Override
      public void call(OnTextChangeEvent event) {
        CharSequence text = event.text();
        ViewUtil.setViewEnabled(nextButton.getView(), text != null && !StringUtil.isBlank(text.toString()));
      }
    });

    subscribeOnce("next", nextButton.touches(), new Action1<MotionEvent>() {
      @Override
      public void call(MotionEvent event) {
        CharSequence title = titleText.getView().getText();
        // A blank title never creates a seed, whatever state the button is in when the touch
        // arrives.
        if (title == null || StringUtil.isBlank(title.toString())) {
          return;
        }
        // The title is trimmed; e.g. "  My trip " becomes "My trip".
        createSeed(title.toString().trim());
      }
    });
  }

  /**
   * Creates the seed capture with its title and item, then opens the next step for it.
   */
  void createSeed(String title) {
    CaptureId captureId = captureUploadStore.createSeedCapture();
    captureUploadStore.setSeedInfo(captureId, title, null);

    Long itemId = itemIdProp.getValue();
    // The keyboard is hidden before the next link is posted.
    hideKeyboardFromFocus();
    // Only a positive item id skips choosing a channel. E.g. 42 is stored on the capture and goes
    // straight to recording, while null, 0 or a negative id opens the channel picker first.
    if (itemId != null && itemId > 0) {
      captureUploadStore.setItemId(captureId, itemId);
      eventStore.post(RecordCaptureLink.create(captureId));
    } else {
      eventStore.post(AddCaptureChannelLink.create(captureId));
    }
  }

  void showPhrases(List<String> phrases) {
    // Earlier buttons are cleared, so a new config replaces the phrases instead of adding to them.
    phraseSuggestionContainer.removeAllViews();
    for (final String phrase : phrases) {
      VesselButton button = VesselButton.createForContext(VesselButton.class, getContext());
      button.textProp.setValue(phrase);
      button.getView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Each button keeps its own phrase. Tapping it sets phraseProp, which replaces the title
          // text.
          phraseProp.setValue(phrase);
        }
      });
      // Each button is sized to its own text.
      phraseSuggestionContainer.addView(button.getView(), new FlowLayout.LayoutParams(
          FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT));
    }
  }
}
