/*
 * Fills the seven @BindView fields of an Add_Message from a view tree and clears them again on
 * unbind. Each lookup by id throws an exception naming the field if the view is missing or has the
 * wrong type, so a layout that lacks any of these ids stops construction.
 */
package com.welvezo.fcmshare;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Add_Message_ViewBinding implements Unbinder {
  private Add_Message target;

  public Add_Message_ViewBinding(Add_Message target) {
    // With no explicit root given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Add_Message_ViewBinding(Add_Message target, View source) {
    this.target = target;

    target.ETmsg = Utils.findRequiredViewAsType(source, R.id.ETmessage, "field 'ETmsg'", EditText.class);
    target.EThead = Utils.findRequiredViewAsType(source, R.id.EThead, "field 'EThead'", EditText.class);
    target.FABadd = Utils.findRequiredViewAsType(source, R.id.FABadd, "field 'FABadd'", FloatingActionButton.class);
    target.FABupdate = Utils.findRequiredViewAsType(source, R.id.FABupdate, "field 'FABupdate'", FloatingActionButton.class);
    target.LLreplacer = Utils.findRequiredViewAsType(source, R.id.LLreplacer, "field 'LLreplacer'", LinearLayout.class);
    target.LLclear = Utils.findRequiredViewAsType(source, R.id.LLclear, "field 'LLclear'", LinearLayout.class);
    target.AVad1 = Utils.findRequiredViewAsType(source, R.id.AVad1, "field 'AVad1'", AdView.class);
  }

  @Override
  public void unbind() {
    Add_Message target = this.target;
    // Because target is set to null on the first call, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ETmsg = null;
    target.EThead = null;
    target.FABadd = null;
    target.FABupdate = null;
    target.LLreplacer = null;
    target.LLclear = null;
    target.AVad1 = null;
  }
}
