/*
 * Inflates activity_action_main and places a new HomeFragment into its fragment_container_action
 * frame through one committed fragment transaction.
 */
package com.evrivex.module_home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrivex.module_home.fragment.HomeFragment;

public class ActionMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_main);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_action,new HomeFragment()).commit();
    }
}
