/*
 * Screen host for the personal section: it sets the activity_personal_main layout and places a new
 * PersonalFragment into that layout's container during onCreate.
 */
package com.evrivex.module_personal;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrivex.module_personal.fragment.PersonalFragment;

public class PersonalMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the transaction so that the container view exists when the
        // fragment is added.
        setContentView(R.layout.activity_personal_main);
        // 将 PersonalFragment 添加到 fragment_container ViewGroup
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, new PersonalFragment())
                .commit();
    }
}
