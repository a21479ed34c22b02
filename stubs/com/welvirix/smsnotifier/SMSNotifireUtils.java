// Stand-in for the maker's smsnotifier library, which is not served: reads the SIM's operator.
package com.welvirix.smsnotifier;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class SMSNotifireUtils {

    /**
     * The SIM operator's name, or its MCC+MNC code where the SIM gives no name.
     */
    public static String getServiceProvider(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager.getSimOperatorName();
        return TextUtils.isEmpty(name) ? manager.getSimOperator() : name;
    }
}
