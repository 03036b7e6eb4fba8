/*
 * Fills Dialog_Share_Replacer's ten view fields when ButterKnife.bind runs: the header label, the
 * input, the clear and date icons, the two buttons, and the radio group with its three buttons.
 * unbind nulls the same ten fields. Each lookup throws with the field's name if the id is absent
 * or the view is of another type, so a layout change shows up at bind time rather than as a later
 * null.
 */
package com.welvezo.fcmshare;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Dialog_Share_Replacer_ViewBinding implements Unbinder {
  private Dialog_Share_Replacer target;

  @UiThread
  public Dialog_Share_Replacer_ViewBinding(Dialog_Share_Replacer target) {
    // Uses the window's decor view as the search root, so the dialog must set its content view
    // before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Share_Replacer_ViewBinding(Dialog_Share_Replacer target, View source) {
    this.target = target;

    target.TVhead = Utils.findRequiredViewAsType(source, R.id.TVhead, "field 'TVhead'", TextView.class);
    target.ETreplace = Utils.findRequiredViewAsType(source, R.id.ETreplace, "field 'ETreplace'", EditText.class);
    target.IVdate = Utils.findRequiredViewAsType(source, R.id.IVdate, "field 'IVdate'", ImageView.class);
    target.BTNadd = Utils.findRequiredViewAsType(source, R.id.BTNadd, "field 'BTNadd'", Button.class);
    target.BTNcancel = Utils.findRequiredViewAsType(source, R.id.BTNcancel, "field 'BTNcancel'", Button.class);
    target.IVclear = Utils.findRequiredViewAsType(source, R.id.IVclear, "field 'IVclear'", ImageView.class);
    target.RGgroup = Utils.findRequiredViewAsType(source, R.id.RGgroup, "field 'RGgroup'", RadioGroup.class);
    target.RBword = Utils.findRequiredViewAsType(source, R.id.RBword, "field 'RBword'", RadioButton.class);
    target.RBnumber = Utils.findRequiredViewAsType(source, R.id.RBnumber, "field 'RBnumber'", RadioButton.class);
    target.RBdate = Utils.findRequiredViewAsType(source, R.id.RBdate, "field 'RBdate'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Share_Replacer target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TVhead = null;
    target.ETreplace = null;
    target.IVdate = null;
    target.BTNadd = null;
    target.BTNcancel = null;
    target.IVclear = null;
    target.RGgroup = null;
    target.RBword = null;
    target.RBnumber = null;
    target.RBdate = null;
  }
}
