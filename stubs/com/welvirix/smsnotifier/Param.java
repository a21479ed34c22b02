// Stand-in for the maker's smsnotifier library, which is not served: the labels of the
// subscription prompt's two buttons.
package com.welvirix.smsnotifier;

public class Param {
    final String yes;
    final String no;

    public Param(String yes, String no) {
        this.yes = yes;
        this.no = no;
    }
}
