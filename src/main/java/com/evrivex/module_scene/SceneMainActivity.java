/*
 * Hosts a SceneFragment in the activity_scene_main container as the activity's content.
 */
package com.evrivex.module_scene;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrivex.module_scene.fragment.SceneFragment;

public class SceneMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_main);
        // On recreation the fragment manager restores the fragment already added, so adding only
        // on first creation avoids stacking a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_scene, new SceneFragment()).commit();
        }
    }
}
