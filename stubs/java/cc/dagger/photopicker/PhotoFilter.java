// Stand-in for PhotoPicker (cc.dagger.photopicker): decides which photo files the picker may hand back.
package cc.dagger.photopicker;

import java.io.File;

public interface PhotoFilter {
    boolean accept(File photo);
}
