/*
 * Holds the three TextViews of the dialog_broadcast_notice layout, which has a LinearLayout root.
 * The inflate overloads create the layout and pass its root to bind; bind finds confirm, msg and
 * title in that order and returns a full instance, or throws naming the first one not found.
 */
package com.example.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lib_common.R;

public final class DialogBroadcastNoticeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; no public field duplicates it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  private DialogBroadcastNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView msg, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.msg = msg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBroadcastNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBroadcastNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the LinearLayout, which bind later casts; a true value
    // would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_broadcast_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBroadcastNoticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break the message names the failing view.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Example: if msg and title are both missing, the break at msg means the message names msg.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so missing children are reported before a
      // wrong root type.
      return new DialogBroadcastNoticeBinding((LinearLayout) rootView, confirm, msg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
