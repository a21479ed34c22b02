// Stand-in for the maker's smsnotifier library, which is not served: subscribes by dialling a
// USSD code.
package com.welvirix.smsnotifier;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public class USSDDialer extends SMSSender {

    public USSDDialer(Activity activity, List<MessageOperator> operators, Param param) {
        super(activity, operators, param, Manifest.permission.CALL_PHONE);
    }

    @Override
    void send(Activity activity, MessageOperator operator) {
        // A '#' left plain would end the number as a URI fragment.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(operator.smsMsg))));
    }
}
