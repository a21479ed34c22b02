/*
 * Launches the app's launcher activity the way the system does, after starting the Facebook SDK's
 * provider, and checks the main menu's banner, its navigation buttons and its close button. The
 * other tests set the SIM operator name and code on the shadow telephony service and grant or
 * withhold permissions before launching. They then check whether the subscription prompt appears,
 * and after its positive button is clicked, which SMS was sent or which call was started. The
 * expected numbers and texts come from the operator lists the activity builds.
 */
package com.welvirix.mahapiritha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the launcher does: the main menu, its banner and the SMS subscription prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Telephony values and permissions set on this application are the ones the activity launched
     * afterwards sees.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void startFacebookSdk() {
        // On a phone the system creates the manifest's providers before the first activity.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.welvirix.mahapiritha.FacebookInitProvider");
    }

    /**
     * The launcher is resolved from the manifest through the package manager, so the test follows
     * whichever activity is declared there. asSubclass throws if that class is not an Activity.
     */
    private Activity launch() throws Exception {
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * Both values are set because getServiceProvider returns the name and falls back to the
     * MCC+MNC code only when the name is empty. An empty name therefore makes the operator match
     * by its code.
     */
    private void setSimOperator(String name, String code) {
        TelephonyManager telephony = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName(name);
        shadowOf(telephony).setSimOperator(code);
    }

    /**
     * The button's listener runs through a message posted to the main looper. Idling the looper
     * lets the send happen before the caller's assertions.
     */
    private static void clickYes(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainMenuOpensEachScreenAndCloses() throws Exception {
        Activity menu = launch();
        assertTrue(menu instanceof MainActivity);
        ViewGroup adsBar = menu.findViewById(R.id.adsBar);
        assertTrue(adsBar.getChildAt(0) instanceof AdView);
        // With no operator set, launch shows no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The buttons and screens are parallel arrays matched by index. getNextStartedActivity
        // removes the intent it returns, so each pass sees only the intent from its own click.
        int[] buttons = {R.id.mahamangala_suhrabutton, R.id.rathana_suhrabutton, R.id.karaniiya_suhrabutton, R.id.listningButton};
        Class<?>[] screens = {MahamangalaSuthraActivity.class, RathanaSuthraActivity.class, KaraniiyaSuthraActivity.class, ListeningActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        menu.findViewById(R.id.textClose).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void mobitelSubscribesBySms() throws Exception {
        // The permission is granted before launch, so SMSSender shows the dialog instead of
        // requesting the permission.
        setSimOperator("Mobitel", "41301");
        shadowOf(application).grantPermissions(Manifest.permission.SEND_SMS);
        launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        clickYes(dialog);
        // AppSMSSender sends the operator's smsMsg to its number, so these assertions check both
        // fields of the matched operator.
        assertEquals("2244", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("REG SADAHAMX", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void promptFollowsTheOperator() throws Exception {
        // Dialog by its code alone: the USSD code is dialled with its '#' encoded.
        setSimOperator("", "413002");
        // CALL_PHONE is the permission USSDDialer checks for, the way SEND_SMS is for the SMS
        // sender.
        shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity menu = launch();
        clickYes(ShadowAlertDialog.getLatestAlertDialog());
        Intent call = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:%23781*120%23", call.getDataString());

        // An operator of neither group gets no prompt.
        ShadowAlertDialog.reset();
        setSimOperator("Vodafone", "27201");
        launch();
        // The reset before this launch cleared the first launch's dialog, so null here means the
        // second launch showed none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void missingPermissionIsRequestedThenRetried() throws Exception {
        setSimOperator("Airtel", "41305");
        Activity menu = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        // Without SEND_SMS, SMSSender requests it with code 101 and returns before building the
        // dialog.
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.SEND_SMS, request.requestedPermissions[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A cancelled request gives an empty result: still no prompt.
        menu.onRequestPermissionsResult(101, request.requestedPermissions, new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The grant must come first, because SMSSender checks the permission itself rather than
        // reading the result array. If it were still denied, the retry would request it again
        // instead of showing the prompt.
        shadowOf(application).grantPermissions(Manifest.permission.SEND_SMS);
        menu.onRequestPermissionsResult(101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        clickYes(ShadowAlertDialog.getLatestAlertDialog());
        // This is the number set for the operator matched by the name Airtel.
        assertEquals("77002", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
    }
}
