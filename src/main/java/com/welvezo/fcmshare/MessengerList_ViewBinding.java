/*
 * Assigns MessengerList's four view fields by resource id and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.welvezo.fcmshare;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MessengerList_ViewBinding implements Unbinder {
  private MessengerList target;

  public MessengerList_ViewBinding(MessengerList target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessengerList_ViewBinding(MessengerList target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails at binding instead of
    // leaving the field null.
    target.FABadd = Utils.findRequiredViewAsType(source, R.id.FABadd, "field 'FABadd'", FloatingActionButton.class);
    target.TVnomsg = Utils.findRequiredViewAsType(source, R.id.TVnomsg, "field 'TVnomsg'", TextView.class);
    target.LVlist = Utils.findRequiredViewAsType(source, R.id.LVlist, "field 'LVlist'", ListView.class);
    target.AVad1 = Utils.findRequiredViewAsType(source, R.id.AVad1, "field 'AVad1'", AdView.class);
  }

  @Override
  public void unbind() {
    MessengerList target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FABadd = null;
    target.TVnomsg = null;
    target.LVlist = null;
    target.AVad1 = null;
  }
}
