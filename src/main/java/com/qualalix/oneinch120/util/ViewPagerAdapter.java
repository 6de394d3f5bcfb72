/*
 * Pages through the gallery image resources, inflating R.layout.item for each page with the image
 * and a save button. Pressing save renders the shown ImageView's drawing cache to a bitmap, and
 * saveImage writes it as a PNG under OneInch on external storage and registers it with the media
 * store; a toast reports the outcome.
 */
package com.qualalix.oneinch120.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.qualalix.oneinch120.Constant;
import com.qualalix.oneinch120.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class ViewPagerAdapter extends PagerAdapter {

    private Integer[] images = Constant.galleryImage;
    private LayoutInflater layoutInflater;
    private Context context;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item, null);

        final ImageView imageView = view.findViewById(R.id.imageView);
        ImageView save = view.findViewById(R.id.save);


        imageView.setImageResource(images[position]);

        save.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                try {
                    // The drawing cache holds what the view currently displays, so the saved
                    // bitmap has the view's on-screen size, not the resource's own resolution.
                    imageView.buildDrawingCache();
                    saveImage(imageView.getDrawingCache(), context);
                } catch (IOException e) {
                    // An IO failure is reported, and the saved toast shows only after a
                    // successful save.
                    Toast.makeText(context, "NOT SAVED." , Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(context, "SAVED IN game \u0651FOLDER." , Toast.LENGTH_SHORT).show();
            }
        });


        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    public static void saveImage(Bitmap image, Context context) throws IOException {
        // The result of mkdirs is ignored; if the folder is missing, the FileOutputStream
        // constructor throws an IOException, and the click handler shows the failure toast.
        File savePath = new File(Environment.getExternalStorageDirectory().toString() + "/OneInch");
        savePath.mkdirs();
        // The name is a random int, such as -42.png, so it can be negative, and a repeated number
        // overwrites the earlier file.
        String imageName = new Random().nextInt() + ".png";
        File imageFile = new File(savePath, imageName);
        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
        try {
            image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } finally {
            // Closing in finally releases the stream even when compress or flush throws.
            fileOutputStream.close();
        }
        // insertImage adds a separate media-store entry built from the written file, titled and
        // described with the file name.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), imageFile.getName());
    }

}
