/*
 * Serves as the home screen: four buttons open the three text screens and the listening screen,
 * and a close label finishes the activity. onCreate wires those views, logs app activation,
 * initialises the ad SDK and loads a banner, then calls smsNotify. smsNotify picks a sender from
 * the SIM operator name and asks it to notify. If a later permission result with request code 101
 * is granted, the same notify call is repeated.
 */
package com.welvirix.mahapiritha;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.welvirix.smsnotifier.AppSMSSender;
import com.welvirix.smsnotifier.MessageOperator;
import com.welvirix.smsnotifier.MsgOperatorFactory;
import com.welvirix.smsnotifier.Param;
import com.welvirix.smsnotifier.SMSNotifireUtils;
import com.welvirix.smsnotifier.SMSSender;
import com.welvirix.smsnotifier.USSDDialer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private Button mahamangalaSuthra, rathanaSuthra, karaniiyaSuthra, listningButton;
    private SMSSender smsSender;
    private TextView textClose;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();
        // setListeners must follow initView, since it attaches to the fields initView fills.
        setListeners();
        AppEventsLogger.activateApp(getApplication());

        initAds();
        smsNotify();
    }

    private void initAds() {
        // The SDK is initialised before the banner below is built; ListeningActivity builds its
        // own banner without this call.
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adsBar);
        adContainer.addView(adView);
        adView.loadAd();

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void setListeners() {
        mahamangalaSuthra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MahamangalaSuthraActivity.class);
                startActivity(intent);
            }
        });
        rathanaSuthra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, RathanaSuthraActivity.class);
                startActivity(intent);

            }
        });
        karaniiyaSuthra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, KaraniiyaSuthraActivity.class);
                startActivity(intent);

            }
        });

        listningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listening screen is started on top of this one, so finishing it returns
                // here.
                Intent intent = new Intent(MainActivity.this, ListeningActivity.class);
                startActivity(intent);

            }
        });

        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close label only finishes this activity.
                finish();
            }
        });


    }

    private void initView() {
        textClose = findViewById(R.id.textClose);
        listningButton = findViewById(R.id.listningButton);
        mahamangalaSuthra = findViewById(R.id.mahamangala_suhrabutton);
        karaniiyaSuthra = findViewById(R.id.karaniiya_suhrabutton);
        rathanaSuthra = findViewById(R.id.rathana_suhrabutton);

    }

    /**
     * The operator string from getServiceProvider is compared, ignoring case, against two fixed
     * groups of names. The first group gets a USSDDialer and the second an AppSMSSender. Any other
     * value leaves smsSender null, so no notice is made.
     */
    private void smsNotify() {
        // The yes and no labels come from localized resources and are handed to whichever sender
        // is built.
        Param param = new Param(getResources().getString(R.string.yes), getResources().getString(R.string.no));
        String SimOperator = SMSNotifireUtils.getServiceProvider(this);
        String msg_disclaimer = getResources().getString(R.string.sms_dis_msg);


        if ("SRI DIALOG".equalsIgnoreCase(SimOperator)
                || "DIALOG".equalsIgnoreCase(SimOperator)
                || "413002".equalsIgnoreCase(SimOperator)
                || "Hutch".equalsIgnoreCase(SimOperator)
                ) {
            List<MessageOperator> spList = new ArrayList<>();
            // A single entry carries the names, the charge text, the disclaimer from resources
            // and, through setSmsMsg, the dial code.
            MessageOperator mOp = MsgOperatorFactory.createMessageOperator("", "SRI DIALOG"
                    , "DIALOG", "413002", "Hutch", "Airtel");
            mOp.setCharge("5 LKR+Tax P/D");
            mOp.setAlertMsg(msg_disclaimer);
            mOp.setSmsMsg("#781*120#");
            spList.add(mOp);
            smsSender = new USSDDialer(this, spList, param);


        } else if ("Mobitel".equalsIgnoreCase(SimOperator)
                || "Airtel".equalsIgnoreCase(SimOperator)

                ) {
            // Two entries, one per operator name in this branch, each with its own number, keyword
            // and charge, and both with the same disclaimer.
            List<MessageOperator> spList = new ArrayList<>();
            MessageOperator mOp = MsgOperatorFactory.createMessageOperator("2244", "Mobitel");
            mOp.setSmsMsg("REG SADAHAMX");
            mOp.setAlertMsg(msg_disclaimer);
            mOp.setCharge("2 LKR + Tax P/D");
            spList.add(mOp);

            MessageOperator mOp1 = MsgOperatorFactory.createMessageOperator("77002", "Airtel");
            mOp1.setSmsMsg("REG SADAHAM");
            mOp1.setAlertMsg(msg_disclaimer);
            mOp1.setCharge("2 LKR + Tax P/D");
            spList.add(mOp1);

            smsSender = new AppSMSSender(this, spList, param);
        }

        if (smsSender != null) {
            smsSender.smsNotify(null, getResources().getString(R.string.app_name));
        }

    }

    /**
     * Only request code 101 is acted on; a result for any other code falls through the switch
     * unhandled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 101:
                // An empty result array, as returned when the request is cancelled, counts as not
                // granted; the notify call is repeated only on a grant.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (smsSender != null) {
                        smsSender.smsNotify(null, getResources().getString(R.string.app_name));
                    }
                }
                break;

        }
    }

}
