// Stand-in for simplecropimage's CropImage screen: crops without asking, centred.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at extra "image-path1" to the largest centred region of aspect
 * aspectX:aspectY, writes it as JPEG to extra "image-path" and returns that path as "image-path".
 * Any failure returns RESULT_CANCELED.
 */
public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra("image-path");
        setResult(RESULT_CANCELED);
        try {
            // No editor is shown and the centred region is cut at once, whereas the library lets
            // the user choose the crop region.
            if (crop(intent.getStringExtra("image-path1"), path,
                    intent.getIntExtra("aspectX", 1), intent.getIntExtra("aspectY", 1))) {
                setResult(RESULT_OK, new Intent().putExtra("image-path", path));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    private static boolean crop(String sourcePath, String targetPath, int aspectX, int aspectY)
            throws IOException {
        Bitmap picture = BitmapFactory.decodeFile(sourcePath);
        if (picture == null) {
            return false;
        }
        int width = picture.getWidth();
        int height = width * aspectY / aspectX;
        if (height > picture.getHeight()) {
            height = picture.getHeight();
            width = height * aspectX / aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                (picture.getHeight() - height) / 2, width, height);
        try (FileOutputStream output = new FileOutputStream(targetPath)) {
            return cropped.compress(Bitmap.CompressFormat.JPEG, 90, output);
        }
    }
}
