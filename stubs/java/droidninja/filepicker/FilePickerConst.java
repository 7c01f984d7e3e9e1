// Stand-in for droidninja.filepicker.FilePickerConst (FilePicker library, not served by any
// registry): the request code and result key a caller of the picker reads.
package droidninja.filepicker;

public class FilePickerConst {
    /** Request code the photo picker is started with, and comes back with. */
    public static final int REQUEST_CODE_PHOTO = 233;
    /** Result extra holding the picked files as an ArrayList of absolute paths. */
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_THEME = "THEME";
}
