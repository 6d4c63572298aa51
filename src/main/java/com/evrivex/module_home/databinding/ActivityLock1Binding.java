/*
 * Binds the activity_lock1 layout, whose root is a LinearLayout rather than a ConstraintLayout. It
 * holds fourteen required children: the QMUIRoundButtons lock_password and openLock, and twelve
 * CardViews named num0 through num9, numdel and numjing. The inflate overloads build the tree and
 * call bind. bind resolves every id in declaration order and returns an instance only when all are
 * present, so no public field is ever null on a constructed binding.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityLock1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot and the cast in bind both depend on the layout's root
   * element being a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a QMUIRoundButton; this class neither reads nor writes its text.
   */
  @NonNull
  public final QMUIRoundButton lockPassword;

  /**
   * num0 to num9 are separate fields, not an array, so any code that iterates over the digit keys
   * has to list them one by one.
   */
  @NonNull
  public final CardView num0;

  @NonNull
  public final CardView num1;

  @NonNull
  public final CardView num2;

  @NonNull
  public final CardView num3;

  @NonNull
  public final CardView num4;

  @NonNull
  public final CardView num5;

  @NonNull
  public final CardView num6;

  @NonNull
  public final CardView num7;

  @NonNull
  public final CardView num8;

  @NonNull
  public final CardView num9;

  /**
   * numdel and numjing are CardViews like the digit keys, with no different type or handling here.
   */
  @NonNull
  public final CardView numdel;

  @NonNull
  public final CardView numjing;

  @NonNull
  public final QMUIRoundButton openLock;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityLock1Binding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton lockPassword, @NonNull CardView num0, @NonNull CardView num1,
      @NonNull CardView num2, @NonNull CardView num3, @NonNull CardView num4,
      @NonNull CardView num5, @NonNull CardView num6, @NonNull CardView num7,
      @NonNull CardView num8, @NonNull CardView num9, @NonNull CardView numdel,
      @NonNull CardView numjing, @NonNull QMUIRoundButton openLock) {
    this.rootView = rootView;
    this.lockPassword = lockPassword;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.numdel = numdel;
    this.numjing = numjing;
    this.openLock = openLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityLock1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLock1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; when it is true the root is added separately below, so the
    // return value always wraps the layout root.
    View root = inflater.inflate(R.layout.activity_lock1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLock1Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the view that was actually missing.
    int id;
    // Fourteen lookups run in order and the first miss breaks out. For example, if lock_password
    // and num0 through num4 are found but num5 is not, id holds the num5 id, num6 and the views
    // after it are never searched, and the message names num5.
    missingId: {
      id = R.id.lock_password;
      QMUIRoundButton lockPassword = ViewBindings.findChildViewById(rootView, id);
      if (lockPassword == null) {
        break missingId;
      }

      id = R.id.num0;
      CardView num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      CardView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      CardView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      CardView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      CardView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      CardView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      CardView num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      CardView num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      CardView num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      CardView num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.numdel;
      CardView numdel = ViewBindings.findChildViewById(rootView, id);
      if (numdel == null) {
        break missingId;
      }

      id = R.id.numjing;
      CardView numjing = ViewBindings.findChildViewById(rootView, id);
      if (numjing == null) {
        break missingId;
      }

      // Last of the fourteen lookups; success here leads straight to construction.
      id = R.id.openLock;
      QMUIRoundButton openLock = ViewBindings.findChildViewById(rootView, id);
      if (openLock == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even when all
      // children exist.
      return new ActivityLock1Binding((LinearLayout) rootView, lockPassword, num0, num1, num2, num3,
          num4, num5, num6, num7, num8, num9, numdel, numjing, openLock);
    }
    // getResourceName maps the missing id to its readable resource name, using the bound view's
    // resources, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
