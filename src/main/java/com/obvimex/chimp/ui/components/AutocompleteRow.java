/*
 * A clickable list row for one autocomplete entry. The item prop feeds the title and the media
 * element. A click fetches the full item by id through QueryStore and opens it with LinkStore. The
 * static itemBinder and binderMapper let a list turn entries into rows.
 */
package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.AutocompleteItem;
import com.obvimex.chimp.data.api.model.Item;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.QueryStore;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.props.Prop;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action2;
import rx.functions.Func1;

public class AutocompleteRow extends Component<LinearLayout> implements View.OnClickListener {

	/**
	 * mediaElement and title are set by the host view's init from the inflated layout, so onInit
	 * relies on that having happened.
	 */
	MediaElement mediaElement;

	VesselText title;
	
	@Inject LinkStore linkStore;
    @Inject QueryStore queryStore;

    public final Prop<AutocompleteItem> item = new Prop<>();

    @Override protected void onInit() {
        super.onInit();
        // AbsListView layout params are used because the row sits in a list; it fills the width
        // and wraps its content height.
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mediaElement.jpegFormat.setValue(true);
        mediaElement.roundedCorners.setValue(true);
        view.setOnClickListener(this);
    }

	@Override protected void onBind() {
		super.onBind();
		setBackground(getDrawable(R.drawable.menu_background));
		view.setOrientation(LinearLayout.HORIZONTAL);
        // Each new item value updates the title and media element through AutocompleteRow$3.
        subscribeOnce("item", item.observe(), new AutocompleteRow$3(this));
	}

    @Override
    public void onClick(View view) {
        final Item item = this.item.getValue();
        // A click before any item is bound does nothing.
        if (item != null) {
            subscribe("openItem", queryStore.fetchItem(item.id), new AutocompleteRow$4(this));
        }
    }

    /**
     * Shared and stateless, so one instance serves every row; binderMapper attaches it to each
     * entry.
     */
    public static Action2<AutocompleteRow, AutocompleteItem> itemBinder = new AutocompleteRow$1();

    public static Func1<List<AutocompleteItem>, List<ComponentBinder>> binderMapper = new AutocompleteRow$2();
}
