/*
 * Assigns Share_Message's seven view fields by resource id and clears them again, following
 * ButterKnife's Unbinder pattern. The one-argument constructor searches the activity window's
 * decor view, while the two-argument form accepts any root view. Each lookup is required, so a
 * layout missing one of these ids fails at binding. unbind keeps a local copy of target and nulls
 * the field before clearing the views, so a second call throws IllegalStateException.
 */
package com.welvezo.fcmshare;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Share_Message_ViewBinding implements Unbinder {
  private Share_Message target;

  public Share_Message_ViewBinding(Share_Message target) {
    this(target, target.getWindow().getDecorView());
  }

  public Share_Message_ViewBinding(Share_Message target, View source) {
    this.target = target;

    // The layout id is ETmessage but the field is ETmsg, so renaming either means updating this
    // line and its error text.
    target.ETmsg = Utils.findRequiredViewAsType(source, R.id.ETmessage, "field 'ETmsg'", EditText.class);
    target.TVhead = Utils.findRequiredViewAsType(source, R.id.TVhead, "field 'TVhead'", TextView.class);
    target.FABshare = Utils.findRequiredViewAsType(source, R.id.FABshare, "field 'FABshare'", FloatingActionButton.class);
    target.FABcopy = Utils.findRequiredViewAsType(source, R.id.FABcopy, "field 'FABcopy'", FloatingActionButton.class);
    target.LLreplacer = Utils.findRequiredViewAsType(source, R.id.LLreplacer, "field 'LLreplacer'", LinearLayout.class);
    target.LLreload = Utils.findRequiredViewAsType(source, R.id.LLreload, "field 'LLreload'", LinearLayout.class);
    target.AVad1 = Utils.findRequiredViewAsType(source, R.id.AVad1, "field 'AVad1'", AdView.class);
  }

  @Override
  public void unbind() {
    Share_Message target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this before clearing the views is what makes a repeated unbind detectable.
    this.target = null;

    target.ETmsg = null;
    target.TVhead = null;
    target.FABshare = null;
    target.FABcopy = null;
    target.LLreplacer = null;
    target.LLreload = null;
    target.AVad1 = null;
  }
}
