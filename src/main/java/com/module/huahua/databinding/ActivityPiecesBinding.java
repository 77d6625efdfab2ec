/*
 * Binds the activity_pieces layout, whose LinearLayout root holds two Buttons, a CardView, a
 * RecyclerView and a SuperTextView. inflate creates the layout and passes its root to bind. bind
 * looks up the five ids in order and builds the binding only if every one is present; otherwise it
 * throws with the first missing id's resource name.
 */
package com.module.huahua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.module.huahua.R;

public final class ActivityPiecesBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout. bind casts the given view to this type, so binding a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSelectAll;

  /**
   * Declared as a CardView. If the layout changes this view's type, the field and the matching
   * lookup in bind must change with it, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CardView llTool;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stTitle;

  private ActivityPiecesBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSelectAll, @NonNull CardView llTool, @NonNull RecyclerView rv,
      @NonNull SuperTextView stTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSelectAll = btnSelectAll;
    this.llTool = llTool;
    this.rv = rv;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPiecesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPiecesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself. The optional attach
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pieces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPiecesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: with btnSelectAll missing, the lookups for llTool and the two views after it never
    // run, and the exception names btnSelectAll.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.llTool;
      CardView llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stTitle;
      SuperTextView stTitle = ViewBindings.findChildViewById(rootView, id);
      if (stTitle == null) {
        break missingId;
      }

      return new ActivityPiecesBinding((LinearLayout) rootView, btnDelete, btnSelectAll, llTool, rv,
          stTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
