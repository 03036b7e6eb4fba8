/*
 * Shows one stored message for editing, then lets the user fill its placeholders, copy it, or send
 * it through the system share chooser. The heading and text come from the "obj_model" extra, and
 * getDetail loads that message's placeholders into list_replacers, each starting pending with id
 * 0. startReplacing opens a dialog for the first pending placeholder; each result replaces one
 * literal occurrence and moves on to the next, so placeholders are filled in database order. The
 * first pass starts one second after onCreate or when LLreplacer is tapped, and sharing goes
 * through displayAd.
 */
package com.welvezo.fcmshare;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Share_Message extends AppCompatActivity {
    private Model_SelectorList obj_model;
    private List<Model_Replacer_Add> list_replacers = new ArrayList<>();
    @BindView(R.id.ETmessage)
    EditText ETmsg;
    @BindView(R.id.TVhead)
    TextView TVhead;
    @BindView(R.id.FABshare)
    FloatingActionButton FABshare;
    @BindView(R.id.FABcopy)
    FloatingActionButton FABcopy;
    @BindView(R.id.LLreplacer)
    LinearLayout LLreplacer;
    @BindView(R.id.LLreload)
    LinearLayout LLreload;
    @BindView(R.id.AVad1)
    AdView AVad1;
    private InterstitialAd interstitialAd;
    private DatabaseHelper mydb;
    Context context = this;

    /**
     * Created while the activity is built on the main thread, so the delayed callback can touch
     * views; its message callback consumes plain messages, and only the posted Runnable does work.
     */
    private Handler disconnectHandler = new Handler(message -> {
        return true;
    });

    /**
     * A message with no placeholders leaves the list empty, and then this does nothing.
     */
    private Runnable disconnectCallback = () -> {
        if(list_replacers.size() > 0){
            startReplacing();
        }
    };
    /**
     * Delay in milliseconds before the automatic first pass.
     */
    public static final long DISCONNECT_TIMEOUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_message);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mydb = new DatabaseHelper(this);
        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Loaded up front so an ad may already be ready when share is tapped.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        AVad1.loadAd(new AdRequest.Builder().build());

        // checkIntent must run before resetDisconnectTimer so that list_replacers is filled by the
        // time the timer fires.
        checkIntent();
        buttonClicks();
        resetDisconnectTimer();
    }

    private void buttonClicks() {
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                // Reloads before sharing so that a later share in the same screen can show another
                // ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                shareMessage(ETmsg.getText().toString().trim());
            }
        });
        LLreplacer.setOnClickListener(view -> {
            if(list_replacers.size() > 0){
                startReplacing();
            }
        });
        LLreload.setOnClickListener(view -> {
            // Relaunches with the same intent, discarding edits and filled placeholders and
            // starting again from the stored text.
            finish();
            startActivity(getIntent());
        });
        FABshare.setOnClickListener(view -> {
            // Blank or whitespace-only text is ignored.
            if(!ETmsg.getText().toString().trim().equals("")){
                displayAd();
            }
        });
        FABcopy.setOnClickListener(view -> {
            if(!ETmsg.getText().toString().trim().equals("")){
                copyMsg(ETmsg.getText().toString().trim());
            }
        });
    }

    private void displayAd(){
        if (interstitialAd.isLoaded()) {
            if(mydb.update_adsCount()){
                interstitialAd.show();
            }else{
                shareMessage(ETmsg.getText().toString().trim());
            }
        }else{
            shareMessage(ETmsg.getText().toString().trim());
        }
    }

    private void startReplacing() {
        // When every entry is already filled, the loop ends silently, so tapping LLreplacer again
        // does nothing.
        for (int i = 0; i < list_replacers.size(); i++) {
            if (list_replacers.get(i).id == 0) {
                replaceGO(i);
                break;
            }
        }
    }

    private void replaceGO(int pos) {
        Dialog_Share_Replacer cdd = new Dialog_Share_Replacer(this,list_replacers.get(pos));
        cdd.setCanceledOnTouchOutside(true);
        cdd.setDialogResult(result -> {
            // Marking the entry done before continuing keeps it from being offered again, even
            // when its text no longer appears in the message.
            list_replacers.get(pos).id = 1;
            String message = ETmsg.getText().toString().trim();
            Log.d("replacer", list_replacers.get(pos).msg + ","+ result);
            // placeholder and replacement are literal text, not regex
            String n_message = message.replaceFirst(Pattern.quote(list_replacers.get(pos).msg), Matcher.quoteReplacement(result));
            // Example: text "Hi X and X", placeholder "X" and result "Ann" give "Hi Ann and X"; a
            // second entry with "X" would fill the other one.
            ETmsg.setText(n_message);
            // The chain continues from inside the callback, so each dialog opens only after the
            // previous one returns a result.
            startReplacing();
        });
        cdd.show();
    }

    private void shareMessage(String msg) {
        // Callers pass trimmed text, so an empty string here means there is nothing to send.
        if (!msg.equals("")) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
            sharingIntent.setType("text/plain");
            // Passing null leaves the chooser with no custom title.
            startActivity(Intent.createChooser(sharingIntent, null));
        }
    }

    void checkIntent() {
        // Without extras, obj_model stays null and no placeholders are loaded.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                obj_model = (Model_SelectorList) getIntent().getSerializableExtra("obj_model");
                TVhead.setText(obj_model.head);
                ETmsg.setText(obj_model.msg);
                getDetail();
            }
        }
    }

    private void getDetail() {
        // Uses the row's string id; columns 2 and 3 become head and msg, and each new entry starts
        // pending with id 0.
        Cursor cursor = mydb.get_detailData(obj_model.id);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                list_replacers.add(new Model_Replacer_Add(0,cursor.getString(2),cursor.getString(3)));
            }
        }
        cursor.close();
    }

    /**
     * Writes each entry's flag, heading and text to the log under the tag "LIst".
     */
    private void checkData(){
        for(int i=0; i < list_replacers.size(); i++){
            Log.d("LIst", "id- "+ list_replacers.get(i).id+" hd- "+ list_replacers.get(i).head +" msg- "+ list_replacers.get(i).msg);
        }
    }
    void copyMsg(String msg) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has an empty label and holds the trimmed text.
        ClipData clip = ClipData.newPlainText("", msg);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Message Copied", Toast.LENGTH_SHORT).show();
    }

    public void resetDisconnectTimer(){
        // Removing first keeps at most one pending post, so repeated calls restart the one-second
        // wait.
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer(){
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    @Override
    public void onStop() {
        // Cancels the automatic pass if the screen stops before it fires; nothing reschedules it
        // afterwards, since only onCreate starts the timer.
        stopDisconnectTimer();
        super.onStop();
    }
}
