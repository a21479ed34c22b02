// Stand-in for the maker's smsnotifier library, which is not served: the subscription prompt
// shared by the SMS and USSD senders.
package com.welvirix.smsnotifier;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public abstract class SMSSender {

    /** The activity's onRequestPermissionsResult retries the prompt for this code. */
    private static final int PERMISSION_REQUEST_CODE = 101;

    private final Activity activity;
    private final List<MessageOperator> operators;
    private final Param param;
    private final String permission;

    SMSSender(Activity activity, List<MessageOperator> operators, Param param, String permission) {
        this.activity = activity;
        this.operators = operators;
        this.param = param;
        this.permission = permission;
    }

    /**
     * Asks the user of a SIM whose operator is in the list to subscribe. Without the sender's
     * permission it is requested instead, and nothing is shown. The first argument is not used:
     * every caller passes null.
     */
    public void smsNotify(Object unused, String title) {
        String serviceProvider = SMSNotifireUtils.getServiceProvider(activity);
        for (final MessageOperator operator : operators) {
            if (!operator.isNamed(serviceProvider)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(operator.alertMsg + "\n" + operator.charge)
                    .setPositiveButton(param.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            send(activity, operator);
                        }
                    })
                    .setNegativeButton(param.no, null)
                    .show();
            return;
        }
    }

    abstract void send(Activity activity, MessageOperator operator);
}
