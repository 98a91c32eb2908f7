/*
 * Shows one PlaybackOption row per Bitrate inside a LinearLayout, with a divider line between
 * rows, and marks the row whose id matches the stored StringPreference under the current mode.
 * Each new value of the bitrates prop rebuilds every row. A click on a row writes that bitrate's
 * id into the preference, refreshes the marks and pushes AUTO to appStore.resolution. appStore is
 * filled in by dependency injection.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.data.api.model.lion.Bitrate;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.ui.props.Prop;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class PlaybackPreferenceList extends Component<LinearLayout> implements
		View.OnClickListener {

	@Inject
	AppStore appStore;

	public Prop<Bitrate.Mode> mode = new Prop<>(Bitrate.Mode.DEFAULT);

	public Prop<StringPreference> preference = new Prop<>(null);

	public Prop<List<Bitrate>> bitrates = new Prop<>(null);

	/**
	 * Holds the same options as the rows on screen, in order, and is cleared whenever the rows are
	 * rebuilt.
	 */
	List<PlaybackOption> options = new ArrayList<>();

	protected void addDivider() {
		View view = new View(getContext());
		view.setBackgroundColor(getColor(R.color.solid_line_color));
		// A width of -1 is MATCH_PARENT, and the height is the line-thickness dimension.
		this.view.addView(view, -1, getResources().getDimensionPixelSize(R.dimen.solid_line_thickness));
	}

	protected PlaybackOption createOption(Bitrate bitrate) {
		PlaybackOption option = createForContext(PlaybackOption.class, getContext());
		option.bitrate.setValue(bitrate);
		// Every row shares this list as its click listener, so onClick finds the row through
		// fromView.
		option.getView().setOnClickListener(this);
		view.addView(option.getView(), LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		return option;
	}

	@Override
	protected void onBind() {
		super.onBind();
		subscribeOnce("bitrates", bitrates.observe(), new Action1() {

			@Override
			public void call(Object object) {
				List<Bitrate> list = (List<Bitrate>) object;
				renderBitrates(list);
			}

			void renderBitrates(List<Bitrate> list) {
				view.removeAllViews();
				options.clear();
				// Dividers go only before rows after the first, so three bitrates give five
				// children: row, divider, row, divider, row.
				for (int i = 0; i < list.size(); i++) {
					if (i != 0) {
						addDivider();
					}
					options.add(createOption(list.get(i)));
				}
				updateSelection();
			}
		});
	}

	// Marks the option whose bitrate matches the stored preference.
	protected void updateSelection() {
		// If either value is still missing, the current marks are left unchanged.
		if (bitrates.getValue() == null || preference.getValue() == null) return;
		Bitrate bitrate = Bitrate.find(bitrates.getValue(), preference.getValue().get(),
				mode.getValue());
		for (PlaybackOption entry : options) {
			// Every row that createOption made has a bitrate set, so getValue() is non-null here.
			// When find returns null, every row is set hidden.
			if (bitrate != null && ObjectUtil.equalsNullSafe(entry.bitrate.getValue().id, bitrate.id)) {
				entry.setVisible(true);
			} else {
				entry.setVisible(false);
			}
		}
	}

	@Override
	public void onClick(View view) {
		PlaybackOption option = (PlaybackOption) fromView(view);
		if (option != null && option.bitrate.getValue() != null && preference.getValue() != null) {
			preference.getValue().set(option.bitrate.getValue().id);
			updateSelection();
			// This runs only after the preference has been written and the marks refreshed.
			appStore.resolution.onNext(ResolutionChooser$Resolution.AUTO);
		}
	}

}
