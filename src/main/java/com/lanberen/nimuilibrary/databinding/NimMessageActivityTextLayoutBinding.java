/*
 * Declares the binding for the message input bar. It has no bindable variables and only holds
 * typed references to its six views: the audio toggle, the record-audio label, the emoji button,
 * the message EditText, the more button and the send button. The inflate and bind factories
 * resolve the subclass for nim_message_activity_text_layout; FragmentNimconversationBindingImpl
 * reaches an instance through its layoutConversationInput field.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanberen.nimuilibrary.R;

/**
 * Binding for R.layout.nim_message_activity_text_layout. It has no variables.
 */
public abstract class NimMessageActivityTextLayoutBinding extends ViewDataBinding {
  /**
   * Public handle only; no binding expression writes to this view, so click handling must be
   * attached by callers.
   */
  @NonNull
  public final android.widget.ImageView audioButton;

  @NonNull
  public final android.widget.TextView audioRecordButton;

  @NonNull
  public final android.widget.ImageView emojiButton;

  /**
   * The text field where a message is typed; no two-way binding is declared here, so its text is
   * read directly from the view.
   */
  @NonNull
  public final android.widget.EditText etMessage;

  @NonNull
  public final android.widget.ImageView moreButton;

  /**
   * The send control is a TextView rather than an ImageView, unlike the other buttons.
   */
  @NonNull
  public final android.widget.TextView sendButton;

  protected NimMessageActivityTextLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      android.widget.ImageView audioButton,
      android.widget.TextView audioRecordButton,
      android.widget.ImageView emojiButton,
      android.widget.EditText etMessage,
      android.widget.ImageView moreButton,
      android.widget.TextView sendButton) {
    // Field order matches the constructor parameters; a subclass must pass the views in this
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioButton = audioButton;
    this.audioRecordButton = audioRecordButton;
    this.emojiButton = emojiButton;
    this.etMessage = etMessage;
    this.moreButton = moreButton;
    this.sendButton = sendButton;
  }

  @NonNull
  public static NimMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the bar is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NimMessageActivityTextLayoutBinding>inflateInternal(inflater, R.layout.nim_message_activity_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NimMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<NimMessageActivityTextLayoutBinding>inflateInternal(inflater, R.layout.nim_message_activity_text_layout, null, false, component);
  }

  public static NimMessageActivityTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NimMessageActivityTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found for the view, so the view must come from
    // nim_message_activity_text_layout.
    return (NimMessageActivityTextLayoutBinding)bind(component, view, R.layout.nim_message_activity_text_layout);
  }
}
