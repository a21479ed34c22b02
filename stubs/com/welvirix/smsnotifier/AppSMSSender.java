// Stand-in for the maker's smsnotifier library, which is not served: subscribes by sending an SMS.
package com.welvirix.smsnotifier;

import android.Manifest;
import android.app.Activity;
import android.telephony.SmsManager;

import java.util.List;

public class AppSMSSender extends SMSSender {

    public AppSMSSender(Activity activity, List<MessageOperator> operators, Param param) {
        super(activity, operators, param, Manifest.permission.SEND_SMS);
    }

    @Override
    void send(Activity activity, MessageOperator operator) {
        SmsManager.getDefault().sendTextMessage(operator.number, null, operator.smsMsg, null, null);
    }
}
