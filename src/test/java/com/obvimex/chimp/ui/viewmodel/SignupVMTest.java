/*
 * Two tests of signup against the stub server. The first drives the wizard from the landing
 * screen. It enters email and password, then the profile details through the gender dialog and
 * date picker. It picks three favorites and expects DrawerActivity to start. The second calls
 * SignupVM directly with a ten-year-old's birth date. It expects the ACCOUNT_AMBIGUOUS error and a
 * lock about 24 h ahead. A later adult date is still refused, and no account is created.
 */
package com.obvimex.chimp.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvimex.android.R;
import com.obvimex.chimp.Screens;
import com.obvimex.chimp.StubServerProcess;
import com.obvimex.chimp.VesselApp;
import com.obvimex.chimp.data.api.model.CalendarDay;
import com.obvimex.chimp.data.api.model.VesselErrorType;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** J7: in-app signup through the wizard, and the 24-hour lock after an under-13 birth date. */
@RunWith(RobolectricTestRunner.class)
public class SignupVMTest {
    /**
     * Field initializers run for each test instance, and JUnit builds a new instance per test, so
     * each test gets its own name.
     */
    final VesselApp app = (VesselApp) RuntimeEnvironment.getApplication();
    /**
     * nanoTime modulo 100000000 keeps eight digits at most, e.g. 1234567890123 gives
     * "new67890123", which keeps usernames and emails apart across runs.
     */
    final String name = "new" + System.nanoTime() % 100000000;

    @Before
    public void server() throws Exception {
        StubServerProcess.ensureStarted();
    }

    @Test
    public void signUpFromLanding() throws Exception {
        Screens.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity landing = Screens.open(Screens.nextStarted(20000));
        Screens.tap(Screens.findText(landing.getWindow().getDecorView(), "Sign up"));
        Activity wizard = Screens.open(Screens.nextStarted(10000));
        ((EditText) wizard.findViewById(R.id.email)).setText(name + "@app.example");
        ((EditText) wizard.findViewById(R.id.password)).setText("secret99");
        Screens.tap(wizard.findViewById(R.id.next_button));
        assertTrue(Screens.await(() -> Screens.visibleText(wizard).contains("Tell us about yourself"), 10000));

        ((EditText) wizard.findViewById(R.id.first_name)).setText("Nora");
        ((EditText) wizard.findViewById(R.id.last_name)).setText("New");
        ((EditText) wizard.findViewById(R.id.username)).setText(name);
        Screens.tap(wizard.findViewById(R.id.gender));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Screens.tap(wizard.findViewById(R.id.birthdate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May, which the wizard shows as 1990-05-17.
        picker.updateDate(1990, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.await(() -> Screens.visibleText(wizard).contains("1990-05-17"), 5000));
        Screens.tap(wizard.findViewById(R.id.next_button));
        assertTrue(Screens.await(() -> Screens.visibleText(wizard).contains("Follow your favorites"), 10000));
        // By the favorites step the user store already holds the new profile with this username.
        assertEquals(name, app.userStore.getCurrentProfile().user.username);

        ViewGroup grid = (ViewGroup) wizard.findViewById(R.id.grid);
        // Waits for at least three cards before tapping the first three; the proceed button only
        // shows after those picks.
        assertTrue(Screens.await(() -> grid.getChildCount() >= 3, 10000));
        for (int i = 0; i < 3; i++) {
            Screens.tap(grid.getChildAt(i));
        }
        assertTrue(Screens.await(() -> wizard.findViewById(R.id.proceed_btn).isShown(), 10000));
        Screens.tap(wizard.findViewById(R.id.proceed_btn));
        // Screens.nextStarted returns an Intent, so the started activity is compared by class
        // name.
        assertEquals(DrawerActivity.class.getName(), Screens.nextStarted(15000).getComponent().getClassName());
    }

    @Test
    public void underThirteenLocksSignupForADay() {
        SignupVM vm = new SignupVM(app, "email", null, null);
        vm.email.set(name + "@app.example");
        vm.username.set(name);
        vm.password.set("secret99");
        // January 1 of the year ten years back is always under 13, whatever today's date.
        vm.birthDate.set(new CalendarDay(Calendar.getInstance().get(Calendar.YEAR) - 10, 1, 1));
        long before = System.currentTimeMillis();
        assertEquals(VesselErrorType.ACCOUNT_AMBIGUOUS, vm.submitDetails().toBlocking().first().type);
        long lockedFor = vm.signupLock.get() - before;
        // signupLock holds an absolute time, so it is measured from just before the submit; the 60
        // s margin covers the submit's own time, e.g. 86,400,000 + 250 ms passes.
        assertTrue(lockedFor >= TimeUnit.HOURS.toMillis(24) && lockedFor < TimeUnit.HOURS.toMillis(24) + 60000);

        vm.birthDate.set(new CalendarDay(1990, 5, 17));
        // While the lock holds, an adult birth date is refused the same way.
        assertEquals(VesselErrorType.ACCOUNT_AMBIGUOUS, vm.submitDetails().toBlocking().first().type);
        // Neither refusal left an account on the server.
        assertFalse(app.userStore.checkAccountExists(name + "@app.example").toBlocking().first());
    }
}
