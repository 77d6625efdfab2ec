/*
 * Gives typed access to the activity_ling_mo layout, whose ConstraintLayout root contains a
 * FrameLayout with id fl_main. The inflate methods build the layout and pass its root to bind.
 * bind finds fl_main, throws if it is absent, and wraps both views.
 */
package com.module.huahua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.huahua.R;

public final class ActivityLingMoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  /**
   * main is not a separate lookup: bind sets it to the root itself, so main and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityLingMoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flMain,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLingMoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLingMoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ling_mo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLingMoBinding bind(@NonNull View rootView) {
    // Only one id needs finding, so a missing fl_main throws right here, without the labelled
    // block the other bindings use.
    int id = R.id.fl_main;
    FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
    if (flMain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityLingMoBinding((ConstraintLayout) rootView, flMain, main);
  }
}
