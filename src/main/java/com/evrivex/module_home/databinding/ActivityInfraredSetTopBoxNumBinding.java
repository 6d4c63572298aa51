/*
 * Binds the set-top-box number-pad layout. The two inflate overloads build its view tree and pass
 * it to bind. bind looks up eleven QMUIAlphaImageButton views by id (a back button and digits 0 to
 * 9) and hands them, with the LinearLayout root, to the private constructor. bind is the only
 * caller of that constructor and reaches it only after every lookup succeeded, so each public
 * field of a returned instance refers to a view that exists in that tree. The object holds no
 * state beyond these view references.
 */
package com.evrivex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrivex.module_home.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Instances are immutable holders: every field is final and assigned exactly once in the
 * constructor.
 */
public final class ActivityInfraredSetTopBoxNumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming root to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaImageButton ivBack;

  @NonNull
  public final QMUIAlphaImageButton ivNum0;

  @NonNull
  public final QMUIAlphaImageButton ivNum1;

  @NonNull
  public final QMUIAlphaImageButton ivNum2;

  @NonNull
  public final QMUIAlphaImageButton ivNum3;

  @NonNull
  public final QMUIAlphaImageButton ivNum4;

  @NonNull
  public final QMUIAlphaImageButton ivNum5;

  @NonNull
  public final QMUIAlphaImageButton ivNum6;

  @NonNull
  public final QMUIAlphaImageButton ivNum7;

  @NonNull
  public final QMUIAlphaImageButton ivNum8;

  @NonNull
  public final QMUIAlphaImageButton ivNum9;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them and
   * relies on bind's null checks having already passed.
   */
  private ActivityInfraredSetTopBoxNumBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaImageButton ivBack, @NonNull QMUIAlphaImageButton ivNum0,
      @NonNull QMUIAlphaImageButton ivNum1, @NonNull QMUIAlphaImageButton ivNum2,
      @NonNull QMUIAlphaImageButton ivNum3, @NonNull QMUIAlphaImageButton ivNum4,
      @NonNull QMUIAlphaImageButton ivNum5, @NonNull QMUIAlphaImageButton ivNum6,
      @NonNull QMUIAlphaImageButton ivNum7, @NonNull QMUIAlphaImageButton ivNum8,
      @NonNull QMUIAlphaImageButton ivNum9) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNum0 = ivNum0;
    this.ivNum1 = ivNum1;
    this.ivNum2 = ivNum2;
    this.ivNum3 = ivNum3;
    this.ivNum4 = ivNum4;
    this.ivNum5 = ivNum5;
    this.ivNum6 = ivNum6;
    this.ivNum7 = ivNum7;
    this.ivNum8 = ivNum8;
    this.ivNum9 = ivNum9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is returned
   * unattached.
   */
  @NonNull
  public static ActivityInfraredSetTopBoxNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfraredSetTopBoxNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams for the root,
    // and the optional addView below does the attaching. When attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_infrared_set_top_box_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, from iv_back through iv_num9, and either
   * returns a complete binding or throws; it never returns a partial one. If a view exists under
   * one of these ids but is not a QMUIAlphaImageButton, its assignment fails with
   * ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static ActivityInfraredSetTopBoxNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      QMUIAlphaImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_num0;
      QMUIAlphaImageButton ivNum0 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum0 == null) {
        break missingId;
      }

      id = R.id.iv_num1;
      QMUIAlphaImageButton ivNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum1 == null) {
        break missingId;
      }

      id = R.id.iv_num2;
      QMUIAlphaImageButton ivNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum2 == null) {
        break missingId;
      }

      id = R.id.iv_num3;
      QMUIAlphaImageButton ivNum3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum3 == null) {
        break missingId;
      }

      id = R.id.iv_num4;
      QMUIAlphaImageButton ivNum4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum4 == null) {
        break missingId;
      }

      id = R.id.iv_num5;
      QMUIAlphaImageButton ivNum5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum5 == null) {
        break missingId;
      }

      id = R.id.iv_num6;
      QMUIAlphaImageButton ivNum6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum6 == null) {
        break missingId;
      }

      id = R.id.iv_num7;
      QMUIAlphaImageButton ivNum7 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum7 == null) {
        break missingId;
      }

      id = R.id.iv_num8;
      QMUIAlphaImageButton ivNum8 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum8 == null) {
        break missingId;
      }

      id = R.id.iv_num9;
      QMUIAlphaImageButton ivNum9 = ViewBindings.findChildViewById(rootView, id);
      if (ivNum9 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires rootView itself
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityInfraredSetTopBoxNumBinding((LinearLayout) rootView, ivBack, ivNum0,
          ivNum1, ivNum2, ivNum3, ivNum4, ivNum5, ivNum6, ivNum7, ivNum8, ivNum9);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into that view's full resource name. Example: with iv_back present but iv_num0 absent, the
    // block is left at the second check and the message names iv_num0. Views later in the order
    // are never checked, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
