// Stand-in for droidninja.filepicker.FilePickerBuilder (FilePicker library, not served by any
// registry): collects the options the caller sets and starts FilePickerActivity for a result with
// FilePickerConst.REQUEST_CODE_PHOTO.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FilePickerBuilder {

    private final Bundle options = new Bundle();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        options.putInt(FilePickerConst.EXTRA_MAX_COUNT, maxCount);
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        options.putInt(FilePickerConst.EXTRA_THEME, theme);
        return this;
    }

    /**
     * Lets the user pick photos; the result reaches context.onActivityResult with
     * FilePickerConst.REQUEST_CODE_PHOTO and the paths under FilePickerConst.KEY_SELECTED_MEDIA.
     */
    public void pickPhoto(Activity context) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtras(options);
        context.startActivityForResult(intent, FilePickerConst.REQUEST_CODE_PHOTO);
    }
}
