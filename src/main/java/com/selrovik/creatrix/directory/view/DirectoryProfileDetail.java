package com.selrovik.creatrix.directory.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selrovik.creatrix.directory.model.ModuleConstants;
import com.selrovik.creatrix.directory.view.userprofile.view.ProfileFragment;

/** A person's profile from a directory row: hosts ProfileFragment with the row's user id and role. */
public class DirectoryProfileDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // the rows put the id under ProfileConstant; ProfileFragment reads it under TAG_UID
            args.putString(ModuleConstants.TAG_UID, getIntent().getStringExtra(ModuleConstants.ProfileConstant));
            args.putString(ModuleConstants.TAG_UROLE, getIntent().getStringExtra(ModuleConstants.TAG_UROLE));
            ProfileFragment fragment = new ProfileFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
