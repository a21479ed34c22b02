// Stand-in for the maker's smsnotifier library, which is not served: one mobile operator of the
// subscription prompt, the names and codes it is known by, where its message goes and the texts.
package com.welvirix.smsnotifier;

public class MessageOperator {
    final String number;
    private final String[] names;
    String charge;
    String alertMsg;
    String smsMsg;

    MessageOperator(String number, String... names) {
        this.number = number;
        this.names = names;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setSmsMsg(String smsMsg) {
        this.smsMsg = smsMsg;
    }

    boolean isNamed(String serviceProvider) {
        for (String name : names) {
            if (name.equalsIgnoreCase(serviceProvider)) {
                return true;
            }
        }
        return false;
    }
}
