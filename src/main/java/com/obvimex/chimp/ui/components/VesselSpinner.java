/*
 * Drives an Android Spinner from three props: items supplies the list, itemLabel turns each item
 * into display text, and selectedItem receives the item the user picks. onBind installs an inner
 * adapter, copies selections into selectedItem, and subscribes to the label and list so their
 * values reach the adapter. The adapter builds SpinnerItem and SpinnerItemDropdown components for
 * its rows.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.obvimex.chimp.ui.adapters.widget.ItemAdapter;
import com.obvimex.chimp.ui.props.Prop;

import java.util.List;

import rx.functions.Action2;
import rx.functions.Func1;

public class VesselSpinner<T> extends Component<Spinner>
{
    public Prop<List<T>> items = new Prop<>();
    public Prop<Func1<T, String>> itemLabel = new Prop<>();
    /**
     * Created anew in each onBind and shared there with the selection listener and the
     * subscription.
     */
    VesselSpinner<T>.VesselSpinnerAdapter adapter;
    public Prop<T> selectedItem = new Prop<>();

    @Override
    protected void onBind()
    {
        super.onBind();

        adapter = new VesselSpinnerAdapter(getContext());
        view.setAdapter(adapter);

        clearBackground();

        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                T selectedItem = (T) adapter.getItem(position);
                // The qualified name is needed because the local selectedItem shadows the field.
                VesselSpinner.this.selectedItem.setValue(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                // A cleared selection is published as null, so observers of selectedItem must
                // accept null.
                selectedItem.setValue(null);
            }
        });

        subscribeOnce("items", itemLabel.observable(), items.observable(), new Action2<Func1<T, String>, List<T>>()
        {
            @Override
            public void call(Func1<T, String> labelFunc, List<T> list)
            {
                // Sets the label function before the list so that rows bound for the new list use
                // it.
                adapter.setLabelFunc(labelFunc);
                adapter.setItems(list);
            }
        });
    }

    class VesselSpinnerAdapter extends ItemAdapter
    {
        /**
         * Raw Func1 holding the current label function. It starts as a default that renders a null
         * item as the text null and any other item by toString, so items 3 and null show as 3 and
         * null.
         */
        private Func1 labelFunc;

        VesselSpinnerAdapter(Context context)
        {
            super(context);
            labelFunc = new Func1<T, String>()
            {
                protected String labelOf(T item)
                {
                    if (item == null)
                        return "null";

                    return item.toString();
                }

                @Override
                public String call(T item)
                {
                    return labelOf(item);
                }
            };
        }

        public void setLabelFunc(Func1<T, String> labelFunc)
        {
            // A null function is ignored, so the previous label function, at first the default,
            // stays in force.
            if ((labelFunc != null))
            {
                this.labelFunc = labelFunc;
            }
        }

        @Override
        public View newDropDownView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup)
        {
            // Each row view is built as a component; bindDropDownView finds that component again
            // from the view and sets its label text.
            return SpinnerItemDropdown.createForContext(SpinnerItemDropdown.class, getContext()).getView();
        }

        @Override
        public void bindDropDownView(Object item, int i, View view)
        {
            String label = (String) labelFunc.call(item);

            ((SpinnerItemDropdown)SpinnerItemDropdown.fromView(view)).label.textProp.setValue(label);
        }


        @Override
        public View newView(LayoutInflater layoutInflater, int i, ViewGroup viewGroup)
        {
            SpinnerItem item = SpinnerItem.createForContext(SpinnerItem.class, getContext());
            item.setSize(-2, -2);
            return item.getView();
        }

        @Override
        public void bindView(Object item, int i, View view)
        {
            // The label function's result is cast to String and written to the row's titleText
            // prop.
            String label = (String) labelFunc.call(item);

            ((SpinnerItem)SpinnerItem.fromView(view)).titleText.textProp.setValue(label);
        }
    }
}
