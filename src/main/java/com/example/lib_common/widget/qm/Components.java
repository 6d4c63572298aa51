/*
 * Static helpers that build and show QMUI dialogs, bottom sheets, list popups and tip dialogs,
 * then pass the user's choice or typed text to a callback, either an RxJava Consumer or a QMUI
 * ActionListener. Each method sets up a builder, gives it the default skin manager, adds its
 * buttons, creates the dialog with the shared style mCurrentDialogStyle and shows it at once. The
 * input dialogs read the field from the builder when confirm is pressed. Bad input shows a toast
 * and leaves the dialog open; good input goes to the consumer and then the dialog is dismissed.
 * The last popup shown is kept in the static mNormalPopup so a click on a list item can close it.
 */
package com.example.lib_common.widget.qm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.lib_common.R;
import com.example.lib_common.uiutils.IData;
import com.example.lib_common.widget.qm.bottom.MyBottomSheetBuilder;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class Components {

    /**
     * Theme resource passed to every QMUIDialog create() call in this class, so changing it
     * restyles all of these dialogs at once; the tip dialogs from getTipDialog do not use it.
     */
    private static int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;
    /**
     * Static, so all callers share this one field. showPopupList overwrites it on each call, and
     * the item-click handlers read it when the click happens, not when the popup was built.
     */
    private static QMUIPopup mNormalPopup = null;


    public static void showSimpleBottomSheetList(Activity activity, boolean isGravityCenter, boolean addCancelBtn, boolean needButtons, final boolean isNeedImg,
                                                 CharSequence title, final List<String> items, List<Integer> mCheckedIndexList, boolean singleChoice,
                                                 boolean allowDrag, boolean isNeedRightMark, MyBottomSheetBuilder.BottomListSheetBuilder.OnSheetConfirmListener confirmListener) {
        // The chained setters return a more general builder type, so the cast is needed before the
        // list-specific setters below can be called on the result.
        MyBottomSheetBuilder.BottomListSheetBuilder builder = (MyBottomSheetBuilder.BottomListSheetBuilder) new MyBottomSheetBuilder.BottomListSheetBuilder(activity)
                .setGravityCenter(isGravityCenter)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setTitle(title)
                .setAddCancelBtn(addCancelBtn)
                .setNeedButtons(needButtons)
                .setAllowDrag(allowDrag);

        // The remaining flags, the preselected indexes and the confirm listener go to
        // MyBottomSheetBuilder unchanged; how they behave is decided there.
        builder.setNeedRightMark(isNeedRightMark);
        builder.setSingleChoice(singleChoice);
        builder.setCheckedIndex(mCheckedIndexList);
        builder.setOnSheetConfirmListener(confirmListener);
        if (isNeedRightMark) {
            builder.setCheckedIndex(mCheckedIndexList);
        }
        // One row is added per element of items, so items.size() sets the row count; an empty list
        // gives a sheet with no rows, and a null list throws before anything is shown.
        for (int i = 0; i < items.size(); i++) {
            if (isNeedImg) {
                builder.addItem(ContextCompat.getDrawable(activity, R.mipmap.icon_add), "Item " + i);
            } else {
                builder.addItem(items.get(i));
            }
        }
        // The sheet is built and shown in one step and no reference is kept, so the caller cannot
        // dismiss it later through this class.
        builder.build().show();
    }

    /**
     * 显示消息对话框
     */
    public static void showMessageNegativeDelDialog(Context activity, String msg, QMUIDialogAction.ActionListener listener) {
        // Delete confirmation: the caller's msg becomes the title and the body is the fixed "sure
        // to delete" string. Cancel dismisses on its own. The red delete button hands the dialog
        // straight to listener, so closing the dialog after a delete is up to that listener.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(msg)
                .setMessage(activity.getString(R.string.dialog_sure_to_delete))
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(0, activity.getString(R.string.dialog_delete), QMUIDialogAction.ACTION_PROP_NEGATIVE, listener);
        // The dialog is not returned, so any later handling of it happens only through the button
        // callbacks.
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示消息对话框
     */
    public static void showMessageNegativeDelDialog2(Context activity, String dialogTitle, String msg, Consumer<Integer> consumer) {
        // Yes/no dialog that reports only a confirm. Cancel just dismisses and never calls the
        // consumer, so a caller learns of cancellation only because the consumer is not called.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(dialogTitle)
                .setMessage(msg)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(0, activity.getString(R.string.dialog_confirm), QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // RxJava's Consumer.accept declares Exception, so the call must be
                        // wrapped. The dialog is already dismissed at this point, so a failing
                        // consumer is only printed and the dialog does not come back.
                        try {
                            consumer.accept(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示消息对话框
     */
    public static void showMessageNegativeDelDialog3(Context activity, String dialogTitle, String msg, Consumer<Integer> consumer) {
        // Variant of showMessageNegativeDelDialog2 that reports both buttons to the same consumer:
        // cancel sends 1, confirm sends 0. Each button dismisses before calling it. A dismissal
        // that does not go through either button calls nothing.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(dialogTitle)
                .setMessage(msg)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                try {
                                    // 1 marks the cancel button; callers tell the two buttons
                                    // apart only by this value.
                                    consumer.accept(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .addAction(0, activity.getString(R.string.dialog_confirm), QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        try {
                            // 0 marks confirm, the same value showMessageNegativeDelDialog2 sends
                            // for its confirm button.
                            consumer.accept(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示dialog提示
     */
    public static void showUpNameDialog(Activity activity, QMUIDialogAction.ActionListener listener) {
        // Rename dialog with a plain-text field. This method does no validation and no dismissal
        // on confirm: the caller's listener gets the dialog and the button index and must read the
        // text and close the dialog itself.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity)
                .setTitle(activity.getString(R.string.dialog_edit_name))
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setPlaceholder(activity.getString(R.string.dialog_input_name))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(activity.getString(R.string.dialog_confirm), listener);
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示dialog提示
     */
    public static void showNumberDialog(Context activity, String title, Consumer<String> listener) {
        // The builder is declared in its own statement because the confirm handler below refers to
        // builder. Java does not allow a local variable to be used inside its own initializer, so
        // chaining everything onto the declaration would not compile.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder
                .setTitle(title)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setPlaceholder(activity.getString(R.string.dialog_input))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(activity.getString(R.string.dialog_confirm),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The text is read when confirm is pressed, not while the user
                                // types, so every check below runs once per press.
                                String name = builder.getEditText().getText().toString();
                                if (name != null && name.length() > 0) {
                                    // More than 10 characters clears the field and keeps the
                                    // dialog open; "12345678901" (11 digits) is rejected,
                                    // "1234567890" passes.
                                    if (name.length() > 10) {
                                        builder.getEditText().setText(null);
                                        ToastUtils.showShort(R.string.dialog_content_limit_ten_chars);
                                        return;
                                    } else if (name.equals("0")) {
                                        // The check compares text, so it catches exactly the
                                        // single character "0"; the field is cleared and the
                                        // dialog stays open.
                                        builder.getEditText().setText(null);
                                        ToastUtils.showShort(R.string.dialog_can_not_zero);
                                        return;
                                    } else {
                                        // A null listener still lets the dialog close. The
                                        // listener runs before dismiss(), and a failure inside it
                                        // is printed, so the dialog closes either way.
                                        if (listener != null) {
                                            try {
                                                listener.accept(name);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        dialog.dismiss();
                                    }
                                } else {
                                    // Empty input shows a plain Toast using the passed context and
                                    // keeps the dialog open with nothing cleared.
                                    Toast.makeText(activity, activity.getString(R.string.dialog_please_input_info), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示dialog提示
     */
    public static void showInputTextDialog(Context activity, String title, Consumer<String> listener) {
        // Same flow as showNumberDialog, but with a text field, and a character rule takes the
        // place of the zero check.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder
                .setTitle(title)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setPlaceholder(activity.getString(R.string.dialog_input))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(activity.getString(R.string.dialog_confirm),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                String name = builder.getEditText().getText().toString();
                                if (name != null && name.length() > 0) {
                                    if (name.length() > 10) {
                                        builder.getEditText().setText(null);
                                        // Here the message is resolved with getString first and
                                        // ToastUtils gets a String; showNumberDialog passes the
                                        // resource id directly. Both show the same text.
                                        ToastUtils.showShort(activity.getString(R.string.dialog_content_limit_ten_chars));
                                        return;
                                    } else if (!RegexUtils.isMatch("^[a-z0-9A-Z\u4e00-\u9fa5]+$", name)) {
                                        ToastUtils.showShort(activity.getString(R.string.dialog_content_limit_contains));
                                        return;
                                    } else {
                                        if (listener != null) {
                                            try {
                                                listener.accept(name);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.dialog_please_input_info), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 输入账号
     */
    public static void showInputPhoneOrEmailDialog(Context activity, String title, Consumer<String> listener) {
        // Account dialog whose value must pass RegexUtils as an email address or an exact mobile
        // number before the consumer sees it.
        QMUIDialog.EditTextDialogBuilder
                builder = new QMUIDialog.EditTextDialogBuilder(activity);
        // Typed characters are limited to the set from IData.INSTANCE.getDigits() and an email's
        // dot, underscore and hyphen. The value must then match either an email or an exact mobile
        // number.
        builder.setTitle(title)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setPlaceholder(activity.getString(R.string.dialog_please_input_phone_or_email))
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(activity.getString(R.string.dialog_confirm),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                String name = builder.getEditText().getText().toString();
                                if (name != null && name.length() > 0) {
                                    // Either pattern is enough. A value that matches neither shows
                                    // the account toast and leaves both the text and the dialog in
                                    // place.
                                    if (RegexUtils.isEmail(name) || RegexUtils.isMobileExact(name)) {
                                        if (listener != null) {
                                            try {
                                                listener.accept(name);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        dialog.dismiss();
                                    } else {
                                        ToastUtils.showShort(R.string.dialog_please_input_account_phone_or_email);
                                    }
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.dialog_please_input_info), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        // The dialog is created first and shown only after setDigits, so the character limit is
        // already on the field before the user can type into it.
        QMUIDialog inputDialog = builder.create(mCurrentDialogStyle);
        // The allowed set is IData's digit string with ".", "_" and "-" appended. The raw input
        // type is set back to plain text so the keyboard stays a text keyboard.
        setDigits(builder.getEditText(), IData.INSTANCE.getDigits() + "._-", InputType.TYPE_CLASS_TEXT);
        inputDialog.show();
    }

    /**
     * 显示dialog提示
     */
    public static void showInputTextMyDialog(Context activity, String title, int inputType, String digits, Consumer<String> listener) {
        // General input dialog: the caller picks the input type and the allowed characters. The
        // only content rule is a 30-character limit, so unlike showInputTextDialog it has no zero
        // check and no pattern check.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle(title)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setPlaceholder(activity.getString(R.string.dialog_input))
                .setInputType(inputType)
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(activity.getString(R.string.dialog_confirm),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                String name = builder.getEditText().getText().toString();
                                if (name != null && name.length() > 0) {
                                    // 31 or more characters clears the field and keeps the dialog
                                    // open; exactly 30 passes.
                                    if (name.length() > 30) {
                                        builder.getEditText().setText(null);
                                        ToastUtils.showShort(R.string.dialog_input_content_too_long);
                                        return;
                                    } else {
                                        if (listener != null) {
                                            try {
                                                listener.accept(name);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.dialog_please_input_info), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        QMUIDialog inputDialog = builder.create(mCurrentDialogStyle);
        // The caller's digits string decides which characters the field accepts, and inputType is
        // applied again as the raw type so the keyboard matches what the caller asked for.
        setDigits(builder.getEditText(), digits, inputType);
        inputDialog.show();
    }

    /**
     * Limits what can be typed in the dialog's field to digits, keeping inputType (as
     * android:digits with android:inputType does).
     */
    private static void setDigits(EditText editText, String digits, int inputType) {
        // TextView.setKeyListener also replaces the field's input type with the listener's own, so
        // the raw input type has to be set after it, not before.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        editText.setRawInputType(inputType);
    }

    /**
     * 显示dialog提示
     */
    public static void showSetTimeDialog(Context activity, String title, Consumer<Integer> listener) {
        // Numeric dialog that hands the value on as an Integer. It applies the same empty, length
        // and "0" checks as showNumberDialog before parsing.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder
                .setTitle(title)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .setPlaceholder(activity.getString(R.string.dialog_input))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction(activity.getString(R.string.dialog_cancel),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                .addAction(activity.getString(R.string.dialog_confirm),
                        new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                String name = builder.getEditText().getText().toString();
                                if (name != null && name.length() > 0) {
                                    // The length limit of 10 matches the widest int, but it does
                                    // not guarantee a value in int range; the parse below is the
                                    // step that rejects too-large values.
                                    if (name.length() > 10) {
                                        builder.getEditText().setText(null);
                                        ToastUtils.showShort(R.string.dialog_content_limit_ten_chars);
                                        return;
                                    } else if (name.equals("0")) {
                                        // Only the exact text "0" is rejected here. "007" gets
                                        // through, parses to 7, and the consumer receives 7.
                                        builder.getEditText().setText(null);
                                        ToastUtils.showShort(R.string.dialog_can_not_zero);
                                        return;
                                    } else {
                                        if (listener != null) {
                                            int value;
                                            try {
                                                // Up to ten digits pass the length check, but values
                                                // above 2147483647, such as "9999999999", cannot be
                                                // parsed. Those clear the field and keep the dialog
                                                // open.
                                                value = Integer.parseInt(name);
                                            } catch (NumberFormatException e) {
                                                // A failed parse clears the field and reuses the
                                                // "too long" message, and returns before the
                                                // consumer runs, so the dialog stays open.
                                                builder.getEditText().setText(null);
                                                ToastUtils.showShort(R.string.dialog_input_content_too_long);
                                                return;
                                            }
                                            try {
                                                listener.accept(value);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // This line is reached only after a successful parse or
                                        // when there is no listener. In both cases the dialog
                                        // closes.
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.dialog_please_input_info), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示列表
     */
    public static void showSingleChoiceDialog(Context activity, String title, String[] items, Consumer<Integer> listener) {
        // Titled single-choice list with no buttons. Tapping a row dismisses the dialog and then
        // passes that row's zero-based position in items to the consumer.
        final String[] singleItems = items;
        QMUIDialog.CheckableDialogBuilder checkableDialogBuilder = new QMUIDialog.CheckableDialogBuilder(activity)
                .setTitle(title)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addItems(singleItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            listener.accept(which);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        checkableDialogBuilder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示列表
     */
    public static void showSingleChoiceDialog(Context activity, String[] items, Consumer<Integer> listener) {
        // Same as the titled overload above, but with no title set.
        final String[] singleItems = items;
        QMUIDialog.CheckableDialogBuilder checkableDialogBuilder = new QMUIDialog.CheckableDialogBuilder(activity)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addItems(singleItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            listener.accept(which);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        checkableDialogBuilder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示带按钮的单选列表
     */
    public static void showSingleChoiceDialog2(Context activity, String title, String btnText, String[] items, Consumer<Integer> listener) {
        final String[] singleItems = items;
        // Single-choice list plus one button whose text the caller chooses. The button only
        // dismisses the dialog and never calls the consumer; only a row tap reports an index.
        QMUIDialog.CheckableDialogBuilder checkableDialogBuilder = new QMUIDialog.CheckableDialogBuilder(activity)
                .setTitle(title)
                .addAction(btnText, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addItems(singleItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            listener.accept(which);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        checkableDialogBuilder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示多选
     */
    public static void showMultiChoiceDialog(Context activity, final String[] items, Consumer<List<Integer>> listener) {
        // Rows are only toggled here, which is why the per-item click handler is empty; the
        // checked set is read from the builder only when confirm is pressed.
        QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(activity)
                .setSkinManager(QMUISkinManager.defaultInstance(activity))
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.addAction(activity.getString(R.string.dialog_cancel), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(activity.getString(R.string.dialog_confirm), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Copies the builder's int[] of checked positions into a List<Integer> in the
                // order that array gives. With nothing checked, the consumer still runs, with an
                // empty list.
                final List<Integer> result = new ArrayList<>();
                for (int i = 0; i < builder.getCheckedItemIndexes().length; i++) {
                    result.add(builder.getCheckedItemIndexes()[i]);
                }
                try {
                    listener.accept(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the single-choice dialogs, this dismisses after the consumer runs, but a
                // failing consumer is printed first, so the dialog still closes.
                dialog.dismiss();
            }
        });
        builder.create(mCurrentDialogStyle).show();
    }

    /**
     * 显示下拉列表
     */
    public static void showPopupList(Context activity, View view, List<String> list, Consumer<Integer> listener) {
        // List popup of list.size() rows, 100 dp wide and 110 dp high, anchored to view. A row
        // click closes the popup and passes the row's zero-based position to the consumer.
        mNormalPopup = new QMUIPopup(activity, 1, 1);
        final List<String> data = list;
        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data);
        // The handler dismisses whatever popup mNormalPopup holds at click time, then calls the
        // consumer inside the same try block, so a dismiss failure means the consumer is never
        // called.
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (mNormalPopup != null) {
                        mNormalPopup.dismiss();
                    }
                    listener.accept(i);
                } catch (Exception e) {

                }
            }
        };
        // dp2px turns the dp sizes into pixels for the current screen. The popup is drawn 5 dp
        // further from the anchor when it opens above it.
        mNormalPopup = QMUIPopups.listPopup(activity,
                QMUIDisplayHelper.dp2px(activity, 100),
                QMUIDisplayHelper.dp2px(activity, 110),
                adapter,
                onItemClickListener)
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5))
                .skinManager(QMUISkinManager.defaultInstance(activity))
                .onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        // The popup is positioned relative to view, the view passed in, not the clicked row handed
        // to the item handler.
        mNormalPopup.show(view);
    }

    /**
     * 显示下拉列表
     */
    public static void showPopupList(Context activity, View view, List<String> list, int width, int height, Consumer<Integer> listener) {
        // Same as the fixed-size overload, but width and height come from the caller in dp;
        // passing 100 and 110 gives the same popup as the other overload.
        mNormalPopup = new QMUIPopup(activity, 1, 1);
        final List<String> data = list;
        ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (mNormalPopup != null) {
                        mNormalPopup.dismiss();
                    }
                    listener.accept(i);
                } catch (Exception e) {

                }
            }
        };
        // The caller's width and height are treated as dp and turned into pixels here, so callers
        // must not pass pixel values.
        mNormalPopup = QMUIPopups.listPopup(activity,
                QMUIDisplayHelper.dp2px(activity, width),
                QMUIDisplayHelper.dp2px(activity, height),
                adapter,
                onItemClickListener)
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5))
                .skinManager(QMUISkinManager.defaultInstance(activity))
                .onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
        mNormalPopup.show(view);
    }

    /**
     * 获取QMUITipDialog
     */
    public static QMUITipDialog getTipDialog(Context activity, int iconType, String tip) {
        // Returns a tip dialog that has been created but not shown; the caller shows and dismisses
        // it. 1 gives a success icon with the send-success text, 2 a fail icon with send-failed, 3
        // an info icon with do-not-repeat, 4 a success icon with no text, and 5 the do-not-repeat
        // text with no icon. Any other value, for example 0, gives a loading spinner.
        QMUITipDialog mTipDialog = null;
        switch (iconType) {
            case 1:
                mTipDialog = new QMUITipDialog.Builder(activity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .setTipWord(activity.getString(R.string.dialog_send_success))
                        .create();
                break;
            case 2:
                mTipDialog = new QMUITipDialog.Builder(activity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord(activity.getString(R.string.dialog_send_failed))
                        .create();
                break;
            case 3:
                mTipDialog = new QMUITipDialog.Builder(activity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                        .setTipWord(activity.getString(R.string.dialog_do_not_repeat_operate))
                        .create();
                break;
            case 4:
                mTipDialog = new QMUITipDialog.Builder(activity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                        .create();
                break;
            case 5:
                mTipDialog = new QMUITipDialog.Builder(activity)
                        .setTipWord(activity.getString(R.string.dialog_do_not_repeat_operate))
                        .create();
                break;
            default:
                // Only this default branch uses the tip argument; cases 1 to 5 ignore it and use
                // fixed strings or no text.
                mTipDialog = new QMUITipDialog.Builder(activity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(tip)
                        .create();
                break;

        }
        // Every branch, including default, assigns a dialog, so the result is never null.
        return mTipDialog;
    }
}
