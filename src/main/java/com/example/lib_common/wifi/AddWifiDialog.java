/*
 * A dialog fragment collects a Wi-Fi name and password and passes them to a CallBreak as a
 * two-element string array. The callback comes from the constructor or, failing that, from the
 * host in onAttach. setEditName stores a name that onResume copies into the name field once;
 * onResume then focuses the password field and raises the keyboard. Confirm checks the input
 * through editIsEmpty, reports it and closes the dialog, and dismiss drops the callback.
 */
package com.example.lib_common.wifi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.lib_common.R;

public class AddWifiDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    /**
     * Receives the entered name and password; dismiss clears it, so nothing is reported after the
     * dialog closes.
     */
    private CallBreak callBreak;
    public AddWifiDialog() {
    }
    public AddWifiDialog(CallBreak callBreak) {
        this.callBreak = callBreak;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A dialog the system recreates has no callback; its host takes the input.
        if (callBreak == null && context instanceof CallBreak) callBreak = (CallBreak) context;
    }

    private EditText name, pwd;
    private CheckBox checkBox;
    private TextView confirm, cancel;

    private String wifiName = "";
    /**
     * Guards onResume so the stored name is written only on the first resume, which keeps the
     * user's edits when the dialog resumes again.
     */
    private boolean namePrefilled;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_wifiinfo, container, false);
        name = view.findViewById(R.id.edit_name);
        pwd = view.findViewById(R.id.edit_pwd);
        checkBox = view.findViewById(R.id.mCheckbox);

        confirm = view.findViewById(R.id.btn_update_sure);
        cancel = view.findViewById(R.id.btn_update_cancel);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // 设置EditText获取焦点，并且可编辑
        name.setFocusable(true);
        name.setFocusableInTouchMode(true);
        name.requestFocus();
        return view;
    }

    /**
     * Call this before the view shows, because onResume reads the value; an empty name there skips
     * both the prefill and the keyboard step.
     */
    public void setEditName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a stored name nothing happens here, so focus stays on the name field that
        // onCreateView requested.
        if (name == null || TextUtils.isEmpty(wifiName)) return;
        if (!namePrefilled) {
            name.setText(wifiName);
            namePrefilled = true;
        }

        // 自动弹出小键盘
        // 延时0.2s，保证在页面展示出来之后再弹出小键盘
        pwd.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置EditText获取焦点，并且可编辑
                pwd.setFocusable(true);
                pwd.setFocusableInTouchMode(true);
                pwd.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) pwd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(pwd, 0);
            }
        }, 200);
    }

    /**
     * Returns true when the input is complete: with the box checked only the name is needed,
     * otherwise both fields are. Example: name "Home", empty password and box unchecked gives a
     * toast and false.
     */
    public boolean editIsEmpty() {
        String text = name.getText().toString();
        String textPwd = pwd.getText().toString();
        if (checkBox.isChecked()) {
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), "请输入wifi名称", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (TextUtils.isEmpty(text) || TextUtils.isEmpty(textPwd)) {
            Toast.makeText(getContext(), "请输入wifi名称和密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_update_sure) {
            if (!editIsEmpty()) return;
            // With no callback the dialog stays open even after valid input; index 0 holds the
            // name and index 1 the password.
            if (callBreak != null) {
                callBreak.call(new String[]{name.getText().toString(), pwd.getText().toString()});
                dismiss();
            }
        } else if (id == R.id.btn_update_cancel) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        callBreak = null; super.dismiss();
    }
}
