/*
 * Shows the home screen, whose createLogo button starts the editor activity.
 */
package com.obdelin.logodesigner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.createLogo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, and the editor's onCreate reads none, so each
                // start gives a fresh editor.
                startActivity(new Intent(MainActivity.this, ActivityEditor.class));
            }
        });
    }
}
