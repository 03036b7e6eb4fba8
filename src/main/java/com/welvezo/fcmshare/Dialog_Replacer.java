/*
 * Dialog that collects one replacement word and previews it with the Global.REPLACER prefix as the
 * user types. The add button passes the trimmed text to the listener set through setDialogResult.
 * onCreate inflates the layout, binds the views, and wires the buttons and a text watcher. It then
 * focuses the input so the keyboard opens.
 */
package com.welvezo.fcmshare;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class Dialog_Replacer extends Dialog {

    public final Context c;
    @BindView(R.id.ETcomments)
    EditText ETcomments;
    @BindView(R.id.BTNadd)
    Button BTNadd;
    @BindView(R.id.BTNcancel)
    Button BTNcancel;
    @BindView(R.id.TVreplacer)
    TextView TVreplacer;

    OnMyDialogResult mDialogResult;

    TextWatcher textWatcher;



    public Dialog_Replacer(Context a) {
        super(a);
        this.c = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This request must come before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xml_dialog_replacer);

        ButterKnife.bind(this);

        BTNadd.setOnClickListener(v -> {

            // Trimming makes whitespace-only input count as empty; for "  city " the listener
            // receives "city".
            if (!ETcomments.getText().toString().trim().equals("")) {
                mDialogResult.addtoList(ETcomments.getText().toString().trim());
            }
            else dismiss();
        });

        BTNcancel.setOnClickListener(v -> {
            dismiss();
        });


         textWatcher=new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

                 // Worked preview: typing "city" shows "replacer_city", and clearing the field
                 // shows just "replacer_".
                 if (s.length()==0){
                     TVreplacer.setText(Global.REPLACER);
                 }
                 else {
                     String svresult=Global.REPLACER+s.toString();
                     TVreplacer.setText(svresult);
                 }
             }


             @Override
             public void afterTextChanged(Editable s) {

             }
         };
        ETcomments.addTextChangedListener(textWatcher);

        // Forcing the soft input to always visible on focus opens the keyboard as soon as
        // requestFocus below runs.
        ETcomments.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Dialog_Replacer.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        ETcomments.requestFocus();
    }

        public void setDialogResult(OnMyDialogResult dialogResult){
        mDialogResult = dialogResult;
    }


    public interface OnMyDialogResult{
        void addtoList(String replacer_word);
    }
}
