/*
 * Checks the first-run consent dialog on the main screen: accepting it dismisses it and stores the
 * yinsiView preference as true, and a second MainActivity started afterwards shows no consent
 * dialog. The dialog is told apart from other dialogs by containing the tv_detais_1 view.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.privebex.zhibao.ui.mainac.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cache.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void acceptingTheConsentStoresItSoItIsNotShownAgain() {
        TestProcess.start();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog consent = consentDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_sure).performClick();
        // Idling the main looper runs anything the click posted, so the dismissal and the saved
        // preference are in place before the asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(consent.isShowing());
        assertTrue((Boolean) PrefStore.getData("yinsiView", false));
        first.pause().stop().destroy();

        // ShadowDialog remembers dialogs already shown, dismissed or not, so without this reset
        // the first activity's dialog would still be found for the second.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(consentDialog());
    }

    /**
     * Returns the first shown dialog that holds tv_detais_1, or null when none does.
     */
    private static Dialog consentDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.tv_detais_1) != null) {
                return dialog;
            }
        }
        return null;
    }
}
