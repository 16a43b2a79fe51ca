package picker;

/**
 * Options of the photo picker (photopicker.PhotoPicker): its look and which files it lists.
 */
public class PickerOptions {

    public static class Picker {

        /**
         * Layout of the picker.
         */
        public enum Style {
            DEFAULT
        }

        /**
         * Colours of the picker.
         */
        public enum Theme {
            DEFAULT
        }

        /**
         * Which files it lists: ALL every picture (and video when videos are allowed).
         */
        public enum Filter {
            ALL
        }
    }
}
