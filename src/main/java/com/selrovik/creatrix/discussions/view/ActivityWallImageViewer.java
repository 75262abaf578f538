/*
 * Shows the images of one wall post in a swipeable pager with a dot indicator, opening at the
 * image that was tapped; the list and start index come from the intent extras, and the up arrow
 * closes the screen.
 */
package com.selrovik.creatrix.discussions.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.selrovik.creatrix.R;
import com.selrovik.creatrix.discussions.adapter.ImageViewAdapter;
import com.selrovik.creatrix.discussions.model.WallImage;
import com.selrovik.creatrix.support.apputility.AppLog;
import com.selrovik.creatrix.support.base.BaseActivity;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ActivityWallImageViewer extends BaseActivity {
    ArrayList<WallImage> current_wallitemList;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private ImageViewAdapter imageViewAdapter;
    private int click_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        viewPager = findViewById(R.id.imagepager);
        indicator = findViewById(R.id.indicator);
        // The action bar may be absent, depending on the theme, so it is checked before the title
        // is blanked and the up arrow shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");

        }
       // If the extras are missing or of the wrong type, the error is shown in a toast and logged,
       // and setup continues with whatever was read; the index stays 0 if it was never reached.
       try {
           current_wallitemList = (ArrayList<WallImage>) getIntent().getExtras().getSerializable("clicked_wallItem_images");
           click_position = getIntent().getExtras().getInt("clicked_wallItem_position");
       }catch (Exception ex){
           Toast.makeText(this,"Error Data Pass :"+ex.getMessage(),Toast.LENGTH_SHORT).show();
           AppLog.info("Comment_Error Data Pass",ex.getMessage());
       }
        imageViewAdapter = new ImageViewAdapter(current_wallitemList);
        viewPager.setAdapter(imageViewAdapter);
        // The pager ignores the current item until it has an adapter
        viewPager.setCurrentItem(click_position);
        indicator.setViewPager(viewPager);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes the activity, returning to the screen that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
