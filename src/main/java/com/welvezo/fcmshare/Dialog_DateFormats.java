/*
 * Shows one date in six fixed text formats and lets the user pick one. onCreate fills the six
 * labels, preselects the first label and its text, and wires the clicks. onClick moves the
 * highlight and copies the tapped label's text into svdate, and the add button hands svdate to the
 * listener from setDialogResult and closes the dialog. setDialogResult must be called before the
 * add button is tapped, because the listener is used without a null check.
 */
package com.welvezo.fcmshare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Dialog_DateFormats extends Dialog implements View.OnClickListener {

    public final Context c;
    @BindView(R.id.TV1)
    TextView TV1;
    @BindView(R.id.TV2)
    TextView TV2;
    @BindView(R.id.TV3)
    TextView TV3;
    @BindView(R.id.TV4)
    TextView TV4;
    @BindView(R.id.TV5)
    TextView TV5;
    @BindView(R.id.TV6)
    TextView TV6;
    @BindView(R.id.BTNadd)
    Button BTNadd;

    Date date;
    /**
     * Holds the text of the selected format; onCreate sets it to TV1's text, so adding without a
     * tap returns the first format.
     */
    String svdate="";
    OnMyDialogResult mDialogResult;


    public Dialog_DateFormats(Context a,Date date) {
        super(a);
        this.c = a;
        this.date=date;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xml_dialog_dateformats);

        // Binding must follow setContentView so the annotated views exist; ButterKnife throws if a
        // bound id is missing from the layout.
        ButterKnife.bind(this);

        // These patterns use the device's default locale, so the day and month names (EEE, MMM)
        // follow the device language.
        TV1.setText(new SimpleDateFormat("dd/MM/yyyy").format(date));// 14/09/2009

        TV2.setText(new SimpleDateFormat("dd MM yyyy").format(date));// 14 09 2009

        TV3.setText(new SimpleDateFormat("dd-MM-yyyy").format(date));// 14-09-2009

        // Spaces in a pattern are copied literally, so this label shows two spaces after the day
        // and three after the month.
        TV4.setText(new SimpleDateFormat("dd  MMM   yyyy").format(date));// 14 Sep 2009

        TV5.setText(new SimpleDateFormat("dd EEE   MMM   yyyy").format(date));// 14 Mon Sep 2009

        TV6.setText(new SimpleDateFormat("EEE dd  MMM   yyyy").format(date));// Mon 14 Sep 2009





        BTNadd.setOnClickListener(v -> {

                mDialogResult.addtoList(svdate);
                dismiss();

        });




        // xserviceradio2 marks the selected label and xserviceradio3 an unselected one; TV1 starts
        // selected to match svdate below.
        TV1.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio2));

        svdate=TV1.getText().toString();

        TV1.setOnClickListener(this);
        TV2.setOnClickListener(this);
        TV3.setOnClickListener(this);
        TV4.setOnClickListener(this);
        TV5.setOnClickListener(this);
        TV6.setOnClickListener(this);

    }
    public void setDialogResult(OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }


    @Override
    public void onClick(View v) {
        // Resetting all six backgrounds first leaves exactly one label highlighted after the
        // switch.
        clearlAll();

        // Clicks are set only on the six labels, so this lookup returns the tapped label, and its
        // text becomes the pending result.
        TextView choosed_tv = findViewById(v.getId());

        svdate=choosed_tv.getText().toString();

        switch (v.getId()) {

            case R.id.TV1:
                TV1.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio2));
                break;
            case R.id.TV2:
                TV2.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio2));
                break;
            case R.id.TV3:
                TV3.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio2));
                break;
            case R.id.TV4:
                TV4.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio2));
                break;
            case R.id.TV5:
                TV5.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio2));
                break;
            case R.id.TV6:
                TV6.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio2));
                break;
        }

    }
    private void clearlAll() {

        TV1.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio3));
        TV2.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio3));
        TV3.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio3));
        TV4.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio3));
        TV5.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio3));
        TV6.setBackground(c.getResources().getDrawable(R.drawable.xserviceradio3));
    }


    public interface OnMyDialogResult{
        void addtoList(String replacer_word);
    }
}
