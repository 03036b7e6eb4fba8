package com.welvezo.fcmshare;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Splash screen that moves on to MessengerList after 2000 ms.
 */
public class Flash extends AppCompatActivity {
    @BindView(R.id.TV1)
    TextView TV1;
    @BindView(R.id.TV2)
    TextView TV2;
    @BindView(R.id.TV3)
    TextView TV3;
    @BindView(R.id.TVname)
    TextView TVshimmer1;
    @BindView(R.id.TVshimmer)
    TextView TVshimmer;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);

        ButterKnife.bind(this);
        getSupportActionBar().hide();


         // finish() removes the splash from the back stack, so pressing back from the list does
         // not return here. Leaving the splash first cancels the move (onDestroy).
         handler.postDelayed(() -> {


             Intent intent = new Intent(Flash.this, MessengerList.class);
             startActivity(intent);
             finish();


         }, 2000);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
