// Stand-in for the maker's smsnotifier library, which is not served: builds the operators of a
// subscription prompt.
package com.welvirix.smsnotifier;

public class MsgOperatorFactory {

    /**
     * The number is where the SMS goes; it is empty for operators reached by a USSD code.
     */
    public static MessageOperator createMessageOperator(String number, String... names) {
        return new MessageOperator(number, names);
    }
}
