/*
 * Collects a free-text order note and returns it to the calling screen: the confirm button sets
 * RESULT_OK with the text and closes the screen.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.widget.EditText;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;

/**
 * The order note: "确定" returns it to the order screen as the "note" extra.
 */
public class AddNoteActivity extends BaseActivity {
    private EditText etNote;

    @Override
    public int setLayout() {
        return R.layout.activity_add_note_layout;
    }

    @Override
    public void initView() {
        setTitle_back("订单备注");
        etNote = findViewById(R.id.et_note);
        findViewById(R.id.tv_note_ok).setOnClickListener(v -> {
            // The text is trimmed, so a note of only spaces comes back as an empty string, still
            // with RESULT_OK.
            setResult(RESULT_OK, new Intent().putExtra("note", etNote.getText().toString().trim()));
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
