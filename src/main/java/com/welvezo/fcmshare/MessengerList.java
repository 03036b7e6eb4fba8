/*
 * Shows the stored messages in a list and routes each row action: edit opens Add_Message with that
 * row, delete asks for confirmation and removes it from the database, and any other action leads
 * to Share_Message. Adding and sharing both go through displayAd, which shows a loaded
 * interstitial only when mydb.update_adsCount() returns true and otherwise navigates at once. When
 * the interstitial closes, onAdClosed reads flag_interstitial to pick the destination. The adapter
 * and refreshList share list_messages, which is rebuilt from the database after a delete and after
 * Add_Message returns RESULT_OK.
 */
package com.welvezo.fcmshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

public class MessengerList extends AppCompatActivity {
    /**
     * Both the edit and the add launches use this request code, so onActivityResult refreshes the
     * list after either.
     */
    private static int REQUEST_ADD_MESSAGE = 1;
    DatabaseHelper mydb;
    /**
     * Created here and handed to the adapter, then changed in place so the adapter sees new rows
     * after notifyDataSetChanged.
     */
    List<Model_SelectorList> list_messages = new ArrayList<>();
    @BindView(R.id.FABadd)
    FloatingActionButton FABadd;
    @BindView(R.id.TVnomsg)
    TextView TVnomsg;
    Adapter_Messenger adapter_messenger;
    @BindView(R.id.LVlist)
    ListView LVlist;
    private Context context = this;
    @BindView(R.id.AVad1)
    AdView AVad1;
    private InterstitialAd interstitialAd;
    /**
     * Saved before the ad check because sharing may only happen later, in onAdClosed, and must
     * still find the tapped row.
     */
    int c_pos =0;
    /**
     * 1 means the pending action is add and 2 means share; it is set before displayAd so the
     * direct path and onAdClosed agree.
     */
    private int flag_interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messengerlist);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        mydb = new DatabaseHelper(this);

        mydb.insert_adsCount();
        MobileAds.initialize(this,
                "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Must run after interstitialAd exists, because it sets the ad listener, and before
        // refreshList so that getMSG's notify reaches a live adapter.
        buttonClicks();
        refreshList();
    }

    private void buttonClicks() {
        adapter_messenger = new Adapter_Messenger(this, list_messages);
        LVlist.setAdapter(adapter_messenger);
        // Flag 1 edits and flag 2 deletes; any other value shares, e.g. flag 0 on row 3 stores
        // c_pos 3 and flag_interstitial 2.
        adapter_messenger.setOnDataChangeListener((pos, flag) -> {
            if (flag == 1) {
                Intent intent = new Intent(MessengerList.this, Add_Message.class);
                intent.putExtra("obj_model", list_messages.get(pos));
                startActivityForResult(intent, REQUEST_ADD_MESSAGE);
            } else if(flag == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to Delete ?");
                builder.setCancelable(true);
                builder.setNegativeButton("Cancel", null);
                builder.setPositiveButton("Remove", (arg0, arg1) -> {
                    // The row is removed by its id and the whole list is then reloaded, rather
                    // than removed from list_messages directly.
                    mydb.delete_msg(list_messages.get(pos).id);
                    refreshList();
                });
                AlertDialog alert11 = builder.create();
                alert11.show();
            }else {
                c_pos = pos;
                flag_interstitial = 2;
                displayAd();
            }
        });
        FABadd.setOnClickListener(view -> {
            flag_interstitial = 1;
            displayAd();
        });
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                // Any value other than 1 goes to share.
                if(flag_interstitial == 1){
                    go_addMsg();
                }else{
                go_shareMsg();}
            }
        });
    }

    private void go_shareMsg(){
        Intent intent = new Intent(MessengerList.this, Share_Message.class);
        intent.putExtra("obj_model", list_messages.get(c_pos));
        startActivity(intent);
    }

    private void refreshList() {
        // Without the clear, getMSG would append every row a second time.
        if (list_messages.size() > 0) {
            list_messages.clear();
        }
        getMSG();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume so that an ad can be ready after the user returns from another
        // screen; if none is loaded, displayAd navigates directly.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void getMSG() {
        Cursor cursor = mydb.get_allMSG();
        // The banner is shown and loaded only when rows exist; with no rows, only the empty-list
        // text is made visible.
        if (cursor.getCount() > 0) {
            AVad1.setVisibility(View.VISIBLE);
            AVad1.loadAd(new AdRequest.Builder().build());

            TVnomsg.setVisibility(View.GONE);
            while (cursor.moveToNext()) {
                // Columns 0 to 3 map to id, head, msg and count, and column 3 is parsed as an int,
                // so non-numeric text throws NumberFormatException.
                list_messages.add(new Model_SelectorList(cursor.getString(0), cursor.getString(1), cursor.getString(2), Integer.parseInt(cursor.getString(3))));
            }
        } else {
            TVnomsg.setVisibility(View.VISIBLE);
        }
        cursor.close();
        if (adapter_messenger != null) {
            adapter_messenger.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_MESSAGE) {
            if (resultCode == Activity.RESULT_OK) {
                refreshList();
            }
        }
    }

    private void displayAd(){
        // A loaded ad with update_adsCount() true is shown and navigation waits for onAdClosed;
        // otherwise navigation happens now. A flag other than 1 or 2 does nothing.
        if (interstitialAd.isLoaded()) {
            if(mydb.update_adsCount()){
                interstitialAd.show();
            }else if(flag_interstitial == 1){
                go_addMsg();
            }else if(flag_interstitial == 2){
                go_shareMsg();
            }
        }else if(flag_interstitial == 1){
            go_addMsg();
        }else if(flag_interstitial == 2){
            go_shareMsg();
        }
    }

    private void go_addMsg(){
        Intent intent = new Intent(MessengerList.this, Add_Message.class);
        // No model extra is sent, so Add_Message starts empty; the list refreshes only on
        // RESULT_OK.
        startActivityForResult(intent, REQUEST_ADD_MESSAGE);
    }
}
