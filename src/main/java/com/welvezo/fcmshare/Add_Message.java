/*
 * Lets the user write or edit a message with a heading, insert named placeholder tokens of the
 * form 'replacer_<name>' into it, and save it through DatabaseHelper. onCreate binds the views and
 * starts the ads, then checkIntent chooses add mode or edit mode. Any intent extras mean edit
 * mode, with the Model_SelectorList read from "obj_model" and its stored replacers preloaded.
 * replaceMsg appends tokens and records them in list_replacers. saveMsg keeps only the recorded
 * replacers still present in the text, inserts or updates the row, and then displayAd either shows
 * an interstitial or returns RESULT_OK and finishes.
 */
package com.welvezo.fcmshare;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Add_Message extends AppCompatActivity {
    @BindView(R.id.ETmessage)
    EditText ETmsg;
    @BindView(R.id.EThead)
    EditText EThead;
    @BindView(R.id.FABadd)
    FloatingActionButton FABadd;
    @BindView(R.id.FABupdate)
    FloatingActionButton FABupdate;
    @BindView(R.id.LLreplacer)
    LinearLayout LLreplacer;
    @BindView(R.id.LLclear)
    LinearLayout LLclear;
    @BindView(R.id.AVad1)
    AdView AVad1;

    private InterstitialAd interstitialAd;
    DatabaseHelper mydb;
    Model_SelectorList obj_model;
    /**
     * Holds the replacers added in this session plus those loaded in edit mode; an entry can refer
     * to a token the user has since deleted from the text.
     */
    List<Model_Replacer_Add> list_replacers = new ArrayList<>();
    private Context context = Add_Message.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);
        // ButterKnife fills the @BindView fields here, and checkIntent and buttonClicks below read
        // those fields, so this call must come first.
        ButterKnife.bind(Add_Message.this);
        getSupportActionBar().hide();
        mydb = new DatabaseHelper(this);

        // AdMob Ads
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // banner ad
        AVad1.loadAd(new AdRequest.Builder().build());

        checkIntent();
        buttonClicks();
    }

    private void buttonClicks() {
        LLclear.setOnClickListener(view -> {
            ETmsg.setText("");
            // The heading is left unchanged; once the list is cleared, tokens that are typed back
            // in by hand are not saved as replacers.
            list_replacers.clear();
        });

        FABadd.setOnClickListener(view -> {
            saveMsg();
        });

        FABupdate.setOnClickListener(view -> {
            saveMsg();
        });

        LLreplacer.setOnClickListener(view -> {
            replaceMsg();

        });

        // Closing the interstitial shown by displayAd is what returns to the caller after a
        // successful save.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                go_backMain();
            }
        });
    }

    private void replaceMsg() {
        final Dialog_Replacer cdd = new Dialog_Replacer(Add_Message.this);
        cdd.setCanceledOnTouchOutside(true);
        cdd.setDialogResult(result -> {
            String msg = ETmsg.getText().toString();
            String replacer = "replacer_" + result;
            String token = "'replacer_" + result + "'";

            // The duplicate check ignores case: if the text already contains 'Replacer_Name',
            // choosing name is rejected and the dialog stays open.
            if (msg.toLowerCase().indexOf(token.toLowerCase()) != -1) {
                Toast.makeText(context, "Please type a Unique name", Toast.LENGTH_SHORT).show();
            } else {
                String addition = "";
                // A space is put before the token only when the text does not already end in one;
                // e.g. "Hello" with name gives "Hello 'replacer_name' ", while empty text gives
                // "'replacer_name' ".
                if (msg.length() > 0) {
                    String lastChar = String.valueOf(msg.charAt(msg.length() - 1));
                    if (lastChar.equals(" ")) {
                        addition = "'" + replacer + "' ";
                    } else {
                        addition = " '" + replacer + "' ";
                    }

                } else {
                    addition = "'" + replacer + "' ";
                }

                // The id is the entry's 1-based position in the list; head holds the raw name and
                // msg holds the quoted token that saveMsg later searches for.
                list_replacers.add(new Model_Replacer_Add(list_replacers.size() + 1, result, token));
                String fullMsg = ETmsg.getText().toString() + addition;
                ETmsg.setText(fullMsg);
                cdd.dismiss();
                ETmsg.setSelection(fullMsg.length());
                openKeyboard();

            }
        });
        cdd.show();
    }

    private void openKeyboard() {
        // The keyboard toggle runs 300 ms later on a handler for the current thread, after the
        // dialog dismissal above has been requested.
        new Handler().postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInputFromWindow(ETmsg.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }, 300);
    }

    private void saveMsg() {
        boolean checkNull = ETmsg.getText().toString().trim().equals("");
        if (!checkNull) {
            String hd = (!EThead.getText().toString().trim().equals("")) ? EThead.getText().toString().trim() : "Not mentioned";
            // newMSG is a working copy used only for matching; the text actually saved is fullMsg
            // below, trimmed and without the appended " a".
            String newMSG = ETmsg.getText().toString().trim() + " a";

            List<Model_Replacer_Add> finalList = new ArrayList<>();
            // A replacer is kept only if its token is still found, and that occurrence is then
            // removed, so two entries with the same token need two occurrences; e.g. text "Hi
            // 'replacer_a' " with list [a, b] saves only a.
            for (int i = 0; i < list_replacers.size(); i++) {
                if (newMSG.contains(list_replacers.get(i).msg)) {
                    finalList.add(list_replacers.get(i));
                    newMSG = newMSG.replaceFirst(Pattern.quote(list_replacers.get(i).msg), "");
                }
            }

            String fullMsg = ETmsg.getText().toString().trim();
            boolean b = false;
            // obj_model is set only by checkIntent in edit mode, so null here means a new row is
            // inserted.
            if (obj_model == null) {
                b = mydb.insert_messengerData(hd, fullMsg, finalList.size(), finalList);
            } else {
                b = mydb.update_msg(obj_model.id, hd, fullMsg, finalList.size(), finalList);
            }


            if (b) {
                displayAd();
            } else
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(context, "Type your message", Toast.LENGTH_SHORT).show();
        }

    }

    void checkIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            FABadd.setVisibility(View.GONE);
            FABupdate.setVisibility(View.VISIBLE);
            // Expects the extras to hold a Model_SelectorList under "obj_model"; its id selects
            // the replacer rows loaded below.
            obj_model = (Model_SelectorList) getIntent().getSerializableExtra("obj_model");
            EThead.setText(obj_model.head);
            ETmsg.setText(obj_model.msg);
            Cursor data = mydb.get_detailData(obj_model.id);

            if (data.getCount() > 0) {
                while (data.moveToNext()) {
                    // Columns 2 and 3 are REPLACER and REPLACERMSG in get_detailData's select
                    // order; every loaded entry gets id 0.
                    list_replacers.add(new Model_Replacer_Add(0, data.getString(2), data.getString(3)));
                }
            }
            data.close();


        } else {
            FABadd.setVisibility(View.VISIBLE);
            FABupdate.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the id, head and msg of every entry in both lists, under a separate tag for each list.
     */
    private void checkData(List<Model_Replacer_Add> list_saver, List<Model_Replacer_Add> list1_saver) {
        for (int i = 0; i < list_saver.size(); i++) {
            Log.d("LIst REPLACER", "id- " + list_saver.get(i).id + " hd- " + list_saver.get(i).head + " msg- " + list_saver.get(i).msg);
        }

        for (int i = 0; i < list1_saver.size(); i++) {
            Log.d("LIst SAVER", "id- " + list1_saver.get(i).id + " hd- " + list1_saver.get(i).head + " msg- " + list1_saver.get(i).msg);
        }
    }

    private void displayAd() {
        // Short-circuit evaluation means the ad counter in the database is advanced only when an
        // interstitial is already loaded.
        if (interstitialAd.isLoaded() && mydb.update_adsCount()) {
            interstitialAd.show();
        } else {
            go_backMain();
        }
    }

    private void go_backMain() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }


}
