/*
 * Nickname editing screen. ViewInit binds the title bar, the input field and the save button.
 * DataInit sets the title and fills the field from the shared user model, and ViewListen passes
 * this activity to NickNameSaveClickListener for the save button.
 */
package com.brarevio.lottery;

import android.widget.Button;
import android.widget.EditText;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.view.TopView;

public class NickNameActivity extends BaseActivity {
    private TopView topBar; // 顶部条
    private Button saveButton; // 保存
    EditText nickNameEdit; // 昵称输入框
    String currentNickName; // 昵称

    BaseDataModel<Object> nickNameModel = new BaseDataModel<Object>(); // 保存昵称使用model

    String pendingNickName = ""; // 正在提交的昵称

    @Override
    protected void AppInit() {
        setContentView(R.layout.nickname_layout);
    }

    @Override
    protected void Destroy() {

    }

    @Override
    protected void DataInit() {
        topBar.setTitle("修改昵称");
        topBar.resetLeftText();

        // Fills the field only when a user model exists and its name is not empty; otherwise the
        // field keeps what the layout gives it.
        if (CbbApplication.userModel != null && !CbbApplication.userModel.name.equals("")) {
            nickNameEdit.setText(CbbApplication.userModel.name);
        }
    }

    @Override
    protected void ViewInit() {
        topBar = (TopView) findViewById(R.id.top);
        nickNameEdit = (EditText) findViewById(R.id.nickname_edit);
        saveButton = (Button) findViewById(R.id.reg_submit);

    }

    @Override
    protected void ViewListen() {
        saveButton.setOnClickListener(new NickNameSaveClickListener(this));
    }

}
