/*
 * Dialog for entering a replacement value for one header of a Model_Replacer_Add, typed as a word,
 * a number or a date. onCreate shows the header, sets up the radio group that switches the input
 * mode, and arms the date icon. The icon opens a platform date picker seeded from myCalendar, and
 * the picked date goes to Dialog_DateFormats, whose chosen format is appended to the input. The
 * add button passes the trimmed, non-empty text to the listener from setDialogResult and closes
 * the dialog; myCalendar keeps the last picked date, so the next picker opens on it.
 */
package com.welvezo.fcmshare;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Calendar;
import java.util.Date;

public class Dialog_Share_Replacer extends Dialog {

    public final Context c;
    @BindView(R.id.ETreplace)
    EditText ETreplace;
    @BindView(R.id.BTNadd)
    Button BTNadd;
    @BindView(R.id.BTNcancel)
    Button BTNcancel;
    @BindView(R.id.IVclear)
    ImageView IVclear;


    @BindView(R.id.RGgroup)
    RadioGroup RGgroup;
    @BindView(R.id.RBword)
    RadioButton RBword;
    @BindView(R.id.RBnumber)
    RadioButton RBnumber;
    @BindView(R.id.RBdate)
    RadioButton RBdate;
    @BindView(R.id.TVhead)
    TextView TVhead;
    @BindView(R.id.IVdate)
    ImageView IVdate;
    Model_Replacer_Add obj_model;

    OnMyDialogResult mDialogResult;


    /**
     * Starts at the current date and time; each pick overwrites the year, month and day while the
     * time of day stays.
     */
    private Calendar myCalendar = Calendar.getInstance();



    public Dialog_Share_Replacer(Context a, Model_Replacer_Add  obj_model) {
        super(a);
        this.c = a;
        this.obj_model=obj_model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xml_dialog_share_replacer);

        ButterKnife.bind(this);

        // toUpperCase uses the default locale; a head of "name" gives "Replace for - NAME".
        String svresult="Replace for - "+obj_model.head.toUpperCase();
        TVhead.setText(svresult);

        init_radio();

        set_date();


        BTNadd.setOnClickListener(v -> {

            // Empty or whitespace-only input leaves the dialog open and calls nothing.
            if (!ETreplace.getText().toString().trim().equals("")) {

                String sv_line=ETreplace.getText().toString().trim();
                mDialogResult.addtoList(sv_line);
                dismiss();
            }
        });



        // Clearing the input also removes any dates appended earlier from the formats dialog.
        IVclear.setOnClickListener(v -> {

            ETreplace.setText("");

        });

        BTNcancel.setOnClickListener(v -> dismiss());

        // On focus the soft keyboard is forced visible, and requestFocus below triggers this as
        // the dialog opens.
        ETreplace.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Dialog_Share_Replacer.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        ETreplace.requestFocus();
    }



    @SuppressLint("WrongConstant")
    private void init_radio() {

        // RBword is styled as selected before any check event fires, so it looks selected when the
        // dialog opens.
        RBword.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc1));
        RBword.setTextColor(c.getResources().getColor(R.color.mygrey));



        // Each branch restyles the two other buttons as unselected (Gray text, xserviceradioc2,
        // normal weight) and sets the mode; the code after the switch then gives the checked
        // button the selected style (xserviceradioc1, mygrey, bold).
        RGgroup.setOnCheckedChangeListener((group, checkedId) -> {

            try {


                // A null result, such as the -1 id sent when the group's check is cleared, skips
                // all styling.
                RadioButton checkedRadioButton = group.findViewById(checkedId);

                if (checkedRadioButton != null) {

                    switch (checkedId) {

                        case R.id.RBword:

                            RBnumber.setTextColor(c.getResources().getColor(R.color.Gray));
                            RBdate.setTextColor(c.getResources().getColor(R.color.Gray));

                            RBnumber.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc2));
                            RBdate.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc2));

                            RBnumber.setTypeface(RBnumber.getTypeface(), Typeface.NORMAL);
                            RBdate.setTypeface(RBdate.getTypeface(), Typeface.NORMAL);

                            IVdate.setVisibility(View.GONE);

                            // Word mode accepts any text with sentence capitalisation.
                            ETreplace.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                            break;

                        case R.id.RBnumber:
                            // do operations specific to this selection
                            RBword.setTextColor(c.getResources().getColor(R.color.Gray));
                            RBdate.setTextColor(c.getResources().getColor(R.color.Gray));

                            RBword.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc2));
                            RBdate.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc2));

                            RBword.setTypeface(RBword.getTypeface(), Typeface.NORMAL);
                            RBdate.setTypeface(RBdate.getTypeface(), Typeface.NORMAL);

                            //For Date
                            IVdate.setVisibility(View.GONE);

                            // TYPE_CLASS_NUMBER without sign or decimal flags limits entry to
                            // unsigned whole numbers, e.g. 42 but not -4.2.
                            ETreplace.setInputType(InputType.TYPE_CLASS_NUMBER);

                            break;


                        case R.id.RBdate:
                            // do operations specific to this selection
                            RBword.setTextColor(c.getResources().getColor(R.color.Gray));
                            RBnumber.setTextColor(c.getResources().getColor(R.color.Gray));

                            RBword.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc2));
                            RBnumber.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc2));

                            RBword.setTypeface(RBword.getTypeface(), Typeface.NORMAL);
                            RBnumber.setTypeface(RBnumber.getTypeface(), Typeface.NORMAL);

                            //For Date
                            IVdate.setVisibility(View.VISIBLE);

                            // Date mode leaves the input type as the previous choice set it and
                            // only reveals the date icon, through which dates are added.
                            break;

                        default: break;
                    }
                    // highlight the selected button

                    checkedRadioButton.setBackground(c.getResources().getDrawable(R.drawable.xserviceradioc1));
                    checkedRadioButton.setTextColor(c.getResources().getColor(R.color.mygrey));
                    // getTypeface keeps the current family while the style switches to bold; the
                    // branches above switch the other buttons back to normal.
                    checkedRadioButton.setTypeface(checkedRadioButton.getTypeface(), Typeface.BOLD);

                }

            } catch (Exception e) {
                // Any exception while restyling is logged and shown as a toast, so a failed
                // selection does not crash the dialog.
                Log.d("Rate Radio", "" + e.toString());
                Toast.makeText(c, ""+e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    private void set_date() {


    // DatePickerDialog reports months 0–11, the same range Calendar.MONTH uses, so the values are
    // stored unchanged; picking 14 September sends monthOfYear 8.
    DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // let the user pick a format for the chosen date
            callformats(myCalendar.getTime());
        };

        // The picker opens on myCalendar's current fields, so each pick after the first starts
        // from the last chosen date.
        IVdate.setOnClickListener(v -> new DatePickerDialog(c, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

    }

    private void callformats(Date date) {

        Dialog_DateFormats cdd = new Dialog_DateFormats(c,date);

        // Touches outside the formats dialog do not close it.
        cdd.setCanceledOnTouchOutside(false);

        cdd.setDialogResult(result -> {
            // append the selected date format to the box
            String svdate=ETreplace.getText().toString();
            // A space separates a new date from existing text: "Due" plus "14/09/2009" gives "Due
            // 14/09/2009", while an empty box gets just the date.
            if (!svdate.equals("") ) {
                svdate=svdate+" ";
            }
            svdate=svdate+result;
            ETreplace.setText(svdate);
        });
        cdd.show();
    }

    public void setDialogResult(OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }


    public interface OnMyDialogResult{
        void addtoList(String word_line);
    }
}
