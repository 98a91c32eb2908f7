/*
 * Keeps the capture mute setting in SharedPreferences under "mutedcaptures", false by default, and
 * mirrors it in a BehaviorSubject seeded from the stored value, so observers get the current value
 * at once and each toggle after it.
 */
package com.obvimex.chimp.data.stores;

import android.content.SharedPreferences;

import com.obvimex.chimp.data.prefs.BooleanPreference;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@Singleton
public class CaptureStore {

    private final BehaviorSubject<Boolean> mutedSubject;
    private final BooleanPreference mutedPref;

    @Inject
    public CaptureStore(SharedPreferences preferences) {
        this.mutedPref = new BooleanPreference(preferences, "mutedcaptures", false);
        this.mutedSubject = BehaviorSubject.create(mutedPref.get());
    }

    public void toggleMuted() {
        boolean newVal = !mutedSubject.getValue();
        // The preference is written before the emission, so a subscriber reacting to the new value
        // finds it already stored.
        mutedPref.set(newVal);
        mutedSubject.onNext(newVal);
    }

    public Observable<Boolean> observeMuted() {
        return this.mutedSubject;
    }

}
