package com.dortario.mvvm.laborteam.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;

/**
 * Adds a person by name and phone number (添加成员 / 添加班组长). Both are required when
 * phoneRequired is set; the phone number must then have 11 digits.
 */
public class DialogAddMember extends Dialog {
    private final String title;
    private final int minNameLength;
    private final boolean phoneRequired;
    private AddGroupMemberListener listener;

    /**
     * @param minNameLength the fewest characters a name may have
     * @param phoneRequired whether a phone number must be given
     */
    public DialogAddMember(Activity activity, String title, int minNameLength, boolean phoneRequired) {
        super(activity);
        this.title = title;
        this.minNameLength = minNameLength;
        this.phoneRequired = phoneRequired;
    }

    public void setListener(AddGroupMemberListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_labour_member);
        ((TextView) findViewById(R.id.tv_add_member_title)).setText(title);
        EditText etName = findViewById(R.id.et_add_member_name);
        EditText etPhone = findViewById(R.id.et_add_member_phone);
        findViewById(R.id.tv_add_member_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_add_member_confirm).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            if (name.length() < minNameLength) {
                CommonMethod.makeNoticeShort("请输入正确的姓名", false);
                return;
            }
            if ((phoneRequired || !TextUtils.isEmpty(phone)) && phone.length() != 11) {
                CommonMethod.makeNoticeShort("请输入正确的手机号码", false);
                return;
            }
            if (listener != null) {
                listener.add(phone, name, "", "");
            }
        });
    }

    /**
     * Gets the phone number and name entered; role and uid are empty for a person typed in.
     */
    public interface AddGroupMemberListener {
        void add(String phone, String realName, String role, String uid);
    }
}
