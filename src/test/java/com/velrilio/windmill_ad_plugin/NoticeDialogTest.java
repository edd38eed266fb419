/*
 * Drives the notice dialog that WindmillAdPluginDelegate$3.showDialog builds, through
 * Robolectric's dialog shadows, checking its layout and what each button does.
 */
package com.velrilio.windmill_ad_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AlertDialog show() {
        // Clearing the shadow first makes getLatestAlertDialog return null when the call shows
        // nothing, which the suppression test relies on.
        ShadowAlertDialog.reset();
        WindmillAdPluginDelegate$3.showDialog(activity);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs work the click posted, such as dismissal or a new dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsNonCancellableNoticeWithBodyCheckBoxAndThreeButtons() {
        AlertDialog dialog = show();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString().contains("示例作者"));
        LinearLayout body = (LinearLayout) shadowOf(dialog).getView();
        assertTrue(((TextView) body.getChildAt(0)).getText().toString().contains("示例工作室"));
        // The body's second child is the same CheckBox held in the static noRemindCheckBox field,
        // so tests can tick it directly.
        assertSame(WindmillAdPluginDelegate$3.noRemindCheckBox, body.getChildAt(1));
        // Button texts are compared exactly, while the title and body are only checked to contain
        // their strings.
        assertEquals("获取最新交流群", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("同意", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("分享", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void confirmWithNoRemindHidesTheNoticeAndWithoutItBringsItBack() {
        AlertDialog dialog = show();
        WindmillAdPluginDelegate$3.noRemindCheckBox.setChecked(true);
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // With the box ticked, confirming suppresses later calls: show() now returns null.
        assertNull(show());

        WindmillAdPluginDelegate$3.noRemindCheckBox.setChecked(false);
        // Clicking the same, already dismissed dialog with the box cleared lets the next call show
        // again.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(show().isShowing());
    }

    @Test
    public void linkButtonOpensTheLinkAndShareButtonSharesAndShowsTheNoticeAgain() {
        AlertDialog dialog = show();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The positive button opens a fixed link in a VIEW intent and dismisses the notice.
        assertEquals("https://share.example/s/group", view.getDataString());
        assertFalse(dialog.isShowing());

        dialog = show();
        // Resetting after showing means the dialog found later must be the one the share click
        // opened.
        ShadowAlertDialog.reset();
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
