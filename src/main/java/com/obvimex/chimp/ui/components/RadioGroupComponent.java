package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import com.obvimex.chimp.core.util.ObjectUtil;
import com.obvimex.chimp.ui.props.Prop;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * A vertical list of radio items built from values, with the chosen item held in selectionSubject.
 */
public class RadioGroupComponent<T> extends Component<LinearLayout> {

    public final Prop<ArrayList<T>> values = new Prop<>(new ArrayList<T>());

    /**
     * A BehaviorSubject replays the latest choice, so items created later still show the current
     * selection.
     */
    public final BehaviorSubject<T> selectionSubject = BehaviorSubject.create();

    @Override
    protected void onInit() {
        super.onInit();
    }

    @Override
    protected void onBind() {
        super.onBind();

        // Every new list rebuilds all item views from scratch.
        subscribeOnce("values", values.observable(), new Action1<ArrayList<T>>() {
            @Override
            public void call(ArrayList<T> itemvalues) {
                ((LinearLayout)view).removeAllViews();
                for (T item : itemvalues) {
                    ((LinearLayout)view).addView(createItemView(item));
                }
            }
        });
    }

    /**
     * Builds one item component for item and ties its selected prop to selectionSubject.
     */
    private View createItemView(final T item) {

        // Create a new component for our item view
        RadioItemComponent<T> itemView = createForContext(RadioItemComponent.class, getContext());

        // Bind the component's value prop to the current item
        itemView.value.setValue(item);

        // Bind the item component's selected prop to true whenever the currently selected
        // item is equal to this item value, false otherwise
        bindProp(String.format("componentSelected|%s", item.hashCode()),
                selectionSubject.map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return ObjectUtil.equalsNullSafe(o, item);
                    }
                }),
                itemView.selected);

        // Update selectionSubject when an item is clicked
        View newView = itemView.getView();
        newView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking publishes this item; every item's selected prop then recomputes by
                // equality.
                selectionSubject.onNext(item);
            }
        });

        return newView;
    }

}
