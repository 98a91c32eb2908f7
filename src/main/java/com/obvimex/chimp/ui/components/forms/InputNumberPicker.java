package com.obvimex.chimp.ui.components.forms;

import com.obvimex.chimp.ui.props.IntegerProp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * A choice field whose options are the whole numbers from minValue to maxValue, both included.
 */
public class InputNumberPicker extends InputChoice<Integer> {

    /**
     * Both default to 0, which gives the single option [0] until a range is set.
     */
    public final IntegerProp minValue = new IntegerProp(0);
    public final IntegerProp maxValue = new IntegerProp(0);

    @Override
    protected void onBind() {
        super.onBind();

        // The options follow the range; a max below the min gives no options.
        subscribeOnce("range", Observable.combineLatest(minValue.observe(), maxValue.observe(),
                new Func2<Integer, Integer, List<Integer>>() {
                    @Override
                    public List<Integer> call(Integer min, Integer max) {
                        // Each emission builds a new list, so options never shares a list with an
                        // earlier range.
                        List<Integer> numbers = new ArrayList<>();
                        // Both ends are included. For example, min 3 and max 5 give [3, 4, 5], and
                        // equal bounds give one option.
                        for (int i = min; i <= max; i++) {
                            numbers.add(i);
                        }
                        return numbers;
                    }
                }), new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> numbers) {
                        options.setValue(numbers);
                    }
                });
    }
}
